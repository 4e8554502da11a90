/*
 * Runs a question-answering screen in which one WebView page shows the current question and a
 * second one shows the shared reading material of a material question. The native side picks the
 * question to show, builds a JavaScript showQuestion call for it and receives answers back through
 * the methods this activity exposes to the page as "android". Both pages load in onCreate, and
 * each page's onPageFinished starts the matching push (resetDataSimple for questions, setClString
 * for material), so no script is called before the page defines it. Returned answers are graded
 * and stored in the static SpecialDoingQuestions.answerCard map, keyed by question id, and
 * chooseAdapter reads them back when that question is shown again. Around this sit a drag handle
 * that resizes the material area, analysis audio and video playback, a drawing board, favourites
 * and image upload for fill-in slots.
 */
package com.selteza.biglion.activity.question.specal;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.questionbean.Answer;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.InsertAnswer_;
import com.selteza.biglion.bean.questionbean.QuestionInsertRAnswer;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.bean.questionbean.SimpleAnswer;
import com.selteza.biglion.dialog.BigImgDialog;
import com.selteza.biglion.dialog.MoreDialog;
import com.selteza.biglion.dialog.ShareDialog;
import com.selteza.biglion.dialog.SpeedDialog;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XImageUtil;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.JzvdStdMp3;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;
import com.selteza.biglion.views.PaintView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fields used here but not declared here, such as TYPE, questionSimple, index, childIndex,
 * questionUseTime, isUserGesture and mGestureDetector, come from SpecialBaseQuestionsActivity;
 * questionSimple is the top-level entry and may hold a child list, in which case childIndex
 * selects the child on screen.
 */
