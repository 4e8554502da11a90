/*
 * Robolectric tests that drive the app's course screens by tapping visible text and then check the
 * screens, the started intents and the rows in the Server's in-memory store. Each test first calls
 * login(), which adds a fresh user and saves its token; row() and the expected join codes depend
 * on that user. Screens are opened through start(), which registers fake media for player screens
 * and keeps each ActivityController in controllers so that pause() can drive the lifecycle later.
 * tap(), find() and texts() walk only visible views, and tap() counts only the activity started by
 * its own click.
 */
package com.selteza.biglion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import cn.jzvd.Jzvd;
import com.baidu.aip.face.TexturePreviewView;
import com.baijiayun.live.ui.activity.LiveRoomActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.selteza.biglion.activity.course.CurriculumByTypeActivity;
import com.selteza.biglion.activity.course.CurriculumDetailsActivity_;
import com.selteza.biglion.activity.course.DownloadedActivity;
import com.selteza.biglion.activity.course.DownloadedDeleteActivity;
import com.selteza.biglion.activity.course.FaceToFaceDetailsActivity;
import com.selteza.biglion.activity.course.FtFCourseListActivity;
import com.selteza.biglion.activity.course.LionShareDetailActivity;
import com.selteza.biglion.activity.course.MyCourseActivity;
import com.selteza.biglion.activity.course.PlayCourseLocalActivity;
import com.selteza.biglion.activity.course.ScreenshotsShareActivity;
import com.selteza.biglion.activity.course.VideoDetailsActivity;
import com.selteza.biglion.activity.course.live.CurriculumLiveDetailsActivity;
import com.selteza.biglion.activity.face.DetectActivity;
import com.selteza.biglion.activity.main.MainActivity;
import com.selteza.biglion.activity.me.LoginActivity;
import com.selteza.biglion.activity.shop.ConfirmOrderActivity;
import com.selteza.biglion.activity.shop.FaceToFaceGoodsDetailDetailsActivity;
import com.selteza.biglion.bean.UserLoginBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.SPUtils;
import com.sm.appbase.net.base.BaseResult;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import server.Server;

