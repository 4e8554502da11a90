/*
 * A Lombok @Data bean, so getters, setters, equals, hashCode and toString are generated for every
 * field. Three accessors are hand-written: getName returns title, getImg adds the Api.FILE_URL
 * prefix, and getRealImg returns the stored value.
 */
package com.selteza.biglion.bean;

import com.selteza.biglion.network.Api;

import lombok.Data;

@Data
public class TypeBean extends CurriculumTitleBean {
    private String content;
    private int imgRes;
    private int pageNum;
    private int pageSize;
    private String allParentId;
    private int createBy;
    private String createTime;
    private String delFlag;
    private int doingNum;
    private int functionId;
    private String img;
    private String introduction;
    private String isDaily;
    private String isFree;
    private String isRecommend;
    private String isTest;
    private String level;
    private int modelId;
    private int parentId;
    private float price;
    private int setNum;
    private String sort;
    private String title;
    private int topPid;
    private String type;
    private int updateBy;
    private String updateTime;

    private int totalNum; // 所有人做题总数
    private int goodsId; // 商品id

    private String functionType;

    public TypeBean() {
    }

    /**
     * Defaults to "0", so a bean whose purchase flag is never set reads as not purchased.
     */
    private String isPurchase = "0"; // 是否购买  0-未购买；1-购买

    private String labelName;

    private String isAdvance; // 最新考试	是否抢先:0-否;1-是

    private long advanceDateLong; // 最新考试	抢先日期毫秒
    private String advanceDate; //抢先日期%Y-%m-%d

    private long startEffectiveTime; //开始生效时间
    private long endEffectiveTime; //结束生效时间
    /**
     * Public, unlike the other fields, but Lombok still generates its accessors.
     */
    public int labelId;

    private String isRare; // 是否是稀缺 0=否，1=是
    private int isCooperationUnit; // 是否支持合作单位：0=否，1=是


    /**
     * The parent's name is served from title.
     */
    @Override
    public String getName() {
        return title;
    }

    // 返回带文件服务器前缀的完整地址
    public String getImg() {
        // A null img yields the prefix followed by "null", because Java string concatenation does
        // this.
        return Api.FILE_URL + img;
    }

    /**
     * Lombok skips getImg because one is written here, so this is the only path to the unprefixed
     * value.
     */
    public String getRealImg(){
        return img;
    }
}
