/*
 * Plays a video file from local storage whose path arrives in the "path" intent extra, and titles
 * both the screen and the player with the file name minus its extension. The speed button opens a
 * SpeedDialog, built once and reused, whose labels map to playback rates on jzVideo. The back key
 * is offered to Jzvd first, and onDestroy closes the dialog and resets every player.
 */
package com.selteza.biglion.activity.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.dialog.SpeedDialog;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlayCourseLocalActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.jz_video)
    JzvdStdShowShareButtonAfterFullscreen jzVideo;
    @BindView(R.id.tv_speed)
    CustomTextView tvSpeed;
    @BindView(R.id.lay_top)
    LinearLayout layTop;
    @BindView(R.id.title_course)
    CustomTextView titleCourse;
    @BindView(R.id.time_count)
    CustomTextView timeCount;

    SpeedDialog speedDialog;
    /**
     * Full path of the file being played, read from the intent in initView.
     */
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_course_local;
    }

    @Override
    protected void initView() {
        path = getIntent().getStringExtra("path");
        File file = new File(path);
        // When the file is missing, neither the title nor the player is set up.
        if (file.exists()) {
            // "lesson.mp4" becomes "lesson". A name with no dot is used whole.
            int dot = file.getName().lastIndexOf(".");
            String title = dot < 0 ? file.getName() : file.getName().substring(0, dot);
            tvTitle.setText(title);
            // The player takes the path as its source and shows the same title.
            jzVideo.setUp(path, title);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_speed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_speed:
                // The labels are handed over only when the dialog is first built; later taps show
                // the existing dialog.
                List<String> datas = new ArrayList<>();
                datas.add("0.75X");
                datas.add("1X");
                datas.add("1.25X");
                datas.add("1.5X");
                datas.add("2X");
                if (speedDialog == null) {
                    speedDialog = new SpeedDialog(mContext, datas);
                    speedDialog.addSelectCall(new SpeedDialog.SelectCall() {
                        @Override
                        public void select(String name) {
                            // Nothing happens until the player has a media interface. After that,
                            // each label maps to its rate, for example "1.25X" to 1.25f, and an
                            // unknown label changes nothing.
                            if (jzVideo.mediaInterface == null) {
                                return;
                            }
                            switch (name) {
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

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player used the key itself, for example to leave
        // full screen, and the activity then stays open.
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
        // The dialog is cancelled first so its window does not outlive the activity, and all
        // players are reset before the activity is torn down.
        if (speedDialog != null) {
            speedDialog.cancel();
        }
        Jzvd.resetAllVideos();
        super.onDestroy();
    }


}
