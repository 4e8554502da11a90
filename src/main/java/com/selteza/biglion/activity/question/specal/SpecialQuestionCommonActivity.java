/*
 * Shows one exam question at a time from the shared SpecialDoingQuestions.questions list and
 * records the user's answers in the shared SpecialDoingQuestions.answerCard map, keyed by question
 * id. resetDataSimple is the entry point for each question. A plain question goes straight to
 * chooseAdapter, which picks a layout from the question's type string. A question with a child
 * list first shows its material in a top pane (rich text plus a WebView), then shows the child at
 * childIndex in a draggable answer pane through resetDataClt. Single-choice and true/false picks
 * schedule goNextDo after 500 ms, fill-in blanks are repacked on every edit, and image answers are
 * uploaded with the server value written back into the card. A scratch pad, a soft-keyboard photo
 * toolbar, and audio/video players for analysis files share the same toolbar and touch state.
 */
package com.selteza.biglion.activity.question.specal;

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

import androidx.annotation.NonNull;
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
import com.zzhoujay.richtext.ImageHolder;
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
 * Members used here but not declared here, such as TYPE, questionSimple, childIndex, index,
 * isUserGesture, mGestureDetector, questionUseTime, isFisrtIn, goNextDo, cancel and
 * showAnswerCard, are inherited from SpecialBaseQuestionsActivity. Their values decide which
 * question is shown and whether the screen is in answering mode (TYPE_DOPAPER) or answer-checking
 * mode (TYPE_CHECKAS).
 */
public class SpecialQuestionCommonActivity extends SpecialBaseQuestionsActivity {

