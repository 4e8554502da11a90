/*
 * Shows an answer card for the paper held in the shared DoingQuestions state, one grid cell per
 * answerable question. setDatas flattens the top-level questions, expanding any that have
 * sub-questions, into consecutively numbered cells. Each cell carries the answer recorded in
 * DoingQuestions.answerCard under that question's id. Tapping a cell finds its parent index and
 * sub-question index and reopens it through DoingQuestions.startDo in TYPE_CHECKAS mode. A server
 * call for the wrong-question count shows a notice when the count is exactly "300".
 */
package com.selteza.biglion.activity.question;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.ReportAnswerCardAdapter;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.questionbean.AnswerCardAdapterBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class PagerReportAnswerCardActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    CustomTextView tvSubmit;
    @BindView(R.id.pageTitle)
    CustomTextView pageTitle;
    @BindView(R.id.hys)
    CustomTextView hys;


    private ReportAnswerCardAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so filling it and calling
     * notifyDataSetChanged is what makes cells appear.
     */
    private List<AnswerCardAdapterBean> mDatas = new ArrayList<>();
    boolean isSubmit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // White status bar with dark icons; the 0.2f argument is the tint alpha applied if the
        // device can't show dark status-bar icons.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_card_report;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_answer_card));
        tvSubmit.setVisibility(View.GONE);
        // Six cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        mAdapter = new ReportAnswerCardAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Falls back to an empty title when no paper is loaded or it has no title.
        pageTitle.setText(DoingQuestions.doingPager != null && DoingQuestions.doingPager.getTitle() != null ?
                DoingQuestions.doingPager.getTitle() : "");
        hys.setText("示例学堂温馨提示：您的错题已达上限300题，请到“我的”的错题本及时清理。");
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        AnswerCardAdapterBean item = mDatas.get(position);
                        // index of the tapped sub-question inside its parent, 0 if not found
                        int position1 = 0;
                        // position1 stays 0 for a top-level question with no sub-questions, and
                        // also when the id isn't found. Example: a parent at index 3 with
                        // sub-question ids 11, 12, 13; tapping the cell for 12 sets position1 to 1
                        // and opens startDo(..., 3, 1, ...).
                        if (DoingQuestions.questions.get(item.getPositionInQuestion()).getQuestionList() != null &&
                                DoingQuestions.questions.get(item.getPositionInQuestion()).getQuestionList().size() > 0)
                            for (int i1 = 0; i1 < DoingQuestions.questions.get(item.getPositionInQuestion()).getQuestionList().size(); i1++) {
                                QuestionSimple s = DoingQuestions.questions.get(item.getPositionInQuestion()).getQuestionList().get(i1);
                                if (item.getQuestionSimple().getId() == s.getId()) {
                                    position1 = i1;
                                    break;
                                }
                            }

                        DoingQuestions.startDo(PagerReportAnswerCardActivity.this, item.getPositionInQuestion(),
                                position1, DoingQuestions.TYPE_CHECKAS, false);


                        break;
                }
            }
        });
        // Must run after mAdapter is created, since setDatas calls notifyDataSetChanged on it.
        setDatas();

        getWorngSum();


    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Numbering runs across parents. Example: questions [A with 2 sub-questions, B with none] give
     * cells 1 and 2 for A's sub-questions, both with positionInQuestion 0, and cell 3 for B with
     * positionInQuestion 1. Each call appends without clearing mDatas.
     */
    private void setDatas() {
        int questionNum = 1;
        for (int i = 0; i < DoingQuestions.questions.size(); i++) {
            QuestionSimple q = DoingQuestions.questions.get(i);
            if (q.getQuestionList() != null && q.getQuestionList().size() > 0) {
                for (QuestionSimple s : q.getQuestionList()) {
                    AnswerCardAdapterBean answerCardAdapterBean = new AnswerCardAdapterBean();
                    answerCardAdapterBean.setShowQuestionNum(questionNum);
                    answerCardAdapterBean.setQuestionSimple(s);
                    // Only sub-question cells record a parent id; top-level cells leave it unset.
                    answerCardAdapterBean.setParentId(q.getId());
                    // Answers are looked up by the sub-question's own id, not the parent's.
                    answerCardAdapterBean.setAnswer(DoingQuestions.answerCard.get(s.getId()));
                    answerCardAdapterBean.setPositionInQuestion(i);
                    mDatas.add(answerCardAdapterBean);
                    questionNum++;
                }
            } else {
                AnswerCardAdapterBean answerCardAdapterBean = new AnswerCardAdapterBean();
                answerCardAdapterBean.setShowQuestionNum(questionNum);
                answerCardAdapterBean.setAnswer(DoingQuestions.answerCard.get(q.getId()));
                answerCardAdapterBean.setQuestionSimple(q);
                answerCardAdapterBean.setPositionInQuestion(i);
                mDatas.add(answerCardAdapterBean);
                questionNum++;
            }
        }

        mAdapter.notifyDataSetChanged();

    }

    /**
     * The notice appears only when the returned data equals the string "300" exactly. Any other
     * value, including a larger count, leaves hys as it was.
     */
    void getWorngSum() {
        NetWorkRequest.getWrongSum(this, new JsonCallback<BaseResult<String>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (response.body().getData().equals("300")) {
                    hys.setVisibility(View.VISIBLE);
                    hys.setText("示例学堂温馨提示：您的错题已达上限300题，请到“我的”的错题本及时清理。");

                }
            }
        });
    }
}
