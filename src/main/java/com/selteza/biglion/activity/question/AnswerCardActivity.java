/*
 * Shows the answer card for the paper in progress as a six-column grid with one cell per
 * answerable question, built from the shared DoingQuestions state, and lets the user jump back to
 * a question or submit the paper. initView reads the intent extras, fills the grid through
 * setDatas, and uploads at once when isUploadingStrict is set. Tapping a cell or pressing back
 * finishes with result code 1 and the question index to show. A successful upload finishes with
 * result code 2 and the id returned by the server.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.AnswerCardAdapter;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.questionbean.AnswerCardAdapterBean;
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
 * 答题卡
 */
public class AnswerCardActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pageTitle)
    CustomTextView pageTitle;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Built over mDatas, the same list setDatas appends to, so the grid shows new cells only after
     * notifyDataSetChanged.
     */
    private AnswerCardAdapter mAdapter;

    /**
     * Set by uploadAnserCard before the request and cleared in onFinish, so a second upload call
     * is ignored while one is running.
     */
    boolean isUploading = false;
    /**
     * When true, the upload sends the time since DoingQuestions.matchs started and its test id;
     * otherwise it uses the paper's duration and test id 0.
     */
    boolean isTest = false;

    private List<AnswerCardAdapterBean> mDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    boolean isSubmit = false;
    boolean isUploadingStrict = false;

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_answer_card));

        // When the caller passes true, the card uploads as soon as it opens, without the confirm
        // dialog.
        isUploadingStrict = getIntent().getBooleanExtra("isUploadingStrict", false);

        // Question index the caller was showing; it is handed back unchanged when the hardware
        // back key closes the card.
        postionNow = getIntent().getIntExtra("index", 0);
        isTest = getIntent().getBooleanExtra("isTest", false);

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        mAdapter = new AnswerCardAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        pageTitle.setText(DoingQuestions.doingPager != null && DoingQuestions.doingPager.getTitle() != null ? DoingQuestions.doingPager.getTitle() : "");
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the caller back to the tapped question: "index" is the top-level position,
                // and "cIndex" is the child's position inside its parent's list when the question
                // has children.
                if (view.getId() == R.id.lay_all) {
                    AnswerCardAdapterBean bean = mDatas.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("index", bean.getPositionInQuestion());
                    if (DoingQuestions.questions.get(bean.getPositionInQuestion()).getQuestionList() != null && DoingQuestions.questions.get(bean.getPositionInQuestion()).getQuestionList().size() > 0) {
                        // Stays 0 if no child id matches, so the first child is opened.
                        int childIndex = 0;
                        for (int k = 0; k < DoingQuestions.questions.get(bean.getPositionInQuestion()).getQuestionList().size(); k++) {
                            QuestionSimple questionSimple = DoingQuestions.questions.get(bean.getPositionInQuestion()).getQuestionList().get(k);
                            if (bean.getQuestionSimple().getId() == questionSimple.getId()) {
                                childIndex = k;
                                break;
                            }
                        }

                        intent.putExtra("cIndex", childIndex);
                    }
                    intent.putExtra("type", DoingQuestions.TYPE_DOPAPER);
                    setResult(1, intent);
                    finish();
                }
            }
        });
        // The grid must be filled before any strict upload, since the card data and the upload
        // both read the same DoingQuestions state.
        setDatas();
        if (isUploadingStrict) {
            uploadAnserCard();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                cancer();
                break;
            case R.id.tv_submit:
                // Submitting needs a logged-in user; CommonUtil.isLogin decides, and nothing
                // happens when it returns false.
                if (!CommonUtil.isLogin(this)) {
                    return;
                }
                // A cell counts as unanswered when its answer is null, meaning answerCard had no
                // entry for that question id.
                int undone = 0;
                for (AnswerCardAdapterBean bean : mDatas) {
                    if (bean.getAnswer() == null) {
                        undone++;
                    }
                }
                // With 3 unanswered cells the prompt says three questions are not done and asks to
                // confirm; with none it only asks whether to submit.
                String content = undone > 0 ? "你还有" + undone + "道题未做完，确定交卷吗？" : "是否交卷";
                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "示例学堂温馨提示", content);
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadAnserCard();
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Flattens DoingQuestions.questions into grid cells with one running number. A question
     * without children gives one cell; a question with children gives one cell per child, each
     * keeping the parent's position and id. For questions [A, B(b1, b2), C] the cells are 1:A pos
     * 0, 2:b1 pos 1, 3:b2 pos 1, 4:C pos 2.
     */
    private void setDatas() {
        int index = 1;
        for (int i = 0; i < DoingQuestions.questions.size(); i++) {
            QuestionSimple question = DoingQuestions.questions.get(i);
            if (question.getQuestionList() == null || question.getQuestionList().size() <= 0) {
                AnswerCardAdapterBean bean = new AnswerCardAdapterBean();
                bean.setShowQuestionNum(index);
                // The answer comes from answerCard keyed by question id; a missing key leaves it
                // null.
                bean.setAnswer(DoingQuestions.answerCard.get(question.getId()));
                bean.setQuestionSimple(question);
                bean.setPositionInQuestion(i);
                mDatas.add(bean);
                index += 1;
            } else {
                for (QuestionSimple childQuestion : question.getQuestionList()) {
                    AnswerCardAdapterBean bean = new AnswerCardAdapterBean();
                    bean.setShowQuestionNum(index);
                    bean.setQuestionSimple(childQuestion);
                    // The parent question does not get a cell of its own.
                    bean.setParentId(question.getId());
                    bean.setAnswer(DoingQuestions.answerCard.get(childQuestion.getId()));
                    bean.setPositionInQuestion(i);
                    mDatas.add(bean);
                    index += 1;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    int postionNow = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns to the question the caller was showing rather than one picked on the card.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("index", postionNow);
            intent.putExtra("type", DoingQuestions.TYPE_DOPAPER);
            setResult(1, intent);
            finish();
        }
        return false;
    }

    /**
     * Works out the elapsed time and posts the whole answer card with the paper's ids and total
     * score. For a paper with a duration, the duration is read as minutes and capped against time
     * since DoingQuestions.starttime. Example: a duration of 90 gives 5,400,000 ms; after
     * 3,000,000 ms of work that smaller value is sent, and past the limit the full 5,400,000 is
     * sent.
     */
    private void uploadAnserCard() {
        if (isUploading) return;
        isUploading = true;
        long time;
        if (isTest) {
            time = System.currentTimeMillis() - DoingQuestions.matchs.getStartDateLog();
        } else {

            time = DoingQuestions.doingPager.getDuration() != null
                    ? Integer.valueOf(DoingQuestions.doingPager.getDuration()).intValue() * 1000 * 60 : 0;
            if (DoingQuestions.doingPager.getDuration() != null && time > 0) {
                long startTime = System.currentTimeMillis() - DoingQuestions.starttime;
                if (startTime <= time) {
                    time = startTime;
                }
            } else {
                // With no duration, or a duration of zero or less, the total comes from
                // DoingQuestions.getAllTime.
                time = DoingQuestions.getAllTime();
            }
        }
        NetWorkRequest.uploadAnswerCard(this, DoingQuestions.doingPager.getId(), DoingQuestions.doingPager.getFunctionTypeId(), DoingQuestions.doingPager.getModelId(),
                true, DoingQuestions.getAllScore(), time
                , isTest ? DoingQuestions.matchs.getTestId() : 0, DoingQuestions.setRecId, DoingQuestions.getAnswerCardUPloadData(true),
                new JsonCallback<BaseResult<Integer>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResult<Integer>> response) {
                        // The card closes only when the server returns an id; otherwise it stays
                        // open and can be submitted again.
                        if (response.body().getData() != null) {
                            XToast.toast(mContext, "答案已提交");
                            Intent intent = new Intent();
                            intent.putExtra("id", response.body().getData());
                            setResult(2, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Cleared here, after either success or failure, so the submit button
                        // works again.
                        isUploading = false;
                        super.onFinish();
                    }
                });
    }

    /**
     * Back arrow handler: it always finishes, and sets RESULT_OK first only when isSubmit is true.
     */
    private void cancer() {
        if (!isSubmit) {
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }
}
