/*
 * Runs one spoken-answer question screen. It shows the question, records the user's voice answers,
 * plays them back in a shared video player and stores them in the in-memory answer card. When the
 * recorder hands back a file, onResult appends it to the adapter's list, pacVoiceAns writes the
 * whole list into the card as JSON and starts a card upload, and uploadFile sends each local clip
 * and saves the list again with the returned path. resetDataSimple rebuilds the list from the card
 * each time the question changes. The analysis button either opens the analysis screen or offers a
 * purchase, and a payment event unlocks it.
 */
package com.selteza.biglion.activity.question;

import android.Manifest;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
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

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.shop.ConfirmOrderActivity;
import com.selteza.biglion.adapter.VoiceMessageAdapter;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.face.VoiceAnswer;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.AnswerVoicePack;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.event.PaySucEvent;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.MyJzvdStd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Uses questionSimple, index, questionUseTime, isFisrtIn, mContext, cancel() and uploadAnserCard
 * from its parent class. The parent drives the question timer through setTime and the question
 * switches through resetDataSimple.
 */
public class FaceVoiceQuestionsActivity extends FaceVoiceQuestionBActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    CustomTextView tvTime;
    @BindView(R.id.headlayout1)
    LinearLayout headlayout1;
    @BindView(R.id.type_1)
    CustomTextView type1;
    @BindView(R.id.num)
    CustomTextView num;
    @BindView(R.id.section_layout)
    LinearLayout sectionLayout;
    @BindView(R.id.type_2)
    CustomTextView type2;
    @BindView(R.id.question_title)
    CustomTextView questionTitle;
    @BindView(R.id.recycler_view_answer)
    RecyclerView recyclerViewAnswer;
    @BindView(R.id.answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.contentlayout)
    FrameLayout contentlayout;
    @BindView(R.id.tv_voice)
    CustomTextView tvVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_analysis)
    CustomTextView tvAnalysis;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    /**
     * A new adapter is made each time a question is shown. The record listener and the player
     * state callback read this field, so they act on the current question's list.
     */
    private VoiceMessageAdapter voiceMessageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_question;
    }

    /**
     * Registration lets PaySuc receive payment results. onDestroy unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);


    }

    /**
     * Read from the "type" extra in initView. It supplies the goods id and price for the purchase
     * dialog, and PaySuc marks it purchased.
     */
    TypeBean typeBeanCources;

    @Override
    public void initView() {
        typeBeanCources = (TypeBean) getIntent().getSerializableExtra("type");
        // serializeNulls keeps null fields of the answer pack as explicit JSON nulls in the stored
        // answer. gson is set up before super.initView() so that it already exists for whatever
        // the parent's setup calls.
        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        super.initView();
        contentlayout.setOnTouchListener(this);

        recyclerViewAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        // RecordManager is reached through getInstance, so this listener is shared. onDestroy
        // removes it. Clip length is whole seconds, truncated: started at 10,000 ms and delivered
        // at 13,500 ms gives 3500 / 1000 = 3.
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                if (isUpdateRecode) {
                    changeStatue(false);
                    VoiceAnswer answer = new VoiceAnswer();
                    answer.setFile(result.getAbsolutePath());
                    answer.setTime((int) ((System.currentTimeMillis() - recordStartTime) / 1000));
                    if (voiceMessageAdapter != null) {
                        voiceMessageAdapter.addData(answer);
                        // The clip is saved first with its local path and then uploaded. Each
                        // successful upload swaps in the server path and saves again.
                        pacVoiceAns(voiceMessageAdapter.getData(), questionSimple.getId());
                        uploadFile(voiceMessageAdapter.getData(), questionSimple);
                    }
                }
            }
        });

    }

    @Override
    void resetDataSimple() {
        // The answer card is keyed by question id. An unanswered question passes an empty string,
        // which getVoiceAns turns into null, so an empty pack is shown.
        AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(questionSimple.getId());
        String memAnswer = "";
        if (answerCardBean != null) {
            memAnswer = answerCardBean.getMemAnswer();
        }
        setVoiceMessageAdapter(questionSimple, memAnswer, index, DoingQuestions.questions.size());
        JzvdStd.resetAllVideos();
        // Stopping the recorder and then clearing isUpdateRecode means onResult ignores a clip
        // that is still being recorded when the question changes.
        RecordManager.getInstance().stop();

        isUpdateRecode = false;
    }

    @Override
    protected void setTime(String timeS) {
        tvTime.setText(timeS);
    }

    @OnClick({R.id.iv_back, R.id.iv_voice, R.id.tv_analysis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                cancel();
                break;
            // The voice button stops all playback, then steps through the recorder: IDLE
            // initialises and starts, RECORDING stops (the file arrives in onResult), and any
            // other state starts again. isUpdateRecode is set before the permission check.
            case R.id.iv_voice: //开始录音
                voiceMessageAdapter.closeAllPlayState();
                JzvdStd.resetAllVideos();

                this.isUpdateRecode = true;
                String[] needPermission = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, needPermission)) {
                    Log.e("RecordState", "" + RecordManager.getInstance().getState());
                    if (RecordManager.getInstance().getState() == RecordHelper.RecordState.IDLE) {
                        RecordManager.getInstance().init(getApplication(), true);
                        RecordManager.getInstance().start();
                        changeStatue(true);
                        recordStartTime = System.currentTimeMillis();

                    } else if (RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING) {
                        RecordManager.getInstance().stop();
                        changeStatue(false);
                        Log.e("RecordState", "" + RecordManager.getInstance().getState());
                       // 结束计时

                    } else {
                        RecordManager.getInstance().start();
                        Log.e("RecordState", "" + RecordManager.getInstance().getState());
                        changeStatue(true);

                        // The start time is set wherever recording starts, and onResult measures the
                        // clip length from it.
                        recordStartTime = System.currentTimeMillis();

                    }
                } else {

                    // Request code 1. Recording does not start here; the user must tap again once
                    // the permissions are granted.
                    EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, needPermission);
                }
                break;
            case R.id.tv_analysis:

                // The analysis opens directly when either the purchase flag or the free flag of
                // the current paper passes CommonUtil.isEquals1. Otherwise the purchase path
                // follows.
                if (DoingQuestions.doingPager != null && (CommonUtil.isEquals1(DoingQuestions.doingPager.getIsPurchase()) || CommonUtil.isEquals1(DoingQuestions.doingPager.getIsFree()))) {
                    String title = questionSimple.getAnalysis();
                    startActivity(new Intent(this, FaceAlysActivity.class).putExtra("alys", title).putExtra("f1", questionSimple.getAnalysisFile1()).putExtra("f2", questionSimple.getAnalysisFile2()));

                } else {

                    // A goods id of 0 stops here with a toast, before any dialog is shown.
                    if (typeBeanCources.getGoodsId() == 0) {
                        XToast.toast(mContext, "暂未开放购买");
                        return;
                    }


                    HintConfirmDialog dialog = new HintConfirmDialog(mContext, "晨星学堂温馨提示", "￥" + typeBeanCources.getPrice() + "\n购买后，查看大师解析");
                    dialog.show();

                    // Confirming opens the order screen through buy(). The result comes back later
                    // as a PaySucEvent.
                    dialog.setOkListener(v -> {
                        buy(typeBeanCources.getGoodsId());
                        dialog.dismiss();
                    });
                    dialog.setCancelListener(v -> dialog.dismiss());


                }
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key goes through cancel(), the same as the back icon. Returning true
            // consumes the key, so the default finish does not run.
            case KeyEvent.KEYCODE_BACK:
                cancel();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Fills the header, restores the stored answers and installs a fresh adapter and player
     * callback. The counter is 1-based and is evaluated left to right: index 0 of 5 shows "1/5".
     */
    private void setVoiceMessageAdapter(QuestionSimple questionSimple, String memAnswer, int index, int size) {
        type1.setText(questionSimple.getClassfierType());
        type2.setText(questionSimple.getType());
        if (questionSimple.getTitle() != null)
            RichText.from(questionSimple.getTitle()).bind(this).into(questionTitle);
        num.setText(index + 1 + "/" + size);
        AnswerVoicePack answerVoice = getVoiceAns(memAnswer);
        if (answerVoice == null) {
            answerVoice = new AnswerVoicePack();
            answerVoice.setType("voice");
            answerVoice.setAnswer(new ArrayList<>());
        }
        voiceMessageAdapter = new VoiceMessageAdapter(answerVoice);
        // A tapped item counts as the loaded clip if the player's URL equals its file as stored or
        // prefixed with Api.FILE_URL. Paths starting with "appfile/" are server paths and get that
        // prefix before playback; local paths are used as they are.
        voiceMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VoiceAnswer item = voiceMessageAdapter.getItem(position);
                // 3: 播放中
                if (jzVideo.state == 3) {
                    if (jzVideo.jzDataSource != null && jzVideo.jzDataSource.getCurrentUrl() != null && (jzVideo.jzDataSource.getCurrentUrl().equals(Api.FILE_URL + item.getFile()) || jzVideo.jzDataSource.getCurrentUrl().equals(item.getFile()))) {
                        voiceMessageAdapter.closeAllPlayState();
                        jzVideo.startButton.performClick();
                    } else {
                        voiceMessageAdapter.closeAllPlayState();
                        jzVideo.setUp(item.getFile().startsWith("appfile/") ? Api.FILE_URL + item.getFile() : item.getFile(), null);
                        jzVideo.startVideo();
                        item.setPlaying(true);
                        voiceMessageAdapter.notifyDataSetChanged();
                    }
                } else {
                    // When the player is not playing and the same clip is loaded, the start button
                    // is pressed on the existing source instead of reloading it, and the item is
                    // marked playing.
                    if (jzVideo.jzDataSource != null && jzVideo.jzDataSource.getCurrentUrl() != null && (jzVideo.jzDataSource.getCurrentUrl().equals(Api.FILE_URL + item.getFile()) || jzVideo.jzDataSource.getCurrentUrl().equals(item.getFile()))) {
                        item.setPlaying(true);
                        jzVideo.startButton.performClick();
                        voiceMessageAdapter.notifyDataSetChanged();
                    } else {
                        voiceMessageAdapter.closeAllPlayState();
                        jzVideo.setUp(item.getFile().startsWith("appfile/") ? Api.FILE_URL + item.getFile() : item.getFile(), null);
                        jzVideo.startVideo();
                        item.setPlaying(true);
                        voiceMessageAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        recyclerViewAnswer.setAdapter(voiceMessageAdapter);
        onjzStateChange();
    }
    /**
     * Player state 6 or 7 clears every play marker. State 3 (playing) while recording stops the
     * recorder and resets the mic icon. isUpdateRecode stays true, so a file the recorder reports
     * is still saved by onResult.
     */
    void onjzStateChange(){
        jzVideo.setStateCallback(new MyJzvdStd.OnStateChange() {
            @Override
            public void ScreenChange(boolean Full) {

            }

            @Override
            public void nowState(int state) {
                if (state==7||state==6){
                    if (voiceMessageAdapter!=null)
                        voiceMessageAdapter.closeAllPlayState();
                }else if (state==3&&RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING){
                    // 开始播放时停止录音
                    RecordManager.getInstance().stop();
                    changeStatue(false);
                    Log.e("RecordState", "" + RecordManager.getInstance().getState());
                }

            }
        });
    }

    Gson gson;

    /**
     * Makes a new "voice" pack around the list it is given and stores it as JSON. It also marks
     * the card's last answer as not uploaded, records the elapsed time and triggers
     * uploadAnserCard(false). The list is not copied, so later path changes made by uploadFile
     * show up in the next save.
     */
    void pacVoiceAns(List<VoiceAnswer> list, int questionId) {

        AnswerVoicePack answerVoicePack = new AnswerVoicePack();
        answerVoicePack.setType("voice");

        answerVoicePack.setAnswer(list);
        AnswerCardBean answerCardBean = DoingQuestions.answerCard.get(questionId);
        if (answerCardBean == null) {
            answerCardBean = new AnswerCardBean();
            answerCardBean.setQuestionId(questionId);
        }
        answerCardBean.setUploadedLastAnswer(false);
        answerCardBean.setMemAnswer(gson.toJson(answerVoicePack, AnswerVoicePack.class));
        answerCardBean.setQuestionId(questionId);
        answerCardBean.setUsedTime(questionUseTime);
        DoingQuestions.answerCard.put(questionId, answerCardBean);
        uploadAnserCard(false);

    }

    /**
     * Only text that org.json accepts as an object reaches Gson. Anything else, including the
     * empty string used for an unanswered question, prints the trace and returns null, so the
     * caller builds an empty pack.
     */
    AnswerVoicePack getVoiceAns(String string) {
        try {
            // 先校验是否为合法 JSON
            JSONObject json = new JSONObject(string);

            return gson.fromJson(string, AnswerVoicePack.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }



    /**
     * Sets up a WebView for scripted content. The later NARROW_COLUMNS call replaces the earlier
     * SINGLE_COLUMN one, because the last setting wins. An SSL error cancels the load.
     */
    public void initWebView(WebView webView) {
        // 清除缓存
        webView.clearCache(true);
        // 声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片

        webSettings.setJavaScriptEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webSettings.setDomStorageEnabled(true);//DOM Storage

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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                return super.shouldOverrideUrlLoading(view, url);
            }

            //SSL 证书错误时的回调
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 拒绝无效证书
                handler.cancel();
            }


        });


    }


    /**
     * The stored intent is replaced first so that initView reads the new "type" extra. isFisrtIn
     * is then raised before the view is set up again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
        isFisrtIn = true;
        initView();
    }

    /**
     * Uploads only the answers whose path lies under the external storage root. Server paths are
     * skipped, so clips that are already uploaded are never sent again. Each success overwrites
     * that item's path and saves the whole list, so three local clips lead to three saves.
     */
    void uploadFile(List<VoiceAnswer> list, QuestionSimple questionId) {

        for (VoiceAnswer voiceAnswer : list) {
            if (voiceAnswer.getFile() != null && voiceAnswer.getFile().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                NetWorkRequest.uploadAnswerFile(voiceAnswer, new File(voiceAnswer.getFile()), new JsonCallback<BaseResult<String>>(this, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {
                        voiceAnswer.setFile(response.body().getData());
                        pacVoiceAns(list, questionId.getId());
                    }

                });
            }
        }
    }

    /**
     * A goods id of 0 shows a toast and stops. Otherwise the id is passed to the order screen as a
     * string, with group type 0.
     */
    private void buy(int id) {
        if (id == 0) {
            XToast.toast(mContext, "暂未开放");
            return;
        }

        Intent intent = new Intent(mContext, ConfirmOrderActivity.class)
                .putExtra("groupType", 0)
                .putExtra("goodsId", id + "");
        startActivity(intent);
    }

    /**
     * Set true by the record button and false by resetDataSimple. onResult keeps a clip only while
     * it is true.
     */
    boolean isUpdateRecode = false;

    /**
     * The record listener is cleared because the recorder is reached through getInstance and would
     * otherwise keep calling into this destroyed screen. Saved playback progress is also cleared.
     */
    @Override
    protected void onDestroy() {
        RichText.clear(this);

        JzvdStd.resetAllVideos();
        JZUtils.clearSavedProgress(mContext, null);
        EventBus.getDefault().unregister(this);
        RecordManager.getInstance().setRecordResultListener(null);

        super.onDestroy();
    }

    /**
     * true shows the animated recording drawable through Glide, with resource caching; false
     * restores the static mic icon.
     */
    private void changeStatue(boolean isStart) {
        if (isStart)
            Glide.with(FaceVoiceQuestionsActivity.this).load(R.drawable.recoding).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivVoice);
        else
            ivVoice.setImageResource(R.mipmap.icon_voice);
    }

    /**
     * Timestamp in milliseconds, set at every start of a recording. onResult measures the clip
     * length from it.
     */
    long recordStartTime = 0;

    /**
     * Runs on the main thread. Status 1 sets the purchase flag on both the type bean and the
     * current paper, so the next analysis tap passes the check and opens the analysis directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaySuc(PaySucEvent paySucEvent) {

        Log.e(getClass().getSimpleName(), "paySucEvent" + paySucEvent.getPayStatus());
        if (paySucEvent.getPayStatus() == 1) {
            typeBeanCources.setIsPurchase("1");
            if (DoingQuestions.doingPager != null)
                DoingQuestions.doingPager.setIsPurchase("1");
        }
    }


}
