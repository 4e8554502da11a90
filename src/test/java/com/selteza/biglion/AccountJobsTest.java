/*
 * Drives each account job end to end. Every test seeds its own user under a fresh number or logs
 * in the seeded account, then moves between screens by taps from MainActivity. Results are checked
 * in three places together: the latest toast, the rows in Server's store, and what SPUtils saved
 * on the device. Tests that change the seeded version object reset its fields to 0 in finally, so
 * later start-ups offer no update. The private steps at the end reach a settings row, feed files
 * to the album picker and write real JPEG files to pick.
 */
package com.selteza.biglion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.selteza.biglion.activity.main.MainActivity;
import com.selteza.biglion.activity.main.YsxyActivity;
import com.selteza.biglion.activity.me.AboutUsActivity;
import com.selteza.biglion.activity.me.BindPhoneActivity;
import com.selteza.biglion.activity.me.DeleteAccountActivity;
import com.selteza.biglion.activity.me.FeedbackActivity;
import com.selteza.biglion.activity.me.HelpActivity;
import com.selteza.biglion.activity.me.LoginActivity;
import com.selteza.biglion.activity.me.ModifyNickNameActivity;
import com.selteza.biglion.activity.me.ModifyPhoneActivity;
import com.selteza.biglion.activity.me.RegisterActivity;
import com.selteza.biglion.activity.me.RetrievePasswordActivity;
import com.selteza.biglion.activity.me.SetActivity;
import com.selteza.biglion.activity.me.UpdatePhonePassActivity;
import com.selteza.biglion.activity.me.UserInfoActivity;
import com.selteza.biglion.activity.web.CstWebActivity;
import com.selteza.biglion.constant.Constant;
import com.selteza.biglion.dialog.ContactUsDialog;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.UploadTipsDialog;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.SPUtils;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Start, account and settings jobs, each from MainActivity against the server stand-in. */
public class AccountJobsTest extends AccountJobsBase {

    // ---------------------------------------------------------------- open the app

    @Test
    public void openingTheAppOffersTheUpdateSetsAliasAndWebFlagAndAForcedUpdateClosesOnCancel() throws Exception {
        // Logging in before MainActivity starts lets start-up register the alias under this
        // mobile, as asserted below.
        String mobile = freshMobile();
        addUser(mobile, "pw1111");
        login(mobile, "pw1111");
        // Set to true so the assertion below shows that start-up turned it off.
        Constant.USE_WEB_QUESTION = true;
        JsonObject version = server.Server.running().store.seed.getAsJsonObject("version");
        try {
            // A versionNo of 2 makes start-up offer the update dialog, which shows the name from
            // this version row.
            version.addProperty("versionNo", 2);
            version.addProperty("name", "v2.0");
            version.addProperty("versionUrl", "app/v2.png");
            MainActivity main = startMain();
            Dialog update = shown(UploadTipsDialog.class);
            assertTrue(update.isShowing());
            assertEquals("v2.0", text(update.getWindow().getDecorView(), R.id.version_name));
            assertEquals(mobile, SPUtils.getPrefString(main, "alias", ""));
            assertFalse(Constant.USE_WEB_QUESTION);

            tapDialog(update, R.id.cancer); // optional: closes and is not offered again
            assertFalse(update.isShowing());
            assertFalse(main.isFinishing());
            // Resetting ShadowDialog limits shown to dialogs of the next start; that start offers
            // no update because the optional one was cancelled.
            ShadowDialog.reset();
            startMain();
            assertNull(shown(UploadTipsDialog.class));

            // Once lastUseVersion reaches 2, cancel finishes MainActivity and leaves the dialog
            // showing instead of closing it.
            version.addProperty("lastUseVersion", 2); // this build may no longer be used
            MainActivity forced = startMain();
            Dialog must = shown(UploadTipsDialog.class);
            assertTrue(must.isShowing());
            tapDialog(must, R.id.cancer);
            assertTrue(must.isShowing());
            assertTrue(forced.isFinishing());
            // Drops the queued Intents so the one read after the ok tap is the installer's.
            clearStarted();
            tapDialog(must, R.id.ok); // the new build is downloaded and handed to the installer
            // The downloaded file is named after the version name plus ".apk" and is saved under
            // the "文件" folder of CommonUtil.getPath.
            assertTrue(new File(CommonUtil.getPath() + "/文件", "v2.0.apk").length() > 0);
            assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        } finally {
            // Resets the fields this test raised; the no-dialog checks in other tests depend on
            // versionNo being 0.
            version.addProperty("versionNo", 0);
            version.addProperty("lastUseVersion", 0);
        }
    }

