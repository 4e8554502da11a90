/*
 * Shows the daily practice question inside a WebView-hosted HTML page and relays answers between
 * that page and native code. onCreate configures the WebView and loads the page; once it finishes
 * loading, resetDataSimple turns the inherited questionSimple into a JSON object and passes it to
 * the page's showQuestion function. The page calls back through the object registered as
 * "android": submit stores the answer JSON in preferences and reports the completion, so reopening
 * the question later replays the saved answer. Toolbar clicks toggle a drawing board, a favourite
 * mark and a dialog for sharing, error reports and text size. questionSimple, functionTypeId,
 * modelId and mContext come from the base activity and must be set before the page finishes
 * loading.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.me.ErrorsFeedbackActivity;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.bean.questionbean.SimpleAnswer;
import com.selteza.biglion.dialog.MoreDialog;
import com.selteza.biglion.dialog.ShareDialog;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.JzvdStdMp3;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;
import com.selteza.biglion.views.PaintView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：每日一练对接h5
 *
 */
public class QuestionDayliActivity_web extends QuestionDailyBaseActivity {
    @BindView(R.id.questionWebView)
    WebView questionWebView;
    Gson gson;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.childContainer)
    LinearLayout childContainer;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.jz_video)
    JzvdStdShowShareButtonAfterFullscreen jzVideo;
    @BindView(R.id.jzvideo_container)
    LinearLayout jzvideoContainer;
    @BindView(R.id.jz_audio)
    JzvdStdMp3 jzAudio;
    @BindView(R.id.jzaudio_container)
    LinearLayout jzaudioContainer;
    @BindView(R.id.tv_tips)
    CustomTextView tvTips;
    @BindView(R.id.type_1)
    CustomTextView type1;
    @BindView(R.id.tv_time)
    CustomTextView tvTime;
    @BindView(R.id.paper)
    CustomTextView paper;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.answerCard)
    CustomTextView answerCard;
    @BindView(R.id.market)
    PaintView market;
    @BindView(R.id.tv_clean)
    CustomTextView tvClean;
    @BindView(R.id.tv_more)
    ImageView tvMore;
    /**
     * Built on the first "more" click and reused afterwards; its callback is replaced on every
     * click.
     */
    MoreDialog dialog;

    /*****
     * 答案
     ***********/
    String myAnswerIndex = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_common_daily_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView must be configured and the "android" bridge added before loading, so the
        // page can call submit and onPageFinished can push the question.
        initWebView(questionWebView);
        questionWebView.loadUrl("https://203.0.113.10:8080/dsj/bigLionExercises/dailyPractice.html");
    }

    @Override
    public void initView() {
        new Gson();
        tvTime.setVisibility(View.GONE);
        paper.setVisibility(View.VISIBLE);
        answerCard.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvClean.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        market.setVisibility(View.GONE);
        super.initView();
    }


    //初始化试题
    @Override
    void resetDataSimple() {
        // Nothing is shown until the base class has supplied a question; onPageFinished can call
        // this before that happens.
        if (this.questionSimple == null) {
            return;
        }
        // A favourite flag of "1" gives the filled icon, and any other value, including null,
        // gives the outline icon.
        if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1")) {
            setCollcetionView(true);
        } else {
            setCollcetionView(false);
        }
        chooseAdapter(questionSimple, "", 0, 1);
    }

    /**
     * The stored answer is read only after this question was submitted in the current session;
     * otherwise answerStr stays "" and the builders send no previous answer. The type text picks
     * the builder: single choice (type 1), multiple choice (2), true/false (3), and fill-in or
     * short answer (both 4). The answer, position and totalSize parameters are passed on but are
     * not used to decide anything here.
     */
    void chooseAdapter(QuestionSimple questionSimple, String answer, int position, int totalSize) {
        String answerStr = "";
        if (questionSimple.isSubmitAnsDaily()) {
            // The key holds only functionTypeId, so it keeps the single last answer that submit
            // saved for this function type, not one answer per question.
            answerStr = SPUtils.getPrefString(mContext, "ans" + functionTypeId, "");
        }
        if (questionSimple.getType().equals("单选")) {
            setSimpleChooseQuestion(questionSimple, answerStr == null ? "" : answerStr, position, totalSize);
        } else if (questionSimple.getType().equals("多选")) {
            setMulChooseQuestion(questionSimple, answerStr == null ? "" : answerStr, position, totalSize);
        } else if (questionSimple.getType().equals("填空")) {
            setInsertQuestion(questionSimple, answerStr == null ? "" : answerStr, position, totalSize);
        } else if (questionSimple.getType().equals("判断")) {
            setBoolQuestion(questionSimple, answerStr == null ? "" : answerStr, position, totalSize);
        } else if (questionSimple.getType() != null && questionSimple.getType().equals("简答")) {
            setInsertQuestion(questionSimple, answerStr == null ? "" : answerStr, position, totalSize);
        }
    }

    @OnClick({R.id.iv_back, R.id.paper, R.id.tv_right, R.id.tv_more, R.id.tv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back first closes the drawing board and restores the toolbar; only when the
                // board is already hidden does it finish the activity.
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
                if (dialog == null) {
                    dialog = new MoreDialog(mContext);
                }
                // Each preset sets the page zoom and the native label size together: 95% with 15,
                // 100% with 16 and 110% with 17.
                dialog.setCallback(new MoreDialog.Onclick() {
                    @Override
                    public void share() {
                        ShareDialog dialog = new ShareDialog(mContext);
                        // Paragraph tags are removed from the title so the share text is plain,
                        // for example "<p>Q1</p>" becomes "Q1".
                        dialog.showShareDialog(Api.SHARE_URL + "dsj/Exercises.html?id=" + questionSimple.getId() + "&action=3"
                                , questionSimple.getTitle().replaceAll("<p>", "").replace("</p>", ""));
                    }

                    @Override
                    public void wrong() {
                        Intent intent = new Intent(QuestionDayliActivity_web.this, ErrorsFeedbackActivity.class)
                                .putExtra("type", 1)
                                .putExtra("qId", questionSimple.getId());
                        startActivity(intent);
                    }

                    @Override
                    public void textf1() {
                        questionWebView.getSettings().setTextZoom(95);
                        type1.setTextSize(15);
                    }

                    @Override
                    public void textf2() {
                        questionWebView.getSettings().setTextZoom(100);
                        type1.setTextSize(16);
                    }

                    @Override
                    public void textf3() {
                        questionWebView.getSettings().setTextZoom(110);
                        type1.setTextSize(17);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_right://收藏或者取消收藏
                // Question lists that are null or empty send collection type "2"; a question with
                // sub-questions sends "1" and is collected under its material id.
                if (questionSimple.getIsCollection() != null && questionSimple.getIsCollection().equals("1")) {
                    cancerCollcet(questionSimple);
                } else {
                    addCollcetion(questionSimple, questionSimple.getQuestionList() == null || questionSimple.getQuestionList().size() <= 0 ? "2" : "1");
                }
                break;
            default:
                break;
        }
    }

    //设置单选
    private void setSimpleChooseQuestion(QuestionSimple simpleQuestion, String answer, int position, int totalSize) {
        type1.setText(simpleQuestion.getClassfierType());
        String myAnswer = "";
        try {
            JSONObject jsonObject = new JSONObject(answer);
            myAnswer = jsonObject.optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", simpleQuestion.getId());
            jsonObject.put("type", 1);
            jsonObject.put("myAnswer", myAnswer);
            // The literal "\\\\" is two backslash characters, so each doubled backslash becomes a
            // single one; the text a\\b becomes a\b before it reaches the page.
            jsonObject.put("rightAnswer", simpleQuestion.getAnswer().replace("\\\\", "\\"));
            jsonObject.put("questionTitle", simpleQuestion.getTitle().replace("\\\\", "\\"));
            jsonObject.put("analysis", simpleQuestion.getAnalysis().replace("\\\\", "\\"));
            jsonObject.put("fillNum", simpleQuestion.getFillNum());
            // A null option list leaves out the "options" key entirely instead of sending an empty
            // array.
            if (simpleQuestion.getOptionList() != null) {
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer answerq : simpleQuestion.getOptionList()) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("moption", answerq.getMoption());
                    jsonObject2.put("value", answerq.getValue().replace("\\\\", "\\"));
                    jsonObject2.put("isDsj", answerq.getIsDsj());
                    jsonArray.put(jsonObject2);
                }
                jsonObject.put("options", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // JSONObject.toString gives a valid JavaScript object literal, so it can be placed
        // directly as the argument of showQuestion.
        String js = "javascript:showQuestion(" + jsonObject.toString() + ")";
        loadJs(js, null);
    }

    //设置多选
    private void setMulChooseQuestion(QuestionSimple simpleQuestion, String answer, int position, int totalSize) {
        type1.setText(simpleQuestion.getClassfierType());
        String myAnswer = "";
        try {
            JSONObject jsonObject = new JSONObject(answer);
            myAnswer = jsonObject.optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", simpleQuestion.getId());
            jsonObject.put("type", 2);
            jsonObject.put("myAnswer", myAnswer);
            jsonObject.put("rightAnswer", simpleQuestion.getAnswer().replace("\\\\", "\\"));
            jsonObject.put("questionTitle", simpleQuestion.getTitle().replace("\\\\", "\\"));
            jsonObject.put("analysis", simpleQuestion.getAnalysis().replace("\\\\", "\\"));
            jsonObject.put("fillNum", simpleQuestion.getFillNum());
            if (simpleQuestion.getOptionList() != null) {
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer answerq : simpleQuestion.getOptionList()) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("moption", answerq.getMoption());
                    jsonObject2.put("value", answerq.getValue().replace("\\\\", "\\"));
                    jsonObject2.put("isDsj", answerq.getIsDsj());
                    jsonArray.put(jsonObject2);
                }
                jsonObject.put("options", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String js = "javascript:showQuestion(" + jsonObject.toString() + ")";
        loadJs(js, null);
    }

    //设置填空（简答）
    private void setInsertQuestion(QuestionSimple simpleQuestion, String answer, int position, int totalSize) {
        type1.setText(simpleQuestion.getClassfierType());
        JSONArray myAnswer = null;
        try {
            JSONObject jsonObject = new JSONObject(answer);
            myAnswer = jsonObject.optJSONArray("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", simpleQuestion.getId());
            // Fill-in and short-answer questions both come here and are both sent as type 4, so
            // the page cannot distinguish them.
            jsonObject.put("type", 4);
            jsonObject.put("myAnswer", myAnswer);
            jsonObject.put("rightAnswer", simpleQuestion.getAnswer().replace("\\\\", "\\"));
            jsonObject.put("questionTitle", simpleQuestion.getTitle().replace("\\\\", "\\"));
            jsonObject.put("analysis", simpleQuestion.getAnalysis().replace("\\\\", "\\"));
            jsonObject.put("fillNum", simpleQuestion.getFillNum());
            if (simpleQuestion.getOptionList() != null) {
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer answerq : simpleQuestion.getOptionList()) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("moption", answerq.getMoption());
                    jsonObject2.put("value", answerq.getValue().replace("\\\\", "\\"));
                    jsonObject2.put("isDsj", answerq.getIsDsj());
                    jsonArray.put(jsonObject2);
                }
                jsonObject.put("options", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String js = "javascript:showQuestion(" + jsonObject.toString() + ")";
        loadJs(js, null);
    }


    //设置判断
    private void setBoolQuestion(QuestionSimple simpleQuestion, String answer, int position, int totalSize) {
        type1.setText(simpleQuestion.getClassfierType());
        String myAnswer = "";
        try {
            JSONObject jsonObject = new JSONObject(answer);
            myAnswer = jsonObject.optString("answer");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", simpleQuestion.getId());
            jsonObject.put("type", 3);
            jsonObject.put("myAnswer", myAnswer);
            jsonObject.put("rightAnswer", simpleQuestion.getAnswer().replace("\\\\", "\\"));
            jsonObject.put("questionTitle", simpleQuestion.getTitle().replace("\\\\", "\\"));
            jsonObject.put("analysis", simpleQuestion.getAnalysis().replace("\\\\", "\\"));
            jsonObject.put("fillNum", simpleQuestion.getFillNum());
            if (simpleQuestion.getOptionList() != null) {
                JSONArray jsonArray = new JSONArray();
                for (SimpleAnswer answerq : simpleQuestion.getOptionList()) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("moption", answerq.getMoption());
                    jsonObject2.put("value", answerq.getValue().replace("\\\\", "\\"));
                    jsonObject2.put("isDsj", answerq.getIsDsj());
                    jsonArray.put(jsonObject2);
                }
                jsonObject.put("options", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String js = "javascript:showQuestion(" + jsonObject.toString() + ")";
        loadJs(js, null);
    }


    private void setCollcetionView(boolean isCollcetion) {
        Drawable rightDrawable = getResources().getDrawable(isCollcetion ? R.mipmap.icon_topic_collection_a : R.mipmap.collection_white);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first; the icon goes in the top slot.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tvRight.setCompoundDrawables(null, rightDrawable, null, null);
    }

    //取消收藏
    public void cancerCollcet(final QuestionSimple questionSimple) {
        // Nothing is sent for a logged-out user. The request uses the member question id that a
        // successful addCollcetion stored, and the flag and icon change only when the server
        // reports success.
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


    public void initWebView(WebView webview) {
        //不让长按复制文案
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Consuming the long click stops the WebView from opening its text selection and
                // copy menu.
                return true;
            }
        });
        WebSettings webSettings = webview.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 允许混合内容
        try {
            webSettings.setMixedContentMode(0);
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        // 添加JS交互接口类，并起别名 android
        webview.addJavascriptInterface(QuestionDayliActivity_web.this, "android");
        // JavaScript must be enabled and the bridge registered for showQuestion calls and the
        // submit and answer callbacks to work.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished page load, including reloads, pushes the current question again
                // through resetDataSimple.
                super.onPageFinished(view, url);
                resetDataSimple();
                Log.e("webView", "onPageFinished");
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel stops the load that failed certificate validation instead of continuing
                // it; the error URL is only logged.
                handler.cancel();
                Log.e("webView", "onReceivedSslError:" + error.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("webView", "shouldOverrideUrlLoading:" + url);
                // Navigation is only logged; super's result leaves the WebView to handle each URL
                // itself.
                return super.shouldOverrideUrlLoading(view, url
                );
            }
        });
    }


    public void addCollcetion(final QuestionSimple questionSimple, String type) {
        if (CommonUtil.isLogin(this)) {
            // When sub-questions exist, the question's own id is overwritten with the material id.
            // The change stays on this object, so a later share, error report or submit uses the
            // material id too.
            if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
                //阅读理解收藏
                questionSimple.setId(questionSimple.getMaterialId());
            }
            NetWorkRequest.addCollcetQuestion(this, questionSimple.getId(), functionTypeId, modelId, type, new JsonCallback<BaseResult<Integer>>(this, false) {
                @Override
                public void onSuccess(Response<BaseResult<Integer>> response) {
                    // A null id from the server means failure: the flag, the member question id
                    // that cancerCollcet later needs, and the icon all stay unchanged.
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


    /***
     * 完成题目人数增加
     * *******/
    void add1() {
        // RESULT_OK is set only when the server answers with data "1", which lets an activity
        // started for a result learn that the daily count went up.
        NetWorkRequest.updateDailyNum(this, questionSimple.getId(), modelId, functionTypeId, new JsonCallback<BaseResult<String>>(QuestionDayliActivity_web.this, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (response.body().getData() != null && response.body().getData().equals("1")) {
                    setResult(RESULT_OK);
                }
            }
        });
    }


    private void loadJs(String strUrl, ValueCallback<String> valueCallback) {
        Log.e("json", strUrl);
        // evaluateJavascript exists from API 19 (KitKat) and can return a result through
        // valueCallback. Older versions run the "javascript:" URL through loadUrl, which never
        // calls the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            questionWebView.evaluateJavascript(strUrl, valueCallback);
        } else {
            questionWebView.loadUrl(strUrl);
        }
    }

    @JavascriptInterface
    public void answer(String s) {
        Log.e("判断", s);
    }


    @JavascriptInterface
    public void submit(String s) {
        questionSimple.setSubmitAnsDaily(true);
        add1();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH starts at zero, so the key holds the month number minus one; the parts
        // are joined with no separators.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        SPUtils.setPrefInt(mContext, "dailyQ" + functionTypeId + year + month + day, questionSimple.getId());
        // The answer string is saved exactly as the page sent it; the question builders later read
        // its "answer" key.
        SPUtils.setPrefString(mContext, "ans" + functionTypeId, s);
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag means the next time this question object is shown, it loads without
        // the saved answer. The WebView is stopped, its cache and history cleared and then
        // destroyed, all before super.onDestroy.
        questionSimple.setSubmitAnsDaily(false);
        questionWebView.stopLoading();
        questionWebView.clearCache(true);
        questionWebView.clearHistory();
        questionWebView.destroy();
        super.onDestroy();
    }
}
