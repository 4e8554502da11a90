package com.selteza.biglion.activity.question.specal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.adapter.ReportAnswerCardAdapter;
import com.selteza.biglion.bean.questionbean.AnswerCardAdapterBean;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Result screen for one finished group of special practice, built entirely from the static state
 * in SpecialDoingQuestions (questions, answerCard, special, nowPosition, doingPager). initView
 * flattens the group's questions into a 5-column answer-card grid and computes the right count and
 * accuracy, so that state must already be filled. initData uploads the answer card, and the
 * next-group or report buttons only proceed after an upload has succeeded. Grid taps, "all
 * answers", "wrong answers" and a right swipe reopen the questions in TYPE_CHECKAS mode; a left
 * swipe asks for confirmation and then moves to the next group.
 */
public class SpecialActivity extends SpeciaBaseFlingActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.score_sum)
    CustomTextView scoreSum;
    @BindView(R.id.question_sum)
    CustomTextView questionSum;
    @BindView(R.id.manual_layout)
    CustomTextView manualLayout;
    @BindView(R.id.title_group)
    CustomTextView titleGroup;
    @BindView(R.id.subtitle_group)
    CustomTextView subtitleGroup;
    @BindView(R.id.nomar_scro_layout)
    LinearLayout nomarScroLayout;
    @BindView(R.id.subtitle)
    CustomTextView subtitle;
    @BindView(R.id.accuracy_rate)
    CustomTextView accuracyRate;
    @BindView(R.id.m_recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.button_next)
    CustomTextView buttonNext;
    @BindView(R.id.scllView)
    NestedScrollView scllView;
    @BindView(R.id.all_answers)
    CustomTextView allAnswers;
    @BindView(R.id.wrong_answers)
    CustomTextView wrongAnswers;
    private ReportAnswerCardAdapter mAdapter;
    private List<AnswerCardAdapterBean> mDatas = new ArrayList<>();

    boolean isUpload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the status bar to light text with 0.2 alpha before the activity's own creation
        // runs.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // The answer card is a grid of five numbered cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mAdapter = new ReportAnswerCardAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);


        // Only taps on a cell's lay_all view are handled; they open that question in TYPE_CHECKAS
        // mode.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    // mDatas is the list given to the adapter, so the clicked position indexes it
                    // directly.
                    AnswerCardAdapterBean answerCardAdapterBean = mDatas.get(position);

                    // Stays 0 when the parent question has no sub-questions or the id is not
                    // found. For example, a tapped id of 12 among sub-question ids 11, 12 and 13
                    // gives 1.
                    int switchToSub = 0;
                    List<QuestionSimple> subQuestions = SpecialDoingQuestions.questions.get(answerCardAdapterBean.getPositionInQuestion()).getQuestionList();
                    if (subQuestions != null && subQuestions.size() > 0) {
                        for (int i = 0; i < subQuestions.size(); i++) {
                            QuestionSimple ques = subQuestions.get(i);
                            if (answerCardAdapterBean.getQuestionSimple().getId() == ques.getId()) {
                                switchToSub = i;
                                break;
                            }
                        }
                    }

                    SpecialDoingQuestions.startDo(SpecialActivity.this, answerCardAdapterBean.getPositionInQuestion(), switchToSub, SpecialDoingQuestions.TYPE_CHECKAS, false);
                }
            }
        });
        setDatas(SpecialDoingQuestions.questions);
        showRightAnsInfo();
    }

    @Override
    protected void preView() {
        // A right swipe reopens the group's questions from the first one.
        SpecialDoingQuestions.startDo(this, 0, SpecialDoingQuestions.TYPE_CHECKAS);
    }

    @Override
    protected void next() {
        // A left swipe does not move on at once: only the dialog's OK button advances to the next
        // group and closes this screen.
        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "是否离开此页面？");
        dialog.show();
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecialDoingQuestions.nextGroup(mContext);
                finish();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        uploadAnserCard();

    }

    /***
     * 上传 答题卡
     */
    private void uploadAnserCard() {
        // The upload is keyed by the current paper's id and function type id. Only a successful
        // response sets isUpload, so a failure leaves the next button retrying.
        NetWorkRequest.uploadSpecialAnswerCard(getApplication(), SpecialDoingQuestions.doingPager.getId(), SpecialDoingQuestions.doingPager.getFunctionTypeId(),
                SpecialDoingQuestions.getAnswerCardUPloadData(), new JsonCallback<BaseResult<String>>(mContext, true, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {
                        isUpload = true;
                    }
                });
    }

    /**
     * Flattens the questions into card cells with numbering that runs across sub-questions. For
     * example, A (no subs), B (b1, b2) and C give cells 1 A, 2 b1, 3 b2, 4 C with
     * positionInQuestion 0, 1, 1, 2. Cells are appended without clearing mDatas.
     */
    private void setDatas(List<QuestionSimple> questionSimples) {

        int shouTitleNum = 1;
        for (int i = 0; i < questionSimples.size(); i++) {
            QuestionSimple questionSimple = questionSimples.get(i);
            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                for (QuestionSimple smallQuestionSimple : questionSimple.getQuestionList()) {
                    AnswerCardAdapterBean bean = new AnswerCardAdapterBean();
                    bean.setShowQuestionNum(shouTitleNum++);
                    bean.setQuestionSimple(smallQuestionSimple);
                    bean.setParentId(questionSimple.getId());
                    // The answer is looked up by the sub-question's own id and may be absent when
                    // it was not answered. The parent id is recorded only for sub-question cells.
                    bean.setAnswer(SpecialDoingQuestions.answerCard.get(smallQuestionSimple.getId()));
                    bean.setPositionInQuestion(i);
                    mDatas.add(bean);
                }
            } else {
                // 没有小题的试题
                AnswerCardAdapterBean bean = new AnswerCardAdapterBean();
                bean.setShowQuestionNum(shouTitleNum++);
                bean.setAnswer(SpecialDoingQuestions.answerCard.get(questionSimple.getId()));
                bean.setQuestionSimple(questionSimple);
                bean.setPositionInQuestion(i);
                mDatas.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void showRightAnsInfo() {

        // nowPosition is zero-based, so 1 is added to show a group number.
        String titleSpecials = "第" + (SpecialDoingQuestions.nowPosition + 1) + "组答题完成";
        String subSpecials = "共" + SpecialDoingQuestions.special.size() + "组";

        int questionNumAll = 0;
        int rightNumAll = 0;

        // Counts questions the same way setDatas does: each sub-question counts once, and a
        // question without sub-questions counts as one.
        for (QuestionSimple questionSimple : SpecialDoingQuestions.questions) {

            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() != 0) {
                for (QuestionSimple smallQues : questionSimple.getQuestionList()) {
                    questionNumAll++; // 所有试题加 1;
                    if (checkIsWrightAnswer(smallQues)) {
                        rightNumAll++;
                    }
                }
            } else {
                questionNumAll++; // 所有试题加 1;
                if (checkIsWrightAnswer(questionSimple)) {
                    rightNumAll++;
                }
            }
        }
        scoreSum.setText(rightNumAll + "");
        questionSum.setText("/" + questionNumAll);
        titleGroup.setText(titleSpecials);
        subtitleGroup.setText(subSpecials);
        // The percentage is truncated, e.g. 7 of 9 gives 77.7 and shows 77. With no questions, 0/0
        // is NaN, which casts to 0.
        int percent = (int) ((float) rightNumAll / (float) questionNumAll * 100);
        accuracyRate.setText(percent + "%" + "\n正确率");
        // 设置 按钮的文字 时 , 分为最后一组 和 其它 组
        if (SpecialDoingQuestions.nowPosition == SpecialDoingQuestions.special.size() - 1) {
            buttonNext.setText("查看练习报告");
        } else if (SpecialDoingQuestions.nowPosition < SpecialDoingQuestions.special.size() - 1) {
            buttonNext.setText("继续练习第" + (SpecialDoingQuestions.nowPosition + 2) + "组(共" + SpecialDoingQuestions.special.size() + "组)");
        }
    }

    /**
     * An unanswered question (no answer-card entry) counts as not right. An answered one is right
     * only when isEquals1 holds for its isCorrect value.
     */
    boolean checkIsWrightAnswer(QuestionSimple smallQues) {
        AnswerCardBean ques = SpecialDoingQuestions.answerCard.get(smallQues.getId());
        if (ques != null) {
            if (CommonUtil.isEquals1(ques.getIsCorrect())) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.wrong_answers, R.id.all_answers, R.id.iv_back, R.id.button_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wrong_answers:
                // The result is {question index, sub-question index}, and both are 0 when nothing
                // is found.
                int[] groupAndSubPos = getFirstWrong();
                SpecialDoingQuestions.startDo(this, groupAndSubPos[0], groupAndSubPos[1], SpecialDoingQuestions.TYPE_CHECKAS, true);
                break;
            case R.id.all_answers:
                SpecialDoingQuestions.startDo(this, 0, SpecialDoingQuestions.TYPE_CHECKAS);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.button_next:
                // Until an upload has succeeded, a tap only retries the upload and stays on this
                // screen, so the user has to tap again after it finishes.
                if (!isUpload) {
                    XToast.toast(mContext, "正在上传答题记录");
                    uploadAnserCard();
                    break;
                }
                // On the last group the report screen opens; otherwise the next group starts. In
                // both cases this screen closes.
                if (SpecialDoingQuestions.nowPosition == SpecialDoingQuestions.special.size() - 1) {
                    // 进入报告页面
                    if (!isUpload) {
                        XToast.toast(mContext, "正在上传答题记录");
                    }
                    startActivity(new Intent(this, SpecialReportActivity.class));
                    finish();
                } else {
                    if (!isUpload) {
                        XToast.toast(mContext, "正在上传答题记录");
                    }
                    SpecialDoingQuestions.nextGroup(this);
                    finish();
                }
                break;
        }
    }

    /**
     * 获取第一错误的下标
     */
    private int[] getFirstWrong() {
        // Falls back to {0, 0} when every question has an answer marked other than "0". The
        // sub-question index is set only for questions that have sub-questions.
        int[] result = {0, 0}; // 第一个是 总的 索引位置  第二个是 小题的索引位置

        for (int i = 0; i < SpecialDoingQuestions.questions.size(); i++) {
            if (i < SpecialDoingQuestions.questions.size()) {
                QuestionSimple questionSimple = SpecialDoingQuestions.questions.get(i);
                // 如果有 包含小题那么 , 小题的正确 索引, 这里也要判断
                if (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0) {
                    // 没有 小题的 试题
                    AnswerCardBean bean = SpecialDoingQuestions.answerCard.get(questionSimple.getId());
                    if (bean == null) {
                        result[0] = i;
                        return result;
                    } else if (bean.getIsCorrect() == null) {
                        result[0] = i;
                        return result;
                    } else if (bean.getIsCorrect().equals("0")) {
                        result[0] = i;
                        return result;
                    }
                } else {
                    // 有 下级试题
                    for (int j = 0; j < questionSimple.getQuestionList().size(); j++) {
                        // 遍历 小题卡
                        QuestionSimple smallQues = questionSimple.getQuestionList().get(j);
                        // For example, if question 0 is right and sub-question 2 of question 1 has
                        // no entry, the result is {1, 2}.
                        AnswerCardBean bean = SpecialDoingQuestions.answerCard.get(smallQues.getId());

                        if (bean == null) {
                            result[0] = i;
                            result[1] = j;
                            return result;
                        } else if (bean.getIsCorrect() == null) {
                            result[0] = i;
                            result[1] = j;
                            return result;
                        } else if (bean.getIsCorrect().equals("0")) {
                            result[0] = i;
                            result[1] = j;
                            return result;
                        }
                    }
                }
            }
        }
        return result;
    }


    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen, which holds the views bound above.
        return R.layout.activity_special;
    }
}
