/*
 * Shows one daily practice question and lets the user answer it once, then reveals the correct
 * answer and the explanation. On setup, chooseAdapter picks a renderer by the question's type
 * text: single choice, multiple choice, true/false, or a fill-in list that is also used for short
 * answers. Each renderer fills the shared RecyclerView, and its click or edit callbacks encode the
 * user's choice as JSON in myAnswerIndex. Pressing submit flags the question as submitted, reports
 * it to the server, re-marks the options as right or wrong, and saves the question id and the
 * answer JSON in preferences so a reopened screen shows the stored answer. The toolbar also
 * toggles a drawing overlay, a collection star and a menu for sharing, error feedback and font
 * size.
 */
package com.selteza.biglion.activity.question;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.me.ErrorsFeedbackActivity;
import com.selteza.biglion.adapter.AnswerSimpleAdapter;
import com.selteza.biglion.adapter.QuestionInsertAdapter_;
import com.selteza.biglion.bean.questionbean.Answer;
import com.selteza.biglion.bean.questionbean.InsertAnswer_;
import com.selteza.biglion.bean.questionbean.QuestionInsertRAnswer;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.bean.questionbean.SimpleAnswer;
import com.selteza.biglion.dialog.BigImgDialog;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.MoreDialog;
import com.selteza.biglion.dialog.ShareDialog;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.NoScrollWebView;
import com.selteza.biglion.views.PaintView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The question shown is questionSimple and functionTypeId and modelId are used without being
 * declared here, so they come from QuestionDailyBaseActivity; every renderer reads
 * questionSimple.isSubmitAnsDaily() rather than its own argument when deciding whether to show
 * right answers.
 */
