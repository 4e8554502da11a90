/*
 * Lombok-generated data record that also fulfils CurriculumTitleBean2. It reports its title as the
 * interface name and returns null for the other two lookups.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class CommonsTypeBean implements CurriculumTitleBean2 {

    private String allParentId;
    private int createBy;
    private String createTime;
    private String delFlag;
    private int doingNum;
    private int functionId;
    private int id;
    private String img;
    private String introduction;
    private String isDaily;
    private String isFree;
    private String isRecommend;
    private String isTest;
    private String level;
    private int modelId;
    private int parentId;
    private String price;
    private int setNum;
    private String sort;
    private String title;
    private int topPid;
    private String type;
    private int updateBy;
    private String updateTime;
    /**
     * Lombok names this accessor isSelect()/setSelect(). Equals and hashCode include it, so
     * toggling selection changes equality.
     */
    private boolean isSelect;// 自定义属性，选中判断

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getShopBit() {
        return null;
    }

    @Override
    public String getMapping() {
        return null;
    }
}
