/*
 * Holds one category record, mostly strings and ints, and fulfils CurriculumTitleBean2 by serving
 * title as the name, id as the id, and null for mapping and shop bit.
 */
package com.selteza.biglion.bean.testbean;

import lombok.Data;

@Data
public class CommonsTypeBean implements CurriculumTitleBean2 {
    private  String allParentId ;
    private  int createBy ;
    private  String createTime ;
    private  String delFlag ;
    private  int doingNum ;
    private  int functionId ;
    private  int id ;
    private  String img ;
    private  String introduction ;
    private  String isDaily ;
    private  String isFree ;
    private  String isRecommend ;
    private  String isTest ;
    private  String level ;
    private  int modelId ;
    private  int parentId ;
    private  String price ;
    private  int setNum ;
    private  String sort ;
    private  String title ;
    private  int topPid ;
    private  String type ;
    private  int updateBy ;
    private  String updateTime ;
    /**
     * Always returns null, so interface callers get no mapping from this type.
     */
    @Override
    public String getMapping() {
        return null;
    }
    @Override
    public String getShopBit() {
        return null;
    }

    /**
     * For this boolean field, Lombok generates isSelect() and setSelect(), and that generated
     * isSelect() fulfils the interface method.
     */
    private  boolean isSelect ;
    private  String content ;
    private  int imgRes ;
    private  int pageNum ;
    private  int pageSize ;


    public String getTitle() {
        return title;
    }

    /**
     * Returns title, so getName(), getTitle() and toString() all give the same string.
     */
    @Override
    public String getName() {
        return title;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Replaces the generated toString so only the title shows, or null when no title is set.
     */
    @Override
    public String toString() {
        return title;
    }

}
