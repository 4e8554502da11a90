/*
 * Shows one question at a time from the shared DoingQuestions store and records the user's answers
 * as AnswerCardBean entries in DoingQuestions.answerCard, keyed by question id. resetDataSimple
 * decides between a plain question and a material question with child questions; for material
 * questions resetDataClt picks the child at childIndex. chooseAdapter then computes the global
 * number, resets media and dispatches on the type string to a setter that builds the options
 * RecyclerView adapter, whose click listeners write the answer card. Single-choice and true/false
 * picks post a 500 ms delayed goNextDo. Touch dispatch lets the user drag a divider to resize the
 * material area. A global-layout listener shows a camera/album toolbar above the soft keyboard
 * while a fill-in blank is focused.
 */
package com.selteza.biglion.activity.question;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.me.ErrorsFeedbackActivity;
import com.selteza.biglion.adapter.AnswerBoolAdapter;
import com.selteza.biglion.adapter.AnswerSimpleAdapter;
import com.selteza.biglion.adapter.QuestionInsertAdapter_;
import com.selteza.biglion.adapter.VoiceMessageAdapter;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.face.VoiceAnswer;
import com.selteza.biglion.bean.questionbean.Answer;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.AnswerVoicePack;
import com.selteza.biglion.bean.questionbean.InsertAnswer_;
import com.selteza.biglion.bean.questionbean.QuestionInsertRAnswer;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.bean.questionbean.SimpleAnswer;
import com.selteza.biglion.dialog.BigImgDialog;
import com.selteza.biglion.dialog.HintConfirmDialog;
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
import com.selteza.biglion.views.NoScrollWebView;
import com.selteza.biglion.views.PaintView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Builds on BaseQuestionsActivity2 and uses state declared outside this class: questionSimple,
 * childIndex, index, TYPE, questionUseTime, isUserGesture, isFisrtIn, mContext and
 * mGestureDetector. The per-type setters below read and write that state.
 */
public class QuestionCommonActivity extends BaseQuestionsActivity2 {

