/*
 * Displays one collected question read-only, marking the member's saved answer against the correct
 * one and showing the analysis in a WebView. resetDataSimple branches on whether the question has
 * child questions. A plain question fills the answer panel at full height. A material question
 * loads its material into webview, starts the answer panel at half the content height and renders
 * the child at childIndex through resetDataClt. chooseAdapter picks a per-type builder that fills
 * the labels, the "n/total" counter and the RecyclerView adapter, and setRightAnswer then fills
 * the correct answer and the analysis. The collection toggle updates questionSimple's collection
 * flag, which finish() reads to decide whether to return a result.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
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

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.me.ErrorsFeedbackActivity;
import com.selteza.biglion.adapter.AnswerBoolAdapter;
import com.selteza.biglion.adapter.AnswerSimpleAdapter;
import com.selteza.biglion.adapter.QuestionInsertAdapter_;
import com.selteza.biglion.adapter.VoiceMessageAdapter;
import com.selteza.biglion.bean.questionbean.Answer;
import com.selteza.biglion.bean.questionbean.InsertAnswer_;
import com.selteza.biglion.bean.questionbean.QuestionInsertRAnswer;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.bean.questionbean.SimpleAnswer;
import com.selteza.biglion.dialog.BigImgDialog;
import com.selteza.biglion.dialog.MoreDialog;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.NoScrollWebView;
import com.selteza.biglion.views.PaintView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads questionSimple, childIndex, mGestureDetector, isUserGesture, functionTypeId, modelId and
 * mContext from QuestionCollcetionBaseActivity and overrides its data-reset hooks.
 */
