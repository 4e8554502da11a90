/*
 * Holds one search-history title with member, type, audit and delete-flag fields. Every field
 * except title is typed Object, so its runtime type depends on what is assigned.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class SearchHistoryBean {

    private Object id;
    private Object memberId;
    private String title;
    private Object type;
    private Object createBy;
    private Object createTime;
    private Object updateBy;
    private Object updateTime;
    private Object delFlag;
}
