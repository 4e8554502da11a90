/*
 * A Lombok data holder for one message and its read and select state.
 */
package com.selteza.biglion.bean;

import java.util.Date;

import lombok.Data;

@Data
public class MessageBean {
    private int id,memberId,messageTypeId;
    private String content;
    /**
     * Lombok names boolean accessors isOpen() and setOpen(), dropping the field's "is" prefix.
     */
    private boolean isOpen=false;
    private String isRead,title;
    private Date createTime;
    boolean isSelect=false;
    private String status;
}
