/*
 * Shows the daily practice page. It reads a model id and function type from intent extras, or from
 * the launching URI, asks the server for the day's tip and question, and fills the views from the
 * reply. The fetched DailyPageBean and its question sit in fields that the practice button, the
 * share button and the result handler all read. The practice button hands the question to the
 * answering screen through the static DoingQuestions.questionSimple and waits for request code
 * 1001. A RESULT_OK return raises the shown day count and the question's doing count locally,
 * without fetching again.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.DailyPageBean;
import com.selteza.biglion.bean.DailyPageInfo;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.constant.Constant;
import com.selteza.biglion.dialog.ShareDialog;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.Calendar;

/**
 *  每日一练
 */

public class DailyPracticeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_days)
    CustomTextView tvDays;
    @BindView(R.id.tv_share)
    CustomTextView tvShare;
    @BindView(R.id.tv_descrip)
    CustomTextView tvDescrip;
    @BindView(R.id.ques_title)
    CustomTextView quesTitle;
    @BindView(R.id.ques_doing)
    CustomTextView quesDoing;
    @BindView(R.id.tv_practice)
    CustomTextView tvPractice;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.question_layout)
    LinearLayout questionLayout;

    /**
     * Both stay -1 when neither the extras nor the URI supply them, and are passed unchanged to
     * the request, the share link and the answering screen.
     */
    int modelId =0;
    int functionType;

    boolean isFirstin =true;
    DailyPageBean dailyPageBean;
    QuestionSimple questionSimple;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_practice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false,0.2f)
                .init();

    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_daily_practice));
    }


    /**
     * Time of the last accepted practice click, used to ignore a second click that comes within
     * one second.
     */
    private long currentTime;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
        functionType = getIntent().getIntExtra("functionType",-1);
        modelId =  getIntent().getIntExtra("modelId",-1);
        // The URI is read only when both extras are absent; if just one extra is present, the
        // other keeps -1.
        if (functionType ==-1&&modelId ==-1){
            //从uri scheme跳转
            Uri uri = getIntent().getData();
            if (uri!=null){
                String functionTypeStr = uri.getQueryParameter("functionTypeId");
                String modelIdStr = uri.getQueryParameter("modelId");
                if (functionTypeStr!=null){
                    functionType = CommonUtil.parseInt(functionTypeStr, functionType);
                }
                if (modelIdStr!=null){
                    modelId = CommonUtil.parseInt(modelIdStr, modelId);
                }
            }
        }
        // Fetches with the loading indicator shown; the views are filled only when the reply
        // arrives.
        getDailyInfo(modelId, functionType, true);

    }

    @OnClick(R.id.tv_practice)
    public void onClickResult() {

        // Clicks within 1000 ms of the last accepted one are ignored. The timestamp is set only
        // after the null check, so taps made before the question loads do not start the one-second
        // window.
        if (System.currentTimeMillis() - currentTime < 1000) {
            return;
        }
        if (questionSimple == null) {
            return;
        }
        currentTime = System.currentTimeMillis();
        //每日一练进入题目时，先检查当天是否已经做过题，如果做过题需要将提交状态返回
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The key joins "dailyQ", the function type and today's year, month and day with no
        // separators; Calendar.MONTH counts from 0, so January gives 0. For example, function type
        // 3 on the 5th of January of year Y gives "dailyQ3" + Y + "05".
        int dailyId = SPUtils.getPrefInt(mContext,"dailyQ"+functionType +(year)+(month)+(day),-1);
        // The question is marked as already submitted only when a value is stored for today's key
        // and it equals this question's id; -1 means nothing is stored.
        if (dailyId!=-1&&questionSimple.getId() == dailyId){
            questionSimple.setSubmitAnsDaily(true);
        }
        // Set before the screen starts, so the question object travels through this static field
        // and not through the intent.
        DoingQuestions.questionSimple = questionSimple;
        // When isMath is true, Constant.USE_WEB_QUESTION chooses between the web and the native
        // answering screen; otherwise the native one is used. Both carry the same extras and
        // request code 1001, which onActivityResult checks.
        if (DoingQuestions.isMath) {
            startActivityForResult(new Intent(this, Constant.USE_WEB_QUESTION ? QuestionDayliActivity_web.class : QuestionDayliActivity.class)
                    .putExtra("modelId", modelId).putExtra("functionTypeId", functionType), 1001);
        } else {
            startActivityForResult(new Intent(this, QuestionDayliActivity.class)
                    .putExtra("modelId", modelId).putExtra("functionTypeId", functionType), 1001);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // Sharing works only once the page data, its tip and its question have all loaded;
                // before that the tap does nothing.
                if (dailyPageBean!=null&&dailyPageBean.getDailyTip()!=null&&dailyPageBean.getQuestion()!=null) {
                    ShareDialog shareDialog = new ShareDialog(mContext);
                    // The tip and the question title are URL-encoded; the day count, done count
                    // and ids are appended as plain numbers.
                    String url = Api.SHARE_URL+"/dsj/Answer.html?day="+dailyPageBean.getDailyTip().getDays()
                            +"&tips="+CommonUtil.toURLEncoded(dailyPageBean.getDailyTip().getTip())
                            +"&questiontitle="+CommonUtil.toURLEncoded(questionSimple.getTitle()) +
                            "&donecount=" + dailyPageBean.getQuestion().getDailyNum() +
                            "&modelId=" + modelId +
                            "&functionTypeId=" + functionType;
                    // Line breaks are stripped from the whole assembled URL before it is handed to
                    // the share dialog.
                    url = url.replaceAll("\n","");
                    shareDialog.showShareDialog(url,"每日一练");
                }
                break;
        }
    }


    /**
     * 获取每日一练信息
     */
    void getDailyInfo(int modelId, int functionTypeId, boolean isShowLoadingHud) {
        // When the user is not logged in, no request is made, so dailyPageBean and questionSimple
        // stay null and both the practice and share taps return without acting.
        if (CommonUtil.isLogin(this)) {
            NetWorkRequest.getDailyInfo(this, modelId, functionTypeId, new JsonCallback<BaseResult<DailyPageBean>>(this, isShowLoadingHud) {
                @Override
                public void onSuccess(Response<BaseResult<DailyPageBean>> response) {
                    // The field is replaced even by a null payload; the views are updated only
                    // when the payload is present.
                    dailyPageBean = response.body().getData();
                    if (dailyPageBean!=null){
                        setInfoOnViews(dailyPageBean);
                    }
                }
            });
        }

    }

    void setInfoOnViews(DailyPageBean dailyPageBean){
        if (dailyPageBean!=null&&dailyPageBean.getDailyTip()!=null){
            DailyPageInfo dailyTip = dailyPageBean.getDailyTip();
            tvDays.setText(dailyTip.getDays()+"");
            tvDescrip.setText(dailyTip.getTip());
        }

        // The question can be null here; then the question panel is hidden and later practice taps
        // return early.
        questionSimple = dailyPageBean.getQuestion();

        if (questionSimple!=null) {
            quesTitle.setText(Html.fromHtml(questionSimple.getTitle()));
            // Shows the number of users currently doing the question followed by the fixed suffix.
            quesDoing.setText(questionSimple.getDailyNum() + "在做");
        }else {
            questionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the answering screen started with request 1001 updates the
        // counts.
        if (requestCode == 1001 && resultCode == RESULT_OK) {//从答题页面返回
            if (dailyPageBean != null) {
                if (dailyPageBean.getDailyTip() != null) {
                    // A day count of 5 becomes 6. The change is made in dailyPageBean itself, so a
                    // later share link carries the new value.
                    dailyPageBean.getDailyTip().setDays(dailyPageBean.getDailyTip().getDays() + 1);
                    tvDays.setText(dailyPageBean.getDailyTip().getDays() + "");
                }
                questionSimple = dailyPageBean.getQuestion();
                if (questionSimple!=null) {
                    quesTitle.setText(Html.fromHtml(questionSimple.getTitle()));
                    // A doing count of 12 becomes 13, again only in local memory until the next
                    // fetch.
                    questionSimple.setDailyNum(questionSimple.getDailyNum() + 1);
                    quesDoing.setText(questionSimple.getDailyNum() + "在做");
                }else {
                    questionLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
