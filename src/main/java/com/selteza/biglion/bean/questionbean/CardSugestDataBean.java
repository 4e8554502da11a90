/*
 * Holds one suggested card's data as a plain Lombok bean; @Data generates the getters, setters,
 * equals, hashCode and toString, so the class carries no logic of its own.
 */
package com.selteza.biglion.bean.questionbean;

import lombok.Data;

@Data

public class CardSugestDataBean {

    private String address;
    private int courseHour;
    private int createBy;
    private String createTime;
    private String delFlag;
    private int discountTypePick;
    private int functionTypeId;
    private int id;
    private String isFree;
    private String isMutipleTutor;
    private String isRecommend;
    private String liveEndDate;
    private String liveStartDate;
    private int modelId;
    private String noteLocation;
    private float price;
    private int salesNum;
    private String title;
    private String tutorImg;
    private String tutorName;
    private String type;
    private int updateBy;
    private String updateTime;
    private String coverImg;
    private String labelName;
    /**
     * These long fields sit beside the string live dates, and nothing in this class keeps the two
     * forms in step.
     */
    private long liveEndDateLog;
    private long liveStartDateLog;
    private float originPrice;
    private int validDay;
    private String introduce;
    private String isInterview;
    private String lionFilePath;
    private String interviewDate;
    private String interviewEndDate;
    private int goodsId;
    /**
     * Starts as "0" rather than null, so a bean built without this value still returns a string.
     */
    private String isPurchase="0";
    private String introduction;
    private int doingNum;
    private String img;
    private int setNum;

}