    /**
     * Created in initView with serializeNulls, so null fields of stored fill-in answers are
     * written as JSON null. It is used both to save answers (packInsertAns, uploadInsertImage) and
     * to restore them (getInsertAnsHas, getVoiceAns).
     */
    Gson gson;
    /**
     * Shared by every RichText render in this class, so tapping an image in a title, answer or
     * analysis opens the clicked URL in one reused BigImgDialog. The dialog is created on the
     * first tap and only shown if it is not already visible.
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
    /**
     * Lazily created by the image listeners above and in setInsertQuestion, then reused for every
     * later enlarged image.
     */
    BigImgDialog bigImgDialog;
    private AnswerBoolAdapter boolAdapter;
    /**
     * Passed to resetDragCard. That method branches only on TYPE_DRAG (show the drag handle and
     * padding) and TYPE_SIMPLE (hide them); for any other value it only re-measures.
     */
    private int TYPE_DRAG = 1;//抽屉
    private int TYPE_SIMPLE = 2;//下
    private int TYPE_SHOW_HALF = 3;//中
    /**
     * Positions of contentlayout and answerLayout. initGestureData, resetDragCard and
     * dispatchTouchEvent refresh them from on-screen locations, while onWindowFocusChanged uses
     * getY, which is relative to the parent view.
     */
    float contentT_Y = 0, card_T_Y = 0;
    int dragImgH = 0;
    /**
     * Height of contentlayout. It is re-read on every gesture and bounds how far the answer card
     * can be dragged.
     */
    int contentH = 0;
    /**
     * start is the raw Y of the last ACTION_DOWN and startCardY is the answer layout's screen Y at
     * that moment. ACTION_MOVE uses both to compute the drag delta and the hit band around the
     * handle.
     */
    float start = 0, startCardY = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    CustomTextView tvTime;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.tv_clean)
    CustomTextView tvClean;
    @BindView(R.id.num)
    CustomTextView num;
    /**
     * Holds the rendered question stem. Its text size follows the font level chosen in the more
     * dialog.
     */
    @BindView(R.id.question_info)
    CustomTextView title;

    @BindView(R.id.contentlayout)
    FrameLayout contentlayout;
    @BindView(R.id.img_drag)
    ImageView imgDrag;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.recycler_view_answer)
    RecyclerView recyclerViewAnswer;
    @BindView(R.id.answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.answerCard)
    CustomTextView answerCard;
    @BindView(R.id.paper)
    CustomTextView paper;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.content_scrollview)
    ScrollView contentScrollview;
    @BindView(R.id.content_cltitle)
    CustomTextView contentCltitle;
    @BindView(R.id.webview)
    NoScrollWebView webview;
    @BindView(R.id.cl_layout)
    LinearLayout clLayout;
    @BindView(R.id.type_1)
    CustomTextView type1;
    @BindView(R.id.type_2)
    CustomTextView type2;
    @BindView(R.id.right_answer_layout)
    LinearLayout rightAnswerLayout;
    @BindView(R.id.right_answ)
    CustomTextView rightAnsw;
    @BindView(R.id.jx_content)
    CustomTextView jxContent;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Drawing surface for scratch work. It is shown and hidden by the paper button and by back,
     * and cleared whenever a new question is displayed.
     */
    @BindView(R.id.market)
    PaintView market;
    @BindView(R.id.tv_submit)
    CustomTextView tvSubmit;
    @BindView(R.id.tv_more)
    ImageView tvMore;
    @BindView(R.id.tv_tips)
    CustomTextView tvTips;
    /**
     * Created on the first tap of tv_more. Its callback is replaced on every tap so that share and
     * feedback read the current question and childIndex.
     */
    MoreDialog dialog;
    @BindView(R.id.padding_view)
    View paddingView;
    @BindView(R.id.options_scrollView)
    NestedScrollView optionsScrollView;
    @BindView(R.id.call_big_lion_img)
    ImageView callBigLionImg;
    @BindView(R.id.call_big_lion_layout)
    LinearLayout callBigLionLayout;
    @BindView(R.id.jiexi1)
    CustomTextView jiexi1;
    @BindView(R.id.jiexi2)
    CustomTextView jiexi2;
    @BindView(R.id.jxbt_layout)
    LinearLayout jxbtLayout;
    /**
     * The two players for analysis media. playAudio and playVideo keep only one of them visible,
     * resetting the other to STATE_IDLE.
     */
    @BindView(R.id.jz_audio)
    JzvdStdMp3 jzAudio;
    @BindView(R.id.jz_video)
    JzvdStdShowShareButtonAfterFullscreen jzVideo;
    @BindView(R.id.jzaudio_container)
    LinearLayout jzaudioContainer;
    @BindView(R.id.jzvideo_container)
    LinearLayout jzvideoContainer;

    //延时切换到下一题
    private Handler mHandler = new Handler();
    /**
     * Auto-advance step. Choice listeners remove any pending copy before posting it with a 500 ms
     * delay, so after several quick taps only the last one advances. stopTimerTask cancels it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            goNextDo();
        }
    };


    /**
     * Sets up the screen for the current intent. It is also called again by resetView, onNewIntent
     * and onActivityResult for request 1005, and initInCreate adds a new global-layout listener on
     * each call.
     */
    @Override
    public void initView() {
        gson = new GsonBuilder().serializeNulls().create();
        super.initView();
        // Touches on root go to onTouch, which feeds them to the gesture detector.
        root.setOnTouchListener(this);
        recyclerViewAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        // Views may not be laid out yet at this point, in which case the measured heights are 0;
        // onWindowFocusChanged measures again once the window has focus.
        initGestureData();
        // In TYPE_DAYL the single-question submit button replaces the answer card and collection
        // buttons. In TYPE_CHECKAS the answer card, draft and clean buttons are hidden because
        // options are read-only there.
        if (TYPE == DoingQuestions.TYPE_DAYL) {
            tvSubmit.setVisibility(View.VISIBLE);
            answerCard.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        } else if (TYPE == DoingQuestions.TYPE_CHECKAS) {
            answerCard.setVisibility(View.GONE);
            paper.setVisibility(View.GONE);
            tvClean.setVisibility(View.GONE);
        }
        initInCreate();
    }

    @Override
    protected void hiddTimeTips(boolean hide) {
        // Hides or shows the timer text as requested by the base class.
        tvTime.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Re-inflates the same layout as getLayoutId and runs initView again on the new views.
     */
    void resetView() {
        this.getWindow().getDecorView();
        this.setContentView(R.layout.activity_question_common);
        this.initView();
    }


    /**
     * Renders questionSimple. It resets the drag card to the plain layout, sets the collection
     * icon (collected only when isCollection is "1") and clears the draft. A question with a null
     * or empty child list is answered directly; otherwise it is material whose children are
     * handled by resetDataClt.
     */
    @Override
    void resetDataSimple() {
        resetDragCard(TYPE_SIMPLE);
        if (questionSimple != null && questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1")) {
            setCollcetionView(true);
        } else {
            setCollcetionView(false);
        }
        market.clear();
        // 如果 文章下都没有问题，为简单题目
        if ((questionSimple != null && (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0))) {
            clLayout.setVisibility(View.GONE);
            imgDrag.setVisibility(View.GONE);
            // Restores any saved answer for this id; with no saved entry the setters receive ""
            // and start with nothing selected.
            AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(questionSimple.getId());
            String memAnswer = answerCardBean != null ? answerCardBean.getMemAnswer() : "";
            // chooseAdapter works out the displayed number and total itself from
            // DoingQuestions.questions, so the index and size passed here are not used for the
            // counter.
            chooseAdapter(questionSimple, memAnswer, index, DoingQuestions.questions.size());
            // In check mode the right answer and analysis are shown at once; in other modes they
            // stay hidden until showAnswer.
            if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                setRightAnswer(questionSimple);
            } else {
                rightAnswerLayout.setVisibility(View.GONE);
            }
        } else {
            // Material question: measure the content area, show the handle, render the material
            // text and web view, then show the child at childIndex.
            contentH = contentlayout.getHeight();
            clLayout.setVisibility(View.VISIBLE);
            imgDrag.setVisibility(View.VISIBLE);
            resetDragCard(TYPE_DRAG);
            setClString();
            resetDataClt();
        }
        // Forces a redraw after the visibility changes above.
        getWindow().getDecorView().invalidate();
    }

    /**
     * Shows the child question at childIndex of the current material. If childIndex is not below
     * the child count, for example 3 with three children, nothing is rendered and the previous
     * options stay on screen. The saved answer lookup and check-mode handling match the plain
     * branch of resetDataSimple.
     */
    @Override
    void resetDataClt() {
        market.clear();
        clLayout.setVisibility(View.VISIBLE);
        imgDrag.setVisibility(View.VISIBLE);
        contentH = contentlayout.getHeight();
        resetDragCard(TYPE_DRAG);
        List<QuestionSimple> questionList = questionSimple.getQuestionList();
        // Guards the get below. A null child list or an out-of-range childIndex skips rendering.
        if (questionList != null && questionList.size() > childIndex) {
            QuestionSimple qCurrent = questionList.get(childIndex);
            AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(qCurrent.getId());
            String memAnswer = answerCardBean != null ? answerCardBean.getMemAnswer() : "";
            if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                setRightAnswer(qCurrent);
            } else {
                rightAnswerLayout.setVisibility(View.GONE);
            }
            chooseAdapter(qCurrent, memAnswer, childIndex, questionList.size());
        }
    }

    /**
     * Cancels a pending auto-advance, for example before the base class changes question by other
     * means.
     */
    @Override
    void stopTimerTask() {
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * 根据题目类型设置适配器
     *
     * @param question 答题对象
     * @param answer   我的答案
     */
    void chooseAdapter(final QuestionSimple question, String answer, int position, int total) {
        // The per-question timer restarts at zero. Its value is stored as usedTime whenever this
        // question's answer is saved.
        questionUseTime = 0L;
        callBigLionLayout.setVisibility(View.GONE);
        jzvideoContainer.setVisibility(View.GONE);
        jzaudioContainer.setVisibility(View.GONE);
        //重置所有音视频
        jzAudio.setState(Jzvd.STATE_IDLE);
        jzVideo.setState(Jzvd.STATE_IDLE);
        Jzvd.resetAllVideos();

        if (question == null) {
            return;
        }
        // Counts leaf questions: a plain question counts 1 and a material question counts its
        // children. For example, [plain, material with 3 children, plain] gives total1 = 5.
        int total1 = 0;
        for (int i = 0; i < DoingQuestions.questions.size(); i++) {
            QuestionSimple q = DoingQuestions.questions.get(i);
            if (q.getQuestionList() == null || q.getQuestionList().size() == 0) {
                ++total1;
            } else {
                total1 += q.getQuestionList().size();
            }
        }
        // Finds the zero-based leaf position of question by id. With the list above, the second
        // child of the material stops at 1 + 1 = 2, shown as "3/5". If the id is never matched,
        // index ends equal to total1.
        int index = 0;
        int flag = 1;
        for (int s = 0; s < DoingQuestions.questions.size(); s++) {
            QuestionSimple question1 = DoingQuestions.questions.get(s);
            if (question1.getQuestionList() == null || question1.getQuestionList().size() == 0) {
                if (question1.getId() == question.getId()) {
                    break;
                }
                ++index;
            } else {
                for (int i = 0; i < question1.getQuestionList().size(); i++) {
                    if (question1.getQuestionList().get(i).getId() == question.getId()) {
                        // flag = 0 tells the outer loop that the match was inside a material's
                        // children, so it stops too.
                        flag = 0;
                        break;
                    }

                    ++index;
                }
                if (flag == 0) {
                    break;
                }
            }
        }

        //设置答题 view
        if (question.getType() != null && question.getType().equals("单选")) {
            setSimpleChooseQuestion(question, answer == null ? "" : answer, index, total1);
        } else if (question.getType() != null && question.getType().equals("多选")) {
            setMulChooseQuestion(question, answer == null ? "" : answer, index, total1);
        } else if (question.getType() != null && question.getType().equals("填空")) {
            setInsertQuestion(question, answer == null ? "" : answer, index, total1);
        } else if (question.getType() != null && question.getType().equals("判断")) {
            setBoolQuestion(question, answer == null ? "" : answer, index, total1);
        } else if (question.getType() != null && question.getType().equals("简答")) {
            if (question.getFillNum() == 0) {
                //如果填空数为0个 设置5个
                question.setFillNum(5);
            }
            setInsertQuestion(question, answer == null ? "" : answer, index, total1);
        } else {
            question.setFillNum(5);
            setInsertQuestion(question, answer == null ? "" : answer, index, total1);
        }
        // Scrolls the options back to the top so a new question does not open at the previous
        // scroll offset.
        optionsScrollView.scrollTo(0, 0);
    }


    @Override
    protected void setTime(String time) {
        // Receives the formatted elapsed time from the base class timer.
        tvTime.setText(time);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.paper, R.id.answerCard, R.id.tv_submit, R.id.tv_clean, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // While the draft is open, back closes it and restores the buttons as in the paper
                // case; only a second back calls cancel.
                if (market.getVisibility() == View.VISIBLE) {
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
                } else {
                    cancel();
                }

                break;
            case R.id.tv_right:
                //收藏或取消收藏
                if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1")) {
                    //取消收藏
                    cancerCollcet(questionSimple);
                } else {
                    //收藏 type 1-材料题 2-非材料题
                    String type = "2";
                    if (questionSimple.getQuestionList() != null && questionSimple
                            .getQuestionList().size() > 0) {
                        type = "1";
                    }
                    addCollcetion(questionSimple, type);
                }
                break;
            case R.id.paper:
                //查看或隐藏草稿
                market.setVisibility(market.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (market.getVisibility() == View.VISIBLE) {
                    tvClean.setVisibility(View.VISIBLE);
                    paper.setVisibility(View.GONE);
                    answerCard.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    tvMore.setVisibility(View.GONE);
                    isUserGesture = false;
                } else {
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
                }
                break;
            case R.id.play:
                if (questionSimple.getContent() != null) {
                    questionSimple.getContent().startsWith("http://");
                }
                break;
            case R.id.answerCard:
                showAnswerCard();
                break;
            // Only TYPE_DAYL reveals the answer and analysis for the current question on demand.
            case R.id.tv_submit:
                //直接提交当前单题,如果是我要做题模式
                if (TYPE == DoingQuestions.TYPE_DAYL) {
                    showAnswer(true);
                }
                break;

            case R.id.tv_clean:
                //清空草稿
                market.clear();
                break;
            case R.id.tv_more:
                if (dialog == null) {
                    dialog = new MoreDialog(mContext);
                }
                // Set on every tap so the callbacks read the current questionSimple and
                // childIndex.
                dialog.setCallback(new MoreDialog.Onclick() {
                    @Override
                    public void share() {
                        // Shares the current leaf: the child at childIndex for material, otherwise
                        // the question itself. The shared link is Api.SHARE_URL plus the exercise
                        // page with id and action=3, and the title has its paragraph tags
                        // stripped.
                        int id;
                        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() != 0) {
                            id = questionSimple.getQuestionList().get(childIndex).getId();
                        } else {
                            id = questionSimple.getId();
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id", id);
                            jsonObject.put("action", 2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new ShareDialog(mContext).showShareDialog(Api.SHARE_URL + "dsj/Exercises.html?id=" + id + "&action=3", questionSimple.getTitle().replaceAll("<p>", "").replace("</p>", ""));
                    }

                    @Override
                    public void wrong() {
                        // Opens error feedback with type 1 and the current leaf's id, chosen the
                        // same way as for share.
                        int qId = questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0 ? questionSimple.getQuestionList().get(childIndex).getId() : questionSimple.getId();
                        Intent intent = new Intent(QuestionCommonActivity.this, ErrorsFeedbackActivity.class)
                                .putExtra("type", 1).putExtra("qId", qId);
                        startActivity(intent);
                    }

                    @Override
                    public void textf1() {
                        webview.getSettings().setTextZoom(95);
                        type1.setTextSize(15);
                        type2.setTextSize(15);
                        title.setTextSize(15);
                        jxContent.setTextSize(15);
                        if (simpleAndMulChooseAdapter != null) {
                            simpleAndMulChooseAdapter.setTextFont(1);
                        }
                        if (mAdapterInsert != null) {
                            mAdapterInsert.setTextFont(1);
                        }
                    }

                    @Override
                    public void textf2() {
                        webview.getSettings().setTextZoom(100);
                        type1.setTextSize(16);
                        type2.setTextSize(16);
                        title.setTextSize(16);
                        jxContent.setTextSize(16);
                        if (simpleAndMulChooseAdapter != null) {
                            simpleAndMulChooseAdapter.setTextFont(2);
                        }
                        if (mAdapterInsert != null) {
                            mAdapterInsert.setTextFont(2);
                        }
                    }

                    @Override
                    public void textf3() {
                        webview.getSettings().setTextZoom(105);
                        type1.setTextSize(17);
                        type2.setTextSize(17);
                        title.setTextSize(17);
                        jxContent.setTextSize(17);
                        if (simpleAndMulChooseAdapter != null) {
                            simpleAndMulChooseAdapter.setTextFont(3);
                        }
                        if (mAdapterInsert != null) {
                            mAdapterInsert.setTextFont(3);
                        }
                    }
                });
                dialog.show();

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled like the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()) {
                return true;
            }
            if (market.getVisibility() == View.VISIBLE) {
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
            } else {
                cancel();
            }
        }

        return false;
    }

    @Override
    public void showAnswer(boolean isDoingQuestions) {
        rightAnswerLayout.setVisibility(View.VISIBLE);
        QuestionSimple q = questionSimple.getQuestionList() == null ||
                questionSimple.getQuestionList().size() == 0 ? questionSimple : questionSimple.getQuestionList().get(childIndex);
        if (q.getAnswer() != null) {
            RichText.from(q.getAnswer()).bind(this)
                    .scaleType(3)
                    .resetSize(false)
                    .autoFix(false)
                    .clickable(true)
                    .imageClick(onImageClickListener)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(rightAnsw);
        }
        if (q.getAnalysis() != null) {
            RichText.from(q.getAnalysis()).bind(this)
                    .scaleType(3)
                    .resetSize(false)
                    .autoFix(false)
                    .clickable(true)
                    .imageClick(onImageClickListener)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(jxContent);
        }

        setJxBt(q.getAnalysisFile1(), q.getAnalysisFile2());
    }

    /**
     * Created once by showSpeedDialog and reused for both players.
     */
    SpeedDialog speedDialog;

    /**
     * 单选题
     *
     * @param question 答题对象
     * @param answer   我的答案
     */
    private void setSimpleChooseQuestion(final QuestionSimple question, String answer, int position, int total) {
        type1.setText(question.getClassfierType());
        type2.setText(question.getType());
        String str = "";
        str = str + getHtmlData(question.getTitle());
        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE).into(title);
        num.setText((position + 1) + "/" + total);
        if (question.getOptionList() == null) {
            simpleAndMulChooseAdapter = new AnswerSimpleAdapter(null);
            simpleAndMulChooseAdapter.setOnImageClickListener(onImageClickListener);
            recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
            return;
        }
        //解析我的答案
        String a = "";
        try {
            JSONObject jsonObject = new JSONObject(answer);
            a = jsonObject.optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Options are marked selected when their letter is contained in the saved answer, so "B"
        // marks option B. Selection is only set here, never cleared, so flags already on the
        // shared option objects remain. In check mode every option shows the right-answer state,
        // and an option is right when its letter equals the question's answer.
        for (SimpleAnswer answer1 : question.getOptionList()) {
            if (answer1.getMoption() != null && a.contains(answer1.getMoption())) {
                answer1.setSelect(true);
            }
            if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                answer1.setShowRightAnser(true);
                if (answer1.getMoption().equals(question.getAnswer())) {
                    answer1.setRightAnswer(true);
                }
            } else {
                answer1.setShowRightAnser(false);
            }
        }
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(question.getOptionList());
        simpleAndMulChooseAdapter.setOnImageClickListener(onImageClickListener);
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
        // Check mode is read-only, so no click listener is attached.
        if (TYPE == DoingQuestions.TYPE_CHECKAS) {
            //对答案模式 不可选
            return;
        }
        simpleAndMulChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row container count. The tapped option becomes the sole
                // selection, the answer is stored as JSON, and the next question follows after 500
                // ms.
                if (view.getId() == R.id.lay_all) {
                    SimpleAnswer answer = question.getOptionList().get(position);

                    for (SimpleAnswer s : question.getOptionList()) {
                        s.setSelect(false);
                    }
                    question.getOptionList().get(position).setSelect(true);
                    simpleAndMulChooseAdapter.notifyDataSetChanged();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("answer", answer.getMoption());
                        jsonObject.put("type", "moptionSingle");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // An existing entry is reused, so fields not set here, such as parentId, keep
                    // their earlier values.
                    AnswerCardBean answerCardBean1 = DoingQuestions.answerCard.get(question.getId());
                    if (answerCardBean1 == null) {
                        answerCardBean1 = new AnswerCardBean();
                    }
                    answerCardBean1.setIsManual(question.getIsManual());

                    // Questions with isManual "1" get score -1 instead of the question score.
                    // isCorrect is "1" only when the picked letter equals the stored answer.
                    if (question.getIsManual() != null && question.getIsManual().equals("1")) {
                        answerCardBean1.setScore(-1f);
                    } else {
                        answerCardBean1.setScore(question.getScore());
                    }
                    answerCardBean1.setUploadedLastAnswer(false);
                    answerCardBean1.setIsCorrect(answer.getMoption().equals(question.getAnswer()) ? "1" : "0");
                    answerCardBean1.setMemAnswer(jsonObject.toString());
                    answerCardBean1.setQuestionId(question.getId());
                    answerCardBean1.setUsedTime(questionUseTime);
                    if (answerCardBean1 == null) {
                        DoingQuestions.answerCard.remove(question.getId());
                    } else {
                        DoingQuestions.answerCard.put(question.getId(), answerCardBean1);
                    }
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.postDelayed(mRunnable, 500L);
                }
            }
        });
    }

    /**
     * 多选题
     *
     * @param question 多选题答题对象
     * @param answer   我的答案
     */
    private void setMulChooseQuestion(final QuestionSimple question, String answer, int position, int total) {
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());
        String str = "";
        str = str + getHtmlData(question.getTitle());
        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE).into(title);
        String[] a = null;
        if (question.getAnswer() != null) {//多选题答案ABAB 或 A,B,A,B
            question.setAnswer(question.getAnswer().replace(",", ""));
            a = new String[question.getAnswer().length()];
            StringBuilder builder = new StringBuilder(question.getAnswer());
            for (int i = 0; i < question.getAnswer().length(); i++) {
                a[i] = String.valueOf(builder.charAt(i));
            }
        } else {
            a = new String[0];
        }

        num.setText((position + 1) + "/" + total);

        //判断为什么答案 并设置我的答案
        if (question.getOptionList() == null) {
            return;
        }
        // The saved answer is a comma list such as "A,C". A missing "answer" key, an empty string
        // or malformed JSON leaves the list empty, so nothing is preselected.
        List<String> optionnIDList = null;
        try {
            JSONObject jsonObject = new JSONObject(answer);
            String a1 = jsonObject.getString("answer");
            optionnIDList = new ArrayList<String>(Arrays.asList(a1.split(",")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (optionnIDList == null) {
            optionnIDList = new ArrayList<String>();
        }
        for (SimpleAnswer answerOption : question.getOptionList()) {
            if (answerOption.getMoption() != null && optionnIDList.contains(answerOption.getMoption())) {
                answerOption.setSelect(true);
            }
            // In check mode an option is right when its letter appears among the split answer
            // letters.
            if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                answerOption.setShowRightAnser(true);
                for (String s : a) {
                    if (answerOption.getMoption().equals(s)) {
                        answerOption.setRightAnswer(true);
                        break;
                    }
                }
            } else {
                answerOption.setShowRightAnser(false);
            }
        }//设置答题项对象选中状态后 设置adapter
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(question.getOptionList(), true);
        simpleAndMulChooseAdapter.setOnImageClickListener(onImageClickListener);
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
        if (TYPE == DoingQuestions.TYPE_CHECKAS) {
            //对答案模式 不可选
            return;
        }

        simpleAndMulChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped option, then rebuilds the answer from all selected options in
                // list order. Selecting C and then A gives "A,C". isCorrect is "1" when the
                // comma-free form equals the comma-free right answer, "AC" vs "AC" here.
                // Deselecting everything removes the card entry. Multi-choice never auto-advances.
                SimpleAnswer answer1 = question.getOptionList().get(position);
                boolean s = !answer1.isSelect();
                answer1.setSelect(s);

                StringBuilder moptionStr = new StringBuilder("");
                for (int i = 0; i < simpleAndMulChooseAdapter.getItemCount(); i++) {
                    SimpleAnswer answer = question.getOptionList().get(i);
                    if (answer.isSelect()) {
                        if (moptionStr.length() != 0) {
                            moptionStr.append(",");
                        }
                        moptionStr.append(answer.getMoption());
                    }
                }
                if (moptionStr.length() > 0) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", "moptionMul");
                        jsonObject.put("answer", moptionStr.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AnswerCardBean answerCardBean1 = DoingQuestions.answerCard.get(question.getId());
                    if (answerCardBean1 == null) {
                        answerCardBean1 = new AnswerCardBean();
                    }
                    answerCardBean1.setIsManual(question.getIsManual());
                    if (question.getIsManual() != null && question.getIsManual().equals("1")) {
                        answerCardBean1.setScore(-1f);
                    } else {
                        answerCardBean1.setScore(question.getScore());
                    }
                    answerCardBean1.setUploadedLastAnswer(false);
                    answerCardBean1.setIsCorrect(question.getAnswer() != null && jsonObject.optString("answer").replace(",", "").equals(question.getAnswer().replace(",", "")) ? "1" : "0");
                    answerCardBean1.setMemAnswer(jsonObject.toString());
                    answerCardBean1.setQuestionId(question.getId());
                    answerCardBean1.setUsedTime(questionUseTime);
                    DoingQuestions.answerCard.put(question.getId(), answerCardBean1);
                } else {
                    DoingQuestions.answerCard.remove(question.getId());
                }
                simpleAndMulChooseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets up blanks for fill-in and similar types. A saved Answer is restored when memAnswer
     * parses; otherwise fillNum empty InsertAnswer_ entries are created (5 gives five blanks, 0
     * gives none). The adapter callbacks keep the answer card in step with edits and images.
     */
    private void setInsertQuestion(final QuestionSimple question, String memAnswer, int position, int total) {
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());
        String str = "";
        str = str + getHtmlData(question.getTitle());
        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE).into(title);
        num.setText((position + 1) + "/" + total);
        //解析填空答案
        Answer answer = getInsertAnsHas(memAnswer);
        if (answer == null) {
            answer = new Answer();
            answer.setType("insert");
            List<InsertAnswer_> answerList = new ArrayList<>();
            answer.setAnswer(answerList);
            for (int i = 0; i < question.getFillNum(); i++) {
                answerList.add(new InsertAnswer_());
            }
        }
        //创建适配器
        for (InsertAnswer_ insertAnswer : answer.getAnswer()) {
            insertAnswer.setShowRightAnswer(TYPE == DoingQuestions.TYPE_CHECKAS);
        }
        mAdapterInsert = new QuestionInsertAdapter_(mContext, answer, new QuestionInsertAdapter_.OnClickView() {
            @Override
            public void onImgClick(InsertAnswer_ insertAnswer) {
                if (bigImgDialog == null) {
                    bigImgDialog = new BigImgDialog(mContext);
                }
                String uri = insertAnswer.getValue() != null && insertAnswer.getValue().startsWith("appfile/") ? Api.FILE_URL : "";
                uri = uri + insertAnswer.getValue();
                bigImgDialog.setImage(uri);
                if (!bigImgDialog.isShowing()) {
                    bigImgDialog.show();
                }
            }

            @Override
            public void deleteImg(InsertAnswer_ insertAnswer) {
                String msg = "是否删除图片";
                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "学习助手温馨提示", msg);
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OkGo.getInstance().cancelTag(insertAnswer);
                        insertAnswer.setType("text");
                        insertAnswer.setValue("");
                        mAdapterInsert.notifyDataSetChanged();
                        dialog.dismiss();
                        packInsertAns(mAdapterInsert.getData(), question);
                        uploadInsertImage(mAdapterInsert.getData(), question);
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        mAdapterInsert.notifyDataSetChanged();
                    }
                });


            }

            @Override
            public void onEdittextClick(InsertAnswer_ answerControlling) {
                insertAnswerControlling = answerControlling;
            }

            @Override
            public void onTextChange(InsertAnswer_ answer) {
                packInsertAns(mAdapterInsert.getData(), question);
            }
        });
        recyclerViewAnswer.setAdapter(mAdapterInsert);
    }

    /**
     * Stores the blanks as an Answer of type "insert" in the answer card. Correctness checks
     * membership only: with right answers ["4","5"], blanks ["5","4"] give "1", but ["4",""] give
     * "0". Null values are replaced with "" and count as wrong. An empty blank list leaves flag
     * true, so it is marked "1". A null data list returns without saving.
     */
    void packInsertAns(List<InsertAnswer_> data, QuestionSimple question) {
        if (data == null) {
            return;
        }
        boolean flag = true;
        List<String> optionnIDList = new ArrayList<>();
        List<QuestionInsertRAnswer> answerDTOList = question.getAnswerDTOList();
        if (answerDTOList != null) {
            for (QuestionInsertRAnswer answerDTO : answerDTOList) {
                optionnIDList.add(answerDTO.getAnswer());
            }
        }
        for (InsertAnswer_ s : data) {
            if (s.getValue() == null) {
                s.setValue("");
                flag = false;
            } else if (!optionnIDList.contains(s.getValue())) {
                flag = false;
            }
        }
        Answer answer = new Answer();
        answer.setType("insert");
        answer.setAnswer(data);

        AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(question.getId());
        if (answerCardBean == null) {
            answerCardBean = new AnswerCardBean();
        }
        answerCardBean.setIsManual(question.getIsManual());
        if (question.getIsManual() != null && question.getIsManual().equals("1")) {
            answerCardBean.setScore(-1f);
        } else {
            answerCardBean.setScore(question.getScore());
        }
        answerCardBean.setUploadedLastAnswer(false);
        answerCardBean.setIsCorrect(flag ? "1" : "0");
        String toJson = gson.toJson(answer, Answer.class);
        answerCardBean.setMemAnswer(toJson);
        answerCardBean.setQuestionId(question.getId());
        answerCardBean.setUsedTime(questionUseTime);
        DoingQuestions.answerCard.put(question.getId(), answerCardBean);
    }

    //解析已存在的填空答案
    Answer getInsertAnsHas(String memAnswer) {
        try {
            JSONObject mem = new JSONObject(memAnswer);
            return (Answer) gson.fromJson(memAnswer, Answer.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*语音题*/
    private VoiceMessageAdapter voiceMessageAdapter;

    /**
     * Builds voice-answer slots the same way setInsertQuestion builds blanks: a saved pack from
     * memAnswer, or fillNum empty VoiceAnswer entries. Its item child click listener does nothing.
     */
    private void setVoiceMessageAdapter(final QuestionSimple question, String memAnswer, int position, int total) {

        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());
        String str = "";
        str = str + getHtmlData(question.getTitle());
        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE).into(title);
        num.setText((position + 1) + "/" + total);

        AnswerVoicePack answer = getVoiceAns(memAnswer);

        if (answer == null) {
            answer = new AnswerVoicePack();
            answer.setType("voice");
            List<VoiceAnswer> answerList = new ArrayList<>();
            answer.setAnswer(answerList);
            for (int i = 0; i < question.getFillNum(); i++) {
                answerList.add(new VoiceAnswer());
            }
        }
        //创建适配器
        voiceMessageAdapter = new VoiceMessageAdapter(answer);
        voiceMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerViewAnswer.setAdapter(voiceMessageAdapter);
    }

    /**
     * Saves voice answers under the given question id. Score is always -1 and isCorrect is not set
     * here. An existing card entry is updated rather than replaced.
     */
    void pacVoiceAns(List<VoiceAnswer> data, int question) {

        AnswerVoicePack answer = new AnswerVoicePack();
        answer.setType("insert");
        answer.setAnswer(data);
        AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(question);
        if (answerCardBean == null) {
            answerCardBean = new AnswerCardBean();
        }
        answerCardBean.setScore(-1f);
        answerCardBean.setUploadedLastAnswer(false);
        String toJson = gson.toJson(answer, Answer.class);
        answerCardBean.setMemAnswer(toJson);
        answerCardBean.setQuestionId(question);
        answerCardBean.setUsedTime(questionUseTime);
        DoingQuestions.answerCard.put(question, answerCardBean);
    }

    /**
     * Only JSONException is caught here, so "" or malformed text gives null, while a Gson parse
     * error after a valid JSON object check propagates to the caller.
     */
    AnswerVoicePack getVoiceAns(String memAnswer) {
        try {
            JSONObject mem = new JSONObject(memAnswer);
            return (AnswerVoicePack) gson.fromJson(memAnswer, AnswerVoicePack.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True/false questions get two built options: A with value "正确" and B with value "错误". The
     * saved answer stores that value rather than the letter, so a saved "错误" preselects B. In
     * check mode each built option is marked right when its value equals question.getAnswer().
     */
    private void setBoolQuestion(final QuestionSimple question, String memAnswer, int position, int total) {
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());
        String str = "";
        str = str + getHtmlData(question.getTitle());
        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE).into(title);
        num.setText((position + 1) + "/" + total);
        String a = "";
        try {
            JSONObject jsonObject = new JSONObject(memAnswer);
            a = jsonObject.optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String myAnswer = a;
        String rightAnswer = question.getAnswer();
        final List<SimpleAnswer> simpleAnswerList = new ArrayList<>();
        SimpleAnswer answera = new SimpleAnswer();
        answera.setMoption("A");
        answera.setValue("正确");
        if (myAnswer.equals("正确")) {
            answera.setSelect(true);
        }
        if (TYPE == DoingQuestions.TYPE_CHECKAS) {
            answera.setShowRightAnser(true);
            if (rightAnswer.equals("正确")) {
                answera.setRightAnswer(true);
            } else {
                answera.setRightAnswer(false);
            }
        }
        answera.setQuestionId(question.getId());
        SimpleAnswer answerb = new SimpleAnswer();
        answerb.setMoption("B");
        answerb.setValue("错误");
        if (myAnswer.equals("错误")) {
            answerb.setSelect(true);
        }
        if (TYPE == DoingQuestions.TYPE_CHECKAS) {
            answerb.setShowRightAnser(true);
            if (rightAnswer.equals("错误")) {
                answerb.setRightAnswer(true);
            } else {
                answerb.setRightAnswer(false);
            }
        }
        answerb.setQuestionId(question.getId());
        simpleAnswerList.add(answera);
        simpleAnswerList.add(answerb);

        // At most one extra option from the question is appended: the first one for which
        // CommonUtil.isEquals1(getIsDsj()) holds.
        if (question.getOptionList() != null) {
            for (SimpleAnswer option : question.getOptionList()) {
                if (CommonUtil.isEquals1(option.getIsDsj())) {
                    simpleAnswerList.add(option);
                    break;
                }
            }
        }
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(simpleAnswerList);
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
        if (TYPE == DoingQuestions.TYPE_CHECKAS) {
            //对答案模式 不可选
            return;
        }
        simpleAndMulChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 (A) saves "正确" and any other position saves "错误", including the
                // appended option. isCorrect compares the tapped option's value with the answer.
                // Unlike the other setters, parentId is set to the current outer question's id;
                // for a plain question that is its own id.
                if (view.getId() == R.id.lay_all) {
                    SimpleAnswer answer = simpleAnswerList.get(position);
                    for (SimpleAnswer s : simpleAnswerList) {
                        s.setSelect(false);
                    }
                    simpleAnswerList.get(position).setSelect(true);
                    simpleAndMulChooseAdapter.notifyDataSetChanged();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("answer", answer.getMoption().equals("A") ? "正确" : "错误");
                        jsonObject.put("type", "judgment");//判断
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AnswerCardBean answerCardBean1 = DoingQuestions.answerCard.get(question.getId());
                    if (answerCardBean1 == null) {
                        answerCardBean1 = new AnswerCardBean();
                    }
                    answerCardBean1.setIsManual(question.getIsManual());
                    if (question.getIsManual() != null && question.getIsManual().equals("1")) {
                        answerCardBean1.setScore(-1f);
                    } else {
                        answerCardBean1.setScore(question.getScore());
                    }
                    answerCardBean1.setUploadedLastAnswer(false);
                    answerCardBean1.setIsCorrect(answer.getValue().equals(question.getAnswer()) ? "1" : "0");
                    answerCardBean1.setMemAnswer(jsonObject.toString());
                    answerCardBean1.setQuestionId(question.getId());
                    answerCardBean1.setParentId(questionSimple.getId());
                    answerCardBean1.setUsedTime(questionUseTime);
                    DoingQuestions.answerCard.put(question.getId(), answerCardBean1);
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.postDelayed(mRunnable, 500L);
                }
            }
        });

    }


    /**
     * Renders the material question's content text and loads its material, wrapped by
     * CommonUtil.getHtmlData, into the web view. The web view is reconfigured on each call.
     */
    private void setClString() {
        clLayout.setVisibility(View.VISIBLE);
        if (questionSimple.getContent() != null) {
            RichText.from(questionSimple.getContent()).bind(this)
                    .scaleType(3)
                    .resetSize(false)
                    .autoFix(false)
                    .clickable(true)
                    .imageClick(onImageClickListener)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE).into(contentCltitle);
        }
        String htmlData = CommonUtil.getHtmlData(questionSimple.getMaterial());
        initWebView(webview);
        webview.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);
    }

    /**
     * Re-reads positions and sizes once the window has focus and the views have been laid out,
     * replacing the zeros that initView may have measured.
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
     * Measures the content area and answer layout in screen coordinates. Called from initView,
     * possibly before layout, when heights are still 0.
     */
    void initGestureData() {

        int[] location1 = new int[2];
        contentlayout.getLocationOnScreen(location1);
        contentT_Y = location1[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(location1);
        card_T_Y = location1[1];
    }

    /**
     * TYPE_DRAG shows the drag handle and padding view for material questions, and TYPE_SIMPLE
     * hides them. Any type then re-measures, so the 1000 fallback for contentH is overwritten by
     * the real height.
     */
    void resetDragCard(int type) {

        if (type == TYPE_DRAG) {
            if (contentH == 0) {
                contentH = 1000;
            }
            imgDrag.setVisibility(View.VISIBLE);
            paddingView.setVisibility(View.VISIBLE);
            QuestionCommonActivity.this.getWindow().getDecorView().invalidate();
        } else if (type == TYPE_SIMPLE) {
            imgDrag.setVisibility(View.GONE);
            paddingView.setVisibility(View.GONE);
            QuestionCommonActivity.this.getWindow().getDecorView().invalidate();
        }

        int[] location1 = new int[2];
        contentlayout.getLocationOnScreen(location1);
        contentT_Y = location1[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(location1);
        card_T_Y = location1[1];
    }

    /**
     * Padding height captured at ACTION_DOWN; each move adds its delta to this base rather than to
     * the current height.
     */
    int paddHeightWhenEventDown = 0;

    /**
     * Moves the answer layout down by height pixels, but only when 0 < height < contentH -
     * dragImgH; other values are ignored.
     */
    void changeHeight(float height) {
        if (height > 0 && height < contentH - dragImgH) {
            paddingView.setVisibility(View.GONE);
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp2.setMargins(0, (int) height, 0, 0);
            answerLayout.setLayoutParams(lp2);
        }
    }

    /**
     * Sets the padding view height to the height at touch-down plus the drag delta, clamped to [0,
     * content height - handle height]. With down 300, delta 150, content 1200 and handle 40 the
     * result is 450; a delta of 1000 clamps to 1160 and a delta of -400 clamps to 0.
     */
    void changepaddHeight(int height) {
        int contentH = contentlayout.getHeight();
        int imgH = imgDrag.getHeight();
        height = paddHeightWhenEventDown + height;

        if (height > contentH - imgH) {
            height = contentH - imgH;
        } else if (height < 0) {
            height = 0;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        paddingView.setLayoutParams(params);
        paddingView.invalidate();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isUserGesture) {
            return super.dispatchTouchEvent(ev);
        }
        int[] location1 = new int[2];
        contentlayout.getLocationOnScreen(location1);
        contentT_Y = location1[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(location1);
        card_T_Y = location1[1];
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            start = ev.getY();
            startCardY = location1[1];
            paddHeightWhenEventDown = paddingView.getHeight();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                // 在拖动条附近移动时调整材料区高度
                if (ev.getY() >= startCardY + paddingView.getHeight() - 100 && ev.getY() <= startCardY + paddingView.getHeight() + dragImgH + 100) {
                    changepaddHeight((int) (ev.getY() - start));
                    return true;
                }

            }
        }
        mGestureDetector.onTouchEvent(ev);//手势
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 调用相机拍摄
     */
    File tempFile;
    final int CAMERA_REQUEST_CODE = 1001;
    final int ALBUM_REQUEST_CODE = 1002;

    private void getPicFromCamera(String picName) {
        tempFile = new File(CommonUtil.getPath(), picName + ".jpg");
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//适配7.0
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Opens a picker filtered to images, with ALBUM_REQUEST_CODE. onActivityResult has no branch
     * for this code.
     */
    private void getPicFromAlbm() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");//选择图片
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//适配7.0
                    if (insertAnswerControlling != null) {
                        insertAnswerControlling.setType("img");
                        insertAnswerControlling.setValue(tempFile.getAbsolutePath());
                    }
                    if (mAdapterInsert != null) {
                        mAdapterInsert.notifyDataSetChanged();
                    }
                } else {
                    String finalPath = tempFile.getAbsolutePath();
                    if (insertAnswerControlling != null) {
                        insertAnswerControlling.setType("img");
                        insertAnswerControlling.setValue(finalPath);
                    }
                    if (mAdapterInsert != null) {
                        mAdapterInsert.notifyDataSetChanged();
                    }
                }
                QuestionSimple question = questionSimple.getQuestionList() == null ||
                        questionSimple.getQuestionList().size() == 0 ? questionSimple : questionSimple.getQuestionList().get(childIndex);
                packInsertAns(mAdapterInsert.getData(), question);
                uploadInsertImage(mAdapterInsert.getData(), question);
            }
        } else if (requestCode == 1005) {
            if (resultCode == 1) {
                //重新答题
                setIntent(data);
                isFisrtIn = true;
                initView();
            } else if (resultCode == 2) {
                //直接提交
                if (TYPE != DoingQuestions.TYPE_EXAM) {
                    Intent intent = new Intent(mContext, AnswerReportActivity.class);
                    intent.putExtra("modelId", DoingQuestions.doingPager.getModelId());
                    intent.putExtra("functionTypeId", DoingQuestions.doingPager.getFunctionTypeId());
                    intent.putExtra("setId", DoingQuestions.doingPager.getId());
                    intent.putExtra("id", data.getIntExtra("id", 0));
                    startActivity(intent);
                }
                finish();
            }
        }
    }

    /**
     * Shows the collected or uncollected icon above tvRight's text. setCompoundDrawables does not
     * size drawables itself, so bounds are set from the intrinsic minimum size first.
     */
    private void setCollcetionView(boolean is) {
        Drawable image;
        if (is) {
            image = getResources().getDrawable(R.mipmap.icon_topic_collection_a);
        } else {
            image = getResources().getDrawable(R.mipmap.collection_white);
        }
        image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
        tvRight.setCompoundDrawables(null, image, null, null);
    }

    /**
     * 收藏
     *
     * @param questionSimple 答题对象
     */
    public void addCollcetion(final QuestionSimple questionSimple, String type) {
        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
            questionSimple.setId(questionSimple.getMaterialId());
        }
        if (CommonUtil.isLogin(this)) {
            NetWorkRequest.addCollcetQuestion(this, questionSimple.getId(), DoingQuestions.doingPager.getFunctionTypeId()
                    , DoingQuestions.doingPager.getModelId(), type, new JsonCallback<BaseResult<Integer>>(this, false) {
                        @Override
                        public void onSuccess(Response<BaseResult<Integer>> response) {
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

    /**
     * 取消收藏
     *
     * @param questionSimple 答题对象
     */
    public void cancerCollcet(final QuestionSimple questionSimple) {
        // Cancels by the stored member collection id when logged in, and on success marks the
        // question uncollected and swaps the icon.
        if (CommonUtil.isLogin(this)) {
            NetWorkRequest.getCancelCollection(this, questionSimple.getMemberQuestionId(), new JsonCallback<BaseResult<String>>(QuestionCommonActivity.this, false) {
                @Override
                public void onSuccess(Response<BaseResult<String>> response) {
                    questionSimple.setIsCollection("0");
                    setCollcetionView(false);
                }
            });
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(WebView mWebView ) {
        mWebView.clearCache(true);
        final WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(95);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }


    /**
     * Wraps body HTML in a page with a device-width viewport, images capped at 100% width and zero
     * paragraph margins. A null body is concatenated as the text "null".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;} p{margin:0}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Shows the right answer and analysis for the given question in check mode. For "填空" the
     * accepted answers are joined with two spaces each, so ["4","5"] becomes "4  5  "; other types
     * show the answer field, or "" when it is null.
     */
    void setRightAnswer(QuestionSimple questionSimple) {
        rightAnswerLayout.setVisibility(View.VISIBLE);
        String ans = "";
        if (questionSimple.getType() != null && questionSimple.getType().equals("填空")) {
            StringBuilder stringBuilder = new StringBuilder("");
            List<QuestionInsertRAnswer> answerDTOList = questionSimple.getAnswerDTOList();
            if (answerDTOList != null) {
                for (QuestionInsertRAnswer answerDTO : answerDTOList) {
                    stringBuilder.append(answerDTO.getAnswer());
                    stringBuilder.append("  ");
                }
            }
            ans = stringBuilder.toString();
            RichText.from(ans).bind(this)
                    .scaleType(3)
                    .resetSize(false)
                    .autoFix(false)
                    .clickable(true)
                    .imageClick(onImageClickListener)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(rightAnsw);
        } else {
            ans = questionSimple.getAnswer();
            RichText.from(ans == null ? "" : ans).bind(this)
                    .scaleType(3)
                    .resetSize(false)
                    .autoFix(false)
                    .clickable(true)
                    .imageClick(onImageClickListener)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(rightAnsw);
        }
        if (questionSimple.getAnalysis() != null) {
            RichText.from(questionSimple.getAnalysis()).bind(this)
                    .scaleType(3)
                    .resetSize(false)
                    .autoFix(false)
                    .clickable(true)
                    .imageClick(onImageClickListener)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(jxContent);
        }

        setJxBt(questionSimple.getAnalysisFile1(), questionSimple.getAnalysisFile2());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        isFisrtIn = true;
        childIndex = 0;
        initView();
    }

    /**
     * Keyboard state from the previous layout pass, so closing the popup only happens on a
     * shown-to-hidden change.
     */
    private boolean mIsSoftKeyBoardShowing;

    /**
     * Registers the keyboard listener on the decor view's tree; it receives every global layout
     * pass of the window.
     */
    void initInCreate() {
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////顶部弹出框

    private PopupWindow mSoftKeyboardTopPopupWindow;
    /**
     * Current fill-in adapter. The font callbacks, camera result and album result use it when
     * present.
     */
    private QuestionInsertAdapter_ mAdapterInsert;
    private AnswerSimpleAdapter simpleAndMulChooseAdapter;

    /**
     * 检测键盘弹出隐藏的监听器
     */
    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {


        /**
         * 获取屏幕高度
         *
         * @return 屏幕高度
         */
        private int getScreenHeight() {
            // Uses the deprecated Display.getHeight, the full display height used as the reference
            // for the keyboard estimate.
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            //noinspection deprecation
            return wm.getDefaultDisplay().getHeight();
        }

        /**
         * 获取屏幕宽度
         *
         * @return 屏幕宽度
         */
        private int getScreenWidth() {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            //noinspection deprecation
            return wm.getDefaultDisplay().getWidth();
        }

        @Override
        public void onGlobalLayout() {
            if (insertAnswerControlling == null) {
                //不处理图片
                return;
            }
            // App 内容区域
            Rect displayRect = new Rect();
            // 获取屏幕根视图区域
            QuestionCommonActivity.this.getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(displayRect);

            // 屏幕高度
            int screenHeight = getScreenHeight();

            // 键盘高度
            int keyboardHeight = screenHeight - displayRect.bottom;

            // 之前键盘的显示状态
            boolean preShowing = mIsSoftKeyBoardShowing;

            // 高度超过屏幕高度的1/5，则认为显示了键盘。
            if (Math.abs(keyboardHeight) > screenHeight / 5) {
                mIsSoftKeyBoardShowing = true;
                showKeyboardTopPopupWindow(getScreenWidth() / 2, keyboardHeight);
            } else {
                if (preShowing) {
                    closePopupWindow();
                }
                mIsSoftKeyBoardShowing = false;
            }
        }
    }

    /**
     * 显示键盘上面的 Popupwindow，你可以添加添加一些工具条等显示在上面
     *
     * @param offsetX 默认都是显示在居中位置，这里可以设置水平移动量
     * @param offsetY 默认都是显示在键盘上方，这里最准确的是设置向上移动 键盘的高
     */
    private void showKeyboardTopPopupWindow(int offsetX, int offsetY) {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            updateKeyboardTopPopupWindow(offsetX, offsetY);
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.soft_keyboard_top_tool_view, null);
        ImageView ivPhoto = view.findViewById(R.id.iv_camera);
        ImageView ivAlbum = view.findViewById(R.id.iv_album);
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (insertAnswerControlling == null) {
                    //不处理图片
                    return;
                }
                String[] perms = {Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    //有权限 执行相机操作
                    getPicFromCamera(DoingQuestions.doingPager.getId() + "_" + System.currentTimeMillis());
                } else {
                    EasyPermissions.requestPermissions(
                            QuestionCommonActivity.this, "需要获取您的相册、照相使用权限", 1,
                            perms);
                }


            }
        });
        ivAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (insertAnswerControlling == null) {
                    //不处理图片
                    return;
                }
                String[] perms = {Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    //有权限 执行相册操作
                    Album.image(mContext) // Image selection.
                            .singleChoice()
                            .columnCount(4)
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
                                    // Single choice, so the first result is the picked image; its
                                    // local path becomes the focused blank's image value, then the
                                    // answer is saved and uploaded.
                                    String imgUrl = result.get(0).getPath();
                                    if (insertAnswerControlling != null) {
                                        insertAnswerControlling.setType("img");
                                        insertAnswerControlling.setValue(imgUrl);
                                    }
                                    if (mAdapterInsert != null) {
                                        mAdapterInsert.notifyDataSetChanged();
                                    }

                                    QuestionSimple question = questionSimple.getQuestionList() == null ||
                                            questionSimple.getQuestionList().size() == 0 ? questionSimple : questionSimple.getQuestionList().get(childIndex);
                                    packInsertAns(mAdapterInsert.getData(), question);
                                    uploadInsertImage(mAdapterInsert.getData(), question);
                                }
                            })
                            .start();
                } else {
                    EasyPermissions.requestPermissions(
                            QuestionCommonActivity.this, "需要获取您的相册、照相使用权限", 1,
                            perms);
                }

            }
        });

        mSoftKeyboardTopPopupWindow = new PopupWindow(
                view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mSoftKeyboardTopPopupWindow.setTouchable(true);
        mSoftKeyboardTopPopupWindow.setOutsideTouchable(false);
        // Not focusable, so the blank's EditText keeps focus and the keyboard stays open. With
        // Gravity.BOTTOM the Y offset of the keyboard height lifts the bar above the keyboard.
        mSoftKeyboardTopPopupWindow.setFocusable(false);
        mSoftKeyboardTopPopupWindow
                .setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        mSoftKeyboardTopPopupWindow
                .showAtLocation(container, Gravity.BOTTOM, offsetX, offsetY);

    }

    private void updateKeyboardTopPopupWindow(int offsetX, int offsetY) {
        if (mSoftKeyboardTopPopupWindow != null
                && mSoftKeyboardTopPopupWindow.isShowing()) {
            // Moves the open popup to the new offsets, keeping its size, when the keyboard height
            // changes.
            mSoftKeyboardTopPopupWindow.update(offsetX, offsetY, mSoftKeyboardTopPopupWindow.getWidth(),
                    mSoftKeyboardTopPopupWindow.getHeight());
        }
    }

    private void closePopupWindow() {
        if (mSoftKeyboardTopPopupWindow != null
                && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.dismiss();
            // Dropping the reference makes the next keyboard show inflate a fresh toolbar.
            mSoftKeyboardTopPopupWindow = null;
        }
    }

    /**
     * The blank that camera and album images go into; null disables the keyboard toolbar.
     */
    InsertAnswer_ insertAnswerControlling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Uploads every image blank whose value is still a path under external storage. Each image is
     * re-encoded through XImageUtil into the "图片" folder under CommonUtil.getPath() and sent with
     * the blank as the request's owner. On success the blank holds the returned server path, so a
     * later call skips it, and the whole answer is re-saved with isCorrect "0".
     */
    void uploadInsertImage(List<InsertAnswer_> data, QuestionSimple question) {
        for (InsertAnswer_ insertAnswer : data) {
            if (insertAnswer.getType().equals("img")) {
                if (insertAnswer.getValue() != null &&
                        insertAnswer.getValue().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    //如果是本地文件路径 上传服务器 或如果图片类型改变 重新设置图片地址
                    File imgF = new File(insertAnswer.getValue());
                    File dic = new File(CommonUtil.getPath() + "/图片/");
                    if (!dic.exists()) {
                        dic.mkdirs();
                    }
                    Bitmap bitmap = XImageUtil.decodeFile(imgF);
                    File file = XImageUtil.getFile(CommonUtil.getPath() + "/图片/_" + imgF.getName(), bitmap);
                    NetWorkRequest.uploadAnswerFile(insertAnswer, file, new JsonCallback<BaseResult<String>>(QuestionCommonActivity.this, false, false) {
                        @Override
                        public void onSuccess(Response<BaseResult<String>> response) {
                            String imgUrl = response.body().getData();
                            insertAnswer.setValue(imgUrl);

                            // Null values become "" before serializing, matching packInsertAns.
                            for (InsertAnswer_ s : data) {
                                if (s.getValue() == null) {
                                    s.setValue("");
                                }
                            }
                            Answer answer = new Answer();
                            answer.setType("insert");
                            answer.setAnswer(data);

                            AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(question.getId());
                            if (answerCardBean == null) {
                                answerCardBean = new AnswerCardBean();
                            }
                            if (question.getIsManual() != null && question.getIsManual().equals("1")) {
                                answerCardBean.setScore(-1f);
                            } else {
                                answerCardBean.setScore(question.getScore());
                            }
                            answerCardBean.setUploadedLastAnswer(false);
                            answerCardBean.setIsCorrect("0");
                            String toJson = gson.toJson(answer, Answer.class);
                            answerCardBean.setMemAnswer(toJson);
                            answerCardBean.setQuestionId(question.getId());
                            answerCardBean.setUsedTime(questionUseTime);
                            DoingQuestions.answerCard.put(question.getId(), answerCardBean);
                        }
                    });

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        webview.clearCache(true);
        webview.destroy();
        RichText.clear(this);
        if (dialog != null) {
            dialog.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.jiexi1, R.id.jiexi2, R.id.close_icon})
    public void onMediaViewClicked(View view) {
        String filePath;
        switch (view.getId()) {
            case R.id.jiexi1:
                filePath = jx1Path;
                if (!TextUtils.isEmpty(filePath)) {
                    if (checkEndsWithInStringArray(filePath, this.getResources().getStringArray(R.array.fileEndingVideo))) {
                        playVideo(jx1Path);
                    } else if (checkEndsWithInStringArray(filePath, this.getResources().getStringArray(R.array.fileEndingAudio))) {
                        playAudio(jx1Path);
                    }
                }
                break;
            case R.id.jiexi2:
                filePath = jx2Path;
                if (!TextUtils.isEmpty(filePath)) {
                    if (checkEndsWithInStringArray(filePath, this.getResources().getStringArray(R.array.fileEndingVideo))) {
                        playVideo(jx2Path);
                    } else if (checkEndsWithInStringArray(filePath, this.getResources().getStringArray(R.array.fileEndingAudio))) {
                        playAudio(jx2Path);
                    }
                }
                break;
        }
    }

    /**
     * Analysis file paths set by setJxBt and played by onMediaViewClicked.
     */
    String jx1Path = "", jx2Path = "";

    /**
     * Resets both analysis buttons to hidden, then shows each one whose path is non-empty and
     * labels it by extension. A path with neither a video nor an audio ending is shown with the
     * label text it already had.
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
            if (!TextUtils.isEmpty(jx1)) {
                if (checkEndsWithInStringArray(jx1, this.getResources().getStringArray(R.array.fileEndingVideo))) {
                    jiexi1.setText("查看视频解析");
                } else if (checkEndsWithInStringArray(jx1, this.getResources().getStringArray(R.array.fileEndingAudio))) {
                    jiexi1.setText("查看音频解析");
                }
            }
        }
        if (!TextUtils.isEmpty(jx2)) {
            jxbtLayout.setVisibility(View.VISIBLE);
            jiexi2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(jx2)) {
                if (checkEndsWithInStringArray(jx2, this.getResources().getStringArray(R.array.fileEndingVideo))) {
                    jiexi2.setText("查看视频解析");
                } else if (checkEndsWithInStringArray(jx2, this.getResources().getStringArray(R.array.fileEndingAudio))) {
                    jiexi2.setText("查看音频解析");
                }
            }
        }
    }

    /**
     * Plays FILE_URL plus the path in the audio player, wires speed and close, and hides the video
     * player so only one player is visible.
     */
    void playAudio(String jx1) {
        jzAudio.setVisibility(View.VISIBLE);
        jzaudioContainer.setVisibility(View.VISIBLE);
        jzAudio.setUp(Api.FILE_URL + jx1, null);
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
        // Only one player is visible: the other is reset to Jzvd.STATE_IDLE and hidden.
        jzVideo.setState(Jzvd.STATE_IDLE);
        jzVideo.setVisibility(View.GONE);
        jzvideoContainer.setVisibility(View.GONE);
    }

    /**
     * Video counterpart of playAudio: shows the close button, hides the speed control, and resets
     * and hides the audio player.
     */
    void playVideo(String jx1) {

        jzVideo.setVisibility(View.VISIBLE);
        jzvideoContainer.setVisibility(View.VISIBLE);
        jzVideo.hiddSpeed();
        jzVideo.setShowClose(true);
        jzVideo.setUp(Api.FILE_URL + jx1, null);
        jzVideo.setClickCallback(new JzvdStdShowShareButtonAfterFullscreen.ClickCallback() {
            @Override
            public void close() {
                jzvideoContainer.setVisibility(View.GONE);
            }

            @Override
            public void lock(boolean lock) {
            }

            @Override
            public void speed() {
                showSpeedDialog();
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
     * Lowercases only the path, so endings in the resource arrays must be lowercase: "a/B.MP4"
     * becomes "a/b.mp4" and matches ".mp4" but never ".MP4".
     */
    private boolean checkEndsWithInStringArray(String checkItsEnd, String[] fileEndings) {
        for (String aEnd : fileEndings) {
            if (checkItsEnd.toLowerCase().endsWith(aEnd)) return true;
        }
        return false;
    }

    /**
     * Builds the dialog once with five speed labels. A selection applies the matching rate to each
     * player that has a media interface.
     */
    void showSpeedDialog() {
        List<String> list = new ArrayList<>();
        list.add("0.75X");
        list.add("1X");
        list.add("1.25X");
        list.add("1.5X");
        list.add("2X");
        if (speedDialog == null) {
            speedDialog = new SpeedDialog(mContext, list);
            speedDialog.addSelectCall(new SpeedDialog.SelectCall() {
                @Override
                public void select(String select) {
                    switch (select) {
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

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // Leaves Jzvd fullscreen first; only otherwise does normal back handling run.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Stops all players when the activity leaves the foreground.
        super.onPause();
        Jzvd.resetAllVideos();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_common;
    }
}
