/*
 * Shows one saved question and its stored answer through two web pages. The question page
 * (questionWebView) and the material page (materiaWebview) are loaded in onCreate. When the
 * question page finishes loading, resetDataSimple picks the question (for a material question, the
 * sub-question at childIndex) and pushes it into the page through the JavaScript function
 * showQuestion. When the material page finishes, setClString pushes the material text through
 * showContent. Both finish handlers share questionSimple and the isMateraWebLoadFinish flag, so
 * the material appears whichever page loads last. A drag handle resizes the answer area over the
 * material, and the top-right button adds or removes the question from the collection through
 * network calls.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.me.ErrorsFeedbackActivity;
import com.selteza.biglion.bean.questionbean.InsertAnswer_;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.bean.questionbean.SimpleAnswer;
import com.selteza.biglion.dialog.MoreDialog;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.JzvdStdMp3;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;
import com.selteza.biglion.views.PaintView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.album.api.widget.Widget;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionCollectionCheckCommonActivity_web extends QuestionCollcetionBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.type_1)
    CustomTextView type1;
    @BindView(R.id.num)
    CustomTextView num;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_time)
    CustomTextView tvTime;
    @BindView(R.id.paper)
    CustomTextView paper;
    @BindView(R.id.answerCard)
    CustomTextView answerCard;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.cl_layout)
    LinearLayout clLayout;
    @BindView(R.id.content_cltitle)
    CustomTextView contentCltitle;
    @BindView(R.id.tv_clean)
    CustomTextView tvClean;
    @BindView(R.id.jz_video)
    JzvdStdShowShareButtonAfterFullscreen jzVideo;
    @BindView(R.id.jiexi1)
    CustomTextView jiexi1;
    @BindView(R.id.jiexi2)
    CustomTextView jiexi2;
    @BindView(R.id.jxbt_layout)
    LinearLayout jxbtLayout;
    @BindView(R.id.answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.contentlayout)
    FrameLayout contentlayout;
    @BindView(R.id.tv_more)
    ImageView tvMore;
    @BindView(R.id.market)
    PaintView market;
    @BindView(R.id.questionWebView)
    WebView questionWebView;
    @BindView(R.id.materiaWebview)
    WebView materiaWebview;
    @BindView(R.id.tv_tips)
    CustomTextView tvTips;
    @BindView(R.id.jz_audio)
    JzvdStdMp3 jzAudio;
    @BindView(R.id.jzaudio_container)
    LinearLayout jzaudioContainer;
    @BindView(R.id.jzvideo_container)
    LinearLayout jzvideoContainer;
    @BindView(R.id.img_drag)
    ImageView imgDrag;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    /**
     * Modes for initGesture: TYPE_HIDD starts the answer area halfway down so the material shows
     * above it, and TYPE_SHOW lets it fill the content frame; initGesture has no branch for
     * TYPE_SHOW_HALF.
     */
    private int TYPE_HIDD = 1;
    private int TYPE_SHOW = 2;
    private int TYPE_SHOW_HALF = 3;

    InsertAnswer_ insertAnswerControlling;

    /**
     * Drag geometry, re-read on every dispatched touch: card_T_Y and contentT_Y are top positions,
     * contentH and dragImgH are heights, and start and startCardY hold the finger and card
     * positions from the last ACTION_DOWN.
     */
    float card_T_Y = 0;
    float contentT_Y = 0;
    int dragImgH = 0;
    int contentH = 0;
    float start = 0;
    float startCardY = 0;
    Gson gson;


    /**
     * Created on the first tap of the more button and reused after that; onDestroy cancels it so
     * its window is not left open.
     */
    MoreDialog dialog;

    /**
     * The web views get their settings, clients and JavaScript bridge before loadUrl, so the
     * onPageFinished handlers that fill in the data are in place for the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        initQuestionWebView(questionWebView);
        initMetralContentWebView(materiaWebview);
        questionWebView.loadUrl("https://203.0.113.10:8080/dsj/bigLionExercises/inquire.html");
        materiaWebview.loadUrl("https://203.0.113.10:8080/dsj/bigLionExercises/material.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_collect_web;
    }

    /**
     * Hides the timer, paper, answer-card, clean, tips and drawing views, and shows only the
     * collect button on the right. The geometry read here is refreshed later by
     * onWindowFocusChanged and by every touch.
     */
    @Override
    public void initView() {
        super.initView();
        root.setOnTouchListener(this);
        initGestureData();
        tvTime.setVisibility(View.GONE);
        paper.setVisibility(View.GONE);
        answerCard.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvClean.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        market.setVisibility(View.GONE);
    }

    /**
     * Runs when the question page finishes loading. A collection flag of "1" shows the filled
     * collect icon. A question with a non-empty sub-question list is treated as material: the drag
     * handle is shown, the answer area starts at half height, and the child at childIndex is
     * shown. Any other question fills the frame and is shown as item 0 of 1, so the counter reads
     * "1/1".
     */
    @Override
    void resetDataSimple() {
        if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1")) {
            setCollcetionView(true);
        } else {
            setCollcetionView(false);
        }

        // Loads the original material.
        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() != 0) {//素材
            //加载原始材料
            clLayout.setVisibility(View.VISIBLE);
            imgDrag.setVisibility(View.VISIBLE);
            initGesture(TYPE_HIDD);
            setClString();
            resetDataClt();
        } else {//不是素材
            clLayout.setVisibility(View.GONE);
            imgDrag.setVisibility(View.GONE);
            initGesture(TYPE_SHOW);
            setRightAnswer(questionSimple);
            String userAnswer = questionSimple.getMemAnswer();
            userAnswer = userAnswer == null ? "" : userAnswer;
            chooseAdapter(questionSimple, userAnswer, 0, 1);
        }
    }

    /**
     * Clears any drawing, then shows the sub-question at childIndex with the counter set to the
     * child count. For example, childIndex 1 of 5 children shows "2/5". An index at or past the
     * end of the list shows nothing new. The user answer passed on comes from the parent question,
     * but chooseAdapter reads the answer again from the child it receives.
     */
    @Override
    protected void resetDataClt() {
        market.clear();
        clLayout.setVisibility(View.VISIBLE);
        imgDrag.setVisibility(View.VISIBLE);
        List<QuestionSimple> list = questionSimple.getQuestionList();
        if (list != null && list.size() > childIndex) {
            QuestionSimple questionSimpleChild = list.get(childIndex);
            String userAnswer = questionSimple.getMemAnswer();
            userAnswer = userAnswer == null ? "" : userAnswer;
            setRightAnswer(questionSimpleChild);
            chooseAdapter(questionSimpleChild, userAnswer, childIndex, list.size());
        }
    }

    /**
     * Sends the question to the page in two steps. First, setSimpleChooseQuestion sends the full
     * JSON payload. Then setQuestionInfo sends the id and the answer with a type code chosen from
     * the type label: "单选"→1, "多选"→2, "判断"→3, "填空"→4, "简答"→5. Any other label gets only the first
     * call, and a null type returns before any JavaScript is run.
     */
    void chooseAdapter(QuestionSimple questionSimple, String userAnswer, int childIndex, int count) {
        String answer = questionSimple.getMemAnswer();
        answer = answer == null ? "" : answer;

        if (questionSimple == null || questionSimple.getType() == null) {
            return;
        }
        // The answer argument was already replaced with "" when null a few lines above, so the
        // repeated null checks in these calls always pass it through unchanged.
        setSimpleChooseQuestion(questionSimple, answer == null ? "" : answer, childIndex, count);

        if (questionSimple.getType() != null && questionSimple.getType().equals("单选")) {
            setQuestionInfo(questionSimple, answer == null ? "" : answer, childIndex, count, 1);
        } else if (questionSimple.getType() != null && questionSimple.getType().equals("多选")) {
            setQuestionInfo(questionSimple, answer == null ? "" : answer, childIndex, count, 2);
        } else if (questionSimple.getType() != null && questionSimple.getType().equals("填空")) {
            setQuestionInfo(questionSimple, answer == null ? "" : answer, childIndex, count, 4);
        } else if (questionSimple.getType() != null && questionSimple.getType().equals("判断")) {
            setQuestionInfo(questionSimple, answer == null ? "" : answer, childIndex, count, 3);
        } else if (questionSimple.getType() != null && questionSimple.getType().equals("简答")) {
            setQuestionInfo(questionSimple, answer == null ? "" : answer, childIndex, count, 5);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.play:
                if (questionSimple.getContent() != null) {
                    if (questionSimple.getContent().startsWith("http://")) {
                    }
                }
                break;
            case R.id.tv_more:
                // The dialog is built once, but its callback is set again on every tap, replacing
                // the previous one.
                if (dialog == null) {
                    dialog = new MoreDialog(mContext);
                }
                dialog.setCallback(new MoreDialog.Onclick() {
                    @Override
                    public void wrong() {
                        // Feedback targets the sub-question currently shown when there is a
                        // sub-question list, and the question itself otherwise. The feedback
                        // screen always receives type 1.
                        int qId;
                        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                            qId = questionSimple.getQuestionList().get(childIndex).getId();
                        } else {
                            qId = questionSimple.getId();
                        }
                        Intent intent = new Intent(QuestionCollectionCheckCommonActivity_web.this, ErrorsFeedbackActivity.class).putExtra("type", 1).putExtra("qId", qId);
                        startActivity(intent);
                    }

                    @Override
                    public void share() {

                    }

                    @Override
                    public void textf1() {
                        // The three text sizes pair a page zoom with a title size: 100% with 15,
                        // 110% with 16, and 120% with 17.
                        questionWebView.getSettings().setTextZoom(100);
                        materiaWebview.getSettings().setTextZoom(100);
                        type1.setTextSize(15);
                    }

                    @Override
                    public void textf2() {
                        questionWebView.getSettings().setTextZoom(110);
                        materiaWebview.getSettings().setTextZoom(110);
                        type1.setTextSize(16);
                    }

                    @Override
                    public void textf3() {
                        questionWebView.getSettings().setTextZoom(120);
                        materiaWebview.getSettings().setTextZoom(120);
                        type1.setTextSize(17);
                    }
                });
                dialog.show();


                break;
            case R.id.tv_right:
                // A flag of "1" means the question is already collected, so this tap removes it.
                // Otherwise it is added, with typeId "1" for a question with sub-questions and "0"
                // for a plain one.
                if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1")) {//已收藏
                    cancerCollcet(questionSimple);
                } else {
                    String typeId = "0";
                    if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                        typeId = "1";
                    }
                    addCollcetion(questionSimple, typeId);
                }

                break;
        }
    }


    /**
     * Sets the type label and the "n/count" counter, then calls loadQuestion. The type argument
     * sent to the page is always 1; the type parameter only decides the form of the answer.
     * Fill-in (4) and short-answer (5) answers are read as the JSON array under "answer". Other
     * types are read as a string, so {"answer":"B"} becomes "B". If userAnswer is not valid JSON,
     * for example "", the exception is printed and the page gets null or "".
     */
    private void setQuestionInfo(QuestionSimple questionSimpl, String userAnswer, int childIndex, int count, int type) {
        type1.setText(questionSimpl.getClassfierType());
        num.setText((childIndex + 1) + "/" + count);

        if (type == 4 || type == 5) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONObject(userAnswer).optJSONArray("answer");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadQuestion(questionSimpl.getId(), 1, jsonArray);
        } else {
            String myAnserStr2 = "";
            try {
                myAnserStr2 = new JSONObject(userAnswer).optString("answer");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadQuestion(questionSimpl.getId(), 1, myAnserStr2);
        }

    }


    /**
     * Builds the single-choice payload, type 1: id, the extracted answer, isShowRight 1, the right
     * answer, title, analysis, the fill count, and one {moption, value, isDsj} object per option.
     * The whole JSON text goes through JSONObject.quote, so showQuestion receives a JavaScript
     * string literal and must parse it itself.
     */
    private void setSimpleChooseQuestion(QuestionSimple questionSimple, String userAnswer, int childIndex, int count) {
        type1.setText(questionSimple.getClassfierType());
        num.setText((childIndex + 1) + "/" + count);

        String myAnserStr2 = "";
        try {
            myAnserStr2 = new JSONObject(userAnswer).optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", questionSimple.getId());
            jsonObject.put("type", 1);
            jsonObject.put("myAnswer", myAnserStr2);
            jsonObject.put("isShowRight", 1);
            // The Java literal "\\\\" is two backslash characters, so each doubled backslash in
            // the stored text becomes a single one before it is sent to the page.
            jsonObject.put("rightAnswer", questionSimple.getAnswer().replace("\\\\", "\\"));
            jsonObject.put("questionTitle", questionSimple.getTitle().replace("\\\\", "\\"));
            jsonObject.put("analysis", questionSimple.getAnalysis().replace("\\\\", "\\"));
            jsonObject.put("fillNum", questionSimple.getFillNum());

            if (questionSimple.getOptionList() != null) {
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer simpleAnswer :
                        questionSimple.getOptionList()) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("moption", simpleAnswer.getMoption());
                    jsonObject1.put("value", simpleAnswer.getValue().replace("\\\\", "\\"));
                    jsonObject1.put("isDsj", simpleAnswer.getIsDsj());
                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("options", jsonArray);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        loadJs("javascript:showQuestion(" + JSONObject.quote(jsonObject.toString()) + ")", null);

    }

    /**
     * Same payload as setSimpleChooseQuestion, but with type 2.
     */
    private void setMulChooseQuestion(QuestionSimple questionSimple, String userAnswer, int childIndex, int count) {
        type1.setText(questionSimple.getClassfierType());
        num.setText((childIndex + 1) + "/" + count);

        String myAnserStr2 = "";
        try {
            myAnserStr2 = new JSONObject(userAnswer).optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", questionSimple.getId());
            jsonObject.put("type", 2);
            jsonObject.put("myAnswer", myAnserStr2);
            jsonObject.put("isShowRight", 1);
            jsonObject.put("rightAnswer", questionSimple.getAnswer().replace("\\\\", "\\"));
            jsonObject.put("questionTitle", questionSimple.getTitle().replace("\\\\", "\\"));
            jsonObject.put("analysis", questionSimple.getAnalysis().replace("\\\\", "\\"));
            jsonObject.put("fillNum", questionSimple.getFillNum());

            if (questionSimple.getOptionList() != null) {
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer simpleAnswer :
                        questionSimple.getOptionList()) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("moption", simpleAnswer.getMoption());
                    jsonObject1.put("value", simpleAnswer.getValue().replace("\\\\", "\\"));
                    jsonObject1.put("isDsj", simpleAnswer.getIsDsj());
                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("options", null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        loadJs("javascript:showQuestion(" + JSONObject.quote(jsonObject.toString()) + ")", null);
    }

    /**
     * Fill-in payload, type 4. Here myAnswer is the JSON array under "answer" rather than a
     * string, and it is null when userAnswer does not parse.
     */
    private void setInsertQuestion(QuestionSimple questionSimple, String userAnswer, int childIndex, int count) {
        type1.setText(questionSimple.getClassfierType());
        num.setText((childIndex + 1) + "/" + count);

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONObject(userAnswer).optJSONArray("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", questionSimple.getId());
            jsonObject.put("type", 4);
            jsonObject.put("myAnswer", jsonArray);
            jsonObject.put("isShowRight", 1);
            jsonObject.put("rightAnswer", questionSimple.getAnswer().replace("\\\\", "\\"));
            jsonObject.put("questionTitle", questionSimple.getTitle().replace("\\\\", "\\"));
            jsonObject.put("analysis", questionSimple.getAnalysis().replace("\\\\", "\\"));
            jsonObject.put("fillNum", questionSimple.getFillNum());

            if (questionSimple.getOptionList() != null) {
                JSONArray jsonArray2 = new JSONArray();
                for (SimpleAnswer simpleAnswer :
                        questionSimple.getOptionList()) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("moption", simpleAnswer.getMoption());
                    jsonObject1.put("value", simpleAnswer.getValue().replace("\\\\", "\\"));
                    jsonObject1.put("isDsj", simpleAnswer.getIsDsj());
                    jsonArray2.put(jsonObject1);
                }

                jsonObject.put("options", null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        loadJs("javascript:showQuestion(" + JSONObject.quote(jsonObject.toString()) + ")", null);

    }

    /**
     * True/false payload, type 3. It is built the same way as the single-choice payload.
     */
    private void setBoolQuestion(QuestionSimple questionSimple, String userAnswer, int childIndex, int count) {
        type1.setText(questionSimple.getClassfierType());
        num.setText((childIndex + 1) + "/" + count);

        String myAnserStr2 = "";
        try {
            myAnserStr2 = new JSONObject(userAnswer).optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", questionSimple.getId());
            jsonObject.put("type", 3);
            jsonObject.put("myAnswer", myAnserStr2);
            jsonObject.put("isShowRight", 1);
            jsonObject.put("rightAnswer", questionSimple.getAnswer().replace("\\\\", "\\"));
            jsonObject.put("questionTitle", questionSimple.getTitle().replace("\\\\", "\\"));
            jsonObject.put("analysis", questionSimple.getAnalysis().replace("\\\\", "\\"));
            jsonObject.put("fillNum", questionSimple.getFillNum());

            if (questionSimple.getOptionList() != null) {
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer simpleAnswer :
                        questionSimple.getOptionList()) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("moption", simpleAnswer.getMoption());
                    jsonObject1.put("value", simpleAnswer.getValue().replace("\\\\", "\\"));
                    jsonObject1.put("isDsj", simpleAnswer.getIsDsj());
                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("options", null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        loadJs("javascript:showQuestion(" + JSONObject.quote(jsonObject.toString()) + ")", null);
    }

    /**
     * Once the window has focus and the views have been laid out, records their sizes. The Y
     * values read here come from getY, so they are relative to each view's parent.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        contentT_Y = contentlayout.getY();
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        card_T_Y = answerLayout.getY();
    }

    /**
     * getLocationOnScreen fills an array of x then y, so index 1 gives the screen top of the
     * content frame and of the answer card.
     */
    void initGestureData() {
        int[] right = new int[2];
        contentlayout.getLocationOnScreen(right);
        contentT_Y = right[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(right);
        card_T_Y = right[1];
    }

    /**
     * TYPE_HIDD gives the answer area a top margin of half the content height. For example,
     * contentH 1200 gives a margin of 600, leaving the upper half for the material. TYPE_SHOW sets
     * the margin to 0. In every case the geometry is then read again from screen positions.
     */
    void initGesture(int type) {//隐藏样本
        if (type == TYPE_HIDD) {
            imgDrag.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, contentH / 2, 0, 0);//设置距离上方的距离
            answerLayout.setLayoutParams(layoutParams);
        } else if (type == TYPE_SHOW) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);//设置距离上方的距离
            answerLayout.setLayoutParams(layoutParams);
        }

        int[] right = new int[2];
        contentlayout.getLocationOnScreen(right);
        contentT_Y = right[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(right);
        card_T_Y = right[1];
    }

    /**
     * y is the finger's offset from the top of the content frame, and it becomes the answer area's
     * top margin. Values at or below 0, or at or above contentH − dragImgH, are ignored so the
     * handle stays inside the frame. For example, with contentH 1200 and dragImgH 60, only 1 to
     * 1139 take effect.
     */
    void changeHeight(float y) {
        if (y <= 0 || y >= (contentH - dragImgH))
            return;
        FrameLayout.LayoutParams lpe = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpe.setMargins(0, (int) y, 0, 0);//设置距离上方的距离
        answerLayout.setLayoutParams(lpe);
    }

    /**
     * Touches on the root go only to the gesture detector, and the root always consumes them.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * When isUserGesture is off, touches pass straight through. Otherwise the geometry is
     * refreshed on each event, because the card moves while it is being dragged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isUserGesture) {
            return super.dispatchTouchEvent(ev);
        }
        int[] right = new int[2];
        contentlayout.getLocationOnScreen(right);
        contentT_Y = right[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(right);
        card_T_Y = right[1];

        //手势始末 y 位置偏移
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The drag anchor is the finger's Y and the card's screen top, both taken at the
            // moment the finger goes down.
            start = ev.getY();
            startCardY = right[1];
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
            // Dragging applies only to material questions, and only if the touch began within 30
            // px of the handle band. For example, with the card top at 800 and dragImgH 60, the
            // touch must start between 770 and 890.
            if (start >= (startCardY - 30) && start <= (startCardY + dragImgH + 30))
                changeHeight(ev.getY() - contentT_Y);
        }

        // The event still goes to the gesture detector and to the normal dispatch, so the views
        // inside keep receiving touches during a drag.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // If a player is in full screen, back first leaves full screen and does not close the
        // screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the screen is no longer in front.
        Jzvd.resetAllVideos();
    }

    /**
     * tempFile is the file the camera writes to. The request codes tell the camera result (1001)
     * apart from the album result (1002).
     */
    File tempFile;
    final int CAMERA_REQUEST_CODE = 1001;
    final int ALBUM_REQUEST_CODE = 1002;

    private void getPicFromCamera(String imgName) {
        tempFile = new File(CommonUtil.getPath(), imgName + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //将拍摄的照片保存到指定路径
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", tempFile);//通过FileProvider创建一个content类型的Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void getPicFromAlbm() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set to
     * its minimum size before it is placed above the text.
     */
    private void setCollcetionView(boolean isCollcetion) {
        int drawableId = R.mipmap.collection_white;
        if (isCollcetion) {
            drawableId = R.mipmap.icon_topic_collection_a;
        }
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Does nothing when the user is not logged in. The removal is keyed by the member-question id
     * stored when the question was added, and the flag and icon change only after the request
     * succeeds.
     */
    public void cancerCollcet(QuestionSimple questionSimple) {
        if (CommonUtil.isLogin(this)) {
            NetWorkRequest.getCancelCollection(this, questionSimple.getMemberQuestionId(), new JsonCallback<BaseResult<String>>(this, false) {
                @Override
                public void onSuccess(Response<BaseResult<String>> response) {
                    questionSimple.setIsCollection("0");
                    setCollcetionView(false);
                }
            });
        }
    }

    /**
     * Does nothing when the user is not logged in. For a question with sub-questions, its id is
     * overwritten with getQuestionId before the request, and it stays changed for later reads such
     * as finish. functionTypeId and modelId come from the base class. On success, the returned id
     * is stored for a later removal; a null body data leaves everything unchanged.
     */
    public void addCollcetion(QuestionSimple questionSimple, String typeId) {
        if (CommonUtil.isLogin(this)) {
            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                questionSimple.setId(questionSimple.getQuestionId());
            }
            NetWorkRequest.addCollcetQuestion(QuestionCollectionCheckCommonActivity_web.this, questionSimple.getId(), functionTypeId, modelId, typeId, new JsonCallback<BaseResult<Integer>>(QuestionCollectionCheckCommonActivity_web.this, false) {
                @Override
                public void onSuccess(Response<BaseResult<Integer>> response) {
                    Integer data = response.body().getData();
                    if (data != null) {
                        questionSimple.setIsCollection("1");
                        questionSimple.setMemberQuestionId(data);
                        setCollcetionView(true);
                    }
                }
            });

        }
    }

    /**
     * Set once the material page has loaded. It stops setClString from calling showContent before
     * that function exists in the page.
     */
    boolean isMateraWebLoadFinish = false;

    /**
     * General web-view setup with JavaScript and DOM storage on. The second setLayoutAlgorithm
     * call overrides the first, so NARROW_COLUMNS is the algorithm in effect. Certificate errors
     * cancel the load.
     */
    public void initWebView(WebView currentWebView) {
        currentWebView.clearCache(true);
        WebSettings webSettings = currentWebView.getSettings();
        webSettings.setUseWideViewPort(true);//设置是否支持viewport属性，这个属性是html中代表页面大小的最小缩放值。
        webSettings.setSupportZoom(false);//设置页面是否支持变焦
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//重新布局
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存渲染优先级
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  //适应内容大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setAppCacheEnabled(true);
        currentWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);    //滚动条在WebView外侧显示
        webSettings.setDomStorageEnabled(true);

        currentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        currentWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Wraps an HTML fragment in a page with a device-width viewport, scaling turned off, and
     * images limited to the page width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    protected void onDestroy() {
        // Each web view is stopped, cleared and destroyed before super.onDestroy. After destroy,
        // neither view can be used again.
        materiaWebview.stopLoading();
        materiaWebview.clearCache(true);
        materiaWebview.clearHistory();
        materiaWebview.destroy();

        questionWebView.stopLoading();
        questionWebView.clearCache(true);
        questionWebView.clearHistory();
        questionWebView.destroy();
        RichText.clear(this);
        if (dialog != null) {
            dialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // A result is set only when the question is not marked as collected. It carries the
        // question id and whether the question has sub-questions. Otherwise the caller gets the
        // default RESULT_CANCELED.
        if (!CommonUtil.isEquals1(questionSimple.getIsCollection())) {
            Intent intent = new Intent();
            intent.putExtra("questionId", questionSimple.getId());
            intent.putExtra("isMetari", questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    public void initQuestionWebView(WebView currentWebView) {
        currentWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        WebSettings settings = currentWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//自动打开
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//重新布局
        settings.setUseWideViewPort(true);//设置此属性， 可任意比例缩放
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);

        try {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        currentWebView.addJavascriptInterface(this, "android");

        currentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        currentWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                resetDataSimple();
                Log.e("webView", "onPageFinished");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();
                Log.e("webView", "onReceivedSslError:" + error.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("webView", "shouldOverrideUrlLoading:" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Long presses are consumed here too. When loading finishes, the ready flag is set and the
     * material is pushed right away, in case the question data is already present.
     */
    public void initMetralContentWebView(WebView currentWebView) {
        currentWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        WebSettings settings = currentWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);//重新布局
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        currentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        currentWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isMateraWebLoadFinish = true;
                setClString();

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Runs only when the material page is loaded and a question is present; it is called from both
     * page-finish paths. Newlines are stripped, and the text is quoted into a JavaScript string
     * literal. evaluateJavascript exists from API 19, so older versions run the same call as a
     * javascript: URL instead.
     */
    private void setClString() {
        if (isMateraWebLoadFinish && questionSimple != null) {
            String jsonStr = questionSimple.getMaterial().replace("\n", "");
            Log.e("材料题", jsonStr);
            String callStr = "javascript:showContent(" + JSONObject.quote(jsonStr) + ")";
            if (Build.VERSION.SDK_INT >= 19) {
                materiaWebview.evaluateJavascript(callStr, null);
            } else {
                materiaWebview.loadUrl(callStr);
            }
        }
    }

    /**
     * On versions below API 19, the callback is never invoked, because loadUrl returns no result.
     */
    private void loadJs(String jsStr, ValueCallback<String> callback) {
        Log.e("json", jsStr);
        if (Build.VERSION.SDK_INT >= 19) {
            questionWebView.evaluateJavascript(jsStr, callback);
        } else {
            questionWebView.loadUrl(jsStr);
        }
    }

    /**
     * Shows the analysis buttons for the question's two analysis files.
     */
    void setRightAnswer(QuestionSimple questionSimple) {
        setJxBt(questionSimple.getAnalysisFile1(), questionSimple.getAnalysisFile2());
    }


    String jx1Path = "";
    String jx2Path = "";

    /**
     * Both buttons and their row are hidden first, so a question without files leaves nothing from
     * the previous one. Each non-empty URL shows its button, labelled by its extension from the
     * video or audio ending lists. A URL matching neither list keeps the button's current text.
     */
    void setJxBt(String url1, String url2) {
        jx1Path = url1;
        jx2Path = url2;
        jiexi1.setVisibility(View.GONE);
        jiexi2.setVisibility(View.GONE);
        jxbtLayout.setVisibility(View.GONE);
        jzAudio.hiddSpeed();
        if (!TextUtils.isEmpty(url1)) {
            jxbtLayout.setVisibility(View.VISIBLE);
            jiexi1.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(jx1Path)) {
                if (checkEndsWithInStringArray(jx1Path, getResources().getStringArray(R.array.fileEndingVideo))) {
                    jiexi1.setText("查看视频解析");
                } else if (checkEndsWithInStringArray(jx1Path, getResources().getStringArray(R.array.fileEndingAudio))) {
                    jiexi1.setText("查看音频解析");
                }
            }
        }
        if (!TextUtils.isEmpty(url2)) {
            jxbtLayout.setVisibility(View.VISIBLE);
            jiexi2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(jx2Path)) {
                if (checkEndsWithInStringArray(jx2Path, getResources().getStringArray(R.array.fileEndingVideo))) {
                    jiexi2.setText("查看视频解析");
                } else if (checkEndsWithInStringArray(jx2Path, getResources().getStringArray(R.array.fileEndingAudio))) {
                    jiexi2.setText("查看音频解析");
                }
            }
        }

    }

    /**
     * The id and type are inserted as quoted JavaScript strings, and the answer as a quoted
     * literal. For example, id 42, type 1 and "B" give javascript:showQuestion('42','1',"B").
     */
    private void loadQuestion(int id, int type, String myAnswer) {
        String callStr = "javascript:showQuestion('" + id + "','" + type + "'," + JSONObject.quote(myAnswer) + ")";
        if (Build.VERSION.SDK_INT >= 19) {
            questionWebView.evaluateJavascript(callStr, null);
        } else {
            questionWebView.loadUrl(callStr);
        }
    }

    /**
     * The array's JSON text is inserted as a JavaScript array literal. For example, ["x","y"]
     * gives showQuestion('42','1',["x","y"]). A null array becomes the literal null.
     */
    private void loadQuestion(int id, int type, JSONArray jsonArray) {
        String callStr = "javascript:showQuestion('" + id + "','" + type + "'," + jsonArray + ")";
        if (Build.VERSION.SDK_INT >= 19) {
            questionWebView.evaluateJavascript(callStr, null);
        } else {
            questionWebView.loadUrl(callStr);
        }
    }

    /**
     * Only the path is lowercased, so an ending in the arrays matches only if it is written in
     * lowercase. An empty array returns false.
     */
    private boolean checkEndsWithInStringArray(String filepath, String[] fileEndings) {
        for (String aEnd : fileEndings) {
            if (filepath.toLowerCase().endsWith(aEnd))
                return true;

        }
        return false;
    }

    /**
     * Called from the page's JavaScript, on a WebView background thread rather than the main
     * thread. Only url is used: it opens a gallery titled with that single image, with selection
     * turned off.
     */
    @JavascriptInterface
    public void showImg(String orignImg, String url) {
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        ((GalleryWrapper) Album.gallery(mContext).checkedList(list).checkable(false))
                .widget(Widget.newDarkBuilder(mContext).title("查看大图").statusBarColor(Color.WHITE).build())
                .start();
    }
}
