/*
 * Holds one news item's fields. Lombok's @Data generates the accessors, equals, hashCode and
 * toString, and Serializable lets instances be serialized.
 */
package com.selteza.biglion.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HeadNews implements Serializable {
    private String content;
    private int createBy;
    private String createTime;
    private String delFlag;
    private int id;
    private String isHot;
    private String isImportant;
    private String isTop;
    private int pageNum;
    private int pageSize;
    private String title;
    private int typeId;
    private int updateBy;
    private String updateTime;
    private String enclosure;
    private String oldPath;

    /**
     * Attachments for this item, held as NoticeFile objects; null until set.
     */
    private List<NoticeFile> banners;
}
