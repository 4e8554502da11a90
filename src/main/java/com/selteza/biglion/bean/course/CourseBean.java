/*
 * Course record holding descriptive, schedule, pricing and enrolment fields, with Lombok
 * generating accessors, equals, hashCode and toString, and Serializable so instances can be passed
 * whole. Hand-written getters replace the generated ones Lombok would otherwise add: the
 * course-type list getter writes this course's type into each entry, and the cover image getter
 * prepends the file server base while a second getter returns the stored path.
 */
package com.selteza.biglion.bean.course;

import com.selteza.biglion.bean.BannerBean;
import com.selteza.biglion.bean.GoodsDetailsBean;
import com.selteza.biglion.network.Api;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class CourseBean implements Serializable {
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
     * Defaults to "0" so an instance never filled in carries that value instead of null.
     */
    private String isPurchase = "0";
    /**
     * Package-private, yet still gets Lombok accessors.
     */
    List<LiveCourseType> liveRecCourseTypeDTOS;
    List<TutorBean> tutorDTOS;
    private boolean isDownloadNote;
    private String buyStatus;
    private String isFreeTime;
    private Date start;
    private Date end;
    private int limitNums;
    private long endEffectiveTime;
    private long startEffectiveTime;
    private String isGroup;
    private List<GoodsDetailsBean.GroupListsBean> groupLists;
    private String groupRule;
    private float provoterPrice;
    private float memberPrice;
    private String isBuy;
    private Date endDate;
    List<BannerBean> goodsBannerList;

    // Each course type inherits this course's type before being handed out.
    public List<LiveCourseType> getLiveRecCourseTypeDTOS() {
        // A null list is returned as null without iteration.
        if (liveRecCourseTypeDTOS!=null){
            for (LiveCourseType bean:liveRecCourseTypeDTOS){
                // Mutates the listed entries in place on every call, so the type travels with them
                // even when they are used apart from this course.
                bean.setType(type);
            }
        }
        return liveRecCourseTypeDTOS;
    }
    // Cover image path prefixed with the file server URL.
    public String getCoverImg() {
        return Api.FILE_URL + coverImg;
    }
    // Enrolment is full once sales reach the limit; a limit of 0 means unlimited.
    public boolean isFull() {
        // With limitNums 30, salesNum 30 gives true and 29 gives false; with limitNums 0 any
        // salesNum gives false.
        return limitNums != 0 && salesNum >= limitNums;
    }
    // Cover image path as stored, without the server prefix.
    public String getCoverImgReal() {
        return coverImg;
    }
}
