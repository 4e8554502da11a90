/*
 * Builds the report screen for a finished special practice session from the static state in
 * SpecialDoingQuestions: the loaded groups in special, the answer card looked up by question id,
 * and the current pager. initView first fills the score line and then turns each group into a
 * ReportBean whose answer-card entries SpecialReportAdapter shows. A question with a non-empty
 * child list counts and displays once per child, and any other question counts once by itself, so
 * the score total and the card numbering follow the same rule.
 */
package com.selteza.biglion.activity.question.specal;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.bean.questionbean.AnswerCardAdapterBean;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.QuestionLoadBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class SpecialReportActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView         ivBack;
    @BindView(R.id.score_sum)
    CustomTextView    scoreSum;
    @BindView(R.id.question_sum)
    CustomTextView    questionSum;
    @BindView(R.id.pagerName)
    CustomTextView    pagerName;
    @BindView(R.id.m_recycleView)
    RecyclerView      mRecycleView;
    /**
     * Row adapter for the groups, created in initView once the report data is built.
     */
    SpecialReportAdapter    adapter;
    @BindView(R.id.tv_title)
    CustomTextView    tvTitle;
    @BindView(R.id.tv_right)
    ImageView        tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns off the dark status-bar font before the base class setup runs.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_report;
    }

    @Override
    protected void initView() {
        tvTitle.setText("练习报告");

        setSumInfo();

        List<ReportBean> reportBeans = getReportBeans();
        adapter = new SpecialReportAdapter(reportBeans);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter);
    }

    /**
     * Counts each answerable question across all groups, and how many are marked correct, then
     * shows them as the score and "/sum". Example: a group holding single question A, parent B
     * with three children and single question C gives sum 5, because B itself is not counted, only
     * its children.
     */
    void setSumInfo() {
        int score = 0;
        int sum = 0;
        for (QuestionLoadBean special : SpecialDoingQuestions.special) {

            List<QuestionSimple> questionDTOS = special.getQuestionDTOS();
            for (QuestionSimple questionSimple : questionDTOS) {

                List<QuestionSimple> questionList = questionSimple.getQuestionList();
                // A null or empty child list means the entry is answered directly, so it counts
                // once by itself.
                if (questionList != null && questionList.size() != 0) {
                    for (QuestionSimple questionSimple1 : questionList) {
                        sum++;
                        if (checkIsWrightAnswer(questionSimple1)) {
                            score++;
                        }
                    }
                } else {
                    sum++;
                    if (checkIsWrightAnswer(questionSimple)) {
                        score++;
                    }
                }
            }
        }

        scoreSum.setText(score + "");
        questionSum.setText("/" + sum);
        // Reads the title from doingPager, so that must already be set when this screen opens.
        pagerName.setText(SpecialDoingQuestions.doingPager.getTitle());
    }

    /**
     * A question is right only when the answer card has an entry for its id and
     * CommonUtil.isEquals1 accepts that entry's isCorrect value. A question with no entry, because
     * it was never answered, counts as wrong.
     */
    boolean checkIsWrightAnswer(QuestionSimple questionSimple) {
        AnswerCardBean answerCardBean = SpecialDoingQuestions.answerCard.get(questionSimple.getId());
        if (answerCardBean == null) {
            return false;
        } else {
            if (CommonUtil.isEquals1(answerCardBean.getIsCorrect())) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Makes one ReportBean per group, in the order of special. groupNum is the zero-based index,
     * which the adapter shows as a one-based label and later uses to select the group again.
     */
    private List<ReportBean> getReportBeans() {
        List<ReportBean> res = new ArrayList<>();
        for (int i = 0; i < SpecialDoingQuestions.special.size(); i++) {
            QuestionLoadBean questionLoadBean = SpecialDoingQuestions.special.get(i);
            ReportBean bean = new ReportBean();
            bean.setGroupNum(i);
            bean.setAnswerCardAdapterBeans(getAdapterData(questionLoadBean.getQuestionDTOS()));
            res.add(bean);
        }
        return res;
    }

    /**
     * Flattens one group into answer-card entries numbered from 1 across the whole group. With [A,
     * B(x, y, z), C] the entries are A=1, x=2, y=3, z=4, C=5, and positionInQuestion holds the
     * index in questionDTOS (0, 1, 1, 1, 2), which the adapter uses to find the parent again.
     */
    private List<AnswerCardAdapterBean> getAdapterData(List<QuestionSimple> questionDTOS) {
        List<AnswerCardAdapterBean> resAnswerCardList = new ArrayList<>();
        int index = 1;
        for (int i = 0; i < questionDTOS.size(); i++) {
            QuestionSimple questionSimple = questionDTOS.get(i);
            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                for (QuestionSimple questionSimple1 : questionSimple.getQuestionList()) {
                    AnswerCardAdapterBean bean = new AnswerCardAdapterBean();
                    bean.setShowQuestionNum(index);
                    bean.setQuestionSimple(questionSimple1);
                    // Only child entries get a parentId; single-question entries leave it unset.
                    bean.setParentId(questionSimple.getId());

                    // The answer is null when this child was never answered.
                    bean.setAnswer(SpecialDoingQuestions.answerCard.get(questionSimple1.getId()));
                    bean.setPositionInQuestion(i);
                    resAnswerCardList.add(bean);
                    index++;
                }
            } else {
                //是单题
                AnswerCardAdapterBean bean = new AnswerCardAdapterBean();
                bean.setShowQuestionNum(index);
                bean.setAnswer(SpecialDoingQuestions.answerCard.get(questionSimple.getId()));
                bean.setQuestionSimple(questionSimple);
                bean.setPositionInQuestion(i);
                resAnswerCardList.add(bean);
                index++;
            }
        }
        return resAnswerCardList;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
