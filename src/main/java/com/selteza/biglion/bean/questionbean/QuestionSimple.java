/*
 * Carries one question's data between layers, with Lombok @Data generating accessors, equals,
 * hashCode and toString for every field. Title and type fall back to the question-prefixed fields
 * when unset.
 */
package com.selteza.biglion.bean.questionbean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 精简版题
 */

@Data
public class QuestionSimple implements Serializable {

    private String analysis;
    private String answer;
    private String chapter;
    private int classfierId;
    private int createBy;
    private String createTime;
    private String delFlag;
    private String difficultLevel;
    private int fillNum;
    private int id;
    private String isDaily;
    private int materialId;
    private String materialNo;
    private int memberQuestionId;
    private int questiondDailyId;
    private String remark;
    private float score;
    private String section;
    private String source;
    private String subject;
    private String testPoint;
    /**
     * 题目名称, 为空时取 questionTitle
     */
    private String title;

    /**
     * 题目类型, 为空时取 questionType
     */
    private String type;
    private int updateBy;
    private String updateTime;
    private int dailyNum;
    private String content;
    private String material;
    private List<SimpleAnswer> optionList;


    /**
     * Holds child questions of the same class, so one instance can nest others as a tree.
     */
    private List<QuestionSimple> questionList;
    /**
     * 是否是免费
     */
    private boolean isFree = false;
    private String classfierType;
    private String isCollection;
    private boolean isShowCallDsj;
    private String isManual;
    private String materialType;
    /**
     * These package-private fields still get Lombok accessors and serve as the fallbacks for
     * getTitle and getType.
     */
    String questionTitle;
    String questionType;
    String functionTypeId;
    List<QuestionInsertRAnswer> answerDTOList;
    private boolean isDeleteSelect; // 是否被禁选
    boolean isSubmitAnsDaily = false; //是否提交了daily答案
    int dailyModel;// 每日一练 类型
    private String memAnswer; // 自己输入的答案
    private String isMaterial; // 是子题 还是母题
    int questionId; //子id

    /**
     * Lombok generates no getter here because one is declared. A null title yields questionTitle,
     * but an empty title is returned as is.
     */
    public String getTitle() {
        if (this.title != null) {
            return this.title;
        } else
            return this.questionTitle;

    }

    /**
     * A null type yields questionType, for example null and "single" gives "single".
     */
    public String getType() {
        if (this.type != null) {
            return this.type;
        } else
            return this.questionType;

    }
    private String analysisFile1;
    private String analysisFile2;


}
