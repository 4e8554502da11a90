/*
 * Holds one special-training session in static fields that the question screens read and write:
 * the current list of top-level questions, the answer records keyed by question id, and the paper
 * being worked. Its methods total score and time from those records, pick where to start, launch
 * the question screen with matching Intent extras, switch to the next group of questions, and
 * build the list sent when answers are uploaded. Callers must fill questions and answerCard before
 * starting, because the start, total and upload methods read them directly.
 */
package com.selteza.biglion.activity.question.specal;

import android.content.Context;
import android.content.Intent;

import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.PagerMatchs;
import com.selteza.biglion.bean.questionbean.QuestionLoadBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.constant.Constant;
import com.selteza.biglion.utils.XToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialDoingQuestions {
    public static List<QuestionSimple> questions = new ArrayList<>(); // 试题列表
    public static List<AnswerCardBean> answerCardBeans = new ArrayList<>(); // 答题卡
    public static Pager doingPager; // 试卷对象
    public static PagerMatchs matchs;
    /**
     * Keyed by question id; in a group each sub-question's id is the key. A missing entry means
     * that question has not been answered.
     */
    public static Map<Integer, AnswerCardBean> answerCard = new HashMap<>(); // 答题卡
    /**
     * Passed as the "type" extra and compared against the activity's TYPE field.
     */
    public static int TYPE_DOPAPER = 1, // 做新试卷
            TYPE_CHECKAS = 3; //查看试卷分析
    public static long starttime = 0; // 开始时间
    public static long lastUseTime = 0; // 上一题用时
    public static boolean isMath = false;
    public static boolean isReturnTime = false;
    /**
     * Groups of questions for nextGroup; nowPosition is the index of the group currently loaded
     * into questions.
     */
    public static List<QuestionLoadBean> special = new ArrayList<>();
    public static int nowPosition = 0;
    public static int setRecId;
    public static long endTime;

    public static float getAllScore() {
        float score = 0;
        // Adds a record's score only when isCorrect equals "1"; null records or null flags are
        // skipped. E.g. scores 2 and 3 marked "1" plus one marked "0" give 5.
        for (Map.Entry<Integer, AnswerCardBean> entry : answerCard.entrySet()) {
            AnswerCardBean mapValue = entry.getValue();
            if (mapValue == null || mapValue.getIsCorrect() == null)
                continue;
            if (mapValue.getIsCorrect().equals("1"))
                score += mapValue.getScore();
        }
        return score;
    }

    public static long getAllTime() {
        long t = 0;
        // Adds the used time of every non-null record, whether correct or not.
        for (Map.Entry<Integer, AnswerCardBean> entry : answerCard.entrySet()) {
            AnswerCardBean mapValue = entry.getValue();
            if (mapValue == null)
                continue;
            t += mapValue.getUsedTime();
        }
        return t;
    }

    public static void init(Pager doingPager_, List<QuestionSimple> simples, List<AnswerCardBean> answerCardBeans_) {
    }

    /**
     * 开始做题
     *
     * @param context   context
     * @param i_question 做第i_question道题
     */
    public static void startDo(Context context, int i_question, int type) {
        startDo(context, i_question, type, false);
    }

    /**
     * 开始做题
     *
     * @param context   context
     * @param i_question 做第i_question道题
     */
    public static void startDo(Context context, int i_question, int type, boolean isShowOnlyWrony) {
        if (questions == null || questions.size() == 0) {
            XToast.toast(context, "没有查询到题目");
            return;
        }
        // Starts at sub-question 0 of the chosen question.
        startDo(context, i_question, 0, type, isShowOnlyWrony);
    }

    public static void startDo(final Context context) {
        // 从第一道未作答的题目开始，全部作答时从第一题开始
        for (int i = 0; i < questions.size(); i++) {
            QuestionSimple questionSimple = questions.get(i);
            // Scans in display order and, inside a group, checks each sub-question, so a group at
            // 0 with subs 0 and 1 answered but 2 not starts at (0, 2).
            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                for (int j = 0; j < questionSimple.getQuestionList().size(); j++) {
                    QuestionSimple questionSimple_next = questionSimple.getQuestionList().get(j);
                    if (answerCard.get(questionSimple_next.getId()) == null) {
                        startDo(context, i, j, TYPE_DOPAPER, false);
                        return;
                    }
                }
            } else {
                if (answerCard.get(questionSimple.getId()) == null) {
                    startDo(context, i, 0, TYPE_DOPAPER, false);
                    return;
                }
            }
        }

        startDo(context, 0, 0, TYPE_DOPAPER, false);
    }

    /**
     * 开始做题
     *
     * @param context   context
     * @param i_question 做第i_question道题
     * @param i         小题索引
     * @param type      类型
     */
    public static void startDo(Context context, int i_question, int i, int type, boolean isShowOnlyWrony) {
        if (questions == null || questions.size() == 0) {
            XToast.toast(context, "没有查询到题目");
            return;
        }
        if (isMath) {
            // The web screen is chosen only when isMath is set and Constant.USE_WEB_QUESTION is
            // true; every other case opens the native screen with the same extras.
            Intent intent = new Intent(context, Constant.USE_WEB_QUESTION ? SpecialQuestionCommonActivity_web.class : SpecialQuestionCommonActivity.class);
            // These keys are the ones read in SpecialBaseQuestionsActivity.initView.
            intent.putExtra("cIndex", i);
            intent.putExtra("index", i_question);
            intent.putExtra("isShowOnlyWrony", isShowOnlyWrony);
            intent.putExtra("type", type);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, SpecialQuestionCommonActivity.class);
            intent.putExtra("cIndex", i);
            intent.putExtra("index", i_question);
            intent.putExtra("isShowOnlyWrony", isShowOnlyWrony);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }

    public static void nextGroup(final Context context) {
        // Replaces the question list with the next group's and resumes at its first unanswered
        // question; answerCard is not cleared, so earlier records stay keyed by id.
        nowPosition++;
        SpecialDoingQuestions.questions = special.get(nowPosition).getQuestionDTOS();
        startDo(context);
    }

    public static List<SpecialUploadBean> getAnswerCardUPloadData() {
        List<SpecialUploadBean> uploads = new ArrayList<>();
        // 临时记录答题卡
        for (QuestionSimple simple : questions) {
            // Sub-questions of a group carry the group's material id, and single questions use 0.
            // Only questions with a card are included, so the list is empty when nothing has been
            // answered.
            if (simple.getQuestionList() != null && simple.getQuestionList().size() != 0) { // 套卷
                for (QuestionSimple simpleClt : simple.getQuestionList()) {
                    if (answerCard.get(simpleClt.getId()) != null) {
                        SpecialUploadBean uploadBean = new SpecialUploadBean();
                        uploadBean.setQuestionId(simpleClt.getId());
                        uploadBean.setMaterialId(simple.getMaterialId());
                        uploads.add(uploadBean);
                    }
                }
            } else {
                if (answerCard.get(simple.getId()) != null) {
                    SpecialUploadBean uploadBean = new SpecialUploadBean();
                    uploadBean.setQuestionId(simple.getId());
                    uploadBean.setMaterialId(0);
                    uploads.add(uploadBean);
                }
            }
        }
        return uploads;
    }
}