public class SpecialQuestionCommonActivity_web extends SpecialBaseQuestionsActivity {
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    CustomTextView tvTime;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.tv_more)
    ImageView tvMore;
    @BindView(R.id.type_1)
    CustomTextView type1;
    @BindView(R.id.num)
    CustomTextView num;
    @BindView(R.id.paper)
    CustomTextView paper;
    @BindView(R.id.tv_clean)
    CustomTextView tvClean;
    /**
     * Drawing-board overlay. The paper button toggles it; while it is visible the toolbar icons
     * are hidden and isUserGesture is false, so dispatchTouchEvent hands touches straight to the
     * views instead of resizing the material area.
     */
    @BindView(R.id.market)
    PaintView market;
    @BindView(R.id.answerCard)
    CustomTextView answerCard;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.padding_view)
    View paddingView;
    @BindView(R.id.jiexi1)
    CustomTextView jiexi1;
    @BindView(R.id.jiexi2)
    CustomTextView jiexi2;
    @BindView(R.id.jxbt_layout)
    LinearLayout jxbtLayout;
    /**
     * Page that renders the current question; its script receives showQuestion and selectFileImg
     * calls and reports answers through the "android" interface methods at the end of this class.
     */
    @BindView(R.id.question_web)
    WebView questionWeb;
    @BindView(R.id.jz_video)
    JzvdStdShowShareButtonAfterFullscreen jzVideo;

    @BindView(R.id.jzaudio_container)
    LinearLayout jzaudioContainer;
    @BindView(R.id.jzvideo_container)
    LinearLayout jzvideoContainer;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.tv_tips)
    CustomTextView tvTips;
    @BindView(R.id.answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.content_cltitle)
    CustomTextView contentCltitle;
    /**
     * Page that renders the material text of a material question; it receives showContent calls
     * from setClString once its own load has finished.
     */
    @BindView(R.id.materalwebview)
    WebView materalwebview;


    /**
     * Set true by the material page's onPageFinished. Until then setClString does nothing, and
     * that same callback calls setClString again, so material requested before the page was ready
     * is still delivered.
     */
    boolean isMateraWebLoadFinish = false;
    @BindView(R.id.jz_audio)
    JzvdStdMp3 jzAudio;
    @BindView(R.id.tv_submit)
    CustomTextView tvSubmit;

    @BindView(R.id.img_drag)
    ImageView imgDrag;
    @BindView(R.id.contentlayout)
    FrameLayout contentlayout;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.cl_layout)
    LinearLayout clLayout;

    BigImgDialog bigImgDialog;

    /**
     * Mode codes passed to resetDragCard: TYPE_DRAG shows the handle and the padding strip for
     * material questions, TYPE_SIMPLE hides both for plain questions.
     */
    private int TYPE_DRAG = 1;
    private int TYPE_SIMPLE = 2;
    private int TYPE_SHOW_HALF = 3;
    float card_T_Y = 0;//答题卡距离顶部的y距离
    /**
     * Geometry of the content frame and drag handle, refreshed from the views before each drag
     * decision in dispatchTouchEvent and in resetDragCard, so stale values from an earlier layout
     * are replaced.
     */
    float contentT_Y = 0;
    int dragImgH = 0;
    int contentH = 0;
    /**
     * Finger y and answer-area screen top captured on ACTION_DOWN; each later MOVE is measured
     * against these rather than against the previous event.
     */
    float start, startCardY = 0;
    /**
     * Height of the padding strip when the finger went down. changepaddHeight adds the total drag
     * distance to this baseline, so successive MOVE events set an absolute height instead of
     * adding up.
     */
    int paddHeightWhenEventDown = 0;
    /**
     * Built in initView with serializeNulls, so null fields in stored answers are written out as
     * null instead of being dropped.
     */
    Gson gson;
    /**
     * Question actually on screen: the plain question itself or the current child of a material
     * question. Every JS callback compares the incoming id with it and writes the answer card
     * under its id, and the more-dialog and analysis buttons read from it.
     */
    QuestionSimple doingQuestionSimple;

    @OnClick({R.id.answerCard, R.id.iv_back, R.id.paper, R.id.tv_more, R.id.play, R.id.tv_clean, R.id.tv_right})
    public void onViewClicked(View view) {
        // Handles the toolbar and board buttons; the play case does nothing observable here.
        switch (view.getId()) {
            case R.id.answerCard:
                showAnswerCard();
                break;
            case R.id.iv_back:
                // Back arrow with the drawing board open closes the board and restores the toolbar
                // instead of leaving the screen; only with the board closed does it call cancel().
                if (market.getVisibility() == View.VISIBLE) {
                    market.setVisibility(View.GONE);
                    tvClean.setVisibility(View.GONE);
                    paper.setVisibility(View.VISIBLE);
                    // Toolbar restore rule shared by every board-closing path: TYPE_DOPAPER shows
                    // both the collection and more icons, TYPE_CHECKAS only the collection icon,
                    // and any other TYPE leaves both hidden.
                    if (TYPE == SpecialDoingQuestions.TYPE_DOPAPER) {
                        tvRight.setVisibility(View.VISIBLE);
                        tvMore.setVisibility(View.VISIBLE);
                    } else if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) {
                        tvRight.setVisibility(View.VISIBLE);
                    }
                    isUserGesture = true;
                    return;
                }
                cancel();
                break;
            case R.id.paper:
                // Toggles the board first, then reads the new visibility to decide which set of
                // controls to show.
                market.setVisibility(market.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                if (market.getVisibility() == View.VISIBLE) {
                    tvClean.setVisibility(View.VISIBLE);
                    paper.setVisibility(View.GONE);
                    answerCard.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    tvMore.setVisibility(View.GONE);
                    // Turning gestures off while drawing keeps pen strokes from being taken as
                    // drags of the material divider.
                    isUserGesture = false;
                } else {
                    tvClean.setVisibility(View.GONE);
                    paper.setVisibility(View.VISIBLE);
                    if (TYPE == SpecialDoingQuestions.TYPE_DOPAPER) {
                        tvRight.setVisibility(View.VISIBLE);
                        tvMore.setVisibility(View.VISIBLE);
                    } else if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) {
                        tvRight.setVisibility(View.VISIBLE);
                    }
                    isUserGesture = true;
                }
                break;
            case R.id.play:
                if (doingQuestionSimple.getContent() != null && (doingQuestionSimple.getContent().startsWith("http://"))) {
                }
                break;

            case R.id.tv_clean:
                market.clear();
                break;

            case R.id.tv_more:
                // The dialog is created once and reused, but its callback is replaced on each
                // click so share and wrong read the question and childIndex current at that
                // moment.
                if (dialog == null) {
                    dialog = new MoreDialog(mContext);
                }
                dialog.setCallback(new MoreDialog.Onclick() {
                    @Override
                    public void share() {
                        int qId;
                        // For a material question the shared or reported id is that of the child
                        // at childIndex; for a plain question it is the question's own id.
                        if (doingQuestionSimple.getQuestionList() != null && doingQuestionSimple.getQuestionList().size() > 0) {
                            qId = doingQuestionSimple.getQuestionList().get(childIndex).getId();
                        } else {
                            qId = doingQuestionSimple.getId();
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", qId);
                            jsonObject.put("action", 2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The share link carries the chosen id with action=3, and the title has
                        // its paragraph tags stripped; for example "<p>Sum</p>" becomes "Sum".
                        new ShareDialog(mContext).showShareDialog(Api.SHARE_URL + "dsj/Exercises.html?id=" + qId + "&action=3",
                                doingQuestionSimple.getTitle().replace("<p>", "").replace("</p>", ""));
                    }

                    @Override
                    public void wrong() {
                        int qId;
                        if (doingQuestionSimple.getQuestionList() != null && doingQuestionSimple.getQuestionList().size() > 0) {
                            qId = doingQuestionSimple.getQuestionList().get(childIndex).getId();
                        } else {
                            qId = doingQuestionSimple.getId();
                        }
                        // Opens the error-feedback screen with type 1 and the id picked above.
                        Intent intent = new Intent(SpecialQuestionCommonActivity_web.this, ErrorsFeedbackActivity.class)
                                .putExtra("type", 1)
                                .putExtra("qId", qId);
                        startActivity(intent);
                    }

                    @Override
                    public void textf1() {
                        // The three font choices (15, 16 and 17) only resize the question-type
                        // label, not the WebView content.
                        type1.setTextSize(15);
                    }

                    @Override
                    public void textf2() {
                        type1.setTextSize(16);
                    }

                    @Override
                    public void textf3() {
                        type1.setTextSize(17);
                    }
                });
                dialog.show();
                break;

            case R.id.tv_right:
                // Collection state belongs to the top-level questionSimple, not the child on
                // screen; "1" means already collected, so the tap removes it, otherwise it adds it
                // with qType "2" for a plain question and "1" for a material one.
                if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1")) {
                    cancerCollcet(questionSimple);
                } else {
                    addCollcetion(questionSimple, questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() <= 0 ? "2" : "1");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key order: a fullscreen or playing Jzvd player consumes it first, then an open
        // drawing board is closed, and only then is cancel() called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()) {
                return true;
            }
            if (market.getVisibility() == View.VISIBLE) {
                market.setVisibility(View.GONE);
                tvClean.setVisibility(View.GONE);
                paper.setVisibility(View.VISIBLE);

                if (TYPE == SpecialDoingQuestions.TYPE_DOPAPER) {
                    tvRight.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.VISIBLE);
                } else if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) {
                    tvRight.setVisibility(View.VISIBLE);
                }
                isUserGesture = true;
            } else {
                cancel();
            }

        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_common_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both WebViews get their settings and clients before loadUrl, so each onPageFinished
        // handler is in place when its page completes.
        initQuestionWebView(questionWeb);
        initMetralContentWebView(materalwebview);
        // When this page finishes loading, its client calls resetDataSimple, which is what first
        // pushes a question into it; the material page below triggers setClString the same way.
        questionWeb.loadUrl("https://203.0.113.10:8080/dsj/bigLionExercises/inquire.html");

        materalwebview.loadUrl("https://203.0.113.10:8080/dsj/bigLionExercises/material.html");
    }

    @Override
    public void initView() {
        // Created before super.initView() runs.
        gson = new GsonBuilder().serializeNulls().create();
        super.initView();
        // Touches on the root that no child consumes go to onTouch and from there to the gesture
        // detector.
        root.setOnTouchListener(this);

        answerCard.setVisibility(View.GONE);
        initGestureData();
        // In answer-checking mode the answer card, drawing board button and clear button are all
        // hidden.
        if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) {
            answerCard.setVisibility(View.GONE);
            paper.setVisibility(View.GONE);
            tvClean.setVisibility(View.GONE);
        }
    }

    @Override
    protected void hiddTimeTips(boolean isHidd) {
        // isHidd true hides the timer label, false shows it.
        tvTime.setVisibility(isHidd ? View.GONE : View.VISIBLE);
    }

    //设置数据的核心方法
    @Override
    void resetDataSimple() {


        // Collection icon reflects the top-level question; a null questionSimple or any value
        // other than "1" shows it as not collected.
        if (questionSimple != null && (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1"))) {
            setCollcetionView(true);
        } else {
            setCollcetionView(false);
        }

        market.clear();

        // A null or empty child list marks a plain question: the drag handle and material panel
        // are hidden and the question itself becomes doingQuestionSimple.
        if (questionSimple != null && (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0)) {//普通题

            resetDragCard(TYPE_SIMPLE);
            clLayout.setVisibility(View.GONE);

            imgDrag.setVisibility(View.GONE);

            doingQuestionSimple = questionSimple;

            // A previously stored answer is looked up by question id; with no card the empty
            // string is passed on, which setQuestionInfo turns into an empty answer.
            AnswerCardBean cardBean = SpecialDoingQuestions.answerCard.get(questionSimple.getId());
            String userAnswer = "";
            if (cardBean != null) {
                userAnswer = cardBean.getMemAnswer();
            }

            chooseAdapter(questionSimple, userAnswer, index, SpecialDoingQuestions.questions.size());
            // In checking mode the analysis buttons are filled after the question is pushed; the
            // material path does the same before pushing.
            if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) {
                setRightAnswer(questionSimple);
            }
        } else {//材料题
            // Material question: the panel is made visible, the material text is pushed to its
            // page, and resetDataClt shows the child at childIndex.
            contentH = contentlayout.getHeight();
            clLayout.setVisibility(View.VISIBLE);

            imgDrag.setVisibility(View.VISIBLE);

            resetDragCard(TYPE_DRAG);
            setClString();
            resetDataClt();
        }
        // Invalidating the decor view forces a redraw after the many visibility changes above.
        getWindow().getDecorView().invalidate();
    }

    @Override
    void resetDataClt() {
        // Shows the child at childIndex of a material question; also called on its own when only
        // the child changes, which is why it repeats the board clear and drag reset done in
        // resetDataSimple.
        market.clear();

        clLayout.setVisibility(View.VISIBLE);
        imgDrag.setVisibility(View.VISIBLE);

        contentH = contentlayout.getHeight();

        resetDragCard(TYPE_DRAG);

        List<QuestionSimple> questionList = questionSimple.getQuestionList();
        // A childIndex at or past the end of the child list, or a missing list, shows nothing new
        // and leaves the previous question in the page.
        if (questionList != null && questionList.size() > childIndex) {
            QuestionSimple simple = questionList.get(childIndex);
            AnswerCardBean answerCardBean = SpecialDoingQuestions.answerCard.get(simple.getId());

            String userAnswer = "";
            if (answerCardBean != null) {
                userAnswer = answerCardBean.getMemAnswer();
            }
            if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) {
                setRightAnswer(simple);
            }
            chooseAdapter(simple, userAnswer, childIndex, questionList.size());
        }

    }

    @Override
    void stopTimerTask() {
        // Cancels a pending auto-advance posted by answerSimpleOption or answerBool.
        mHandler.removeCallbacks(mRunnable);
    }

    void chooseAdapter(QuestionSimple simple, String userAnswer, int index, int allCount) {
        // Per-question reset: the timer counter goes to zero and both players are hidden and reset
        // before anything else, even when simple turns out to be null.
        questionUseTime = 0;
        jzvideoContainer.setVisibility(View.GONE);
        jzaudioContainer.setVisibility(View.GONE);
        jzAudio.setState(Jzvd.STATE_IDLE);
        jzVideo.setState(Jzvd.STATE_IDLE);
        Jzvd.resetAllVideos();

        if (simple == null) {
            return;
        }

        // Counts every answerable item across the whole paper: a plain question counts 1 and a
        // material question counts its children. For questions A (plain), B (3 children) and C
        // (plain) the total is 1 + 3 + 1 = 5.
        int allQuestionCount = 0;//所有子题数量
        for (int i = 0; i < SpecialDoingQuestions.questions.size(); i++) {
            QuestionSimple item = SpecialDoingQuestions.questions.get(i);
            if (item.getQuestionList() == null || item.getQuestionList().size() == 0) {
                allQuestionCount += 1;
            } else {
                allQuestionCount += item.getQuestionList().size();
            }
        }

        // Position of simple among those items, counted by walking the same order until its id
        // matches. With the example above and simple being B's second child: A adds 1, B's first
        // child adds 1, the match stops at 2, shown as "3/5". An id that is never found leaves the
        // value equal to the total.
        int currentIndex = 0;//当前题在所有子题中的序号
        for (int i = 0; i < SpecialDoingQuestions.questions.size(); i++) {
            QuestionSimple item = SpecialDoingQuestions.questions.get(i);
            if (item.getQuestionList() == null || item.getQuestionList().size() == 0) {
                if (item.getId() == simple.getId()) {
                    break;
                }
                currentIndex += 1;
            } else {
                boolean isBreak = false;
                for (int j = 0; j < item.getQuestionList().size(); j++) {
                    if (item.getQuestionList().get(j).getId() == simple.getId()) {
                        isBreak = true;
                        break;
                    }
                    currentIndex += 1;
                }
                if (isBreak) {
                    break;
                }
            }
        }
        doingQuestionSimple = simple;
        // The type string selects the code passed on: single 1, multiple 2, judgment 3, fill-in 4,
        // short answer 5; any other type sends nothing to the page, though doingQuestionSimple has
        // already changed.
        if (simple.getType() != null && simple.getType().equals("单选")) {//单选题
            setQuestionInfo(simple, userAnswer == null ? "" : userAnswer, currentIndex, allQuestionCount, 1);

        } else if (simple.getType() != null && simple.getType().equals("多选")) {//多选题
            setQuestionInfo(simple, userAnswer == null ? "" : userAnswer, currentIndex, allQuestionCount, 2);

        } else if (simple.getType() != null && simple.getType().equals("填空")) {//填空题
            setQuestionInfo(simple, userAnswer == null ? "" : userAnswer, currentIndex, allQuestionCount, 4);

        } else if (simple.getType() != null && simple.getType().equals("判断")) {//判断题
            setQuestionInfo(simple, userAnswer == null ? "" : userAnswer, currentIndex, allQuestionCount, 3);

        } else if (simple.getType() != null && simple.getType().equals("简答")) {//简答题
            setQuestionInfo(simple, userAnswer == null ? "" : userAnswer, currentIndex, allQuestionCount, 5);

        }
        // Resets the material page to its top for each newly shown question.
        materalwebview.scrollTo(0, 0);
    }

    @Override
    protected void setTime(String time) {
        tvTime.setText(time);
    }

    private void setQuestionInfo(QuestionSimple questionSimple, String userAnswer, int index, int allCount, int type) {
        // The counter shows the zero-based position plus one, so index 2 of 5 reads "3/5".
        type1.setText(questionSimple.getClassfierType());
        num.setText(index + 1 + "/" + allCount);

        // 填空题和简答题的作答是数组，其余题型是字符串
        if (type == 4 || type == 5) {
            // Fill-in and short-answer answers are read as an array; an empty or non-JSON
            // userAnswer throws JSONException and leaves the array null, which is sent to the page
            // as the literal null.
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONObject(userAnswer).optJSONArray("answer");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The second argument tells the page whether to reveal the correct answer: 1 in
            // checking mode, 2 otherwise.
            loadQuestion(questionSimple.getId(), TYPE == DoingQuestions.TYPE_CHECKAS ? 1 : 2, jsonArray);
        } else {
            String jsonObject = "";
            try {
                // For choice and judgment questions the stored {"answer": ..., "type": ...} object
                // is reduced to its answer string; an empty or invalid userAnswer leaves the empty
                // string.
                jsonObject = new JSONObject(userAnswer).optString("answer");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            loadQuestion(questionSimple.getId(), TYPE == DoingQuestions.TYPE_CHECKAS ? 1 : 2, jsonObject);
        }
    }

    /**
     * Builds a single-choice payload (id, type 1, current answer, reveal flag, correct answer,
     * title, analysis, slot count) and sends it to showQuestion as one JSON object through loadJs.
     */
    private void setSimpleChooseQuestion(QuestionSimple item, String userAnswer, int order, int count) {
        type1.setText(item.getClassfierType());
        num.setText(order + 1 + "/" + count);
        String answer = "";
        try {
            JSONObject jsonObject = new JSONObject(userAnswer);
            answer = jsonObject.optString("answer");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject json = new JSONObject();
        try {
            json.put("id", item.getId());
            json.put("type", 1);
            json.put("myAnswer", answer);
            json.put("isShowRight", TYPE == DoingQuestions.TYPE_CHECKAS ? 1 : 2);
            // Each replace turns a doubled backslash into a single one in the text sent to the
            // page; for example the two characters \\ become \.
            json.put("rightAnswer", item.getAnswer().replace("\\\\", "\\"));
            json.put("questionTitle", item.getTitle().replace("\\\\", "\\"));
            json.put("analysis", item.getAnalysis().replace("\\\\", "\\"));
            json.put("fillNum", item.getFillNum());
            if (item.getOptionList() != null) {
                JSONArray jsonArray = new JSONArray();
                // Each option becomes an object with its letter, unescaped value and isDsj flag.
                for (SimpleAnswer sa : item.getOptionList()) {
                    JSONObject simpleJson = new JSONObject();
                    simpleJson.put("moption", sa.getMoption());
                    simpleJson.put("value", sa.getValue().replace("\\\\", "\\"));
                    simpleJson.put("isDsj", sa.getIsDsj());
                    jsonArray.put(simpleJson);
                }
                json.put("options", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadJs("javascript:showQuestion(" + json.toString() + ")", null);
    }

    /**
     * Same payload as the single-choice builder except the type code is 2.
     */
    private void setMulChooseQuestion(QuestionSimple item, String userAnswer, int order, int count) {
        type1.setText(item.getClassfierType());
        num.setText(order + 1 + "/" + count);
        String answer = "";
        try {
            JSONObject jsonObject = new JSONObject(userAnswer);
            answer = jsonObject.optString("answer");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("id", item.getId());
            json.put("type", 2);
            json.put("myAnswer", answer);
            json.put("isShowRight", TYPE == DoingQuestions.TYPE_CHECKAS ? 1 : 2);
            json.put("rightAnswer", item.getAnswer().replace("\\\\", "\\"));
            json.put("questionTitle", item.getTitle().replace("\\\\", "\\"));
            json.put("analysis", item.getAnalysis().replace("\\\\", "\\"));
            json.put("fillNum", item.getFillNum());
            if (item.getOptionList() != null) {
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer sa : item.getOptionList()) {
                    JSONObject simpleJson = new JSONObject();
                    simpleJson.put("moption", sa.getMoption());
                    simpleJson.put("value", sa.getValue().replace("\\\\", "\\"));
                    simpleJson.put("isDsj", sa.getIsDsj());
                    jsonArray.put(simpleJson);
                }
                json.put("options", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadJs("javascript:showQuestion(" + json.toString() + ")", null);
    }

    /**
     * Fill-in payload with type 4; the current answer is sent as the stored array, or null when
     * userAnswer has none.
     */
    private void setInsertQuestion(QuestionSimple item, String userAnswer, int order, int count) {
        type1.setText(item.getClassfierType());
        num.setText(order + 1 + "/" + count);

        JSONArray answer = null;

        try {
            JSONObject jsonObject = new JSONObject(userAnswer);
            answer = jsonObject.optJSONArray("answer");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("id", item.getId());
            json.put("type", 4);
            json.put("myAnswer", answer);
            json.put("isShowRight", TYPE == DoingQuestions.TYPE_CHECKAS ? 1 : 2);
            json.put("rightAnswer", item.getAnswer().replace("\\\\", "\\"));
            json.put("questionTitle", item.getTitle().replace("\\\\", "\\"));
            json.put("analysis", item.getAnalysis().replace("\\\\", "\\"));
            json.put("fillNum", item.getFillNum());
            if (item.getOptionList() != null) {
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer sa : item.getOptionList()) {
                    JSONObject simpleJson = new JSONObject();
                    simpleJson.put("moption", sa.getMoption());
                    simpleJson.put("value", sa.getValue().replace("\\\\", "\\"));
                    simpleJson.put("isDsj", sa.getIsDsj());
                    jsonArray.put(simpleJson);
                }
                json.put("options", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadJs("javascript:showQuestion(" + json.toString() + ")", null);
    }

    //填空题当前作答
    List<InsertAnswer_> mData;

    /**
     * Grades and stores a fill-in answer. A null mData stores nothing.
     */
    void packInsertAns(List<InsertAnswer_> mData, QuestionSimple item) {
        if (mData == null) {
            return;
        }
        // Each slot must equal one of the accepted answers, in any order: accepted ["a","b"] with
        // slots ["b","a"] is right, while slots ["a", null] set the null to "" and mark it wrong.
        // An empty slot list stays right.
        boolean isRight = true;
        List<String> answerTmp = new ArrayList<>();
        if (item.getAnswerDTOList() != null) {
            for (QuestionInsertRAnswer ans : item.getAnswerDTOList()) {
                answerTmp.add(ans.getAnswer());
            }
        }
        for (InsertAnswer_ te : mData) {

            if (te.getValue() == null) {
                te.setValue("");
            } else {
                if (answerTmp.contains(te.getValue())) {
                    continue;
                }
            }
            isRight = false;
        }

        // The slots are wrapped with type "insert" and serialized with gson into memAnswer, the
        // form setQuestionInfo later reads back through its "answer" array.
        Answer answer = new Answer();
        answer.setType("insert");
        answer.setAnswer(mData);

        AnswerCardBean cardBean = SpecialDoingQuestions.answerCard.get(item.getId());
        if (cardBean == null) {
            cardBean = new AnswerCardBean();
        }
        cardBean.setIsManual(item.getIsManual());
        // An isManual of "1" stores score -1 instead of the question's score; any other value,
        // including null, stores the score.
        if (item.getIsManual() != null && item.getIsManual().equals("1")) {
            cardBean.setScore(-1);
        } else {
            cardBean.setScore(item.getScore());
        }
        // Every new answer marks the card as not yet uploaded.
        cardBean.setUploadedLastAnswer(false);
        cardBean.setIsCorrect(isRight ? "1" : "0");
        cardBean.setMemAnswer(gson.toJson(answer, Answer.class));
        cardBean.setQuestionId(item.getId());
        cardBean.setUsedTime(questionUseTime);
        SpecialDoingQuestions.answerCard.put(item.getId(), cardBean);

    }

    /**
     * Parses stored text into an Answer. The JSONObject parse first rejects anything that is not a
     * JSON object, such as a bare array or empty string, and null is returned instead of a partial
     * result.
     */
    Answer getInsertAnsHas(String ls) {
        try {
            JSONObject jsonObject = new JSONObject(ls);
            return gson.fromJson(ls, Answer.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Judgment payload with type code 3, otherwise built like the single-choice one.
     */
    private void setBoolQuestion(QuestionSimple item, String userAnswer, int order, int count) {
        type1.setText(item.getClassfierType());
        num.setText(order + 1 + "/" + count);
        String answer = "";
        try {
            JSONObject jsonObject = new JSONObject(userAnswer);
            answer = jsonObject.optString("answer");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json = new JSONObject();
        try {
            json.put("id", item.getId());
            json.put("type", 3);
            json.put("myAnswer", answer);
            json.put("isShowRight", TYPE == DoingQuestions.TYPE_CHECKAS ? 1 : 2);
            json.put("rightAnswer", item.getAnswer().replace("\\\\", "\\"));
            json.put("questionTitle", item.getTitle().replace("\\\\", "\\"));
            json.put("analysis", item.getAnalysis().replace("\\\\", "\\"));


            json.put("fillNum", item.getFillNum());
            if (item.getOptionList() != null) {
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer sa : item.getOptionList()) {
                    JSONObject simpleJson = new JSONObject();
                    simpleJson.put("moption", sa.getMoption());
                    simpleJson.put("value", sa.getValue().replace("\\\\", "\\"));
                    simpleJson.put("isDsj", sa.getIsDsj());
                    jsonArray.put(simpleJson);
                }
                json.put("options", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadJs("javascript:showQuestion(" + json.toString() + ")", null);
    }

    private void setClString() {
        // Needs both the material page loaded and a question present; it is called from
        // resetDataSimple and from the material page's onPageFinished, so whichever happens last
        // delivers the text.
        if (isMateraWebLoadFinish && questionSimple != null) {
            // Newlines are removed and JSONObject.quote escapes quotes and backslashes, producing
            // a JavaScript string literal that fits inside the call.
            String content = questionSimple.getMaterial().replace("\n", "");
            Log.e("材料题", content);
            String call = "javascript:showContent(" + JSONObject.quote(content) + ")";
            // evaluateJavascript exists from API 19; older devices run the same code through a
            // javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                materalwebview.evaluateJavascript(call, null);
            } else {
                materalwebview.loadUrl(call);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs once the window has focus, by which time the layout has real heights; the two y
        // values here are relative to the parent view, unlike the screen positions taken
        // elsewhere.
        super.onWindowFocusChanged(hasFocus);
        contentT_Y = contentlayout.getY();
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        card_T_Y = answerLayout.getY();
    }

    void initGestureData() {
        // Called from initView, where the layout may not yet be measured, so these values can
        // start at zero until a later refresh.
        int[] location = new int[2];
        contentlayout.getLocationOnScreen(location);
        contentT_Y = location[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();


        answerLayout.getLocationOnScreen(location);

        card_T_Y = location[1];
    }

    void resetDragCard(int type) {
        if (type == TYPE_DRAG) {
            // A zero height falls back to 1000, but the measured height read below replaces it
            // before the method returns.
            if (contentH == 0) {
                contentH = 1000;
            }
            imgDrag.setVisibility(View.VISIBLE);
            paddingView.setVisibility(View.VISIBLE);
            getWindow().getDecorView().invalidate();
        } else if (type == TYPE_SIMPLE) {
            imgDrag.setVisibility(View.GONE);
            paddingView.setVisibility(View.GONE);
            getWindow().getDecorView().invalidate();
        }
        // Screen-space geometry is re-read after the visibility change so the drag band in
        // dispatchTouchEvent starts from current values.
        int[] location = new int[2];
        contentlayout.getLocationOnScreen(location);
        contentT_Y = location[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();


        answerLayout.getLocationOnScreen(location);

        card_T_Y = location[1];
    }

    void changeHeight(float y) {
        // Moves the answer area down by y pixels using a top margin, but only for 0 < y < contentH
        // − dragImgH; outside that range the call changes nothing.
        if (y > 0 && y < contentH - dragImgH) {
            paddingView.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.setMargins(0, (int) y, 0, 0);
            answerLayout.setLayoutParams(params);
        }
    }

    void changepaddHeight(int h) {
        int contentHeight = contentlayout.getHeight();
        int dragImgHeight = imgDrag.getHeight();

        // New strip height is the ACTION_DOWN baseline plus the drag distance, clamped to [0,
        // content height − handle height]. With content 1200, handle 60 and baseline 300: a drag
        // of −400 gives 0, +1000 gives 1140 and +200 gives 500.
        int paddHeight = paddHeightWhenEventDown + h;
        if (paddHeight > contentHeight - dragImgHeight) {
            paddHeight = contentHeight - dragImgHeight;
        } else if (paddHeight < 0) {
            paddHeight = 0;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, paddHeight
        );
        paddingView.setLayoutParams(layoutParams);
        paddingView.invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true claims every touch that reaches the root, after the gesture detector has
        // seen it.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With gestures off (board open) touches go straight to normal dispatch and the drag logic
        // is skipped.
        if (!isUserGesture) {
            return super.dispatchTouchEvent(event);
        }
        // Geometry is refreshed on every event, so the drag band follows the answer area as it
        // moves.
        int[] location = new int[2];
        contentlayout.getLocationOnScreen(location);
        contentT_Y = location[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();

        answerLayout.getLocationOnScreen(location);

        card_T_Y = location[1];

        // ACTION_DOWN records the finger, the answer area's screen top and the current strip
        // height that the following moves are measured from.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            start = event.getY();
            startCardY = location[1];
            paddHeightWhenEventDown = paddingView.getHeight();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Only material questions resize. A move counts when its y lies within 100 px of the
            // handle band: with card top 800, strip 300 and handle 60, y from 1000 to 1260
            // qualifies.
            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                // 仅在拖动条附近滑动时调整材料区高度
                if (event.getY() >= startCardY + paddingView.getHeight() - 100 && event.getY() <= startCardY + paddingView.getHeight() + dragImgH + 100) {
                    changepaddHeight((int) (event.getY() - start));
                    // A handled drag is consumed, so the WebViews under the finger do not also
                    // scroll.
                    return true;
                }
            }

        }
        // Any other event reaches the gesture detector and then the normal view dispatch.
        mGestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setCollcetionView(boolean isCollcet) {
        // Filled icon when collected, outline icon otherwise, placed above the label text.
        Drawable collection_white = getResources().getDrawable(isCollcet ? R.mipmap.icon_topic_collection_a : R.mipmap.collection_white);

        collection_white.setBounds(0, 0, collection_white.getMinimumWidth(), collection_white.getMinimumHeight());//必须设置图片大小，否则不显示
        tvRight.setCompoundDrawables(null, collection_white, null, null);
    }


    public void addCollcetion(QuestionSimple questionSimple, String qType) {
        // For a material question the request uses the material id, written into the question
        // object itself, so its id stays the material id afterwards.
        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
            questionSimple.setId(questionSimple.getMaterialId());
        }
        // Without a login no request is sent and the icon is left unchanged.
        if (CommonUtil.isLogin(SpecialQuestionCommonActivity_web.this)) {
            NetWorkRequest.addCollcetQuestion(SpecialQuestionCommonActivity_web.this, questionSimple.getId(), SpecialDoingQuestions.doingPager.getFunctionTypeId(), SpecialDoingQuestions.doingPager.getModelId(), qType, new JsonCallback<BaseResult<Integer>>(SpecialQuestionCommonActivity_web.this, false) {
                @Override
                public void onSuccess(Response<BaseResult<Integer>> response) {
                    // A non-null result is the member-question id that cancerCollcet later sends
                    // to remove the favourite; a null result leaves the state untouched.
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

    public void cancerCollcet(QuestionSimple questionSimple) {
        if (CommonUtil.isLogin(SpecialQuestionCommonActivity_web.this)) {
            // Removal is keyed by the member-question id saved from a successful add.
            NetWorkRequest.getCancelCollection(SpecialQuestionCommonActivity_web.this, questionSimple.getMemberQuestionId(), new JsonCallback<BaseResult<String>>(SpecialQuestionCommonActivity_web.this, false) {
                @Override
                public void onSuccess(Response<BaseResult<String>> response) {
                    // Any success response clears the state; its body is not read.
                    questionSimple.setIsCollection("0");
                    setCollcetionView(false);
                }
            });
        }
    }

    /**
     * Created during construction on the main thread, so callbacks posted here from the JavaScript
     * bridge thread run on the UI thread.
     */
    private Handler mHandler = new Handler();

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Body of the delayed auto-advance posted by the single-choice and judgment callbacks.
            goNextDo();
        }

    };

    /* ------解析ui相关------*/

    void setRightAnswer(QuestionSimple item) {
        // Analysis buttons come from the question's two analysis file paths.
        String jiexi1 = item.getAnalysisFile1();
        String jiexi2 = item.getAnalysisFile2();
        setJxBt(jiexi1, jiexi2);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new extras; the first-entry flag and child position
        // are reset before initView rebuilds the screen from them.
        setIntent(intent);
        isFisrtIn = true;
        childIndex = 0;
        initView();
    }

    /* ----- 拍照相关 ------*/
    final int CAMERA_REQUEST_CODE = 1001;
    final int ALBUM_REQUEST_CODE = 1002;
    File tempFile;

    private void getPicFromCamera(String id) {
        // The photo goes to a file named after the id in the app's path.
        tempFile = new File(CommonUtil.getPath(), id + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri data = FileProvider.getUriForFile(this, ((getPackageName() + ".provider")), tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, data);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    MoreDialog dialog;
    /**
     * File paths of the two analysis media, set by setJxBt and played by onMediaViewClicked.
     */
    String jx1Path = "", jx2Path = "";

    @OnClick({R.id.jiexi1, R.id.jiexi2, R.id.play})
    public void onMediaViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiexi1:
                // The file extension decides video or audio; a path with neither ending does
                // nothing, and an empty path is ignored.
                String analysisFile1 = doingQuestionSimple.getAnalysisFile1();
                if (!TextUtils.isEmpty(analysisFile1)) {
                    if (checkEndsWithInStringArray(analysisFile1, getResources().getStringArray(R.array.fileEndingVideo))) {//视频
                        playVideo(jx1Path);
                    } else if (checkEndsWithInStringArray(analysisFile1, getResources().getStringArray(R.array.fileEndingAudio))) {//音频
                        playAudio(jx1Path);
                    }

                }
                break;
            case R.id.jiexi2:
                String analysisFile2 = doingQuestionSimple.getAnalysisFile2();
                if (!TextUtils.isEmpty(analysisFile2)) {
                    if (checkEndsWithInStringArray(analysisFile2, getResources().getStringArray(R.array.fileEndingVideo))) {//视频
                        playVideo(jx2Path);
                    } else if (checkEndsWithInStringArray(analysisFile2, getResources().getStringArray(R.array.fileEndingAudio))) {//音频
                        playAudio(jx2Path);
                    }

                }
                break;

            case R.id.play:
                break;
        }
    }

    /**
     * Stores both paths, hides both buttons, then shows each button whose path is non-empty; the
     * bar itself appears if at least one path exists.
     */
    void setJxBt(String jiexi1, String jiexi2) {
        jx1Path = jiexi1;
        jx2Path = jiexi2;

        this.jiexi1.setVisibility(View.GONE);
        this.jiexi2.setVisibility(View.GONE);
        jxbtLayout.setVisibility(View.GONE);
        jzAudio.hiddSpeed();
        if (!TextUtils.isEmpty(jiexi1)) {
            jxbtLayout.setVisibility(View.VISIBLE);
            this.jiexi1.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(jiexi1)) {
                // The label is set only for a recognized video or audio ending; any other
                // extension keeps whatever text the button had.
                if (checkEndsWithInStringArray(jiexi1, getResources().getStringArray(R.array.fileEndingVideo))) {//视频
                    this.jiexi1.setText("查看视频解析");
                } else if (checkEndsWithInStringArray(jiexi1, getResources().getStringArray(R.array.fileEndingAudio))) {//音频
                    this.jiexi1.setText("查看音频解析");
                }
            }
        }
        if (!TextUtils.isEmpty(jiexi2)) {
            jxbtLayout.setVisibility(View.VISIBLE);
            this.jiexi2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(jiexi2)) {
                if (checkEndsWithInStringArray(jiexi2, getResources().getStringArray(R.array.fileEndingVideo))) {//视频
                    this.jiexi2.setText("查看视频解析");
                } else if (checkEndsWithInStringArray(jiexi2, getResources().getStringArray(R.array.fileEndingAudio))) {//音频
                    this.jiexi2.setText("查看音频解析");
                }
            }
        }
    }

    void playAudio(String path) {
        // Audio plays from Api.FILE_URL plus the stored path; the close callback hides only the
        // audio container.
        jzAudio.setVisibility(View.VISIBLE);
        jzaudioContainer.setVisibility(View.VISIBLE);
        jzAudio.setUp(Api.FILE_URL + path, null);
        jzAudio.setClickCallback(new JzvdStdMp3.ClickCallback() {
            @Override
            public void speed() {
                showSpeedDialog();
            }

            @Override
            public void close() {
                jzaudioContainer.setVisibility(View.GONE);
            }
        });
        // Starting audio idles and hides the video player, and playVideo does the reverse, so at
        // most one of the two stays visible.
        jzVideo.setState(Jzvd.STATE_IDLE);
        jzVideo.setVisibility(View.GONE);
        jzvideoContainer.setVisibility(View.GONE);
    }

    void playVideo(String path) {
        jzVideo.setVisibility(View.VISIBLE);
        jzvideoContainer.setVisibility(View.VISIBLE);
        jzVideo.hiddSpeed();
        jzVideo.setShowClose(true);
        // The video URL is built the same way, with the close button shown and speed from the
        // shared dialog.
        jzVideo.setUp(Api.FILE_URL + path, null);
        jzVideo.setClickCallback(new JzvdStdShowShareButtonAfterFullscreen.ClickCallback() {
            @Override
            public void cropImage(File imgFile) {

            }

            @Override
            public void close() {
                jzvideoContainer.setVisibility(View.GONE);
            }

            @Override
            public void crop() {

            }

            @Override
            public void speed() {
                showSpeedDialog();
            }

            @Override
            public void lock(boolean isLock) {

            }
        });
        jzAudio.setState(Jzvd.STATE_IDLE);
        jzAudio.setVisibility(View.GONE);
        jzaudioContainer.setVisibility(View.GONE);
    }

    private boolean checkEndsWithInStringArray(String checkItsEnd,
                                               String[] fileEndings) {
        for (String aEnd : fileEndings) {
            // Only the checked path is lower-cased, so the endings in the resource arrays must be
            // lower case: "clip.MP4" becomes "clip.mp4" and matches ".mp4".
            if (checkItsEnd.toLowerCase().endsWith(aEnd))
                return true;
        }
        return false;
    }

    SpeedDialog speedDialog;

    void showSpeedDialog() {
        List<String> speedList = new ArrayList<>();
        speedList.add("0.75X");
        speedList.add("1X");
        speedList.add("1.25X");
        speedList.add("1.5X");
        speedList.add("2X");
        // The dialog is built once; the list made above is used only on that first call.
        if (speedDialog == null) {
            speedDialog = new SpeedDialog(mContext, speedList);
            speedDialog.addSelectCall(new SpeedDialog.SelectCall() {
                @Override
                public void select(String s) {
                    // Each choice sets the same rate on both players, skipping a player whose
                    // media interface has not been created.
                    switch (s) {
                        case "0.75X":
                            if (jzVideo.mediaInterface != null) {
                                jzVideo.mediaInterface.setSpeed(0.75f);
                            }
                            if (jzAudio.mediaInterface != null) {
                                jzAudio.mediaInterface.setSpeed(0.75f);
                            }
                            break;
                        case "1X":
                            if (jzVideo.mediaInterface != null) {
                                jzVideo.mediaInterface.setSpeed(1f);
                            }
                            if (jzAudio.mediaInterface != null) {
                                jzAudio.mediaInterface.setSpeed(1f);
                            }
                            break;
                        case "1.25X":
                            if (jzVideo.mediaInterface != null) {
                                jzVideo.mediaInterface.setSpeed(1.25f);
                            }
                            if (jzAudio.mediaInterface != null) {
                                jzAudio.mediaInterface.setSpeed(1.25f);
                            }
                            break;
                        case "1.5X":
                            if (jzVideo.mediaInterface != null) {
                                jzVideo.mediaInterface.setSpeed(1.5f);
                            }
                            if (jzAudio.mediaInterface != null) {
                                jzAudio.mediaInterface.setSpeed(1.5f);
                            }
                            break;
                        case "2X":
                            if (jzVideo.mediaInterface != null) {
                                jzVideo.mediaInterface.setSpeed(2f);
                            }
                            if (jzAudio.mediaInterface != null) {
                                jzAudio.mediaInterface.setSpeed(2f);
                            }
                            break;
                    }
                }
            });
        }
        speedDialog.show();
    }

    /* ===========视频相关====================*/
    @Override
    public void onBackPressed() {
        // A fullscreen or active Jzvd player takes the back press before the activity does.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Both WebViews are stopped, destroyed and cleared before super.onDestroy; the RichText
        // cache and the more dialog are released too.
        materalwebview.stopLoading();
        materalwebview.destroy();
        materalwebview.clearCache(true);
        materalwebview.clearHistory();
        materalwebview.destroy();

        questionWeb.stopLoading();
        questionWeb.destroy();
        questionWeb.clearCache(true);
        questionWeb.clearHistory();
        questionWeb.destroy();

        RichText.clear(this);
        if (dialog != null) {
            dialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the screen stops every Jzvd player.
        Jzvd.resetAllVideos();
    }

    @Override
    public void showAnswer(boolean isShow) {

    }


    /*************************************************
     *                  JS交互
     *
     */
    public void initQuestionWebView(WebView webView) {
        // Long presses are consumed so the page shows no selection or context menu.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        // JavaScript is required because the question content and the answer callbacks both run
        // through page script.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);


        // Catches NoSuchMethodError on platforms without setMixedContentMode.
        try {
            webSettings.setMixedContentMode(0);
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        // Page script calls the @JavascriptInterface methods below as android.methodName(...).
        webView.addJavascriptInterface(this, "android");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every completed load of this page, including reloads, pushes the current
                // question again through resetDataSimple.
                resetDataSimple();
                Log.e("webView", "onPageFinished");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error cancels the load, so the page stays blank instead of
                // continuing.
                handler.cancel();
                Log.e("webView", "onReceivedSslError:" + error.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("webView", "shouldOverrideUrlLoading:" + url);
                // Returning the default lets the WebView open links itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public void initMetralContentWebView(WebView webView) {
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The material page keeps the normal layout algorithm, unlike the single-column question
        // page.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Sets the ready flag before calling setClString, which checks it.
                isMateraWebLoadFinish = true;
                setClString();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /** JS*/
    @JavascriptInterface
    public void answerSimpleOption(String qid, String json) {
        // Called by page script on a WebView background thread with the question id and the chosen
        // option.
        Log.e("单选题", json);
        // Drops a callback for a question other than the one on screen; a non-numeric qid throws
        // NumberFormatException from Integer.valueOf.
        if (Integer.valueOf(qid) != doingQuestionSimple.getId()) {
            return;
        }
        if (json == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Stored as {"answer": choice, "type": "moptionSingle"}, the shape setQuestionInfo
            // reads back with optString("answer").
            jsonObject.put("answer", json);
            jsonObject.put("type", "moptionSingle");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnswerCardBean cardBean = SpecialDoingQuestions.answerCard.get(doingQuestionSimple.getId());
        if (cardBean == null) {
            cardBean = new AnswerCardBean();
        }
        cardBean.setIsManual(doingQuestionSimple.getIsManual());
        if (doingQuestionSimple.getIsManual() != null && doingQuestionSimple.getIsManual().equals("1")) {
            cardBean.setScore(-1);
        } else {
            cardBean.setScore(doingQuestionSimple.getScore());
        }
        cardBean.setUploadedLastAnswer(false);
        // Graded by exact string equality with the correct answer, so "A" matches "A" but not "a".
        cardBean.setIsCorrect(json.equals(doingQuestionSimple.getAnswer()) ? "1" : "0");
        cardBean.setMemAnswer(jsonObject.toString());
        cardBean.setQuestionId(doingQuestionSimple.getId());
        cardBean.setUsedTime(questionUseTime);

        if (cardBean == null) {
            SpecialDoingQuestions.answerCard.remove(doingQuestionSimple.getId());

        } else {
            SpecialDoingQuestions.answerCard.put(doingQuestionSimple.getId(), cardBean);
        }
        // Removing the pending advance before posting a new one means several quick taps lead to a
        // single goNextDo 500 ms after the last tap.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 500);

    }

    @JavascriptInterface
    public void answerMulOption(String qid, String json) {
        Log.e("多选", json);
        if (Integer.valueOf(qid) != doingQuestionSimple.getId()) {
            return;
        }
        // An empty selection removes the stored answer, so the question counts as unanswered.
        if (json != null && json.length() <= 0) {
            SpecialDoingQuestions.answerCard.remove(doingQuestionSimple.getId());
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "moptionMul");
                jsonObject.put("answer", json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnswerCardBean cardBean = SpecialDoingQuestions.answerCard.get(doingQuestionSimple.getId());
            if (cardBean == null) {
                cardBean = new AnswerCardBean();
            }
            cardBean.setIsManual(doingQuestionSimple.getIsManual());
            if (doingQuestionSimple.getIsManual() != null && doingQuestionSimple.getIsManual().equals("1")) {
                cardBean.setScore(-1);
            } else {
                cardBean.setScore(doingQuestionSimple.getScore());
            }
            cardBean.setUploadedLastAnswer(false);
            // Commas are stripped on both sides before comparing, so "A,C" and "AC" are both right
            // for a correct answer of "A,C"; the option order still has to match.
            cardBean.setIsCorrect(jsonObject.optString("answer").replace(",","").equals(doingQuestionSimple.getAnswer().replace(",","")) ? "1" : "0");
            cardBean.setMemAnswer(jsonObject.toString());
            cardBean.setQuestionId(doingQuestionSimple.getId());
            cardBean.setUsedTime(questionUseTime);

            // Unlike single choice and judgment, a multiple-choice answer does not post an
            // auto-advance.
            SpecialDoingQuestions.answerCard.put(doingQuestionSimple.getId(), cardBean);
        }
    }

    @JavascriptInterface
    public void answerInsert(String qid, String json) {
        Log.e("填空", json);
        if (Integer.valueOf(qid) != doingQuestionSimple.getId()) {
            return;
        }
        if (json == null) {
            return;
        }
        try {
            // The page sends a JSON array of slots; a parse failure is caught below and nothing is
            // stored.
            mData = gson.fromJson(json, new TypeToken<List<InsertAnswer_>>() {
            }.getType());
            // An empty array is replaced with one empty slot per getFillNum(), which then grades
            // as wrong because each slot is blank.
            if (mData == null || mData.size() == 0) {
                mData = new ArrayList<>();
                for (int i = 0; i < doingQuestionSimple.getFillNum(); i++) {
                    mData.add(new InsertAnswer_());
                }
            }

            // Same grading and storage as packInsertAns: every slot must equal one of the accepted
            // answers.
            boolean isRight = true;
            List<String> answerTmp = new ArrayList<>();
            if (doingQuestionSimple.getAnswerDTOList() != null) {
                for (QuestionInsertRAnswer ans : doingQuestionSimple.getAnswerDTOList()) {
                    answerTmp.add(ans.getAnswer());
                }
            }
            for (InsertAnswer_ te : mData) {

                if (te.getValue() == null) {
                    te.setValue("");
                } else {
                    if (answerTmp.contains(te.getValue())) {
                        continue;
                    }
                }
                isRight = false;
            }

            Answer answer = new Answer();
            answer.setType("insert");
            answer.setAnswer(mData);

            AnswerCardBean cardBean = SpecialDoingQuestions.answerCard.get(doingQuestionSimple.getId());
            if (cardBean == null) {
                cardBean = new AnswerCardBean();
            }
            cardBean.setIsManual(doingQuestionSimple.getIsManual());
            if (doingQuestionSimple.getIsManual() != null && doingQuestionSimple.getIsManual().equals("1")) {
                cardBean.setScore(-1);
            } else {
                cardBean.setScore(doingQuestionSimple.getScore());
            }
            cardBean.setUploadedLastAnswer(false);
            cardBean.setIsCorrect(isRight ? "1" : "0");
            cardBean.setMemAnswer(gson.toJson(answer, Answer.class));
            cardBean.setQuestionId(doingQuestionSimple.getId());
            cardBean.setUsedTime(questionUseTime);

            SpecialDoingQuestions.answerCard.put(doingQuestionSimple.getId(), cardBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void answerBool(String qid, String json) {
        Log.e("判断", json);
        if (Integer.valueOf(qid) != doingQuestionSimple.getId()) {
            return;
        }
        if (json == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("answer", json);
            jsonObject.put("type", "judgment");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnswerCardBean cardBean = SpecialDoingQuestions.answerCard.get(doingQuestionSimple.getId());
        if (cardBean == null) {
            cardBean = new AnswerCardBean();
        }
        cardBean.setIsManual(doingQuestionSimple.getIsManual());
        if (doingQuestionSimple.getIsManual() != null && doingQuestionSimple.getIsManual().equals("1")) {
            cardBean.setScore(-1);
        } else {
            cardBean.setScore(doingQuestionSimple.getScore());
        }
        cardBean.setUploadedLastAnswer(false);
        // Exact string equality decides correctness, as for single choice.
        cardBean.setIsCorrect(json.equals(doingQuestionSimple.getAnswer()) ? "1" : "0");
        cardBean.setMemAnswer(jsonObject.toString());
        cardBean.setQuestionId(doingQuestionSimple.getId());
        // For judgment the card's parent id is set to the question's own id.
        cardBean.setParentId(doingQuestionSimple.getId());
        cardBean.setUsedTime(questionUseTime);

        SpecialDoingQuestions.answerCard.put(doingQuestionSimple.getId(), cardBean);
        // Judgment answers auto-advance after 500 ms, with the same cancel-then-post step as
        // single choice.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 500);
    }

    @JavascriptInterface
    public void answerBrief(String qid, String json) {
        if (Integer.valueOf(qid) != doingQuestionSimple.getId()) {
            return;
        }
        if (json == null) {
            return;
        }
        try {
            // Short-answer slots use the same slot format and grading as fill-in.
            mData = gson.fromJson(json, new TypeToken<List<InsertAnswer_>>() {
            }.getType());

            if (mData == null || mData.size() == 0) {
                mData = new ArrayList<>();
                // An empty array is padded to five blank slots instead of using the fill count.
                for (int i = 0; i < 5; i++) {
                    mData.add(new InsertAnswer_());
                }
            }
            boolean isRight = true;
            List<String> answerTmp = new ArrayList<>();
            if (doingQuestionSimple.getAnswerDTOList() != null) {
                for (QuestionInsertRAnswer ans : doingQuestionSimple.getAnswerDTOList()) {
                    answerTmp.add(ans.getAnswer());
                }
            }
            for (InsertAnswer_ te : mData) {

                if (te.getValue() == null) {
                    te.setValue("");
                } else {
                    if (answerTmp.contains(te.getValue())) {
                        continue;
                    }
                }
                isRight = false;
            }

            Answer answer = new Answer();
            answer.setType("insert");
            answer.setAnswer(mData);

            AnswerCardBean cardBean = SpecialDoingQuestions.answerCard.get(doingQuestionSimple.getId());
            if (cardBean == null) {
                cardBean = new AnswerCardBean();
            }
            cardBean.setIsManual(doingQuestionSimple.getIsManual());
            if (doingQuestionSimple.getIsManual() != null && doingQuestionSimple.getIsManual().equals("1")) {
                cardBean.setScore(-1);
            } else {
                cardBean.setScore(doingQuestionSimple.getScore());
            }
            cardBean.setUploadedLastAnswer(false);
            cardBean.setIsCorrect(isRight ? "1" : "0");
            cardBean.setMemAnswer(gson.toJson(answer, Answer.class));
            cardBean.setQuestionId(doingQuestionSimple.getId());
            cardBean.setUsedTime(questionUseTime);

            SpecialDoingQuestions.answerCard.put(doingQuestionSimple.getId(), cardBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slot chosen by the page in selectFile, read later inside the album result callback.
     */
    int insertAnswerIndex = 0;

    @JavascriptInterface
    public void selectFile(String qid, String index) {//选择图片
        Log.e("SelectFile", qid + ":" + index);
        // Five blank slots are created when no answer exists yet, so the chosen index has a slot
        // to write to.
        if (mData == null || mData.size() == 0) {
            mData = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                mData.add(new InsertAnswer_());
            }
        }
        insertAnswerIndex = Integer.valueOf(index);
        // Without a stored card, createNewAnswerCardInsert makes one and also replaces mData with
        // a list sized to fit the chosen slot.
        AnswerCardBean cardBean = SpecialDoingQuestions.answerCard.get(doingQuestionSimple.getId());
        if (cardBean == null) {
            createNewAnswerCardInsert();
        }

        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Picking only starts when camera and storage permission are both granted.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            Album.image(mContext) // Image selection.
                    .singleChoice()
                    .columnCount(5)
                    .widget(
                            Widget.newLightBuilder(mContext)
                                    .statusBarColor(Color.WHITE)
                                    .toolBarColor(Color.WHITE)
                                    .navigationBarColor(Color.WHITE)
                                    .build()
                    )
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(ArrayList<AlbumFile> result) {
                            // Single-choice mode returns one file; its local path is written into
                            // the chosen slot, marked as an image.
                            String path = result.get(0).getPath();
                            InsertAnswer_ te = mData.get(insertAnswerIndex);
                            if (te == null) {
                                te = new InsertAnswer_();
                                mData.set(insertAnswerIndex, te);
                            }
                            te.setValue(path);
                            te.setType("img");
                            // The local path is first graded and stored, then uploaded; the upload
                            // callback replaces the path with the server value.
                            packInsertAns(mData, doingQuestionSimple);
                            uploadInsertImage(mData, doingQuestionSimple);
                        }
                    })
                    .start();
        } else {
            // Without permission the request is made and nothing is picked, so the user has to tap
            // the slot again after granting.
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, perms);
        }
    }

    @JavascriptInterface
    public void showImg(String qid, String url) {
        // Opens the album gallery on the single URL from the page, with checking turned off so it
        // only displays the image.
        ArrayList<String> path = new ArrayList<>();
        path.add(url);
        Album.gallery(mContext)
                .checkedList(path)
                .checkable(false)
                .widget(
                        Widget.newDarkBuilder(mContext)
                                .title("查看大图")
                                .statusBarColor(Color.WHITE)
                                .build()
                ).start();
    }

    /**
     * Creates or resets the card for the current question as wrong and unanswered, with blank
     * slots.
     */
    private void createNewAnswerCardInsert() {
        AnswerCardBean cardBean = SpecialDoingQuestions.answerCard.get(doingQuestionSimple.getId());
        if (cardBean == null) {
            cardBean = new AnswerCardBean();
        }
        cardBean.setIsManual(doingQuestionSimple.getIsManual());
        if (doingQuestionSimple.getIsManual() != null && doingQuestionSimple.getIsManual().equals("1")) {
            cardBean.setScore(-1);
        } else {
            cardBean.setScore(doingQuestionSimple.getScore());
        }
        cardBean.setUploadedLastAnswer(false);
        cardBean.setIsCorrect("0");
        cardBean.setQuestionId(doingQuestionSimple.getId());
        cardBean.setUsedTime(questionUseTime);
        int fillNum = doingQuestionSimple.getFillNum();
        mData = new ArrayList<>();
        // Enough slots for both the fill count and the chosen index: fill count 2 with index 3
        // gives max(2, 4) = 4 slots.
        for (int i = 0; i < Math.max(fillNum, insertAnswerIndex + 1); i++) {
            mData.add(new InsertAnswer_());
        }
        // The empty slots are stored as a bare JSON array.
        cardBean.setMemAnswer(gson.toJson(mData));
        SpecialDoingQuestions.answerCard.put(doingQuestionSimple.getId(), cardBean);
    }

    /////////////////////////////////////////
    void uploadInsertImage(List<InsertAnswer_> mData, QuestionSimple questionId) {
        // Uploads each slot holding a local image and tracks its position so the page can update
        // the matching slot.
        int ansSlot = -1;
        for (InsertAnswer_ te : mData) {
            ansSlot++;
            final int slotIndex = ansSlot;
            // Only slots of type "img" whose value is still a path under external storage are
            // uploaded, so values already replaced by a server result are skipped.
            if (te.getType().equals("img") && te.getValue() != null && te.getValue().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                final InsertAnswer_ value = te;
                File file = new File(te.getValue());
                File dirFile = new File(CommonUtil.getPath() + "/图片/");
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                // The image is decoded and written to a copy named with a leading underscore in
                // the image folder, and that copy is what gets uploaded.
                File inputFile = XImageUtil.getFile(CommonUtil.getPath() + "/图片/" + "_" + file.getName(), XImageUtil.decodeFile(file));

                NetWorkRequest.uploadAnswerFile(value, inputFile, new JsonCallback<BaseResult<String>>(this, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {
                        // The server value replaces the local path in the shared slot object, and
                        // null slots become "" before serializing.
                        value.setValue(response.body().getData());
                        for (InsertAnswer_ te : mData) {
                            if (te.getValue() == null) {
                                te.setValue("");
                            }
                        }

                        Answer answer = new Answer();
                        answer.setType("insert");
                        answer.setAnswer(mData);

                        AnswerCardBean cardBean = SpecialDoingQuestions.answerCard.get(questionId.getId());
                        if (cardBean == null) {
                            cardBean = new AnswerCardBean();
                        }
                        if (questionId.getIsManual() != null && questionId.getIsManual().equals("1")) {
                            cardBean.setScore(-1);
                        } else {
                            cardBean.setScore(questionId.getScore());
                        }
                        cardBean.setUploadedLastAnswer(false);
                        // An uploaded image answer is stored as not correct; its score follows the
                        // isManual rule used elsewhere.
                        cardBean.setIsCorrect("0");
                        cardBean.setMemAnswer(gson.toJson(answer, Answer.class));
                        cardBean.setQuestionId(questionId.getId());
                        cardBean.setUsedTime(questionUseTime);

                        SpecialDoingQuestions.answerCard.put(questionId.getId(), cardBean);

                        // Tells the page which slot of which question now holds the uploaded
                        // value, for example selectFileImg('12','0',"value").
                        loadJs("javascript:selectFileImg(" + "'" + questionId.getId() + "','" + slotIndex + "'," + JSONObject.quote(response.body().getData()) + ")", null);

                    }
                });
            }
        }
    }

    /**
     * Runs a javascript: call on the question page, through evaluateJavascript from API 19 and
     * loadUrl below that.
     */
    private void loadJs(String s, ValueCallback<String> valueCallback) {
        Log.e("json", s);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            questionWeb.evaluateJavascript(s, valueCallback);
        } else {
            questionWeb.loadUrl(s);
        }
    }

    private void loadQuestion(int questionId, int type, String jsonObject) {
        // Builds, for example, javascript:showQuestion('12','2',"A") for question 12 outside
        // checking mode with answer A; quote escapes the answer so quotes in it cannot end the
        // string early.
        String js = "javascript:showQuestion(" + "'" + questionId + "'," + "'" + type + "'," + JSONObject.quote(jsonObject) + ")";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            questionWeb.evaluateJavascript(js, null);
        } else {
            questionWeb.loadUrl(js);
        }
    }

    private void loadQuestion(int questionId, int type, JSONArray jsonObject) {
        // The array version puts the array's JSON text in directly, and a null array is written as
        // the literal null.
        String js = "javascript:showQuestion(" + "'" + questionId + "'," + "'" + type + "'," + jsonObject + ")";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            questionWeb.evaluateJavascript(js, null);
        } else {
            questionWeb.loadUrl(js);
        }
    }
}