    /**
     * Hidden in initView. Tapping it runs the inherited showAnswerCard; the back and paper
     * handlers do not make it visible again.
     */
    @BindView(R.id.answerCard)
    CustomTextView answerCard; //答题卡

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_clean)
    CustomTextView tvClean;
    @BindView(R.id.paper)
    CustomTextView paper;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.tv_time)
    CustomTextView tvTime;
    @BindView(R.id.tv_tips)
    CustomTextView tvTips;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.content_scrollview)
    ScrollView contentScrollview;
    @BindView(R.id.content_cltitle)
    CustomTextView contentCltitle;
    @BindView(R.id.question_info)
    CustomTextView title;
    @BindView(R.id.num)
    CustomTextView num;
    @BindView(R.id.recycler_view_answer)
    RecyclerView recyclerViewAnswer;
    @BindView(R.id.options_scrollView)
    NestedScrollView optionsScrollView;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.tv_submit)
    CustomTextView tvSubmit;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_more)
    ImageView tvMore;
    /**
     * Scratch pad drawn over the question. While it is visible, isUserGesture is false, so
     * dispatchTouchEvent hands every touch straight to the views and the pad gets the strokes
     * instead of the drag logic.
     */
    @BindView(R.id.market)
    PaintView market;
    @BindView(R.id.right_answer_layout)
    LinearLayout rightAnswerLayout;
    @BindView(R.id.jxbt_layout)
    LinearLayout jxbtLayout;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.right_answ)
    CustomTextView rightAnsw;
    @BindView(R.id.jx_content)
    CustomTextView jxContent;
    @BindView(R.id.type_1)
    CustomTextView type1;
    @BindView(R.id.type_2)
    CustomTextView type2;
    @BindView(R.id.answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.img_drag)
    ImageView imgDrag;
    @BindView(R.id.call_big_lion_img)
    ImageView callBigLionImg;
    @BindView(R.id.call_big_lion_layout)
    LinearLayout callBigLionLayout;

    @BindView(R.id.jiexi1)
    CustomTextView jiexi1;
    @BindView(R.id.jiexi2)
    CustomTextView jiexi2;


    @BindView(R.id.contentlayout)
    FrameLayout contentlayout;


    /**
     * Shows the HTML material of a parent question. setClString loads it with a null base URL
     * after initWebView has reset its settings.
     */
    @BindView(R.id.webview)
    NoScrollWebView webview;

    @BindView(R.id.jzvideo_container)
    LinearLayout jzvideoContainer;
    @BindView(R.id.jzaudio_container)
    LinearLayout jzaudioContainer;


    /**
     * Built in initView with serializeNulls, so blanks whose fields are null still appear as keys
     * in the saved JSON. It must exist before packInsertAns, uploadInsertImage or getInsertAnsHas
     * run, because all three use it.
     */
    Gson gson;
    BigImgDialog bigImgDialog;
    /**
     * A single listener passed to every RichText render and option adapter. It opens the tapped
     * image URL in one BigImgDialog that is created on first use and then reused, so a second tap
     * replaces the image instead of stacking dialogs.
     */
    OnImageClickListener onImageClickListener = new OnImageClickListener() {
        @Override
        public void imageClicked(List<String> imageUrls, int position) {

            String s = imageUrls.get(position);

            if (bigImgDialog == null) {
                bigImgDialog = new BigImgDialog(mContext);
            }
            bigImgDialog.setImage(s);
            if (!bigImgDialog.isShowing()) bigImgDialog.show();
        }
    };

    @Override
    protected void hiddTimeTips(boolean hidden) {

        // The base class decides when to call this. Here it only toggles the timer label between
        // GONE and VISIBLE.
        tvTime.setVisibility(hidden?View.GONE:View.VISIBLE);
    }

    /**
     * Shared by the single-choice, multi-choice and true/false layouts and replaced each time one
     * of them is built. The font-size callbacks therefore reach only the adapter of the question
     * on screen, and they skip it while it is still null.
     */
    private AnswerSimpleAdapter simpleAndMulChooseAdapter;
    private QuestionInsertAdapter_ mAdapterInsert;
    private AnswerBoolAdapter boolAdapter;
    MoreDialog dialog;
    private VoiceMessageAdapter voiceMessageAdapter;
    /**
     * Modes for resetDragCard. TYPE_DRAG puts the answer pane halfway down the content area with a
     * drag handle. TYPE_SIMPLE lets the pane fill the content area.
     */
    private int TYPE_DRAG = 1, TYPE_SIMPLE = 2, TYPE_SHOW_HALF = 3;


    /**
     * Cached geometry for dragging: the top of the answer pane, the top of the content area, the
     * handle height and the content height. onWindowFocusChanged, initGestureData, resetDragCard
     * and every dispatchTouchEvent refresh them. onWindowFocusChanged uses parent-relative getY,
     * while the other three use getLocationOnScreen.
     */
    float card_T_Y = 0.0f;
    float contentT_Y = 0.0f;
    int dragImgH = 0;
    int contentH = 0;


    //手势
    float start = 0.0f;
    /**
     * Set on ACTION_DOWN: the finger's y and the pane's top at that moment. Later ACTION_MOVE
     * events use them to decide whether the gesture began on the drag handle.
     */
    float startCardY = 0.0f;

    /**
     * Camera/album toolbar shown just above the soft keyboard. closePopupWindow sets it back to
     * null, so the next time the keyboard opens it is inflated again.
     */
    private PopupWindow mSoftKeyboardTopPopupWindow;
    /**
     * The keyboard state seen on the previous layout pass. It lets the layout listener close the
     * toolbar only when the keyboard goes from shown to hidden, not on every hidden pass.
     */
    private boolean mIsSoftKeyBoardShowing = false;
    private Handler mHandler = new Handler();
    //延时跳到下一题
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            goNextDo();
        }
    };

    @OnClick({R.id.answerCard, R.id.iv_back, R.id.paper, R.id.tv_clean,
            R.id.play, R.id.tv_more, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.answerCard://答题卡

                showAnswerCard();

                break;

            case R.id.iv_back://返回
                // While the scratch pad is open, back closes it instead of leaving. The collect
                // button is restored in both modes and the more button only in TYPE_DOPAPER, which
                // mirrors what the paper toggle hid.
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

                    // Turns drag handling in dispatchTouchEvent back on now that the pad is gone.
                    isUserGesture = true;
                } else {
                    // No pad is open, so the inherited cancel() handles leaving the screen.
                    cancel();
                }
                break;

            case R.id.paper://笔纸
                // Flips the pad's visibility first, then reads the new state to choose which
                // toolbar buttons to show or hide.
                market.setVisibility(market.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (market.getVisibility() == View.VISIBLE) {
                    tvClean.setVisibility(View.VISIBLE);
                    paper.setVisibility(View.GONE);
                    answerCard.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    tvMore.setVisibility(View.GONE);

                    // Turns off drag and gesture handling so pad strokes are not taken as pane
                    // drags or swipes.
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

            case R.id.tv_clean://清除

                market.clear();

                break;
            case R.id.tv_more://更多

                // The dialog is created once. Its callback is set again on every tap, so it reads
                // questionSimple and childIndex as they are at that moment.
                if (dialog == null) {
                    dialog = new MoreDialog(mContext);
                }
                dialog.setCallback(new MoreDialog.Onclick() {
                    @Override
                    public void share() {
                        // Uses the id of the child on screen when the question has children,
                        // otherwise the question's own id. For example, with childIndex 2 in a
                        // parent of four children, the third child's id is shared.
                        int Qid = 0;
                        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() != 0) {
                            Qid = questionSimple.getQuestionList().get(childIndex).getId();
                        } else {
                            Qid = questionSimple.getId();
                        }
                        JSONObject jsonObject = new JSONObject();

                        try {
                            jsonObject.put("id", Qid);
                            jsonObject.put("action", 2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ShareDialog shareDialog = new ShareDialog(mContext);
                        // The share text is the title with <p> and </p> removed. For example,
                        // "<p>Sum?</p>" becomes "Sum?".
                        shareDialog.showShareDialog(Api.SHARE_URL + "dsj/Exercises.html?id=" + Qid + "&action=3", questionSimple.getTitle().replaceAll("<p>", "").replace("</p>", ""));
                    }

                    @Override
                    public void wrong() {

                        int Qid = 0;
                        // Same id choice as share: the child at childIndex for a parent question,
                        // otherwise the question itself. The id goes to ErrorsFeedbackActivity as
                        // "qId" with type 1.
                        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                            Qid = questionSimple.getQuestionList().get(childIndex).getId();
                        } else {
                            Qid = questionSimple.getId();
                        }

                        Intent intent = new Intent(SpecialQuestionCommonActivity.this, ErrorsFeedbackActivity.class).putExtra("type", 1).putExtra("qId", Qid);

                        startActivity(intent);


                    }

                    @Override
                    public void textf1() {

                        // Three size levels go together: WebView zoom 95/100/105, 15/16/17 sp on
                        // the labels, title and analysis, and font level 1/2/3 passed to whichever
                        // adapters exist. initWebView sets the zoom back to 95 the next time
                        // material is loaded.
                        webview.getSettings().setTextZoom(95);
                        type1.setTextSize(15);
                        type2.setTextSize(15);
                        title.setTextSize(15);

                        jxContent.setTextSize(15);

                       if(simpleAndMulChooseAdapter!=null)simpleAndMulChooseAdapter.setTextFont(1);

                       if(mAdapterInsert!=null) mAdapterInsert.setTextFont(1);



                    }

                    @Override
                    public void textf2() {


                        webview.getSettings().setTextZoom(100);
                        type1.setTextSize(16);
                        type2.setTextSize(16);
                        title.setTextSize(16);
                        jxContent.setTextSize(16);

                        if(simpleAndMulChooseAdapter!=null)simpleAndMulChooseAdapter.setTextFont(2);
                        if(mAdapterInsert!=null)mAdapterInsert.setTextFont(2);

                    }

                    @Override
                    public void textf3() {


                        webview.getSettings().setTextZoom(105);
                        type1.setTextSize(17);
                        type2.setTextSize(17);
                        title.setTextSize(17);
                        jxContent.setTextSize(17);

                        if(simpleAndMulChooseAdapter!=null)simpleAndMulChooseAdapter.setTextFont(3);
                        if(mAdapterInsert!=null)mAdapterInsert.setTextFont(3);

                    }
                });
                dialog.show();
                break;

            case R.id.tv_right://收藏

                // The string "1" means the question is already collected, so the tap removes it.
                // Any other value adds it, sending "2" for a plain question and "1" for one with a
                // child list.
                if(questionSimple.getIsCollection()!=null&&questionSimple.getIsCollection().equals("1")) {
                    cancerCollcet(questionSimple);
                }else {
                    addCollcetion(questionSimple, questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() <= 0 ? "2" : "1");
                }
                break;

            case R.id.play://播放

                if (questionSimple.getContent() != null) {
                    if (questionSimple.getContent().startsWith("http://")) {


                    }
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
    public void initView() {
        super.initView();

        gson = new GsonBuilder().serializeNulls().create();


        answerCard.setVisibility(View.GONE);

        root.setOnTouchListener(this);

        recyclerViewAnswer.setLayoutManager(new LinearLayoutManager(mContext));

        if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) {
            paper.setVisibility(View.GONE);
            tvClean.setVisibility(View.GONE);
        }

        initInCreate();

        // Any focus change inside the content area reloads the drag geometry, because the keyboard
        // opening or closing moves the panes.
        contentlayout.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                initGestureData();
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity after the base
        // onCreate has set the layout.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        // The layout that holds every view bound above.
        return R.layout.activity_question_common_spe;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        contentT_Y = contentlayout.getY();
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();


        card_T_Y = answerLayout.getY();

    }

    /**
     * Reads screen-space geometry. A content height of 0 (not laid out yet) is replaced by 1000 so
     * changeHeight has a usable range: with a 40 px handle, drags to y between 0 and 960 are
     * accepted instead of none.
     */
    void initGestureData() {
        int[] location = new int[2];
        contentlayout.getLocationOnScreen(location);
        contentT_Y = location[1];


        contentH = contentlayout.getHeight();
        if (contentH == 0) {
            contentH = 1000;
        }
        dragImgH = imgDrag.getHeight();

        answerLayout.getLocationOnScreen(location);
        card_T_Y = location[1];
    }

    private ViewTreeObserver.OnGlobalFocusChangeListener dragFocusListener;

    /**
     * Only one drag focus listener may exist, so the previous one is removed before another is
     * added. In TYPE_DRAG the pane's top margin becomes half the content height (for example 1200
     * → 600), and the listener puts that margin back on any global focus change, which undoes an
     * earlier drag.
     */
    void resetDragCard(int type) {

        if (dragFocusListener != null) {
            answerLayout.getViewTreeObserver().removeOnGlobalFocusChangeListener(dragFocusListener);
            dragFocusListener = null;
        }

        if (type == TYPE_DRAG) {
            imgDrag.setVisibility(View.VISIBLE);


            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            // contentH must already hold the current height, which is why the callers read it just
            // before calling this. If it is still 0, the pane starts at the top.
            layoutParams.setMargins(0, contentH / 2, 0, 0);

            // The listener holds on to the same layoutParams object, so every focus change applies
            // the half-height margin computed here.
            dragFocusListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
                        @Override
                        public void onGlobalFocusChanged(View oldView, View newView) {
                            answerLayout.setLayoutParams(layoutParams);
                        }
                    };
            answerLayout.getViewTreeObserver().addOnGlobalFocusChangeListener(dragFocusListener);
            answerLayout.setLayoutParams(layoutParams);
        } else if (type == TYPE_SIMPLE) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            layoutParams.setMargins(0, 0, 0, 0);

            answerLayout.setLayoutParams(layoutParams);
        }

        // Margins changed above, so the geometry is read again for the next touch handling.
        int[] location = new int[2];
        contentlayout.getLocationOnScreen(location);
        contentT_Y = location[1];


        contentH = contentlayout.getHeight();

        dragImgH = imgDrag.getHeight();

        answerLayout.getLocationOnScreen(location);
        card_T_Y = location[1];
    }

    void changeHeight(float y) {
        // y is the finger's offset from the top of the content area and becomes the pane's top
        // margin. It is applied only strictly between 0 and contentH − dragImgH, which keeps the
        // handle inside: with contentH 1000 and a 40 px handle, 500 is applied and 970 is ignored.
        if (y > 0 && y < (contentH - dragImgH)) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            layoutParams.setMargins(0, (int) y, 0, 0);


            answerLayout.setLayoutParams(layoutParams);

        }


    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Feeds the gesture detector and consumes every touch that reaches the root.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        //拖动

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
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            // Records where the press began and where the pane's top was at that moment.
            start = ev.getY();

            startCardY = location[1];


        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {

            //按下位置在拖动条附近时拖动答题区
            if (start >= (startCardY - 30) && start <= (startCardY + dragImgH + 30)) {

                changeHeight(ev.getY() - contentT_Y);


                return true;


            }

        }

        // Events that are not drags reach the gesture detector and then go through normal
        // dispatch.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void setClString() {
        // Shows the parent question's material pane. The content text is rendered as rich text
        // with tappable images, and the material HTML, wrapped by CommonUtil.getHtmlData, is
        // loaded into the freshly configured WebView.
        clLayout.setVisibility(View.VISIBLE);

        if (questionSimple.getContent() != null) {
            RichText.from(questionSimple.getContent())
                    .bind(this)
                    .scaleType(ImageHolder.ScaleType.CENTER_INSIDE)
                    .resetSize(false)
                    .autoFix(false)
                    .clickable(true)
                    .imageClick(onImageClickListener)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(contentCltitle);
        }

        String html = CommonUtil.getHtmlData(questionSimple.getMaterial());
        initWebView(webview);
        webview.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);

    }

    /**
     * 根据当前题种类，设置不同的布局
     *
     * @param questionSimple
     * @param lastAnswerJson
     */
    void chooseAdapter(final QuestionSimple questionSimple, String lastAnswerJson, int currentIndex, int totalNum) {
        // Resets the per-question timer and stops both players before the null check, so playback
        // stops even when there is no question to show.
        questionUseTime = 0l;

        callBigLionLayout.setVisibility(View.GONE);

        jzvideoContainer.setVisibility(View.GONE);
        jzaudioContainer.setVisibility(View.GONE);

        //重置播放器状态
        {
            jzAudio.setState(Jzvd.STATE_IDLE);

            jzVideo.setState(Jzvd.STATE_IDLE);

            Jzvd.resetAllVideos();
        }


        if (questionSimple == null) {
            return;
        }

        //获取总题数
        int questionAllCount = 0;
        // Counts leaf questions: a plain question counts 1 and a parent counts its children. For
        // example, [plain, parent with 3, plain] gives 5.
        for (QuestionSimple qs : SpecialDoingQuestions.questions) {
            if (qs.getQuestionList() == null || qs.getQuestionList().size() == 0) {
                questionAllCount++;
            } else {
                questionAllCount += qs.getQuestionList().size();
            }
        }

        //当前题在所有题中的序号
        int currentIndex_ = 0;
        // Counts the leaves before the one whose id matches, walking in list order. In the example
        // above, the parent's second child gives 2 and is shown as "3/5". If no id matches, the
        // result equals the total.
        for (int i = 0; i < SpecialDoingQuestions.questions.size(); i++) {
            QuestionSimple questions = SpecialDoingQuestions.questions.get(i);
            if (questions.getQuestionList() == null || questions.getQuestionList().size() == 0) {
                if (questions.getId() == questionSimple.getId()) {
                    break;
                } else currentIndex_++;
            } else {
                boolean searched = false;
                for (int j = 0; j < questions.getQuestionList().size(); j++) {
                    if (questions.getQuestionList().get(j).getId() == questionSimple.getId()) {
                        searched = true;
                        break;
                    } else {
                        currentIndex_++;
                    }
                }
                if (searched) break;
            }
        }

        // The computed values replace whatever the caller passed, so the index and size arguments
        // from resetDataSimple and resetDataClt do not affect what is shown.
        totalNum = questionAllCount;
        currentIndex = currentIndex_;


        // The type string selects the layout. "填空" and "简答" use the fill-in layout, with "简答"
        // given 5 blanks when its fill count is 0. Any other or null type is forced to 5 blanks,
        // and the value passed as lastAnswerJson is "" when it is null.
        if ((questionSimple.getType() != null && questionSimple.getType().equals("单选"))) {
            setSimpleChooseQuestion(questionSimple, lastAnswerJson == null ? "" : lastAnswerJson, currentIndex, totalNum);
        } else if ((questionSimple.getType() != null && questionSimple.getType().equals("多选"))) {
            setMulChooseQuestion(questionSimple, lastAnswerJson == null ? "" : lastAnswerJson, currentIndex, totalNum);
        } else if ((questionSimple.getType() != null && questionSimple.getType().equals("填空"))) {
            setInsertQuestion(questionSimple, lastAnswerJson == null ? "" : lastAnswerJson, currentIndex, totalNum);
        } else if ((questionSimple.getType() != null && questionSimple.getType().equals("判断"))) {
            setBoolQuestion(questionSimple, lastAnswerJson == null ? "" : lastAnswerJson, currentIndex, totalNum);
        } else if ((questionSimple.getType() != null && questionSimple.getType().equals("简答"))) {
            if (questionSimple.getFillNum() == 0) questionSimple.setFillNum(5);
            setInsertQuestion(questionSimple, lastAnswerJson == null ? "" : lastAnswerJson, currentIndex, totalNum);
        } else {

            questionSimple.setFillNum(5);

            setInsertQuestion(questionSimple, lastAnswerJson == null ? "" : lastAnswerJson, currentIndex, totalNum);
        }

        // Each new question starts with its options scrolled to the top.
        optionsScrollView.scrollTo(0, 0);
    }

    @Override
    protected void setTime(String time) {
        tvTime.setText(time);
    }


    @Override
    void resetDataSimple() {

        if(questionSimple!=null&&questionSimple.getIsCollection()!=null&& questionSimple.getIsCollection().equals("1")){

            setCollcetionView(true);

        }else {
            setCollcetionView(false);
        }

        market.clear();

        // A plain question: the material pane and handle are hidden and the answer pane fills the
        // content area. The saved answer is looked up in the card by the question's id and is ""
        // when there is none.
        if (questionSimple != null && (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0)) {
            clLayout.setVisibility(View.GONE);
            imgDrag.setVisibility(View.GONE);
            resetDragCard(TYPE_SIMPLE);


            String lastAnswerJson = "";
            AnswerCardBean model = SpecialDoingQuestions.answerCard.get(questionSimple.getId());
            if (model != null) {
                lastAnswerJson = model.getMemAnswer();
            }


            chooseAdapter(questionSimple, lastAnswerJson, index, SpecialDoingQuestions.questions.size());
            //查看答案时显示正确答案
            if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) {
                setRightAnswer(questionSimple);
            } else {
                rightAnswerLayout.setVisibility(View.GONE);
            }

        } else {
            // The height is read before resetDragCard so its half-height margin is based on the
            // current size.
            contentH = contentlayout.getHeight();
            clLayout.setVisibility(View.VISIBLE);
            imgDrag.setVisibility(View.VISIBLE);
            resetDragCard(TYPE_DRAG);


            setClString();

            resetDataClt();
        }
    }

    @Override
    void  resetDataClt(){
        market.clear();

        clLayout.setVisibility(View.VISIBLE);
        imgDrag.setVisibility(View.VISIBLE);
        contentH = contentlayout.getHeight();

        resetDragCard(TYPE_DRAG);

        List<QuestionSimple> questionList = questionSimple.getQuestionList();
        if (questionList != null && questionList.size() > childIndex) {

            QuestionSimple simple = questionList.get(childIndex);

            String lastAnswerJson = "";
            // Saved answers for children are keyed by the child's own id, not the parent's.
            AnswerCardBean model = SpecialDoingQuestions.answerCard.get(simple.getId());
            if (model != null) {
                lastAnswerJson = model.getMemAnswer();
            }
            //查看答案时显示正确答案
            if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) {
                setRightAnswer(simple);
            } else {
                rightAnswerLayout.setVisibility(View.GONE);
            }

            chooseAdapter(simple, lastAnswerJson, childIndex, questionList.size());



        }
    }

    @Override
    void stopTimerTask() {
        // Cancels a pending auto-advance, for example when the base class stops its timers.
        mHandler.removeCallbacks(mRunnable);
    }

    void initInCreate() {
        // Keyboard detection relies on watching every layout pass of the whole window.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());
    }



    /**
     * On each layout pass, and only while a fill-in blank has been tapped, it estimates the
     * keyboard height as screen height minus the bottom of the visible frame. Anything above one
     * fifth of the screen counts as shown: with a 2000 px screen and visible bottom 1200, the
     * height is 800 > 400, so the toolbar is shown or moved.
     */
    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private int getScreenHeight() {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            return windowManager.getDefaultDisplay().getHeight();
        }

        private int getScreenWidth() {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            return windowManager.getDefaultDisplay().getWidth();
        }

        @Override
        public void onGlobalLayout() {
            if (insertAnswerControlling == null) {
                return;
            }
            int screenHeight = getScreenHeight();
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int rectBottom = rect.bottom;
            int keyboardHeight = screenHeight - rectBottom;
            boolean isSoftKeyboardShowing = mIsSoftKeyBoardShowing;
            if (Math.abs(keyboardHeight) > screenHeight / 5) {
                mIsSoftKeyBoardShowing = true;
                // The toolbar is placed at x = half the screen width and raised by the keyboard
                // height from the bottom, so it sits on top of the keyboard.
                showKeyboardTopPopupWindow(getScreenWidth() / 2, keyboardHeight);
            } else {
                if (isSoftKeyboardShowing) {
                    closePopupWindow();
                }
                mIsSoftKeyBoardShowing = false;
            }
        }
    }

    /**
     * 显示软键盘上方的弹出框
     *
     * @param softkeyboardHeight
     */
    private void showKeyboardTopPopupWindow(int softkeyboardTopMargin, int softkeyboardHeight) {
        // If the toolbar is already showing, it is only moved. Otherwise it is inflated with
        // camera and album buttons, and both need CAMERA and WRITE_EXTERNAL_STORAGE (request code
        // 1 if they are missing).
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            updateKeyboardTopPopupWindow(softkeyboardTopMargin, softkeyboardHeight);
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.soft_keyboard_top_tool_view, null);
        ImageView ivCamera = (ImageView) view.findViewById(R.id.iv_camera);
        ImageView ivAlbum = (ImageView) view.findViewById(R.id.iv_album);
        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (insertAnswerControlling == null) return;
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    // The photo name is the current paper's id, "_" and the current time in ms,
                    // for example 42_1700000000000.
                    getPicFromCamera(SpecialDoingQuestions.doingPager.getId() + "" + "_" + System.currentTimeMillis());
                } else {
                    EasyPermissions.requestPermissions(SpecialQuestionCommonActivity.this, "需要获取您的相册、照相使用权限", 1, perms);
                }
            }
        });
        ivAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (insertAnswerControlling == null) return;
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    Album.image(mContext)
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
                                public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                    // With singleChoice the first entry is the picked file. Its
                                    // local path goes into the blank last tapped as an "img"
                                    // value.
                                    String stringExtra = result.get(0).getPath();

                                    if (insertAnswerControlling != null) {
                                        insertAnswerControlling.setType("img");
                                        insertAnswerControlling.setValue(stringExtra);
                                    }
                                    if (mAdapterInsert != null) mAdapterInsert.notifyDataSetChanged();

                                    // The answer belongs to the child at childIndex when the
                                    // question has children, otherwise to the question itself. It
                                    // is packed into the card first, and then local images are
                                    // uploaded.
                                    QuestionSimple questionSimpleReal = null;

                                    {
                                        if (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0) {
                                            questionSimpleReal = questionSimple;
                                        } else {
                                            questionSimpleReal = questionSimple.getQuestionList().get(childIndex);
                                        }
                                    }

                                    packInsertAns(mAdapterInsert.getData(), questionSimpleReal);
                                    uploadInsertImage(mAdapterInsert.getData(), questionSimpleReal);
                                }
                            })
                            .start();
                } else {
                    EasyPermissions.requestPermissions(SpecialQuestionCommonActivity.this, "需要获取您的相册、照相使用权限", 1, perms);
                }
            }
        });
        // Not focusable, so the keyboard keeps input focus on the blank while the toolbar remains
        // tappable. INPUT_METHOD_NEEDED keeps the window laid out together with the keyboard.
        mSoftKeyboardTopPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mSoftKeyboardTopPopupWindow.setTouchable(true);
        mSoftKeyboardTopPopupWindow.setOutsideTouchable(false);
        mSoftKeyboardTopPopupWindow.setFocusable(false);
        mSoftKeyboardTopPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mSoftKeyboardTopPopupWindow.showAtLocation(container, Gravity.BOTTOM, softkeyboardTopMargin, softkeyboardHeight);
    }

    private void updateKeyboardTopPopupWindow(int softkeyboardTopMargin, int softkeyboardHeight) {
        if (mSoftKeyboardTopPopupWindow == null || mSoftKeyboardTopPopupWindow.isShowing() == false) {
            return;
        }
        // Moves the open toolbar to the new offsets and keeps its current size.
        mSoftKeyboardTopPopupWindow.update(softkeyboardTopMargin, softkeyboardHeight, mSoftKeyboardTopPopupWindow.getWidth(), mSoftKeyboardTopPopupWindow.getHeight());
    }

    private void closePopupWindow() {
        if (mSoftKeyboardTopPopupWindow == null || mSoftKeyboardTopPopupWindow.isShowing() == false) {
            return;
        }
        // Setting it to null makes the next showKeyboardTopPopupWindow inflate a new view instead
        // of updating a dismissed one.
        mSoftKeyboardTopPopupWindow.dismiss();
        mSoftKeyboardTopPopupWindow = null;
    }

    private void setInsertQuestion(QuestionSimple question, String lastAnswerJson, int position, int totalLength) {

        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());

        new StringBuilder("").append(getHtmlData(question.getTitle()));

        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this).scaleType(ImageHolder.ScaleType.CENTER_INSIDE).resetSize(false).autoFix(false).clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);

        // Shown as "position/total" counting from 1, for example 3/5.
        num.setText((position + 1) + "/" + totalLength);

        //有上次答案时恢复，否则按空数生成
        Answer ansHas = getInsertAnsHas(lastAnswerJson);
        // With no valid saved answer, fillNum empty blanks are created, for example 5 for "简答"
        // when its count was 0.
        if (ansHas == null) {
            ansHas = new Answer();
            ansHas.setType("insert");
            List<InsertAnswer_> datas = new ArrayList<>();
            ansHas.setAnswer(datas);

            for (int m = 0; m < question.getFillNum(); m++) {
                datas.add(new InsertAnswer_());
            }
        }
        for (InsertAnswer_ temp : ansHas.getAnswer()) {
            // In check mode each blank is told to show the right answer.
            temp.setShowRightAnswer(TYPE == SpecialDoingQuestions.TYPE_CHECKAS);
        }

        mAdapterInsert = new QuestionInsertAdapter_(mContext, ansHas, new QuestionInsertAdapter_.OnClickView() {
            @Override
            public void onImgClick(InsertAnswer_ insertAnswerControlling) {

                if (bigImgDialog == null) {
                    bigImgDialog = new BigImgDialog(mContext);
                }
                String content = "";
                // Values starting with "appfile/" are server paths and get Api.FILE_URL in front.
                // Other values, such as local file paths, are shown as they are.
                if (insertAnswerControlling.getValue() != null && insertAnswerControlling.getValue().startsWith("appfile/"))
                    content = Api.FILE_URL + insertAnswerControlling.getValue();
                else content = "" + insertAnswerControlling.getValue();
                bigImgDialog.setImage(content);
                if (!bigImgDialog.isShowing()) bigImgDialog.show();
            }

            @Override
            public void deleteImg(InsertAnswer_ insertAnswerControlling) {
                HintConfirmDialog hintConfirmDialog=new HintConfirmDialog(mContext,"示例学堂温馨提示","是否删除图片");
                hintConfirmDialog.show();
                hintConfirmDialog.setOkListener(view -> {
                    // Cancels OkGo requests tagged with this blank's object before clearing it.
                    // The blank is then reset to empty text and the card is repacked without the
                    // image.
                    OkGo.getInstance().cancelTag(insertAnswerControlling);
                    insertAnswerControlling.setType("text");
                    insertAnswerControlling.setValue("");
                    mAdapterInsert.notifyDataSetChanged();
                    hintConfirmDialog.dismiss();


                    packInsertAns(mAdapterInsert.getData(), question);
                    uploadInsertImage(mAdapterInsert.getData(), question);

                });
                // On cancel the list is refreshed so the row redraws as it was.
                hintConfirmDialog.setCancelListener(view -> {hintConfirmDialog.dismiss();mAdapterInsert.notifyDataSetChanged();});

            }

            @Override
            public void onEdittextClick(InsertAnswer_ insertAnswerControlling) {
                // Stores the tapped blank. The keyboard listener, the camera and album toolbar and
                // onActivityResult all write into it.
                SpecialQuestionCommonActivity.this.insertAnswerControlling = insertAnswerControlling;
            }

            @Override
            public void onTextChange(InsertAnswer_ insertAnswerControlling) {
                // Every edit repacks the whole blank list into the card.
                packInsertAns(mAdapterInsert.getData(), question);
            }
        });

        recyclerViewAnswer.setAdapter(mAdapterInsert);
    }

    /**
     * 打包填空题答案并存入答题卡
     */
    void packInsertAns(List<InsertAnswer_> datas, QuestionSimple question) {

        // A fill-in answer counts as correct only if every blank's value appears among the
        // accepted answers, in any order. For example, accepted ["3","5"] and blanks "5","3" are
        // correct, and blanks "3","" are not. A null value becomes "" and counts as wrong. With an
        // empty blank list the loop does not run and the answer is marked correct.
        if (datas == null) return;
        boolean isRight = true;
        List<String> rightAnswerList = new ArrayList<>();

        List<QuestionInsertRAnswer> anserDTOList = question.getAnswerDTOList();
        if(anserDTOList!=null&&anserDTOList.size()>0){
            for (QuestionInsertRAnswer answerDTO:anserDTOList){
                rightAnswerList.add(answerDTO.getAnswer());
            }
        }

        for (InsertAnswer_ answerA : datas) {
            if (answerA.getValue() == null) {
                answerA.setValue("");
                isRight = false;
                continue;
            }
            if (!rightAnswerList.contains(answerA.getValue())) isRight = false;
        }

        Answer answer = new Answer();
        answer.setType("insert");
        answer.setAnswer(datas);
        // An existing card entry is reused, so fields set elsewhere, such as parentId, are kept.
        AnswerCardBean answerCardBean = SpecialDoingQuestions.answerCard.get(question.getId());
        if (answerCardBean == null) {
            answerCardBean = new AnswerCardBean();
        }

        String isManual = question.getIsManual();
        answerCardBean.setIsManual(question.getIsManual());
        // A manual-grading flag of "1" stores a score of −1; otherwise the question's score is
        // stored.
        if (isManual != null && question.getIsManual().equals("1")) {
           answerCardBean.setScore(-1.0f);
        } else {
            answerCardBean.setScore(question.getScore());
        }

        // Clearing the uploaded flag marks the entry as changed since its last upload.
        answerCardBean.setUploadedLastAnswer(false);
        answerCardBean.setIsCorrect(isRight ? "1" : "0");
        // The serialized JSON is what getInsertAnsHas reads back the next time this question is
        // shown.
        answerCardBean.setMemAnswer(gson.toJson(answer, Answer.class));
        answerCardBean.setQuestionId(question.getId());

        answerCardBean.setUsedTime(questionUseTime);


        SpecialDoingQuestions.answerCard.put(question.getId(), answerCardBean);
    }


    /**
     * The blank last tapped. While it is null, the keyboard toolbar is not shown and its buttons
     * do nothing.
     */
    InsertAnswer_ insertAnswerControlling;

    Answer getInsertAnsHas(String ansStr) {
        // Parsing with JSONObject first rejects strings that are not JSON objects, such as "" or
        // plain text. Any failure, including a Gson one, returns null so the caller builds empty
        // blanks.
        try {
            //不是正确的json时返回空
            new JSONObject(ansStr);
            Answer answer = gson.fromJson(ansStr, Answer.class);
            return answer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void setCollcetionView(boolean isCollection) {
        // setCompoundDrawables does not measure the drawable, so its bounds are set from its
        // intrinsic size first.
        Drawable drawable = getResources().getDrawable(isCollection ? R.mipmap.icon_topic_collection_a : R.mipmap.collection_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(null, drawable, null, null);
    }

    public void addCollcetion(QuestionSimple question, String type) {
        // For a parent question, its id field is overwritten in place with its material id before
        // the request. Later reads of getId() on this object return the material id.
        if (question.getQuestionList() != null && question.getQuestionList().size() > 0) {
            question.setId(question.getMaterialId());
        }
        if (CommonUtil.isLogin(this)) {
            // Runs only when the user is logged in. On success the returned id is stored as
            // memberQuestionId, which cancerCollcet sends when removing the item.
            NetWorkRequest.addCollcetQuestion(this, question.getId(), SpecialDoingQuestions.doingPager.getFunctionTypeId(), SpecialDoingQuestions.doingPager.getModelId(), type, new JsonCallback<BaseResult<Integer>>(this, false) {
                @Override
                public void onSuccess(Response<BaseResult<Integer>> response) {
                    Integer id = response.body().getData();
                    if (id != null) {
                        question.setIsCollection("1");
                        question.setMemberQuestionId(id);

                        setCollcetionView(true);
                    }

                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the new intent. The first-in flag and childIndex are
        // reset, and the view is rebuilt through initView.
        setIntent(intent);


        isFisrtIn = true;
        this.childIndex = 0;

        initView();
    }

    public void cancerCollcet(QuestionSimple question) {
        if (CommonUtil.isLogin(this)) {
            // Runs only when logged in. It sends the memberQuestionId saved by addCollcetion or
            // received with the question, and on success the state becomes "0" with the white
            // icon.
            NetWorkRequest.getCancelCollection(this, question.getMemberQuestionId(), new JsonCallback<BaseResult<String>>(this, false) {
                @Override
                public void onSuccess(Response<BaseResult<String>> response) {


                    question.setIsCollection("0");

                    setCollcetionView(false);


                }
            });
        }
    }

    public void initWebView(WebView webView) {
        //WebSetting可以让浏览器网页设置
        webView.clearCache(true);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        //适应屏幕

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //网络缓存的方式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //自动加载网络图片
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);//是否支持 Javascript
        //适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);


        //保存缓存
        settings.setAppCacheEnabled(true);


        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        settings.setDomStorageEnabled(true);


        // Sets the zoom back to the 95 level on each load, whatever the user last chose in the
        // more dialog.
        settings.setTextZoom(95);


        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        webView.setWebViewClient(new WebViewClient() {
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
                // When a certificate check fails, the load is cancelled instead of continuing.
                handler.cancel(); // 证书校验失败时不加载
            }
        });
    }

    private String getHtmlData(String bodyHTML) {
        // Wraps body HTML in a page whose viewport matches the device width and whose images are
        // at most 100% wide, so pictures fit the screen.
        String head = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>" +
                "<body>";
        String end =
                "</body>" +
                        "</html>";

        return head + bodyHTML + end;
    }

    //region 单选
    private void setSimpleChooseQuestion(QuestionSimple question, String lastAnswerJson, int position, int totalLength) {

        type1.setText(question.getClassfierType());
        type2.setText(question.getType());


        String choseAns = "";//选中的答案
        new StringBuilder("").append(getHtmlData(question.getTitle()));

        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this).scaleType(ImageHolder.ScaleType.CENTER_INSIDE).resetSize(false).autoFix(false).clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);

        num.setText((position + 1) + "/" + totalLength);

        if (question.getOptionList() == null) {
            simpleAndMulChooseAdapter = new AnswerSimpleAdapter(null);
            recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
            simpleAndMulChooseAdapter.setOnImageClickListener(onImageClickListener);
            return;
        }

        //设置显示答案
        try {
            JSONObject jsonObject = new JSONObject(lastAnswerJson);
            // Only the "answer" field of the saved JSON is read. optString returns "" when the
            // field is missing, and a parse failure leaves choseAns as "".
            choseAns = jsonObject.optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (SimpleAnswer answer : question.getOptionList()) {
            // Selection is restored with contains, so an option is selected when its letter occurs
            // anywhere in the saved string. For example, a saved "B" selects option B.
            if (answer.getMoption() != null && choseAns.contains(answer.getMoption())) {
                answer.setSelect(true);
            }
            if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) {
                answer.setShowRightAnser(true);
                if (answer.getMoption().equals(question.getAnswer())) {
                    answer.setRightAnswer(true);
                }
            } else {
                answer.setShowRightAnser(false);
            }
        }
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(question.getOptionList());
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);

        simpleAndMulChooseAdapter.setOnImageClickListener(onImageClickListener);

        // Check mode returns before the click listener is set, so the options cannot be changed.
        if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) return;

        simpleAndMulChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int positionView) {
                if (view.getId() == R.id.lay_all) {
                    SimpleAnswer ansBean = question.getOptionList().get(positionView);

                    // Single choice: every option is cleared before the tapped one is selected.
                    for (SimpleAnswer answer : question.getOptionList()) {
                        answer.setSelect(false);
                    }

                    question.getOptionList().get(positionView).setSelect(true);

                    simpleAndMulChooseAdapter.notifyDataSetChanged();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Saved as {"answer":letter,"type":"moptionSingle"}, the form the restore
                        // code above reads.
                        jsonObject.put("answer", ansBean.getMoption());
                        jsonObject.put("type", "moptionSingle");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    AnswerCardBean answerCardBean = SpecialDoingQuestions.answerCard.get(question.getId());
                    if (answerCardBean == null) {
                        answerCardBean = new AnswerCardBean();
                    }
                    answerCardBean.setIsManual(question.getIsManual());

                    String isManual = question.getIsManual();
                    if (isManual != null && question.getIsManual().equals("1")) {
                        answerCardBean.setScore(-1.0f);
                    } else {
                        answerCardBean.setScore(question.getScore());
                    }
                    answerCardBean.setUploadedLastAnswer(false);
                    // Correct when the picked letter equals the question's answer string exactly.
                    answerCardBean.setIsCorrect(ansBean.getMoption().equals(question.getAnswer()) ? "1" : "0");
                    answerCardBean.setMemAnswer(jsonObject.toString());
                    answerCardBean.setQuestionId(question.getId());
                    answerCardBean.setUsedTime(questionUseTime);

                    if (jsonObject == null) {
                        SpecialDoingQuestions.answerCard.remove(question.getId());
                    } else {

                        SpecialDoingQuestions.answerCard.put(question.getId(), answerCardBean);
                    }

                    mHandler.removeCallbacks(mRunnable);
                    // After a pick, the next question follows 500 ms later unless the user picks
                    // again in that time, which restarts the delay.
                    mHandler.postDelayed(mRunnable, 500);
                }

            }
        });

    }
    //endregion

    //region 多选
    private void setMulChooseQuestion(QuestionSimple question, String lastAnswerJson, int position,
                                      int totalLength) {
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());

        new StringBuilder("").append(getHtmlData(question.getTitle()));

        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this).scaleType(ImageHolder.ScaleType.CENTER_INSIDE).resetSize(false).autoFix(false).clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);

        //获取正确答案列表
        String[] rightAnsList;//正确答案字符串
        if (question.getAnswer() != null) {
            // Commas are removed from the question's answer and the result is written back, then
            // it is split into single characters. For example, "A,C" becomes "AC" and then
            // ["A","C"].
            question.setAnswer(question.getAnswer().replace(",", ""));
            rightAnsList = new String[question.getAnswer().length()];

            StringBuilder sBuilder = new StringBuilder(question.getAnswer());

            for (int i = 0; i < question.getAnswer().length(); i++) {
                rightAnsList[i] = String.valueOf(sBuilder.charAt(i));
            }
        } else rightAnsList = new String[0];

        num.setText((position + 1) + "/" + totalLength);

        if (question.getOptionList() == null) {
            return;
        }

        List<String> lastAnswerStrList = null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(lastAnswerJson);
            String answers = jsonObject.getString("answer");
            // Saved answers are comma-joined letters, for example "A,C" restores A and C. If the
            // JSON does not parse, nothing is preselected.
            String[] answerList = answers.split(",");
            lastAnswerStrList = new ArrayList<>(Arrays.asList(answerList));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (lastAnswerStrList == null) lastAnswerStrList = new ArrayList<>();
        for (SimpleAnswer answer : question.getOptionList()) {
            if (answer.getMoption() != null && lastAnswerStrList.contains(answer.getMoption())) {
                answer.setSelect(true);
            }
            if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) {
                answer.setShowRightAnser(true);
                // In check mode an option is marked right when its letter is one of the characters
                // of the answer.
                for (String rightAns : rightAnsList) {
                    if (answer.getMoption().equals(rightAns)) {
                        answer.setRightAnswer(true);
                        break;
                    }
                }
            } else {
                answer.setShowRightAnser(false);
            }
        }
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(question.getOptionList(), true);

        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
        simpleAndMulChooseAdapter.setOnImageClickListener(onImageClickListener);

        if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) return;


        simpleAndMulChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int positionView) {
                SimpleAnswer ansBean = question.getOptionList().get(positionView);
                ansBean.setSelect(!ansBean.isSelect());

                // Joins the selected letters in option order with commas. For example, options A–D
                // with C and A selected give "A,C".
                StringBuilder ansAllBuilder = new StringBuilder("");
                for (int i = 0; i < simpleAndMulChooseAdapter.getItemCount(); i++) {
                    SimpleAnswer simpleAnswer = question.getOptionList().get(i);
                    if (simpleAnswer.isSelect()) {
                        if (ansAllBuilder.length() != 0) {
                            ansAllBuilder.append(",");
                            ansAllBuilder.append(simpleAnswer.getMoption());
                        } else {
                            ansAllBuilder.append(simpleAnswer.getMoption());
                        }
                    }
                }
                if (ansAllBuilder.length() > 0) {
                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        jsonObject1.put("type", "moptionMul");
                        jsonObject1.put("answer", ansAllBuilder.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    AnswerCardBean answerCardBean = SpecialDoingQuestions.answerCard.get(question.getId());
                    if (answerCardBean == null) {
                        answerCardBean = new AnswerCardBean();
                    }

                    answerCardBean.setIsManual(question.getIsManual());
                    String isManual = question.getIsManual();
                    if (isManual != null && question.getIsManual().equals("1")) {
                        answerCardBean.setScore(-1.0f);
                    } else {
                        answerCardBean.setScore(question.getScore());
                    }
                    answerCardBean.setUploadedLastAnswer(false);
                    // Correct when the joined picks without commas equal the answer without
                    // commas. The picks are joined in option order, so "A,C" against "AC" matches.
                    answerCardBean.setIsCorrect(question.getAnswer() != null && jsonObject1.optString("answer").replace(",", "").equals(question.getAnswer().replace(",", "")) ? "1" : "0");
                    answerCardBean.setMemAnswer(jsonObject1.toString());
                    answerCardBean.setQuestionId(question.getId());
                    answerCardBean.setUsedTime(questionUseTime);


                    SpecialDoingQuestions.answerCard.put(question.getId(), answerCardBean);


                } else {

                    // When nothing is selected, the question's card entry is removed, so it counts
                    // as unanswered.
                    SpecialDoingQuestions.answerCard.remove(question.getId());
                }

                simpleAndMulChooseAdapter.notifyDataSetChanged();

            }
        });

    }
    //endregion

    //region 判断
    private void setBoolQuestion(QuestionSimple question, String lastAnswerJson, int position,
                                 int totalLength) {
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());
        String choseAns = "";//选中的答案

        new StringBuilder("").append(getHtmlData(question.getTitle()));

        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this).scaleType(ImageHolder.ScaleType.CENTER_INSIDE).resetSize(false).autoFix(false).clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);

        num.setText((position + 1) + "/" + totalLength);


        try {
            JSONObject jsonObject = new JSONObject(lastAnswerJson);
            choseAns = jsonObject.optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String rightAnswerStr = question.getAnswer();//正确答案

        List<SimpleAnswer> lists = new ArrayList<>();
        SimpleAnswer ansOneBean = new SimpleAnswer();
        ansOneBean.setMoption("A");
        ansOneBean.setValue("正确");
        // Restores the selection by comparing the saved text with each option's text.
        if(choseAns.equals("正确")){
            ansOneBean.setSelect(true);
        }
        if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) {
            ansOneBean.setShowRightAnser(true);
            // Check mode compares the question's answer string with each option's text to mark the
            // right one.
            if (rightAnswerStr.equals("正确")) {//是正确答案
                ansOneBean.setRightAnswer(true);
            } else {
                ansOneBean.setRightAnswer(false);
            }
        }
        ansOneBean.setQuestionId(question.getId());

        SimpleAnswer ansOneBean2 = new SimpleAnswer();
        ansOneBean2.setMoption("B");
        ansOneBean2.setValue("错误");
        if(choseAns.equals("错误")){
            ansOneBean2.setSelect(true);
        }
        if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) {
            ansOneBean2.setShowRightAnser(true);
            if (rightAnswerStr.equals("错误")) {//是正确答案
                ansOneBean2.setRightAnswer(true);
            } else {
                ansOneBean2.setRightAnswer(false);
            }
        }

        ansOneBean2.setQuestionId(question.getId());
        lists.add(ansOneBean);
        lists.add(ansOneBean2);

        if (question.getOptionList() != null) {
            for (SimpleAnswer ansTemp : question.getOptionList()) {
                // After the two options, at most one option from the question's own list is added:
                // the first whose isDsj value passes CommonUtil.isEquals1.
                if (CommonUtil.isEquals1(ansTemp.getIsDsj())) {
                    lists.add(ansTemp);
                    break;
                }
            }
        }

        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(lists);
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);

        if (TYPE == SpecialDoingQuestions.TYPE_CHECKAS) return;

        simpleAndMulChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int positionView) {
                if (view.getId() == R.id.lay_all) {
                    SimpleAnswer ansBean = lists.get(positionView);

                    for (SimpleAnswer answer : lists) {
                        answer.setSelect(false);
                    }

                    lists.get(positionView).setSelect(true);


                    simpleAndMulChooseAdapter.notifyDataSetChanged();


                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Letter A is saved as "正确" and any other letter as "错误", with type
                        // "judgment".
                        jsonObject.put("answer",ansBean.getMoption().equals("A")?"正确":"错误");
                        jsonObject.put("type", "judgment");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AnswerCardBean answerCardBean = SpecialDoingQuestions.answerCard.get(question.getId());
                    if (answerCardBean == null) {
                        answerCardBean = new AnswerCardBean();
                    }

                    answerCardBean.setIsManual(question.getIsManual());
                    String isManual = question.getIsManual();
                    if (isManual != null && question.getIsManual().equals("1")) {
                        answerCardBean.setScore(-1.0f);
                    } else {
                        answerCardBean.setScore(question.getScore());
                    }
                    answerCardBean.setUploadedLastAnswer(false);
                    // Correct when the picked option's text equals the question's answer.
                    answerCardBean.setIsCorrect(ansBean.getValue().equals(question.getAnswer()) ? "1" : "0");
                    answerCardBean.setMemAnswer(jsonObject.toString());
                    answerCardBean.setQuestionId(question.getId());
                    // parentId is the question on screen: the parent when a child is shown,
                    // otherwise the question itself.
                    answerCardBean.setParentId(questionSimple.getId());
                    answerCardBean.setUsedTime(questionUseTime);


                    SpecialDoingQuestions.answerCard.put(question.getId(), answerCardBean);

                    mHandler.removeCallbacks(mRunnable);
                    // Same 500 ms auto-advance as single choice.
                    mHandler.postDelayed(mRunnable, 500);
                }

            }
        });


    }
    //endregion

    //region 语音题
    private void setVoiceMessageAdapter(QuestionSimple question, String lastAnswerJson, int position,
                                        int totalLength) {
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());


        new StringBuilder("").append(getHtmlData(question.getTitle()));

        RichText.from(question.getTitle() == null ? "" : question.getTitle()).bind(this).scaleType(ImageHolder.ScaleType.CENTER_INSIDE).resetSize(false).autoFix(false).clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);

        num.setText((position + 1) + "/" + totalLength);


        AnswerVoicePack lastAnsHas = getVoiceAns(lastAnswerJson);

        if (lastAnsHas == null) {
            lastAnsHas = new AnswerVoicePack();
            lastAnsHas.setType("voice");

            List<VoiceAnswer> answer = new ArrayList<>();
            lastAnsHas.setAnswer(answer);
            int fillNum = question.getFillNum();
            for (int i = 0; i < fillNum; i++) {
                VoiceAnswer answer1 = new VoiceAnswer();
                answer.add(answer1);
            }
        }
        voiceMessageAdapter = new VoiceMessageAdapter(lastAnsHas);


        voiceMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerViewAnswer.setAdapter(voiceMessageAdapter);
    }


    /**
     * Stores voice answers in the card with score −1 and the uploaded flag cleared, reusing any
     * existing entry for qId.
     */
    void pacVoiceAns(List<VoiceAnswer> voiceAnswers, int qId) {
        AnswerVoicePack answerTemp = new AnswerVoicePack();
        {
            answerTemp.setType("insert");
            answerTemp.setAnswer(voiceAnswers);
        }
        AnswerCardBean model1 = SpecialDoingQuestions.answerCard.get(qId);
        if (model1 == null) {
            model1 = new AnswerCardBean();
        }

        model1.setScore(-1.0f);
        model1.setUploadedLastAnswer(false);
        model1.setMemAnswer(gson.toJson(answerTemp, Answer.class));
        model1.setQuestionId(qId);

        model1.setUsedTime(questionUseTime);


        SpecialDoingQuestions.answerCard.put(qId, model1);


    }

    AnswerVoicePack getVoiceAns(String ansHas) {
        // Non-object strings make JSONObject throw JSONException, which returns null so the caller
        // builds empty entries.
        try {
            JSONObject jsonObject = new JSONObject(ansHas);
            AnswerVoicePack answer = gson.fromJson(ansHas, AnswerVoicePack.class);
            return answer;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    //endregion


    //region 显示正确答案
    @Override
    public void showAnswer(boolean isRight) {

        rightAnswerLayout.setVisibility(View.VISIBLE);

        if (questionSimple.getAnswer() != null)
            RichText.from(questionSimple.getAnswer())
                    .bind(this)
                    .scaleType(ImageHolder.ScaleType.CENTER_INSIDE)
                    .resetSize(false)
                    .autoFix(false)
                    .clickable(true)
                    .imageClick(onImageClickListener)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(rightAnsw);


        setJxBt(questionSimple.getAnalysisFile1(), questionSimple.getAnalysisFile2());
    }

    //endregion

    void setRightAnswer(QuestionSimple questionSimple) {


        rightAnswerLayout.setVisibility(View.VISIBLE);

        if (questionSimple.getType() != null && questionSimple.getType().equals("填空")) {
            StringBuilder ansBuilder = new StringBuilder("");
            List<QuestionInsertRAnswer> qanswers = questionSimple.getAnswerDTOList();
            if (qanswers != null) {
                for (QuestionInsertRAnswer answer : qanswers) {
                    ansBuilder.append(answer.getAnswer());
                    ansBuilder.append("  ");
                }
            }
            RichText.from(ansBuilder.toString() == null ? "" : ansBuilder.toString())
                    .bind(this)
                    .scaleType(ImageHolder.ScaleType.CENTER_INSIDE)
                    .resetSize(false)
                    .autoFix(false)
                    .clickable(true)
                    .imageClick(onImageClickListener)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(rightAnsw);


        } else
            RichText.from(questionSimple.getAnswer() == null ? "" : questionSimple.getAnswer()).bind(this).scaleType(ImageHolder.ScaleType.CENTER_INSIDE).resetSize(false).autoFix(false).clickable(true)
                    .imageClick(onImageClickListener)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(rightAnsw);

        if (questionSimple.getAnalysis() != null)
            RichText.from(questionSimple.getAnalysis()).bind(this).scaleType(ImageHolder.ScaleType.CENTER_INSIDE).resetSize(false).autoFix(false).clickable(true)
                    .imageClick(onImageClickListener)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(jxContent);


        // Analysis file buttons are reset and shown for this question's two analysis paths.
        setJxBt(questionSimple.getAnalysisFile1(), questionSimple.getAnalysisFile2());


    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared and destroyed, RichText resources bound to this activity are
        // released, and the more dialog is cancelled before the base teardown.
        webview.clearCache(true);  //清除缓冲
        webview.destroy();
        RichText.clear(this);
        if (dialog != null) dialog.cancel();
        super.onDestroy();
    }


    //region 拍照

    final int CAMERA_REQUEST_CODE = 1001, ALBUM_REQUEST_CODE = 1002;
    /**
     * The photo file of the current camera request. getPicFromCamera sets it and onActivityResult
     * reads it.
     */
    File tempFile;

    /**
     * 调用系统相机拍照，照片名由调用方传入
     */
    @SuppressLint("SimpleDateFormat")
    private void getPicFromCamera(String photoName) {
        tempFile = new File(CommonUtil.getPath(), photoName + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    //  调用系统的相册：
    private void getPicFromAlbm() {
        Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent1.setType("image/*");
        startActivityForResult(intent1, ALBUM_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful camera result is handled. The photo's absolute path goes into the
        // tapped blank as an "img" value, and then the answer is packed and uploaded for the real
        // question.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= 24) {
                if (insertAnswerControlling != null) {
                    insertAnswerControlling.setType("img");
                    insertAnswerControlling.setValue(tempFile.getAbsolutePath());
                }
                if (mAdapterInsert != null) mAdapterInsert.notifyDataSetChanged();
            } else {
                String stringExtra = tempFile.getAbsolutePath();
                if (insertAnswerControlling != null) {
                    insertAnswerControlling.setType("img");
                    insertAnswerControlling.setValue(stringExtra);
                }
                if (mAdapterInsert != null) mAdapterInsert.notifyDataSetChanged();
            }

            QuestionSimple questionSimpleReal = null;

            {
                if (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0) {
                    questionSimpleReal = questionSimple;
                } else {
                    questionSimpleReal = questionSimple.getQuestionList().get(childIndex);
                }
            }


            packInsertAns(mAdapterInsert.getData(), questionSimpleReal);
            uploadInsertImage(mAdapterInsert.getData(), questionSimpleReal);
        }
    }

    /**
     * 上传插入图片到服务器
     *
     * @param insertAnswers
     */
    void uploadInsertImage(List<InsertAnswer_> insertAnswers, QuestionSimple question) {
        // Uploads only "img" blanks whose value is a local path under external storage. After
        // success the value is the server's string, which does not start with that path, so the
        // same image is not sent again on later calls. Each file is re-encoded through XImageUtil
        // into the "/图片/" folder, with "_" added before its name, before upload.
        for (InsertAnswer_ insertAnswer : insertAnswers) {
            if (insertAnswer.getType().equals("img") && insertAnswer.getValue() != null && insertAnswer.getValue().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                File file = new File(insertAnswer.getValue());
                File dir = new File(CommonUtil.getPath() + "/图片/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String newPath = CommonUtil.getPath() + "/图片/" + "_" + file.getName();
                Bitmap bitmap = XImageUtil.decodeFile(file);
                File imgFile = XImageUtil.getFile(newPath, bitmap);
                NetWorkRequest.uploadAnswerFile(insertAnswer, imgFile, new JsonCallback<BaseResult<String>>(this, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {
                        // The server's value replaces the local path, nulls become "", and the
                        // whole blank list is serialized into the card again with isCorrect "0".
                        insertAnswer.setValue(response.body().getData());
                        for (InsertAnswer_ insertAnswer1 : insertAnswers) {
                            if (insertAnswer1.getValue() == null) insertAnswer1.setValue("");
                        }
                        Answer answer = new Answer();
                        answer.setType("insert");
                        answer.setAnswer(insertAnswers);

                        AnswerCardBean answerCardBean = SpecialDoingQuestions.answerCard.get(question.getId());
                        if (answerCardBean == null) {
                            answerCardBean = new AnswerCardBean();
                        }

                        if (question.getIsManual() != null && question.getIsManual().equals("1")) {
                            answerCardBean.setScore(-1.0f);
                        } else {
                            answerCardBean.setScore(question.getScore());
                        }

                        answerCardBean.setUploadedLastAnswer(false);
                        answerCardBean.setIsCorrect("0");
                        answerCardBean.setMemAnswer(gson.toJson(answer, Answer.class));
                        answerCardBean.setQuestionId(question.getId());
                        answerCardBean.setUsedTime(questionUseTime);


                        SpecialDoingQuestions.answerCard.put(question.getId(), answerCardBean);
                    }
                });
            }
        }
    }

    //endregion

    void setJxBt(String jx1, String jx2) {
        jx1Path = jx1;
        jx2Path = jx2;
        jiexi1.setVisibility(View.GONE);
        jiexi2.setVisibility(View.GONE);
        jxbtLayout.setVisibility(View.GONE);
        // Hides the audio player's speed control when the analysis files are reset.
        jzAudio.hiddSpeed();
        if (!TextUtils.isEmpty(jx1)) {
            jxbtLayout.setVisibility(View.VISIBLE);
            jiexi1.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(jx1)) {
                if (checkEndsWithInStringArray(jx1, getResources().getStringArray(R.array.fileEndingVideo))) {
                    jiexi1.setText("查看视频解析");
                } else if (checkEndsWithInStringArray(jx1, getResources().getStringArray(R.array.fileEndingAudio))) {
                    jiexi1.setText("查看音频解析");
                }
            }
        }

        if (!TextUtils.isEmpty(jx2)) {
            jxbtLayout.setVisibility(View.VISIBLE);
            jiexi2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(jx2)) {
                if (checkEndsWithInStringArray(jx2, getResources().getStringArray(R.array.fileEndingVideo))) {
                    jiexi2.setText("查看视频解析");
                } else if (checkEndsWithInStringArray(jx2, getResources().getStringArray(R.array.fileEndingAudio))) {
                    jiexi2.setText("查看音频解析");
                }
            }
        }

    }

    /**
     * Analysis file paths set by setJxBt. They are relative and get Api.FILE_URL in front when
     * played.
     */
    String jx1Path = "", jx2Path = "";

    @OnClick({R.id.jiexi1, R.id.jiexi2, R.id.jz_audio})
    public void onMediaViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiexi1:
                // The player is chosen by the ending of the saved path, so a path matching neither
                // list plays nothing.
                String file1 = jx1Path;
                if (!TextUtils.isEmpty(file1)) {
                    // The player type comes from the saved path, and the saved path
                    // is what is played.
                    if (checkEndsWithInStringArray(file1, getResources().getStringArray(R.array.fileEndingVideo))) {
                        playVideo(jx1Path);

                    } else if (checkEndsWithInStringArray(file1, getResources().getStringArray(R.array.fileEndingAudio))) {
                        playAudio(jx1Path);
                    }
                }
                break;
            case R.id.jiexi2:
                String file2 = jx2Path;
                if (!TextUtils.isEmpty(file2)) {
                    if (checkEndsWithInStringArray(file2, getResources().getStringArray(R.array.fileEndingVideo))) {
                        playVideo(jx2Path);

                    } else if (checkEndsWithInStringArray(file2, getResources().getStringArray(R.array.fileEndingAudio))) {
                        playAudio(jx2Path);
                    }
                }
                break;

        }


    }

    void playAudio(String jx1Path) {
        // The path is relative, so Api.FILE_URL is put in front. The player's close callback hides
        // only the audio container, and its speed callback opens the shared speed dialog.
        jzAudio.setVisibility(View.VISIBLE);
        jzaudioContainer.setVisibility(View.VISIBLE);

        jzAudio.setUp(Api.FILE_URL + jx1Path, null);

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


        // Starting audio puts the video player into the idle state and hides it and the video
        // container.
        jzVideo.setState(Jzvd.STATE_IDLE);
        jzVideo.setVisibility(View.GONE);
        jzvideoContainer.setVisibility(View.GONE);


    }

    @BindView(R.id.jz_audio)
    JzvdStdMp3 jzAudio;
    @BindView(R.id.jz_video)
    JzvdStdShowShareButtonAfterFullscreen jzVideo;

    @BindView(R.id.cl_layout)
    LinearLayout clLayout;

    void playVideo(String jx1Path) {
        // Shows the video player with its close button and without its speed control, and sets the
        // full URL from Api.FILE_URL plus the path. Only close and speed do anything in the
        // callback.
        jzVideo.setVisibility(View.VISIBLE);
        jzvideoContainer.setVisibility(View.VISIBLE);
        jzVideo.hiddSpeed();
        jzVideo.setShowClose(true);
        jzVideo.setUp(Api.FILE_URL + jx1Path, null);

        jzVideo.setClickCallback(new JzvdStdShowShareButtonAfterFullscreen.ClickCallback() {
            @Override
            public void cropImage(File bitmap) {

            }

            @Override
            public void crop() {

            }

            @Override
            public void lock(boolean isLock) {

            }

            @Override
            public void close() {
                jzvideoContainer.setVisibility(View.GONE);
            }

            @Override
            public void speed() {
                showSpeedDialog();
            }
        });

        // Starting video puts the audio player into the idle state and hides it and the audio
        // container.
        jzAudio.setState(Jzvd.STATE_IDLE);
        jzAudio.setVisibility(View.GONE);
        jzaudioContainer.setVisibility(View.GONE);

    }

    private boolean checkEndsWithInStringArray(String checkItsEnd,
                                               String[] fileEndings) {
        for (String aEnd : fileEndings) {
            if (checkItsEnd.toLowerCase().endsWith(aEnd))
                return true;
        }
        return false;
    }

    SpeedDialog speedDialog;

    /**
     * The dialog and its five speed labels are created on the first call only. A choice applies
     * that speed to every player whose mediaInterface is non-null, that is, players that have been
     * set up.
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
                public void select(String s) {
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
                                jzVideo.mediaInterface.setSpeed(1.0f);
                            }

                            if (jzAudio.mediaInterface != null) {
                                jzAudio.mediaInterface.setSpeed(1.0f);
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

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.resetAllVideos();
    }
}
