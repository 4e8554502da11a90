/*
 * Holds one message category with its unread count and a nested list of message entries; Lombok
 * @Data supplies accessors, equality and toString.
 */
package com.selteza.biglion.bean;

import java.util.List;

import lombok.Data;

@Data
public class MessageTypeBean {

    private int id;
    private String title;
    private Object description;
    private String icon;
    private Object parentId;
    private Object value;
    private int unReadNum;
    /**
     * Each entry stores its own messageTypeId, plus member id, title, content and creation time as
     * a string.
     */
    private List<TopMessageData> topMessage;

    @Data
    public static class TopMessageData{

        private int id;
        private int memberId;
        private int messageTypeId;
        private String title;
        private String content;
        private String createTime;
    }

}
