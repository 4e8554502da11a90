/*
 * Holds one live lesson's fields, with Lombok generating accessors, and derives a status label
 * from its millisecond start and end times. showStr stays empty until setSystemTime runs, and
 * changes only when it runs again.
 */
package com.selteza.biglion.bean.course;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class LiveCourse implements Serializable {
    private int id;
    private int hours;
    private String isDownload;
    private Date liveEndDate;
    private String liveRecCourseTitle;
    private int liveRecId;
    private Date liveStartDate;
    private String noteLocation;
    private String oldFileName;
    private String type;
    private int showTimeBefor;
    private long liveEndDateLog;
    private long liveStartDateLog;
    private String showStr = "";
    private String roomId;
    private String enterCode;
    private String onlineType;
    private int freeTime;

    /**
     * Compares the current clock with liveStartDateLog, liveEndDateLog and a window of
     * showTimeBefor minutes before the start. At an exact boundary instant no branch matches, so
     * showStr keeps its old value.
     */
    public void setSystemTime() {
        long systemTime = System.currentTimeMillis();
        if (systemTime < (liveStartDateLog - showTimeBefor * 60 * 1000)) {//未到倒计时显示时间
            this.showStr = "";
        } else if (systemTime > (liveStartDateLog - showTimeBefor * 60 * 1000) && systemTime < this.liveStartDateLog) {//倒计时
            long value = this.liveStartDateLog - systemTime;
            value = value / 1000;
            long m = value / 60;
            // The parts are not zero-padded: with 3725 seconds left, m is 62 and the label reads
            // 1:2:5.
            String hour = (int) (m / 60) + "";
            String minute = (int) (m % 60) + "";
            String second = (int) (value % 60) + "";
            this.showStr = "倒计时：" + hour + ":" + minute + ":" + second;
        } else if (systemTime > this.liveStartDateLog && systemTime < this.liveEndDateLog) {
            this.showStr = "正在直播";
        } else if (systemTime > this.liveEndDateLog) {
            this.showStr = "回播";
        }
    }

}