    @Test
    public void theUpdateCheckWaitsForStoragePermissionAndTheNotificationPromptAsksOnce() {
        JsonObject version = server.Server.running().store.seed.getAsJsonObject("version");
        // With storage denied, start-up asks for the permission instead of checking for an update.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Disabled notifications make start-up show the HintConfirmDialog prompt.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        try {
            version.addProperty("versionNo", 3);
            MainActivity main = startMain();
            assertTrue(shadowOf(main).getLastRequestedPermission().requestedPermissions[0].contains("STORAGE"));
            Dialog notice = shown(HintConfirmDialog.class);
            assertEquals("是否打开通知权限\n接收来自艾尔课的通知", text(notice.getWindow().getDecorView(), R.id.tv_content));
            // Cancelling stores show_notice_tips as false, which is what stops the prompt on the
            // third start below.
            tapDialog(notice, R.id.tv_cancel);
            assertFalse(SPUtils.getPrefBoolean(main, "show_notice_tips", true));

            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Calls the permission callback directly with request code 1 and a grant, standing in
            // for the system reply; the update check then runs and shows its dialog.
            main.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_GRANTED});
            Settle.settle();
            assertNotNull(shown(UploadTipsDialog.class));

            // A fresh start with versionNo back at 0 and the prompt flag false must show neither
            // dialog.
            ShadowDialog.reset();
            version.addProperty("versionNo", 0);
            startMain();
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof HintConfirmDialog || d instanceof UploadTipsDialog));
        } finally {
            version.addProperty("versionNo", 0);
        }
    }

    // ---------------------------------------------------------------- log in

    @Test
    public void logInWithPhoneAndPasswordShowsTheUserOnMineAndWeChatSaysItIsMissing() {
        String mobile = freshMobile();
        addUser(mobile, "secret1");
        MainActivity main = startMain();
        View mine = mineTab(main);
        assertEquals("登录/注册", text(mine, R.id.tv_nickname));
        clearStarted();
        // The order entry needs a login, so tapping it while logged out opens LoginActivity.
        Settle.click(mine.findViewById(R.id.tv_order)); // a user-only entry while logged out
        LoginActivity login = next(LoginActivity.class);

        // An empty phone is rejected before the password is looked at.
        Settle.click(login.findViewById(R.id.tv_login));
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, "secret2");
        Settle.click(login.findViewById(R.id.tv_login));
        assertEquals("账号或密码错误", toast());
        // A refused login saves no token.
        assertTrue(SPUtils.getToken(login).isEmpty());

        type(login, R.id.et_password, "secret1");
        Settle.click(login.findViewById(R.id.tv_login));
        // Success finishes the login screen, and the Mine view obtained before logging in now
        // shows the default nickname and the mobile.
        assertTrue(login.isFinishing());
        assertEquals(mobile, storedUser().get("mobile").getAsString());
        assertEquals("用户" + mobile.substring(7), text(mine, R.id.tv_nickname));
        assertEquals(mobile, text(mine, R.id.tv_mobile));

        // A separate LoginActivity is used for the wx button; no such client is installed under
        // Robolectric, so only the toast appears.
        LoginActivity wx = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Settle.click(wx.findViewById(R.id.tv_wx_login));
        assertEquals("您还未安装微信客户端", toast());
    }

    @Test
    public void a401ClearsTheLoginAndOpensTheLoginScreenWhereTheCallChecksLogin() throws Exception {
        login("13800138000", "123456");
        String token = SPUtils.getToken(app);
        // Appending a character gives a token the server does not know, so the next authenticated
        // call gets a 401.
        SPUtils.updataToken(app, token + "x"); // a token the server no longer knows
        MainActivity main = startMain();
        clearStarted();
        // The unread-count request made by the Mine tab gets the 401. It clears the saved login
        // but opens no login screen, because that call does not check login.
        mineTab(main); // the unread count does not check login: cleared, no login screen
        assertTrue(loggedOut());
        assertNull(shadowOf(app).getNextStartedActivity());

        login("13800138000", "123456");
        // Logs in again and breaks the fresh token the same way, this time for a call that does
        // check login.
        SPUtils.updataToken(app, token + "y");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Settle.click(feedback.findViewById(R.id.tv_type));
        // A type must be chosen before submit sends anything, as the feedback test shows.
        tapDialog(latestDialog(), R.id.tv_feedback);
        type(feedback, R.id.et_content, "会过期吗");
        Settle.click(feedback.findViewById(R.id.tv_submit));
        // Submitting feedback checks login, so the 401 there shows the login toast, clears the
        // login and opens LoginActivity.
        assertEquals("请登录", toast());
        assertTrue(loggedOut());
        next(LoginActivity.class);
    }

    // ---------------------------------------------------------------- register, bind a phone

    @Test
    public void registerWithAnSmsCodeLogsTheNewUserIn() {
        String mobile = freshMobile();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clearStarted();
        Settle.click(login.findViewById(R.id.tv_register));
        RegisterActivity reg = next(RegisterActivity.class);
        // The registration screen shows at least two items in its list before anything is typed.
        assertTrue(((RecyclerView) reg.findViewById(R.id.recycler_view)).getAdapter().getItemCount() >= 2);

        // The seeded account's number is already registered. Asking for a code is refused, a
        // dialog opens, and no code is stored for it.
        type(reg, R.id.et_phone, "13800138000");
        Settle.click(reg.findViewById(R.id.tv_get_code));
        assertEquals("手机号码已存在", toast());
        tapDialog(latestDialog(), R.id.tv_cancel);
        assertNull(server.Server.running().store.smsCode("13800138000"));

        type(reg, R.id.et_phone, mobile);
        Settle.click(reg.findViewById(R.id.tv_get_code));
        assertEquals("验证码发送成功", toast());
        // After a code is sent, the get-code button stays disabled.
        assertFalse(reg.findViewById(R.id.tv_get_code).isEnabled());
        String code = server.Server.running().store.smsCode(mobile);
        type(reg, R.id.et_password, "pw2222");
        // A mismatched confirmation is rejected before the code is checked.
        type(reg, R.id.et_password_confirm, "pw3333");
        type(reg, R.id.et_code, code);
        Settle.click(reg.findViewById(R.id.tv_confirm));
        assertEquals("两次输入的密码不一致", toast());
        type(reg, R.id.et_password_confirm, "pw2222");
        // Picks a six-digit code sure to differ from the real one: "000000", or "111111" when the
        // real code is "000000".
        type(reg, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        Settle.click(reg.findViewById(R.id.tv_confirm));
        assertEquals("验证码错误", toast());
        assertTrue(SPUtils.getToken(reg).isEmpty());

        // With the real code, registration saves the password on the server, stores the user
        // locally and starts MainActivity.
        type(reg, R.id.et_code, code);
        Settle.click(reg.findViewById(R.id.tv_confirm));
        assertEquals("注册成功", toast());
        assertEquals("pw2222", storedUser().get("password").getAsString());
        assertEquals(mobile, SPUtils.getUserInfo(reg).getMobile());
        View mine = mineTab(next(MainActivity.class));
        clearStarted();
        Settle.click(mine.findViewById(R.id.lay_head));
        UserInfoActivity info = next(UserInfoActivity.class); // nothing uploaded yet: each grid holds its add tile alone
        // A count of 1 means only the add tile, with no uploaded image.
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.id_card)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.cert)).getAdapter().getItemCount());
    }

    @Test
    public void aWeChatUserBindsAnExistingPhoneWithAnSmsCode() {
        String mobile = freshMobile();
        JsonObject user = addUser(mobile, "pw4444");
        // type 1 with openId, nic and head extras opens the registration screen in its
        // complete-profile mode, for a user arriving from wx login.
        Intent fromWx = new Intent(app, RegisterActivity.class).putExtra("type", 1).putExtra("openId", "wx-open-" + mobile)
                .putExtra("nic", "微信用户").putExtra("head", "");
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, fromWx).setup().get();
        assertEquals("完善信息", text(reg.getWindow().getDecorView(), R.id.tv_title));
        clearStarted();
        // The title bar's right button leads to binding an existing phone.
        Settle.click(reg.findViewById(R.id.tv_right));
        BindPhoneActivity bind = next(BindPhoneActivity.class);

        type(bind, R.id.et_phone, mobile);
        // Confirm with a phone but no code is refused.
        Settle.click(bind.findViewById(R.id.tv_confirm));
        assertEquals("请输入手机号和验证码", toast());
        Settle.click(bind.findViewById(R.id.tv_get_code));
        type(bind, R.id.et_code, server.Server.running().store.smsCode(mobile));
        Settle.click(bind.findViewById(R.id.tv_confirm));
        assertEquals("绑定成功", toast());
        // The openid lands on the existing row, which the test can see because it holds the same
        // object the store holds.
        assertEquals("wx-open-" + mobile, user.get("openid").getAsString());
        assertEquals(mobile, storedUser().get("mobile").getAsString());
        assertTrue(bind.isFinishing());
        // Passing RESULT_OK back to the registration screen makes it finish as well.
        shadowOf(reg).receiveResult(bind.getIntent(), Activity.RESULT_OK, null);
        assertTrue(reg.isFinishing());
    }

    // ---------------------------------------------------------------- reset the password

    @Test
    public void resetThePasswordFromSettingsThenOnlyTheNewOneLogsIn() throws Exception {
        String mobile = freshMobile();
        JsonObject user = addUser(mobile, "oldpw1");
        login(mobile, "oldpw1");
        View mine = mineTab(startMain());
        // The setting step opens settings from Mine and then the password row.
        RetrievePasswordActivity reset = setting(mine, R.id.lay_password, RetrievePasswordActivity.class);

        type(reset, R.id.et_phone, mobile);
        Settle.click(reset.findViewById(R.id.tv_get_code));
        assertEquals("验证码发送成功", toast());
        String code = server.Server.running().store.smsCode(mobile);
        type(reset, R.id.et_password, "newpw2");
        type(reset, R.id.et_password_confirm, "newpw2");
        type(reset, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        Settle.click(reset.findViewById(R.id.tv_confirm));
        assertEquals("验证码错误", toast());
        // A wrong code leaves the stored password unchanged.
        assertEquals("oldpw1", user.get("password").getAsString());

        type(reset, R.id.et_code, code);
        Settle.click(reset.findViewById(R.id.tv_confirm));
        // Success changes the password on the server and drops the token there. Mine reverts to
        // the logged-out label, and LoginActivity opens.
        assertEquals("操作成功", toast());
        assertEquals("newpw2", user.get("password").getAsString());
        assertNoToken();
        assertEquals("登录/注册", text(mine, R.id.tv_nickname));
        LoginActivity login = next(LoginActivity.class);

        // The old password fails on a separate login screen, and the new one then logs in on the
        // screen that was opened.
        assertLoginFails(mobile, "oldpw1");
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, "newpw2");
        Settle.click(login.findViewById(R.id.tv_login));
        assertEquals(mobile, storedUser().get("mobile").getAsString());
    }

    // ---------------------------------------------------------------- change the phone number

    @Test
    public void changeThePhoneNumberAfterThePasswordCheck() throws Exception {
        String mobile = freshMobile();
        // Two calls in a row still differ, because SEQ rises between them.
        String newMobile = freshMobile();
        addUser(mobile, "pw5555");
        login(mobile, "pw5555");
        UpdatePhonePassActivity pass = setting(mineTab(startMain()), R.id.lay_modify_phone, UpdatePhonePassActivity.class);
        // The password check runs in order: an empty field, then a wrong password, and only the
        // right one opens ModifyPhoneActivity.
        Settle.click(pass.findViewById(R.id.tv_next));
        assertEquals("请输入密码", toast());
        type(pass, R.id.ed_pass, "pw0000");
        Settle.click(pass.findViewById(R.id.tv_next));
        assertEquals("密码错误", toast());
        type(pass, R.id.ed_pass, "pw5555");
        Settle.click(pass.findViewById(R.id.tv_next));
        ModifyPhoneActivity modify = next(ModifyPhoneActivity.class);

        type(modify, R.id.et_phone, newMobile);
        Settle.click(modify.findViewById(R.id.tv_get_code));
        // The code is sent to the new number, so it is read from the store under that number.
        String code = server.Server.running().store.smsCode(newMobile);
        type(modify, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        Settle.click(modify.findViewById(R.id.tv_confirm));
        assertEquals("验证码错误", toast());
        type(modify, R.id.et_code, code);
        Settle.click(modify.findViewById(R.id.tv_confirm));
        assertEquals("修改成功", toast());
        // Both the server row and the locally saved user carry the new number, and the old number
        // no longer logs in.
        assertEquals(newMobile, storedUser().get("mobile").getAsString());
        assertEquals(newMobile, SPUtils.getUserInfo(app).getMobile());
        assertLoginFails(mobile, "pw5555");
    }

    // ---------------------------------------------------------------- delete the account

    @Test
    public void deleteTheAccountAfterTheWarningThenItsLoginFails() throws Exception {
        String mobile = freshMobile();
        JsonObject user = addUser(mobile, "pw6666");
        login(mobile, "pw6666");
        View mine = mineTab(startMain());
        clearStarted();
        Settle.click(mine.findViewById(R.id.tv_set));
        SetActivity set = next(SetActivity.class);
        Settle.click(set.findViewById(R.id.lay_delete_account));
        // Cancelling the warning dialog opens nothing; ok opens the delete screen, whose text
        // names the account's mobile.
        tapDialog(latestDialog(), R.id.tv_cancel);
        assertNull(shadowOf(app).getNextStartedActivity());
        Settle.click(set.findViewById(R.id.lay_delete_account));
        tapDialog(latestDialog(), R.id.tv_ok);
        DeleteAccountActivity delete = next(DeleteAccountActivity.class);
        assertTrue(text(delete.getWindow().getDecorView(), R.id.tv_content).contains(mobile));

        Settle.click(delete.findViewById(R.id.tv_confirm));
        assertEquals("注销成功", toast());
        // contains compares rows with JsonObject.equals, so no row with the same fields may
        // remain.
        assertFalse(server.Server.running().store.table("users").contains(user));
        assertTrue(loggedOut());
        next(LoginActivity.class);
        assertEquals("登录/注册", text(mine, R.id.tv_nickname));
        assertLoginFails(mobile, "pw6666");
    }

    // ---------------------------------------------------------------- user info, log out

    @Test
    public void editAvatarNicknameAndIdCardsThenLogOut() throws Exception {
        String mobile = freshMobile();
        JsonObject user = addUser(mobile, "pw7777");
        login(mobile, "pw7777");
        View mine = mineTab(startMain());
        clearStarted();
        Settle.click(mine.findViewById(R.id.lay_head));
        UserInfoActivity info = next(UserInfoActivity.class);
        assertEquals("用户" + mobile.substring(7), text(info.getWindow().getDecorView(), R.id.tv_nickname));

        Settle.click(info.findViewById(R.id.lay_nickname));
        ModifyNickNameActivity nick = next(ModifyNickNameActivity.class);
        // A nickname made only of a space counts as empty.
        type(nick, R.id.et_nickname, " ");
        Settle.click(nick.findViewById(R.id.tv_right));
        assertEquals("请输入昵称", toast());
        type(nick, R.id.et_nickname, "小狮子");
        Settle.click(nick.findViewById(R.id.tv_right));
        // The server row changes on save, before the result reaches UserInfoActivity.
        assertEquals("小狮子", user.get("nickname").getAsString());
        // Hands the nickname screen's result Intent to UserInfoActivity, so its result handler
        // shows the new name; Mine updates too.
        shadowOf(info).receiveResult(nick.getIntent(), Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        assertEquals("小狮子", text(info.getWindow().getDecorView(), R.id.tv_nickname));
        assertEquals("小狮子", text(mine, R.id.tv_nickname));

        Settle.click(info.findViewById(R.id.lay_head));
        pick(image("head.jpg"));
        // The avatar upload stores a server path starting with "appfile/", and the locally saved
        // user gets the same value.
        assertTrue(user.get("photo").getAsString().startsWith("appfile/"));
        String photo = user.get("photo").getAsString();
        assertEquals(photo, SPUtils.getUserInfo(app).getPhoto());

        RecyclerView idCard = info.findViewById(R.id.id_card);
        // The last item of the ID-card grid is the add tile, which opens the album.
        clickItem(idCard, idCard.getAdapter().getItemCount() - 1);
        pick(image("front.jpg"), image("back.jpg"));
        // The two picked images are saved as one comma-separated value.
        assertEquals(2, user.get("identityCard").getAsString().split(",").length);
        // Saving ID cards must not overwrite the avatar or nickname set earlier in this test.
        assertEquals(photo, user.get("photo").getAsString()); // the new avatar stays
        assertEquals("小狮子", user.get("nickname").getAsString());

        Settle.click(info.findViewById(R.id.tv_out_lonin));
        assertTrue(loggedOut());
        next(LoginActivity.class);
        assertEquals("登录/注册", text(mine, R.id.tv_nickname));
    }

    // ---------------------------------------------------------------- settings, feedback, contact

    @Test
    public void settingsShowHelpAboutAgreementPrivacyVersionAndClearTheCache() throws Exception {
        login("13800138000", "123456");
        // Passing null returns the settings screen itself.
        SetActivity set = setting(mineTab(startMain()), R.id.tv_set, null);
        // With versionNo at 0, the version row says the build is current.
        assertEquals("已经是最新版本", text(set.getWindow().getDecorView(), R.id.version_name));
        RecyclerView list = set.findViewById(R.id.recycler_view);
        // The settings list holds four items: position 3 opens help and position 1 opens about us.
        assertEquals(4, list.getAdapter().getItemCount());
        clickItem(list, 3);
        assertEquals("帮助", text(next(HelpActivity.class).getWindow().getDecorView(), R.id.tv_title));
        clickItem(list, 1);
        assertEquals("关于我们", text(next(AboutUsActivity.class).getWindow().getDecorView(), R.id.tv_title));
        Settle.click(set.findViewById(R.id.yhxy));
        CstWebActivity agreement = next(CstWebActivity.class);
        assertEquals("用户协议", text(agreement.getWindow().getDecorView(), R.id.tv_title));
        Settle.click(set.findViewById(R.id.ystk));
        assertEquals("隐私条款", text(next(YsxyActivity.class).getWindow().getDecorView(), R.id.tv_title));

        Settle.click(set.findViewById(R.id.lay_clear_cache));
        // After clearing the cache, the size label reads "0kb".
        assertEquals("0kb", text(set.getWindow().getDecorView(), R.id.tv_cache));
        Settle.click(set.findViewById(R.id.lay_version));
        assertEquals("更新信息", text(latestDialog().getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void sendFeedbackFromSettingsAndContactUsFromMine() throws Exception {
        login("13800138000", "123456");
        View mine = mineTab(startMain());
        FeedbackActivity feedback = setting(mine, R.id.lay_feedback, FeedbackActivity.class);
        type(feedback, R.id.et_content, "题目解析有错字");
        Settle.click(feedback.findViewById(R.id.tv_submit));
        // A missing type is reported before the content is checked.
        assertEquals("请选择反馈类型", toast());
        Settle.click(feedback.findViewById(R.id.tv_type));
        tapDialog(latestDialog(), R.id.tv_system_feedback);
        // Clearing the content after choosing a type triggers the content check.
        type(feedback, R.id.et_content, "");
        Settle.click(feedback.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.et_content, "题目解析有错字");
        type(feedback, R.id.et_contact, "13800138000");
        Settle.click(feedback.findViewById(R.id.tv_submit));
        assertEquals("提交成功", toast());
        assertTrue(feedback.isFinishing());
        List<JsonObject> rows = server.Server.running().store.table("feedback");
        JsonObject last = rows.get(rows.size() - 1);
        assertEquals("题目解析有错字", last.get("content").getAsString());
        // The system-feedback option is stored as type "1".
        assertEquals("1", last.get("type").getAsString());

        Settle.click(mine.findViewById(R.id.tv_contact));
        Dialog contact = latestDialog();
        assertTrue(contact instanceof ContactUsDialog);
        RecyclerView calls = contact.findViewById(R.id.recycler_view);
        assertEquals(2, calls.getAdapter().getItemCount());
        // The tap itself is not what is checked here: clickItem lays the list out so that position
        // 0 has a view holder to read.
        clickItem(calls, 0);
        assertEquals("客服电话 : 400-800-1234", ((TextView) calls.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.num)).getText().toString());
        // Tapping the number opens the dialer with a tel: URI built from the number shown after "
        // : ".
        Settle.click(calls.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.num));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    // ---------------------------------------------------------------- steps

    /** Taps Set on the Mine tab, then the given row of the settings screen; null screen: stays on settings. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T setting(View mine, int row, Class<T> screen) {
        // Drops earlier Intents so next sees the SetActivity this tap starts.
        clearStarted();
        Settle.click(mine.findViewById(R.id.tv_set));
        SetActivity set = next(SetActivity.class);
        // An unchecked cast: with a null screen, the caller must expect SetActivity.
        if (screen == null) return (T) set;
        Settle.click(set.findViewById(row));
        return next(screen);
    }

    /** Picks the files in the album screen the last tap opened. */
    private static void pick(File... files) {
        // The album screen must have been started by the caller's last tap; its Intent is taken
        // from the queue and checked.
        Intent album = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (File f : files) {
            AlbumFile a = new AlbumFile();
            a.setPath(f.getAbsolutePath());
            a.setMediaType(AlbumFile.TYPE_IMAGE);
            a.setMimeType("image/jpeg");
            picked.add(a);
        }
        // Calls the album's static result callback directly with the picked files, running the
        // caller's result handler without the album UI. sResult must have been set by that launch.
        AlbumActivity.sResult.onAction(picked);
        Settle.settle();
    }

    private File image(String name) throws Exception {
        // Writes a real 40x30 JPEG at quality 90 into the cache dir so uploads get a decodable
        // image; the same name overwrites an earlier file.
        File f = new File(app.getCacheDir(), name);
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
