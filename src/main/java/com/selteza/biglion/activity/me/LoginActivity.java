/*
 * Signs the user in either by phone and password or through WeChat authorization. Both paths end
 * in loginSuccess, which caches the user, sets the push alias and posts a logged-in
 * LoginChangeEvent. This activity subscribes to that event itself, so the post is what closes it.
 * The WeChat path is split in two: the button sends an auth request, and the reply comes back
 * later as a WxEvent through EventBus.
 */
package com.selteza.biglion.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.bean.UserLoginBean;
import com.selteza.biglion.bean.WxLoginCode;
import com.selteza.biglion.event.LoginChangeEvent;
import com.selteza.biglion.event.WxEvent;
import com.selteza.biglion.jpush.JPushHelper;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.ClickUtils;
import com.selteza.biglion.utils.DevicesUtil;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//登录：手机号+密码，或微信授权
public class LoginActivity extends BaseActivity {

    EditText etPhone;
    EditText etPassword;
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
        // The activity is registered here and unregistered in onDestroy, so WxEvent replies and
        // LoginChangeEvent posts reach this page for its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        for (int id : new int[]{R.id.tv_back, R.id.tv_login, R.id.tv_register, R.id.tv_forget, R.id.tv_wx_login}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    }

    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_register:
                // type 0 opens registration for a new phone account. The WeChat path below opens
                // the same screen with type 1.
                startActivity(new Intent(mContext, RegisterActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(mContext, RetrievePasswordActivity.class));
                break;
            case R.id.tv_wx_login:
                // Checks for the WeChat client first, and shows a prompt instead of sending the
                // request if it is missing.
                if (!api.isWXAppInstalled()) {
                    XToast.toast(mContext, "您还未安装微信客户端");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The reply arrives later as a WxEvent, not as a return value here.
                req.state = "login";
                api.sendReq(req);
                break;
        }
    }

    void login() {
        String phone = etPhone.getText().toString().trim();
        // The password is used untrimmed, unlike the phone number, so spaces count as part of it.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            XToast.toast(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            XToast.toast(mContext, "请输入密码");
            return;
        }
        NetWorkRequest.getLogin(this, phone, password, DevicesUtil.getManuFacturer() + DevicesUtil.getModel(), DevicesUtil.getIMEI(mContext),
                new JsonCallback<BaseResult<UserLoginBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<UserLoginBean>> response) {
                        // The token is saved before loginSuccess, so the session is stored before
                        // the login event goes out.
                        SPUtils.updataToken(mContext, response.body().getData().getToken());
                        loginSuccess(response.body().getData().getUserInfo());
                    }
                });
    }

    //微信授权回调（WXEntryActivity 发出 type 0 + code）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxEvent(WxEvent event) {
        // Only type 0 events are login replies; this page ignores every other WxEvent type.
        if (event.getType() != 0) {
            return;
        }
        // The auth code string is made with String.valueOf, so a null data value becomes the text
        // "null".
        NetWorkRequest.wxLogin(this, String.valueOf(event.getData()), DevicesUtil.getManuFacturer() + DevicesUtil.getModel(), DevicesUtil.getIMEI(mContext),
                new JsonCallback<BaseResult<WxLoginCode>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<WxLoginCode>> response) {
                        WxLoginCode code = response.body().getData();
                        // An empty token means the WeChat account has no linked phone yet. The
                        // openid, nickname and photo are then passed to registration type 1, and
                        // this page stays open.
                        if (TextUtils.isEmpty(code.getToken())) {
                            // 微信未绑定手机号：去完善信息或绑定已有账号
                            startActivity(new Intent(mContext, RegisterActivity.class).putExtra("type", 1)
                                    .putExtra("openId", code.getOpenid()).putExtra("nic", code.getNickname()).putExtra("head", code.getPhoto()));
                            return;
                        }
                        // Unlike the password reply, this one carries no user profile. So after
                        // storing the token, a second request loads the user before loginSuccess
                        // runs.
                        SPUtils.updataToken(mContext, code.getToken());
                        NetWorkRequest.getUserInfo(LoginActivity.this, new JsonCallback<BaseResult<UserInfoBean>>(mContext) {
                            @Override
                            public void onSuccess(Response<BaseResult<UserInfoBean>> response) {
                                loginSuccess(response.body().getData());
                            }
                        });
                    }
                });
    }

    void loginSuccess(UserInfoBean user) {
        SPUtils.updataUser(mContext, user);
        // The user's mobile number is used as the push alias.
        JPushHelper.getInstance().setAlias(mContext, user.getMobile());
        XToast.toast(mContext, "登录成功");
        // This page also receives the event and finishes in onLoginChange. With MAIN thread mode
        // and a post from the main thread, delivery happens during this call.
        EventBus.getDefault().post(new LoginChangeEvent(true));
    }

    //登录、注册或绑定成功后关闭登录页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(LoginChangeEvent event) {
        // A false event, as posted after account deletion, leaves this page open.
        if (event.isLogin()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
