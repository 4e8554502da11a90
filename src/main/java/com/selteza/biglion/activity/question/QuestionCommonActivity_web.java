/*
 * Shows one practice or exam question at a time in two WebViews, records the user's answers and
 * handles the media, scratch-paper and drag controls around them. questionWeb loads a local
 * question page and materalwebview loads a local material page. When the question page finishes
 * loading, resetDataSimple picks the current question from the shared DoingQuestions state and
 * chooseAdapter calls the page's showQuestion function. The page reports answers back through the
 * "android" JavaScript interface methods, which write AnswerCardBean entries into
 * DoingQuestions.answerCard, keyed by question id. Fill-in images chosen from the album are
 * re-encoded, uploaded, and then pushed back to the page through selectFileImg.
 */
package com.selteza.biglion.activity.question;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.webkit.ConsoleMessage;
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

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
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
import com.yanzhenjie.album.api.GalleryWrapper;
import com.yanzhenjie.album.api.widget.Widget;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Question screen built on BaseQuestionsActivity2; TYPE, questionSimple, index, childIndex,
 * questionUseTime, isUserGesture and mGestureDetector are used here but declared in that base
 * class.
 */
public class QuestionCommonActivity_web extends BaseQuestionsActivity2 {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.type_1)
    CustomTextView type1;
    @BindView(R.id.tv_time)
    CustomTextView tvTime;
    @BindView(R.id.num)
    CustomTextView num;
    @BindView(R.id.padding_view)
    View paddingView;
    @BindView(R.id.question_web)
    WebView questionWeb;
    @BindView(R.id.answerCard)
    CustomTextView answerCard;
    @BindView(R.id.materalwebview)
    WebView materalwebview;
    @BindView(R.id.jz_audio)
    JzvdStdMp3 jzAudio;
    @BindView(R.id.jzvideo_container)
    LinearLayout jzvideoContainer;
    @BindView(R.id.jz_video)
    JzvdStdShowShareButtonAfterFullscreen jzVideo;
    @BindView(R.id.jzaudio_container)
    LinearLayout jzaudioContainer;
    @BindView(R.id.tv_tips)
    CustomTextView tvTips;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.content_cltitle)
    CustomTextView contentCltitle;
    @BindView(R.id.jxbt_layout)
    LinearLayout jxbtLayout;
    @BindView(R.id.jiexi1)
    CustomTextView jiexi1;
    @BindView(R.id.jiexi2)
    CustomTextView jiexi2;
    @BindView(R.id.contentlayout)
    FrameLayout contentlayout;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_submit)
    CustomTextView tvSubmit;
    @BindView(R.id.tv_more)
    ImageView tvMore;
    @BindView(R.id.answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.market)
    PaintView market;
    @BindView(R.id.paper)
    CustomTextView paper;
    @BindView(R.id.tv_clean)
    CustomTextView tvClean;
    @BindView(R.id.cl_layout)
    LinearLayout clLayout;
    @BindView(R.id.img_drag)
    ImageView imgDrag;
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Target file for a camera capture, created by getPicFromCamera before the capture intent is
     * started.
     */
    File tempFile;
    /**
     * The question currently rendered in questionWeb: the question itself for a plain question, or
     * the selected child for a material question. Every JavaScript answer callback compares its
     * qId against this id.
     */
    QuestionSimple doingQuestionSimple;
    /**
     * Per-slot answers for fill-in and short-answer questions, in page slot order. It is replaced
     * wholesale by answerInsert, answerBrief and createNewAnswerCardInsert, and edited in place by
     * selectFile and the upload callbacks.
     */
    List<InsertAnswer_> mData;
    Gson gson;
    BigImgDialog bigImgDialog;
    MoreDialog dialog;

    /**
     * Mode passed to resetDragCard: shows the drag handle and padding view used to split material
     * and child question.
     */
    private int TYPE_DRAG = 1;// 可拖拽
    /**
     * Mode passed to resetDragCard for a question without children: hides the drag handle and
     * padding view.
     */
    private int TYPE_SIMPLE = 2;// 正常
    private int TYPE_SHOW_HALF = 3;
    /**
     * 卡片 y轴坐标
     */
    float card_T_Y = 0;
    /**
     * Screen y of contentlayout, refreshed from getLocationOnScreen on every dispatched touch
     * while gestures are enabled.
     */
    float contentT_Y = 0;
    /**
     * Measured height of the drag handle image; it narrows the allowed padding range and widens
     * the touch band for dragging.
     */
    int dragImgH = 0;
    int contentH = 0;
    /**
     * Raw y of the last ACTION_DOWN; the padding change during a drag is the current y minus this
     * value.
     */
    float start = 0;
    /**
     * Screen y of answerLayout captured at ACTION_DOWN, used as the base of the touch band that
     * counts as grabbing the divider.
     */
    float startCardY = 0;
    /**
     * Height of paddingView at ACTION_DOWN; changepaddHeight adds the finger delta to this fixed
     * base, so the resize does not accumulate across MOVE events.
     */
    int paddHeightWhenEventDown = 0;

    /**
     * Request code for the camera intent; onActivityResult checks the same value as a literal
     * 1001.
     */
    final
    int CAMERA_REQUEST_CODE = 1001;

    final
    int ALBUM_REQUEST_CODE = 1002;

    /**
     * Handler created with the activity, so it posts to the main thread. JavaScript callbacks use
     * it to delay moving to the next question.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_common_web;
    }


    /**
     * Advances to the next question. It is posted 500 ms after a single-choice or true/false
     * answer, and stopTimerTask or a newer answer removes any pending run first.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            goNextDo();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the WebViews are configured, so the bound views exist when
        // initQuestionWebView and initMetralContentWebView use them.
        super.onCreate(savedInstanceState);
        initQuestionWebView(questionWeb);
        initMetralContentWebView(materalwebview);
        // Nothing is shown until this page finishes loading: its onPageFinished calls
        // resetDataSimple, and resetDataSimple calls the page's showQuestion function.
        questionWeb.loadUrl("file:///android_asset/questions/inquire.html");
        // When this page finishes loading, isMateraWebLoadFinish is set and the current material
        // is pushed with setClString.
        materalwebview.loadUrl("file:///android_asset/questions/material.html");
    }

    @Override
    public void initView() {
        // serializeNulls makes Gson write null fields explicitly, so stored answer JSON keeps
        // every slot key even when a value is missing.
        gson = new GsonBuilder().serializeNulls().create();
        super.initView();
        // Touches on the root layout go to the base class gesture detector through onTouch below.
        root.setOnTouchListener(this);
        initGestureData();
        // Daily-practice mode shows a submit button instead of the answer card and the collection
        // toggle. Check-answers mode hides the answer card and the scratch-paper controls.
        if (TYPE == DoingQuestions.TYPE_DAYL) {
            tvSubmit.setVisibility(View.VISIBLE);
            answerCard.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        } else if (TYPE == DoingQuestions.TYPE_CHECKAS) {
            answerCard.setVisibility(View.GONE);
            paper.setVisibility(View.GONE);
            tvClean.setVisibility(View.GONE);
        }
    }

    @Override
    void stopTimerTask() {
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Shared renderer for all five question kinds; the type codes are 1 single choice, 2 multiple
     * choice, 3 true/false, 4 fill-in and 5 short answer. It sets the category label and the
     * "n/total" counter, then calls showQuestion with the stored answer. isShowRight is 1 in
     * check-answers mode and 2 otherwise.
     */
    private void setQuestionInfo(QuestionSimple questionSimple, String memAnswer, int postion, int total,int type) {
        // 设置题目信息
        type1.setText(questionSimple.getClassfierType());
        num.setText((postion + 1) + "/" + total);
        // Fill-in and short-answer answers are stored as a JSON object whose "answer" is an array
        // of slots, so the array is passed to the page as-is. If memAnswer is "" (no answer yet),
        // parsing throws, jsonArray stays null, and the page receives a literal null.
        if (type == 4||type == 5) {
            // 填空 简答
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONObject(memAnswer).optJSONArray("answer");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadQuestion(questionSimple.getId(),TYPE == DoingQuestions.TYPE_CHECKAS?1:2,jsonArray);
        }else {
            // The other kinds store "answer" as a plain string, for example {"answer":"A"}. If
            // nothing is stored, parsing fails and the page receives an empty string.
            String myanswer = "";
            try {
                myanswer = new JSONObject(memAnswer).optString("answer");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loadQuestion(questionSimple.getId(),TYPE == DoingQuestions.TYPE_CHECKAS?1:2,myanswer);
        }
    }

    @Override
    protected void hiddTimeTips(boolean show) {
        tvTime.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    void resetDataClt() {
        market.clear();
        clLayout.setVisibility(View.VISIBLE);
        imgDrag.setVisibility(View.VISIBLE);

        // The content height is read before resetDragCard, which measures it again together with
        // the handle and card positions.
        contentH = contentlayout.getHeight();

        resetDragCard(TYPE_DRAG);

        List<QuestionSimple> dataChild = questionSimple.getQuestionList();

        if (dataChild != null && dataChild.size() > childIndex) {
            QuestionSimple child = dataChild.get(childIndex);

            AnswerCardBean answerCardBean;
            // Answers are looked up by the child's own id, not by the material question's id.
            answerCardBean = DoingQuestions.answerCard.get(child.getId());

            String memAnswer = "";
            if (answerCardBean != null) {
                memAnswer = answerCardBean.getMemAnswer();
            }

            // In check-answers mode, setRightAnswer configures the analysis media buttons for this
            // child before it is rendered.
            if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                setRightAnswer(child);
            }
            chooseAdapter(child, memAnswer, childIndex, dataChild.size());
        }
    }

    @Override
    void resetDataSimple() {

        if (questionSimple != null) {
            // Only the string "1" counts as collected; null, "0" or any other value shows the
            // uncollected icon.
            if (questionSimple.getIsCollection() != null
                    && questionSimple.getIsCollection().equals("1")) {
                setCollcetionView(true);
            } else {
                setCollcetionView(false);
            }
        } else {
            setCollcetionView(false);
        }

        market.clear();
        if (questionSimple != null
                && (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0)) {

            resetDragCard(TYPE_SIMPLE);

            clLayout.setVisibility(View.GONE);
            imgDrag.setVisibility(View.GONE);

            // doingQuestionSimple is set before chooseAdapter, and chooseAdapter sets it again to
            // the same question.
            this.doingQuestionSimple = questionSimple;

            AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(questionSimple.getId());

            String memAnswer = "";
            if (answerCardBean != null)
                memAnswer = answerCardBean.getMemAnswer();
            // The index and total passed here are replaced inside chooseAdapter by a count that
            // includes every child of material questions.
            chooseAdapter(questionSimple, memAnswer, this.index, DoingQuestions.questions.size());
            if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                setRightAnswer(questionSimple);
            }
        } else {
            contentH = contentlayout.getHeight();
            clLayout.setVisibility(View.VISIBLE);
            imgDrag.setVisibility(View.VISIBLE);
            resetDragCard(TYPE_DRAG);
            // Sends the material id to the material page first. If that page is not loaded yet,
            // this does nothing and its own onPageFinished sends it later.
            setClString();

            resetDataClt();
        }
        // Forces a redraw of the whole window after the visibility changes above.
        getWindow().getDecorView().invalidate();
    }

    /**
     * @param questionSimple 走到这个题的时候已经将子题目处理好了
     */
    void chooseAdapter(QuestionSimple questionSimple, String memAnswer, int postion, int total) {
        questionUseTime = 0;

        jzvideoContainer.setVisibility(View.GONE);
        jzaudioContainer.setVisibility(View.GONE);

        jzAudio.setState(Jzvd.STATE_IDLE);
        jzVideo.setState(Jzvd.STATE_IDLE);
        Jzvd.resetAllVideos();

        // The media reset above still runs for a null question, so switching to an empty slot also
        // stops playback.
        if (questionSimple == null) {
            return;
        }
        // 设置序号
        int size = 0;
        // The total counts each child of a material question as its own question. For example,
        // questions [A plain, B with 3 children, C plain] give a size of 1 + 3 + 1 = 5.
        for (int i = 0; i < DoingQuestions.questions.size(); i++) {
            QuestionSimple temp = DoingQuestions.questions.get(i);
            if (temp.getQuestionList() != null && temp.getQuestionList().size() != 0) {
                size += temp.getQuestionList().size();
            } else {
                size++;
            }
        }
        // 统计当前题目之前的题目数量
        int dd = 0;
        // dd is the number of answerable questions before the target. For the list above, C gives
        // dd = 4 and shows "5/5", and B's second child gives dd = 2 and shows "3/5". If the id is
        // never found, dd equals the total.
        outer:
        for (int i = 0; i < DoingQuestions.questions.size(); i++) {
            QuestionSimple temp = DoingQuestions.questions.get(i);
            if (temp.getQuestionList() != null && temp.getQuestionList().size() != 0) {
                for (int j = 0; j < temp.getQuestionList().size(); j++) {
                    if (temp.getQuestionList().get(j).getId() == questionSimple.getId()) {
                        break outer;
                    }
                    dd++;
                }
            } else {
                if (temp.getId() == questionSimple.getId()) {
                    // This break sits directly in the outer loop, so it ends the count just like
                    // break outer does for children.
                    break;
                }
                dd++;
            }
        }

        postion = dd;

        doingQuestionSimple = questionSimple;

        // The type text maps to codes 1 single, 2 multiple, 4 fill-in, 3 true/false and 5 short
        // answer. A type matching none of them updates doingQuestionSimple but leaves the page
        // showing the previous question.
        if (questionSimple.getType() != null && questionSimple.getType().equals("单选")) {
            setQuestionInfo(questionSimple, memAnswer == null ? "" : memAnswer, postion, size,1);
        } else if (questionSimple.getType() != null && questionSimple.getType().equals("多选")) {
            setQuestionInfo(questionSimple, memAnswer == null ? "" : memAnswer, postion, size,2);
        } else if (questionSimple.getType() != null && questionSimple.getType().equals("填空")) {
            setQuestionInfo(questionSimple, memAnswer == null ? "" : memAnswer, postion, size,4);
        } else if (questionSimple.getType() != null && questionSimple.getType().equals("判断")) {
            setQuestionInfo(questionSimple, memAnswer == null ? "" : memAnswer, postion, size,3);
        } else if (questionSimple.getType() != null && questionSimple.getType().equals("简答")) {
            setQuestionInfo(questionSimple, memAnswer == null ? "" : memAnswer, postion, size,5);
        }
        // Scrolls the material pane back to the top for each new question.
        materalwebview.scrollTo(0,0);
    }

    @Override
    public void showAnswer(boolean isNeedShow) {
    }


    @Override
    protected void setTime(String formatTime) {
        tvTime.setText(formatTime);
    }


    /**
     * Handles toolbar clicks. The scratch-paper PaintView (market) hides the answer card,
     * collection and more buttons while it is open. isUserGesture is false while drawing, so
     * dispatchTouchEvent does not turn strokes into swipes or divider drags.
     */
    @OnClick({R.id.iv_back, R.id.answerCard, R.id.tv_more, R.id.tv_right, R.id.paper, R.id.tv_clean, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (TYPE == DoingQuestions.TYPE_DAYL) {
                    showAnswer(true);
                }
                break;
            case R.id.iv_back:
                // Back closes the scratch paper first when it is open, restoring the buttons
                // allowed in the current mode, and only otherwise calls cancel().
                if (market.getVisibility() == View.VISIBLE){
                    market.setVisibility(View.GONE);
                    tvClean.setVisibility(View.GONE);
                    paper.setVisibility(View.VISIBLE);
                    if (TYPE == DoingQuestions.TYPE_DOPAPER) {
                        answerCard.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvMore.setVisibility(View.VISIBLE);
                    } else if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                        tvRight.setVisibility(View.VISIBLE);
                    } else if (TYPE == DoingQuestions.TYPE_COLLECTION) {
                        tvRight.setVisibility(View.VISIBLE);
                    }
                    isUserGesture = true;
                }else {
                    cancel();
                }
                break;
            case R.id.paper:
                // Toggles the scratch paper, then derives every other control's visibility from
                // the new state.
                market.setVisibility(market.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (market.getVisibility() == View.VISIBLE){
                    tvClean.setVisibility(View.VISIBLE);
                    paper.setVisibility(View.GONE);
                    answerCard.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    tvMore.setVisibility(View.GONE);
                    isUserGesture = false;
                }else {
                    tvClean.setVisibility(View.GONE);
                    paper.setVisibility(View.VISIBLE);
                    // When the paper closes, the buttons come back per mode: paper mode restores
                    // the answer card, collection and more buttons, while check-answers and
                    // collection modes restore only the collection button.
                    if (TYPE == DoingQuestions.TYPE_DOPAPER) {
                        answerCard.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvMore.setVisibility(View.VISIBLE);
                    } else if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                        tvRight.setVisibility(View.VISIBLE);
                    } else if (TYPE == DoingQuestions.TYPE_COLLECTION) {
                        tvRight.setVisibility(View.VISIBLE);
                    }
                    isUserGesture = true;
                }
                break;
            case R.id.play:
                if (doingQuestionSimple.getContent() != null) {
                    doingQuestionSimple.getContent().startsWith("http://");
                }
                break;
            case R.id.tv_clean:
                market.clear();
                break;
            case R.id.tv_more:
                // The dialog is created once and reused, but its callback is replaced on each
                // click, so the callbacks always read the current question.
                if (dialog == null)
                    dialog = new MoreDialog(mContext);
                dialog.setCallback(new MoreDialog.Onclick() {
                    @Override
                    public void share() {
                        int id;
                        // For a material question, the child at childIndex is shared or reported,
                        // not the material itself.
                        if (doingQuestionSimple.getQuestionList() != null && doingQuestionSimple.getQuestionList().size() > 0) {
                            id = doingQuestionSimple.getQuestionList().get(childIndex).getId();
                        } else {
                            id = doingQuestionSimple.getId();
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", id);
                            jsonObject.put("action", 2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The share link carries the question id, and the title has paragraph tags
                        // removed for display.
                        new ShareDialog(mContext).showShareDialog(Api.SHARE_URL + "dsj/Exercises.html?id=" + id + "&action=3", doingQuestionSimple.getTitle().replace("<p>", "").replace("</p>", ""));
                    }

                    @Override
                    public void wrong() {
                        int id;
                        if (doingQuestionSimple.getQuestionList() != null && doingQuestionSimple.getQuestionList().size() > 0) {
                            id = doingQuestionSimple.getQuestionList().get(childIndex).getId();
                        } else {
                            id = doingQuestionSimple.getId();
                        }

                        // Opens the error feedback screen with type 1 and the resolved question
                        // id.
                        Intent intent = new Intent(QuestionCommonActivity_web.this, ErrorsFeedbackActivity.class)
                                .putExtra("type", 1).putExtra("qId", id);
                        startActivity(intent);
                    }

                    @Override
                    public void textf1() {
                        // The three size options set the category label to 15, 16 or 17 in
                        // setTextSize's default unit (scaled pixels).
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
                // 已收藏则取消收藏
                if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1")) {
                    cancerCollcet(questionSimple);
                } else {
                    addCollcetion(questionSimple, questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0 ? "1" : "2");
                }
                break;
            case R.id.answerCard:
                showAnswerCard();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A fullscreen player consumes the back key first.
            if (Jzvd.backPress()) {
                return true;
            }
            // Same scratch-paper close logic as the back button in onViewClicked; otherwise it
            // falls through to cancel().
            if (market.getVisibility() == View.VISIBLE){
                market.setVisibility(View.GONE);
                tvClean.setVisibility(View.GONE);
                paper.setVisibility(View.VISIBLE);
                if (TYPE == DoingQuestions.TYPE_DOPAPER) {
                    answerCard.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.VISIBLE);
                } else if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                    tvRight.setVisibility(View.VISIBLE);
                } else if (TYPE == DoingQuestions.TYPE_COLLECTION) {
                    tvRight.setVisibility(View.VISIBLE);
                }
                isUserGesture = true;
            }else {
                cancel();
            }
        }
        return false;
    }

    /**
     * Builds a single-choice JSON description of the question (id, type 1, stored answer, correct
     * answer, title, analysis, blank count and option list), then shows it through the same
     * showQuestion call that setQuestionInfo uses.
     */
    private void setSimpleChooseQuestion(QuestionSimple questionSimple, String memAnswer, int postion, int total) {
        // 设置题目信息
        type1.setText(questionSimple.getClassfierType());
        num.setText((postion + 1) + "/" + total);
        String myanswer = "";
        try {
            // A missing or non-JSON stored answer leaves myanswer as "".
            myanswer = new JSONObject(memAnswer).optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("id", questionSimple.getId());
            jsonObject.put("type",1);
            jsonObject.put("myAnswer",myanswer);
            jsonObject.put("isShowRight",TYPE == DoingQuestions.TYPE_CHECKAS?1:2);
            jsonObject.put("rightAnswer",questionSimple.getAnswer());
            jsonObject.put("questionTitle",questionSimple.getTitle());
            jsonObject.put("analysis",questionSimple.getAnalysis());
            jsonObject.put("fillNum",questionSimple.getFillNum());

            // With no option list, an empty array is put under "options".
            List<SimpleAnswer> answers = questionSimple.getOptionList();
            if (answers != null){
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer answer:answers){
                    JSONObject answerObj = new JSONObject();
                    answerObj.put("moption",answer.getMoption());
                    answerObj.put("value",answer.getValue());
                    answerObj.put("isDsj",answer.getIsDsj());
                    jsonArray.put(answerObj);
                }
                jsonObject.put("options",jsonArray);
            }else {
                jsonObject.put("options",new JSONArray());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadQuestion(questionSimple.getId(),TYPE == DoingQuestions.TYPE_CHECKAS?1:2,myanswer);
    }

    /**
     * Multiple-choice variant of the method above; it differs only by the type value 2.
     */
    private void setMulChooseQuestion(QuestionSimple questionSimple, String memAnswer, int postion, int total) {
        // 设置题目信息
        type1.setText(questionSimple.getClassfierType());
        num.setText((postion + 1) + "/" + total);
        String myanswer = "";
        try {
            myanswer = new JSONObject(memAnswer).optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("id", questionSimple.getId());
            jsonObject.put("type",2);
            jsonObject.put("myAnswer",myanswer);
            jsonObject.put("isShowRight",TYPE == DoingQuestions.TYPE_CHECKAS?1:2);
            jsonObject.put("rightAnswer",questionSimple.getAnswer());
            jsonObject.put("questionTitle",questionSimple.getTitle());
            jsonObject.put("analysis",questionSimple.getAnalysis());
            jsonObject.put("fillNum",questionSimple.getFillNum());

            List<SimpleAnswer> answers = questionSimple.getOptionList();
            if (answers != null){
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer answer:answers){
                    JSONObject answerObj = new JSONObject();
                    answerObj.put("moption",answer.getMoption());
                    answerObj.put("value",answer.getValue());
                    answerObj.put("isDsj",answer.getIsDsj());
                    jsonArray.put(answerObj);
                }
                jsonObject.put("options",jsonArray);
            }else {
                jsonObject.put("options",new JSONArray());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSON.toJSONString(jsonObject);
        loadQuestion(questionSimple.getId(),TYPE == DoingQuestions.TYPE_CHECKAS?1:2,myanswer);
    }

    /**
     * 填空题不调用该方式
     */
    private void setInsertQuestion(QuestionSimple questionSimple, String memAnswer, int postion, int total) {
        // 设置题目信息
        type1.setText(questionSimple.getClassfierType());
        num.setText((postion + 1) + "/" + total);
        String myanswer = null;
        try {
            myanswer = new JSONObject(memAnswer).optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("id", questionSimple.getId());
            jsonObject.put("type",4);
            jsonObject.put("myAnswer",myanswer);
            jsonObject.put("isShowRight",TYPE == DoingQuestions.TYPE_CHECKAS?1:2);
            jsonObject.put("rightAnswer",questionSimple.getAnswer());
            jsonObject.put("questionTitle",questionSimple.getTitle());
            jsonObject.put("analysis",questionSimple.getAnalysis());
            jsonObject.put("fillNum",questionSimple.getFillNum());

            List<SimpleAnswer> answers = questionSimple.getOptionList();
            if (answers != null){
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer answer:answers){
                    JSONObject answerObj = new JSONObject();
                    answerObj.put("moption",answer.getMoption());
                    answerObj.put("value",answer.getValue());
                    answerObj.put("isDsj",answer.getIsDsj());
                    jsonArray.put(answerObj);
                }
                jsonObject.put("options",jsonArray);
            }else {
                jsonObject.put("options",new JSONArray());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadQuestion(questionSimple.getId(),TYPE == DoingQuestions.TYPE_CHECKAS?1:2,myanswer);

    }

    /**
     * Marks the current slot list as the answer to questionSimple and stores it in the shared
     * answer card. A null list leaves the card unchanged.
     */
    void packInsertAns(List<InsertAnswer_> mData, QuestionSimple questionSimple) {

        if (mData == null) return;

        List<String> insertAnswerList = new ArrayList<>();
        List<QuestionInsertRAnswer> answerDTOList = questionSimple.getAnswerDTOList();

        // The accepted answers form one pool, and any slot may match any entry. With accepted
        // ["A","B"], slots ["B","A"] are correct, while ["A",null] are wrong.
        if (answerDTOList != null) {
            for (QuestionInsertRAnswer questionInsertRAnswer : answerDTOList) {
                insertAnswerList.add(questionInsertRAnswer.getAnswer());
            }
        }

        boolean isRight = true;
        InsertAnswer_ insertAnswerTemp;
        for (int i = 0; i < mData.size(); i++) {
            insertAnswerTemp = mData.get(i);
            // A null slot becomes "" so the stored JSON has a value, and that slot counts as
            // wrong. An empty slot list leaves isRight true.
            if (insertAnswerTemp.getValue() == null) {
                insertAnswerTemp.setValue("");
            } else if(insertAnswerList.contains(insertAnswerTemp.getValue())){
                continue;
            }
            isRight = false;
        }

        Answer answer = new Answer();
        answer.setType("insert");
        answer.setAnswer(mData);

        AnswerCardBean answerCardBean;
        answerCardBean = DoingQuestions.answerCard.get(questionSimple.getId());

        if (null == answerCardBean) {
            answerCardBean = new AnswerCardBean();
        }
        // Manually graded questions are stored with a score of -1 instead of the question's score.
        answerCardBean.setIsManual(questionSimple.getIsManual());
        if (questionSimple.getIsManual() != null && questionSimple.getIsManual().equals("1")) {
            answerCardBean.setScore(-1f);
        } else {
            answerCardBean.setScore(questionSimple.getScore());
        }
        // Every change clears the uploaded flag so the card is sent again.
        answerCardBean.setUploadedLastAnswer(false);
        answerCardBean.setIsCorrect(isRight ? "1" : "0");

        // The stored answer is the Gson form of an Answer with type "insert" and the slot list.
        // setQuestionInfo later reads its "answer" array back.
        answerCardBean.setMemAnswer(gson.toJson(answer, Answer.class));
        answerCardBean.setQuestionId(questionSimple.getId());
        answerCardBean.setUsedTime(questionUseTime);
        DoingQuestions.answerCard.put(questionSimple.getId(), answerCardBean);
    }

    /**
     * Parses a stored answer string into an Answer. The org.json check rejects anything that is
     * not a JSON object (for example a bare array), and any failure returns null.
     */
    Answer getInsertAnsHas(String s) {
        try {
            new JSONObject(s);
            Answer answer = gson.fromJson(s, Answer.class);
            return answer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True/false variant of the question-description builder, with type 3.
     */
    private void setBoolQuestion(QuestionSimple questionSimple, String memAnswer, int postion, int total) {
        // 设置题目信息
        type1.setText(questionSimple.getClassfierType());
        num.setText((postion + 1) + "/" + total);
        String myanswer = "";
        try {
            myanswer = new JSONObject(memAnswer).optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("id", questionSimple.getId());
            jsonObject.put("type",3);
            jsonObject.put("myAnswer",myanswer);
            jsonObject.put("isShowRight",TYPE == DoingQuestions.TYPE_CHECKAS?1:2);
            jsonObject.put("rightAnswer",questionSimple.getAnswer());
            jsonObject.put("questionTitle",questionSimple.getTitle());
            jsonObject.put("analysis",questionSimple.getAnalysis());
            jsonObject.put("fillNum",questionSimple.getFillNum());

            List<SimpleAnswer> answers = questionSimple.getOptionList();
            if (answers != null){
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer answer:answers){
                    JSONObject answerObj = new JSONObject();
                    answerObj.put("moption",answer.getMoption());
                    answerObj.put("value",answer.getValue());
                    answerObj.put("isDsj",answer.getIsDsj());
                    jsonArray.put(answerObj);
                }
                jsonObject.put("options",jsonArray);
            }else {
                jsonObject.put("options",new JSONArray());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadQuestion(questionSimple.getId(),TYPE == DoingQuestions.TYPE_CHECKAS?1:2,myanswer);
    }

    /**
     * Set once the material page has loaded; setClString sends nothing before this.
     */
    boolean isMateraWebLoadFinish = false;

    /**
     * Pushes the current material question to the material page by calling showContent with its
     * material id. The newline-stripped material text is only logged.
     */
    private void setClString() {
        if (isMateraWebLoadFinish) {
            if (questionSimple == null) {
                return;
            }
            String question = questionSimple.getMaterial();
            question = question.replace("\n", "");
            Log.e("材料题", question);
            String js = "javascript:showContent('" + question + "')";
            js = "javascript:showContent('"+questionSimple.getMaterialId()+"')";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                materalwebview.evaluateJavascript(js, null);
            } else {
                materalwebview.loadUrl(js);
            }

        }
    }

    /**
     * Refreshes the drag geometry once the window has focus. contentT_Y and card_T_Y here come
     * from getY, which is relative to the parent view, not to the screen.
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
     * Captures screen positions and sizes for the drag logic. Views that have not been laid out
     * yet report 0, so these values are measured again in onWindowFocusChanged and
     * dispatchTouchEvent.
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
     * Shows or hides the drag handle and padding view for the given mode, then measures the layout
     * again.
     */
    void resetDragCard(int type) {

        if (type == TYPE_DRAG) {
            if (contentH == 0) contentH = 1000;
            imgDrag.setVisibility(View.VISIBLE);
            paddingView.setVisibility(View.VISIBLE);
            getWindow().getDecorView().invalidate();
        } else if (type == TYPE_SIMPLE) {
            imgDrag.setVisibility(View.GONE);
            paddingView.setVisibility(View.GONE);
            getWindow().getDecorView().invalidate();
        }

        int[] location = new int[2];
        contentlayout.getLocationOnScreen(location);
        contentT_Y = location[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();

        answerLayout.getLocationOnScreen(location);
        card_T_Y = location[1];
    }

    void changeHeight(float y) {
        // Moves the answer card with a top margin only while y lies strictly between 0 and the
        // content height minus the handle height. For example, with contentH 1200 and a 40 px
        // handle, y must be in (0, 1160).
        if (y > 0 && y < (contentH - dragImgH)) {
            paddingView.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.setMargins(0, (int) y, 0, 0);
            answerLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Resizes the padding view above the child question. The new height is the height at
     * ACTION_DOWN plus the finger delta, clamped to [0, content height − handle height]. Example:
     * start 300, delta +150 gives 450; with content 1000 and handle 40 the maximum is 960; delta
     * −400 clamps to 0.
     */
    void changepaddHeight(int heightChange) {
        int contentH = contentlayout.getHeight();
        int imgDragH = imgDrag.getHeight();
        int allowMaxH = contentH - imgDragH;
        int paddDefuaulHeight = paddHeightWhenEventDown;
        int targetHeight = paddDefuaulHeight + heightChange;
        if (targetHeight > allowMaxH) {
            targetHeight = allowMaxH;
        } else if (targetHeight < 0) {
            targetHeight = 0;
        }
        // The padding view must sit inside a LinearLayout, because its layout params are created
        // as LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, targetHeight);
        paddingView.setLayoutParams(layoutParams);
        paddingView.invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on root always go to the gesture detector and are consumed.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the scratch paper is open, touches pass straight through so the PaintView receives
        // strokes without swipe or drag handling.
        if (!isUserGesture) {
            return super.dispatchTouchEvent(ev);
        }
        int[] location = new int[2];
        contentlayout.getLocationOnScreen(location);
        contentT_Y = location[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();

        answerLayout.getLocationOnScreen(location);
        card_T_Y = location[1];
        // ACTION_DOWN records the finger y, the card's screen y and the current padding height as
        // the base for changepaddHeight.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            start = ev.getY();
            startCardY = location[1];
            paddHeightWhenEventDown = paddingView.getHeight();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // 材料题拖动分隔条时调整上方高度
            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                // Only material questions can be resized. The finger must be within 100 px above
                // or below the handle band. For example, with startCardY 600, padding 200 and
                // handle 40, moves between 700 and 940 resize the view, and these moves are
                // consumed so the WebViews and the gesture detector do not see them.
                if (ev.getY() >= startCardY + paddingView.getHeight() - 100 && ev.getY() <= startCardY + paddingView.getHeight() + dragImgH + 100) {
                    changepaddHeight((int) (ev.getY() - start));
                    return true;
                }
            }
        }
        // All other events feed the gesture detector and are then dispatched normally.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful camera capture, the current slots are stored and their local images
        // uploaded.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                tempFile.getAbsolutePath();
                packInsertAns(mData, doingQuestionSimple);
                uploadInsertImage(mData, doingQuestionSimple);
            }
        } else if (requestCode == 1005) {
            if (resultCode == 1) {
                setIntent(data);
                isFisrtIn = true;
                initView();
                setClString();
            } else if (resultCode == 2) {
                if (TYPE != DoingQuestions.TYPE_EXAM) {
                    Intent intent = new Intent(mContext, AnswerReportActivity.class);
                    intent.putExtra("modelId", DoingQuestions.doingPager.getModelId());
                    intent.putExtra("functionTypeId", DoingQuestions.doingPager.getFunctionTypeId());
                    intent.putExtra("setId", DoingQuestions.doingPager.getId());
                    // The report's id comes from the result intent, defaulting to 0.
                    intent.putExtra("id", data.getIntExtra("id", 0));
                    startActivity(intent);
                }
                finish();
            }
        }
    }

    private void setCollcetionView(boolean isCollected) {
        Drawable drawable = null;
        if (isCollected) {
            drawable = getResources().getDrawable(R.mipmap.icon_topic_collection_a);
        } else {
            drawable = getResources().getDrawable(R.mipmap.collection_white);
        }
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first or the
        // icon is not drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 收藏
     */
    public void addCollcetion(QuestionSimple questionSimple2, String questionType) {

        // For a material question, the object's own id is overwritten with its material id, so
        // every later getId on this object returns the material id.
        if (questionSimple2.getQuestionList() != null && questionSimple2.getQuestionList().size() > 0) {
            questionSimple2.setId(questionSimple2.getMaterialId());
        }

        if (CommonUtil.isLogin(this)) {
            NetWorkRequest.addCollcetQuestion(this,
                    questionSimple2.getId(), DoingQuestions.doingPager.getFunctionTypeId(), DoingQuestions.doingPager.getModelId(), questionType,
                    new JsonCallback<BaseResult<Integer>>(this, false) {
                        @Override
                        public void onSuccess(Response<BaseResult<Integer>> response) {
                            Integer integer = response.body().getData();
                            if (integer != null) {
                                questionSimple2.setIsCollection("1");
                                questionSimple2.setMemberQuestionId(integer);
                                setCollcetionView(true);
                            }
                        }
                    });
        }
    }

    /**
     * Removes the collection using the memberQuestionId from a previous add or from the loaded
     * question data. On success the icon switches back.
     */
    public void cancerCollcet(QuestionSimple questionSimple2) {
        if (CommonUtil.isLogin(this)) {
            NetWorkRequest.getCancelCollection(this, questionSimple2.getMemberQuestionId(), new JsonCallback<BaseResult<String>>(this, false) {
                @Override
                public void onSuccess(Response<BaseResult<String>> response) {
                    questionSimple2.setIsCollection("0");
                    setCollcetionView(false);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Both WebViews are stopped, cleared and destroyed before super.onDestroy.
        materalwebview.stopLoading();
        materalwebview.clearCache(true);
        materalwebview.clearHistory();
        materalwebview.destroy();

        questionWeb.stopLoading();
        questionWeb.clearCache(true);
        questionWeb.clearHistory();
        questionWeb.destroy();

        RichText.clear(this);
        if (dialog != null)
            dialog.cancel();
        super.onDestroy();
    }

    /**
     * Shows the analysis media buttons from the question's two analysis file paths.
     */
    void setRightAnswer(QuestionSimple questionSimple) {
        String jx1 = questionSimple.getAnalysisFile1();
        String jx2 = questionSimple.getAnalysisFile2();
        setJxBt(jx1, jx2);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        isFisrtIn = true;
        childIndex = 0;
        initView();
    }

    // 调用系统相机
    private void getPicFromCamera(String imgName) {
        tempFile = new File(CommonUtil.getPath(), imgName + ".jpg");
        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            getImageByCamera.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, getPackageName() + ".provider", tempFile));
        } else {
            Uri uri = Uri.fromFile(tempFile);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(getImageByCamera, CAMERA_REQUEST_CODE);
    }

    /**
     * Uploads every image slot that still holds a local path and replaces it with the server's
     * value. Each slot's type must be non-null, since it is compared with equals.
     */
    void uploadInsertImage(List<InsertAnswer_> mData, QuestionSimple questionSimple) {
        int ansSlot = -1;
        for (InsertAnswer_ ans : mData) {
            // ansSlot counts every slot, not only images, so slotIndex is the slot's position in
            // the list.
            ansSlot++;
            final int slotIndex = ansSlot;
            if (ans.getType().equals("img")) {
                // Slots whose value is no longer a local external-storage path (for example an
                // uploaded value) are skipped.
                if (ans.getValue() != null && ans.getValue().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    File sourceFile = new File(ans.getValue());
                    File directory = new File(CommonUtil.getPath() + "/图片/");
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    // The image is decoded and written again as "_" plus its name in the app's
                    // picture folder, and that copy is the file uploaded.
                    NetWorkRequest.uploadAnswerFile(ans, XImageUtil.getFile(CommonUtil.getPath() + "/图片/" + "_" + sourceFile.getName(), XImageUtil.decodeFile(sourceFile)), new JsonCallback<BaseResult<String>>(this, false, false) {
                        @Override
                        public void onSuccess(Response<BaseResult<String>> response) {
                            ans.setValue(response.body().getData());
                            // Remaining null slots become "" so the stored JSON is complete.
                            for (InsertAnswer_ insertAnswer_ : mData) {
                                if (insertAnswer_.getValue() == null) {
                                    insertAnswer_.setValue("");
                                }
                            }

                            Answer answer = new Answer();
                            answer.setType("insert");
                            answer.setAnswer(mData);

                            AnswerCardBean answerCardBean;
                            answerCardBean = DoingQuestions.answerCard.get(questionSimple.getId());

                            if (null == answerCardBean) {
                                answerCardBean = new AnswerCardBean();
                            }
                            if (questionSimple.getIsManual() != null && questionSimple.getIsManual().equals("1")) {
                                answerCardBean.setScore(-1f);
                            } else {
                                answerCardBean.setScore(questionSimple.getScore());
                            }
                            answerCardBean.setUploadedLastAnswer(false);
                            // Any answer containing an uploaded image is stored as not correct.
                            answerCardBean.setIsCorrect("0");
                            answerCardBean.setMemAnswer(gson.toJson(answer, Answer.class));
                            answerCardBean.setQuestionId(questionSimple.getId());
                            answerCardBean.setUsedTime(questionUseTime);
                            DoingQuestions.answerCard.put(questionSimple.getId(), answerCardBean);

                            // loadJs wraps this in single quotes, so it expands to three
                            // arguments. Example: id 42, slot 1, value v gives
                            // selectFileImg('42','1','v').
                            String js = questionSimple.getId() + "','" + slotIndex + "','" + response.body().getData();

                            loadJs(js, "selectFileImg", null);

                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen is paused.
        Jzvd.resetAllVideos();
    }

    /**
     * Analysis file paths last passed to setJxBt; the play buttons stream these paths.
     */
    String jx1Path = "";
    String jx2Path = "";


    /**
     * Plays an analysis file. Its extension is checked against the video and audio ending arrays;
     * a file matching neither does nothing. The extension is taken from doingQuestionSimple, but
     * the played path is the one stored by setJxBt.
     */
    @OnClick({R.id.jiexi1, R.id.jiexi2, R.id.play})
    public void onMediaViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiexi1:
                String analysisFile1 = doingQuestionSimple.getAnalysisFile1();
                if (!TextUtils.isEmpty(analysisFile1)) {
                    if (checkEndsWithInStringArray(analysisFile1, getResources().getStringArray(R.array.fileEndingVideo))) {
                        playVideo(jx1Path);
                    } else if (checkEndsWithInStringArray(analysisFile1, getResources().getStringArray(R.array.fileEndingAudio))) {
                        playAudio(jx1Path);
                    }
                }
                break;
            case R.id.jiexi2:
                String analysisFile2 = doingQuestionSimple.getAnalysisFile2();
                if (!TextUtils.isEmpty(analysisFile2)) {
                    if (checkEndsWithInStringArray(analysisFile2, getResources().getStringArray(R.array.fileEndingVideo))) {
                        playVideo(jx2Path);
                    } else if (checkEndsWithInStringArray(analysisFile2, getResources().getStringArray(R.array.fileEndingAudio))) {
                        playAudio(jx2Path);
                    }
                }
                break;
        }
    }

    /**
     * Hides both analysis buttons, then shows each one whose path is non-empty. The label reflects
     * whether the path ends in a video or an audio ending; a path matching neither keeps the
     * layout's text.
     */
    void setJxBt(String jx1, String jx2) {
        jx1Path = jx1;
        jx2Path = jx2;
        jiexi1.setVisibility(View.GONE);
        jiexi2.setVisibility(View.GONE);
        jxbtLayout.setVisibility(View.GONE);
        jzAudio.hiddSpeed();

        if (!TextUtils.isEmpty(jx1)) {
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

        if (!TextUtils.isEmpty(jx2)) {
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
     * 播放音频
     */
    void playAudio(String audioPath) {
        jzAudio.setVisibility(View.VISIBLE);
        jzaudioContainer.setVisibility(View.VISIBLE);
        jzAudio.setUp(Api.FILE_URL + audioPath, null);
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
        jzVideo.setState(Jzvd.STATE_IDLE);
        jzVideo.setVisibility(View.GONE);
        jzvideoContainer.setVisibility(View.GONE);
    }

    /**
     * 播放视频
     */
    void playVideo(String videoPath) {
        jzVideo.setVisibility(View.VISIBLE);
        jzvideoContainer.setVisibility(View.VISIBLE);

        jzVideo.hiddSpeed();
        jzVideo.setShowClose(true);
        jzVideo.setUp(Api.FILE_URL + videoPath, null);
        jzVideo.setClickCallback(new JzvdStdShowShareButtonAfterFullscreen.ClickCallback() {
            @Override
            public void speed() {
                showSpeedDialog();
            }

            @Override
            public void close() {
                jzvideoContainer.setVisibility(View.GONE);
            }

            @Override
            public void lock(boolean open) {

            }

            @Override
            public void cropImage(File file) {

            }

            @Override
            public void crop() {

            }
        });
        jzAudio.setState(Jzvd.STATE_IDLE);
        jzAudio.setVisibility(View.GONE);
        jzaudioContainer.setVisibility(View.GONE);
    }

    /**
     * Only the checked path is lowercased, so endings in the resource arrays must be lowercase.
     * "A.MP4" matches ".mp4" but never ".MP4".
     */
    private boolean checkEndsWithInStringArray(String checkItsEnd,
                                               String[] fileEndings) {
        for (String aEnd : fileEndings) {
            if (checkItsEnd.toLowerCase().endsWith(aEnd))
                return true;
        }
        return false;
    }

    /**
     * Slot chosen by the most recent selectFile call; the album result writes into this slot.
     */
    int insertAnswerIndex = 0;

    @Override
    public void onBackPressed() {
        // A fullscreen player leaves fullscreen instead of closing the screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();

    }

    /*播放器倍速*/
    SpeedDialog speedDialog;

    /**
     * The dialog is built once with five speeds. A choice applies to both players, skipping any
     * player without a media interface yet.
     */
    void showSpeedDialog() {
        List<String> items = new ArrayList<>();
        items.add("0.75X");
        items.add("1X");
        items.add("1.25X");
        items.add("1.5X");
        items.add("2X");
        if (speedDialog == null) {
            speedDialog = new SpeedDialog(mContext, items);
            speedDialog.addSelectCall(new SpeedDialog.SelectCall() {
                @Override
                public void select(String item) {
                    switch (item) {
                        case "0.75X": {
                            if (jzVideo.mediaInterface != null) {
                                jzVideo.mediaInterface.setSpeed(0.75f);
                            }
                            if (jzAudio.mediaInterface != null) {
                                jzAudio.mediaInterface.setSpeed(0.75f);
                            }
                        }
                        break;
                        case "1X": {
                            if (jzVideo.mediaInterface != null) {
                                jzVideo.mediaInterface.setSpeed(1.0f);
                            }
                            if (jzAudio.mediaInterface != null) {
                                jzAudio.mediaInterface.setSpeed(1.0f);
                            }
                        }
                        break;
                        case "1.25X": {
                            if (jzVideo.mediaInterface != null) {
                                jzVideo.mediaInterface.setSpeed(1.25f);
                            }
                            if (jzAudio.mediaInterface != null) {
                                jzAudio.mediaInterface.setSpeed(1.25f);
                            }
                        }
                        break;
                        case "1.5X": {
                            if (jzVideo.mediaInterface != null) {
                                jzVideo.mediaInterface.setSpeed(1.5f);
                            }
                            if (jzAudio.mediaInterface != null) {
                                jzAudio.mediaInterface.setSpeed(1.5f);
                            }
                        }
                        break;
                        case "2X": {
                            if (jzVideo.mediaInterface != null) {
                                jzVideo.mediaInterface.setSpeed(2.0f);
                            }
                            if (jzAudio.mediaInterface != null) {
                                jzAudio.mediaInterface.setSpeed(2.0f);
                            }
                        }
                        break;
                    }
                }
            });
        }
        speedDialog.show();
    }


    /**
     * Sets up the question page: JavaScript enabled, page scaled to the screen width, local file
     * access, and this activity exposed to the page as window.android. Calls from the page run on
     * a WebView background thread, not the UI thread.
     */
    @SuppressLint("JavascriptInterface")
    public void initQuestionWebView(WebView webView) {
        // Consuming long clicks suppresses the WebView's text selection and context menu.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);// 关键点
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);

        // Mixed content is allowed so the page can load http resources next to https ones.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        // 与js交互
        webView.addJavascriptInterface(this, "android");

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("WebView", consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                return true;
            }

        };
        webView.setWebChromeClient(wvcc);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished load of the question page renders the current question again.
                resetDataSimple();
                Log.e("webView", "onPageFinished");
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Loads with certificate errors are cancelled.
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


    @SuppressLint("JavascriptInterface")
    public void initMetralContentWebView(WebView webView) {
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);


        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webSettings.setLoadWithOverviewMode(true);

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        };
        webView.setWebChromeClient(wvcc);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The flag must be set before setClString, which sends nothing while it is false.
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

    @JavascriptInterface
    public void answerSimpleOption(String qId, String options) {
        Log.e("单选题", options);

        if (Integer.valueOf(qId) != doingQuestionSimple.getId()) return;
        /*设置答案卡*/
        if (options == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("answer", options);
            jsonObject.put("type", "moptionSingle");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnswerCardBean answerCardBean;
        answerCardBean = DoingQuestions.answerCard.get(doingQuestionSimple.getId());
        if (null == answerCardBean) {
            answerCardBean = new AnswerCardBean();
        }
        answerCardBean.setIsManual( doingQuestionSimple.getIsManual());
        if (doingQuestionSimple.getIsManual() != null && doingQuestionSimple.getIsManual().equals("1")) {
            answerCardBean.setScore(-1f);
        } else {
            answerCardBean.setScore(doingQuestionSimple.getScore());
        }

        answerCardBean.setUploadedLastAnswer(false);
        answerCardBean.setIsCorrect(options.equals(doingQuestionSimple.getAnswer())? "1":"0");
        answerCardBean.setMemAnswer(jsonObject.toString());
        answerCardBean.setQuestionId(doingQuestionSimple.getId());
        answerCardBean.setUsedTime(questionUseTime);

        if (answerCardBean == null) {
            DoingQuestions.answerCard.remove(Integer.valueOf(doingQuestionSimple.getId()));
        } else {
            DoingQuestions.answerCard.put(doingQuestionSimple.getId(), answerCardBean);
        }
        // Any pending advance is removed first, so quick answer changes restart the 500 ms delay
        // instead of skipping several questions.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 500);
    }

    @JavascriptInterface
    public void answerMulOption(String qId, String options){
        Log.e("多选", options);
        if (Integer.valueOf(qId) != doingQuestionSimple.getId()) return;
        /*设置答案卡*/
        if (options!=null&&options.length()<=0){
            DoingQuestions.answerCard.remove(Integer.valueOf(doingQuestionSimple.getId()));
        }else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "moptionMul");
                jsonObject.put("answer", options.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnswerCardBean answerCardBean;
            answerCardBean = DoingQuestions.answerCard.get(doingQuestionSimple.getId());
            if (null == answerCardBean) {
                answerCardBean = new AnswerCardBean();
            }
            answerCardBean.setIsManual( doingQuestionSimple.getIsManual());
            if (doingQuestionSimple.getIsManual() != null && doingQuestionSimple.getIsManual().equals("1")) {
                answerCardBean.setScore(-1f);
            } else {
                answerCardBean.setScore(doingQuestionSimple.getScore());
            }

            answerCardBean.setUploadedLastAnswer(false);
            // Commas are removed before comparing, so "A,C" matches "AC", but the order still
            // matters: "C,A" does not match "A,C".
            String answer = jsonObject.optString("answer").replace(",", "");
            String rightAnser = doingQuestionSimple.getAnswer().replace(",", "");
            answerCardBean.setIsCorrect(answer.equals(rightAnser) ? "1" : "0");
            answerCardBean.setMemAnswer(jsonObject.toString());
            answerCardBean.setQuestionId(doingQuestionSimple.getId());
            answerCardBean.setUsedTime(questionUseTime);
            DoingQuestions.answerCard.put(doingQuestionSimple.getId(), answerCardBean);
        }
    }

    @JavascriptInterface
    public void answerInsert(String qId, String options) {
        Log.e("填空", options);
        if (Integer.valueOf(qId) != doingQuestionSimple.getId()) return;
        if (options == null) return;

        try {
            mData = gson.fromJson(options, new TypeToken<List<InsertAnswer_>>() {
            }.getType());
            if (mData == null || mData.size() == 0) {
                mData = new ArrayList<>();
                for (int i = 0; i < doingQuestionSimple.getFillNum(); i++) {
                    mData.add(new InsertAnswer_());
                }
            }

            List<String> insertAnswerList = new ArrayList<>();
            List<QuestionInsertRAnswer> answerDTOList = doingQuestionSimple.getAnswerDTOList();

            if (answerDTOList != null) {
                for (QuestionInsertRAnswer questionInsertRAnswer : answerDTOList) {
                    insertAnswerList.add(questionInsertRAnswer.getAnswer());
                }
            }

            boolean isRight = true;
            InsertAnswer_ insertAnswerTemp;
            for (int i = 0; i < mData.size(); i++) {
                insertAnswerTemp = mData.get(i);
                if (insertAnswerTemp.getValue() == null) {
                    insertAnswerTemp.setValue("");
                } else if(insertAnswerList.contains(insertAnswerTemp.getValue())){
                    continue;
                }
                isRight = false;
            }

            Answer answer = new Answer();
            answer.setType("insert");
            answer.setAnswer(mData);

            AnswerCardBean answerCardBean;
            answerCardBean = DoingQuestions.answerCard.get(doingQuestionSimple.getId());

            if (null == answerCardBean) {
                answerCardBean = new AnswerCardBean();
            }
            answerCardBean.setIsManual( doingQuestionSimple.getIsManual());
            if (doingQuestionSimple.getIsManual() != null && doingQuestionSimple.getIsManual().equals("1")) {
                answerCardBean.setScore(-1f);
            } else {
                answerCardBean.setScore(doingQuestionSimple.getScore());
            }
            answerCardBean.setUploadedLastAnswer(false);
            answerCardBean.setIsCorrect(isRight ? "1" : "0");

            answerCardBean.setMemAnswer(gson.toJson(answer, Answer.class));
            answerCardBean.setQuestionId(doingQuestionSimple.getId());
            answerCardBean.setUsedTime(questionUseTime);
            DoingQuestions.answerCard.put(doingQuestionSimple.getId(), answerCardBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void answerBool(String qId, String options) {
        Log.e("判断", options);
        if (Integer.valueOf(qId) != doingQuestionSimple.getId()) return;

        /*设置答案卡*/
        if (options == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("answer", options);
            jsonObject.put("type", "judgment");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnswerCardBean answerCardBean;
        answerCardBean = DoingQuestions.answerCard.get(doingQuestionSimple.getId());
        if (null == answerCardBean) {
            answerCardBean = new AnswerCardBean();
        }

        answerCardBean.setIsManual( doingQuestionSimple.getIsManual());
        if (doingQuestionSimple.getIsManual() != null && doingQuestionSimple.getIsManual().equals("1")) {
            answerCardBean.setScore(-1f);
        } else {
            answerCardBean.setScore(doingQuestionSimple.getScore());
        }

        answerCardBean.setUploadedLastAnswer(false);
        answerCardBean.setIsCorrect(options.equals(doingQuestionSimple.getAnswer()) ? "1" : "0");
        answerCardBean.setMemAnswer(jsonObject.toString());
        answerCardBean.setQuestionId(doingQuestionSimple.getId());
        // The parent id is set to the question's own id.
        answerCardBean.setParentId(doingQuestionSimple.getId());
        answerCardBean.setUsedTime(questionUseTime);
        DoingQuestions.answerCard.put(doingQuestionSimple.getId(), answerCardBean);

        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 500);
    }

    @JavascriptInterface
    public void answerBrief(String qId, String options) {
        if (Integer.valueOf(qId) != doingQuestionSimple.getId()) return;
        if (options == null) return;
        try {
            mData = gson.fromJson(options, new TypeToken<List<InsertAnswer_>>() {
            }.getType());
            if (mData == null || mData.size() == 0) {
                mData = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    mData.add(new InsertAnswer_());
                }
            }

            List<String> insertAnswerList = new ArrayList<>();
            List<QuestionInsertRAnswer> answerDTOList = doingQuestionSimple.getAnswerDTOList();

            if (answerDTOList != null) {
                for (QuestionInsertRAnswer questionInsertRAnswer : answerDTOList) {
                    insertAnswerList.add(questionInsertRAnswer.getAnswer());
                }
            }

            boolean isRight = true;
            InsertAnswer_ insertAnswerTemp;
            for (int i = 0; i < mData.size(); i++) {
                insertAnswerTemp = mData.get(i);
                if (insertAnswerTemp.getValue() == null) {
                    insertAnswerTemp.setValue("");
                } else if(insertAnswerList.contains(insertAnswerTemp.getValue())){
                    continue;
                }
                isRight = false;
            }

            Answer answer = new Answer();
            answer.setType("insert");
            answer.setAnswer(mData);

            AnswerCardBean answerCardBean;
            answerCardBean = DoingQuestions.answerCard.get(doingQuestionSimple.getId());

            if (null == answerCardBean) {
                answerCardBean = new AnswerCardBean();
            }
            answerCardBean.setIsManual( doingQuestionSimple.getIsManual());
            if (doingQuestionSimple.getIsManual() != null && doingQuestionSimple.getIsManual().equals("1")) {
                answerCardBean.setScore(-1f);
            } else {
                answerCardBean.setScore(doingQuestionSimple.getScore());
            }
            answerCardBean.setUploadedLastAnswer(false);
            answerCardBean.setIsCorrect(isRight ? "1" : "0");

            answerCardBean.setMemAnswer(gson.toJson(answer, Answer.class));
            answerCardBean.setQuestionId(doingQuestionSimple.getId());
            answerCardBean.setUsedTime(questionUseTime);
            DoingQuestions.answerCard.put(doingQuestionSimple.getId(), answerCardBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void selectFile(String qId, String index) {
        Log.e("SelectFile", qId + ":" + index);
        // Without slots yet, five blank slots are created so the index can be used.
        if (mData == null || mData.size() == 0) {
            mData = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                mData.add(new InsertAnswer_());
            }
        }

        insertAnswerIndex = Integer.valueOf(index);

        // If the question has no card, the slots are rebuilt with room for this index.
        if (DoingQuestions.answerCard.get(doingQuestionSimple.getId()) == null) {
            createNewAnswerCardInsert();
        }

        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            Album.image(mContext)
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
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            String path = result.get(0).getPath();
                            // When a card already existed, the index must be below the current
                            // slot count, or this lookup throws.
                            InsertAnswer_ insertAnswer_ = mData.get(insertAnswerIndex);
                            if (insertAnswer_ == null) {
                                insertAnswer_ = new InsertAnswer_();
                                mData.set(insertAnswerIndex, insertAnswer_);
                            }
                            insertAnswer_.setValue(path);
                            insertAnswer_.setType("img");

                            packInsertAns(mData, doingQuestionSimple);
                            uploadInsertImage(mData, doingQuestionSimple);
                        }
                    })
                    .start();
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }


    @JavascriptInterface
    public void showImg(String qId, String path) {
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(path);
        ((GalleryWrapper) Album.gallery(mContext)
                .checkedList(pathList)
                .checkable(false))
                .widget(Widget.newDarkBuilder(mContext)
                        .title("查看大图")
                        .statusBarColor(Color.WHITE)
                        .build())
                .start();
    }

    /**
     * Creates a blank, not-correct answer card for the current question. The slot list is rebuilt
     * with max(fillNum, insertAnswerIndex + 1) blank slots; for example, fillNum 3 and index 4
     * give 5 slots.
     */
    private void createNewAnswerCardInsert() {
        AnswerCardBean answerCardBean;
        answerCardBean = DoingQuestions.answerCard.get(doingQuestionSimple.getId());

        if (null == answerCardBean) {
            answerCardBean = new AnswerCardBean();
        }
        answerCardBean.setIsManual( doingQuestionSimple.getIsManual());
        if (doingQuestionSimple.getIsManual() != null && doingQuestionSimple.getIsManual().equals("1")) {
            answerCardBean.setScore(-1f);
        } else {
            answerCardBean.setScore(doingQuestionSimple.getScore());
        }

        answerCardBean.setUploadedLastAnswer(false);
        answerCardBean.setIsCorrect("0");

        answerCardBean.setQuestionId(doingQuestionSimple.getId());
        answerCardBean.setUsedTime(questionUseTime);
        int fillNum = doingQuestionSimple.getFillNum();

        mData = new ArrayList<>();
        for (int i = 0; i < Math.max(fillNum, insertAnswerIndex + 1); i++) {
            mData.add(new InsertAnswer_());
        }

        // The stored answer is the bare slot array, not the wrapped Answer object that other paths
        // store.
        answerCardBean.setMemAnswer(gson.toJson(mData));
        DoingQuestions.answerCard.put(doingQuestionSimple.getId(), answerCardBean);
    }

    /**
     * Calls a page function with the map serialized by fastjson as a JavaScript object argument.
     */
    private void loadJs(HashMap map, String js, ValueCallback<String> valueCallback) {
        String loadUrl = "javascript:" + js + "(" + JSON.toJSONString(map) + ")";
        Log.e("jsonToString", map.toString());
        Log.e("jsonToJSONSTring", JSON.toJSONString(map));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            questionWeb.evaluateJavascript(loadUrl, valueCallback);
        } else {
            questionWeb.loadUrl(loadUrl);
        }
    }

    private void loadJs(String json, String js, ValueCallback<String> valueCallback) {
        // The string is wrapped in single quotes without escaping, so quotes inside it split it
        // into several arguments, as uploadInsertImage does.
        String loadUrl = "javascript:" + js + "('" + json + "')";

        Log.e("json", json);
        // evaluateJavascript exists from KitKat on; older versions run the script through a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            questionWeb.evaluateJavascript(loadUrl, valueCallback);
        } else {
            questionWeb.loadUrl(loadUrl);
        }
    }

    /**
     * Calls showQuestion(id, isShowRight, answer). JSONObject.quote escapes the answer into a
     * JavaScript string literal, so id 42 and answer A give showQuestion('42','2',"A"). A null
     * answer becomes the string "null" through String.valueOf.
     */
    private void loadQuestion(int questionId,int isShowRight,String myAnswer) {
        String loadUrl = "javascript:showQuestion('"+questionId+"','"+isShowRight+"',"+JSONObject.quote(String.valueOf(myAnswer))+")";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            questionWeb.evaluateJavascript(loadUrl, null);
        } else {
            questionWeb.loadUrl(loadUrl);
        }
    }

    private void loadQuestion(int questionId,int isShowRight,JSONArray myAnswer) {
        // The array's JSON text is used directly as a JavaScript array literal, and a null array
        // appears as null.
        String loadUrl = "javascript:showQuestion('"+questionId+"','"+isShowRight+"',"+myAnswer+")";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            questionWeb.evaluateJavascript(loadUrl, null);
        } else {
            questionWeb.loadUrl(loadUrl);
        }
    }
}
