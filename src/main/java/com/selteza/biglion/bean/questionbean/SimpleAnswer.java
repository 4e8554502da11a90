/*
 * Answer option tied to a question by questionId; its display flags start false until set.
 */
package com.selteza.biglion.bean.questionbean;

import lombok.Data;

@Data
public class SimpleAnswer {
    private int id;
    private String moption;
    private int questionId;
    private float score;
    private int updateBy;
    private String updateTime;
    private String value;
    private boolean isRightAnswer = false;
    boolean isSelect = false;
    boolean isShowRightAnser=false;
    private String isDsj;
}
