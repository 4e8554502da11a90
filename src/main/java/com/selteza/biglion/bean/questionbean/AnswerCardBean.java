/*
 * Lombok answer-card record for one question: member answer, time used, score and correctness,
 * plus mapList children for grouped questions.
 */
package com.selteza.biglion.bean.questionbean;

import java.util.List;

import lombok.Data;

@Data
public class AnswerCardBean{
    /**
     * 上层ID
     */
    int parentId;
    int questionId;
    String memAnswer;
    int id;
    int setRecId;
    /**
     * 用时
     */
    long usedTime;
    /**
     * 是否答对
     * 判断题是0和1,选择题是A,B,C,D,AB,CD,BC ...........
     */
    String isCorrect;
    /**
     * 分数
     */
    float score;
    String isMaterial;
    /**
     * 题型的ID
     */
    int setId;
    int functionTypeId;
    String isManual;

    /**
     * Each child is another AnswerCardBean, so records can nest to any depth.
     */
    List<AnswerCardBean> mapList;
    int modelId;
    /**
     * 类型  single---单个题     bigQuest-----大题    composite---复合题
     */
    String type;

    /**
     * 是否是上次学习到的题
     */
    boolean isUploadedLastAnswer = false;
}
