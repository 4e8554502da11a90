/*
 * Lombok @Data holder pairing a group number with its question list and answer-card entries.
 */
package com.selteza.biglion.activity.question.specal;

import com.selteza.biglion.bean.questionbean.AnswerCardAdapterBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;

import java.util.List;

import lombok.Data;

public @Data class ReportBean {
    int groupNum;
    List<QuestionSimple> questionSimpleList;
    List<AnswerCardAdapterBean> answerCardAdapterBeans;
}
