/*
 * Shows one recorded course video. initView reads the course, tutor and flags from the launching
 * Intent. It plays a downloaded local copy when one exists in the course folder, or otherwise
 * streams from the server URL; in trial mode it stops playback once the free minutes pass. A
 * progress callback keeps position and duration in fields, and onPause reports them through
 * uploadWatchInfo together with the time spent since onResume. A Handler loop started in initData
 * requests user info every 30 seconds until onDestroy removes it. Clicks handle back, speed and
 * download, and the player's crop callback chains screen-capture permission, capture, saving and a
 * share popup.
 */
package com.selteza.biglion.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.bean.course.LiveCourse;
import com.selteza.biglion.bean.course.TutorBean;
import com.selteza.biglion.dialog.HintDialog;
import com.selteza.biglion.dialog.SpeedDialog;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.GlideCacheUtil;
import com.selteza.biglion.utils.ScreenShotHelper;
import com.selteza.biglion.utils.XImageUtil;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;
import com.selteza.biglion.views.ShareVideoPopuWindow;
import com.selteza.biglion.views.VideoImagePopuWindow;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.sm.appbase.net.base.BaseResult;
import com.xyzlf.share.library.util.ToastUtil;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailsActivity extends BaseActivity {
    @BindView(R.id.title_course)
    TextView title;


    @BindView(R.id.lay_top)
    LinearLayout layTop;

    @BindView(R.id.jz_video)
    JzvdStdShowShareButtonAfterFullscreen jzVideo;
    @BindView(R.id.time_count)
    CustomTextView timeCount;
    @BindView(R.id.learning_count)
    CustomTextView learningCount;

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tv_download)
    CustomTextView tvDownload;
    @BindView(R.id.tv_download_progress)
    TextView tvDownloadProgress;


    TutorBean tutorBean;
    LiveCourse liveCourse;
    String fileName;
    String courseName;
    String filePath;
    /**
     * Local copy in the course folder; whether it exists decides between local playback and
     * streaming.
     */
    File file;
    /**
     * "1" selects the 面试 subfolder; any other value, including null, selects 录播. initView and the
     * download click both apply this rule.
     */
    String type;
    /**
     * Defaults to -1 when the extra is absent; it is only passed on to the share popup.
     */
    int courseId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar white with dark icons and keeps content from drawing under it.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();

    }

    @Override
    protected void initView() {
        tutorBean = (TutorBean) getIntent().getSerializableExtra("tutor");
        isTryPlay = getIntent().getBooleanExtra("isTryPlay", false);
        type = getIntent().getStringExtra("type");
        // liveCourse must be present, because the lines below dereference it with no null check.
        liveCourse = (LiveCourse) getIntent().getSerializableExtra("info");
        courseName = getIntent().getStringExtra("title");
        fileName=getIntent().getStringExtra("fileName");
        courseId=getIntent().getIntExtra("courseId",-1);
        title.setText(courseName);
        timeCount.setText("时长: " + liveCourse.getHours()+"分钟");
        Glide.with(mContext).load(getIntent().getStringExtra("coverimg")).apply(new RequestOptions().placeholder(R.mipmap.img_default)).into(jzVideo.thumbImageView);
        layTop.setVisibility(View.VISIBLE);
        // Stream URL, and also the key whose saved player progress is cleared when a trial ends.
        filePath = Api.FILE_URL + liveCourse.getNoteLocation();
        String path=CommonUtil.getPath() + "/课程";
        if(type!=null&&type.equals("1")){
            path=path+"/面试";
        }else {
            path=path+"/录播";
        }
        // With no dot there is no extension to take, so setup stops here and neither the player
        // source nor the crop callback is set.
        if(!liveCourse.getNoteLocation().contains(".")){
            ToastUtil.showToast(mContext,"视频文件无效",true);
            return;
        }
        // The extension keeps its dot. For example, a note location of "a/b.mp4" gives ".mp4", so
        // the local file is fileName plus ".mp4".
        String houzui = liveCourse.getNoteLocation().substring(liveCourse.getNoteLocation().lastIndexOf("."));
        file = new File(path, fileName + houzui);
        if (file.exists()) {//已下载
            tvDownload.setVisibility(View.GONE);
            jzVideo.setUp(file.getAbsolutePath(), liveCourse.getLiveRecCourseTitle());
            // Local playback only records progress; the trial limit is not checked on this branch.
            jzVideo.addProgressCallback((progress,position,duration)->{
                this.progress=progress;
                this.position=position;
                this.duration=duration;
            });
        } else {//未下载
            // Downloading is offered only outside trial mode and only when isDownload is exactly
            // "1".
            if (!isTryPlay && liveCourse.getIsDownload() != null && liveCourse.getIsDownload().equals("1")) {
                tvDownload.setVisibility(View.VISIBLE);
            } else {
                tvDownload.setVisibility(View.GONE);
            }
            jzVideo.setUp(filePath, liveCourse.getLiveRecCourseTitle());
            jzVideo.addProgressCallback((progress,position,duration)->{
                this.progress=progress;
                this.position=position;
                this.duration=duration;
                if(isTryPlay){
                    // getFreeTime is in minutes and position is in milliseconds. For example, a
                    // free time of 5 gives a limit of 5*1000*60 = 300000 ms.
                    if(position>liveCourse.getFreeTime()*1000*60){
                        //试看时间已到
                        jzVideo.setState(6);
                        jzVideo.seekToPosition(0);
                        JZUtils.clearSavedProgress(mContext,filePath);
                        // The callback keeps firing while over the limit, so showTryPlayDialog
                        // must tolerate repeated calls.
                        showTryPlayDialog();

                    }
                }
            });
        }
        jzVideo.setClickCallback(new JzvdStdShowShareButtonAfterFullscreen.ClickCallback() {
            @Override
            public void crop() {
                // Screen capture goes through MediaProjection, which needs API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 5.0以上
                    // 获取截屏的权限
                    try2StartScreenShot();
                } else {
                    XToast.toast(mContext,"截屏只支持安卓5.0以上系统");
                }
            }

            @Override
            public void cropImage(File file) {
                // The captured image is handed to the share popup.
                showSharePopuWindow(file);
            }

            @Override
            public void lock(boolean isPortrait) {

            }

            @Override
            public void speed() {

            }

            @Override
            public void close() {

            }
        });
        jzVideo.setCancrop(true);
    }

    HintDialog tryPlayDialog;

     /**
      * Creates the dialog once and shows it only when it is not already visible, so repeated
      * progress callbacks never stack dialogs.
      */
     void showTryPlayDialog(){
        if(tryPlayDialog==null){
            tryPlayDialog=new HintDialog(mContext,"提示","试看时间已到，请购买课程后观看");
        }
        if(!tryPlayDialog.isShowing()){
            tryPlayDialog.show();
        }
     }

    @Override
    public void initData() {
        super.initData();
        // First run comes after 5 seconds; the runnable then reschedules itself.
        uploadHandler.postDelayed(muploadRunnable, 1000 * 5);
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example to leave fullscreen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    boolean isTryPlay = false;
    /**
     * Set in onResume; the gap to onPause is the time reported as stay time.
     */
    long startTime;
    @Override
    protected void onPause() {
        super.onPause();
        long endTime=System.currentTimeMillis();
        // Example: resumed at 10000 ms and paused at 70000 ms gives 60000 ms, reported as 60
        // seconds.
        long countTime=endTime-startTime;

        Toast.makeText(getApplicationContext(),"视频总时长："+duration/1000+"停留时长："+countTime/1000+"\n 视频终止位置时长："+position/1000,Toast.LENGTH_LONG).show();

        // All three values are divided by 1000 and truncated to whole seconds. Position and
        // duration stay 0 if the progress callback never fired. Each pause sends one upload.
        uploadWatchInfo(liveCourse.getId(),liveCourse.getLiveRecId(),(int) (countTime/1000),(int) (position/1000),(int) (duration/1000));
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime=System.currentTimeMillis();
    }

    private Handler uploadHandler = new Handler();
    private Runnable muploadRunnable = new Runnable() {
        @Override
        public void run() {
            // Inside the anonymous Runnable, this refers to the Runnable, not the activity. The
            // response is ignored.
            NetWorkRequest.getUserInfo(this, new JsonCallback<BaseResult<UserInfoBean>>(mContext, false, false, true) {
                @Override
                public void onSuccess(Response<BaseResult<UserInfoBean>> response) {
                }
            });
            // Reposts every 30 seconds until onDestroy removes the callback.
            uploadHandler.postDelayed(muploadRunnable, 1000 * 30);
        }
    };


    long progress;
    /**
     * Playback position and total length in milliseconds, written only by the progress callbacks
     * set in initView.
     */
    long position;
    long duration;
    @Override
    protected void onDestroy() {
        // Releases the players before the dialogs and the handler loop are torn down.
        Jzvd.resetAllVideos();
        if (speedDialog != null) {
            speedDialog.cancel();
        }
        if(tryPlayDialog!=null){
            tryPlayDialog.cancel();
        }
        RichText.clear(this);
        // Without this, the self-reposting runnable would keep firing after the activity is gone.
        uploadHandler.removeCallbacks(muploadRunnable);
        super.onDestroy();
    }

    SpeedDialog speedDialog;

    @OnClick({R.id.iv_back, R.id.tv_speed,R.id.tv_download, R.id.tv_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_test:
                startActivity(new Intent(mContext, ScreenshotsShareActivity.class));
                break;
            case R.id.tv_download:

                // Rebuilds the same folder rule as initView and creates the directory before the
                // download writes into it.
                String url = Api.FILE_URL + liveCourse.getNoteLocation();
                String path = CommonUtil.getPath() + "/课程";
                if(type!=null&&type.equals("1")){
                    path=path+"/面试";
                }else {
                    path=path+"/录播";
                }
                File file=new File(path);
                if(!file.exists()){
                    file.mkdirs();
                }
                String houzui = liveCourse.getNoteLocation().substring(liveCourse.getNoteLocation().lastIndexOf("."));
                download(url, path,fileName + houzui);
                break;
            case R.id.tv_speed:

                // These labels must match the case strings in select, which map each label to a
                // playback speed.
                List<String> list = new ArrayList<>();
                list.add("0.75X");
                list.add("1X");
                list.add("1.25X");
                list.add("1.5X");
                list.add("2X");
                // The dialog and its listener are built once and reused on later clicks.
                if (speedDialog == null) {
                    speedDialog = new SpeedDialog(mContext, list);
                    speedDialog.addSelectCall(new SpeedDialog.SelectCall() {
                        @Override
                        public void select(String item) {
                            // No media interface means nothing is playing yet, so the selection is
                            // ignored.
                            if (jzVideo.mediaInterface == null) {
                                return;
                            }
                            switch (item) {
                                case "2X":
                                    jzVideo.setSpeed(2);
                                    break;
                                case "1.5X":
                                    jzVideo.setSpeed(1.5f);
                                    break;
                                case "1.25X":
                                    jzVideo.setSpeed(1.25f);
                                    break;
                                case "1X":
                                    jzVideo.setSpeed(1);
                                    break;
                                case "0.75X":
                                    jzVideo.setSpeed(0.75f);
                                    break;
                            }
                        }
                    });
                }
                speedDialog.show();
                break;
        }
    }

    boolean isDownloading = false;

    private void download(String url, String fileJia, String fileName) {
            // Blocks a second concurrent download; the flag is reset only in onFinish.
            if(isDownloading){
                XToast.toast(mContext,"正在下载");
                return;
            }
            isDownloading=true;
            XToast.toast(mContext,"开始下载");
            // The parameter fileName shadows the field, so the success toast uses
            // VideoDetailsActivity.this.fileName, which has no extension.
            NetWorkRequest.downloadCourse(getApplicationContext(), url, new FileCallback(fileJia, fileName) {
                @Override
                public void onSuccess(Response<File> response) {
                    XToast.toast(getApplicationContext(),"已下载课程:"+ VideoDetailsActivity.this.fileName);
                }

                @Override
                public void downloadProgress(Progress progress) {
                    // Shows the current and total bytes, each formatted as a readable size.
                    tvDownloadProgress.setText("正在下载:"+GlideCacheUtil.getFormatSize(progress.currentSize)+"/"+GlideCacheUtil.getFormatSize(progress.totalSize));
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isDownloading=false;
                    tvDownloadProgress.setVisibility(View.GONE);
                }

                @Override
                public void onStart(Request<File, ? extends Request> request) {
                    super.onStart(request);
                    tvDownloadProgress.setVisibility(View.VISIBLE);
                }
            });

    }



    /**
     * Tags the permission request so that onActivityResult can recognise its reply.
     */
    private static final int REQUEST_MEDIA_PROJECTION = 212;

    private void try2StartScreenShot() {
        MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // 这个Intent是向用户申请截屏权限的
        Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, REQUEST_MEDIA_PROJECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            // Capture starts only when the user granted permission and data is present; a cancel
            // does nothing.
            if (resultCode == RESULT_OK && data != null) {
                ScreenShotHelper screenShotHelper = new ScreenShotHelper(this, resultCode, data, new ScreenShotHelper.OnScreenShotListener() {
                    @Override
                    public void onFinish(Bitmap bitmap) {
                        saveBitmapAndShow(bitmap);
                    }
                });
                screenShotHelper.startScreenShot();
            }
        }
    }

    void saveBitmapAndShow(Bitmap bitmap) {

        // Ensures the screenshot folder exists before the image is written. Files are named with
        // the current millisecond count plus ".jpeg".
        String path = CommonUtil.getPath() + "/截屏";
        File file1 = new File(path);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        File file = XImageUtil.getFile(CommonUtil.getPath() + "/截屏/" + System.currentTimeMillis() + ".jpeg", bitmap);
        showCropImg(file);

    }

    void showCropImg(File file) {
        jzVideo.showCropImage(file);
    }

    ShareVideoPopuWindow shareVideoPopuWindow;
    VideoImagePopuWindow videoImagePopuWindow;

    void showSharePopuWindow(File file) {
        // A new popup is built on every call, and the field keeps only the latest one.
        shareVideoPopuWindow = new ShareVideoPopuWindow(mContext);
        // The second text line is getHours followed by 在看.
        shareVideoPopuWindow.setWindowInfo(file, courseName, liveCourse.getHours()+"在看",tutorBean,courseId);
        shareVideoPopuWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        shareVideoPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }



    /**
     * Argument order matters: effectTime is stay seconds, nodeTIme is the position in seconds, and
     * watchTime is the video length in seconds.
     */
    private void uploadWatchInfo(int courseId,int liveRecId,int effectTime,int nodeTIme,int watchTime) {
        NetWorkRequest.videowatchInsertorupdate(this,courseId,liveRecId,effectTime,nodeTIme, watchTime,new JsonCallback<BaseResult<UserInfoBean>>(mContext, false, false, true) {
            @Override
            public void onSuccess(Response<BaseResult<UserInfoBean>> response) {

            }
        });
    }

}
