/*
 * Shows one course item fetched by the "id" extra: when the network reply arrives it fills the
 * title, the first tutor's card, the rich-text introduction and a media area whose mode is chosen
 * from the file path's ending. Video mode uses the player as it is, while audio mode shows a
 * custom panel whose play button, 15-second skip buttons, seek bar and speed picker all drive the
 * same jzVideo instance. The progress callback registered in setAudio keeps positionAd and
 * durationAd current, and the skip and seek handlers read those two fields. onDestroy cancels the
 * speed dialog, clears RichText bindings for this activity and resets every player.
 */
package com.selteza.biglion.activity.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.bean.course.TutorBean;
import com.selteza.biglion.dialog.SpeedDialog;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.zzhoujay.richtext.RichText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LionShareDetailActivity extends BaseActivity {

    @BindView(R.id.jz_video)
    JzvdStdShowShareButtonAfterFullscreen jzVideo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.lay_top)
    FrameLayout layTop;
    @BindView(R.id.tv_content)
    CustomTextView tvContent;
    @BindView(R.id.buy_layout)
    LinearLayout buyLayout;

    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.avatar_name)
    CustomTextView avatarName;
    @BindView(R.id.avaer_sign)
    CustomTextView avaerSign;
    @BindView(R.id.avaer_introduc)
    CustomTextView avaerIntroduc;
    @BindView(R.id.tv_add_shoping_cart)
    CustomTextView tvAddShopingCart;
    @BindView(R.id.tv_buy)
    CustomTextView tvBuy;
    @BindView(R.id.back15)
    CustomTextView back15;
    @BindView(R.id.ahead15)
    CustomTextView ahead15;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.progress_bar)
    SeekBar progressBar;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.media_layout)
    FrameLayout mediaLayout;
    @BindView(R.id.audio_layout)
    RelativeLayout audioLayout;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.tv_speed)
    CustomTextView tvSpeed;
    @BindView(R.id.tv_speedad)
    CustomTextView tvSpeedad;

    /**
     * Course id read from the "id" extra; it falls back to 0 when the extra is absent and is sent
     * to the request unchanged.
     */
    int id;
    /**
     * Null until getCourseInfo succeeds; setCourseInfo, setAudio and setVideo all dereference it,
     * so they can run only after the reply has set it.
     */
    CourseBean courseBean;
    /**
     * Created on the first showSpeedDialog call and reused after that; cancelled in onDestroy.
     */
    SpeedDialog speedDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lion_share_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // initData only starts the request; every view is filled later, inside the success
        // callback.
        id = getIntent().getIntExtra("id",0);
        getCourseInfo();
    }

    @OnClick({R.id.back15, R.id.ahead15, R.id.iv_back,R.id.play,R.id.tv_speed,R.id.tv_add_shoping_cart, R.id.tv_buy, R.id.tv_speedad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back15:
                // only while playing (state 3)
                if (jzVideo.state != 3) {
                    return;
                }
                // Clamped at zero, for example positionAd 10000 gives -5000, so the seek goes to 0
                // instead of a negative position.
                long position = positionAd - 15 * 1000;
                Log.e("seek15", position + "");
                if (position > 0) {
                    jzVideo.seekToPosition(position);
                } else {
                    jzVideo.seekToPosition(0);
                }
                break;
            case R.id.ahead15:
                if (jzVideo.state != 3) {
                    return;
                }
                // Clamped at the end, for example positionAd 290000 with durationAd 300000 gives
                // 305000, so the seek goes to 300000.
                long position2 = positionAd + 15 * 1000;
                Log.e("seek15", position2 + "");
                if (position2 > durationAd) {
                    jzVideo.seekToPosition(durationAd);
                } else {
                    jzVideo.seekToPosition(position2);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_speed:
                if (jzVideo.state != 3) {
                    XToast.toast(mContext, "还未开始播放");
                    return;
                }
                showSpeedDialog();
                break;
            case R.id.tv_speedad:
                // Both speed buttons open the same dialog, and both refuse with a toast until
                // playback is running.
                if (jzVideo.state != 3) {
                    XToast.toast(mContext, "还未开始播放");
                    return;
                }
                showSpeedDialog();
                break;
            case R.id.play:
                // When the player has no URL yet, setVideo attaches the course file, and it also
                // switches the layout to video mode.
                if (jzVideo.jzDataSource == null || jzVideo.jzDataSource.urlsMap.isEmpty()
                        || jzVideo.jzDataSource.getCurrentUrl() == null) {
                    setVideo();
                }

                // In STATE_IDLE a missing URL ends with the no-URL toast instead of trying to start.
                if (jzVideo.state == Jzvd.STATE_IDLE) {
                    if (jzVideo.jzDataSource == null || jzVideo.jzDataSource.urlsMap.isEmpty()
                            || jzVideo.jzDataSource.getCurrentUrl() == null) {
                        Toast.makeText(mContext, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // states: 0 normal, 3 playing, 5 paused, 6 completed
                if (jzVideo.state == 0) {
                    // Remote URLs (not starting with "file" or "/") without Wi-Fi show the
                    // player's Wi-Fi prompt, unless Jzvd.WIFI_TIP_DIALOG_SHOWED is already set;
                    // local paths always start at once.
                    if (!jzVideo.jzDataSource.getCurrentUrl().toString().startsWith("file") && !
                            jzVideo.jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                            !JZUtils.isWifiConnected(mContext) && !Jzvd.WIFI_TIP_DIALOG_SHOWED)
                        jzVideo.showWifiDialog();
                    else {
                        startAudio();
                    }
                } else if (jzVideo.state == 3) {
                    // The media engine is paused directly, then the widget is moved to its paused
                    // state so its state field agrees and the next tap takes the resume branch.
                    jzVideo.mediaInterface.pause();
                    jzVideo.onStatePause();
                } else if (jzVideo.state == 5) {
                    jzVideo.mediaInterface.start();
                    jzVideo.onStatePlaying();
                } else if (jzVideo.state == 6) {
                    // A finished item is started again through startAudio, which also swaps the
                    // icon to pause.
                    startAudio();
                }
                break;
        }
    }

    /**
     * The label list is built on every call but used only when the dialog is first created. The
     * callback maps the chosen label back to a rate, so labels must match the case strings exactly
     * or no rate is set. A choice made while mediaInterface is null is ignored, and only tvSpeedad
     * shows the chosen label.
     */
    void showSpeedDialog() {
        List<String> strs = new ArrayList<>();
        strs.add("0.75X");
        strs.add("1X");
        strs.add("1.25X");
        strs.add("1.5X");
        strs.add("2X");
        if (speedDialog == null) {
            speedDialog = new SpeedDialog(mContext, strs);
            speedDialog.addSelectCall(new SpeedDialog.SelectCall() {
                @Override
                public void select(String s) {
                    if (jzVideo.mediaInterface == null) {
                        return;
                    }
                    tvSpeedad.setText(s);
                    switch (s) {
                        case "0.75X":
                            jzVideo.setSpeed(0.75f);
                            break;
                        case "1X":
                            jzVideo.setSpeed(1f);
                            break;
                        case "1.25X":
                            jzVideo.setSpeed(1.25f);
                            break;
                        case "1.5X":
                            jzVideo.setSpeed(1.5f);
                            break;
                        case "2X":
                            jzVideo.setSpeed(2f);
                            break;
                    }
                }
            });
        }
        speedDialog.show();
    }

    /**
     * Handles the separate "back" view, which closes the screen just as iv_back does.
     */
    @OnClick(R.id.back)
    public void onBackViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void getCourseInfo() {
        NetWorkRequest.getCourseInfo(this, id, "", new JsonCallback<BaseResult<CourseBean>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<CourseBean>> response) {
                // A reply without data leaves courseBean null and the screen unfilled.
                if (response.body().getData() != null) {
                    courseBean = response.body().getData();
                    // Each loaded course has its type overwritten with "3" before anything is
                    // rendered.
                    courseBean.setType("3");
                    setCourseInfo();
                }
            }
        });
    }

    void setCourseInfo() {
        tvTitle.setText(courseBean.getTitle());
        List<TutorBean> tutorDTOS = courseBean.getTutorDTOS();
        // Only the first tutor in the list is shown; a null or empty list leaves the tutor views
        // untouched.
        if (tutorDTOS != null&&tutorDTOS.size()>0) {

            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 12)));
            Glide.with(this)
                    .load(courseBean.getTutorDTOS().get(0).getHeadImg())
                    .apply(requestOptions)
                    .placeholder(R.mipmap.img_default)
                    .into(avatar);
            avatarName.setText(courseBean.getTutorDTOS().get(0).getName());
            avaerSign.setText(courseBean.getTutorDTOS().get(0).getTutorTitle());
            avaerIntroduc.setText(courseBean.getTutorDTOS().get(0).getDescription());
        }
        if (courseBean.getIntroduce() != null) {
            tvContent.setVisibility(View.VISIBLE);
            // Only a null introduction hides the view; an empty string still shows it and goes
            // through the HTML conversion.
            RichText.from(CommonUtil.getHtmlRichTextData(courseBean.getIntroduce())).bind(this).into(tvContent);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // The cover goes into the player's thumbnail in both modes; setVideo loads it again.
        Glide.with(mContext)
                .load(courseBean.getCoverImg())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_default))
                .into(jzVideo.thumbImageView);
        String lionFilePath = courseBean.getLionFilePath();
        // The video endings are checked first, so the video branch wins for an ending found in
        // both arrays. If neither array matches, no URL is set and layTop keeps its layout
        // visibility, and a later play tap falls back to setVideo.
        if (!TextUtils.isEmpty(lionFilePath)) {
            if (checkEndsWithInStringArray(lionFilePath, getResources().getStringArray(R.array.fileEndingVideo))) {
                //保存的值是视频
                setVideo();
            } else if (checkEndsWithInStringArray(lionFilePath, getResources().getStringArray(R.array.fileEndingAudio))) {
                //保存的是音频
                setAudio();
            }
        } else {
            layTop.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the audio panel, loads the first tutor's image at 300x300 into headImg, sets the file
     * URL, and registers the progress, state and seek-bar listeners that keep the panel in step
     * with the player.
     */
    void setAudio() {
        layTop.setVisibility(View.VISIBLE);
        mediaLayout.setVisibility(View.VISIBLE);
        audioLayout.setVisibility(View.VISIBLE);
        List<TutorBean> tutorDTOS = courseBean.getTutorDTOS();
        if (tutorDTOS != null && tutorDTOS.size() > 0) {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 12))).override(300, 300);
            Glide.with(this)
                    .load(tutorDTOS.get(0).getHeadImg())
                    .placeholder(R.mipmap.img_default)
                    .apply(requestOptions)
                    .into(headImg);
        }
        // The stored path is relative, so Api.FILE_URL is put in front of it to form the full URL.
        jzVideo.setUp(Api.FILE_URL + courseBean.getLionFilePath(), null);
        jzVideo.addProgressCallback(new JzvdStdShowShareButtonAfterFullscreen.ProgressCallback() {
            @Override
            public void onProgress(int percent, long position, long duration) {
                Log.e("progress", "progress:" + percent + ";position:" + position + ";duration:" + duration);
                // percent is fed straight into the seek bar, so the bar's scale is taken as 0 to
                // 100.
                progressBar.setProgress(percent);
                positionAd = position;
                durationAd = duration;
            }
        });
        jzVideo.setStateCallback(new JzvdStdShowShareButtonAfterFullscreen.OnStateChange() {
            @Override
            public void nowState(int state) {
                Log.e("jzvideoState", state + "");
                // state 1: preparing
                if (state == 1) {
                    loading.setVisibility(View.VISIBLE);
                } else {
                    loading.setVisibility(View.GONE);
                }
                // state 3: playing
                if (state != 3) {
                    setAudioIconStop();
                } else {
                    setAudioIconStat();
                }
            }
        });

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            /**
             * 当控制条停止拖动的时候响应
             */
            @Override
            public void onStopTrackingTouch(SeekBar nseekBar) {
                //操作seekbar 触发这个方法
                Log.e("seekBarDrag", nseekBar.getProgress() + "");
                Log.e("durationAd", durationAd + "");
                // Progress is taken as a percentage of durationAd, for example 40 with durationAd
                // 300000 gives 0.4 * 300000 = 120000.
                long goDuring = (long) (nseekBar.getProgress() / (float) 100 * durationAd);
                Log.e("goDuring", goDuring + "");
                // A drag made while not playing does not seek; the bar keeps the dragged value
                // until the next progress update overwrites it.
                if (jzVideo.state == 3) {
                    jzVideo.seekToPosition(goDuring);
                }
            }


        });

    }

    void setVideo() {
        layTop.setVisibility(View.VISIBLE);
        audioLayout.setVisibility(View.GONE);
        mediaLayout.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(courseBean.getCoverImg())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_default))
                .into(jzVideo.thumbImageView);
        jzVideo.setUp(Api.FILE_URL + courseBean.getLionFilePath(), null);
        // Replacing the state callback with an empty one stops the audio panel's spinner and icon
        // updates from here on.
        jzVideo.setStateCallback(new JzvdStdShowShareButtonAfterFullscreen.OnStateChange() {
            @Override
            public void nowState(int state) {
            }
        });


    }

    @Override
    public void onBackPressed() {
        // When the player takes the press (for example to leave fullscreen), the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        if (speedDialog != null) {
            speedDialog.cancel();
        }
        RichText.clear(this);
        // Resetting all players releases the media engine once the screen is gone.
        Jzvd.resetAllVideos();

        super.onDestroy();
    }

    /**
     * Only the path is lowercased, so entries in the endings arrays must be lowercase, for example
     * "Lesson.MP4" is tested as "lesson.mp4".
     */
    private boolean checkEndsWithInStringArray(String checkItsEnd, String[] fileEndings) {
        for (String aEnd : fileEndings) {
            if (checkItsEnd.toLowerCase().endsWith(aEnd)) return true;
        }
        return false;
    }

    @Override
    protected void initView() {

    }

    /**
     * Both are in milliseconds, as the 15 * 1000 offsets assume; they stay 0 until the first
     * progress callback from setAudio.
     */
    long durationAd;
    long positionAd;
    int progress;

    /**
     * The pause icon is set at once, without waiting for the state callback to report playing.
     */
    void startAudio() {
        jzVideo.startVideo();
        play.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.pause));
    }

    void setAudioIconStop() {
        play.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_mp3_play));
    }

    void setAudioIconStat() {
        play.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.pause));
    }
}
