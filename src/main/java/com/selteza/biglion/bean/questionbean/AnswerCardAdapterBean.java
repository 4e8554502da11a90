package com.selteza.biglion.bean.questionbean;

import lombok.Data;

/**
 * 用于传递给答题卡的实体类
 */
@Data
public class AnswerCardAdapterBean {

    /**
     * 显示的题号，复合题是0.1，0.2 ，如果不是复合题，和position是一样的值
     */
    int showQuestionNum;

    /**
     * 答题记录
     */
    AnswerCardBean answer;

    /**
     * 题浆
     */
    QuestionSimple questionSimple;

    /**
     * 上级ID
     */
    int parentId = -1;

    /**
     * 在这道题中第多少个
     */
    int positionInQuestion;
}