public class QuestionCollectionCheckCommonActivity extends QuestionCollcetionBaseActivity{
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.paper)
    CustomTextView paper;
    @BindView(R.id.question_info)
    CustomTextView title;
    /**
     * Drawing overlay (涂画). initView hides it, and resetDataClt clears it before each child
     * question is rendered.
     */
    @BindView(R.id.market)
    PaintView market;//涂画
    @BindView(R.id.line)
    View line;
    @BindView(R.id.num)
    CustomTextView num;
    @BindView(R.id.call_big_lion_img)
    ImageView callBigLionImg;
    @BindView(R.id.call_big_lion_layout)
    LinearLayout callBigLionLayout;
    @BindView(R.id.answerCard)
    CustomTextView answerCard;
    @BindView(R.id.recycler_view_answer)
    RecyclerView recyclerViewAnswer;
    @BindView(R.id.right_answ)
    CustomTextView rightAnsw;
    /**
     * Analysis WebView. setRightAnswer reinitializes it before each load, and the font callbacks
     * change its text zoom together with webview.
     */
    @BindView(R.id.jx)
    WebView jx;
    @BindView(R.id.answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.right_answer_layout)
    LinearLayout rightAnswerLayout;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.content_cltitle)
    CustomTextView contentCltitle;
    /**
     * Shows the shared material of a material question; it is configured once in initView.
     */
    @BindView(R.id.webview)
    NoScrollWebView webview;
    @BindView(R.id.cl_layout)
    LinearLayout clLayout;
    /**
     * Drag handle for the answer panel; its height bounds both the drag hit area and the drag
     * range.
     */
    @BindView(R.id.img_drag)
    ImageView imgDrag;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.tv_tips)
    CustomTextView tvTips;
    @BindView(R.id.type_1)
    CustomTextView type1;
    @BindView(R.id.type_2)
    CustomTextView type2;
    /**
     * Frame that contains the answer panel; its top Y and height are the reference for every drag
     * calculation.
     */
    @BindView(R.id.contentlayout)
    FrameLayout contentlayout;
    Gson gson;
    /**
     * Created on first use and then reused; its callback is replaced on every tap of the more
     * button.
     */
    MoreDialog dialog;
    BigImgDialog bigImgDialog;
    /**
     * Holds the fill-in entry whose edit field was tapped last.
     */
    InsertAnswer_ insertAnswerControlling;
    /**
     * Shared by every RichText rendering of the title and answer. It looks up the tapped image's
     * URL by position, creates the big-image dialog on first use, swaps in the new image and shows
     * the dialog only if it is not already showing.
     */
    OnImageClickListener onImageClickListener = new OnImageClickListener() {
        @Override
        public void imageClicked(List<String> imageUrls, int position) {
            String url = imageUrls.get(position);
            if (bigImgDialog == null) {
                bigImgDialog = new BigImgDialog(mContext);
            }
            bigImgDialog.setImage(url);
            if (!bigImgDialog.isShowing()) {
                bigImgDialog.show();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInsertAnsHas uses this instance to map saved fill-in answers.
        gson = new Gson();
    }

    @Override
    public void initView() {
        super.initView();
        // Touches on the root view go to onTouch, which hands them to the gesture detector.
        root.setOnTouchListener(this);
        recyclerViewAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        // The views may not be laid out yet at this point, so the heights read here can be zero.
        // The same values are read again in initGesture, dispatchTouchEvent and
        // onWindowFocusChanged.
        initGestureData();
        // Hides the exam controls: timer, submit, paper, answer card, clear and tips. It shows the
        // collection toggle and the correct-answer area, because this screen only reviews a
        // question.
        tvTime.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        paper.setVisibility(View.GONE);
        answerCard.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvClean.setVisibility(View.GONE);
        rightAnswerLayout.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.GONE);
        market.setVisibility(View.GONE);//涂画
        initWebView(webview);
    }

    @Override
    void resetDataSimple() {

        // Only the string "1" counts as collected; null or any other value shows the uncollected
        // icon.
        if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1")) {
            setCollcetionView(true);
        } else {
            setCollcetionView(false);
        }
        List<QuestionSimple> questionList = questionSimple.getQuestionList();
        // A null or empty child list means a plain question, so the material area and drag handle
        // are hidden and the panel margin is reset to 0.
        if (questionList == null || questionList.size() == 0) {
            clLayout.setVisibility(View.GONE);
            imgDrag.setVisibility(View.GONE);
            initGesture(TYPE_SHOW);
            String memAnswer = questionSimple.getMemAnswer();
            if (memAnswer == null) {
                memAnswer = "";
            }
            // Child index 0 and size 1 make the counter read "1/1".
            chooseAdapter(questionSimple, memAnswer, 0, 1);
            setRightAnswer(questionSimple);
        } else {
            clLayout.setVisibility(View.VISIBLE);
            imgDrag.setVisibility(View.VISIBLE);
            // Material question: the panel's top margin starts at contentH / 2, leaving the
            // material visible above it.
            initGesture(TYPE_HIDD);
            setClString(questionSimple.getContent(), questionSimple.getMaterial());
            // Hands off to resetDataClt so that the first render and child switching use the same
            // path.
            resetDataClt();
        }
    }

    @Override
    protected void resetDataClt() {
        market.clear();//清除涂画当前题目
        clLayout.setVisibility(View.VISIBLE);
        imgDrag.setVisibility(View.VISIBLE);
        List<QuestionSimple> questionList = questionSimple.getQuestionList();
        // An out-of-range index changes nothing. For example, with 3 children and childIndex 3 the
        // previous render stays.
        if (questionList != null && questionList.size() > childIndex) {
            // This local shadows the field, so this.questionSimple below still means the parent
            // question.
            QuestionSimple questionSimple = questionList.get(childIndex);
            String memAnswer = this.questionSimple.getMemAnswer();
            if (memAnswer == null) {
                memAnswer = "";
            }
            // Counter example: childIndex 1 with 3 children renders "2/3".
            chooseAdapter(questionSimple, memAnswer, childIndex, questionList.size());
            setRightAnswer(questionSimple);
        }
    }

    /**
     * 选择adapter展示类型
     */
    void chooseAdapter(QuestionSimple sim, String memAnswer, int childIndex, int questionlistSize) {
        // Hides the call layout, then reads the saved answer from sim itself rather than from the
        // memAnswer parameter; null becomes "".
        callBigLionLayout.setVisibility(View.GONE);
        String memAnswerApi = sim.getMemAnswer();
        if (memAnswerApi == null) {
            memAnswerApi = "";
        }
        // Dispatches on the Chinese type label: 单选 single choice, 多选 multiple choice, 填空 fill-in,
        // 判断 true/false, 简答 short answer. Short answer reuses the fill-in builder. Any other label
        // leaves the previous adapter in place.
        if (sim != null && sim.getType() != null) {
            if (sim.getType().equals("单选")) {
                setSimpleChooseQuestion(sim, memAnswerApi == null ? "" : memAnswerApi, childIndex, questionlistSize);
            } else if (sim.getType().equals("多选")) {
                setMulChooseQuestion(sim, memAnswerApi == null ? "" : memAnswerApi, childIndex, questionlistSize);
            } else if (sim.getType().equals("填空")) {
                setInsertQuestion(sim, memAnswerApi == null ? "" : memAnswerApi, childIndex, questionlistSize);
            } else if (sim.getType().equals("判断")) {
                setBoolQuestion(sim, memAnswerApi == null ? "" : memAnswerApi, childIndex, questionlistSize);
            } else if (sim.getType() != null && sim.getType().equals("简答")) {
                setInsertQuestion(sim, memAnswerApi == null ? "" : memAnswerApi, childIndex, questionlistSize);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_more, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // finish() is overridden below to attach the collection result.
                finish();
                break;

            case R.id.play:
                String com = questionSimple.getContent();
                if (com != null) {
                    com.startsWith("http://");
                }
                break;
            case R.id.tv_more:
                // Each of the three font levels sets a WebView text zoom (100/110/120), a label
                // text size (15/16/17) and an adapter font level (1/2/3). The adapters are
                // null-checked because only the builder for the displayed type has created one.
                if (dialog == null) {
                    dialog = new MoreDialog(mContext);
                }
                dialog.setCallback(new MoreDialog.Onclick() {
                    @Override
                    public void textf1() {
                        jx.getSettings().setTextZoom(100);
                        webview.getSettings().setTextZoom(100);
                        type1.setTextSize(15);
                        type2.setTextSize(15);
                        title.setTextSize(15);
                        if (simpleAndMulChooseAdapter != null) {
                            simpleAndMulChooseAdapter.setTextFont(1);
                        }
                        if (mAdapterInsert != null) {
                            mAdapterInsert.setTextFont(1);
                        }
                    }

                    @Override
                    public void textf2() {
                        jx.getSettings().setTextZoom(110);
                        webview.getSettings().setTextZoom(110);
                        type1.setTextSize(16);
                        type2.setTextSize(16);
                        title.setTextSize(16);
                        if (simpleAndMulChooseAdapter != null) {
                            simpleAndMulChooseAdapter.setTextFont(2);
                        }
                        if (mAdapterInsert != null) {
                            mAdapterInsert.setTextFont(2);
                        }
                    }

                    @Override
                    public void textf3() {
                        jx.getSettings().setTextZoom(120);
                        webview.getSettings().setTextZoom(120);
                        type1.setTextSize(17);
                        type2.setTextSize(17);
                        title.setTextSize(17);
                        if (simpleAndMulChooseAdapter != null) {
                            simpleAndMulChooseAdapter.setTextFont(3);
                        }
                        if (mAdapterInsert != null) {
                            mAdapterInsert.setTextFont(3);
                        }
                    }

                    @Override
                    public void share() {
                    }

                    @Override
                    public void wrong() {
                        // Reports the question the user is looking at: the current child's id for
                        // a material question, or the question's own id otherwise. The feedback
                        // screen receives it as "qId" with type 1.
                        int qId = 0;
                        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                            QuestionSimple questionSimple1 = questionSimple.getQuestionList().get(childIndex);
                            qId = questionSimple1.getId();
                        } else {
                            qId = questionSimple.getId();
                        }
                        Intent intent = new Intent(QuestionCollectionCheckCommonActivity.this, ErrorsFeedbackActivity.class).putExtra("type", 1).putExtra("qId", qId);
                        startActivity(intent);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_right:
                // Toggles collection. The second argument to addCollcetion is "0" for a plain
                // question and "1" for one with children.
                if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1")) {
                    cancerCollcet(questionSimple);
                } else {
                    addCollcetion(questionSimple, questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() <= 0 ? "0" : "1");
                }
                break;
        }
    }

    /**
     * 单选题
     */
    private void setSimpleChooseQuestion(QuestionSimple sim, String memAnswer, int childIndex, int questionlistSize) {
        // A missing category label falls back to "其他" (other).
        type1.setText(sim.getClassfierType() == null ? "其他" : sim.getClassfierType());
        type2.setText(sim.getType() == null ? "" : sim.getType());
        String myAnswer = "";
        new StringBuilder("").append(getHtmlData(sim.getQuestionTitle()));
        RichText.from(sim.getQuestionTitle() == null ? "" : sim.getQuestionTitle()).scaleType(3).resetSize(false)
                .autoFix(false).clickable(true).imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE).bind(this).into(title);
        // Renders the parent question's answer into rightAnsw. setRightAnswer runs after
        // chooseAdapter and renders into the same view.
        RichText.from(questionSimple.getAnswer()).bind(this).scaleType(3).resetSize(false).autoFix(false)
                .clickable(true).imageClick(onImageClickListener).size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(rightAnsw);
        int position = childIndex + 1;
        num.setText(position + "/" + questionlistSize);
        if (sim.getAnswer() == null) {
            sim.setAnswer("");
        }
        num.setText(position + "/" + questionlistSize);
        // With no options it installs an empty adapter and returns before parsing the saved
        // answer.
        if (sim.getOptionList() == null) {
            simpleAndMulChooseAdapter = new AnswerSimpleAdapter(null);
            recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
            return;
        }
        try {
            // Expects a saved answer such as {"answer":"B"}. Text that is not a JSON object leaves
            // myAnswer as "", so nothing is selected.
            myAnswer = new JSONObject(memAnswer).optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (SimpleAnswer simpleAnswer : sim.getOptionList()) {
            // Every option is flagged to show correct/incorrect marking, because this is a review
            // screen.
            simpleAnswer.setShowRightAnser(true);
        }
        for (SimpleAnswer simpleAnswer : sim.getOptionList()) {
            // Uses substring matching: a saved "AB" would select both A and B. Options without a
            // letter are skipped here.
            if (simpleAnswer.getMoption() != null && myAnswer.contains(simpleAnswer.getMoption())) {
                simpleAnswer.setSelect(true);
            }
            // An option is marked correct only when its letter equals the whole answer string.
            if (simpleAnswer.getMoption().equals(sim.getAnswer())) {
                simpleAnswer.setRightAnswer(true);
            }
        }
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(sim.getOptionList());
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
    }

    /**
     * 多选题
     */
    private void setMulChooseQuestion(QuestionSimple sim, String memAnswer, int childIndex, int questionlistSize) {
        type1.setText(sim.getClassfierType() == null ? "其他" : sim.getClassfierType());
        type2.setText(sim.getType() == null ? "" : sim.getType());
        new StringBuilder("").append(getHtmlData(sim.getQuestionTitle()));
        RichText.from(sim.getQuestionTitle() == null ? "" : sim.getQuestionTitle()).scaleType(3).resetSize(false)
                .autoFix(false).clickable(true).size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .imageClick(onImageClickListener).size(Integer.MIN_VALUE, Integer.MIN_VALUE).bind(this).into(title);
        RichText.from(questionSimple.getAnswer()).bind(this).scaleType(3).resetSize(false).autoFix(false)
                .clickable(true).imageClick(onImageClickListener).size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(rightAnsw);
        int position = childIndex + 1;
        num.setText(position + "/" + questionlistSize);
        if (sim.getAnswer() == null) {
            sim.setAnswer("");
        }
        //正确答案拆成单个选项
        String[] rightAnswers;
        // The answer's commas are removed and the rest is split into single characters, for
        // example "A,C" becomes "AC" and then ["A","C"]. This means each option letter can only
        // match as one character.
        if (sim.getAnswer() != null) {
            sim.setAnswer(sim.getAnswer().replace(",", ""));
            rightAnswers = new String[sim.getAnswer().length()];
            StringBuilder sb = new StringBuilder(sim.getAnswer());
            for (int i = 0; i < sim.getAnswer().length(); i++) {
                rightAnswers[i] = String.valueOf(sb.charAt(i));
            }
        } else {
            rightAnswers = new String[0];
        }
        num.setText(position + "/" + questionlistSize);
        // With no options it returns without setting a new adapter.
        if (sim.getOptionList() == null) {
            return;
        }
        List<String> myAnswers;
        try {
            // Expects {"answer":["A","C"]}. A parse failure, or an answer that is not an array,
            // gives an empty list, so nothing is selected.
            JSONObject jsonObject = new JSONObject(memAnswer);
            myAnswers = new Gson().fromJson(jsonObject.getJSONArray("answer").toString(), new TypeToken<List<String>>() {
            }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
            myAnswers = null;
        }
        if (myAnswers == null) {
            myAnswers = new ArrayList<>();
        }
        for (SimpleAnswer simpleAnswer : sim.getOptionList()) {
            simpleAnswer.setShowRightAnser(true);
        }
        for (SimpleAnswer simpleAnswer : sim.getOptionList()) {
            // Unlike single choice, selection here uses exact element equality within the list.
            if (simpleAnswer.getMoption() != null && myAnswers.contains(simpleAnswer.getMoption())) {
                simpleAnswer.setSelect(true);
            }
            // An option is marked correct when its letter equals any one of the split characters.
            for (String rightAnswer : rightAnswers) {
                if (simpleAnswer.getMoption().equals(rightAnswer)) {
                    simpleAnswer.setRightAnswer(true);
                }
            }
        }
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(sim.getOptionList());
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
    }

    /**
     * 填空题、简答题
     */
    private void setInsertQuestion(QuestionSimple sim, String memAnswer, int childIndex, int questionlistSize) {
        type1.setText(sim.getClassfierType() == null ? "其他" : sim.getClassfierType());
        type2.setText(sim.getType() == null ? "" : sim.getType());
        new StringBuilder("").append(getHtmlData(sim.getQuestionTitle()));
        RichText.from(sim.getQuestionTitle() != null ? sim.getQuestionTitle() : "").scaleType(3)
                .resetSize(false).autoFix(false).clickable(true).imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE).bind(this).into(title);
        RichText.from(questionSimple.getAnswer()).bind(this).scaleType(3).resetSize(false).autoFix(false)
                .clickable(true).imageClick(onImageClickListener).size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(rightAnsw);
        int position = childIndex + 1;
        num.setText(position + "/" + questionlistSize);
        num.setText(position + "/" + questionlistSize);
        // Reuses the saved answer when it parses as an Answer; otherwise null and a blank one is
        // built below.
        Answer answer = getInsertAnsHas(memAnswer);
        if (answer == null) {
            //没有作答时按填空数生成空答案
            answer = new Answer();
            answer.setType("insert");
            List<InsertAnswer_> insertAnswers = new ArrayList<>();
            answer.setAnswer(insertAnswers);
            for (int i = 0; i < sim.getFillNum(); i++) {
                insertAnswers.add(new InsertAnswer_());
            }
        }
        // Of the adapter callbacks, only the edit-field tap is kept, recording which entry the
        // user touched.
        mAdapterInsert = new QuestionInsertAdapter_(mContext, answer, new QuestionInsertAdapter_.OnClickView() {
            @Override
            public void onEdittextClick(InsertAnswer_ insertAnswer) {
                insertAnswerControlling = insertAnswer;
            }

            @Override
            public void deleteImg(InsertAnswer_ insertAnswer) {
            }

            @Override
            public void onImgClick(InsertAnswer_ insertAnswer) {
            }

            @Override
            public void onTextChange(InsertAnswer_ insertAnswer) {
            }
        });
        recyclerViewAnswer.setAdapter(mAdapterInsert);
    }

    /**
     * 判断题
     */
    private void setBoolQuestion(QuestionSimple sim, String memAnswer, int childIndex, int questionlistSize) {
        type1.setText(sim.getClassfierType() == null ? "其他" : sim.getClassfierType());
        type2.setText(sim.getType() == null ? "" : sim.getType());
        String myAnswer = "";
        // Unlike the other builders, this one does not render into rightAnsw; setRightAnswer fills
        // it afterwards.
        RichText.from(sim.getQuestionTitle() == null ? "" : sim.getQuestionTitle()).scaleType(3).resetSize(false)
                .autoFix(false).clickable(true).imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE).bind(this).into(title);
        int position = childIndex + 1;
        num.setText(position + "/" + questionlistSize);
        if (sim.getAnswer() == null) {
            sim.setAnswer("");
        }
        num.setText(position + "/" + questionlistSize);
        try {
            // The saved answer is the text "正确" (true) or "错误" (false) under "answer", not an
            // option letter. Parse failure leaves "".
            myAnswer = new JSONObject(memAnswer).optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Never null here, because a null answer was replaced with "" just above.
        String rightAnswer = sim.getAnswer();
        List<SimpleAnswer> answers = new ArrayList<>();
        // True/false has no option list, so two synthetic options are built: A "正确" and B "错误".
        // Each is selected and marked correct by exact text match and carries the question id.
        SimpleAnswer answerTrue = new SimpleAnswer();
        answerTrue.setMoption("A");
        answerTrue.setValue("正确");
        if (myAnswer.equals("正确")) {
            answerTrue.setSelect(true);
        }
        answerTrue.setShowRightAnser(true);
        if (rightAnswer.equals("正确")) {
            answerTrue.setRightAnswer(true);
        } else {
            answerTrue.setRightAnswer(false);
        }
        answerTrue.setQuestionId(sim.getId());
        SimpleAnswer answerFalse = new SimpleAnswer();
        answerFalse.setMoption("B");
        answerFalse.setValue("错误");
        if (myAnswer.equals("错误")) {
            answerFalse.setSelect(true);
        }
        answerFalse.setShowRightAnser(true);
        if (rightAnswer.equals("错误")) {
            answerFalse.setRightAnswer(true);
        } else {
            answerFalse.setRightAnswer(false);
        }
        answerFalse.setQuestionId(sim.getId());
        answers.add(answerTrue);
        answers.add(answerFalse);
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(answers);
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
    }

    private void setVoiceMessageAdapter(QuestionSimple sim, String memAnswer, int childIndex, int questionlistSize) {
        type1.setText(sim.getClassfierType() == null ? "其他" : sim.getClassfierType());
        type2.setText(sim.getType() == null ? "" : sim.getType());
        new StringBuilder("").append(getHtmlData(sim.getQuestionTitle()));
        RichText.from(sim.getQuestionTitle() != null ? sim.getQuestionTitle() : "").scaleType(3).resetSize(false)
                .autoFix(false).clickable(true).imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE).bind(this).into(title);
        RichText.from(questionSimple.getAnswer()).bind(this).scaleType(3).resetSize(false).autoFix(false)
                .clickable(true).imageClick(onImageClickListener).size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(rightAnsw);
        int position = childIndex + 1;
        num.setText(position + "/" + questionlistSize);
        num.setText(position + "/" + questionlistSize);
        new ArrayList<String>();
        memAnswer.split(",");
    }

    /**
     * Modes passed to initGesture: TYPE_HIDD places the answer panel halfway down, and TYPE_SHOW
     * places it at the top.
     */
    private int TYPE_HIDD = 1;//隐藏
    private int TYPE_SHOW = 2;//显示
    private int TYPE_SHOW_HALF = 3;//显示一半
    /**
     * Answer panel top Y; contentT_Y is the content frame's top Y.
     */
    float card_T_Y = 0;//题布局距离顶部距离
    float contentT_Y = 0;
    int dragImgH = 0;
    int contentH = 0;
    /**
     * start is the touch-down Y; startCardY is the panel's screen top at touch down, and together
     * they define the drag hit band.
     */
    float start = 0, startCardY = 0;//点击的位置，card布局距离顶部距离

    /**
     * Reads the content frame's screen top and height, the handle height and the answer panel's
     * screen top.
     */
    void initGestureData() {
        int[] location = new int[2];
        contentlayout.getLocationOnScreen(location);
        contentT_Y = location[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(location);
        card_T_Y = location[1];
    }

    /**
     * 设置拖动条
     *
     * @param type 1.隐藏 2.显示
     */
    void initGesture(int type) {
        // TYPE_HIDD sets the panel's top margin to half the content height; for example, contentH
        // 1200 gives 600. TYPE_SHOW sets the margin to 0. Afterwards the measurements are read
        // again.
        if (type == TYPE_HIDD) {
            imgDrag.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, contentH / 2, 0, 0);
            answerLayout.setLayoutParams(layoutParams);
        } else if (type == TYPE_SHOW) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);
            answerLayout.setLayoutParams(layoutParams);
        }
        int[] location = new int[2];
        contentlayout.getLocationOnScreen(location);
        contentT_Y = location[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(location);
        card_T_Y = location[1];
    }

    /**
     * Moves the panel's top margin to yValue only when it lies strictly inside (0, contentH -
     * dragImgH). For example, with contentH 1200 and dragImgH 40, 600 is applied while 1170 is
     * ignored, keeping the handle inside the frame.
     */
    void changeHeight(float yValue) {
        if (yValue > 0 && yValue < (contentH - dragImgH)) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, (int) yValue, 0, 0);
            answerLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without gesture mode, touches follow normal dispatch and no measuring or dragging
        // happens.
        if (!isUserGesture) {
            return super.dispatchTouchEvent(ev);
        }
        // Measurements are taken again on every event, because a drag changes where the panel
        // sits.
        int[] location = new int[2];
        contentlayout.getLocationOnScreen(location);
        contentT_Y = location[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(location);
        card_T_Y = location[1];
        // On touch down it records the finger Y and the panel top, which later moves test against.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            start = ev.getY();
            startCardY = location[1];
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                // Drags only for material questions, and only when the touch began within 30 px of
                // the handle band. For example, with the panel top at 600 and a 40 px handle,
                // touches from 570 to 670 drag.
                if (start >= (startCardY - 30) && start <= (startCardY + dragImgH + 30)) {
                    // The new margin is the finger Y minus the content top; for example, 900 - 200
                    // gives 700.
                    changeHeight(ev.getY() - contentT_Y);
                }
            }
        }
        // The detector also sees the event, and normal dispatch still runs so that child views
        // receive touches.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // When the Jzvd player consumes the back press, for example when leaving fullscreen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets all Jzvd videos whenever the activity is paused.
        Jzvd.resetAllVideos();

    }

    private void getPicFromCamera(String id) {
        tempFile = new File(CommonUtil.getPath(), id + ".jpg");
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果在Android7.0以上,使用FileProvider获取Uri
            intentFromCapture.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", tempFile);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
    }

    private void getPicFromAlbm() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    File tempFile;
    final int CAMERA_REQUEST_CODE = 1001;
    final int ALBUM_REQUEST_CODE = 1002;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Called once the window has focus, when the layout has real sizes. Here positions are
        // read with getY, which is relative to the parent rather than the screen.
        contentT_Y = contentlayout.getY();
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        card_T_Y = answerLayout.getY();
    }

    private void setCollcetionView(boolean contain) {
        // setCompoundDrawables draws nothing without bounds, so bounds are set to the drawable's
        // minimum size first.
        Drawable drawableTop = getResources().getDrawable(contain ? R.mipmap.icon_topic_collection_a : R.mipmap.collection_white);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        tvRight.setCompoundDrawables(null, drawableTop, null, null);

    }

    /**
     * Acts only when logged in, cancelling by the member-question id returned from an earlier add.
     * Only success flips the flag to "0" and the icon, so a failed request leaves the state
     * unchanged.
     */
    public void cancerCollcet(QuestionSimple questionSimple) {
        if (CommonUtil.isLogin(this)) {
            NetWorkRequest.getCancelCollection(this, questionSimple.getMemberQuestionId(), new JsonCallback<BaseResult<String>>(this, false) {//取消收藏返回String
                @Override
                public void onSuccess(Response<BaseResult<String>> response) {
                    questionSimple.setIsCollection("0");
                    setCollcetionView(false);
                }
            });
        }
    }

    public void addCollcetion(QuestionSimple questionSimple, String postQuesiontClt) {
        if (CommonUtil.isLogin(this)) {
            // For a question with children, id is overwritten with questionId before the request;
            // finish() later reads this same id.
            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                questionSimple.setId(questionSimple.getQuestionId());
            }
            NetWorkRequest.addCollcetQuestion(this, questionSimple.getId(), functionTypeId, modelId, postQuesiontClt, new JsonCallback<BaseResult<Integer>>(this, false) {//收藏返回int
                @Override
                public void onSuccess(Response<BaseResult<Integer>> response) {
                    // The returned integer becomes the memberQuestionId that cancelling needs. A
                    // null value leaves the question marked uncollected.
                    Integer id = response.body().getData();
                    if (id != null) {
                        questionSimple.setIsCollection("1");
                        questionSimple.setMemberQuestionId(id);
                        setCollcetionView(true);
                    }
                }
            });
        }
    }

    public void initWebView(WebView mWebView) {

        // Clears the cache on every call and enables JavaScript and DOM storage. The second
        // layout-algorithm call overrides the first, so NARROW_COLUMNS is the setting that takes
        // effect.
        mWebView.clearCache(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);//启用wide viewport

        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);

        //渲染的模式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setLoadWithOverviewMode(true);//使用预览模式进行加载
        webSettings.setAppCacheEnabled(true);//启用缓存
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        webSettings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels any load that reports an SSL error, so such pages are not displayed.
                handler.cancel();
            }
        });
    }

    /**
     * 图文混排html代码
     */
    private String getHtmlData(String bodyHTML) {
        //设置自适应屏幕，图片限制最大宽度
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + bodyHTML + "</body></html>";
        return html;
    }

    /**
     * For fill-in it joins each blank's answer with two spaces, for example ["3","5"] gives "3  5
     * ". Other types render the answer text, with null shown as "". The analysis HTML then loads
     * into jx with a null base URL.
     */
    void setRightAnswer(QuestionSimple questionSim) {
        initWebView(jx);
        if (questionSim.getType().equals("填空")) {
            StringBuilder sb = new StringBuilder("");
            List<QuestionInsertRAnswer> answerDTOList = questionSim.getAnswerDTOList();
            if (answerDTOList != null) {
                for (QuestionInsertRAnswer questionInsertRAnswer : answerDTOList) {
                    sb.append(questionInsertRAnswer.getAnswer());
                    sb.append("  ");
                }
            }
            RichText.from(sb.toString()).into(rightAnsw);
        } else {
            RichText.from(questionSim.getAnswer() == null ? "" : questionSim.getAnswer()).into(rightAnsw);
        }
        String htmlData = CommonUtil.getHtmlData(questionSim.getAnalysis());
        jx.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);

    }

    /**
     * Shows the material as HTML in webview and hides the material title layout.
     */
    private void setClString(String title, String material) {
        clLayout.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
        String htmlData = CommonUtil.getHtmlData(material);
        webview.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
    }

    /**
     * 将本地的数据解析为答案类
     *
     * @return
     */
    Answer getInsertAnsHas(String insertAns) {
        Answer answer = null;
        try {
            new JSONObject(insertAns);
            answer = gson.fromJson(insertAns, Answer.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return answer;
    }

    @Override
    protected void onDestroy() {
        // Loads blank pages into both WebViews so that their content stops before the activity is
        // torn down.
        jx.loadUrl("about:blank");
        webview.loadUrl("about:blank");
        super.onDestroy();
    }

    @Override
    public void finish() {
        // When CommonUtil.isEquals1 does not accept the collection flag, it returns RESULT_OK (-1)
        // with the question id and whether the question has children. A question that stays
        // collected returns no data.
        if (!CommonUtil.isEquals1(questionSimple.getIsCollection())) {
            Intent data = new Intent();
            data.putExtra("questionId", questionSimple.getId()).putExtra("isMetari", questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() <= 0 ? false : true);
            setResult(-1, data);
        }
        super.finish();
    }

    /**
     * simpleAndMulChooseAdapter serves single choice, multiple choice and true/false, and
     * mAdapterInsert serves fill-in and short answer. Each render replaces them, and the font
     * callbacks read them.
     */
    private AnswerSimpleAdapter simpleAndMulChooseAdapter;
    private QuestionInsertAdapter_ mAdapterInsert;
    private AnswerBoolAdapter boolAdapter;
    private VoiceMessageAdapter voiceMessageAdapter;

}
