/*
 * Pairs a type with its exam papers and a selection flag that starts false.
 */
package com.selteza.biglion.bean;

import java.util.List;

import lombok.Data;

@Data
public class QuestionsTwoLvlBeanModeTeacher {

    boolean isSelect = false;
    TypeBean typeBean;

    List<ExaminationPaper> paperList;
}
