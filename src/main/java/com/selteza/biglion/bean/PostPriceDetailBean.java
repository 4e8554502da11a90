/*
 * Plain data holder for a per-province price entry with a remark, audit fields and a delete flag;
 * Lombok generates its accessors.
 */
package com.selteza.biglion.bean;

import java.util.Date;

import lombok.Data;

@Data
public class PostPriceDetailBean {

    private int id;
    private String province;
    private double price;
    private String remark;
    private int createBy;
    private Date createTime;
    private int updateBy;
    private Date updateTime;
    private String delFlag;
}
