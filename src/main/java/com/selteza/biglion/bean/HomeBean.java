/*
 * Holds an item's display fields with Lombok @Data accessors. getName returns the title.
 */
package com.selteza.biglion.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomeBean implements Serializable {

    private int id;
    private String delFlag;
    private String title;
    private String content;
    private int imgRes;
    /**
     * For this boolean, Lombok generates isSelect as the getter and setSelect as the setter.
     */
    private boolean isSelect;
    private String sort;
    private String updateBy;
    private String createTime;
    private String updateTime;
    private int createBy;
    private String img;
    private int pageNum;
    private int pageSize;

    public String getName() {
        return title;
    }
}
