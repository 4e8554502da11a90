/*
 * Drives a password-reset screen in which the user asks for an SMS code for a phone number, then
 * submits that code with a new password typed twice. Submitting checks the fields locally and
 * verifies the code with the server. Only when that succeeds is the reset request sent; its
 * success clears the stored token, posts a logged-out LoginChangeEvent and replaces this screen
 * with the login screen. A 60-second CountDownTimer is created in initData and started only after
 * an SMS is sent successfully. It keeps the get-code button disabled and relabelled until it
 * finishes, and onDestroy cancels it.
 */
package com.selteza.biglion.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.event.LoginChangeEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.ClickUtils;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import org.greenrobot.eventbus.EventBus;

//找回密码
public class RetrievePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_retrieve_password));
        line.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // 60000 ms with 1000 ms ticks gives about sixty onTick calls. senSms's success callback
        // calls time.start() without a null check, so this must run before the get-code button can
        // be used.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
    }

    public void senSms() {
        // Only emptiness is checked here; the format of the number is left to the server.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            XToast.toast(mContext, "请输入手机号", 0);
            return;
        }
        NetWorkRequest.getSendSms(this, etPhone.getText().toString(), new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, "验证码发送成功");
                // The countdown starts only after the server reports success, so a failed request
                // leaves the button enabled for another try.
                time.start();
            }
        });
    }

    public void resetPassword() {
        // Called only from checkCode's success callback, so the code has already been verified;
        // the code itself is not sent again here.
        NetWorkRequest.getResetPassword(this, etPhone.getText().toString(), etPassword.getText().toString(), new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, "操作成功", 0);
                // Clearing the token and posting LoginChangeEvent(false) tell other subscribers
                // the user is logged out before the login screen opens.
                SPUtils.clearToken(mContext);
                EventBus.getDefault().post(new LoginChangeEvent(false));
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: phone, then
     * code, then either password field empty, then mismatch. For example, "abc" and "abd" pass the
     * emptiness check but fail the equality check, and no request is made.
     */
    public void checkCode() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            XToast.toast(mContext, "请输入手机号", 0);
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            XToast.toast(mContext, "请输入验证码", 0);
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString()) || TextUtils.isEmpty(etPasswordConfirm.getText().toString())) {
            XToast.toast(mContext, "请输入密码", 0);
            return;
        }
        if (!TextUtils.equals(etPassword.getText().toString(), etPasswordConfirm.getText().toString())) {
            XToast.toast(mContext, "两次输入的密码不一致", 0);
            return;
        }
        NetWorkRequest.getCheckCode(this, etPhone.getText().toString(), etCode.getText().toString(), new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                resetPassword();
            }
        });
    }


    private TimeCount time;

    /**
     * Non-static inner class, so its callbacks can reach tvGetCode and mContext of the running
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvGetCode.setBackgroundResource(R.drawable.bg_login_send_code);
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.all_green_color));
            // Re-enabling the button after the last tick lets senSms be triggered again.
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvGetCode.setBackgroundResource(R.drawable.bg_login_send_code_a);
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.all_text9_color));
            tvGetCode.setEnabled(false);
            // Integer division truncates, so 59,400 ms left shows "59s".
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            // Cancelling stops further ticks from touching views after the activity is destroyed.
            time.cancel();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_get_code})
    public void onViewClicked(View view) {
        // A fast second click is dropped before dispatch, on top of the debouncing listener the
        // binding attaches.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                senSms();
                break;
            case R.id.tv_confirm:
                checkCode();
                break;
        }
    }
}
