/*
 * Carries many match fields as one Lombok data object; most dates, times and yes/no flags are kept
 * as Strings, not typed values.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class MatchExampBean {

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

    /**
     * Lombok's generated equals, hashCode and toString use this array's contents, not its
     * reference.
     */
    private int[] functionTypeIds;

    private int id;

    private String isFree;

    private String isManual;

    private String isRare;

    private int levelId;

    private int modelId;

    /**
     * Typed as int, unlike title and the other text fields.
     */
    private int modelName;

    private int pageNum;

    private int pageSize;

    private int price;

    private String province;

    private String startDate;

    private String title;

    private int total;

    private String type;

    private int updateBy;

    private String updateTime;

    private int validDay;

    private String year;
}