public class QuestionDayliActivity extends QuestionDailyBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.paper)
    CustomTextView paper;
    @BindView(R.id.market)
    PaintView market;
    @BindView(R.id.tv_clean)
    CustomTextView tvClean;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.tv_more)
    ImageView tvMore;
    @BindView(R.id.tv_time)
    CustomTextView tvTime;
    @BindView(R.id.tv_submit)
    CustomTextView tvSubmit;
    @BindView(R.id.call_big_lion_img)
    ImageView callBigLionImg;
    @BindView(R.id.call_big_lion_layout)
    LinearLayout callBigLionLayout;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.num)
    CustomTextView num;
    @BindView(R.id.question_info)
    CustomTextView title;
    @BindView(R.id.recycler_view_answer)
    RecyclerView recyclerViewAnswer;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.tv_tips)
    CustomTextView tvTips;
    @BindView(R.id.answerCard)
    CustomTextView answerCard;
    @BindView(R.id.cl_layout)
    LinearLayout clLayout;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.right_answer_layout)
    LinearLayout rightAnswerLayout;
    @BindView(R.id.contentlayout)
    FrameLayout contentlayout;
    @BindView(R.id.answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.img_drag)
    ImageView imgDrag;
    @BindView(R.id.content_cltitle)
    CustomTextView contentCltitle;
    @BindView(R.id.right_answ)
    CustomTextView rightAnsw;
    @BindView(R.id.jx_content)
    CustomTextView jxContent;
    @BindView(R.id.webview)
    NoScrollWebView webview;
    @BindView(R.id.type_1)
    CustomTextView type1;
    @BindView(R.id.type_2)
    CustomTextView type2;
    @BindView(R.id.section_layout)
    LinearLayout sectionLayout;

    /**
     * Shared by packInsertAns and getInsertAnsHas, so fill-in answers are written and read back
     * with the same Answer layout.
     */
    Gson gson = new Gson();

    private AnswerSimpleAdapter simpleAndMulChooseAdapter;

    /**
     * JSON for the user's current answer, such as {"answer":"B","type":"moptionSingle"}; it is
     * rewritten on each option tap or text edit and only persisted when submit is pressed, so it
     * stays empty until the user picks something.
     */
    String myAnswerIndex = "";


    /**
     * Submit, timer, answer card, counter and drawing pad start hidden; submit only appears once a
     * click or edit handler has recorded an answer.
     */
    @Override
    public void initView() {
        recyclerViewAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        tvTime.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        paper.setVisibility(View.VISIBLE);
        answerCard.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvClean.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        num.setVisibility(View.GONE);
        market.setVisibility(View.GONE);
        initWebView(webview);
        // The base setup runs last, after the list layout manager and the web view have been
        // configured.
        super.initView();
    }


    /**
     * Renders the current question with no stored answer, as item 1 of 1; if it was already
     * submitted today, chooseAdapter swaps in the saved answer.
     */
    @Override
    void resetDataSimple() {
        if (questionSimple == null) {
            return;
        }
        // Any value other than "1", including null, shows the star as not collected.
        if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1")) {
            setCollcetionView(true);
        } else {
            setCollcetionView(false);
        }
        // The collection layout and drag handle are not used on this screen, so they are hidden
        // before rendering.
        clLayout.setVisibility(View.GONE);
        imgDrag.setVisibility(View.GONE);
        chooseAdapter(questionSimple, "", 0, 1);
        setRightAnswer(questionSimple);
    }


    /**
     * Dispatches on the type label: 单选 single choice, 多选 multiple choice, 填空 fill-in, 判断
     * true/false and 简答 short answer, the last rendered with the fill-in list; any other label
     * leaves the answer list unchanged.
     */
    void chooseAdapter(QuestionSimple question, String answer, int position, int sizeQ) {
        callBigLionLayout.setVisibility(View.GONE);
        // A submitted question ignores the passed answer and restores the JSON saved under "ans"
        // plus functionTypeId by the submit button, and the right-answer panel is shown.
        if (question.isSubmitAnsDaily()) {
            answer = SPUtils.getPrefString(mContext, "ans" + functionTypeId, "");
            rightAnswerLayout.setVisibility(View.VISIBLE);
        } else {
            rightAnswerLayout.setVisibility(View.GONE);
        }
        // A null answer becomes "" so the renderers' JSON parsing fails into their catch blocks
        // and leaves every option unselected.
        if (question.getType().equals("单选")) {
            setSimpleChooseQuestion(question, answer == null ? "" : answer, position, sizeQ);
        } else if (question.getType().equals("多选")) {
            setMulChooseQuestion(question, answer == null ? "" : answer, position, sizeQ);
        } else if (question.getType().equals("填空")) {
            setInsertQuestion(question, answer == null ? "" : answer, position, sizeQ);
        } else if (question.getType().equals("判断")) {
            setBoolQuestion(question, answer == null ? "" : answer, position, sizeQ);
        } else if (question.getType() != null && question.getType().equals("简答")) {
            setInsertQuestion(question, answer == null ? "" : answer, position, sizeQ);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_more, R.id.paper, R.id.tv_clean, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back first leaves drawing mode, restoring the toolbar buttons that the paper button
            // hid; only when the pad is already hidden does it close the screen.
            case R.id.iv_back:
                if (market.getVisibility() == View.VISIBLE) {
                    market.setVisibility(View.GONE);
                    tvClean.setVisibility(View.GONE);
                    paper.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            // Switches into drawing mode: the PaintView overlay and its clear button appear and
            // the collection and menu buttons are hidden so they cannot be tapped under the pad.
            case R.id.paper:
                paper.setVisibility(View.GONE);
                market.setVisibility(View.VISIBLE);
                tvClean.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
                break;
            case R.id.tv_clean:
                market.clear();
                break;
            case R.id.tv_more:
                // The menu dialog is created once and reused, but its callback is replaced on
                // every open.
                if (dialog == null) {
                    dialog = new MoreDialog(mContext);
                }
                dialog.setCallback(new MoreDialog.Onclick() {
                    @Override
                    public void share() {
                        // The share title is the question HTML with paragraph tags removed, so the
                        // share text is plain.
                        new ShareDialog(mContext).showShareDialog(Api.SHARE_URL + "dsj/Exercises.html?id=" + questionSimple.getId() + "&action=3", questionSimple.getTitle().replaceAll("<p>", "").replace("</p>", ""));
                    }

                    @Override
                    public void wrong() {
                        Intent intent = new Intent(QuestionDayliActivity.this, ErrorsFeedbackActivity.class).putExtra("type", 1).putExtra("qId", questionSimple.getId());
                        startActivity(intent);
                    }

                    @Override
                    public void textf1() {
                        // Font level 1 pairs 95% web text zoom with 15sp text, the same zoom that
                        // initWebView sets at start.
                        webview.getSettings().setTextZoom(95);
                        type1.setTextSize(15);
                        type2.setTextSize(15);
                        title.setTextSize(15);
                        jxContent.setTextSize(15);
                        // The adapters may not exist yet, since only one of them is created for
                        // the current question type.
                        if (simpleAndMulChooseAdapter != null) simpleAndMulChooseAdapter.setTextFont(1);
                        if (mAdapterInsert != null) mAdapterInsert.setTextFont(1);
                    }

                    @Override
                    public void textf2() {
                        // Level 2 is 100% zoom with 16sp text.
                        webview.getSettings().setTextZoom(100);
                        jxContent.setTextSize(16);
                        type1.setTextSize(16);
                        type2.setTextSize(16);
                        title.setTextSize(16);
                        if (simpleAndMulChooseAdapter != null) simpleAndMulChooseAdapter.setTextFont(2);
                        if (mAdapterInsert != null) mAdapterInsert.setTextFont(2);
                    }

                    @Override
                    public void textf3() {
                        // Level 3 is 110% zoom with 17sp text.
                        webview.getSettings().setTextZoom(110);
                        type1.setTextSize(17);
                        type2.setTextSize(17);
                        title.setTextSize(17);
                        jxContent.setTextSize(17);
                        if (simpleAndMulChooseAdapter != null) simpleAndMulChooseAdapter.setTextFont(3);
                        if (mAdapterInsert != null) mAdapterInsert.setTextFont(3);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_right:
                // Toggles the collection: "1" means collected, so the tap cancels; otherwise it
                // adds with type "2" for a plain question, or "1" when it carries a non-empty
                // sub-question list.
                if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1")) {
                    cancerCollcet(questionSimple);
                } else {
                    addCollcetion(questionSimple, questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() <= 0 ? "2" : "1");
                }
                break;
            case R.id.tv_submit:
                // The flag must be set before resetAdapter and before any re-render, because every
                // renderer checks it to decide whether to show right answers and block further
                // taps.
                questionSimple.setSubmitAnsDaily(true);
                tvSubmit.setVisibility(View.GONE);
                rightAnswerLayout.setVisibility(View.VISIBLE);
                add1();
                resetAdapter();
                // Calendar.MONTH is zero-based, so January contributes 0 to the key; the key
                // records which question was answered today for this function type.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                SPUtils.setPrefInt(mContext, ("dailyQ" + functionTypeId + year + month + day), questionSimple.getId());
                // The answer is keyed by function type only, so each submit overwrites the
                // previous one; chooseAdapter reads it back for a submitted question.
                SPUtils.setPrefString(mContext, "ans" + functionTypeId, myAnswerIndex);
                break;
        }
    }

    /**
     * Lazily created menu dialog reused across taps of the more button.
     */
    MoreDialog dialog;

    /**
     * 设置单选界面
     */
    private void setSimpleChooseQuestion(QuestionSimple question, String answer, int position, int sizeQ) {
        // The section bar is only ever hidden here; nothing in these renderers makes it visible
        // again once a question has no classifier type.
        if(TextUtils.isEmpty(question.getClassfierType())){
            sectionLayout.setVisibility(View.GONE);
        }
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());
        String tile = "";
        tile += getHtmlData(question.getTitle());
        // RichText renders the HTML title into the TextView and routes image taps to
        // onImageClickListener, which opens the enlarged image dialog.
        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);
        num.setText(position + 1 + "/" + sizeQ);
        // With no options the list gets an empty adapter and no click listener, so nothing can be
        // answered.
        if (question.getOptionList() == null) {
            simpleAndMulChooseAdapter = new AnswerSimpleAdapter(null);
            simpleAndMulChooseAdapter.setOnImageClickListener(onImageClickListener);
            recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
            return;
        }
        String selectAnswer = "";
        try {
            // An empty or malformed stored answer throws here and selectAnswer stays "", so no
            // option is preselected.
            JSONObject jsonObject = new JSONObject(answer);
            selectAnswer = jsonObject.optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (SimpleAnswer answer_ : question.getOptionList()) {
            // Matching uses contains, so stored answer "B" selects the option whose letter is B.
            if (answer_.getMoption() != null && selectAnswer.contains(answer_.getMoption())) {
                answer_.setSelect(true);
            }
            if (questionSimple.isSubmitAnsDaily()) {
                answer_.setShowRightAnser(true);
                // Only the option whose letter equals the question's answer exactly is marked
                // right; getMoption is assumed non-null here, unlike the check above.
                if (answer_.getMoption().equals(question.getAnswer())) {
                    answer_.setRightAnswer(true);
                }
            } else {
                answer_.setShowRightAnser(false);
            }
        }

        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(question.getOptionList());
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
        simpleAndMulChooseAdapter.setOnImageClickListener(onImageClickListener);
        simpleAndMulChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleAnswer answer = question.getOptionList().get(position);
                // After submission taps are ignored, so the shown answer cannot change.
                if (!questionSimple.isSubmitAnsDaily()) {
                    List<SimpleAnswer> datas = simpleAndMulChooseAdapter.getData();
                    // Clearing every option first makes the choice exclusive; the toggle below
                    // then always ends with the tapped option selected.
                    for (SimpleAnswer bean : datas) {
                        bean.setSelect(false);
                    }
                    tvSubmit.setVisibility(View.VISIBLE);
                    SimpleAnswer bean = (SimpleAnswer) simpleAndMulChooseAdapter.getItem(position);
                    bean.setSelect(!bean.isSelect());
                    simpleAndMulChooseAdapter.notifyDataSetChanged();
                    //回答模式--单选
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("answer", answer.getMoption());
                        jsonObject.put("type", "moptionSingle");
                        myAnswerIndex = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 设置多选题
     */
    private void setMulChooseQuestion(QuestionSimple question, String answer, int position, int sizeQ) {
        // Multiple-choice rendering follows the single-choice flow but compares against a list of
        // letters.
        if(TextUtils.isEmpty(question.getClassfierType())){
            sectionLayout.setVisibility(View.GONE);
        }
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());
        String tile = "";
        tile += getHtmlData(question.getTitle());
        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);
        String[] myAnswer;
        if (question.getAnswer() != null) {
            // The correct answer is stored back without commas and split into letters, e.g. "A,C"
            // becomes "AC" and then ["A","C"]; resetAdapter later relies on this comma-free form.
            question.setAnswer(question.getAnswer().replace(",", ""));
            myAnswer = new String[question.getAnswer().length()];
            StringBuilder answerStr = new StringBuilder(question.getAnswer());
            for (int i = 0; i < question.getAnswer().length(); i++) {
                myAnswer[i] = String.valueOf(answerStr.charAt(i));
            }
        } else {
            myAnswer = new String[0];
        }
        num.setText(position + 1 + "/" + sizeQ);
        if (question.getOptionList() == null) return;
        List<String> selectList = null;
        try {
            // The stored answer has its letters joined by commas, e.g. {"answer":"A,C"} becomes
            // ["A","C"]; an empty or malformed value leaves selectList null, and it is replaced
            // with an empty list below.
            JSONObject jsonObject = new JSONObject(answer);
            Gson gson = new Gson();
            selectList = new ArrayList<String>(
                    Arrays.asList(jsonObject.getString("answer").split(",")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        for (SimpleAnswer answer_ : question.getOptionList()) {
            // Unlike the single-choice check, matching is by exact list membership, so "A" never
            // matches "AB".
            if (answer_.getMoption() != null && selectList.contains(answer_.getMoption())) {
                answer_.setSelect(true);
            }
            if (questionSimple.isSubmitAnsDaily()) {
                answer_.setShowRightAnser(true);
                for (String s : myAnswer) {
                    if (answer_.getMoption().equals(s)) {
                        answer_.setRightAnswer(true);
                        break;
                    }
                }
            } else {
                answer_.setShowRightAnser(false);
            }
        }
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(question.getOptionList(), true);
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
        simpleAndMulChooseAdapter.setOnImageClickListener(onImageClickListener);
        simpleAndMulChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!questionSimple.isSubmitAnsDaily()) {
                    tvSubmit.setVisibility(View.VISIBLE);
                    // Each tap toggles only the tapped option; other selections stay.
                    SimpleAnswer bean = (SimpleAnswer) simpleAndMulChooseAdapter.getItem(position);
                    bean.setSelect(!bean.isSelect());
                    simpleAndMulChooseAdapter.notifyDataSetChanged();
                    StringBuilder ansStr = new StringBuilder();
                    // The answer string is rebuilt from the option list in display order, so
                    // tapping C then A still yields "A,C".
                    for (int i = 0; i < simpleAndMulChooseAdapter.getItemCount(); i++) {
                        SimpleAnswer item_ = question.getOptionList().get(i);
                        if (item_.isSelect()) {
                            if (ansStr.length() != 0) ansStr.append(",");
                            ansStr.append(item_.getMoption());
                        }
                    }
                    // When every option has been deselected nothing is written, so myAnswerIndex
                    // keeps the last non-empty answer.
                    if (ansStr.length() > 0) {
                        //回答模式--多选
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("type", "moptionMul");
                            jsonObject.put("answer", ansStr.toString());
                            myAnswerIndex = jsonObject.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private QuestionInsertAdapter_ mAdapterInsert;

    /**
     * 设置填空题
     */
    private void setInsertQuestion(QuestionSimple question, String answer, int position, int sizeQ) {
        if(TextUtils.isEmpty(question.getClassfierType())){
            sectionLayout.setVisibility(View.GONE);
        }
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());
        String tile = "";
        tile += getHtmlData(question.getTitle());
        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);
        num.setText(position + 1 + "/" + sizeQ);
        // getInsertAnsHas returns null for an empty string, so an unanswered question gets a fresh
        // Answer with getFillNum() blank entries, e.g. 3 blanks give 3 empty InsertAnswer_ rows.
        Answer answer_ = getInsertAnsHas(answer);
        if (answer_ == null) {
            answer_ = new Answer();
            answer_.setType("insert");
            List<InsertAnswer_> list = new ArrayList<>();
            answer_.setAnswer(list);
            for (int i = 0; i < question.getFillNum(); i++) {
                InsertAnswer_ bean = new InsertAnswer_();
                list.add(bean);
            }
        }
        // Each entry carries the submitted flag so the adapter knows whether to show the correct
        // answer beside it.
        for (InsertAnswer_ bean : answer_.getAnswer()) {
            bean.setShowRightAnswer(questionSimple.isSubmitAnsDaily());
        }
        mAdapterInsert = new QuestionInsertAdapter_(mContext, answer_, new QuestionInsertAdapter_.OnClickView() {
            @Override
            public void onImgClick(InsertAnswer_ b) {
                //图片的点击跳转
                if (bigImgDialog == null) bigImgDialog = new BigImgDialog(mContext);
                // An image answer's value is passed to the big image dialog, which is shared with
                // the title image listener.
                bigImgDialog.setImage(b.getValue());
                if (!bigImgDialog.isShowing()) bigImgDialog.show();
            }

            @Override
            public void deleteImg(InsertAnswer_ t) {
                //删除图片回答
                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "示例学园温馨提示", "是否删除图片");
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting turns the entry back into an empty text answer; the change
                        // counts as a new answer, so submit is shown and the answer JSON is
                        // repacked.
                        t.setType("text");
                        t.setValue("");
                        tvSubmit.setVisibility(View.VISIBLE);
                        mAdapterInsert.notifyDataSetChanged();
                        dialog.dismiss();
                        //用户回答这个问题了--填空题
                        packInsertAns(mAdapterInsert.getData());
                    }
                });
            }

            @Override
            public void onEdittextClick(InsertAnswer_ t) {
                // Remembers which blank's edit box was tapped last.
                insertAnswerControlling = t;
            }

            @Override
            public void onTextChange(InsertAnswer_ t) {
                // Each text change repacks all blanks into myAnswerIndex, so the JSON always
                // reflects the latest edits when submit is pressed.
                tvSubmit.setVisibility(View.VISIBLE);
                mAdapterInsert.notifyDataSetChanged();
                packInsertAns(mAdapterInsert.getData());
            }
        });
        recyclerViewAnswer.setAdapter(mAdapterInsert);
    }

    /**
     * 打包answer成 myAnswerIndex
     */
    void packInsertAns(List<InsertAnswer_> data) {
        // Null values become "" before serialising because Gson leaves out null fields by default,
        // and every blank should appear in the saved JSON so positions line up when read back.
        if (data == null) return;
        for (InsertAnswer_ bean : data) {
            if (bean.getValue() == null) bean.setValue("");
        }
        Answer answer = new Answer();
        answer.setType("insert");
        answer.setAnswer(data);
        myAnswerIndex = gson.toJson(answer);
    }

    BigImgDialog bigImgDialog;

    /**
     * Set by onEdittextClick to the blank last tapped.
     */
    InsertAnswer_ insertAnswerControlling;

    //如果用户已经回答过本题，就会返回用户的回答
    Answer getInsertAnsHas(String answerHas) {
        Answer answerBean = null;
        try {
            answerBean = gson.fromJson(answerHas, Answer.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return answerBean;
    }


    /**
     * 设置判断题
     */
    private void setBoolQuestion(QuestionSimple question, String answer, int position, int sizeQ) {
        if(TextUtils.isEmpty(question.getClassfierType())){
            sectionLayout.setVisibility(View.GONE);
        }
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());
        String tile = "";
        tile += getHtmlData(question.getTitle());
        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);
        num.setText(position + 1 + "/" + sizeQ);
        String selectAnswer = "";
        try {
            JSONObject jsonObject = new JSONObject(answer);
            selectAnswer = jsonObject.optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // True/false questions have no option letters from the server, so two options are built
        // here: A for 正确 (correct) and B for 错误 (wrong), matched against the stored answer by
        // their text.
        String rightAnswer = question.getAnswer();
        final List<SimpleAnswer> list = new ArrayList<>();
        SimpleAnswer simpleAnswer = new SimpleAnswer();
        simpleAnswer.setMoption("A");
        simpleAnswer.setValue("正确");
        if (selectAnswer.equals("正确")) simpleAnswer.setSelect(true);
        if (questionSimple.isSubmitAnsDaily()) {
            simpleAnswer.setShowRightAnser(true);
            if (rightAnswer.equals("正确")) simpleAnswer.setRightAnswer(true);
            else simpleAnswer.setRightAnswer(false);
        }
        simpleAnswer.setQuestionId(question.getId());
        SimpleAnswer simpleAnswer2 = new SimpleAnswer();
        simpleAnswer2.setMoption("B");
        simpleAnswer2.setValue("错误");
        if (selectAnswer.equals("错误")) simpleAnswer2.setSelect(true);
        if (questionSimple.isSubmitAnsDaily()) {
            simpleAnswer2.setShowRightAnser(true);
            if (rightAnswer.equals("错误")) simpleAnswer2.setRightAnswer(true);
            else simpleAnswer2.setRightAnswer(false);
        }
        simpleAnswer2.setQuestionId(question.getId());
        list.add(simpleAnswer);
        list.add(simpleAnswer2);
        //追加第一个isDsj为1的选项
        if (question.getOptionList() != null) {
            for (SimpleAnswer item : question.getOptionList()) {
                if (CommonUtil.isEquals1(item.getIsDsj())) {
                    list.add(item);
                    break;
                }
            }
        }
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(list);
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
        simpleAndMulChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleAnswer answer = list.get(position);
                if (!questionSimple.isSubmitAnsDaily()) {
                    List<SimpleAnswer> datas = simpleAndMulChooseAdapter.getData();
                    for (SimpleAnswer bean : datas) {
                        bean.setSelect(false);
                    }
                    tvSubmit.setVisibility(View.VISIBLE);
                    SimpleAnswer bean = simpleAndMulChooseAdapter.getItem(position);
                    bean.setSelect(!bean.isSelect());
                    simpleAndMulChooseAdapter.notifyDataSetChanged();
                    //回答模式--判断
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The stored answer is the option text, not its letter: A records 正确 and
                        // every other position, including an appended third option, records 错误.
                        jsonObject.put("answer", answer.getMoption().equals("A") ? "正确" : "错误");
                        jsonObject.put("type", "judgment");
                        myAnswerIndex = jsonObject.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    /**
     * setCompoundDrawables draws nothing useful without bounds, so the drawable is sized to its
     * minimum dimensions first; the icon sits above the text.
     */
    private void setCollcetionView(boolean collcetion) {
        Drawable drawable = getResources().getDrawable(collcetion ? R.mipmap.icon_topic_collection_a : R.mipmap.collection_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 取消收藏
     */
    public void cancerCollcet(QuestionSimple question) {
        // Both collection actions return silently unless CommonUtil.isLogin accepts the user.
        if (!CommonUtil.isLogin(this)) {
            return;
        }
        // Cancelling needs the member question id that addCollcetion stored from its server reply;
        // the local flag and icon change only after the request succeeds.
        NetWorkRequest.getCancelCollection(this, question.getMemberQuestionId(), new JsonCallback<BaseResult<String>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                question.setIsCollection("0");
                setCollcetionView(false);
            }
        });
    }


    /**
     * Configures the explanation web view: JavaScript and DOM storage on, zoom off, and 95% text
     * zoom to match font level 1.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(WebView web) {
        web.clearCache(true);
        WebSettings webSetting = web.getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportZoom(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        web.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        webSetting.setDomStorageEnabled(true);
        webSetting.setTextZoom(95);
        // These client overrides defer to the default behaviour.
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }


    /**
     * Wraps a body fragment in a page with a device-width viewport and images limited to 100%
     * width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"/> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    void setRightAnswer(QuestionSimple questionSimple) {
        // Fill-in answers come from the answer DTO list, each followed by two spaces, e.g. answers
        // "3" and "5" give "3  5  "; other types show the answer text directly.
        if (questionSimple.getType().equals("填空")) {
            StringBuilder builder = new StringBuilder();
            List<QuestionInsertRAnswer> answerDTOList = questionSimple.getAnswerDTOList();
            if (answerDTOList != null) {
                for (QuestionInsertRAnswer bean : answerDTOList) {
                    builder.append(bean.getAnswer());
                    builder.append("  ");
                }
            }
            RichText.from(builder.toString()).into(rightAnsw);
        } else {
            String answer = questionSimple.getAnswer();
            if (answer != null) {
                RichText.from(answer).into(rightAnsw);
            }
        }
        // The explanation is bound to this activity like the title, so its rendering is tied to
        // the screen's lifecycle.
        if (questionSimple.getAnalysis() != null) {
            RichText.from(questionSimple.getAnalysis()).bind(this).into(jxContent);
        }
    }


    /**
     * 添加收藏
     */
    public void addCollcetion(QuestionSimple questionSimple, String type) {
        if (!CommonUtil.isLogin(this)) {
            return;
        }
        // A question with sub-questions is collected under its material id, and this overwrites
        // the question's own id, which later share links, feedback and submit calls will also use.
        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
            questionSimple.setId(questionSimple.getMaterialId());
        }
        NetWorkRequest.addCollcetQuestion(this, questionSimple.getId(), functionTypeId, modelId, type, new JsonCallback<BaseResult<Integer>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                // The server returns the new memberQuestionId; only a non-null id marks the
                // question collected, since cancelling needs it.
                Integer data = response.body().getData();
                if (data != null) {
                    //收藏成功后返回的是memberQuestionId
                    questionSimple.setIsCollection("1");
                    questionSimple.setMemberQuestionId(data);
                    setCollcetionView(true);
                }
            }
        });
    }


    /**
     * Reports the submitted question to the server; a reply of "1" sets RESULT_OK so the caller
     * learns the daily count changed.
     */
    void add1() {
        NetWorkRequest.updateDailyNum(this, questionSimple.getId(), modelId, functionTypeId, new JsonCallback<BaseResult<String>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (response.body().getData() != null && response.body().getData().equals("1")) {
                    setResult(RESULT_OK);
                }
            }
        });
    }


    /**
     * 重置adapter选中状态
     */
    void resetAdapter() {
        // For choice questions an option is right when the answer string contains its letter;
        // multiple-choice answers were already stripped of commas, so "AC" marks A and C.
        if (questionSimple.getType().equals("单选") || questionSimple.getType().equals("多选")) {
            List<SimpleAnswer> datas = simpleAndMulChooseAdapter.getData();
            for (SimpleAnswer bean : datas) {
                if (questionSimple.getAnswer().contains(bean.getMoption())) bean.setRightAnswer(true);
                else bean.setRightAnswer(false);
                bean.setShowRightAnser(true);
            }
            simpleAndMulChooseAdapter.notifyDataSetChanged();
        } else if (questionSimple.getType().equals("判断")) {
            // True/false marks only the first two built options, A for 正确 and B for 错误; an
            // appended third option keeps its flags.
            List<SimpleAnswer> datas = simpleAndMulChooseAdapter.getData();
            datas.get(0).setShowRightAnser(true);
            datas.get(1).setShowRightAnser(true);
            if (questionSimple.getAnswer().equals("正确")) {
                datas.get(0).setRightAnswer(true);
                datas.get(1).setRightAnswer(false);
            } else {
                datas.get(0).setRightAnswer(false);
                datas.get(1).setRightAnswer(true);
            }
            simpleAndMulChooseAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 点击图片时的事件
     */
    OnImageClickListener onImageClickListener = new OnImageClickListener() {
        // Opens the tapped title or option image in the shared big image dialog, creating it on
        // first use and not re-showing it when already visible.
        @Override
        public void imageClicked(List<String> imageUrls, int position) {
            String imgUrl = imageUrls.get(position);
            if (bigImgDialog == null) bigImgDialog = new BigImgDialog(mContext);
            bigImgDialog.setImage(imgUrl);
            if (!bigImgDialog.isShowing()) bigImgDialog.show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_common_daily;
    }


    @Override
    protected void onDestroy() {
        // Clears the submitted flag on the question object before the screen is torn down.
        questionSimple.setSubmitAnsDaily(false);
        super.onDestroy();
    }
}
