/*
 * Shows the result report for a submitted question set and links to review screens and suggested
 * follow-up content. initView reads the set, report, module and type ids from the launching Intent
 * and starts two requests: one for the report, which fills the score, accuracy, subtitle and
 * per-category list, and one for suggestions, which fills a horizontal tab row and a list below
 * it. The three review buttons reuse the questions held in DoingQuestions only when its pager
 * matches all four ids. Otherwise checkAnswer downloads the questions, re-initialises
 * DoingQuestions, and then opens the answer card, the first wrong question or all answers. When
 * the shared pager is flagged for manual grading, the report callback greys out and disables those
 * buttons.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.course.CurriculumDetailsActivity_;
import com.selteza.biglion.activity.course.LionShareDetailActivity;
import com.selteza.biglion.activity.question.adapter.CardQuestionAdapter;
import com.selteza.biglion.activity.question.adapter.SugestCourcesAdapter;
import com.selteza.biglion.adapter.AnswerReportAdapter;
import com.selteza.biglion.adapter.SugestTitleAdapter;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.AnswerReport;
import com.selteza.biglion.bean.questionbean.CardSugestDataBean;
import com.selteza.biglion.bean.questionbean.CasfilBean;
import com.selteza.biglion.bean.questionbean.QuestionLoadBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.bean.questionbean.SugestBean;
import com.selteza.biglion.dialog.ShareDialog;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.ActivityTaskManager;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomLinearLayoutManager;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题报告
 */
