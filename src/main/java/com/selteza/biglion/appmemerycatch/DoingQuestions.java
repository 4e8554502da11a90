/*
 * Shared static state for the paper being worked on: its questions, the answer cards indexed by
 * question id, the paper itself and the countdown timing. init loads a paper with any earlier
 * answers and works out elapsed time and the deadline. The startDo overloads then choose a
 * position and launch a question activity, passing index, cIndex, type and the wrong-only flag as
 * extras. getAnswerCardUPloadData builds the cards still to send, and getAllScore and getAllTime
 * total over answerCard. Every member is static, so all screens read and change the same data
 * until clearQuestionInfo and clearPaperInfo reset it.
 */
package com.selteza.biglion.appmemerycatch;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.selteza.biglion.activity.question.FaceVoiceQuestionsActivity;
import com.selteza.biglion.activity.question.QuestionCommonActivity;
import com.selteza.biglion.activity.question.QuestionCommonActivity_web;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.PagerMatchs;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.constant.Constant;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DoingQuestions {
    /**
     * Top-level entries in paper order; an entry with a non-empty getQuestionList is a material
     * group whose children are the questions that get answered and carded.
     */
    public static List<QuestionSimple> questions = new ArrayList<>();
    /**
     * The cards given to the last init call; answerCard indexes these same objects by question id.
     */
    public static List<AnswerCardBean> answerCardBeans = new ArrayList<>();
    public static PagerMatchs matchs;
    public static int setRecId;
    public static Pager doingPager;  //正在操作的套卷信息。
    public static QuestionSimple questionSimple;


    /**
     * These codes travel as the "type" extra to the question activity; within this class only
     * TYPE_DOPAPER, TYPE_EXAM and TYPE_DAYL are picked.
     */
    public static int TYPE_DOPAPER = 1;// 普通做套卷
    public static int TYPE_EXAM = 2;// 模拟考试
    public static int TYPE_CHECKAS = 3;// 查看解析
    public static int TYPE_DAYL = 4;// 每日一练
    public static int TYPE_COLLECTION = 5;// 收藏


    /**
     * Question id to card. A question counts as answered when its id has an entry, which is how
     * startDo and startDoTest find where to resume.
     */
    public static Map<Integer, AnswerCardBean> answerCard = new HashMap<>();
    /**
     * init sets this to now minus lastUseTime, so now minus starttime covers earlier sessions too.
     */
    public static long starttime = 0;
    /**
     * True when a countdown applies and endTime holds its deadline.
     */
    public static boolean isReturnTime;
    /**
     * lastUseTime is time already spent, subtracted from millisecond timestamps in init; endTime
     * is the deadline in the same units.
     */
    public static long endTime, lastUseTime = 0;
    public static boolean isUploadExame = false;
    public static boolean isMath = false;  //是否是数学套卷，数学可用网页打开题目。


    public static void init(Pager pager, List<QuestionSimple> questionSimples, List<AnswerCardBean> answerCards) {
        init(pager, questionSimples, answerCards, false, 0);
    }

    /**
     * Saved elapsed time defaults to zero; it only counts for timed papers.
     */
    public static void init(Pager pager, List<QuestionSimple> questionSimples, List<AnswerCardBean> answerCards, boolean isReturndTime, long returndTime) {
        init(pager, questionSimples, answerCards, isReturndTime, returndTime, 0);
    }

    /**
     * Resets the shared state for a new paper; pager must not be null. Lists and the map are
     * refilled in place rather than replaced, so existing references to them stay valid. Elapsed
     * time starts as the sum of the cards' usedTime, but a timed paper, meaning duration set and
     * not "0", takes _lastUseTime instead.
     */
    public static void init(Pager pager, List<QuestionSimple> questionSimples, List<AnswerCardBean> answerCards, boolean isReturndTime, long returndTime, long _lastUseTime) {

        isUploadExame = false;
        lastUseTime = 0;
        doingPager = null;
        doingPager = pager;
        // A null isFree defaults to "Y".
        if (doingPager.getIsFree() == null)
            doingPager.setIsFree("Y");

        // These public fields can be reassigned, so each is rebuilt if null before clearing.
        if (questions == null)
            questions = new ArrayList<>();

        questions.clear();
        if (questionSimples != null)
            questions.addAll(questionSimples);

        if (answerCardBeans == null)
            answerCardBeans = new ArrayList<>();

        answerCardBeans.clear();
        if (answerCards != null)
            answerCardBeans.addAll(answerCards);

        if (answerCard == null)
            answerCard = new HashMap<>();

        answerCard.clear();
        // Cards passed to init are flagged as uploaded, so getAnswerCardUPloadData leaves them out
        // while the flag stays set.
        for (AnswerCardBean card : answerCardBeans) {
            card.setUploadedLastAnswer(true);
            answerCard.put(card.getQuestionId(), card);
            lastUseTime += card.getUsedTime();
        }

        // Example: cards with usedTime 30000 and 45000 give 75000, but a timed paper then replaces
        // that with _lastUseTime.
        if (pager.getDuration() != null && !pager.getDuration().equals("0")) {
            lastUseTime = _lastUseTime;
        }

        // A caller-supplied deadline takes precedence over computing one from duration.
        if (isReturndTime) {
            endTime = returndTime;
            isReturnTime = true;
        } else {
            if (pager.getDuration() != null && !pager.getDuration().equals("0")) {
                // A duration that is not a number throws here and leaves the paper without a
                // countdown.
                try {
                    long a = 0;
                    // Duration is in minutes: "30" gives 1800000 ms, and with 600000 ms already
                    // used endTime becomes now plus 1200000.
                    a = Integer.valueOf(pager.getDuration()) * 60 * 1000;
                    endTime = System.currentTimeMillis() + a - lastUseTime;
                    isReturnTime = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    isReturnTime = false;
                }
            } else {
                isReturnTime = false;
            }
        }
        starttime = System.currentTimeMillis() - lastUseTime;
    }


    /**
     * Resumes at the first question with no card. Inside a material group the child's position
     * becomes cIndex and the group's position becomes index. If every question has a card it opens
     * 0, 0; an empty list reaches the final overload and shows the no-questions toast.
     */
    public static void startDo(Activity context) {
        int index, cIndex;
        index = cIndex = 0;
        for (int i = 0; i < questions.size(); i++) {
            QuestionSimple questionSimple = questions.get(i);
            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                for (int j = 0; j < questionSimple.getQuestionList().size(); j++) {
                    QuestionSimple sonQuestionSimple = questionSimple.getQuestionList().get(j);
                    // Example: a group at position 2 whose first child has a card and second does
                    // not opens with index 2, cIndex 1.
                    if (answerCard.get(sonQuestionSimple.getId()) == null) {
                        index = i;
                        cIndex = j;
                        startDo(context, index, cIndex, TYPE_DOPAPER, false);
                        return;
                    }
                }
            } else {
                if (answerCard.get(questionSimple.getId()) == null) {
                    index = i;
                    cIndex = 0;
                    break;
                }
            }
        }
        startDo(context, index, cIndex, TYPE_DOPAPER, false);
    }

    /**
     * Same resume search as startDo(Activity), but launches with TYPE_EXAM.
     */
    public static void startDoTest(Activity context) {
        int index, cIndex;
        index = cIndex = 0;
        for (int i = 0; i < questions.size(); i++) {
            QuestionSimple questionSimple = questions.get(i);
            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                for (int j = 0; j < questionSimple.getQuestionList().size(); j++) {
                    QuestionSimple sonQuestionSimple = questionSimple.getQuestionList().get(j);
                    if (answerCard.get(sonQuestionSimple.getId()) == null) {
                        index = i;
                        cIndex = j;
                        startDo(context, index, cIndex, TYPE_EXAM, false);
                        return;
                    }
                }
            } else {
                if (answerCard.get(questionSimple.getId()) == null) {
                    index = i;
                    cIndex = 0;
                    break;
                }
            }
        }

        startDo(context, index, cIndex, TYPE_EXAM, false);
    }

    /**
     * Opens the given top-level position as ordinary practice, starting at child 0.
     */
    public static void startDo(Activity context, int index) {
        startDo(context, index, TYPE_DOPAPER);
    }

    /**
     * Launches FaceVoiceQuestionsActivity with the index and TypeBean as extras; it skips the
     * isMath choice and passes no cIndex or wrong-only flag.
     */
    public static void startDoFace(Activity context, int index, TypeBean typeBean) {
        if (questions == null || questions.size() == 0) {
            XToast.toast(context, "没有查询到题目");
        } else {
            Intent intent = new Intent(context, FaceVoiceQuestionsActivity.class);
            intent.putExtra("index", index);
            intent.putExtra("type", typeBean);
            context.startActivity(intent);
        }
    }

    public static void startDo(Activity context, int index, int type) {
        startDo(context, index, type, false);
    }

    /**
     * Checks for an empty list as the final overload also does, so either entry point shows the
     * toast instead of launching.
     */
    public static void startDo(Activity context, int index, int type, boolean isOnlyWrong) {
        if (questions == null || questions.size() == 0) {
            XToast.toast(context, "没有查询到题目");
        } else {
            startDo(context, index, 0, type, isOnlyWrong);
        }
    }

    /**
     * Only when isMath and Constant.USE_WEB_QUESTION are both true does QuestionCommonActivity_web
     * open; every other case opens QuestionCommonActivity with the same four extras, whose exact
     * keys the receiving activities must read.
     */
    public static void startDo(Activity context, int index, int cIndex, int type, boolean isOnlyWrong) {
        if (questions == null || questions.size() == 0) {
            XToast.toast(context, "没有查询到题目");
        } else {
            if (isMath) {
                if (Constant.USE_WEB_QUESTION) {
                    Intent intent = new Intent(context, QuestionCommonActivity_web.class);
                    intent.putExtra("cIndex", cIndex);
                    intent.putExtra("index", index);
                    intent.putExtra("isShowOnlyWrony", isOnlyWrong);
                    intent.putExtra("type", type);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, QuestionCommonActivity.class);
                    intent.putExtra("cIndex", cIndex);
                    intent.putExtra("index", index);
                    intent.putExtra("isShowOnlyWrony", isOnlyWrong);
                    intent.putExtra("type", type);
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, QuestionCommonActivity.class);
                intent.putExtra("cIndex", cIndex);
                intent.putExtra("index", index);
                intent.putExtra("isShowOnlyWrony", isOnlyWrong);
                intent.putExtra("type", type);
                context.startActivity(intent);
            }
        }
    }


    /**
     * Without the flag, manual questions lacking a pending card add nothing.
     */
    public static List<AnswerCardBean> getAnswerCardUPloadData() {
        return getAnswerCardUPloadData(false);
    }

    /**
     * @Description: 获取需要上传服务器的卡片对象，不包括显示用的卡片内容
     * @return: List<AnswerCardBean>
     */
    public static List<AnswerCardBean> getAnswerCardUPloadData(boolean needManyDiscription) {
        // Walks questions in order. A plain question adds its own card when one exists and is not
        // flagged uploaded. A material group adds a new wrapper card with isMaterial "1" and the
        // group's materialId, holding its children's pending cards in mapList; the group is
        // dropped when none are pending. With needManyDiscription, each manual question (isManual
        // "1") lacking a pending card gets a fresh card with isCorrect "0", added at the top
        // level, not inside a group's mapList.
        List<AnswerCardBean> cards = new ArrayList<>();
        for (QuestionSimple questionSimple : questions) {
            List<QuestionSimple> childQuestion = questionSimple.getQuestionList();

            if (childQuestion == null || questionSimple.getQuestionList().size() == 0) {
                Log.e("-=-=-=-=是否人工干预", questionSimple.getIsManual() + "");
                AnswerCardBean card = answerCard.get(questionSimple.getId());
                if (card == null || card.isUploadedLastAnswer()) {  //没有或者服务器已经存在中不能往里添加
                    if (needManyDiscription) { //补上未作答的人工批改题
                        Log.e("是人工干预", questionSimple.getIsManual() + "");
                        if (questionSimple.getIsManual() != null && questionSimple.getIsManual().equals("1")) {
                            AnswerCardBean c = new AnswerCardBean();
                            c.setIsMaterial("2");
                            c.setFunctionTypeId(doingPager.getFunctionTypeId());
                            c.setModelId(doingPager.getModelId());
                            c.setType(questionSimple.getType());
                            c.setSetId(doingPager.getId());
                            c.setScore(CommonUtil.isEquals1(c.getIsCorrect()) ? questionSimple.getScore() : 0);
                            c.setIsCorrect("0");
                            c.setIsManual("1");
                            c.setQuestionId(questionSimple.getId());
                            cards.add(c);
                        }
                    }
                    continue;
                }

                // Pending cards are changed in place, so the objects in answerCard also receive
                // the paper ids, type and score.
                card.setIsMaterial("2");
                card.setIsManual(CommonUtil.isEquals1(questionSimple.getIsManual()) ? "1" : "0");
                card.setFunctionTypeId(doingPager.getFunctionTypeId());
                card.setModelId(doingPager.getModelId());
                card.setType(questionSimple.getType());
                card.setSetId(doingPager.getId());
                // The question's score is kept only when CommonUtil.isEquals1 accepts isCorrect;
                // otherwise the card scores 0.
                card.setScore(CommonUtil.isEquals1(card.getIsCorrect()) ? questionSimple.getScore() : 0);
                cards.add(card);
            } else {
                AnswerCardBean card = new AnswerCardBean();
                card.setIsMaterial("1");
                card.setSetId(doingPager.getId());
                card.setModelId(doingPager.getModelId());
                card.setFunctionTypeId(doingPager.getFunctionTypeId());
                card.setType(questionSimple.getType());
                // The wrapper carries the group's materialId, while each child records the group's
                // own id as parentId.
                card.setQuestionId(questionSimple.getMaterialId());
                card.setMapList(new ArrayList<>());
                for (QuestionSimple qs : questionSimple.getQuestionList()) {
                    AnswerCardBean card1 = answerCard.get(qs.getId());
                    if (card1 != null && !card1.isUploadedLastAnswer()) {
                        card1.setFunctionTypeId(doingPager.getFunctionTypeId());
                        card1.setModelId(doingPager.getModelId());
                        card1.setIsManual(CommonUtil.isEquals1(qs.getIsManual()) ? "1" : "0");
                        card1.setType(qs.getType());
                        card1.setSetId(doingPager.getId());
                        card1.setIsMaterial("2");
                        card1.setScore(CommonUtil.isEquals1(card1.getIsCorrect()) ? qs.getScore() : 0);
                        card1.setParentId(questionSimple.getId());
                        card.getMapList().add(card1);
                    } else {
                        if (needManyDiscription) { //补上未作答的人工批改题
                            if (qs.getIsManual() != null && qs.getIsManual().equals("1")) {
                                AnswerCardBean c = new AnswerCardBean();
                                c.setIsMaterial("2");
                                c.setFunctionTypeId(doingPager.getFunctionTypeId());
                                c.setModelId(doingPager.getModelId());
                                c.setType(qs.getType());
                                c.setSetId(doingPager.getId());
                                c.setScore(CommonUtil.isEquals1(c.getIsCorrect()) ? qs.getScore() : 0);
                                c.setIsCorrect("0");
                                c.setIsManual("1");
                                c.setQuestionId(qs.getId());
                                cards.add(c);
                            }
                        }
                    }
                }
                if (card.getMapList().size() > 0)
                    cards.add(card);
            }
        }
        return cards;
    }

    /**
     * Sums the stored score of cards whose isCorrect is exactly "1"; null cards and other values
     * add nothing, and an empty map gives 0.
     */
    public static float getAllScore() {
        Iterator<Map.Entry<Integer, AnswerCardBean>> iterator = answerCard.entrySet().iterator();
        float score = 0;
        while (iterator.hasNext()) {
            AnswerCardBean card = iterator.next().getValue();
            if (card != null && card.getIsCorrect() != null && card.getIsCorrect().equals("1"))
                score += card.getScore();
        }
        return score;
    }


    /**
     * Adds usedTime of every non-null card, including those restored by init; an empty map gives
     * 0.
     */
    public static long getAllTime() {
        Iterator<Map.Entry<Integer, AnswerCardBean>> iterator = answerCard.entrySet().iterator();
        long time = 0;
        while (iterator.hasNext()) {
            AnswerCardBean card = iterator.next().getValue();
            if (card == null)
                continue;
            time += card.getUsedTime();
        }
        return time;
    }

    /**
     * init with a new Pager clears the shared list and cards, then the list holds only this
     * question so it opens at index 0 as TYPE_DAYL.
     */
    public static void startDoDaily(Activity context, QuestionSimple questionSimple) {
        DoingQuestions.init(new Pager(), null, null);
        questions.clear();
        questions.add(questionSimple);
        startDo(context, 0, TYPE_DAYL);
    }

    /**
     * Empties question and card data and zeroes timing, but leaves doingPager, isMath,
     * isUploadExame and questionSimple as they are; clearPaperInfo drops the paper separately.
     */
    public static void clearQuestionInfo() {
        questions.clear();
        answerCardBeans.clear();
        setRecId = 0;
        matchs = null;
        answerCard.clear();
        starttime = 0;
        lastUseTime = 0;
        isReturnTime = false;
        endTime = 0;
    }

    public static void clearPaperInfo() {
        doingPager = null;
    }
}