/** Jobs of the courses: recorded, LionShare, live and face-to-face courses, my courses, downloads, face check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class CourseJobsTest {

    /**
     * Application used for SPUtils reads and writes and as the context of hand-built intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by login(); row() and the expected room codes read its "id", so no helper that needs it
     * may run before login().
     */
    private JsonObject user;
    /**
     * Filled by start() and read by pause() and the downloads test; activities built directly with
     * Robolectric.buildActivity, as in the face-check test, are not in it.
     */
    private final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

    @Before
    public void setUp() {
        // Runs before every test; the face-check test stops the server partway and calls this
        // again to bring it back.
        Server.startIfFree();
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true; // the user once chose to play off Wi-Fi
    }

    // ------------------------------------------------------------------ recorded course

    @Test
    public void recordedCourseFromTheStudyTabPlaysItsTrialLessonAndRecordsTheWatch() {
        login();
        CurriculumByTypeActivity list = courseList();
        // Selecting the second segment switches the list to recorded courses, so the free recorded
        // course must then be listed.
        Settle.click(((ViewGroup) list.findViewById(R.id.segmented_control)).getChildAt(1)); // 录播课
        assertTrue(texts(list.findViewById(R.id.recycler_view)).contains("常识免费录播课"));
        // tap returns the intent the row's click started, and start builds that screen so its
        // views can be read.
        CurriculumDetailsActivity_ detail = start(tap(list, list.findViewById(R.id.recycler_view), "申论系统录播课"));
        assertEquals("申论系统录播课", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        // The buy bar shows because the new user owns nothing yet.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.buy_layout).getVisibility());

        // The lesson is tapped, the face check is answered OK, and the screen's next intent is the
        // player.
        VideoDetailsActivity video = start(playAfterFaceCheck(detail, "第一章 归纳概括", "归纳概括（试看）"));
        assertEquals(View.GONE, video.findViewById(R.id.tv_download).getVisibility()); // no download in a trial
        Jzvd player = video.findViewById(R.id.jz_video);
        Settle.click(player.startButton);
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        // Twenty seconds of main-looper time pass while playing; pausing then makes the screen
        // report the position, so at least 19 seconds must be stored, which leaves one second of
        // slack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        pause(video);
        // The watch row is matched by this user's memberId and videoId 34.
        JsonObject watch = row("watch", "videoId", 34);
        assertEquals(3002, watch.get("courseId").getAsInt());
        assertTrue(watch.get("positionTimeSecond").getAsInt() >= 19);

        Settle.click(video.findViewById(R.id.tv_test)); // screenshot share screen
        ScreenshotsShareActivity share = start(shadowOf(video).getNextStartedActivity());
        // The share screen's list must hold five entries.
        assertEquals(5, ((androidx.recyclerview.widget.RecyclerView) share.findViewById(R.id.recycler_view_share)).getAdapter().getItemCount());
    }

    @Test
    public void lockedLessonWaitsForPurchaseAndABoughtCourseDownloadsItsLesson() {
        login();
        CurriculumDetailsActivity_ detail = detail(3002);
        // A lesson outside the trial starts nothing after the face check, so the intent is null
        // and a toast asks the user to buy.
        Intent none = playAfterFaceCheck(detail, "第一章 归纳概括", "综合分析");
        assertNull(none);
        assertEquals("购买后观看视频课程", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(detail.findViewById(R.id.recycler_view)).contains("试看5分钟"));

        // The buy button opens a dialog whose "立即购买" button leads to ConfirmOrderActivity with
        // goodsId "304" as a string.
        Settle.click(detail.findViewById(R.id.tv_buy));
        Settle.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即购买"));
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("304", order.getStringExtra("goodsId"));

        // Once goods 304 are bought for this user, a newly opened detail screen must hide the buy
        // bar and every trial label.
        AccountJobsBase.buy(user, 304);
        detail = detail(3002);
        assertEquals(View.GONE, detail.findViewById(R.id.buy_layout).getVisibility());
        assertFalse(detail.findViewById(R.id.tv_buy).isShown()); // the buy button goes with its bar
        assertFalse(texts(detail.findViewById(R.id.recycler_view)).contains("试看"));
        Intent full = playAfterFaceCheck(detail, "第一章 归纳概括", "归纳概括（试看）");
        // The default is true, so a missing extra fails as well: only an explicit false passes.
        assertFalse(full.getBooleanExtra("isTryPlay", true));
        VideoDetailsActivity video = start(full);
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_download).getVisibility());
        Settle.click(video.findViewById(R.id.tv_download));
        // The saved name joins course title, chapter and lesson with underscores under the app's
        // 课程/录播 folder.
        File saved = new File(CommonUtil.getPath() + "/课程/录播/申论系统录播课_第一章 归纳概括_归纳概括（试看）.wav");
        // Longer than the 44-byte header of a plain WAV file, so audio data was written and not
        // only a header.
        assertTrue(saved.length() > 44);
    }

    @Test
    public void trialStopsAtTheLessonsFreeMinutes() {
        login();
        VideoDetailsActivity video = start(playAfterFaceCheck(detail(3002), "第一章 归纳概括", "归纳概括（试看）"));
        Jzvd player = video.findViewById(R.id.jz_video);
        Settle.click(player.startButton);
        // Four minutes into a lesson whose list shows 试看5分钟 the player is still running; two more
        // minutes, six in all, pass the limit and a dialog says the trial has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(player.state != Jzvd.STATE_PLAYING);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("试看时间已到"));
    }

    @Test
    public void playerChecksTheLoginEveryHalfMinuteAndALostSessionOpensLogin() {
        login();
        VideoDetailsActivity video = start(playAfterFaceCheck(detail(3003), "常识", "历史常识"));
        // Six seconds in, no session check has found a problem yet, so nothing has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Settle.settle();
        assertNull(shadowOf(video).getNextStartedActivity());
        // Replacing the saved token makes the next server check fail.
        SPUtils.updataToken(app, "signed-in-elsewhere"); // the server no longer knows this session
        // A further thirty seconds covers at least one more check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Settle.settle();
        Intent login = shadowOf(app).getNextStartedActivity();
        // Other activities may be started from the application first; they are skipped until
        // LoginActivity is found.
        while (login != null && !LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(login);
        // A null token and an empty one both count as logged out.
        assertEquals("", SPUtils.getToken(app) == null ? "" : SPUtils.getToken(app));
    }

    // ------------------------------------------------------------------ LionShare audio

    @Test
    public void lionShareAudioPlaysSkipsAndChangesSpeed() {
        login();
        CurriculumByTypeActivity list = courseList();
        // The third segment lists the audio items.
        Settle.click(((ViewGroup) list.findViewById(R.id.segmented_control)).getChildAt(2)); // 狮享
        // Tapping an unbought item starts nothing and shows a price dialog with ￥9.0.
        assertNull(tap(list, list.findViewById(R.id.recycler_view), "面试高分音频")); // not bought: price prompt
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("￥9.0"));
        Settle.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即购买")); // the whole 狮享 category's goods
        Activity confirm = start(shadowOf(list).getNextStartedActivity());
        assertEquals(ConfirmOrderActivity.class, confirm.getClass());
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("狮享精品音频"));
        // A different item opens its own detail screen with the audio bar visible.
        LionShareDetailActivity item = start(tap(list, list.findViewById(R.id.recycler_view), "每日申论精读"));
        assertEquals("每日申论精读", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, item.findViewById(R.id.audio_layout).getVisibility());

        // The speed button only shows a toast while nothing is playing.
        Settle.click(item.findViewById(R.id.tv_speedad)); // before playing
        assertEquals("还未开始播放", ShadowToast.getTextOfLatestToast());
        Jzvd player = item.findViewById(R.id.jz_video);
        Settle.click(item.findViewById(R.id.play));
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        long before = player.mediaInterface.getCurrentPosition();
        Settle.click(item.findViewById(R.id.ahead15)); // the tap comes a second later
        long ahead = player.mediaInterface.getCurrentPosition();
        // The window is 15 to 17.5 seconds ahead: the 15-second skip plus the playback that runs
        // while the click settles.
        assertTrue(before + " -> " + ahead, ahead >= before + 15_000 && ahead <= before + 17_500);
        Settle.click(item.findViewById(R.id.back15));
        long back = player.mediaInterface.getCurrentPosition();
        // Going back lands between 15 and 12.5 seconds earlier, for the same reason.
        assertTrue(ahead + " -> " + back, back >= ahead - 15_000 && back <= ahead - 12_500);
        Settle.click(item.findViewById(R.id.tv_speedad));
        // The speed dialog's list is searched, but started intents are read from the item screen.
        tap(item, ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), "1.5X");
        assertEquals("1.5X", ((TextView) item.findViewById(R.id.tv_speedad)).getText().toString());
        // A second tap on play pauses the player.
        Settle.click(item.findViewById(R.id.play));
        assertEquals(Jzvd.STATE_PAUSE, player.state);
    }

    // ------------------------------------------------------------------ live class

    @Test
    public void liveClassEntersItsRoomAfterTheJoinCodeAndPlaysAReplay() {
        login();
        CurriculumByTypeActivity list = courseList();
        // The first segment lists the live and open classes.
        Settle.click(((ViewGroup) list.findViewById(R.id.segmented_control)).getChildAt(0)); // 直播课 / 公开课
        View rows = list.findViewById(R.id.recycler_view);
        CurriculumLiveDetailsActivity paid = start(tap(list, rows, "行测冲刺直播班"));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.buy_layout).getVisibility());
        // Tapping the chapter title opens its lessons before a lesson is tapped.
        tap(paid, paid.findViewById(R.id.recycler_view), "冲刺");
        // A lesson of an unbought paid class starts nothing and shows a toast.
        assertNull(tap(paid, paid.findViewById(R.id.recycler_view), "冲刺第一讲"));
        assertEquals("购买后可进入直播课程", ShadowToast.getTextOfLatestToast());

        CurriculumLiveDetailsActivity free = start(tap(list, rows, "行测公开直播课"));
        tap(free, free.findViewById(R.id.recycler_view), "第一章");
        // Here the room opens at once with the saved nickname, and its code is "room3001-"
        // followed by the user id.
        Intent room = tap(free, free.findViewById(R.id.recycler_view), "开班直播"); // enters with the stored nickname
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("room3001-" + user.get("id").getAsInt(), room.getStringExtra("code"));

        // This lesson asks for a name and join code in a dialog instead of opening the room.
        assertNull(tap(free, free.findViewById(R.id.recycler_view), "答疑直播"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.name)).setText("小王");
        ((EditText) dialog.findViewById(R.id.code)).setText("1234");
        Settle.click(dialog.findViewById(R.id.tv_ok));
        // A wrong code shows a toast and starts nothing.
        assertEquals("参加码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(free).getNextStartedActivity());
        // Tapping the lesson again shows the dialog, and the code field of the view captured
        // earlier is filled with the right code.
        tap(free, free.findViewById(R.id.recycler_view), "答疑直播");
        ((EditText) dialog.findViewById(R.id.code)).setText("8888");
        Settle.click(dialog.findViewById(R.id.tv_ok));
        room = shadowOf(free).getNextStartedActivity();
        // The name typed in the dialog goes into the room intent in place of the saved nickname.
        assertEquals("小王", room.getStringExtra("name"));
        assertEquals("room3002-" + user.get("id").getAsInt(), room.getStringExtra("code"));

        CurriculumLiveDetailsActivity past = start(tap(list, rows, "申论直播答疑"));
        tap(past, past.findViewById(R.id.recycler_view), "答疑");
        // A past session opens the video player as a full replay, not a trial.
        Intent replay = tap(past, past.findViewById(R.id.recycler_view), "往期答疑回放");
        assertEquals(VideoDetailsActivity.class.getName(), replay.getComponent().getClassName());
        assertFalse(replay.getBooleanExtra("isTryPlay", true));
        VideoDetailsActivity video = start(replay);
        Settle.click(((Jzvd) video.findViewById(R.id.jz_video)).startButton);
        assertEquals(Jzvd.STATE_PLAYING, ((Jzvd) video.findViewById(R.id.jz_video)).state);
    }

    // ------------------------------------------------------------------ face-to-face

    @Test
    public void faceToFaceCourseFromSeeAllGoesToCartAndToTheOrder() {
        login();
        MainActivity main = main();
        View study = main.findViewById(R.id.view_pager);
        // Tapping the face-to-face menu may start screens; the loop below drains them so that only
        // the see-all button's intent is read next.
        tap(main, study, "面授课程");
        while (shadowOf(main).getNextStartedActivity() != null) ;
        Settle.click(study.findViewById(R.id.tv_list_all));
        FtFCourseListActivity list = start(shadowOf(main).getNextStartedActivity());
        String rows = texts(list.findViewById(R.id.recycler_view));
        // Each row must show its teaching address and the online-purchase label.
        assertTrue(rows.contains("授课地址:广州市天河区体育西路 2 号") && rows.contains("线上购买"));
        FaceToFaceDetailsActivity detail = start(tap(list, list.findViewById(R.id.recycler_view), "面试封闭集训营"));
        // Eight of thirty places are taken.
        assertTrue(texts(detail.getWindow().getDecorView()).contains("限报人数：8/30"));

        Settle.click(detail.findViewById(R.id.tv_add_shoping_cart));
        // Adding to the cart stores one cart row with goodsNum 1 for goods 305.
        assertEquals(1, row("cart", "goodsId", 305).get("goodsNum").getAsInt());
        Settle.click(detail.findViewById(R.id.tv_buy));
        Settle.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即购买"));
        assertEquals("305", shadowOf(detail).getNextStartedActivity().getStringExtra("goodsId"));

        // Course 3004's row is edited in the Server's store itself, and the finally block puts 30
        // back for the later steps.
        JsonObject course = Server.running().store.table("courses").stream().filter(c -> c.get("id").getAsInt() == 3004).findFirst().get();
        course.addProperty("limitNums", 0); // no enrolment limit: shown as 无限制 and open to buy
        try {
            detail = start(new Intent(app, FaceToFaceDetailsActivity.class).putExtra("id", 3004).putExtra("type", "5"));
            assertTrue(texts(detail.getWindow().getDecorView()).contains("限报人数：无限制"));
            assertEquals(View.VISIBLE, detail.findViewById(R.id.buy_layout).getVisibility());
            // With no limit the status label is hidden and the buy bar is shown.
            assertEquals(View.GONE, detail.findViewById(R.id.statue).getVisibility());
            Settle.click(detail.findViewById(R.id.tv_buy));
            Settle.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即购买"));
            assertEquals("305", shadowOf(detail).getNextStartedActivity().getStringExtra("goodsId"));
            FaceToFaceGoodsDetailDetailsActivity goods = start(new Intent(app, FaceToFaceGoodsDetailDetailsActivity.class).putExtra("goodsId", 305));
            assertEquals(View.VISIBLE, goods.findViewById(R.id.buy_layout).getVisibility());
            assertEquals(View.GONE, goods.findViewById(R.id.statue).getVisibility());
        } finally {
            course.addProperty("limitNums", 30);
        }
        // Goods 399 and course 3999 load no detail, so tapping share must open no ShareDialog.
        FaceToFaceGoodsDetailDetailsActivity missing = start(new Intent(app, FaceToFaceGoodsDetailDetailsActivity.class).putExtra("goodsId", 399));
        Settle.click(missing.findViewById(R.id.tv_right)); // share while no detail has loaded: nothing to share yet
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.selteza.biglion.dialog.ShareDialog);
        FaceToFaceDetailsActivity unknown = start(new Intent(app, FaceToFaceDetailsActivity.class).putExtra("id", 3999).putExtra("type", "5"));
        Settle.click(unknown.findViewById(R.id.tv_right));
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.selteza.biglion.dialog.ShareDialog);

        // After goods 305 are bought, the buy bar, buy button and cart button all hide and the
        // status reads 已购买.
        AccountJobsBase.buy(user, 305);
        detail = start(new Intent(app, FaceToFaceDetailsActivity.class).putExtra("id", 3004).putExtra("type", "5"));
        assertEquals(View.GONE, detail.findViewById(R.id.buy_layout).getVisibility());
        assertFalse(detail.findViewById(R.id.tv_buy).isShown() || detail.findViewById(R.id.tv_add_shoping_cart).isShown());
        assertEquals("已购买", ((TextView) detail.findViewById(R.id.statue)).getText().toString());
    }

    // ------------------------------------------------------------------ my courses

    @Test
    public void myCoursesListsTheBoughtCoursesByTabAndOpensThem() {
        login();
        MainActivity main = main();
        // Opening the mine tab may start screens; they are drained so that the next intent comes
        // from the my-courses button.
        Settle.click(main.findViewById(R.id.lay_mine));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        Settle.click(main.findViewById(R.id.tv_my_course));
        Intent open = shadowOf(main).getNextStartedActivity();
        MyCourseActivity empty = start(open);
        // Before any purchase no course containing 申论 is listed.
        assertFalse(texts(empty.findViewById(R.id.recycler_view)).contains("申论"));

        AccountJobsBase.buy(user, 304);
        AccountJobsBase.buy(user, 308);
        AccountJobsBase.buy(user, 305);
        // The same intent opens a new screen that reads the three purchases.
        MyCourseActivity mine = start(open);
        // The first tab lists live classes only.
        String live = texts(mine.findViewById(R.id.recycler_view));
        assertTrue(live, live.contains("行测冲刺直播班") && !live.contains("申论系统录播课"));
        // The recorded tab shows the recorded course, whose row opens the course detail with id
        // 3002 and type "4".
        Settle.click(mine.findViewById(R.id.lay_video));
        String recorded = texts(mine.findViewById(R.id.recycler_view));
        assertTrue(recorded, recorded.contains("申论系统录播课") && !recorded.contains("行测冲刺直播班"));
        Intent course = tap(mine, mine.findViewById(R.id.recycler_view), "申论系统录播课");
        assertEquals(CurriculumDetailsActivity_.class.getName(), course.getComponent().getClassName());
        assertEquals(3002, course.getIntExtra("id", 0));
        assertEquals("4", course.getStringExtra("type"));

        // The interview tab lists the bought face-to-face course and opens its detail screen.
        Settle.click(mine.findViewById(R.id.lay_interview));
        String face2face = texts(mine.findViewById(R.id.recycler_view));
        assertTrue(face2face, face2face.contains("面试封闭集训营") && !face2face.contains("申论系统录播课"));
        Intent face = tap(mine, mine.findViewById(R.id.recycler_view), "面试封闭集训营");
        assertEquals(FaceToFaceDetailsActivity.class.getName(), face.getComponent().getClassName());
    }

    // ------------------------------------------------------------------ downloads

    @Test
    public void downloadedLessonsAreListedDeletedAndPlayedLocally() {
        login();
        String dir = CommonUtil.getPath() + "/课程/录播";
        // Two lessons are downloaded into the folder the video screen saves into.
        fetch("media/lesson1.wav", dir, "常识免费录播课_常识_历史常识.wav");
        fetch("media/lesson2.wav", dir, "申论系统录播课_第一章 归纳概括_综合分析.wav");
        // Each file in the folder gets sixty seconds of fake media so local playback can prepare
        // it.
        for (File f : new File(dir).listFiles()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        MainActivity main = main();
        Settle.click(main.findViewById(R.id.lay_mine));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        Settle.click(main.findViewById(R.id.tv_download));
        DownloadedActivity list = start(shadowOf(main).getNextStartedActivity());
        View listed = list.findViewById(R.id.recycler_view);
        // The list shows file names without the .wav ending.
        assertTrue(texts(listed).contains("常识免费录播课_常识_历史常识"));
        assertTrue(texts(listed).contains("综合分析"));

        Settle.click(list.findViewById(R.id.tv_right)); // 管理
        DownloadedDeleteActivity downloads = start(shadowOf(list).getNextStartedActivity());
        View rows = downloads.findViewById(R.id.recycler_view);
        // Deleting with nothing selected shows no confirm dialog.
        Settle.click(downloads.findViewById(R.id.delete)); // nothing chosen yet: no question asked
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.selteza.biglion.dialog.HintConfirmDialog);
        // Selecting the first row updates the count to one.
        Settle.click(((ViewGroup) ((ViewGroup) rows).getChildAt(0)).findViewById(R.id.iv_select));
        assertEquals("已选择：1条", ((TextView) downloads.findViewById(R.id.select_num)).getText().toString());
        // The chosen row's title is kept so the deleted file can be checked by name.
        String chosen = ((TextView) ((ViewGroup) ((ViewGroup) rows).getChildAt(0)).findViewById(R.id.tv_title)).getText().toString();
        Settle.click(downloads.findViewById(R.id.delete));
        Settle.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertFalse(new File(dir, chosen + ".wav").exists());
        // After the confirm, one row remains.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) rows).getAdapter().getItemCount());

        // Pausing and resuming the list through its saved controller makes it read the folder
        // again.
        controllers.get(list).pause().resume(); // back on the list: it reads the folder again
        Settle.settle();
        assertFalse(texts(listed).contains(chosen));
        // Only one file is left after the delete, so it is the one the first row's play button
        // must open.
        File left = new File(dir).listFiles()[0];
        Settle.click(((ViewGroup) ((ViewGroup) listed).getChildAt(0)).findViewById(R.id.play));
        Intent play = shadowOf(list).getNextStartedActivity();
        // The local player receives the file's absolute path.
        assertEquals(left.getAbsolutePath(), play.getStringExtra("path"));
        PlayCourseLocalActivity local = start(play);
        Jzvd player = local.findViewById(R.id.jz_video);
        Settle.click(player.startButton);
        assertEquals(Jzvd.STATE_PLAYING, player.state);
    }

    // ------------------------------------------------------------------ face check

    @Test
    @Config(shadows = SurfaceTextureView.class)
    public void faceCheckUploadsTheTrackedFaceAndVerifiesItBeforeTheLesson() {
        login();
        CurriculumDetailsActivity_ detail = detail(3003);
        tap(detail, detail.findViewById(R.id.recycler_view), "常识");
        // A lesson tap opens the face check with the course id as typeId.
        Intent check = tap(detail, detail.findViewById(R.id.recycler_view), "历史常识");
        assertEquals(3003, check.getIntExtra("typeId", 0));
        // One 320 by 240 bitmap in a single skin-like colour serves as every camera frame.
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(230, 190, 160));
        // The first face-check screen is finished and torn down at once.
        ActivityController<DetectActivity> closed = Robolectric.buildActivity(DetectActivity.class, check).setup();
        TexturePreviewView closedCamera = closed.get().findViewById(R.id.preview_view);
        closed.get().finish(); // closed at once, before detection starts
        closed.pause().stop().destroy();
        // 600 ms of looper time passes before frames reach the closed screen's preview.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        int before = Server.running().store.table("faceChecks").size();
        for (int i = 0; i < 10; i++) closedCamera.showFrame(picture);
        for (int i = 0; i < 10; i++) Settle.settle();
        // The faceChecks table must not grow from frames sent after the close.
        assertEquals(before, Server.running().store.table("faceChecks").size()); // nothing detected after the close

        ActivityController<DetectActivity> controller = Robolectric.buildActivity(DetectActivity.class, check).setup();
        DetectActivity face = controller.get();
        // 600 ms lets the open screen start detecting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // detection starts
        TexturePreviewView camera = face.findViewById(R.id.preview_view);
        // With the server stopped, the first face found cannot be uploaded.
        Server.running().stop(); // the first upload fails: no network
        for (int i = 0; i < 10; i++) camera.showFrame(picture);
        for (int i = 0; i < 20; i++) Settle.settle();
        // The store restarts empty, so the user is added and logged in again.
        Server.startIfFree(); // back online, with a fresh store
        login();
        before = Server.running().store.table("faceChecks").size();
        for (int i = 0; i < 9; i++) camera.showFrame(picture);
        Settle.settle();
        // Nine more frames do not finish the screen; the tenth does.
        assertFalse(face.isFinishing()); // nine frames are not enough to take a face
        camera.showFrame(picture);
        Settle.settle();
        // Up to fifty settles let the upload and check finish.
        for (int i = 0; i < 50 && !face.isFinishing(); i++) Settle.settle();
        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        List<JsonObject> checks = Server.running().store.table("faceChecks");
        // One new face check is stored, carrying typeId 3003.
        assertEquals(before + 1, checks.size());
        assertEquals(3003, checks.get(checks.size() - 1).get("typeId").getAsInt());

        // Handing the OK result back to the course screen makes it start the player.
        shadowOf(detail).receiveResult(check, Activity.RESULT_OK, null);
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), play.getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    /** A fresh user, logged in through the app's login call and saved as LoginActivity saves it. */
    private void login() {
        // Mobile numbers are "137" plus eight zero-padded random digits, so 5 gives "13700000005".
        String mobile = "137" + String.format("%08d", new Random().nextInt(100_000_000));
        user = new JsonObject();
        // Ids fall between 500000 and 899999.
        user.addProperty("id", 500_000 + new Random().nextInt(400_000));
        user.addProperty("mobile", mobile);
        user.addProperty("password", "123456");
        // substring(7) of the eleven-digit number keeps its last four digits.
        user.addProperty("nickname", "学员" + mobile.substring(7));
        // The user is added straight to the Server's users table before the app's login call.
        Server.running().store.table("users").add(user);
        // The callback saves the token and user info.
        NetWorkRequest.getLogin(this, mobile, "123456", "robolectric", "0", new JsonCallback<BaseResult<UserLoginBean>>(app, false) {
            @Override
            public void onSuccess(Response<BaseResult<UserLoginBean>> response) {
                SPUtils.updataToken(app, response.body().getData().getToken());
                SPUtils.updataUser(app, response.body().getData().getUserInfo());
            }
        });
        // Up to twenty settles run until a token is saved, and the assert below fails if none
        // came.
        for (int i = 0; i < 20 && SPUtils.getToken(app).isEmpty(); i++) Settle.settle();
        assertFalse(SPUtils.getToken(app).isEmpty());
    }

    /**
     * Returns the first row of the table whose memberId is the logged-in user's id and whose key
     * equals value, or throws AssertionError.
     */
    private JsonObject row(String table, String key, int value) {
        for (JsonObject r : Server.running().store.table(table)) {
            if (r.get("memberId").getAsInt() == user.get("id").getAsInt() && r.get(key).getAsInt() == value) return r;
        }
        throw new AssertionError("no " + table + " row with " + key + "=" + value);
    }

    /**
     * Builds the main screen and settles up to ten times until its pager shows 直播课, so that later
     * taps find the study menu.
     */
    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 10 && !texts(main.findViewById(R.id.view_pager)).contains("直播课"); i++) Settle.settle();
        return main;
    }

    /** The study tab's "直播课" menu opens the course list by type. */
    private CurriculumByTypeActivity courseList() {
        MainActivity main = main();
        // The list screen is started from the tapped menu's intent.
        return start(tap(main, main.findViewById(R.id.view_pager), "直播课"));
    }

    /**
     * Opens a course detail directly with type "4", the same type the my-courses list sends.
     */
    private CurriculumDetailsActivity_ detail(int id) {
        return start(new Intent(app, CurriculumDetailsActivity_.class).putExtra("id", id).putExtra("type", "4"));
    }

    /** Opens the chapter, taps the lesson, passes the face check: what the course screen starts next. */
    private Intent playAfterFaceCheck(Activity detail, String chapter, String lesson) {
        View table = detail.findViewById(R.id.recycler_view);
        // The chapter is tapped only while the lesson is not shown yet, so an open chapter is not
        // tapped again.
        if (!texts(table).contains(lesson)) tap(detail, table, chapter);
        Intent check = tap(detail, table, lesson);
        // Every lesson tap must first start the face check.
        assertEquals(DetectActivity.class.getName(), check.getComponent().getClassName());
        shadowOf(detail).receiveResult(check, Activity.RESULT_OK, null);
        Settle.settle();
        // Returns null when the course screen starts nothing after the check, as with a locked
        // lesson.
        return shadowOf(detail).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Intent intent) {
        String url = null;
        // A player screen gets its URL from the info course's note location, and an audio screen
        // from media/share plus its id; either is given 600 seconds of fake media before the
        // screen is built.
        if (VideoDetailsActivity.class.getName().equals(intent.getComponent().getClassName())) {
            url = Api.FILE_URL + ((com.selteza.biglion.bean.course.LiveCourse) intent.getSerializableExtra("info")).getNoteLocation();
        } else if (LionShareDetailActivity.class.getName().equals(intent.getComponent().getClassName())) {
            url = Api.FILE_URL + "media/share" + intent.getIntExtra("id", 0) + ".wav";
        }
        if (url != null) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        try {
            // The class comes from the intent's component, so the caller's T must match it or the
            // caller's assignment throws.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            T activity = controller.get();
            // Kept so that pause() and the downloads test can drive this screen's lifecycle later.
            controllers.put(activity, controller);
            Settle.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Works only for screens opened by start(), because it reads the controller saved there.
     */
    private void pause(Activity activity) {
        controllers.get(activity).pause();
        Settle.settle();
    }

    /** Downloads a file from the stand-in's file host the way the video screen does. */
    private void fetch(String path, String dir, String name) {
        // The empty callback is enough here: success is judged by the file existing.
        NetWorkRequest.downloadCourse(app, Api.FILE_URL + path, new FileCallback(dir, name) {
            @Override
            public void onSuccess(Response<File> response) {
            }
        });
        // Up to twenty settles run until the file appears.
        for (int i = 0; i < 20 && !new File(dir, name).exists(); i++) Settle.settle();
        assertTrue(new File(dir, name).exists());
    }

    /** Taps the row or button that holds the text; returns the activity it started, if any. */
    private static Intent tap(Activity activity, View root, String text) {
        // find fails the test if no visible view shows the text.
        View v = find(root, text);
        while (shadowOf(activity).getNextStartedActivity() != null) ; // only what this tap starts counts
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull("nothing to tap for " + text, v);
        Settle.click(v);
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View find(View root, String text) {
        // An exact match wins over a partial one, so "冲刺" finds the chapter title and not "冲刺第一讲".
        View exact = findText(root, text, true);
        View found = exact != null ? exact : findText(root, text, false);
        assertNotNull("no view shows " + text + " in\n" + texts(root), found);
        return found;
    }

    /**
     * Depth-first search that skips any view that is not VISIBLE along with its children;
     * non-breaking spaces become spaces and ends are trimmed before comparing.
     */
    private static View findText(View v, String text, boolean exact) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().replace('\u00a0', ' ').trim();
            if (exact ? t.equals(text) : t.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text, exact);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Joins the texts of visible TextViews depth-first, one per line; a hidden view adds nothing,
     * and none of its children are read, so assertions see only what is on screen.
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
