/*
 * Shows one mock exam contest loaded by id, and lets the user register, enter or resume the exam,
 * or open the score report. onResume takes the id and calls getMatchInfo, which stores the reply
 * in pagerMatchs and calls setInfo. setInfo renders the contest, picks the state label and main
 * button from the registration status and the current time, and sets STATUE, which the button
 * click and getQuestionList branch on. Shortly before the start, a one-second timer updates the
 * button and re-renders once the exam window closes. Loaded questions and answer cards go into the
 * static DoingQuestions holder, which opens the answering screen.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.course.CurriculumDetailsActivity_;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.PagerMatchs;
import com.selteza.biglion.bean.questionbean.QuestionLoadBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.ShareDialog;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.zzhoujay.richtext.RichText;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MatchDetailsActivity extends BaseActivity {

    @BindView(R.id.state)
    CustomTextView state;

    @BindView(R.id.match_introduct)
    CustomTextView matchIntroduct;

    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.apply_count)
    CustomTextView applyCount;

    @BindView(R.id.match_time1)
    CustomTextView matchTime1;


    @BindView(R.id.match_time2)
    CustomTextView matchTime2;

    @BindView(R.id.button)
    CustomTextView button;


    @BindView(R.id.line)
    View line;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    ImageView tvRight;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.img_course)
    ImageView imgCourse;

    @BindView(R.id.lay_title)
    LinearLayout layTitle;

    @BindView(R.id.tv_buy)
    CustomTextView tvBuy;

    @BindView(R.id.teacher_answer_state)
    CustomTextView teacherAnswerState;

    /**
     * Stays null until getMatchInfo gets a non-null reply. The click handlers, setInfo, the timer
     * and the upload read it directly, so each of them assumes a reply has already arrived.
     */
    PagerMatchs pagerMatchs;
    /**
     * Set to -1 when the launching intent has no "id" extra. onResume may replace it with the
     * link's query value before each fetch.
     */
    int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_details;
    }

    /**
     * Used for the start of the displayed time range, which shows the full date and the minutes.
     */
    String fomate1 = "yyyy-MM-dd HH:mm";
    /**
     * Used for the end of the displayed range, which shows only hour and minute.
     */
    String fomate2 = "HH:mm";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives this screen a white status bar with dark icons, and keeps the content out from
        // under the system bars.
        ImmersionBar.with(this).
                fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView() {
        line.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.activity_match_details));
    }

    @Override
    public void initData() {
        CommonUtil.isLogin(mContext);
        // Only the intent extra is read here. A launch by link is handled in onResume, which runs
        // after this and before each fetch.
        id = getIntent().getIntExtra("id", -1);

    }

    TimerTask mTask2;
    Timer mTimer2;
    @Override
    protected void onPause() {
        super.onPause();
        // While paused, the timer's end-of-window branch still re-renders but skips
        // uploadAnserCard. onResume sets the flag back to true.
        isUpload = false;
    }

    @Override
    protected void onDestroy() {
        // Stops the background ticker so it no longer posts view updates for a destroyed activity.
        // The task itself is cancelled by the ticker, or the TimerTask is dropped along with the
        // Timer.
        if (mTimer2 != null) {
            mTimer2.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The button stays disabled from each resume until setInfo, or a timer tick, enables it
        // for the freshly fetched state. This keeps it from acting on data from before the exam
        // screen was opened.
        button.setEnabled(false);
        Intent intent=getIntent();
        String action=intent.getAction();
        String  sheme=intent.getScheme();
        Uri uri=intent.getData();
        System.out.println("action:"+action);
        System.out.println("scheme:"+sheme);
        // A launch by link carries the id as a query parameter, which overrides the "id" extra.
        // A non-numeric value is ignored and id keeps its previous value.
        if(uri!=null)
        {
            String param1=uri.getQueryParameter("id");
            if (param1!=null)
            {
                id = CommonUtil.parseInt(param1, id);
            }
        }
        // Refetches on every resume, so a status changed by the exam screen (for example from "2"
        // to "3") is shown when the user comes back.
        getMatchInfo();
        isUpload = true;
    }

    @OnClick({R.id.button, R.id.iv_back, R.id.tv_right, R.id.state, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                Intent intent = new Intent(mContext, CurriculumDetailsActivity_.class);
                // Maps the live type to the type extra of the course screen: "0" becomes "2", "1"
                // becomes "4", and null or any other value stays "0". For example, liveType "1"
                // opens the course details with type "4".
                String liveType = pagerMatchs.getLiveType();
                String typeL = "0";
                if (liveType != null
                        && liveType.equals("0")) {
                    typeL = "2";
                } else if (liveType != null
                        && liveType.equals("1")) {
                    typeL = "4";
                }
                intent.putExtra("type", typeL);
                intent.putExtra("id", pagerMatchs.getLiveId());
                startActivity(intent);
                break;
            case R.id.button:
                // STATUE 1 (first 30 minutes) and STATUE 2 (later, before the end) both load the
                // questions. getQuestionList decides whether the user may actually enter.
                if (STATUE == 1 || STATUE == 2) {
                    getQuestionList();
                } else if (STATUE == 3) {
                    // STATUE 3 is set only when the score can be viewed, or when the timer has
                    // seen the window close. It opens the report with the model, set and record
                    // ids. The completion time is formatted to seconds and passed as "sT" only
                    // when present.
                    Intent intent1 = new Intent(mContext, AnswerReportSimpleActivity.class);
                    intent1.putExtra("modelId", pagerMatchs.getModelId());
                    intent1.putExtra("functionTypeId", pagerMatchs.getQuestionSetDTO().getFunctionTypeId());
                    intent1.putExtra("setId", pagerMatchs.getSetId());
                    intent1.putExtra("id", pagerMatchs.getSetRecId());
                    intent1.putExtra("isMok", true);

                    if (pagerMatchs.getCompleteTime() != null) {
                        String format = XDateUtils.format(pagerMatchs.getCompleteTime().getTime(), "yyyy-MM-dd HH:mm:ss");
                        intent1.putExtra("sT", format);
                    }
                    intent1.putExtra("isManual", CommonUtil.isEquals1(pagerMatchs.getIsManual()));
                    startActivity(intent1);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Builds the share link from the contest's title, start, end, registration count
                // and test id, each URI-encoded. String.valueOf turns a null field into the text
                // "null" rather than failing.
                new ShareDialog(mContext).
                        showShareDialog(Api.SHARE_URL + "/dsj/moldTest.html" + "?"
                                + "title=" + Uri.encode(String.valueOf(pagerMatchs.getTitle())) + "&" +
                                "timestart=" + Uri.encode(String.valueOf(pagerMatchs.getStartTime())) + "&" +
                                "timeend=" + Uri.encode(String.valueOf(pagerMatchs.getEndTime())) + "&" +
                                "jionnum=" + Uri.encode(String.valueOf(pagerMatchs.getRegisterNum())) + "&" +
                                "id=" + Uri.encode(String.valueOf(pagerMatchs.getTestId())), "模考大赛");
                break;
            case R.id.state:
                // Registration is handled only for status "1". Once the start time has passed, the
                // click only shows a toast that registration has closed. Otherwise it checks login
                // and, while the end is still ahead, asks for confirmation before calling
                // registMatch.
                if ("1".equals(pagerMatchs.getStatus())) {
                    if (pagerMatchs.getStartDateLog() < System.currentTimeMillis()) {
                        XToast.toast(mContext, "报名已结束");
                        return;
                    }
                    if (CommonUtil.isLogin(this))
                        if (pagerMatchs.getEndDateLog() > System.currentTimeMillis()) {
                            final HintConfirmDialog dialogapply = new HintConfirmDialog(mContext, "艾尔课温馨提示", "是否确认报名参赛？");
                            dialogapply.show();
                            // The dialog closes only after registMatch has been called. The
                            // request itself is asynchronous, and its result arrives later through
                            // registMatch's callback.
                            dialogapply.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    registMatch();
                                    dialogapply.dismiss();
                                }
                            });
                        } else return;
                }
                break;
        }
    }

    /**
     * Starts a one-second ticker that moves the button from countdown to enter or continue to
     * finished. It returns at once if either field is set. Neither field is cleared after cancel,
     * so one activity instance starts at most one timer; onDestroy cancels it. The countdown
     * argument is not read here.
     */
    private void startTimer(long startTime, final long endTime, float countdown) {
        if (mTimer2 != null || mTask2 != null) {
            return;
        }
        mTimer2 = new Timer();
        mTask2 = new TimerTask() {
            @Override
            public void run() {
                // Stops itself when the contest data is missing or the status is no longer "2"
                // (for example after a refetch has marked the exam finished). This check runs on
                // every tick, so a later status change is seen within a second.
                if (pagerMatchs == null || !"2".equals(pagerMatchs.getStatus())) {
                    mTimer2.cancel();
                    mTask2.cancel();
                    return;
                }
                // Milliseconds left until the start; this becomes zero or negative once the start
                // has passed.
                long l = startTime - System.currentTimeMillis();

                // Splits l into whole hours, leftover minutes and leftover seconds by integer
                // division. For example, l = 3,725,000 gives hour 1, min 62 - 60 = 2 and s 3725 -
                // 3600 - 120 = 5, which is built as "01:02:05".
                long hour = (l / (1000 * 60 * 60));
                long min = ((l / (1000 * 60)) - hour * 60);
                long s = (l / 1000 - hour * 60 * 60 - min * 60);

                StringBuilder stringBuilder = new StringBuilder("");
                // Values below ten get a leading zero. A negative hour is omitted and a negative
                // minute or second prints as "00", but the text is displayed only while l is
                // positive. Any l from 1 to 999 shows "00:00:00".
                if (hour >= 0) {
                    if (hour < 10) {
                        stringBuilder.append("0" + hour + ":");
                    } else {
                        stringBuilder.append(hour + ":");
                    }
                }
                if (min >= 0) {
                    if (min < 10) {
                        stringBuilder.append("0" + min + ":");
                    } else {
                        stringBuilder.append(min + ":");
                    }
                } else {
                    stringBuilder.append("00" + ":");
                }
                if (s >= 0) {
                    if (s < 10) {
                        stringBuilder.append("0" + s);
                    } else {
                        stringBuilder.append(s);
                    }
                } else {
                    stringBuilder.append("00");
                }
                // Before the start, the button shows the countdown on a gray background. Its
                // enabled state is left as setInfo set it.
                if (l > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_corner_unclickable));
                            button.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                            button.setText(stringBuilder.toString());
                        }
                    });
                } else {
                    // The start has passed but the end has not. The finer split into the first 30
                    // minutes and later is redone on the UI thread with a fresh clock reading.
                    if (System.currentTimeMillis() > startTime && System.currentTimeMillis() < endTime) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Past the first 30 minutes, a user with no exam record (setRecId
                                // 0) gets a disabled button with the late-entry message. A user
                                // who already has a record gets an enabled "continue" button. Both
                                // cases set STATUE 2, so a click goes through getQuestionList's
                                // late-entry check.
                                if (System.currentTimeMillis() > startTime + 30 * 60 * 1000 && System.currentTimeMillis() < endTime) {
                                    if (pagerMatchs.getSetRecId() == 0) {
                                        button.setEnabled(false);
                                        button.setText("开考已过30分钟，考生无法进入考试。敬请期待下次模考");
                                        button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_corner_unclickable));
                                        button.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                                    } else {
                                        button.setEnabled(true);
                                        button.setVisibility(View.VISIBLE);
                                        button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_orange_circular_btnsss));
                                        button.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                                        button.setText("继续考试");
                                    }
                                    STATUE = 2;
                                    // Replaces the ButterKnife-bound listener with one that calls
                                    // the same onViewClicked. This is reassigned on every tick.
                                    button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onViewClicked(view);
                                        }
                                    });
                                } else if (System.currentTimeMillis() > startTime && System.currentTimeMillis() < startTime + 30 * 60 * 1000) {
                                    button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_orange_circular_btnsss));
                                    button.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                                    if (pagerMatchs.getSetRecId() == 0) {
                                        button.setText("进入考试");
                                    } else {
                                        button.setText("继续考试");
                                    }
                                    button.setVisibility(View.VISIBLE);
                                    button.setEnabled(true);
                                    STATUE = 1;
                                    button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onViewClicked(view);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // Here the start has passed and the time is outside the window (the end is
                        // reached). The ticker stops itself, marks the exam as finished, and on
                        // the UI thread uploads any answer card still held (only while resumed)
                        // before re-rendering with setInfo.
                        mTimer2.cancel();
                        this.cancel();
                        STATUE = 3;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isUpload) {
                                    uploadAnserCard();
                                }
                                setInfo();
                            }
                        });
                    }
                }

            }

        };
        // Runs the first tick at once and then one every 1000 ms on the Timer's own thread. This
        // is why every view change above goes through runOnUiThread.
        mTimer2.schedule(mTask2, 0, 1000L);

    }


    //获取模考信息
    void getMatchInfo() {
        NetWorkRequest.getMokInfo(this, id, new JsonCallback<BaseResult<PagerMatchs>>(this) {
            @Override
            public void onSuccess(Response<BaseResult<PagerMatchs>> response) {
                PagerMatchs data = response.body().getData();
                // A reply without data leaves the previous pagerMatchs and the views unchanged.
                if (data == null) {
                    return;
                }
                pagerMatchs = data;
                // Copies the contest's model id into its question set. That set is what
                // DoingQuestions.init receives and what uploadAnserCard reads the model id from.
                if (pagerMatchs.getQuestionSetDTO() != null)
                pagerMatchs.getQuestionSetDTO().setModelId(pagerMatchs.getModelId());

                setInfo();

            }
        });

    }


    //模考注册
    void registMatch() {
        NetWorkRequest.registMatch(this, pagerMatchs.getTestId(), new JsonCallback<BaseResult<Object>>(this,true) {
            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {
                // Shows the registered state at once from a local status change. getMatchInfo then
                // replaces pagerMatchs with server data, including the new registration count.
                pagerMatchs.setStatus("2");
                setInfo();
                XToast.toast(mContext, "报名成功");
                getMatchInfo();
            }

            @Override
            public String getDialogText() {
                return "正在报名";
            }
        });

    }

    void getQuestionList(){
        // Loads the questions and the saved answer cards for the contest's set, test, model and
        // function type. The reply's duration is stored in DoingQuestions.lastUseTime before any
        // branch runs.
        NetWorkRequest.getMkQuestionsByPaperId(this, pagerMatchs.getSetId(), pagerMatchs.getTestId(), pagerMatchs.getModelId(), pagerMatchs.getFunctionTypeId(), new JsonCallback<BaseResult<QuestionLoadBean>>(this,true) {
            @Override
            public void onSuccess(Response<BaseResult<QuestionLoadBean>> response) {
                QuestionLoadBean data = response.body().getData();
                List<QuestionSimple> questionDTOS = data.getQuestionDTOS();
                List<AnswerCardBean> answerCardDTOS = data.getAnswerCardDTOS();
                DoingQuestions.lastUseTime = response.body().getData().getDuration();
                //考试正式开始
                if (STATUE == 1) {
                    startAnswer(pagerMatchs.getSetRecId(), questionDTOS, answerCardDTOS);

                } else if (STATUE == 2) {
                    if (answerCardDTOS == null || answerCardDTOS.size() == 0) {
                        button.setEnabled(false);
                        button.setText("开考已过30分钟，考生无法进入考试。敬请期待下次模考");
                        button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_corner_unclickable));
                        button.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                    } else {
                        startAnswer(pagerMatchs.getSetRecId(), questionDTOS, answerCardDTOS);
                    }
                } else if (STATUE == 3) {
                    XToast.toast(mContext, "考试已结束,敬请期待下次模考");


                }
            }
        });

    }

    /**
     * Fills the static DoingQuestions state on a worker thread, then returns to the UI thread. It
     * opens the test only when init produced at least one question, and otherwise shows a toast
     * that the set has no questions.
     */
    void startAnswer(final int setRecId,List<QuestionSimple> simples,List<AnswerCardBean> answerCardBeans){
        new Thread(new Runnable() {
            @Override
            public void run() {
                DoingQuestions.setRecId = setRecId;
                DoingQuestions.matchs = pagerMatchs;
                // The contest end time is passed to init along with the question set, the question
                // list and the saved answer cards.
                DoingQuestions.init(pagerMatchs.getQuestionSetDTO(), simples, answerCardBeans, true, pagerMatchs.getEndDateLog());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (DoingQuestions.questions.size() == 0) {
                            XToast.toast(mContext, "这套题没有题目");
                        } else {
                            DoingQuestions.startDoTest(MatchDetailsActivity.this);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Rebuilds every view from pagerMatchs and sets STATUE for the button. It is called after each
     * fetch, after registering, and by the timer at the end of the window, so it must produce the
     * full screen state from the current data and the current time alone.
     */
    void setInfo() {
        //直播
        if (pagerMatchs.getLiveId() != 0 && System.currentTimeMillis() >= pagerMatchs.getEndDateLog()) {
            tvBuy.setVisibility(View.VISIBLE);

            if (pagerMatchs.getLiveType() != null
                    && pagerMatchs.getLiveType().equals("0")
                    && pagerMatchs.getStartDateLog() != null
                    && pagerMatchs.getStartDateLog() > System.currentTimeMillis()) {
                teacherAnswerState.setVisibility(View.VISIBLE);
                teacherAnswerState.setText("直播开始时间：\n" + XDateUtils.format(pagerMatchs.getStartDateLog(), "yyyy-MM-dd HH:mm:ss"));
            } else if (pagerMatchs.getLiveType() != null
                    && pagerMatchs.getLiveType().equals("0")
                    && pagerMatchs.getStartDateLog() != null
                    && pagerMatchs.getStartDateLog() < System.currentTimeMillis()) {
                teacherAnswerState.setVisibility(View.VISIBLE);
                teacherAnswerState.setText("正在直播 ");
            }
        } else {

            teacherAnswerState.setVisibility(View.GONE);
            tvBuy.setVisibility(View.GONE);
        }

        // Both time labels get the same text: the start with its date, then the end as hour and
        // minute only.
        matchTime1.setText(XDateUtils.format(pagerMatchs.getStartDateLog(), fomate1) + "-" + XDateUtils.format(pagerMatchs.getEndDateLog(), fomate2));
        title.setText(Html.fromHtml(pagerMatchs.getTitle()));
        matchTime2.setText(XDateUtils.format(pagerMatchs.getStartDateLog(), fomate1) + "-" + XDateUtils.format(pagerMatchs.getEndDateLog(), fomate2));
        // The rule text is HTML, converted by CommonUtil and rendered through RichText.
        RichText.from(CommonUtil.getHtmlRichTextData(pagerMatchs.getTestRule())).into(matchIntroduct);
        applyCount.setText("已有" + pagerMatchs.getRegisterNum() + "人报名");

        // Images are loaded only for non-empty URLs and only while the activity is not finishing.
        // setInfo runs from network callbacks and timer posts that can arrive after finish() has
        // been called.
        if (!TextUtils.isEmpty(pagerMatchs.getImg()) && !isFinishing()) {
            Glide.with(this)
                    .load(pagerMatchs.getImg())
                    .into(img);
        }
        if (!TextUtils.isEmpty(pagerMatchs.getLiveImg()) && !isFinishing()) {
            Glide.with(this)
                    .load(pagerMatchs.getLiveImg())
                    .into(imgCourse);
        }



        //【报名状态】 1 未报名 2 已报名 3 考试完成
        if (pagerMatchs.getStatus() != null && pagerMatchs.getStatus().equals("3")) {//考试完成 显示已考试
                // The exam is finished. The score button is enabled with STATUE 3 once the score
                // view time has passed. Before that, the button stays disabled and shows the time
                // the scores will be released.
                state.setText("已考试");
                state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_white_fillet_buttenssssss));
                state.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                if (pagerMatchs.getViewScoreDateLog() < System.currentTimeMillis()) {
                    button.setVisibility(View.VISIBLE);
                    button.setText("查看成绩");
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_orange_circular_btnsss));
                    button.setEnabled(true);
                    STATUE = 3;
                } else {
                    button.setVisibility(View.VISIBLE);
                    String s1 = XDateUtils.timeStampToStr(pagerMatchs.getViewScoreTime().getTime(), "yyyy.MM.dd HH:mm");
                    button.setText("成绩查询时间：" + s1);
                    state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_corner_unclickable));
                    state.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                    button.setEnabled(false);
                }
                // Once the contest end has passed, the state label says the contest has ended,
                // whatever was set above.
                if (System.currentTimeMillis() > pagerMatchs.getEndDateLog()) {
                    state.setText("大赛已结束");
                    state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_white_fillet_buttenssssss));
                    state.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
        }
        else if (pagerMatchs.getStatus() != null && pagerMatchs.getStatus().equals("2")) {//已报名
            // Countdown is given in hours. For example, countdown 1.5 gives 5,400,000 ms, so with
            // the start three hours away this branch shows "waiting" and leaves the button
            // disabled without a timer.
            if (pagerMatchs.getStartDateLog() - System.currentTimeMillis() > (3600 * 1000 * pagerMatchs.getCountdown())) {//显示已报名
                state.setText("已报名");
                state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_white_fillet_buttenssssss));
                state.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                button.setVisibility(View.VISIBLE);
                button.setEnabled(false);
                button.setText("等待考试");
            } else if (pagerMatchs.getStartDateLog() - System.currentTimeMillis() > 0 && pagerMatchs.getStartDateLog() - System.currentTimeMillis() < (long) (3600 * 1000 * pagerMatchs.getCountdown())) {
                state.setText("已报名");
                state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_white_fillet_buttenssssss));
                state.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                button.setVisibility(View.VISIBLE);
                button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_orange_circular_btnsss));
                button.setText("等待考试");
                button.setEnabled(false);
                startTimer(pagerMatchs.getStartDateLog(), pagerMatchs.getEndDateLog(), pagerMatchs.getCountdown());

            } else if (System.currentTimeMillis() > pagerMatchs.getStartDateLog() && System.currentTimeMillis() <= (pagerMatchs.getStartDateLog() + 30 * 60 * 1000) && System.currentTimeMillis() < pagerMatchs.getEndDateLog()) {
                state.setText("正在考试");
                state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_white_fillet_buttenssssss));
                state.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                button.setVisibility(View.VISIBLE);
                button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_orange_circular_btnsss));
                if (pagerMatchs.getSetRecId() == 0) {
                    button.setText("进入考试");
                } else {
                    button.setText("继续考试");
                }
                button.setEnabled(true);
                STATUE = 1;
            } else if (System.currentTimeMillis()-pagerMatchs.getStartDateLog() >30*60*1000 && System.currentTimeMillis() < pagerMatchs.getEndDateLog()) {
                Log.e("timeCur",System.currentTimeMillis()+";"+pagerMatchs.getEndDateLog());
                button.setText("立即考试");
                state.setText("正在考试");
                state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_white_fillet_buttenssssss));
                state.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                if (pagerMatchs.getSetRecId() == 0) {
                    button.setEnabled(false);
                    button.setText("开考已过30分钟，考生无法进入考试。\n敬请期待下次模考");
                    button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_corner_unclickable));
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                } else {
                    button.setEnabled(true);
                    button.setVisibility(View.VISIBLE);
                    button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_orange_circular_btnsss));
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    button.setText("继续考试");
                }

                STATUE = 2;

            } else if (System.currentTimeMillis() > pagerMatchs.getEndDateLog()) {
                state.setText("大赛已结束");
                state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_white_fillet_buttenssssss));
                state.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                button.setVisibility(View.VISIBLE);
                button.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_orange_circular_btnsss));
                button.setVisibility(View.GONE);
                button.setEnabled(false);
            }

        } else {
            // Any other status, including "1" or null, counts as not registered. The button is
            // hidden, and the state label is the only control, acting as the register button
            // through onViewClicked.
            button.setVisibility(View.GONE);
            button.setEnabled(false);
            if (pagerMatchs.getStartDateLog() < System.currentTimeMillis()) {
                state.setText("未报名");
                state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_orange_circular_btnsss));
                state.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
            } else {
                state.setText("立即报名");
                state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_orange_circular_btnsss));
                state.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
            if (System.currentTimeMillis() > pagerMatchs.getEndDateLog()) {
                state.setText("大赛已结束");
                state.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_white_fillet_buttenssssss));
                state.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }


    @Override
    public void finish() {
        super.finish();

    }


    /**
     * Sends the held answer card only when the contest has no exam record yet and DoingQuestions
     * still holds both the questions and the contest. The card and the total score are built on a
     * worker thread. The request is sent from the UI thread.
     */
    private void uploadAnserCard() {
        if (pagerMatchs.getSetRecId() != 0) {
            return;
        }
        if (DoingQuestions.questions == null || DoingQuestions.matchs == null) {
            return;
        }

        new Thread() {
            @Override
            public void run() {
                super.run();
                final List<AnswerCardBean> answerCardUPloadData = DoingQuestions.getAnswerCardUPloadData();
                final float allScore = DoingQuestions.getAllScore();
                for (int i = 0; i < DoingQuestions.questions.size(); i++) {
                    QuestionSimple q = DoingQuestions.questions.get(i);
                    if (q.getQuestionList() != null && q.getQuestionList().size() != 0) {
                        int size = q.getQuestionList().size();
                    }

                }
                MatchDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Time used, measured from the contest start to now. For example, 90
                        // minutes after the start gives 5,400,000 ms.
                        final long l = System.currentTimeMillis() - DoingQuestions.matchs.getStartDateLog();

                        NetWorkRequest.uploadAnswerCard(mContext, pagerMatchs.getQuestionSetDTO().getId(), pagerMatchs.getQuestionSetDTO().getFunctionTypeId(), pagerMatchs.getQuestionSetDTO().getModelId(), true, allScore, l, pagerMatchs.getTestId(), DoingQuestions.setRecId, answerCardUPloadData, new JsonCallback<BaseResult<Integer>>(mContext) {
                            @Override
                            public void onSuccess(Response<BaseResult<Integer>> response) {

                                XToast.toast(mContext, "答案已提交");
                                if (response.body().getData() != null) {
                                    // A non-null reply becomes the new record id in
                                    // DoingQuestions.
                                    DoingQuestions.setRecId = response.body().getData();
                                }
                                // Each uploaded card is marked as sent. Then the static questions
                                // and contest are cleared, so any later call returns early at the
                                // check above instead of uploading again.
                                for (AnswerCardBean a : answerCardUPloadData) {
                                    a.setUploadedLastAnswer(true);
                                }
                                DoingQuestions.questions = null;
                                DoingQuestions.matchs = null;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        });
                    }
                });
            }
        }.start();
    }


    /**
     * Stays 0 until setInfo or the timer picks a state. With 0, a click on the main button does
     * nothing.
     */
    public int STATUE = 0;

    /**
     * True only while resumed, except before the first onResume. The timer checks it before
     * uploading the answer card.
     */
    boolean isUpload = true;

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
    }

}
