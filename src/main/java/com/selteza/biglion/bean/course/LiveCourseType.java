/*
 * Groups a course's lessons under one type and title, along with the course's total hours,
 * selection flag and start and end dates.
 */
package com.selteza.biglion.bean.course;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class LiveCourseType implements Serializable {
    private String type;
    private String courseTitle;
    private int id;
    private List<LiveCourse> liveRecCourseDTOS;
    private int totalHours;
    private boolean isSelect;
    private String courseLiveStartDate;
    private String courseLiveEndDate;
    private long courseLiveStartDateLog;
    private long courseLiveEndDateLog;

    /**
     * Copies this group's type onto every lesson each time the list is read, so every lesson
     * carries the group's type. A null list is returned as is.
     */
    public List<LiveCourse> getLiveRecCourseDTOS() {
        if (liveRecCourseDTOS != null) {
            for (LiveCourse liveCourse : liveRecCourseDTOS) {
                liveCourse.setType(type);
            }
        }
        return liveRecCourseDTOS;
    }
}
