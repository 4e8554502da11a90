package com.selteza.biglion.bean.questionbean;

import java.util.List;

import lombok.Data;

/**
 * A paper's questions with the saved answer card, for resuming or reviewing it.
 */
@Data
public class QuestionLoadBean {
    private List<QuestionSimple> questionDTOS;
    private List<AnswerCardBean> answerCardDTOS;
    /**
     * Time already used, in ms.
     */
    private long duration;
    private int setRecId;
}
