/*
 * Plain data record for one goods item. Lombok @Data generates every getter, setter, equals,
 * hashCode and toString from these fields.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class BookBean {
    private String coverImg;
    private int createBy;
    private String createTime;
    private String delFlag;
    private int discountTypePick;
    private int id;
    private String isRecommend;
    private int modelId;
    private float price;
    private int salesNum;
    private String title;
    private String type;
    private int typeId;
    private int updateBy;
    private String updateTime;
}