public class AnswerReportActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    ImageView tvRight;

    @BindView(R.id.tv_title)
    CustomTextView tvTitle;

    @BindView(R.id.recycler_view_result)
    RecyclerView recyclerViewResult;

    @BindView(R.id.answer_card)
    CustomTextView answerCard;

    @BindView(R.id.wrong_answers)
    CustomTextView wrongAnswers;

    @BindView(R.id.all_answers)
    CustomTextView allAnswers;

    @BindView(R.id.score_sum)
    CustomTextView scoreSum;

    @BindView(R.id.accuracy_rate)
    CustomTextView accuracyRate;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.subtitle)
    CustomTextView subtitle;

    @BindView(R.id.recycler_view_title)
    RecyclerView recyclerViewTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.lay_title)
    LinearLayout layTitle;

    @BindView(R.id.manual_layout)
    CustomTextView manualLayout;
    @BindView(R.id.nomar_scro_layout)
    FrameLayout nomarScroLayout;
    @BindView(R.id.sugest_layout)
    LinearLayout sugestLayout;

    /**
     * Only the adapter that matches the selected tab's position string is created and attached to
     * recyclerView; the other stays as it was.
     */
    private AnswerReportAdapter mResultAdapter;
    private SugestTitleAdapter mTitleAdapter;
    private SugestCourcesAdapter mCourseAdapter;
    private CardQuestionAdapter mQuestionAdapters;

    /**
     * Backs mResultAdapter; the report callback refills this same list in place so the adapter
     * never needs a new list.
     */
    private List<CasfilBean> mResultDatas = new ArrayList<>();
    private List<CurriculumTitleBean> mDatas = new ArrayList<>();

    /**
     * Set from the device clock in initView, so it records when this screen opened rather than a
     * time sent by the server.
     */
    long submitTime;   //交卷的时间
    /**
     * Each of these four ids falls back to -1 when the Intent lacks the extra; together they must
     * match DoingQuestions.doingPager before cached questions are reused.
     */
    int reportId;  // 报告id
    int setId;  // 试卷id -> 题目详情id
    int modelId; //答题模块id
    int functionTypeId;//答题类型id
    boolean isLoadResult = false;
    boolean isManual=false;

    public List<QuestionSimple> wrongQuestions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status-bar icons are requested before the shared question state is cleared through
        // DoingQuestions.clearQuestionInfo.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
        DoingQuestions.clearQuestionInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_report2;
    }

    @Override
    protected void initView() {
        // The ids are read before any request starts, because getSugest, getAnswerReport and
        // checkAnswer send them unchanged.
        modelId = getIntent().getIntExtra("modelId", -1);
        functionTypeId = getIntent().getIntExtra("functionTypeId", -1);
        setId = getIntent().getIntExtra("setId", -1);
        reportId = getIntent().getIntExtra("id", -1);
        submitTime = System.currentTimeMillis();
        tvTitle.setText(getString(R.string.activity_answer_report));

        //答题结果
        recyclerViewResult.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter flag is true only when a shared pager exists and its isManual is exactly
        // "0"; a null pager, a null flag or any other value gives false.
        mResultAdapter = new AnswerReportAdapter(mResultDatas, DoingQuestions.doingPager!=null&&DoingQuestions.doingPager.getIsManual()!=null&&DoingQuestions.doingPager.getIsManual().equals("0"));
        recyclerViewResult.setAdapter(mResultAdapter);
        // Both requests run at the same time and may finish in either order; checkAnswer refuses
        // to run until the report callback has stored answerReport.
        getSugest();

        getAnswerReport();
    }

    /**
     * Stays null until getAnswerReport returns data; checkAnswer uses it as its readiness check.
     */
    AnswerReport answerReport;

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.all_answers, R.id.answer_card, R.id.iv_back, R.id.tv_right, R.id.wrong_answers})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:  //分享
                ShareDialog shareDialog = new ShareDialog(mContext);
                // The shared link carries only reportId as its query value, with a fixed title
                // string.
                shareDialog.showShareDialog(Api.SHARE_URL + "/dsj/answerReport.html?id=" + reportId, "答题报告");
                break;
            case R.id.all_answers:   //全部答案
                // Cached questions are reused only if the pager id equals setId, its setRecId
                // equals reportId, the module and type ids match, and at least one question is
                // held; otherwise checkAnswer(3) downloads them first.
                if (DoingQuestions.doingPager != null && DoingQuestions.doingPager.getId() == setId && DoingQuestions.doingPager.getSetRecId() == reportId && DoingQuestions.doingPager.getModelId() == modelId && DoingQuestions.doingPager.getFunctionTypeId() == functionTypeId && DoingQuestions.questions.size() > 0) {
                    DoingQuestions.startDo(AnswerReportActivity.this, 0, DoingQuestions.TYPE_CHECKAS);
                } else {
                    checkAnswer(3);
                }

                break;
            case R.id.answer_card :   //答题卡
                // Same cache check as above; on a miss, checkAnswer(1) loads the questions and
                // then opens the answer card.
                if (DoingQuestions.doingPager != null && DoingQuestions.doingPager.getId() == setId && DoingQuestions.doingPager.getSetRecId() == reportId && DoingQuestions.doingPager.getModelId() == modelId && DoingQuestions.doingPager.getFunctionTypeId() == functionTypeId && DoingQuestions.questions.size() > 0) {
                    startActivity(new Intent(mContext, PagerReportAnswerCardActivity.class));
                } else {
                    checkAnswer(1);
                }
                break;
            case R.id.wrong_answers :  //只看错题
                if (DoingQuestions.doingPager != null && DoingQuestions.doingPager.getId() == setId && DoingQuestions.doingPager.getSetRecId() == reportId && DoingQuestions.doingPager.getModelId() == modelId && DoingQuestions.doingPager.getFunctionTypeId() == functionTypeId && DoingQuestions.questions.size() > 0) {
                    // getFirstWrong returns {0, 0} when nothing is wrong, so review then opens on
                    // the first question.
                    int[] position = getFirstWrong();
                    DoingQuestions.startDo(AnswerReportActivity.this, position[0], position[1], DoingQuestions.TYPE_CHECKAS, true);
                } else {
                    checkAnswer(2);
                }
                break;
        }
    }

    /**
     * 获取答题报告
     */
    private void getAnswerReport() {
        NetWorkRequest.getAnswerReport(AnswerReportActivity.this, reportId, modelId, functionTypeId,setId, new JsonCallback<BaseResult<AnswerReport>>(this) {
            @Override
            public void onSuccess(Response<BaseResult<AnswerReport>> response) {
                // A null data payload shows a toast and leaves answerReport null, so the review
                // buttons keep asking the user to wait.
                answerReport = response.body().getData();
                if (answerReport == null) {
                    XToast.toast(mContext, "暂时没有获取到答题结果");
                    return;
                }
                // The manual-grading case is decided from the shared pager's isManual being "1",
                // not from the report; the score area is hidden and the three review buttons are
                // greyed out.
                if(DoingQuestions.doingPager!=null&&DoingQuestions.doingPager.getIsManual()!=null&&DoingQuestions.doingPager.getIsManual().equals("1")){
                    manualLayout.setVisibility(View.VISIBLE);
                    nomarScroLayout.setVisibility(View.GONE);
                    accuracyRate.setText("人工评\n分中");
                    answerCard.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_corner_unclickable));
                    wrongAnswers.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_corner_unclickable));
                    allAnswers.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_corner_unclickable));
                    answerCard.setTextColor(ContextCompat.getColor(mContext, R.color.all_text8_color));
                    wrongAnswers.setTextColor(ContextCompat.getColor(mContext, R.color.all_text8_color));
                    allAnswers.setTextColor(ContextCompat.getColor(mContext, R.color.all_text8_color));
                    // Disabling the views keeps their clicks from reaching onViewClicked while
                    // grading is pending.
                    answerCard.setEnabled(false);
                    wrongAnswers.setEnabled(false);
                    allAnswers.setEnabled(false);

                }else {
                    manualLayout.setVisibility(View.GONE);
                    nomarScroLayout.setVisibility(View.VISIBLE);
                    // Concatenating with an empty string turns the score into text; the accuracy
                    // line appends a percent sign and a label.
                    scoreSum.setText(answerReport.getScore() + "");
                    accuracyRate.setText(answerReport.getAccuracy() + "%\n正确率");
                }


                // The hand-in line is added only when submitTime is non-zero, and the duration
                // uses the minutes:seconds pattern.
                subtitle.setText("练习类型：" + answerReport.getTitle() + "\n考试时间：" + XDateUtils.format(answerReport.getDuration(), "mm:ss") + (submitTime != 0 ? "\n交卷时间：" + XDateUtils.format(submitTime, "yyyy.MM.dd HH:mm:ss") : ""));

                // Clearing and then adding keeps the list instance the adapter was built with;
                // getCassfierDTOList must not be null here, since addAll rejects null.
                mResultDatas.clear();
                mResultDatas.addAll(answerReport.getCassfierDTOList());
                mResultAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void finish() {
        // The entries registered under these two names are removed from ActivityTaskManager before
        // this screen finishes, both on the back arrow and on any other call to finish.
        ActivityTaskManager.getInstance().removeActivity("AnswerCardActivity");
        ActivityTaskManager.getInstance().removeActivity("SpecialQuestionCommonActivity");
        super.finish();
    }

    /**
     * 检查答案   加载结果
     */
    public void checkAnswer(int type) {
        // Nothing is requested before the report has loaded; the user gets a toast and can tap
        // again.
        if(answerReport==null){
            XToast.toast(mContext, "正在获取答题报告");
            return;
        }
        NetWorkRequest.getQuestionsByPaperId(this, reportId, setId, modelId, functionTypeId, new JsonCallback<BaseResult<QuestionLoadBean>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<QuestionLoadBean>> response) {

                QuestionLoadBean bean = response.body().getData();
                List<QuestionSimple> questionBeanList = bean.getQuestionDTOS();
                List<AnswerCardBean> answerCardBeans = bean.getAnswerCardDTOS();
                // The fresh Pager carries only the set, module and type ids; the record id
                // returned by the server goes into DoingQuestions.setRecId instead.
                Pager pager = new Pager();
                pager.setId(setId);
                pager.setModelId(modelId);
                pager.setFunctionTypeId(functionTypeId);

                DoingQuestions.setRecId = bean.getSetRecId();
                // init must run before navigation, because getFirstWrong and the opened screens
                // read the questions and answer card from DoingQuestions.
                DoingQuestions.init(pager, questionBeanList, answerCardBeans);

                // type selects the target: 1 opens the answer card, 2 opens the first wrong
                // question, 3 opens all answers from the start; any other value only reloads the
                // state.
                if (type == 1) {
                    startActivity(new Intent(mContext, PagerReportAnswerCardActivity.class));
                } else if (type == 2) {

                    int[] position = getFirstWrong();
                    DoingQuestions.startDo(AnswerReportActivity.this, position[0], position[1], DoingQuestions.TYPE_CHECKAS, true);
                } else if (type == 3) {   //全部答案
                    DoingQuestions.startDo(AnswerReportActivity.this, 0, DoingQuestions.TYPE_CHECKAS);
                }

            }
        });
    }

    /**
     * 获取到第一道错题的位置
     */
    private int[] getFirstWrong() {
        // Returns {question index, sub-question index}. A question without sub-questions counts as
        // wrong when its card is missing, its isCorrect is null, or it is "0"; a question with
        // sub-questions is checked child by child. Example: [A correct, B with children [b0
        // correct, b1 "0"]] gives {1, 1}. Any other isCorrect value, such as "2", is passed over.
        int[] position = new int[2];
        position[0] = 0;
        position[1] = 0;

        QuestionSimple question;
        AnswerCardBean card;
        for (int i = 0; i < DoingQuestions.questions.size(); i++) {
            question = DoingQuestions.questions.get(i);
            if (i < DoingQuestions.questions.size()) {

                if (question.getQuestionList() == null || question.getQuestionList().size() == 0) {
                    // Answer cards are looked up by question id in DoingQuestions.answerCard.
                    card = DoingQuestions.answerCard.get(question.getId());
                    if (card == null || card.getIsCorrect() == null || card.getIsCorrect().equals("0")) {
                        position[0] = i;
                        return position;
                    }
                } else {
                    for (int j = 0; j < question.getQuestionList().size(); j++) {
                        // Elements of getQuestionList are cast to QuestionSimple, so the list must
                        // hold only that type.
                        QuestionSimple questionSimple = (QuestionSimple) question.getQuestionList().get(j);
                        card = DoingQuestions.answerCard.get(questionSimple.getId());
                        if (card == null || card.getIsCorrect() == null || card.getIsCorrect().equals("0")) {
                            position[0] = i;
                            position[1] = j;
                            return position;
                        }
                    }
                }

            }
        }
        // Reached only when no question is wrong; the result is {0, 0}.
        return position;
    }

    /**
     * 获取直通车之类的东东
     */
    private void getSugest() {
        NetWorkRequest.getSugests(this, modelId, new JsonCallback<BaseResult<List<SugestBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResult<List<SugestBean>>> response) {
                // This local list hides the field of the same name, which stays untouched.
                List<SugestBean> mDatas = response.body().getData();
                if (mDatas != null && mDatas.size() > 0) {
                    sugestLayout.setVisibility(View.VISIBLE);
                    // The first tab is preselected and its content is shown at once; an empty or
                    // null result leaves sugestLayout as it was.
                    mDatas.get(0).setSelect(true);
                    setTitleAdatper(mDatas);
                    setCouseAdapter(mDatas.get(0).getLiveRecDTOList(), mDatas.get(0).getPosition());
                }
            }
        });
    }


    /**
     * Builds the horizontal tab row; a tap on a tab's lay_all child switches the selection and the
     * list below.
     */
    void setTitleAdatper(List<SugestBean> data) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTitle.setLayoutManager(linearLayoutManager);
        mTitleAdapter = new SugestTitleAdapter(data);

        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SugestBean bean = (SugestBean) mTitleAdapter.getData().get(position);
                int size = mTitleAdapter.getData().size();

                switch (view.getId()) {
                    case R.id.lay_all:

                        // Single selection is kept by clearing every tab first and then marking
                        // the tapped one; notifyDataSetChanged redraws them all.
                        for (int i = 0; i < size; i++) {
                            ((SugestBean) mTitleAdapter.getData().get(i)).setSelect(false);
                        }
                        bean.setSelect(true);
                        adapter.notifyDataSetChanged();


                        setCouseAdapter(bean.getLiveRecDTOList(), bean.getPosition());
                        break;
                }
            }
        });

        recyclerViewTitle.setAdapter(mTitleAdapter);
    }

    /**
     * The position string picks the adapter: "3" or "4" shows courses, "2" shows question sets,
     * and any other value leaves the current adapter attached. type must not be null, because
     * equals is called on it.
     */
    void setCouseAdapter(List<CardSugestDataBean> data, String type) {
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext));
        if (type.equals("3") || type.equals("4")) {
            mCourseAdapter = new SugestCourcesAdapter(AnswerReportActivity.this, data);
            mCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    CardSugestDataBean dataBean = (CardSugestDataBean) mCourseAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.lay_all:
                            // Taps do nothing here while the user is not logged in.
                            if (CommonUtil.isLogin(mContext)) {
                                // Items of type "3" open the share detail screen; all other types
                                // open the curriculum detail screen.
                                if ("3".equals(dataBean.getType())) {
                                    Intent intent = new Intent(mContext, LionShareDetailActivity.class);
                                    intent.putExtra("id", dataBean.getId());
                                    intent.putExtra("type", dataBean.getType());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, CurriculumDetailsActivity_.class);
                                    intent.putExtra("id", dataBean.getId());
                                    // The item type is mapped for the detail screen: "0" becomes
                                    // "2", "1" becomes "4", and anything else, null included,
                                    // becomes "0".
                                    intent.putExtra("type", (dataBean.getType() != null && dataBean.getType().equals("0")) ? "2" : ((dataBean.getType() != null && dataBean.getType().equals("1")) ? "4" : "0"));
                                    startActivity(intent);
                                }
                            }
                            break;
                    }
                }
            });

            recyclerView.setAdapter(mCourseAdapter);
        } else if (type.equals("2")) {
            mQuestionAdapters = new CardQuestionAdapter(data, mContext);
            // Each question-set item opens SprintPaperActivity with its own module and type ids
            // and a fixed type of "1".
            mQuestionAdapters.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                CardSugestDataBean dataBean = (CardSugestDataBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, SprintPaperActivity.class);
                intent.putExtra("modelId", dataBean.getModelId());
                intent.putExtra("functionTypeId", dataBean.getFunctionTypeId());
                intent.putExtra("type", "1");
                startActivity(intent);
            });
            recyclerView.setAdapter(mQuestionAdapters);
        }
    }

    public void getWrongQuestions() {

        QuestionSimple question;
        List<QuestionSimple> questions = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            question = questions.get(i);
            if (question.getQuestionList() == null || question.getQuestionList().size() == 0) {
                checkIsWrightAnswer(question);
            }
        }
    }

    /**
     * Returns false when no card is stored under the question's id or when isEquals1 rejects its
     * isCorrect value.
     */
    boolean checkIsWrightAnswer(QuestionSimple question) {
        //答题卡中 isCorrect 为 1 则认为答对
        AnswerCardBean card = DoingQuestions.answerCard.get(question.getId());
        if (card != null && CommonUtil.isEquals1(card.getIsCorrect())) {
            return true;
        }
        return false;
    }

}
