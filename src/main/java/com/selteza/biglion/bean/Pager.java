/*
 * Mutable data holder with dozens of fields, whose getters, setters, equals, hashCode and toString
 * come from Lombok's @Data. The one hand-written getter, getCoverImg, replaces the generated one
 * and prefixes the stored path with the file server URL. getCoverImgReal returns the path as
 * stored.
 */
package com.selteza.biglion.bean;

import com.selteza.biglion.network.Api;

import lombok.Data;

@Data
public class Pager {
    private String area;
    private String city;
    private String coverImg;
    private int createBy;
    private String createTime;
    private String delFlag;
    private String duration;
    private String endDate;
    private int functionType;
    private int functionTypeId;
    private int[] functionTypeIds;
    private int id;
    private String isFree;
    private String isManual;
    private String isRare;
    private int levelId;
    private int modelId;
    private int modelName;
    private int pageNum;
    private int pageSize;
    private float price;
    private String province;
    private String startDate;
    private String title;
    private int total;
    private String type;
    private int updateBy;
    private String updateTime;
    private int validDay;
    private String year;
    private long buyDate;
    /**
     * For a boolean field named isMatch, Lombok generates isMatch() and setMatch() rather than
     * getIsMatch().
     */
    private boolean isMatch;

    private long mathStartTime;
    private long matchEndTime;
    int doneCount;
    private int goodsId;
    /**
     * These two flags start as "0" instead of null when never set.
     */
    private String isPurchase = "0";
    private String isPurchaseRare = "0";
    private long effectiveTime;
    private long startEffectiveTime;
    private long endEffectiveTime;
    private String isFace;
    private long useDuration;
    private float score;
    private long completeTime;
    String status;
    private int setRecId;
    private String levelName;
    private int testId = 0;
    private String isFinal;
    private long viewScoreTime;
    private String isSpecial;
    private String isMaterial;
    private Integer groupNum;// 套卷下题组数量
    private Integer specialNum;// 套卷下点题数量
    private Integer specialDoneCount;// 已完成点题数量
    private Integer unReadNum;// 套卷下未阅卷申论数量

    // Cover image as a full URL on the file server.
    public String getCoverImg() {
        // A null coverImg yields the prefix followed by "null", since Java string concatenation
        // renders null that way.
        return Api.FILE_URL + coverImg;
    }

    // Cover image path as stored, without the file server prefix.
    public String getCoverImgReal() {
        return coverImg;
    }
}
