package com.selteza.biglion.activity.question;

import android.Manifest;
import android.content.Intent;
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
import com.selteza.biglion.views.MyFlexCustomTextView;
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
 * Relies on inherited state that is not declared here: questionSimple (the current top-level
 * question), childIndex (the sub-question position), index, TYPE (the mode constant from
 * DoingQuestions), questionUseTime, isUserGesture, mGestureDetector and isFisrtIn. It also calls
 * inherited actions such as goNextDo, cancel and showAnswerCard.
 */
public class QuestionCommonActivity_flexText extends BaseQuestionsActivity2 {
    public QuestionCommonActivity_flexText() {
    }

    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_tips)
    CustomTextView tvTips;
    @BindView(R.id.answerCard)
    CustomTextView answerCard;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.paper)
    CustomTextView paper;
    @BindView(R.id.tv_clean)
    CustomTextView tvClean;
    @BindView(R.id.tv_time)
    CustomTextView tvTime;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.tv_more)
    ImageView tvMore;
    @BindView(R.id.tv_submit)
    CustomTextView tvSubmit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.type_1)
    CustomTextView type1;
    @BindView(R.id.type_2)
    CustomTextView type2;

    /**
     * Shows the question title of the stand-alone question or sub-question currently bound; the
     * setters for every question type write into it.
     */
    @BindView(R.id.question_info)
    MyFlexCustomTextView title;

    @BindView(R.id.recycler_view_answer)
    RecyclerView recyclerViewAnswer;
    @BindView(R.id.content_cltitle)
    CustomTextView contentCltitle;
    /**
     * Shows the material text of a material question, after setClString has passed it through
     * CommonUtil.getHtmlData.
     */
    @BindView(R.id.materiy)
    MyFlexCustomTextView materiy;
    @BindView(R.id.cl_layout)
    LinearLayout clLayout;
    @BindView(R.id.num)
    CustomTextView num;
    @BindView(R.id.right_answer_layout)
    LinearLayout rightAnswerLayout;
    /**
     * Filled by setRightAnswer in check mode and by showAnswer after a daily-practice submit; its
     * parent rightAnswerLayout is hidden in the other modes.
     */
    @BindView(R.id.right_answ)
    MyFlexCustomTextView rightAnsw;
    @BindView(R.id.jx_content)
    MyFlexCustomTextView jxContent;
    @BindView(R.id.jiexi1)
    CustomTextView jiexi1;
    @BindView(R.id.jiexi2)
    CustomTextView jiexi2;
    /**
     * Draft-paper drawing surface laid over the question. While it is visible the toolbar buttons
     * are swapped out and isUserGesture is false, so dispatchTouchEvent stops handling drags and
     * swipes.
     */
    @BindView(R.id.market)
    PaintView market;
    @BindView(R.id.call_big_lion_img)
    ImageView callBigLionImg;
    @BindView(R.id.call_big_lion_layout)
    LinearLayout callBigLionLayout;
    @BindView(R.id.img_drag)
    ImageView imgDrag;
    @BindView(R.id.jz_video)
    JzvdStdShowShareButtonAfterFullscreen jzVideo;
    @BindView(R.id.jz_audio)
    JzvdStdMp3 jzAudio;
    @BindView(R.id.contentlayout)
    FrameLayout contentlayout;
    @BindView(R.id.content_scrollview)
    ScrollView contentScrollview;
    @BindView(R.id.options_scrollView)
    NestedScrollView optionsScrollView;
    @BindView(R.id.answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Spacer above the answer card in material mode; its height, set by changepaddHeight during a
     * drag, decides how much of the material stays visible.
     */
    @BindView(R.id.padding_view)
    View paddingView;
    @BindView(R.id.jzvideo_container)
    LinearLayout jzvideoContainer;
    @BindView(R.id.jzaudio_container)
    LinearLayout jzaudioContainer;
    @BindView(R.id.jxbt_layout)
    LinearLayout jxbtLayout;

    /**
     * Created on the first showSpeedDialog call and reused afterwards, so its select callback is
     * registered only once.
     */
    SpeedDialog speedDialog;
    /**
     * The settings dialog is created once, but a fresh callback is installed on every tap of
     * tv_more before it is shown.
     */
    MoreDialog dialog;
    /**
     * Built with serializeNulls so the stored fill-in JSON keeps null fields as explicit keys.
     */
    Gson gson;
    /**
     * No assignment to this field appears below; the true/false setter reuses
     * simpleAndMulChooseAdapter instead.
     */
    private AnswerBoolAdapter boolAdapter;
    /**
     * Holds whichever option adapter is current, whether single, multiple or true/false, so the
     * font-size callbacks can reach it; it is replaced on every question change.
     */
    private AnswerSimpleAdapter simpleAndMulChooseAdapter;

    @Override
    public void initView() {
        // Gson is created before super.initView so it already exists if any answer JSON is parsed
        // while the views are being set up.
        gson = new GsonBuilder().serializeNulls().create();
        super.initView();
        root.setOnTouchListener(this);
        // The same RecyclerView hosts every answer adapter; only its adapter is swapped per
        // question.
        recyclerViewAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        // Takes early measurements; before the first layout pass the heights can still be 0, and
        // resetDragCard and the touch handlers measure again later.
        initGestureData();
        // Daily-practice mode shows a submit button instead of the answer card and collection
        // icon; check mode hides the answer card and the draft-paper controls.
        if (TYPE == DoingQuestions.TYPE_DAYL) {
            tvSubmit.setVisibility(View.VISIBLE);
            answerCard.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        } else if (TYPE == DoingQuestions.TYPE_CHECKAS) {
            answerCard.setVisibility(View.GONE);
            paper.setVisibility(View.GONE);
            tvClean.setVisibility(View.GONE);
        }
        // Adds the global-layout listener that detects the soft keyboard, so the camera and album
        // popup can follow it.
        initInCreate();
    }

    /**
     * Rebuilds the screen from the layout and runs the full initView setup against the new view
     * tree.
     */
    void resetView() {
        getWindow().getDecorView();
        setContentView(R.layout.activity_question_common_flexview);
        initView();
    }

    @Override
    protected void hiddTimeTips(boolean hiddTimeTips) {
        tvTime.setVisibility(hiddTimeTips ? View.GONE : View.VISIBLE);
    }

    /**
     * Back first closes an open draft paper and restores the toolbar buttons that the current mode
     * allows, then re-enables gesture handling; only when no draft paper is open does it call
     * cancel. It returns false in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The restore rules match the draft-paper toggle in onViewClicked: full toolbar in
            // paper mode, only the collection icon in check and collection modes, nothing extra in
            // the other modes.
            if (market.getVisibility() == View.VISIBLE) {
                market.setVisibility(View.GONE);
                tvClean.setVisibility(View.GONE);
                paper.setVisibility(View.VISIBLE);
                if (TYPE == DoingQuestions.TYPE_DOPAPER) {
                    answerCard.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.VISIBLE);
                } else {
                    if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                        tvRight.setVisibility(View.VISIBLE);

                    } else {
                        if (TYPE == DoingQuestions.TYPE_COLLECTION) {
                            tvRight.setVisibility(View.VISIBLE);
                        }
                    }
                }
                isUserGesture = true;
            } else {

                cancel();
            }
        }
        return false;
    }

    /**
     * Rebinds the screen for a new top-level question. A stand-alone question is bound directly,
     * with the material panel and drag handle hidden. A material question is measured and handed
     * to resetDataClt, which binds its sub-question at childIndex.
     */
    @Override
    void resetDataSimple() {
        resetDragCard(TYPE_SIMPLE);
        // Only the string "1" counts as collected; null or any other value shows the empty icon.
        if (questionSimple != null && questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1"))
            setCollcetionView(true);
        else setCollcetionView(false);
        // The draft drawing is wiped on every question change.
        market.clear();
        if (questionSimple != null && (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0)) {
            clLayout.setVisibility(View.GONE);
            imgDrag.setVisibility(View.GONE);
            // The saved answer is looked up by question id. With no saved answer, memOption stays
            // "", which each type's parser rejects as JSON, so the question shows with no
            // selection.
            AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(questionSimple.getId());
            String memOption = "";
            if (answerCardBean != null) memOption = answerCardBean.getMemAnswer();
            chooseAdapter(questionSimple, memOption, index, DoingQuestions.questions.size());
            // 设置答案
            if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                setRightAnswer(questionSimple);
            } else {
                rightAnswerLayout.setVisibility(View.GONE);
            }
        } else {
            // The content height is sampled before the panel becomes visible, and resetDragCard
            // measures it again right after.
            contentH = contentlayout.getHeight();
            clLayout.setVisibility(View.VISIBLE);
            imgDrag.setVisibility(View.VISIBLE);
            resetDragCard(TYPE_DRAG);
            setClString();
            resetDataClt();
        }
        getWindow().getDecorView().invalidate();
    }

    /**
     * Binds the sub-question at childIndex of the current material question. If childIndex is not
     * below the sub-question count, the answer area is left as it was and only the drag layout is
     * reset.
     */
    @Override
    void resetDataClt() {
        market.clear();
        clLayout.setVisibility(View.VISIBLE);
        imgDrag.setVisibility(View.VISIBLE);
        contentH = contentlayout.getHeight();
        resetDragCard(TYPE_DRAG);
        List<QuestionSimple> questionList = questionSimple.getQuestionList();
        // Guards against a null list and an out-of-range childIndex before calling get.
        if (questionList != null && questionList.size() > childIndex) {
            QuestionSimple simple = questionList.get(childIndex);
            AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(simple.getId());
            String memOption = "";
            if (answerCardBean != null) memOption = answerCardBean.getMemAnswer();
            if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                setRightAnswer(simple);

            } else {
                rightAnswerLayout.setVisibility(View.GONE);
            }
            // Sub-questions are counted among all questions by chooseAdapter, not by childIndex.
            chooseAdapter(simple, memOption, childIndex, questionList.size());
        }
    }

    /**
     * Cancels a pending auto-advance, so a leftover 500 ms post cannot move on after the caller
     * has already navigated.
     */
    @Override
    void stopTimerTask() {
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Resets the per-question timer and all media, counts every answerable item across
     * DoingQuestions.questions, finds this question's position among them, then sends it to the
     * setter for its type. The position and total shown in the counter come from this count.
     */
    void chooseAdapter(QuestionSimple simple, String memoption, int yuShu, int allCount) {
        questionUseTime = 0;
        callBigLionLayout.setVisibility(View.GONE);
        jzvideoContainer.setVisibility(View.GONE);
        jzaudioContainer.setVisibility(View.GONE);
        jzAudio.setState(Jzvd.STATE_IDLE);
        jzVideo.setState(Jzvd.STATE_IDLE);
        // Stops any analysis audio or video still playing from the previous question before the
        // containers are reused.
        Jzvd.resetAllVideos();
        // The media reset above runs even for a null question; only the binding is skipped.
        if (simple == null) return;
        int totalAll = 0;
        int allIndex = 0;
        // A stand-alone question counts as 1 and a material question counts as its number of
        // sub-questions. For example, [stand-alone A, material M with 3 subs, stand-alone B] gives
        // totalAll = 1 + 3 + 1 = 5.
        for (int i = 0; i < DoingQuestions.questions.size(); i++) {
            QuestionSimple questionSimple = DoingQuestions.questions.get(i);
            if (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0) {
                totalAll++;
            } else {
                totalAll = totalAll + questionSimple.getQuestionList().size();
            }
        }
        // 计算当前小题在全部小题中的序号
        findLoop:
        for (int i = 0; i < DoingQuestions.questions.size(); i++) {
            QuestionSimple questionSimple = DoingQuestions.questions.get(i);
            if (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0) {
                // The plain break sits directly in the outer loop, so a stand-alone match also
                // stops the whole search.
                if (questionSimple.getId() == simple.getId()) {
                    break;
                } else allIndex++;

            } else {
                for (int j = 0; j < questionSimple.getQuestionList().size(); j++) {
                    if (questionSimple.getQuestionList().get(j).getId() == simple.getId()) break findLoop;
                    allIndex++;
                }
            }
        }
        // A null memoption is passed on as "" so the JSON parsers in each setter fail into their
        // catch blocks instead of receiving null.
        if (simple.getType() != null && simple.getType().equals("单选")) {
            setSimpleChooseQuestion(simple, memoption == null ? "" : memoption, allIndex, totalAll);

        } else if (simple.getType() != null && simple.getType().equals("多选")) {
            // 多选
            setMulChooseQuestion(simple, memoption == null ? "" : memoption, allIndex, totalAll);
        } else if (simple.getType() != null && simple.getType().equals("填空")) {
            // 填空
            setInsertQuestion(simple, memoption == null ? "" : memoption, allIndex, totalAll);
        } else if (simple.getType() != null && simple.getType().equals("判断")) {
            // 判断
            setBoolQuestion(simple, memoption == null ? "" : memoption, allIndex, totalAll);
        } else if (simple.getType() != null && simple.getType().equals("简答")) {
            // 简答
            if (simple.getFillNum() == 0) simple.setFillNum(5);
            setInsertQuestion(simple, memoption == null ? "" : memoption, allIndex, totalAll);
        } else {
            simple.setFillNum(5);
            setInsertQuestion(simple, memoption == null ? "" : memoption, allIndex, totalAll);
        }
        // Each new question starts with its options scrolled to the top.
        optionsScrollView.scrollTo(0, 0);


    }


    @Override
    protected void setTime(String time) {
        tvTime.setText(time);
    }


    /**
     * Toolbar click handler. The draft-paper and back branches keep the same visibility rules as
     * onKeyDown, so a change to the toolbar layout has to be made in all three places.
     */
    @OnClick({R.id.answerCard, R.id.iv_back, R.id.tv_right, R.id.tv_more, R.id.paper, R.id.tv_clean,
            R.id.tv_submit,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // 收藏
                if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1")) {
                    cancerCollcet(questionSimple);
                } else {
                    addCollcetion(questionSimple, questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() <= 0 ? "2" : "1");
                }
                break;
            case R.id.tv_more:
                // 设置
                if (dialog == null) dialog = new MoreDialog(mContext);
                dialog.setCallback(new MoreDialog.Onclick() {
                    @Override
                    public void share() {
                        // Shares the sub-question at childIndex for a material question, otherwise
                        // the question itself.
                        int objectId;
                        if (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0)
                            objectId = questionSimple.getId();
                        else
                            objectId = questionSimple.getQuestionList().get(childIndex).getId();
                        //分享
                        JSONObject params = new JSONObject();
                        try {
                            params.put("id", objectId);
                            params.put("action", 2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ShareDialog shareDialog = new ShareDialog(mContext);
                        // The share text is the top-level title with <p> and </p> tags removed;
                        // the link carries the chosen id and action=3.
                        shareDialog.showShareDialog(Api.SHARE_URL + "dsj/Exercises.html?id=" + objectId + "&action=3", questionSimple.getTitle().replaceAll("<p>", "").replace("</p>", ""));
                    }

                    @Override
                    public void wrong() {
                        // Error feedback is filed against the same id that share would use: the
                        // sub-question for material questions, otherwise the question.
                        int qId;
                        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0)
                            qId = questionSimple.getQuestionList().get(childIndex).getId();
                        else qId = questionSimple.getId();
                        Intent intent = new Intent(QuestionCommonActivity_flexText.this, ErrorsFeedbackActivity.class)
                                .putExtra("type", 1)
                                .putExtra("qId", qId);
                        startActivity(intent);
                    }

                    @Override
                    public void textf1() {
                        // Font levels pair a text size with an adapter level: 15sp is level 1,
                        // 16sp is level 2 and 17sp is level 3. Each adapter is null-checked
                        // because only the one for the current question type may exist.
                        materiy.setTextSize(15);
                        type1.setTextSize(15);
                        type2.setTextSize(15);
                        title.setTextSize(15);
                        jxContent.setTextSize(15);
                        if (simpleAndMulChooseAdapter != null) simpleAndMulChooseAdapter.setTextFont(1);
                        if (mAdapterInsert != null) mAdapterInsert.setTextFont(1);

                    }

                    @Override
                    public void textf2() {
                        materiy.setTextSize(16);
                        type1.setTextSize(16);
                        type2.setTextSize(16);
                        title.setTextSize(16);
                        jxContent.setTextSize(16);
                        if (simpleAndMulChooseAdapter != null) simpleAndMulChooseAdapter.setTextFont(2);
                        if (mAdapterInsert != null) mAdapterInsert.setTextFont(2);

                    }

                    @Override
                    public void textf3() {
                        materiy.setTextSize(17);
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
            case R.id.answerCard:
                showAnswerCard();
                break;
            case R.id.tv_submit:
                //交卷
                if (TYPE == DoingQuestions.TYPE_DAYL) {
                    showAnswer(true);
                }
                break;
            case R.id.paper:
                // 草稿纸
                market.setVisibility(market.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (market.getVisibility() == View.VISIBLE) {
                    tvClean.setVisibility(View.VISIBLE);
                    paper.setVisibility(View.GONE);
                    answerCard.setVisibility(View.GONE);
                    tvRight.setVisibility(View.GONE);
                    tvMore.setVisibility(View.GONE);
                    // dispatchTouchEvent checks this flag first and hands events straight to the
                    // views while it is false.
                    isUserGesture = false;
                } else {
                    tvClean.setVisibility(View.GONE);
                    paper.setVisibility(View.VISIBLE);
                    if (TYPE == DoingQuestions.TYPE_DOPAPER) {
                        answerCard.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvMore.setVisibility(View.VISIBLE);
                    } else {
                        if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                            tvRight.setVisibility(View.VISIBLE);

                        } else {
                            if (TYPE == DoingQuestions.TYPE_COLLECTION) {
                                tvRight.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    isUserGesture = true;
                }

                break;

            case R.id.tv_clean:
                // 清空草稿纸
                market.clear();
                break;
            case R.id.play:
                if (questionSimple.getContent() != null) {
                    questionSimple.getContent().startsWith("http://");
                }
                break;
            case R.id.iv_back:
                if (market.getVisibility() == View.VISIBLE) {
                    market.setVisibility(View.GONE);
                    tvClean.setVisibility(View.GONE);
                    paper.setVisibility(View.VISIBLE);
                    if (TYPE == DoingQuestions.TYPE_DOPAPER) {
                        answerCard.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvMore.setVisibility(View.VISIBLE);
                    } else {
                        if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                            tvRight.setVisibility(View.VISIBLE);

                        } else {
                            if (TYPE == DoingQuestions.TYPE_COLLECTION) {
                                tvRight.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    isUserGesture = true;
                } else
                    cancel();
                break;

        }
    }

    /**
     * Reveals the correct answer text and the analysis media buttons of the top-level
     * questionSimple rather than the current sub-question.
     */
    @Override
    public void showAnswer(boolean show) {
        rightAnswerLayout.setVisibility(View.VISIBLE);
        if (questionSimple.getAnswer() != null) {
            rightAnsw.setText(questionSimple.getAnswer());
        }
        setJxBt(questionSimple.getAnalysisFile1(), questionSimple.getAnalysisFile2());

    }

    /**
     * Stored answer format is {"answer":"B","type":"moptionSingle"}. Options whose letter occurs
     * in the stored answer are marked selected; with the empty default no option matches. In check
     * mode every option shows its right or wrong mark, and the one equal to question.getAnswer()
     * is flagged right.
     */
    private void setSimpleChooseQuestion(final QuestionSimple question, String memoption, int finalIndex, int allCount) {
        type1.setText(question.getClassfierType());
        type2.setText(question.getType());
        String memAnswer = "";
        StringBuilder contentT = new StringBuilder("");
        contentT.append(getHtmlData(question.getTitle()));
        title.setText(question.getTitle() == null ? "" : question.getTitle());
        num.setText((finalIndex + 1) + "/" + (allCount));
        // With no option list the adapter is given null, so the list appears empty and no click
        // handling is attached.
        if (question.getOptionList() == null) {
            simpleAndMulChooseAdapter = new AnswerSimpleAdapter(null);
            simpleAndMulChooseAdapter.setOnImageClickListener(onImageClickListener);
            recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
        } else {
            try {
                JSONObject answer = new JSONObject(memoption);
                String result = answer.optString("answer");
                memAnswer = result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            for (SimpleAnswer simpleAnswer : question.getOptionList()) {
                // contains is a substring test, so the stored answer "B" selects option "B".
                if (simpleAnswer.getMoption() != null && memAnswer.contains(simpleAnswer.getMoption()))
                    simpleAnswer.setSelect(true);
                if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                    simpleAnswer.setShowRightAnser(true);
                    if (simpleAnswer.getMoption().equals(question.getAnswer())) {
                        simpleAnswer.setRightAnswer(true);
                    }
                } else {
                    simpleAnswer.setShowRightAnser(false);
                }
            }
            simpleAndMulChooseAdapter = new AnswerSimpleAdapter(question.getOptionList());
            simpleAndMulChooseAdapter.setOnImageClickListener(onImageClickListener);
            recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
            // Check mode is read-only: the return comes before the click listener, so taps change
            // nothing.
            if (TYPE == DoingQuestions.TYPE_CHECKAS) return;
            simpleAndMulChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.lay_all:
                            // Single choice clears every option and then selects the tapped one,
                            // so at most one option is selected after a tap.
                            final SimpleAnswer simpleAnswer = question.getOptionList().get(position);
                            for (SimpleAnswer simpleAnswer1 : question.getOptionList()) {
                                simpleAnswer1.setSelect(false);
                            }
                            question.getOptionList().get(position).setSelect(true);
                            simpleAndMulChooseAdapter.notifyDataSetChanged();
                            JSONObject params = new JSONObject();
                            try {
                                params.put("answer", simpleAnswer.getMoption());
                                params.put("type", "moptionSingle");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(question.getId());
                            if (answerCardBean == null) answerCardBean = new AnswerCardBean();
                            // Subjective questions (isManual "1") store score -1 as an empty
                            // marker; objective ones store the question's score.
                            answerCardBean.setIsManual(question.getIsManual()); // 设置主客观题
                            if (question.getIsManual() != null && question.getIsManual().equals("1"))
                                answerCardBean.setScore(-1f); // 主观题初始化空值
                            else answerCardBean.setScore(question.getScore());
                            // Marks the card entry as changed since the last upload.
                            answerCardBean.setUploadedLastAnswer(false);
                            // Correct only when the tapped letter equals the answer string
                            // exactly, for example "B" against "B".
                            answerCardBean.setIsCorrect(simpleAnswer.getMoption().equals(question.getAnswer()) ? "1" : "0");
                            answerCardBean.setMemAnswer(params.toString());
                            answerCardBean.setQuestionId(question.getId());
                            answerCardBean.setUsedTime(questionUseTime);
                            if (answerCardBean == null)
                                DoingQuestions.answerCard.remove(question.getId());
                            else
                                DoingQuestions.answerCard.put(question.getId(), answerCardBean);
                            // Removing before posting restarts the 500 ms delay, so several quick
                            // taps give one goNextDo, run 500 ms after the last tap.
                            mHandler.removeCallbacks(mRunnable);
                            mHandler.postDelayed(mRunnable, 500);
                            break;
                    }
                }
            });
        }
    }

    /**
     * The answer "A,C" is rewritten on the question as "AC" and split into ["A","C"]; an option is
     * flagged right in check mode if its letter is in that array. The stored selection
     * {"answer":"A,C",...} is split on commas to restore the checks.
     */
    private void setMulChooseQuestion(final QuestionSimple question, String memoption, int finalIndex, int allCount) {
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());
        StringBuilder contentT = new StringBuilder("");
        contentT.append(getHtmlData(question.getTitle()));
        title.setText(question.getTitle() == null ? "" : question.getTitle());
        String[] answers = null;
        if (question.getAnswer() != null) {
            question.setAnswer(question.getAnswer().replace(",", ""));
            answers = new String[question.getAnswer().length()];
            StringBuilder builder = new StringBuilder(question.getAnswer());
            for (int i = 0; i < question.getAnswer().length(); i++) {
                answers[i] = String.valueOf(builder.charAt(i));
            }
        } else {
            answers = new String[]{};
        }
        num.setText((finalIndex + 1) + "/" + (allCount));
        List<String> memSelects = null;
        // Without an option list the method returns before any adapter is set.
        if (question.getOptionList() == null) {
            return;
        } else {
            try {
                JSONObject answer = new JSONObject(memoption);
                // getString throws when the key is missing, which also ends in the catch;
                // memSelects then becomes an empty list.
                String memAnswer = answer.getString("answer");
                memSelects = new ArrayList<>(Arrays.asList(memAnswer.split(",")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (memSelects == null)
            memSelects = new ArrayList<>();
        for (SimpleAnswer simpleAnswer : question.getOptionList()) {
            if (simpleAnswer.getMoption() != null && memSelects.contains(simpleAnswer.getMoption()))
                simpleAnswer.setSelect(true);
            if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                simpleAnswer.setShowRightAnser(true);
                for (String answer : answers) {
                    if (simpleAnswer.getMoption().equals(answer)) {
                        simpleAnswer.setRightAnswer(true);
                        break;
                    }
                }
            } else {
                simpleAnswer.setShowRightAnser(false);
            }
        }
        // The second argument builds the adapter in multi-select mode.
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(question.getOptionList(), true);
        simpleAndMulChooseAdapter.setOnImageClickListener(onImageClickListener);
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
        // As with single choice, check mode returns before a listener is attached.
        if (TYPE == DoingQuestions.TYPE_CHECKAS) return;
        simpleAndMulChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped option, then rebuilds the selection in option order. With
                // options A to D and B and D selected, the stored answer is "B,D".
                final SimpleAnswer simpleAnswer = question.getOptionList().get(position);  // 点击的答案
                simpleAnswer.setSelect(!simpleAnswer.isSelect());
                StringBuilder memAnswer = new StringBuilder("");
                for (int i = 0; i < simpleAndMulChooseAdapter.getItemCount(); i++) {
                    SimpleAnswer simpleAnswer1 = question.getOptionList().get(i);
                    if (simpleAnswer1.isSelect()) {
                        if (memAnswer.length() != 0) memAnswer.append(",");
                        memAnswer.append(simpleAnswer1.getMoption());
                    }
                }
                // Multi-choice does not auto-advance. When the last check is cleared, the card
                // entry is removed so the question counts as unanswered.
                if (memAnswer.length() > 0) {
                    // 选中
                    JSONObject params = new JSONObject();
                    try {
                        params.put("type", "moptionMul");
                        params.put("answer", memAnswer.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(question.getId());
                    if (answerCardBean == null) answerCardBean = new AnswerCardBean();
                    answerCardBean.setIsManual(question.getIsManual()); // 设置主客观题
                    if (question.getIsManual() != null && question.getIsManual().equals("1"))
                        answerCardBean.setScore(-1f); // 主观题初始化空值
                    else answerCardBean.setScore(question.getScore());
                    answerCardBean.setUploadedLastAnswer(false);
                    // Commas are removed on both sides before comparing: "B,D" becomes "BD", which
                    // matches the answer "BD". The test is order-sensitive and needs the exact
                    // set.
                    answerCardBean.setIsCorrect(question.getAnswer() != null && params.optString("answer").replace(",", "").equals(question.getAnswer().replace(",", "")) ? "1" : "0");
                    answerCardBean.setMemAnswer(params.toString());
                    answerCardBean.setQuestionId(question.getId());
                    answerCardBean.setUsedTime(questionUseTime);

                    DoingQuestions.answerCard.put(question.getId(), answerCardBean);
                } else {
                    // 未选中
                    DoingQuestions.answerCard.remove(question.getId());
                }
                simpleAndMulChooseAdapter.notifyDataSetChanged();
            }
        });
    }

    private QuestionInsertAdapter_ mAdapterInsert;

    /**
     * Restores the saved fill-in answer or, when there is none, makes getFillNum empty slots.
     * Every slot's show-right-answer flag is set from the mode. The adapter callbacks keep the
     * answer card in step with every edit or image change.
     */
    private void setInsertQuestion(QuestionSimple question, String memoption, int finalIndex, int allCount) {
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());
        StringBuilder contentT = new StringBuilder("");
        contentT.append(getHtmlData(question.getTitle()));
        title.setText(question.getTitle() == null ? "" : question.getTitle());
        num.setText((finalIndex + 1) + "/" + (allCount));
        // getInsertAnsHas returns null for "" or other non-JSON input, which leads to the fresh
        // slot list below.
        Answer answer = getInsertAnsHas(memoption);

        if (answer == null) {
            answer = new Answer();
            answer.setType("insert");
            List<InsertAnswer_> list = new ArrayList<>();
            answer.setAnswer(list);
            int i = 0;
            // A fill count of 0 or less creates no slots.
            while (i < question.getFillNum()) {
                InsertAnswer_ answer_ = new InsertAnswer_();
                list.add(answer_);
                i++;
            }
        }
        // 是否展示答案
        for (InsertAnswer_ insertAnswer_ : answer.getAnswer()) {
            if (TYPE == DoingQuestions.TYPE_CHECKAS) {
                insertAnswer_.setShowRightAnswer(true);
            } else {
                insertAnswer_.setShowRightAnswer(false);

            }
        }

        mAdapterInsert = new QuestionInsertAdapter_(mContext, answer, new QuestionInsertAdapter_.OnClickView() {
            @Override
            public void onImgClick(InsertAnswer_ answer) {

                if (bigImgDialog == null) bigImgDialog = new BigImgDialog(mContext);
                // Uploaded images are stored as server-relative paths starting with "appfile/" and
                // get the file base URL prefixed; local paths are shown as they are.
                String value = (answer.getValue() != null && answer.getValue().startsWith("appfile/") ? Api.FILE_URL : "") + answer.getValue();
                bigImgDialog.setImage(value);
                if (!bigImgDialog.isShowing()) bigImgDialog.show();
            }

            @Override
            public void deleteImg(final InsertAnswer_ answer) {
                HintConfirmDialog okCancelDialog = new HintConfirmDialog(mContext, "示例学堂温馨提示", "是否删除图片");
                okCancelDialog.show();
                okCancelDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancels any OkGo request tagged with this slot object. The slot is then
                        // turned back into an empty text slot and the card is rewritten, and
                        // uploadInsertImage runs again for the slots that still hold local images.
                        OkGo.getInstance().cancelTag(answer);
                        answer.setType("text");
                        answer.setValue("");
                        mAdapterInsert.notifyDataSetChanged();
                        okCancelDialog.dismiss();
                        packInsertAns(mAdapterInsert.getData(), question);
                        uploadInsertImage(mAdapterInsert.getData(), question);
                    }
                });
                okCancelDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        okCancelDialog.dismiss();
                        mAdapterInsert.notifyDataSetChanged();

                    }
                });
            }

            @Override
            public void onEdittextClick(InsertAnswer_ answer_) {
                // Records the slot the user is editing. The keyboard listener, the camera result
                // and the album result all act on this slot, and the keyboard popup stays off
                // until a slot has been tapped.
                QuestionCommonActivity_flexText.this.insertAnswerControlling = answer_;
            }

            @Override
            public void onTextChange(InsertAnswer_ insertAnswer) {
                // Every text change rewrites the card entry, so no separate save step exists for
                // fill-in answers.
                packInsertAns(mAdapterInsert.getData(), question);
            }
        });
        recyclerViewAnswer.setAdapter(mAdapterInsert);
    }

    /**
     * Writes the fill-in slots into the answer card. A slot is right when its value is one of the
     * accepted answers in answerDTOList, and the whole answer is right only if every slot is
     * right. Null slot values are replaced with "" and count as wrong.
     */
    void packInsertAns(List<InsertAnswer_> data, QuestionSimple question) {
        if (data == null) return;
        boolean isRight = true;
        List<String> answers = new ArrayList<>();
        List<QuestionInsertRAnswer> answerDTOList = question.getAnswerDTOList();
        if (answerDTOList != null)
            for (QuestionInsertRAnswer ans : answerDTOList) {
                answers.add(ans.getAnswer());
            }
        // Matching ignores slot order: accepted answers ["x","y"] with slots ["y","x"] gives "1",
        // and slots ["y",""] gives "0". An empty slot list leaves isRight true.
        for (InsertAnswer_ insertAnswer : data) {
            if (insertAnswer.getValue() == null) {
                insertAnswer.setValue("");
                isRight = false;
                continue;
            }
            if (!answers.contains(insertAnswer.getValue()))
                isRight = false;

        }
        Answer answer = new Answer();
        answer.setType("insert");
        answer.setAnswer(data);
        AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(question.getId());
        if (answerCardBean == null) answerCardBean = new AnswerCardBean();
        answerCardBean.setIsManual(question.getIsManual()); // 设置主客观题
        if (question.getIsManual() != null && question.getIsManual().equals("1"))
            answerCardBean.setScore(-1f); // 主观题初始化空值
        else answerCardBean.setScore(question.getScore());
        answerCardBean.setUploadedLastAnswer(false);
        answerCardBean.setIsCorrect(isRight ? "1" : "0");
        // The whole slot list is stored as JSON of type "insert", which getInsertAnsHas later
        // reads back.
        answerCardBean.setMemAnswer(gson.toJson(answer, Answer.class));
        answerCardBean.setQuestionId(question.getId());
        answerCardBean.setUsedTime(questionUseTime);

        DoingQuestions.answerCard.put(question.getId(), answerCardBean);
    }

    /**
     * Turns a stored answer string back into an Answer. The JSONObject call only checks that the
     * text is a JSON object; anything else, including "", lands in the catch, which takes any
     * Exception and returns null.
     */
    Answer getInsertAnsHas(String memAnsw) {
        try {
            JSONObject jsonObject = new JSONObject(memAnsw);
            Answer answer = gson.fromJson(memAnsw, Answer.class);

            return answer;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * True/false uses two fixed options, A as 正确 and B as 错误, and stores the chosen text rather
     * than the letter, so the restore compares memAnswer with those texts. A third option is added
     * when one of the server options passes CommonUtil.isEquals1 on getIsDsj; only the first such
     * option is added.
     */
    private void setBoolQuestion(QuestionSimple question, String memoption, int finalIndex, int allCount) {
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());

        title.setText(question.getTitle() == null ? "" : question.getTitle());
        num.setText((finalIndex + 1) + "/" + (allCount));
        String memAnswer = "";
        try {
            JSONObject answer = new JSONObject(memoption);
            memAnswer = answer.optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // c is compared only in check mode, where it marks which fixed option is right.
        String c = question.getAnswer();
        List<SimpleAnswer> list = new ArrayList<>();
        SimpleAnswer simpleAnswer = new SimpleAnswer();
        simpleAnswer.setMoption("A");
        simpleAnswer.setValue("正确");
        if (memAnswer.equals("正确")) {
            simpleAnswer.setSelect(true);
        }
        if (TYPE == DoingQuestions.TYPE_CHECKAS) {
            simpleAnswer.setShowRightAnser(true);
            if (c.equals("正确")) {
                simpleAnswer.setRightAnswer(true);
            } else {
                simpleAnswer.setRightAnswer(false);
            }
        }
        simpleAnswer.setQuestionId(question.getId());
        SimpleAnswer simpleAnswerb = new SimpleAnswer();
        simpleAnswerb.setMoption("B");
        simpleAnswerb.setValue("错误");
        if (memAnswer.equals("错误")) {
            simpleAnswerb.setSelect(true);
        }
        if (TYPE == DoingQuestions.TYPE_CHECKAS) {
            simpleAnswerb.setShowRightAnser(true);
            if (c.equals("错误")) {
                simpleAnswerb.setRightAnswer(true);
            } else {
                simpleAnswerb.setRightAnswer(false);
            }
        }
        simpleAnswerb.setQuestionId(question.getId());
        list.add(simpleAnswer);
        list.add(simpleAnswerb);
        if (question.getOptionList() != null) {
            for (SimpleAnswer simpleAnswer1 : question.getOptionList()) {
                if (CommonUtil.isEquals1(simpleAnswer1.getIsDsj())) {
                    list.add(simpleAnswer1);
                    break;
                }
            }


        }
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(list);
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
        // Check mode stays read-only, as in the other setters.
        if (TYPE == DoingQuestions.TYPE_CHECKAS) return;
        simpleAndMulChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // 选中答案
                        final SimpleAnswer simpleAnswer = list.get(position);
                        for (SimpleAnswer simpleAnswer1 : list) {
                            simpleAnswer1.setSelect(false);
                        }
                        list.get(position).setSelect(true);
                        simpleAndMulChooseAdapter.notifyDataSetChanged();
                        JSONObject params = new JSONObject();
                        try {
                            // Only option A stores 正确; option B and any added third option store
                            // 错误.
                            params.put("answer", simpleAnswer.getMoption().equals("A") ? "正确" : "错误");
                            params.put("type", "judgment");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(question.getId());
                        if (answerCardBean == null) answerCardBean = new AnswerCardBean();
                        answerCardBean.setIsManual(question.getIsManual()); // 设置主客观题
                        if (question.getIsManual() != null && question.getIsManual().equals("1"))
                            answerCardBean.setScore(-1f); // 主观题初始化空值
                        else answerCardBean.setScore(question.getScore());
                        answerCardBean.setUploadedLastAnswer(false);
                        // Correctness compares the tapped option's display value, not the stored
                        // text, with the answer.
                        answerCardBean.setIsCorrect(simpleAnswer.getValue().equals(question.getAnswer()) ? "1" : "0");
                        answerCardBean.setMemAnswer(params.toString());
                        answerCardBean.setQuestionId(question.getId());
                        // The parent id is the top-level question, which for a stand-alone
                        // question is the question itself.
                        answerCardBean.setParentId(questionSimple.getId());
                        answerCardBean.setUsedTime(questionUseTime);
                        DoingQuestions.answerCard.put(question.getId(), answerCardBean);
                        // The same 500 ms auto-advance as single choice.
                        mHandler.removeCallbacks(mRunnable);
                        mHandler.postDelayed(mRunnable, 500);
                        break;
                }
            }
        });
    }

    private VoiceMessageAdapter voiceMessageAdapter;

    /**
     * Sets up a voice-answer list in the same way as fill-in: it restores the saved pack or makes
     * getFillNum empty entries. Its item click listener does nothing.
     */
    private void setVoiceMessageAdapter(QuestionSimple question, String memoption, int finalIndex, int allCount) {
        type1.setText(question.getClassfierType() == null ? "" : question.getClassfierType());
        type2.setText(question.getType() == null ? "" : question.getType());

        StringBuilder contentT = new StringBuilder("");
        contentT.append(getHtmlData(question.getTitle()));
        title.setText(question.getTitle() == null ? "" : question.getTitle());

        num.setText((finalIndex + 1) + "/" + (allCount));
        AnswerVoicePack voiceAns = getVoiceAns(memoption);
        if (voiceAns == null) {
            voiceAns = new AnswerVoicePack();
            voiceAns.setType("voice");
            List<VoiceAnswer> list = new ArrayList<>();
            voiceAns.setAnswer(list);
            int i = 0;
            while (i < question.getFillNum()) {
                VoiceAnswer answer_ = new VoiceAnswer();
                list.add(answer_);
                i++;
            }
        }
        voiceMessageAdapter = new VoiceMessageAdapter(voiceAns);
        voiceMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerViewAnswer.setAdapter(voiceMessageAdapter);
    }

    /**
     * Stores a voice answer list under qid with score -1, the subjective empty marker, and marks
     * it as changed since the last upload.
     */
    void pacVoiceAns(List<VoiceAnswer> list, int qid) {
        AnswerVoicePack answer = new AnswerVoicePack();
        answer.setType("insert");
        answer.setAnswer(list);
        AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(qid);
        if (answerCardBean == null) answerCardBean = new AnswerCardBean();
        answerCardBean.setScore(-1); // 主客观题初始化
        answerCardBean.setUploadedLastAnswer(false);
        answerCardBean.setMemAnswer(gson.toJson(answer, Answer.class));
        answerCardBean.setQuestionId(qid);
        answerCardBean.setUsedTime(questionUseTime);

        DoingQuestions.answerCard.put(qid, answerCardBean);
    }

    /**
     * Same JSON check as getInsertAnsHas but catches only JSONException; on invalid JSON it
     * returns null.
     */
    AnswerVoicePack getVoiceAns(String memAnsw) {
        try {
            JSONObject jsonObject = new JSONObject(memAnsw);
            AnswerVoicePack answer = gson.fromJson(memAnsw, AnswerVoicePack.class);

            return answer;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    BigImgDialog bigImgDialog;

    /**
     * Shared by the option adapters and the rich-text material. It shows the tapped image in one
     * lazily created dialog and only calls show when the dialog is not already showing.
     */
    OnImageClickListener onImageClickListener = new OnImageClickListener() {
        @Override
        public void imageClicked(List<String> imageUrls, int position) {
            String s = imageUrls.get(position);
            if (bigImgDialog == null) bigImgDialog = new BigImgDialog(mContext);
            bigImgDialog.setImage(s);
            if (!bigImgDialog.isShowing()) bigImgDialog.show();
        }
    };


    /**
     * Layout modes for resetDragCard: TYPE_DRAG shows the handle and spacer for material
     * questions, and TYPE_SIMPLE hides both.
     */
    private int TYPE_DRAG = 1;
    private int TYPE_SIMPLE = 2;
    private int TYPE_SHOW_HALF = 3;

    /**
     * Renders the material question's content into contentCltitle with RichText, bound to this
     * activity so onDestroy can clear it. Images in it open through onImageClickListener. The
     * material field is wrapped by CommonUtil.getHtmlData before it is set on materiy.
     */
    private void setClString() {
        clLayout.setVisibility(View.VISIBLE);
        if (questionSimple.getContent() != null)
            RichText.from(questionSimple.getContent()).bind(this)
                    .scaleType(3)
                    .resetSize(false).autoFix(false).clickable(true).imageClick(onImageClickListener).size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(contentCltitle);
        String htmlData = CommonUtil.getHtmlData(questionSimple.getMaterial());
        materiy.setText("" + htmlData);
    }


    /**
     * card_T_Y and contentT_Y hold the top of the answer card and the content area. They are
     * refreshed before use by initGestureData, resetDragCard, dispatchTouchEvent and
     * onWindowFocusChanged.
     */
    float card_T_Y = 0f;
    float contentT_Y = 0f;

    /**
     * Once the window has focus the views have been laid out, so the sizes read here are real.
     * getY is relative to the parent, unlike the screen positions taken elsewhere.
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
     * dragImgH is the drag handle's height and contentH the content area's height; both bound how
     * far the spacer can grow.
     */
    int dragImgH = 0;
    int contentH = 0;

    /**
     * Values saved at ACTION_DOWN: the finger's y, the card's screen top, and the spacer height,
     * which changepaddHeight adds the drag distance to.
     */
    float start = 0f;
    float startCardY = 0f;
    int paddHeightWhenEventDown = 0;

    /**
     * Reads the on-screen top of the content area and the answer card. getLocationOnScreen reuses
     * one array, so location[1] holds the card's value after the second call.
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
     * Shows or hides the handle and spacer for the given mode, then measures again, because
     * changing visibility and rebinding text can change the heights.
     */
    void resetDragCard(int type) {
        if (type == TYPE_DRAG) {
            // Falls back to 1000 when the layout has not been measured; the measurement below
            // replaces it with the real height, or 0 if still unmeasured.
            if (contentH == 0) contentH = 1000;
            imgDrag.setVisibility(View.VISIBLE);
            paddingView.setVisibility(View.VISIBLE);
            getWindow().getDecorView().invalidate();

        } else if (type == TYPE_SIMPLE) {
            imgDrag.setVisibility(View.GONE);
            paddingView.setVisibility(View.GONE);
            getWindow().getDecorView().invalidate();

        }
        // 考虑会在重新赋值的时候高度发生变化,所以重置一下
        int[] location = new int[2];
        contentlayout.getLocationOnScreen(location);
        contentT_Y = location[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(location);
        card_T_Y = location[1];
    }

    /**
     * Moves the answer card down by distance as a top margin. Only values strictly between 0 and
     * contentH - dragImgH are applied; with contentH 1200 and a 60 px handle that is 1 to 1139,
     * and anything else leaves the layout unchanged.
     */
    void changeHeight(float distance) {
        if (!(distance > 0 && distance < contentH - dragImgH)) return;
        paddingView.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams1.setMargins(0, (int) distance, 0, 0);
        answerLayout.setLayoutParams(layoutParams1);


    }

    /**
     * Sets the spacer to its height at ACTION_DOWN plus the drag distance, clamped to [0, content
     * height - handle height]. With a start of 300, a 1200 px area and a 60 px handle, a move of
     * -120 gives 180, +1000 gives the cap of 1140, and -400 gives 0.
     */
    void changepaddHeight(int distance) {
        // 拖动后的占位高度限制在0到(内容区高度-拖动条高度)之间
        int totalHeight = contentlayout.getHeight();
        int dragHeight = imgDrag.getHeight();
        int lastHeight = distance + paddHeightWhenEventDown;
        int bigHeight = totalHeight - dragHeight;
        if (lastHeight > bigHeight)
            lastHeight = bigHeight;
        else if (lastHeight < 0) lastHeight = 0;
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lastHeight);
        paddingView.setLayoutParams(layoutParams1);
        paddingView.invalidate();


    }


    /**
     * The root view passes every touch to the gesture detector and consumes it, so swipes on blank
     * areas still reach the detector.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Handles the drag handle before the normal dispatch. While the draft paper is open, events go
     * straight to super. Positions are measured again on every event because the spacer changes
     * them as the drag goes on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isUserGesture)
            return super.dispatchTouchEvent(event);
        int[] location = new int[2];
        contentlayout.getLocationOnScreen(location);
        contentT_Y = location[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(location);
        card_T_Y = location[1];
        // Records the drag origin; startCardY stays fixed for the rest of the gesture, while the
        // spacer height keeps changing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            start = event.getY();
            startCardY = location[1];
            paddHeightWhenEventDown = paddingView.getHeight();
            //手指按下未弹起的事件
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            //手指移动事件
            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                // A move counts as a handle drag only for material questions and only inside a 100
                // px band around the handle: with the card top at 400, a spacer of 300 and a 60 px
                // handle, y from 600 to 860 resizes and the event is consumed. Other moves go to
                // the gesture detector and the views.
                if (event.getY() >= startCardY + paddingView.getHeight() - 100 && event.getY() <= startCardY + paddingView.getHeight() + dragImgH + 100) {
                    changepaddHeight((int) (event.getY() - start));
                    return true;
                }
            }

        }
        mGestureDetector.onTouchEvent(event);

        return super.dispatchTouchEvent(event);
    }


    /**
     * The popup with camera and album buttons shown above the soft keyboard; it is nulled when
     * closed, so the next show builds it again.
     */
    private PopupWindow mSoftKeyboardTopPopupWindow;
    final int CAMERA_REQUEST_CODE = 1001;
    final int ALBUM_REQUEST_CODE = 1002;
    /**
     * The camera writes to this file, and onActivityResult reads its path after the camera
     * returns.
     */
    File tempFile;

    private void getPicFromCamera(String name) {
        tempFile = new File(CommonUtil.getPath(), name + ".jpg");
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        // android 7.0 以上用不同方式生成uri
        if (Build.VERSION.SDK_INT >= 24) {
            getImageByCamera.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(QuestionCommonActivity_flexText.this, getPackageName() + ".provider", tempFile));
        } else {
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(getImageByCamera, CAMERA_REQUEST_CODE);
    }

    private void getPicFromAlbm() {
        Intent get_image = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        get_image.setType("image/*");
        startActivityForResult(get_image, ALBUM_REQUEST_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful camera result the temporary file path is put into the slot being edited,
        // marked "img", shown, stored in the card and uploaded. The two SDK branches do the same
        // thing.
        if (requestCode == CAMERA_REQUEST_CODE) {

            if (resultCode == RESULT_OK) {
                //数据返回后的处理逻辑
                String path = "";
                if (Build.VERSION.SDK_INT >= 24) {
                    if (insertAnswerControlling != null) {
                        path = tempFile.getAbsolutePath();
                        insertAnswerControlling.setType("img");
                        insertAnswerControlling.setValue(path);
                    }
                    if (mAdapterInsert != null) mAdapterInsert.notifyDataSetChanged();
                } else {
                    path = tempFile.getAbsolutePath();
                    if (insertAnswerControlling != null) {
                        insertAnswerControlling.setType("img");
                        insertAnswerControlling.setValue(path);
                    }
                    if (mAdapterInsert != null) mAdapterInsert.notifyDataSetChanged();
                }
                // 存储答案

                QuestionSimple question;
                // The answer belongs to the stand-alone question, or to the sub-question at
                // childIndex for a material question.
                if (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0)
                    question = questionSimple;
                else
                    question = questionSimple.getQuestionList().get(childIndex);

                packInsertAns(mAdapterInsert.getData(), question);
                uploadInsertImage(mAdapterInsert.getData(), question);
                return;
            }
        } else if (requestCode == 1005) {
            if (resultCode == 1) {
                setIntent(data);
                isFisrtIn = true;
                initView();
            } else if (resultCode == 2) {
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
     * setCompoundDrawables draws nothing without bounds, so the drawable is sized to its minimum
     * size first. The icon goes above the text.
     */
    private void setCollcetionView(boolean isCollctioned) {
        Drawable img = getResources().getDrawable(isCollctioned ? R.mipmap.icon_topic_collection_a : R.mipmap.collection_white);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tvRight.setCompoundDrawables(null, img, null, null);
    }

    /**
     * Only sent when logged in. For a material question the object's id is replaced with its
     * material id before the request, and the replacement stays on the object. On success the
     * returned member-question id is kept for a later cancel.
     */
    public void addCollcetion(final QuestionSimple questionSimple, String type) {
        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0)
            questionSimple.setId(questionSimple.getMaterialId());
        if (CommonUtil.isLogin(this)) {
            NetWorkRequest.addCollcetQuestion(this, questionSimple.getId(), DoingQuestions.doingPager.getFunctionTypeId(), DoingQuestions.doingPager.getModelId(), type, new JsonCallback<BaseResult<Integer>>(this, false) {
                @Override
                public void onSuccess(Response<BaseResult<Integer>> response) {
                    // A null data field leaves the question uncollected and the icon unchanged.
                    Integer res = response.body().getData();
                    if (res != null) {
                        questionSimple.setIsCollection("1");
                        questionSimple.setMemberQuestionId(res);
                        setCollcetionView(true);
                    }
                }
            });
        }
    }

    /**
     * Cancels by the member-question id saved by addCollcetion; the local flag is reset only on
     * success.
     */
    public void cancerCollcet(final QuestionSimple questionSimple) {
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
     * Sets up a WebView with JavaScript, DOM storage and 95% text zoom. The second
     * setLayoutAlgorithm call wins, so NARROW_COLUMNS applies. Any SSL error cancels the load.
     */
    public void initWebView(WebView webView) {
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);//是否支持手势缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//加载缓存
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);//js交互
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);

        webSettings.setDomStorageEnabled(true);
        webSettings.setTextZoom(95);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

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

    /**
     * Wraps an HTML fragment in a page whose viewport fits the device width and whose CSS keeps
     * images within 100% width and removes paragraph margins.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>" +
                "img{max-width: 100%; width:auto; height:auto;} p{margin:0}" +
                "</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Fill-in answers join every accepted answer with two spaces, so ["a","b"] shows "a  b  ";
     * other types show the answer string, or "" for null. The analysis text is only replaced when
     * it is non-null.
     */
    void setRightAnswer(QuestionSimple question) {
        rightAnswerLayout.setVisibility(View.VISIBLE);
        String answer = "";
        if (question.getType() != null && question.getType().equals("填空")) {
            StringBuilder it = new StringBuilder("");
            List<QuestionInsertRAnswer> answerDTOList = question.getAnswerDTOList();
            if (answerDTOList != null)
                for (QuestionInsertRAnswer text : answerDTOList) {
                    it.append(text.getAnswer());
                    it.append("  ");
                }
            rightAnsw.setText(it.toString());
        } else {
            answer = (question.getAnswer() == null ? "" : question.getAnswer());
            rightAnsw.setText(answer);
        }

        if (question.getAnalysis() != null) {
            jxContent.setText(question.getAnalysis());
        }

        setJxBt(question.getAnalysisFile1(), question.getAnalysisFile2());

    }

    /**
     * A reused activity gets a new question set: the stored intent is replaced, the view goes back
     * to the first sub-question, and everything is rebuilt.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        isFisrtIn = true;
        childIndex = 0;
        initView();
    }

    /**
     * The fill-in slot being edited. It is null until a slot is tapped, and while it is null the
     * keyboard listener and both popup buttons do nothing.
     */
    InsertAnswer_ insertAnswerControlling;
    // 键盘是否显示
    private boolean mIsSoftKeyBoardShowing = false;
    /**
     * The Handler is created with the activity on the main thread, so mRunnable runs goNextDo
     * there.
     */
    private Handler mHandler = new Handler();
    // 作答后延时跳到下一题
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            goNextDo();
        }
    };

    void initInCreate() {
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());

    }

    /**
     * Uses the window's visible area to judge whether the soft keyboard is open. It reacts only
     * after a fill-in slot has been tapped.
     */
    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            if (insertAnswerControlling == null) return;
            //获取当前窗口实际的可见区域
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // height is the part of the screen hidden below the visible frame. A value above one
            // fifth of the screen counts as the keyboard: with a 2000 px screen and a visible
            // bottom of 1200, 800 > 400, and the popup goes 800 px up from the bottom, centred by
            // x.
            int height = getScreenHeight() - (r.bottom);
            boolean hasChange = mIsSoftKeyBoardShowing;
            if (Math.abs(height) > getScreenHeight() / 5) {
                mIsSoftKeyBoardShowing = true;
                //软键盘弹出，
                showKeyboardTopPopupWindow(getScreenWidth() / 2, height);

            } else {
                // The popup is closed only on the change from shown to hidden, not on every layout
                // pass.
                if (hasChange) {
                    //软键盘隐藏
                    closePopupWindow();
                }
                mIsSoftKeyBoardShowing = false;
            }
        }

    }

    private int getScreenHeight() {
        return ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    private int getScreenWidth() {
        return ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    /**
     * 键盘顶部的PopupWindow
     *
     * @param x
     * @param y
     */
    private void showKeyboardTopPopupWindow(int x, int y) {
        // If the popup is already up it is only moved, which keeps it on top of a keyboard whose
        // height changes.
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            updateKeyboardTopPopupWindow(x, y);
            return;
        }
        View contentView = getLayoutInflater().inflate(R.layout.soft_keyboard_top_tool_view, null);
        ImageView iv1 = (ImageView) contentView.findViewById(R.id.iv_camera);
        ImageView iv2 = (ImageView) contentView.findViewById(R.id.iv_album);
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (insertAnswerControlling == null) return;
                // Both buttons need the camera and storage permissions together; without them the
                // buttons ask for them with request code 1 and do nothing else.
                String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, permissions)) {
                    // Camera file names are the paper id plus the current time in milliseconds, so
                    // each photo gets a new file.
                    getPicFromCamera(DoingQuestions.doingPager.getId() + "_" + System.currentTimeMillis());
                } else {
                    EasyPermissions.requestPermissions(QuestionCommonActivity_flexText.this, "需要获取您的相册、照相使用权限", 1, permissions);
                }
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (insertAnswerControlling == null) return;
                String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, permissions)) {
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
                                    // A single choice gives one file, and its local path goes into
                                    // the slot being edited. The card is then rewritten and the
                                    // upload started, the same as after a camera result.
                                    String path = result.get(0).getPath();
                                    if (insertAnswerControlling != null) {
                                        insertAnswerControlling.setType("img");
                                        insertAnswerControlling.setValue(path);
                                    }
                                    if (mAdapterInsert != null) mAdapterInsert.notifyDataSetChanged();
                                    QuestionSimple question;
                                    StringBuilder builder = new StringBuilder();
                                    if (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0)
                                        question = questionSimple;
                                    else
                                        question = questionSimple.getQuestionList().get(childIndex);

                                    packInsertAns(mAdapterInsert.getData(), question);
                                    uploadInsertImage(mAdapterInsert.getData(), question);
                                }
                            }).start();
                } else {
                    EasyPermissions.requestPermissions(QuestionCommonActivity_flexText.this, "需要获取您的相册、照相使用权限", 1, permissions);
                }
            }
        });

        // It is built as focusable and then set to not focusable, so the keyboard keeps input
        // focus; INPUT_METHOD_NEEDED lets it sit alongside the keyboard.
        mSoftKeyboardTopPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mSoftKeyboardTopPopupWindow.setTouchable(true);

        mSoftKeyboardTopPopupWindow.setOutsideTouchable(false);
        mSoftKeyboardTopPopupWindow.setFocusable(false);

        mSoftKeyboardTopPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // With bottom gravity, y is an offset up from the bottom edge; passing the keyboard height
        // puts the bar just above the keyboard.
        mSoftKeyboardTopPopupWindow.showAtLocation(container, Gravity.BOTTOM, x, y);
    }

    private void updateKeyboardTopPopupWindow(int x, int y) {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.update(x, y, mSoftKeyboardTopPopupWindow.getWidth(), mSoftKeyboardTopPopupWindow.getHeight());
        }
    }

    /**
     * Nulls the field after dismissing, so the next keyboard opening builds the popup again.
     */
    private void closePopupWindow() {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.dismiss();
            mSoftKeyboardTopPopupWindow = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after super.onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Uploads each "img" slot whose value is still a local path under the external storage root;
     * slots already holding server paths such as "appfile/..." are skipped. Each file is decoded
     * and written as a copy under the 图片 folder before upload.
     */
    void uploadInsertImage(List<InsertAnswer_> answers, QuestionSimple question) {

        for (InsertAnswer_ answer : answers) {
            if (answer.getType().equals("img") && answer.getValue() != null && answer.getValue().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                String value = answer.getValue();// 没封装过的本地路径
                File file = new File(value);
                File outFile = new File(CommonUtil.getPath() + "/图片/");
                if (!outFile.exists()) {
                    outFile.mkdirs();
                }
                // The copy is named with an "_" prefix in the 图片 folder. The slot itself is passed
                // to the request, the same object that deleteImg hands to OkGo.cancelTag.
                NetWorkRequest.uploadAnswerFile(answer, XImageUtil.getFile(CommonUtil.getPath() + "/图片/" + "_" + file.getName(), XImageUtil.decodeFile(file)), new JsonCallback<BaseResult<String>>(this, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {
                        // 答案回显
                        answer.setValue(response.body().getData());
                        for (InsertAnswer_ answer1 : answers) {
                            if (answer1.getValue() == null) {
                                answer1.setValue("");
                            }
                        }
                        Answer answer_ = new Answer();
                        answer_.setType("insert");
                        answer_.setAnswer(answers);
                        AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(question.getId());
                        if (answerCardBean == null) answerCardBean = new AnswerCardBean();
                        if (question.getIsManual() != null && question.getIsManual().equals("1"))
                            answerCardBean.setScore(-1f); // 主观题初始化空值
                        else
                            answerCardBean.setScore(question.getScore());
                        answerCardBean.setUploadedLastAnswer(false);
                        answerCardBean.setIsCorrect("0");
                        answerCardBean.setMemAnswer(gson.toJson(answer_, Answer.class));
                        answerCardBean.setQuestionId(question.getId());
                        answerCardBean.setUsedTime(questionUseTime);

                        DoingQuestions.answerCard.put(question.getId(), answerCardBean);
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the RichText bindings made with bind(this) in setClString.
        RichText.clear(this);
        if (dialog != null) {
            dialog.cancel();
        }
        super.onDestroy();

    }

    /**
     * Analysis file paths saved by setJxBt and read when the analysis buttons are tapped; they are
     * relative to Api.FILE_URL.
     */
    String jx1Path = "";
    String jx2Path = "";

    /**
     * Plays an analysis file according to its ending: video endings open the video player and
     * audio endings the audio player. Any other ending, or an empty path, does nothing.
     */
    @OnClick({R.id.jiexi1, R.id.jiexi2, R.id.call_big_lion_img})
    public void onMediaViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiexi1: {
                String file = jx1Path;
                if (!TextUtils.isEmpty(file)) {
                    if (checkEndsWithInStringArray(file, getResources()
                            .getStringArray(R.array.fileEndingVideo))) {
                        // 视频
                        playVideo(jx1Path);
                    } else if (checkEndsWithInStringArray(file, getResources()
                            .getStringArray(R.array.fileEndingAudio))) {
                        // 音频
                        playAudio(jx1Path);
                    }
                }
                break;
            }
            case R.id.jiexi2: {
                // 文件2
                String file = jx2Path;
                if (!TextUtils.isEmpty(file)) {
                    if (checkEndsWithInStringArray(file, getResources()
                            .getStringArray(R.array.fileEndingVideo))) {
                        // 视频
                        playVideo(jx2Path);
                    } else if (checkEndsWithInStringArray(file, getResources()
                            .getStringArray(R.array.fileEndingAudio))) {
                        // 音频
                        playAudio(jx2Path);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Hides both analysis buttons and their row, then shows a button for each non-empty path. Its
     * label is set from the file ending; for other endings the label keeps its earlier text.
     */
    void setJxBt(String file1, String file2) {
        jx1Path = file1;
        jx2Path = file2;
        jiexi1.setVisibility(View.GONE);
        jiexi2.setVisibility(View.GONE);
        jxbtLayout.setVisibility(View.GONE);
        jzAudio.hiddSpeed();
        if(!TextUtils.isEmpty(file1)){
            jxbtLayout.setVisibility(View.VISIBLE);
            jiexi1.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(file1)) {
                if (checkEndsWithInStringArray(file1, getResources()
                        .getStringArray(R.array.fileEndingVideo))) {
                    // 视频
                    jiexi1.setText("查看视频解析");
                } else if (checkEndsWithInStringArray(file1, getResources()
                        .getStringArray(R.array.fileEndingAudio))) {
                    // 音频
                    jiexi1.setText("查看音频解析");
                }
            }
        }
        if(!TextUtils.isEmpty(file2)){
            jxbtLayout.setVisibility(View.VISIBLE);
            jiexi2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(file2)) {
                if (checkEndsWithInStringArray(file2, getResources()
                        .getStringArray(R.array.fileEndingVideo))) {
                    // 视频
                    jiexi2.setText("查看视频解析");
                } else if (checkEndsWithInStringArray(file2, getResources()
                        .getStringArray(R.array.fileEndingAudio))) {
                    // 音频
                    jiexi2.setText("查看音频解析");
                }
            }
        }
    }

    /**
     * Only one player is visible at a time: audio setup resets and hides the video player. The
     * file URL is Api.FILE_URL plus the relative path.
     */
    void playAudio(String filePath) {
        // 音频播放器
        jzAudio.setVisibility(View.VISIBLE);
        jzaudioContainer.setVisibility(View.VISIBLE);
        jzAudio.setUp(Api.FILE_URL + filePath, null);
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
     * The mirror of playAudio: shows the video with a close button and no speed control, and
     * resets and hides the audio player.
     */
    void playVideo(String filePath) {
        jzVideo.setVisibility(View.VISIBLE);
        jzvideoContainer.setVisibility(View.VISIBLE);
        jzVideo.hiddSpeed();
        jzVideo.setShowClose(true);
        jzVideo.setUp(Api.FILE_URL + filePath, null);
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
            public void cropImage(File imageFile) {

            }

            @Override
            public void crop() {

            }

            @Override
            public void lock(boolean state) {

            }
        });
        jzAudio.setState(Jzvd.STATE_IDLE);
        jzAudio.setVisibility(View.GONE);
        jzaudioContainer.setVisibility(View.GONE);
    }

    /**
     * Only the file name is lower-cased, so endings in the arrays must be lower-case; "A.MP4"
     * becomes "a.mp4" and matches a lower-case entry such as mp4.
     */
    private boolean checkEndsWithInStringArray(String checkItsEnd, String[] fileEndings) {
        for (String aEnd : fileEndings) {
            if (checkItsEnd.toLowerCase().endsWith(aEnd))
                return true;
        }
        return false;
    }

    /**
     * The list of labels is built on every call but only used when the dialog is first created. A
     * chosen speed goes to whichever players have a media interface, so it affects audio and video
     * alike.
     */
    void showSpeedDialog() {
        List<String> speeds = new ArrayList<>();
        speeds.add("0.75X");
        speeds.add("1X");
        speeds.add("1.25X");
        speeds.add("1.5X");
        speeds.add("2X");
        if (speedDialog == null) {
            speedDialog = new SpeedDialog(mContext, speeds);
            speedDialog.addSelectCall(new SpeedDialog.SelectCall() {
                @Override
                public void select(String speed) {
                    switch (speed) {
                        case "0.75X":
                            if (jzVideo.mediaInterface != null)
                                jzVideo.mediaInterface.setSpeed(0.75f);

                            if (jzAudio.mediaInterface != null)
                                jzAudio.mediaInterface.setSpeed(0.75f);


                            break;
                        case "1X":
                            if (jzVideo.mediaInterface != null)
                                jzVideo.mediaInterface.setSpeed(1f);

                            if (jzAudio.mediaInterface != null)
                                jzAudio.mediaInterface.setSpeed(1f);

                            break;
                        case "1.25X":
                            if (jzVideo.mediaInterface != null)
                                jzVideo.mediaInterface.setSpeed(1.25f);

                            if (jzAudio.mediaInterface != null)
                                jzAudio.mediaInterface.setSpeed(1.25f);

                            break;
                        case "1.5X":
                            if (jzVideo.mediaInterface != null)
                                jzVideo.mediaInterface.setSpeed(1.5f);

                            if (jzAudio.mediaInterface != null)
                                jzAudio.mediaInterface.setSpeed(1.5f);

                            break;
                        case "2X":
                            if (jzVideo.mediaInterface != null)
                                jzVideo.mediaInterface.setSpeed(2f);

                            if (jzAudio.mediaInterface != null)
                                jzAudio.mediaInterface.setSpeed(2f);

                            break;
                    }
                }
            });
        }
        speedDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when a player consumed the back press, for example by
        // leaving fullscreen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All media stops when the activity is paused.
        Jzvd.resetAllVideos();
    }

    @Override
    protected int getLayoutId() {
        // The same layout that resetView inflates again.
        return R.layout.activity_question_common_flexview;
    }
}
