/*
 * Serializable Lombok bean describing a test session: ids, title, schedule held both as strings
 * and as Long fields, flags stored as strings, and links to a question-set pager and a course.
 */
package com.selteza.biglion.bean.questionbean;

import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.network.Api;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class PagerMatchs implements Serializable {
    private Integer testId;
    private Integer setId;
    private String title;
    private int registerNum;
    private float countdown;
    private String liveImg;
    private String liveType;
    private String img;
    private String startTime;
    private String endTime;
    private Long startDateLog;
    private Long endDateLog;
    private String testRule;
    private String isFree;
    private String isManual;
    private String isRare;
    /**
     * Defaults to "1" until a value is set.
     */
    private String status ="1";
    Pager questionSetDTO;
    int modelId;
    int functionTypeId;
    Date viewScoreTime;
    long viewScoreDateLog;
    CourseBean courseBean;
    int liveId;
    int setRecId;

    /**
     * Overrides the Lombok getter to prepend Api.FILE_URL; a null liveImg yields FILE_URL followed
     * by "null", as Java string concatenation renders null that way.
     */
    public String getLiveImg() {
        return Api.FILE_URL + liveImg;
    }

    public String getImg() {
        return Api.FILE_URL + img;
    }

    Date completeTime;


}
