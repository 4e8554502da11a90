/*
 * Holds a help entry's detail. Its Object-typed fields accept any value, unlike HelpBean's typed
 * ones.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class HelpDetailBean {

    public int id;
    public String title;
    public String content;
    public Object isContactus;
    public Object delFlag;
    public Object createBy;
    public Object createTime;
    public Object updateBy;
    public Object updateTime;
}
