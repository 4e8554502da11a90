/*
 * Shows an analysis screen: initView reads a rich-text analysis and up to two media file names
 * from the launching intent, renders the text, and shows one button per non-empty file name.
 * Tapping a button classifies its file by extension against the video and audio resource arrays,
 * stops every player, and plays the file in either the video player or the audio player while
 * hiding the other. Both players share one lazily built speed dialog, whose choice is applied to
 * each player that has a media interface. Back presses and onPause go through Jzvd so that player
 * state is handled before the activity closes or pauses.
 */
package com.selteza.biglion.activity.question;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.dialog.SpeedDialog;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.JzvdStdMp3;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FaceAlysActivity extends BaseActivity {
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
    @BindView(R.id.jx_content)
    CustomTextView jxContent;
    @BindView(R.id.jiexi1)
    CustomTextView jiexi1;
    @BindView(R.id.jiexi2)
    CustomTextView jiexi2;
    @BindView(R.id.jxbt_layout)
    LinearLayout jxbtLayout;
    @BindView(R.id.jzaudio_container)
    LinearLayout jzaudioContainer;
    @BindView(R.id.jz_audio)
    JzvdStdMp3 jzAudio;
    @BindView(R.id.jz_video)
    JzvdStdShowShareButtonAfterFullscreen jzVideo;
    @BindView(R.id.jzvideo_container)
    LinearLayout jzvideoContainer;
    /**
     * Rich-text analysis from the "alys" extra; when it is null the text view is left unrendered.
     */
    String alys;
    /**
     * Media file names from the "f1" and "f2" extras; each is appended to Api.FILE_URL to form the
     * play address, and an empty or null name keeps its button hidden.
     */
    String file1;
    String file2;

    /**
     * Built on first use by showSpeedDialog and reused afterwards, so its select callback is
     * registered once.
     */
    SpeedDialog speedDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_alys;
    }

    @Override
    protected void initView() {
        alys = getIntent().getStringExtra("alys");
        file1 = getIntent().getStringExtra("f1");
        file2 = getIntent().getStringExtra("f2");
        // Must come after the extras are read, since showAnswer and setJxBt read these fields.
        showAnswer();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when a player handled the press itself; only otherwise is
        // the activity closed.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.jiexi1,R.id.jiexi2})
    public void onMediaViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiexi1:
                if (!TextUtils.isEmpty(file1)){
                    // Video endings are tested before audio ones, so a name matching both lists
                    // plays as video; a name matching neither does nothing on click.
                    if (checkEndsWithInStringArray(file1, getResources().getStringArray(R.array.fileEndingVideo))) {
                        // Resetting every Jzvd first stops whatever is playing, so only one clip
                        // runs at a time.
                        Jzvd.resetAllVideos();
                        playVideo(file1);
                    } else if (checkEndsWithInStringArray(file1, getResources().getStringArray(R.array.fileEndingAudio))) {
                        Jzvd.resetAllVideos();
                        playAudio(file1);
                    }
                }

                break;
            case R.id.jiexi2:
                if (!TextUtils.isEmpty(file2)){
                    if (checkEndsWithInStringArray(file2, getResources().getStringArray(R.array.fileEndingVideo))) {
                        Jzvd.resetAllVideos();
                        playVideo(file2);
                    } else if (checkEndsWithInStringArray(file2, getResources().getStringArray(R.array.fileEndingAudio))) {
                        Jzvd.resetAllVideos();
                        playAudio(file2);
                    }
                }

                break;
        }
    }
    public void showAnswer() {
        if (alys != null) {
            RichText.from(alys).bind(this).into(jxContent);
        }

        setJxBt();
    }

    void setJxBt(){
        // Starts with everything hidden so that only buttons for present files become visible; the
        // button layout stays hidden when both names are empty.
        jiexi1.setVisibility(View.GONE);
        jiexi2.setVisibility(View.GONE);
        jxbtLayout.setVisibility(View.GONE);
        jzAudio.hiddSpeed();

        if (!TextUtils.isEmpty(file1)){
            jxbtLayout.setVisibility(View.VISIBLE);
            jiexi1.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(file1)){
                // A file whose ending is in neither array keeps its button visible with the text
                // defined in the layout.
                if (checkEndsWithInStringArray(file1, getResources().getStringArray(R.array.fileEndingVideo))) {
                    jiexi1.setText("查看视频解析");
                }else if (checkEndsWithInStringArray(file1, getResources().getStringArray(R.array.fileEndingAudio))) {
                    jiexi1.setText("查看音频解析");
                }
            }
        }
            // The second file is handled independently of the first, so file2 alone still shows
            // jiexi2.
            if (!TextUtils.isEmpty(file2)){
                jxbtLayout.setVisibility(View.VISIBLE);
                jiexi2.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(file2)){
                    if (checkEndsWithInStringArray(file2, getResources().getStringArray(R.array.fileEndingVideo))) {
                        jiexi2.setText("查看视频解析");
                    }else if (checkEndsWithInStringArray(file2, getResources().getStringArray(R.array.fileEndingAudio))) {
                        jiexi2.setText("查看音频解析");
                    }
                }
            }
        }



     void playAudio(String fileName){
        // Shows the audio player and points it at FILE_URL plus the name, then idles and hides the
        // video player so that only one player is on screen.
        jzAudio.setVisibility(View.VISIBLE);
         jzaudioContainer.setVisibility(View.VISIBLE);
        jzAudio.setUp(Api.FILE_URL +  fileName, null);
        jzAudio.setClickCallback(new JzvdStdMp3.ClickCallback() {
            @Override
            public void speed() {
                showSpeedDialog();
            }

            @Override
            public void close() {
                // This callback hides the container only.
                jzaudioContainer.setVisibility(View.GONE);
            }
        });
        jzVideo.setState(Jzvd.STATE_IDLE);
        jzVideo.setVisibility(View.GONE);
        jzvideoContainer.setVisibility(View.GONE);
    }

    void playVideo(String fileName){
        // The video player is made visible, its speed control hidden and its close button enabled
        // before setUp; the audio player is idled and hidden afterwards.
        jzVideo.setVisibility(View.VISIBLE);
        jzvideoContainer.setVisibility(View.VISIBLE);
        jzVideo.hiddSpeed();
        jzVideo.setShowClose(true);
        jzVideo.setUp(Api.FILE_URL +fileName, null);
        jzVideo.setClickCallback(new JzvdStdShowShareButtonAfterFullscreen.ClickCallback() {
            @Override
            public void lock(boolean lock) {

            }

            @Override
            public void crop() {

            }

            @Override
            public void close() {
                jzvideoContainer.setVisibility(View.GONE);
            }

            @Override
            public void cropImage(File file) {

            }

            @Override
            public void speed() {
                showSpeedDialog();
            }
        });
        jzAudio.setState(Jzvd.STATE_IDLE);
        jzAudio.setVisibility(View.GONE);
        jzaudioContainer.setVisibility(View.GONE);
    }
    /**
     * Lower-cases the name but not the extensions, so array entries must be lowercase to match;
     * with an entry ".mp4", "Clip.MP4" becomes "clip.mp4" and matches. Returns false for an empty
     * array, and a null name would throw, which the callers avoid by checking isEmpty first.
     */
    private boolean checkEndsWithInStringArray(String fileName, String[] extensions) {
        for (String extension : extensions) {
            if (fileName.toLowerCase().endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    void showSpeedDialog() {
        // The list is rebuilt on every call but only used when the dialog is first created.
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
                public void select(String speed) {
                    // The chosen label is matched against the same strings as the list, so a new
                    // option needs both a list entry and a case here; an unmatched label changes
                    // nothing.
                    switch (speed) {
                        case "0.75X":
                            // Each player gets the speed only when its media interface exists.
                            // Both are updated because the dialog does not track which player
                            // opened it.
                            if (jzVideo.mediaInterface != null) {
                                jzVideo.mediaInterface.setSpeed(0.75f);
                            }
                            if (jzAudio.mediaInterface != null) {
                                jzAudio.mediaInterface.setSpeed(0.75f);
                            }
                            break;
                        case "1X":
                            if (jzVideo.mediaInterface != null) {
                                jzVideo.mediaInterface.setSpeed(1f);
                            }
                            if (jzAudio.mediaInterface != null) {
                                jzAudio.mediaInterface.setSpeed(1f);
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
    protected void onPause() {
        super.onPause();
        // Stops every player when the activity leaves the foreground.
        Jzvd.resetAllVideos();
    }

}
