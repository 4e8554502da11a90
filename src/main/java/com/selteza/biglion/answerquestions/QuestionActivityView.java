package com.selteza.biglion.answerquestions;

/**
 * Describe:做题页面
 */
public interface QuestionActivityView {
}
