/*
 * Sets up each account test against the in-process Server and resets static state that would
 * otherwise carry over from an earlier Robolectric test. It also offers the steps the tests chain
 * together. Users and purchases are written straight into Server's store, login goes over HTTP
 * with the body LoginActivity sends, and screens are reached by taps through Settle. Started
 * Intents queue on the shadow Application, and next takes one from that queue, checks it and
 * builds the screen. That is why a test calls clearStarted before any tap whose resulting screen
 * it then checks.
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
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selteza.biglion.activity.main.MainActivity;
import com.selteza.biglion.activity.me.LoginActivity;
import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.ClickUtils;
import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
import com.selteza.biglion.utils.SPUtils;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.Server;

/** Shared steps of the account jobs: users in the stand-in, login, screens reached by taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AccountJobsBase {

    /**
     * Shared by freshMobile and addUser, so numbers and ids drawn within the same millisecond
     * still differ.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();
    protected Application app;

    /**
     * Runs before every test, so each test starts with EventBus and ClickUtils cleared and with
     * storage and phone-state permissions granted; a test that wants a denial revokes them
     * afterwards.
     */
    @Before
    public void startServer() {
        Server.startIfFree();
        app = RuntimeEnvironment.getApplication();
        Settle.forgetFileRoots();
        // statics outlive a test: screens of earlier tests stay subscribed, the last tap time stays
        setStatic(EventBus.class, "defaultInstance", null);
        // With defaultInstance null, the next EventBus.getDefault builds a new bus, so no screen
        // from an earlier test is still registered on it.
        setStatic(ClickUtils.class, "lastClickTime", 0L);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * A missing or renamed field becomes an IllegalStateException, so setUp fails loudly instead
     * of leaving stale static state.
     */
    private static void setStatic(Class<?> owner, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last dialog of that class shown. */
    protected static <T extends Dialog> T shown(Class<T> type) {
        // Keeps the last match among all dialogs shown since ShadowDialog was last reset, and
        // returns null when none matched.
        T last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d)) last = type.cast(d);
        return last;
    }

    /** A mobile number no other test uses. */
    protected static String freshMobile() {
        // Builds "139" plus eight zero-padded digits: at t=1234 ms with SEQ at 5,
        // 1234*100+5=123405 gives "13900123405". Times 100 plus a rising counter only grows, so
        // values stay distinct until the modulo wraps after about 10^6 ms.
        return String.format("139%08d", (System.currentTimeMillis() * 100 + SEQ.incrementAndGet()) % 100_000_000L);
    }

    /** A user row in the stand-in, as registration leaves it. */
    protected static JsonObject addUser(String mobile, String password) {
        // The id is 900000 plus SEQ. The nickname prefix is joined to the last four digits, via
        // substring(7) of an eleven-digit number. Mobile and password are pasted in unescaped, so
        // they must hold no quotes. The same JsonObject is stored and returned, so tests read the
        // server's later changes through it.
        JsonObject u = JsonParser.parseString("{\"id\":" + (900_000 + SEQ.incrementAndGet()) + ",\"mobile\":\"" + mobile + "\",\"password\":\"" + password
                + "\",\"nickname\":\"用户" + mobile.substring(7) + "\",\"photo\":\"\",\"registModels\":\"12\",\"exportErrNum\":300,"
                + "\"certificate\":null,\"identityCard\":null,\"status\":\"0\"}").getAsJsonObject();
        Server.running().store.table("users").add(u);
        return u;
    }

    /**
     * Logs in through the path LoginActivity calls and saves token and user as it does (the other
     * job tests log their fresh users in through this too).
     */
    static void login(String mobile, String password) {
        // Sends the body LoginActivity sends through a fresh blocking OkHttpClient. The reply must
        // carry data.token and data.userInfo, or the lines below throw, so only pass credentials
        // that exist. The results are saved with the same SPUtils calls the app uses.
        String json = "{\"username\":\"" + mobile + "\",\"password\":\"" + password + "\",\"isApp\":\"1\",\"type\":\"1\"}";
        Request request = new Request.Builder().url(Api.getUrlFilter("/app/appLoginRegister/appLogin"))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            Application app = RuntimeEnvironment.getApplication();
            SPUtils.updataToken(app, data.get("token").getAsString());
            SPUtils.updataUser(app, new Gson().fromJson(data.get("userInfo"), UserInfoBean.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A purchase of the goods by the user, as only a test may add one (payments never complete here). */
    static void buy(JsonObject user, int goodsId) {
        // A purchase row holds the buyer's numeric id, the goods id and the current time in
        // milliseconds.
        JsonObject p = new JsonObject();
        p.addProperty("memberId", user.get("id").getAsInt());
        p.addProperty("goodsId", goodsId);
        p.addProperty("createTime", System.currentTimeMillis());
        Server.running().store.table("purchases").add(p);
    }

    protected static JsonObject storedUser() {
        // Resolves the user the server maps to the saved token; assertNoToken expects null once
        // the server has dropped that token.
        return Server.running().store.user(SPUtils.getToken(RuntimeEnvironment.getApplication()));
    }

    protected static MainActivity startMain() {
        // setup runs the create, start and resume callbacks. Tests that look for start-up dialogs
        // right after this rely on the Settle.settle that follows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        return main;
    }

    /** The Mine tab of a started MainActivity. */
    protected static View mineTab(MainActivity main) {
        // Any view of the tab leads to the same root. Callers keep this View and re-read it after
        // other screens act, to see Mine refresh.
        Settle.click(main.findViewById(R.id.lay_mine));
        return main.findViewById(R.id.tv_set).getRootView();
    }

    /** The screen the last tap started, started itself, after checking it is the expected one. */
    protected static <T extends Activity> T next(Class<T> screen) {
        // The queued Intent is passed to buildActivity, so its extras reach the new screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Settle.settle();
        return activity;
    }

    protected static void clearStarted() {
        // Drains the queue until getNextStartedActivity returns null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop screens started before the step under test
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the dialog's button with that id. */
    protected static void tapDialog(Dialog dialog, int id) {
        Settle.click(dialog.findViewById(id));
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void clickItem(RecyclerView list, int position) {
        // A RecyclerView binds no view holders until it is measured and laid out: 1080 px wide
        // exactly, up to 4000 px tall. A position that does not fit has no holder, and the tap
        // line would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        Settle.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    protected static boolean loggedOut() {
        // Both the token and the saved user must be cleared. isEmpty assumes getToken gives ""
        // rather than null after logout.
        return SPUtils.getToken(RuntimeEnvironment.getApplication()).isEmpty() && SPUtils.getUserInfo(RuntimeEnvironment.getApplication()) == null;
    }

    protected static void assertLoginFails(String mobile, String password) {
        // Uses a new LoginActivity, leaving the caller's screen untouched, and expects the
        // wrong-credentials toast with the screen still open.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        Settle.click(login.findViewById(R.id.tv_login));
        assertEquals("账号或密码错误", toast());
        assertFalse(login.isFinishing());
    }

    protected static void assertNoToken() {
        assertNull(Server.running().store.user(SPUtils.getToken(RuntimeEnvironment.getApplication())));
    }
}
