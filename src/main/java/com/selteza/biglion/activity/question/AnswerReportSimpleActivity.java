/*
 * Shows the result report for one submitted question set and lets the user go on to review it.
 * initView reads the report and set ids from the intent, sets up the result list and calls
 * getAnswerReport, whose callback fills the score, accuracy, ranking, timing text and result rows.
 * The answer-card, wrong-answer and all-answer buttons reuse the question set held in the shared
 * DoingQuestions state when its ids match this report. Otherwise checkAnswer loads the questions,
 * stores them in DoingQuestions and then does the same navigation. getFirstWrong reads that shared
 * state to find where a review of wrong answers starts.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.AnswerReportAdapter;
import com.selteza.biglion.adapter.QuestionAdapter;
import com.selteza.biglion.adapter.TrainAdapter;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.AnswerReport;
import com.selteza.biglion.bean.questionbean.CasfilBean;
import com.selteza.biglion.bean.questionbean.QuestionLoadBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.dialog.ShareDialog;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

public  class AnswerReportSimpleActivity extends BaseActivity {

    @BindView(R.id.score_sum)
    CustomTextView scoreSum;
    @BindView(R.id.accuracy_rate)
    CustomTextView accuracyRate;
    @BindView(R.id.subtitle)
    CustomTextView subtitle;
    @BindView(R.id.recycler_view_result)
    RecyclerView recyclerViewResult;
    @BindView(R.id.answer_card)
    CustomTextView answerCard;
    @BindView(R.id.wrong_answers)
    CustomTextView wrongAnswers;
    @BindView(R.id.all_answers)
    CustomTextView allAnswers;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.nomar_scro_layout)
    FrameLayout nomarScroLayout;
    @BindView(R.id.manual_layout)
    CustomTextView manualLayout;
    @BindView(R.id.sugest_layout)
    LinearLayout sugestLayout;
    @BindView(R.id.sourt)
    CustomTextView sourt;
    @BindView(R.id.lay_control)
    LinearLayout layControl;

    /**
     * The adapter holds this same list, so the report callback refills it in place and notifies
     * the adapter rather than replacing the list.
     */
    private AnswerReportAdapter mResultAdapter;
    private List<CasfilBean> mResultDatas = new ArrayList<>();
    private List<CurriculumTitleBean> mDatas = new ArrayList<>();
    private TrainAdapter mAdapter;
    private QuestionAdapter mAdapters;

    /**
     * These values come from intent extras in initView. The four ids (modelId, functionTypeId,
     * setId, reportId) are sent with both network requests and compared with
     * DoingQuestions.doingPager before loaded questions are reused.
     */
    long submitTime;
    int modelId;
    int functionTypeId;
    int setId;
    int reportId;

    boolean isLoadResult = false;
    /**
     * Set from the intent; together with the report's isFinal flag it decides whether the score or
     * the manual-grading notice is shown.
     */
    boolean isManual = false;

    /**
     * Set from the "isMok" extra; when it is true, initView hides layControl.
     */
    boolean isMok = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_report2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
        DoingQuestions.clearQuestionInfo();
    }

    @Override
    protected void initView() {
        // The suggestion block is hidden on every load of this screen.
        sugestLayout.setVisibility(View.GONE);
        isMok = getIntent().getBooleanExtra("isMok",false);
        if(isMok){
            layControl.setVisibility(View.GONE);
        }
        // Missing extras fall back to -1 for the ids and 0 for the submit time, and these defaults
        // are sent unchanged with the report request below.
        submitTime = getIntent().getLongExtra("sT", 0);
        modelId = getIntent().getIntExtra("modelId", -1);
        functionTypeId = getIntent().getIntExtra("functionTypeId", -1);
        setId = getIntent().getIntExtra("setId", -1);
        isManual = getIntent().getBooleanExtra("isManual", false);// 人工批卷
        reportId = getIntent().getIntExtra("id", -1);
        Log.e("isManual",isManual+"");
        tvTitle.setText(getString(R.string.activity_answer_report));
        recyclerViewResult.setLayoutManager(new LinearLayoutManager(mContext));
        mResultAdapter = new AnswerReportAdapter(mResultDatas, true);
        recyclerViewResult.setAdapter(mResultAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TrainAdapter(mDatas);
        mAdapters = new QuestionAdapter((List) mDatas,this);
        recyclerView.setAdapter(mAdapter);
        // The report loads asynchronously, so the views filled in its callback keep their layout
        // defaults until the response arrives.
        getAnswerReport();
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter.notifyDataSetChanged();
    }
    /**
     * One handler serves all five clickable views, dispatching on the view id. For the three
     * review buttons, if DoingQuestions.doingPager matches this screen's setId, reportId (as its
     * set record id), modelId and functionTypeId, the questions already loaded are used directly.
     * Otherwise checkAnswer is called with 1 for the answer card, 2 for wrong answers or 3 for all
     * answers, and it repeats the same navigation after loading.
     */
    @OnClick({R.id.answer_card, R.id.all_answers, R.id.wrong_answers, R.id.iv_back,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.answer_card:
                if(DoingQuestions.doingPager != null
                        && DoingQuestions.doingPager.getId()== setId
                        && DoingQuestions.doingPager.getSetRecId() == reportId
                        && DoingQuestions.doingPager.getModelId() == modelId
                        && DoingQuestions.doingPager.getFunctionTypeId() == functionTypeId){

                    Intent intent = new Intent(mContext, PagerReportAnswerCardActivity.class);
                    startActivity(intent);
                }else{
                    checkAnswer(1);
                }
                break;
            case R.id.wrong_answers:
                if(DoingQuestions.doingPager != null
                        && DoingQuestions.doingPager.getId()== setId
                        && DoingQuestions.doingPager.getSetRecId() == reportId
                        && DoingQuestions.doingPager.getModelId() == modelId
                        && DoingQuestions.doingPager.getFunctionTypeId() == functionTypeId){
                    // Opens the review at the first question, and sub-question, that is not marked
                    // correct, as located by getFirstWrong.
                    int[] firstLocation = getFirstWrong();
                    DoingQuestions.startDo(this, firstLocation[0], firstLocation[1],DoingQuestions.TYPE_CHECKAS, true);
                }else{
                    checkAnswer(2);
                }
                break;
            case R.id.all_answers:
                if(DoingQuestions.doingPager != null
                        && DoingQuestions.doingPager.getId()== setId
                        && DoingQuestions.doingPager.getSetRecId() == reportId
                        && DoingQuestions.doingPager.getModelId() == modelId
                        && DoingQuestions.doingPager.getFunctionTypeId() == functionTypeId){
                    // Starts the review at index 0.
                    DoingQuestions.startDo(this, 0,DoingQuestions.TYPE_CHECKAS);
                }else{
                    checkAnswer(3);
                }
                break;
            case R.id.tv_right:
               // Shares the web page for this report, addressed by reportId under the share base
               // address from Api.
               new ShareDialog(mContext).showShareDialog(Api.SHARE_URL+"/dsj/answerReport.html?id="+reportId,"答题报告");
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the report for the ids read in initView and fills the screen; a null data payload
     * shows a toast and closes the screen.
     */
    private void getAnswerReport() {
        NetWorkRequest.getAnswerReport(this, reportId, modelId, functionTypeId, setId, new JsonCallback<BaseResult<AnswerReport>>(this) {
            @Override
            public void onSuccess(Response<BaseResult<AnswerReport>> response) {
                AnswerReport answerReport = response.body().getData();
                if (answerReport == null){
                    XToast.toast(mContext, "暂时没有获取到答题结果");
                    finish();
                    return;
                }
                // The ranking is shown only when both rank and total are non-zero; for example,
                // rank 3 of 120 gives "排名：3/120". Otherwise the text is cleared.
                if (answerReport.getRanking() != 0&&answerReport.getTotalPerson() != 0) {
                    sourt.setText("排名：" + answerReport.getRanking() + "/" + answerReport.getTotalPerson());
                } else {
                    sourt.setText("");
                }
                // A manually graded paper whose isFinal is present and not "1" is still being
                // marked. The score panel is swapped for the manual notice, per-row accuracy is
                // hidden, and the three review buttons are greyed and disabled so they no longer
                // reach onViewClicked. A null isFinal falls through to the normal branch, which
                // shows the score.
                if (isManual && answerReport.getIsFinal() != null && !answerReport.getIsFinal().equals("1")) {
                    manualLayout.setVisibility(View.VISIBLE);
                    nomarScroLayout.setVisibility(View.GONE);
                    accuracyRate.setText("人工评\n分中");
                    mResultAdapter.setShowAccuracy(false);
                    answerCard.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_corner_unclickable));
                    wrongAnswers.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_corner_unclickable));
                    allAnswers.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_corner_unclickable));
                    answerCard.setTextColor(ContextCompat.getColor(mContext, R.color.all_text8_color));
                    wrongAnswers.setTextColor(ContextCompat.getColor(mContext, R.color.all_text8_color));
                    allAnswers.setTextColor(ContextCompat.getColor(mContext, R.color.all_text8_color));
                    answerCard.setEnabled(false);
                    wrongAnswers.setEnabled(false);
                    allAnswers.setEnabled(false);
                } else {
                    manualLayout.setVisibility(View.GONE);
                    nomarScroLayout.setVisibility(View.VISIBLE);
                    scoreSum.setText(answerReport.getScore() + "");
                    accuracyRate.setText(answerReport.getAccuracy() + "%\n正确率");
                }
                // The duration is formatted as minutes and seconds, and the submission-time line
                // is appended only when the server sent one.
                subtitle.setText("练习类型：" + answerReport.getTitle() + "\n考试时间：" + XDateUtils.format(Long.valueOf(answerReport.getDuration()), "mm:ss")
                        + (answerReport.getSubmissionTimeStr() == null ? "" : "\n交卷时间：" + answerReport.getSubmissionTimeStr()));
                // Clearing before adding makes a repeated load replace the rows instead of
                // appending to them.
                mResultDatas.clear();
                mResultDatas.addAll(answerReport.getCassfierDTOList());
                mResultAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Loads the questions and answer cards for this report, installs them as the current set in
     * DoingQuestions, then navigates by type. Type 1 opens the answer card, 2 jumps to the first
     * wrong answer and 3 starts from index 0; any other value only loads the set. The Pager built
     * here carries setId, modelId and functionTypeId, while the set record id from the response
     * goes separately into DoingQuestions.setRecId.
     */
    public void checkAnswer(int type) {
        NetWorkRequest.getQuestionsByPaperId(this, reportId, setId, modelId, functionTypeId, new JsonCallback<BaseResult<QuestionLoadBean>>(this, true) {

            @Override
            public void onSuccess(Response<BaseResult<QuestionLoadBean>> response) {
                List<QuestionSimple> questions = response.body().getData().getQuestionDTOS();
                List<AnswerCardBean> cards = response.body().getData().getAnswerCardDTOS();
                Pager pager = new Pager();
                pager.setId(setId);
                pager.setModelId(modelId);
                pager.setFunctionTypeId(functionTypeId);

                DoingQuestions.setRecId = response.body().getData().getSetRecId();
                // This runs before the type dispatch, so the navigation below starts from the
                // DoingQuestions state set here.
                DoingQuestions.init(pager, questions, cards, false, 0L, response.body().getData().getDuration());
                if (type == 1) {
                    Intent intent = new Intent(mContext, PagerReportAnswerCardActivity.class);
                    startActivity(intent);
                } else if (type == 2) {
                    int[] firstLocation = getFirstWrong();
                    DoingQuestions.startDo(AnswerReportSimpleActivity.this, firstLocation[0], firstLocation[1],DoingQuestions.TYPE_CHECKAS, true);
                } else if (type == 3) {
                    DoingQuestions.startDo(AnswerReportSimpleActivity.this, 0,DoingQuestions.TYPE_CHECKAS);
                }

            }
        });
    }

    /**
     * Returns {question index, sub-question index} for the first question not marked correct in
     * DoingQuestions. A question with a non-empty child list is checked child by child; otherwise
     * the question itself is checked and the second index stays 0. A card counts as wrong when it
     * is missing, its isCorrect is null, or isCorrect is "0". Example: question 0 correct and
     * question 1 with children marked correct then "0" gives {1, 1}. When every question is
     * correct the result is {0, 0}.
     */
    private int[] getFirstWrong() {
        int[] firstLocation = {0, 0};
        for (int i = 0; i < DoingQuestions.questions.size(); i++) {
            if (i < DoingQuestions.questions.size()) {
                QuestionSimple question = DoingQuestions.questions.get(i);
                if (question.getQuestionList() != null && question.getQuestionList().size() != 0) {
                    for (int j = 0; j < question.getQuestionList().size(); j++) {
                        QuestionSimple son = (QuestionSimple) question.getQuestionList().get(j);
                        // Children are looked up by their own id, so a parent that has children
                        // never has its own card checked.
                        AnswerCardBean answerCard = DoingQuestions.answerCard.get(son.getId());
                        if (answerCard == null || answerCard.getIsCorrect() == null || answerCard.getIsCorrect().equals("0")) {
                            firstLocation[0] = i;
                            firstLocation[1] = j;
                            return firstLocation;
                        }
                    }
                } else {
                    AnswerCardBean answerCard = DoingQuestions.answerCard.get(question.getId());
                    if (answerCard == null || answerCard.getIsCorrect() == null || answerCard.getIsCorrect().equals("0")) {
                        firstLocation[0] = i;
                        return firstLocation;
                    }
                }
            }

        }
        return firstLocation;
    }


}
