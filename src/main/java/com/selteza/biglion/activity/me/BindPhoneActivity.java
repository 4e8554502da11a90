/*
 * Runs a two-step phone check and then a final request. Tapping get-code asks the server to text a
 * code, and only when that succeeds does a 60-second countdown start and disable the button.
 * Tapping confirm checks the typed code with the server, and on success it passes the phone number
 * to submit. Here submit binds the number using the openId, nic and head extras, stores the
 * returned token and user, and returns RESULT_OK. submit is protected, so a subclass can keep this
 * screen and its checks but send a different final request.
 */
package com.selteza.biglion.activity.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.bean.UserLoginBean;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.ClickUtils;
import com.selteza.biglion.utils.DevicesUtil;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

/**
 * 微信账号绑定已有手机号：短信验证后绑定并登录，成功返回 RESULT_OK。
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * tvTitle is also retitled by a subclass, and tvGetCode is updated from the countdown
     * callbacks, so both are fields rather than locals.
     */
    TextView tvTitle;
    TextView tvGetCode;
    EditText etPhone;
    EditText etCode;
    CountDownTimer time;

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
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvGetCode = findViewById(R.id.tv_get_code);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvTitle.setText("绑定手机号");
        for (int id : new int[]{R.id.tv_back, R.id.tv_get_code, R.id.tv_confirm}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        // The countdown runs 60,000 ms in 1,000 ms steps. onTick shows whole seconds left by
        // integer division, so 42,300 ms remaining reads "42s". The button stays disabled until
        // onFinish enables it again, which blocks a second send during the wait.
        time = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setEnabled(false);
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("重新获取");
            }
        };
    }

    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // The number is read once, before the switch, so get-code and confirm use the same trimmed
        // value. The confirm callback captures it, so editing the field while the check runs does
        // not change what submit receives.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(phone)) {
                    XToast.toast(mContext, "请输入手机号");
                    return;
                }
                NetWorkRequest.getSendSms(this, phone, new JsonCallback<BaseResult<Object>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> response) {
                        XToast.toast(mContext, "验证码发送成功");
                        // The countdown starts only after the server accepts the send, so a failed
                        // request leaves the button usable for an immediate retry.
                        time.start();
                    }
                });
                break;
            case R.id.tv_confirm:
                // The code is checked for emptiness and sent untrimmed, unlike the phone number.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(etCode.getText().toString())) {
                    XToast.toast(mContext, "请输入手机号和验证码");
                    return;
                }
                NetWorkRequest.getCheckCode(this, phone, etCode.getText().toString(), new JsonCallback<BaseResult<Object>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> response) {
                        // This runs only after the server accepts the code. The binding itself is
                        // a separate, later request.
                        submit(phone);
                    }
                });
                break;
        }
    }

    protected void submit(String phone) {
        // The device name is manufacturer and model joined with no separator. getStringExtra
        // yields null for any of the three extras the starting intent did not set.
        NetWorkRequest.bindWxPhone(this, phone, getIntent().getStringExtra("openId"), getIntent().getStringExtra("nic"), getIntent().getStringExtra("head"),
                DevicesUtil.getManuFacturer() + DevicesUtil.getModel(), DevicesUtil.getIMEI(mContext), new JsonCallback<BaseResult<UserLoginBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<UserLoginBean>> response) {
                        // The new token and user are saved before RESULT_OK is set, so the caller
                        // can read them when it handles the result.
                        SPUtils.updataToken(mContext, response.body().getData().getToken());
                        SPUtils.updataUser(mContext, response.body().getData().getUserInfo());
                        XToast.toast(mContext, "绑定成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops its callbacks from touching views of a destroyed
        // activity.
        time.cancel();
    }
}
