/*
 * Shows a question from the user's collection in a read-only review mode, with the stored user
 * answer, the correct answer and the analysis, and lets the user remove it from the collection.
 * resetDataSimple reads the inherited questionSimple: a plain question fills the answer panel at
 * once, while a composite one loads its material into a web view and hands off to resetDataClt for
 * the sub-question at the inherited childIndex. chooseAdapter picks a builder from the question's
 * type string, and each builder fills the header views and sets a new adapter on
 * recyclerViewAnswer. For composite questions, dispatchTouchEvent lets the user drag the answer
 * panel over the material, using screen coordinates cached in fields that several methods refresh.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

public class QuestionWrongCommonActivity extends QuestionCollcetionBaseActivity {

    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.paper)
    CustomTextView paper;
    @BindView(R.id.type_1)
    CustomTextView type1;
    @BindView(R.id.type_2)
    CustomTextView type2;
    @BindView(R.id.question_info)
    CustomTextView title;
    @BindView(R.id.num)
    CustomTextView num;
    @BindView(R.id.market)
    PaintView market;
    @BindView(R.id.contentlayout)
    FrameLayout contentlayout;
    @BindView(R.id.recycler_view_answer)
    RecyclerView recyclerViewAnswer;
    @BindView(R.id.content_cltitle)
    CustomTextView contentCltitle;
    @BindView(R.id.jx)
    WebView jx;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tips)
    CustomTextView tvTips;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.img_drag)
    ImageView imgDrag;
    @BindView(R.id.cl_layout)
    LinearLayout clLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.right_answer_layout)
    LinearLayout rightAnswerLayout;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.webview)
    NoScrollWebView webview;
    @BindView(R.id.tv_time)
    CustomTextView tvTime;
    @BindView(R.id.tv_submit)
    CustomTextView tvSubmit;
    @BindView(R.id.answerCard)
    CustomTextView answerCard;
    @BindView(R.id.right_answ)
    CustomTextView rightAnsw;
    @BindView(R.id.answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.tv_clean)
    CustomTextView tvClean;
    @BindView(R.id.call_big_lion_img)
    ImageView callBigLionImg;
    @BindView(R.id.call_big_lion_layout)
    LinearLayout callBigLionLayout;
    @BindView(R.id.tv_more)
    ImageView tvMore;



    BigImgDialog bigImgDialog;
    /**
     * One dialog is created lazily and reused, so a second image click swaps the picture in the
     * open dialog instead of stacking a new one.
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
     * Modes for initGesture: TYPE_HIDD puts the answer panel half way down the content area and
     * TYPE_SHOW puts it at the top.
     */
    private int TYPE_HIDD = 1;
    private int TYPE_SHOW = 2;
    private int TYPE_SHOW_HALF = 3;
    /**
     * Cached geometry of the content area, drag handle and answer panel, used by changeHeight and
     * dispatchTouchEvent; onWindowFocusChanged, initGestureData, initGesture and every dispatched
     * touch refresh it.
     */
    float card_T_Y = 0;
    float contentT_Y =0;
    int dragImgH =0;
    int contentH = 0;
    long durationAd;
    long positionAd;
    int progress;
    Gson gson;
    /**
     * Holds the blank whose edit text was tapped last, as reported by the fill-in adapter
     * callback.
     */
    InsertAnswer_ insertAnswerControlling;
    private QuestionInsertAdapter_ mAdapterInsert;
    private VoiceMessageAdapter voiceMessageAdapter;
    private AnswerSimpleAdapter simpleAndMulChooseAdapter;
    private AnswerBoolAdapter boolAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_common;
    }


    @Override
    public void initView() {
        super.initView();
        gson = new Gson();
        // Touches on the root reach the gesture detector through onTouch.
        root.setOnTouchListener(this);
        recyclerViewAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        // These values are refreshed later in onWindowFocusChanged and on each touch, after the
        // views have been measured.
        initGestureData();
        // Exam-only controls are hidden and the collection toggle and right-answer block are
        // shown, since this screen only reviews answers.
        tvTime.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        paper.setVisibility(View.GONE);
        answerCard.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvClean.setVisibility(View.GONE);
        rightAnswerLayout.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.GONE);
        market.setVisibility(View.GONE);
        initWebView(webview);
    }



    @Override
    void resetDataSimple() {
        // An isCollection value of "1" means collected and picks the highlighted icon; null or any
        // other value shows the plain icon.
        if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1"))
            setCollcetionView(true);
        else
            setCollcetionView(false);
        // No sub-questions, so this is a single question: the panel sits at the top, and it is
        // shown as index 0 of 1, so the counter reads "1/1". The answer passed is "", which fails
        // JSON parsing in every builder, so no option is marked as chosen by the user.
        if (questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() == 0) {
            clLayout.setVisibility(View.GONE);
            imgDrag.setVisibility(View.GONE);
            initGesture(TYPE_SHOW);
            chooseAdapter(questionSimple, "", 0, 1);
            setRightAnswer(questionSimple);
        } else {
            // Composite question: show the material and the current sub-question
            clLayout.setVisibility(View.VISIBLE);
            imgDrag.setVisibility(View.VISIBLE);
            initGesture(TYPE_HIDD);
            // setClString hides clLayout, and resetDataClt makes it visible again right after, so
            // this order leaves the material layout shown.
            setClString(questionSimple.getContent(),questionSimple.getMaterial());
            resetDataClt();
        }
    }

    @Override
    protected void resetDataClt() {
        // Clears the marker drawing so that marks from the previous sub-question don't carry over.
        market.clear();
        clLayout.setVisibility(View.VISIBLE);
        imgDrag.setVisibility(View.VISIBLE);

        List<QuestionSimple> questionSimples = questionSimple.getQuestionList();
        // If childIndex is past the end of the list, nothing is rebuilt and the previous adapter
        // and right answer stay on screen.
        if (questionSimples != null)
            if (questionSimples.size() > childIndex) {
                QuestionSimple temp = questionSimples.get(childIndex);
                setRightAnswer(temp);
                chooseAdapter(temp,"", childIndex, questionSimples.size());
            }
    }

    /**
     * Routes on exact equality with five type literals, turning a null answer into "". A type
     * matching none of them changes neither the adapter nor the header views, apart from hiding
     * callBigLionLayout.
     */
    void chooseAdapter(QuestionSimple temp, String answer, int index, int total) {
        callBigLionLayout.setVisibility(View.GONE);
        if (temp.getType().equals("\u5355\u9009")) {
            setSimpleChooseQuestion(temp, answer == null ? "" : answer, index, total);
        } else if (temp.getType().equals("\u591a\u9009")) {
            setMulChooseQuestion(temp, answer == null ? "" : answer, index, total);
        } else if (temp.getType().equals("\u586b\u7a7a")) {
            setInsertQuestion(temp, answer == null ? "" : answer, index, total);
        } else if (temp.getType().equals("\u5224\u65ad")) {
            setBoolQuestion(temp, answer == null ? "" : answer, index, total);
        }else if(temp.getType()!=null&&temp.getType().equals("\u7b80\u7b54")){
            setInsertQuestion(temp, answer == null ? "" : answer, index, total);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.play:
                if (questionSimple.getContent() != null) {
                    String url = questionSimple.getContent();
                    if (url.startsWith("http://")) {

                    } else {
                    }
                }
                break;

            case R.id.tv_right:
                // Remove the question from the collection
                if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1"))
                    cancerCollcet(questionSimple);
                else
                    return;
                break;
        }
    }


    private void setSimpleChooseQuestion(QuestionSimple questionSimple, String answer, int index, int total) {
        type1.setText(questionSimple.getClassfierType());
        type2.setText(questionSimple.getType());

        StringBuilder strSB = new StringBuilder("");
        strSB.append(getHtmlData(questionSimple.getQuestionTitle()));

        // Renders the title as rich text into the title view, with a null title shown as empty and
        // image taps routed to onImageClickListener.
        RichText.from(questionSimple.getQuestionTitle() == null ? "" : questionSimple.getQuestionTitle()).bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);

        num.setText((index + 1) + "/" + total);
        // A null correct answer becomes "", so the equals check in the loop below compares against
        // a string.
        if (questionSimple.getAnswer() == null) {
            questionSimple.setAnswer("");
        }
        String selectAnswer = "";
        num.setText((index + 1) + "/" + total);
        // Without options, an adapter built from null replaces the previous one and no answer is
        // marked.
        if (questionSimple.getOptionList() == null) {
            simpleAndMulChooseAdapter = new AnswerSimpleAdapter(null);
            recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
            return;
        } else {
            JSONObject object = null;
            try {
                // The stored answer is expected as a JSON object whose "answer" field holds the
                // chosen letter or letters; "" or malformed text throws, leaving selectAnswer as
                // "" so nothing is marked chosen.
                object = new JSONObject(answer);
                selectAnswer = object.optString("answer");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Selection uses contains, so a stored answer "AB" marks both A and B. The correct
            // option is found by exact equality, and the loop stops at that option.
            for (SimpleAnswer str : questionSimple.getOptionList()) {
                if (str.getMoption() != null) {
                    if (selectAnswer.contains(str.getMoption())) {
                        str.setSelect(true);
                    }
                }
                if (str.getMoption().equals(questionSimple.getAnswer())) {
                    str.setRightAnswer(true);
                    str.setShowRightAnser(true);
                    break;
                }
            }

            simpleAndMulChooseAdapter = new AnswerSimpleAdapter(questionSimple.getOptionList());
            recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
        }
    }


    private void setMulChooseQuestion(QuestionSimple questionSimple, String answer, int index, int total) {
        type1.setText(questionSimple.getClassfierType());
        type2.setText(questionSimple.getType());

        RichText.from(questionSimple.getQuestionTitle() == null ? "" : questionSimple.getQuestionTitle()).bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);

        num.setText((index + 1) + "/" + total);

        if (questionSimple.getAnswer()== null)
            questionSimple.setAnswer("");
        // The correct answer is a comma-separated list: "A,C" gives ["A","C"], and "" gives [""],
        // which matches no option letter.
        String[] rightAnswers = questionSimple.getAnswer().split(",");
        List<String> strings = null;
        num.setText((index + 1) + "/" + total);
        // A null option list returns here, before any adapter is set, so the previous adapter
        // stays.
        if (questionSimple.getOptionList() == null) {
            return;
        } else {

            JSONObject object = null;
            try {
                // The stored answer is expected as {"answer":[...]}, a JSON array of letters that
                // Gson turns into a List<String>; a missing key or a parse failure leaves strings
                // null, which becomes an empty list below.
                object = new JSONObject(answer);
                Gson gson = new Gson();
                strings = gson.fromJson(object.getJSONArray("answer").toString(), new TypeToken<List<String>>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (strings == null) {
            strings = new ArrayList<>();
        }
        // Unlike the single-choice builder, selection here is exact list membership, and every
        // option is checked against every correct letter.
        for (SimpleAnswer str : questionSimple.getOptionList()) {
            if (str.getMoption() != null) {
                if (strings.contains(str.getMoption())) {
                    str.setSelect(true);
                }
            }
            for (String string : rightAnswers) {
                if (str.getMoption().equals(string)) {
                    str.setRightAnswer(true);
                    str.setShowRightAnser(true);
                    break;
                }
            }
        }

        // This is the only builder that uses the two-argument adapter constructor.
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(questionSimple.getOptionList(), true);
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
    }


    private void setInsertQuestion(QuestionSimple questionSimple, String answer, int index, int total) {
        type1.setText(questionSimple.getClassfierType());
        type2.setText(questionSimple.getType());
        StringBuilder strSB = new StringBuilder("");
        strSB.append(getHtmlData(questionSimple.getQuestionTitle()));
        RichText.from(questionSimple.getQuestionTitle() != null ? questionSimple.getQuestionTitle() : "").bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);

        num.setText((index + 1) + "/" + total);
        num.setText((index + 1) + "/" + total);
        // A stored answer that parses as a JSON object is mapped to Answer; otherwise one empty
        // entry is made per blank, so a fillNum of 3 gives three blank entries.
        Answer insertAns = getInsertAnsHas(answer);
        if (insertAns == null) {
            // No stored answer: create one empty entry per blank
            insertAns = new Answer();
            insertAns.setType("insert");
            List<InsertAnswer_> insertAnswerList = new ArrayList<>();
            insertAns.setAnswer(insertAnswerList);
            for (int i = 0; i < questionSimple.getFillNum(); i++) {
                insertAnswerList.add(new InsertAnswer_());
            }
        }
        // Only onEdittextClick acts: it records the tapped blank. The image and text callbacks do
        // nothing on this screen.
        mAdapterInsert = new QuestionInsertAdapter_(mContext, insertAns, new QuestionInsertAdapter_.OnClickView() {
            @Override
            public void onEdittextClick(InsertAnswer_ position) {
                insertAnswerControlling = position;
            }

            @Override
            public void onImgClick(InsertAnswer_ position) {

            }

            @Override
            public void deleteImg(InsertAnswer_ position) {

            }

            @Override
            public void onTextChange(InsertAnswer_ insertAnswer_) {

            }
        });
        recyclerViewAnswer.setAdapter(mAdapterInsert);
    }


    /**
     * Builds two options, A and B, in place of a server option list. A matches the value "1" and B
     * the value "0", both for the stored answer and for the correct answer.
     */
    private void setBoolQuestion(QuestionSimple questionSimple, String answer, int index, int total) {
        type1.setText(questionSimple.getClassfierType());
        type2.setText(questionSimple.getType());
        String optionAns = "";
        StringBuilder strSB = new StringBuilder("");
        strSB.append(getHtmlData(questionSimple.getQuestionTitle()));

        RichText.from(questionSimple.getQuestionTitle() == null ? "" : questionSimple.getQuestionTitle()).bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);

        num.setText((index + 1) + "/" + total);
        if (questionSimple.getAnswer() == null) {
            questionSimple.setAnswer("");
        }
        num.setText((index + 1) + "/" + total);
        JSONObject object = null;
        try {
            object = new JSONObject(answer);
            // Stored {"answer":"1"} selects A and {"answer":"0"} selects B; any other value, or
            // unparseable text, selects neither.
            optionAns = object.optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = questionSimple.getAnswer();
        List<SimpleAnswer> simpleAnswerDTOS = new ArrayList<>();
        SimpleAnswer option = new SimpleAnswer();
        option.setMoption("A");
        option.setValue("\u6b63\u786e");
        if (optionAns.equals("1"))
            option.setSelect(true);
        // Both options have the show-right-answer flag set, so the adapter can show correctness on
        // both rows.
        option.setShowRightAnser(true);
        // A correct answer of "1" marks A right and "0" marks B right; any other value, including
        // the "" set above for null, marks neither.
        if (str.equals("1"))
            option.setRightAnswer(true);
        else
            option.setRightAnswer(false);
        option.setQuestionId(questionSimple.getId());

        SimpleAnswer simpleAnswerDTO = new SimpleAnswer();
        simpleAnswerDTO.setMoption("B");
        simpleAnswerDTO.setValue("\u9519\u8bef");
        if (optionAns.equals("0"))
            simpleAnswerDTO.setSelect(true);
        simpleAnswerDTO.setShowRightAnser(true);
        if (str.equals("0"))
            simpleAnswerDTO.setRightAnswer(true);
        else
            simpleAnswerDTO.setRightAnswer(false);
        simpleAnswerDTO.setQuestionId(questionSimple.getId());
        simpleAnswerDTOS.add(option);
        simpleAnswerDTOS.add(simpleAnswerDTO);
        simpleAndMulChooseAdapter = new AnswerSimpleAdapter(simpleAnswerDTOS);
        recyclerViewAnswer.setAdapter(simpleAndMulChooseAdapter);
    }


    /**
     * Sets the type labels, rich title and counter the same way as the other builders.
     */
    private void setVoiceMessageAdapter(QuestionSimple questionSimple, String answer, int index, int total) {
        type1.setText(questionSimple.getClassfierType());
        type2.setText(questionSimple.getType());
        StringBuilder strSB = new StringBuilder("");
        strSB.append(getHtmlData(questionSimple.getQuestionTitle()));

        RichText.from(questionSimple.getQuestionTitle() != null ? questionSimple.getQuestionTitle() : "").bind(this)
                .scaleType(3)
                .resetSize(false)
                .autoFix(false)
                .clickable(true)
                .imageClick(onImageClickListener)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(title);

        num.setText((index + 1) + "/" + total);
        num.setText((index + 1) + "/" + total);
        List<SimpleAnswer> answerNotexist = new ArrayList<>();
        answer.split(",");
    }


    // Shows the material of a composite question in the web view
    private void setClString(String content,String material) {
        // Only the material is loaded here; the content argument is not read.
        clLayout.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
        String htmlData2 = CommonUtil.getHtmlData(material);
        // The material is wrapped by CommonUtil.getHtmlData and loaded with a null base URL, so
        // relative links in it have nothing to resolve against.
        webview.loadDataWithBaseURL(null, ""+htmlData2, "text/html","utf-8", null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once the window has focus, when the views have real sizes. It reads getY, which is
        // relative to the parent, whereas the other refresh points read screen positions.
        contentT_Y = contentlayout.getY();
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        card_T_Y = answerLayout.getY();
    }

    void initGestureData(){
        int[] position = new int[2];
        // Caches the screen Y of the content area and answer panel and the current heights, which
        // are only known after layout.
        contentlayout.getLocationOnScreen(position);

        contentT_Y = position[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(position);
        card_T_Y = position[1];
    }

    /**
     * Positions the answer panel: half way down for composite questions, at the top otherwise.
     *
     * @param type
     */
    void initGesture(int type) {
        // For a composite question the panel starts at half the cached content height: with
        // contentH 1200 the top margin is 600, which leaves the upper half for the material.
        if (type == TYPE_HIDD) {
            imgDrag.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, contentH / 2, 0, 0);
            answerLayout.setLayoutParams(params);
        } else if (type == TYPE_SHOW) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            answerLayout.setLayoutParams(params);
        }
        // Re-reads the geometry after the new layout params are set, so later drags start from
        // fresh values.
        int[] position = new int[2];
        contentlayout.getLocationOnScreen(position);

        contentT_Y = position[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(position);
        card_T_Y = position[1];
    }

    void changeHeight(float y) {
        // Accepts only tops strictly between 0 and contentH minus the handle height, so the handle
        // stays inside the content area. With contentH 1200 and dragImgH 60, only 1 to 1139 are
        // applied, and any other value leaves the panel where it is.
        if(y>0&&y<contentH - dragImgH) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, (int) y, 0, 0);
            answerLayout.setLayoutParams(params);
        }
    }

    float start = 0;
    float startCardY = 0;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every touch on the root is passed to the gesture detector and consumed.
        mGestureDetector.onTouchEvent(motionEvent);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the inherited isUserGesture flag is off, events pass through with no dragging and
        // without reaching the gesture detector here.
        if(!isUserGesture)
            return super.dispatchTouchEvent(ev);
        int[] position = new int[2];
        contentlayout.getLocationOnScreen(position);

        contentT_Y = position[1];
        contentH = contentlayout.getHeight();
        dragImgH = imgDrag.getHeight();
        answerLayout.getLocationOnScreen(position);
        card_T_Y = position[1];
        // On the down event, the touch Y and the panel's screen top are recorded; moves are then
        // judged against this start point, not against the current finger position.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            start = ev.getY();
            startCardY = position[1];
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Dragging applies only to composite questions, the only ones whose panel is placed
            // half way down.
            if (questionSimple.getQuestionList() != null
            && questionSimple.getQuestionList().size()>0) {
                // Drag the answer panel only when the touch started on the drag handle
                if (start >= startCardY - 30 && start <= startCardY + dragImgH + 30) {
                    // The new top margin is the finger Y minus the content area's top, so the
                    // panel's edge follows the finger.
                    changeHeight(ev.getY() -  contentT_Y);
                }
            }
        }
        // Events still go to the gesture detector and then through normal dispatch, so child views
        // keep getting them.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Request codes that tell camera results apart from album results in startActivityForResult.
     */
    final int CAMERA_REQUEST_CODE = 1001;
    final int ALBUM_REQUEST_CODE = 1002;
    File tempFile;


    @Override
    public void onBackPressed() {
        // When the video player handles the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video when the screen leaves the foreground, so playback does not continue
        // in the background.
        Jzvd.resetAllVideos();
    }


    private void getPicFromCamera(String answer) {
        // The photo file is named from the answer string and placed in the directory from
        // CommonUtil.getPath().
        tempFile = new File(CommonUtil.getPath(), answer + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".provider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void getPicFromAlbm() {
        Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        albumIntent.setType("image/*");
        startActivityForResult(albumIntent, ALBUM_REQUEST_CODE);

    }

    private void setCollcetionView(boolean state) {
        Drawable drawable;
        if (state)
            drawable = getResources().getDrawable(R.mipmap.icon_topic_collection_a);
        else
            drawable = getResources().getDrawable(R.mipmap.collection_white);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is sized
        // to its minimum dimensions and placed above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(null, drawable, null, null);
    }


    public void cancerCollcet(QuestionSimple questionSimple) {
        // The request is sent only when the user is logged in, and it is keyed by
        // memberQuestionId. On success the local flag becomes "0" and the plain icon is shown, so
        // a second tap is then ignored by onViewClicked.
        if(CommonUtil.isLogin(this))
        NetWorkRequest.getCancelCollection(QuestionWrongCommonActivity.this,
                questionSimple.getMemberQuestionId(), new JsonCallback<BaseResult<String>>(QuestionWrongCommonActivity.this,
                        false) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {
                        questionSimple.setIsCollection("0");
                        setCollcetionView(false);
                    }
                });
    }




    public void initWebView(WebView mWebView) {
        // Clears the cache before each set-up, so content loaded earlier in this view is fetched
        // again.
        mWebView.clearCache(true);
        WebSettings ws = mWebView.getSettings();
        ws.setUseWideViewPort(true);
        ws.setSupportZoom(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setLoadsImagesAutomatically(true);
        ws.setJavaScriptEnabled(true);
        // The layout algorithm is set twice; this later call wins, so the view uses
        // NARROW_COLUMNS.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setLoadWithOverviewMode(true);
        ws.setAppCacheEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        ws.setDomStorageEnabled(true);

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
                // Any SSL error cancels the load, so a page with a bad certificate does not
                // display.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default returns false, so links open inside this WebView rather than in
                // another app.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });


    }


    private String getHtmlData(String bodyHTML) {
        // The viewport meta tag and the img max-width rule make pictures scale down to the screen
        // width. A null body is concatenated as the text "null".
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"/> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    void setRightAnswer(QuestionSimple temp) {
        // The analysis view is set up again for each question before its content is loaded.
        initWebView(jx);
        // For the fill-in type literal, the answers of all blanks are joined, each followed by two
        // spaces: "3" and "5" give "3  5  ". A null list renders an empty answer.
        if (temp.getType().equals("\u586b\u7a7a")) {
            StringBuilder temp_ = new StringBuilder();
            List<QuestionInsertRAnswer> questionInsertRAnswers = temp.getAnswerDTOList();
            if (questionInsertRAnswers != null)
                for (QuestionInsertRAnswer tempChild : questionInsertRAnswers) {
                    temp_.append(tempChild.getAnswer());
                    temp_.append("  ");
                }
            RichText.from(temp_.toString()).into(rightAnsw);
        } else {
            String rightanswer = temp.getAnswer();
            // A null correct answer leaves rightAnsw showing whatever text it held before.
            if (rightanswer != null) {
                RichText.from(rightanswer).into(rightAnsw);
            }
        }
        String htmlData2 = CommonUtil.getHtmlData(temp.getAnalysis());
        jx.loadDataWithBaseURL(null, ""+htmlData2, "text/html","utf-8", null);
    }


    Answer getInsertAnsHas(String str) {
        JSONObject object = null;
        try {
            // Building the JSONObject only checks that the text is a JSON object; Gson then maps
            // the same string to Answer. An empty string, or text that is not an object, throws
            // JSONException and gives null, which sends callers to the empty-blank path.
            object = new JSONObject(str);
            Answer answer = gson.fromJson(str, Answer.class);
            return answer;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }


    @Override
    protected void onDestroy() {
        // Both web views load a blank page before the activity is torn down, which stops their
        // current content.
        jx.loadUrl("about:blank");
        webview.loadUrl("about:blank");
        super.onDestroy();
    }
}
