/*
 * Runs the phone-number sign-up screen, and a "complete info" variant used when an openId arrives
 * in the launching intent. initData fetches interest tags into mDatas, which back a three-column
 * grid allowing at most five selections; initView sets that grid GONE. The code button first asks
 * the server whether the phone exists, and only when it does not does it send the SMS and start
 * the 60-second TimeCount. Confirm runs local checks in checkCode, verifies the SMS code on the
 * server, then register() submits the account, interests and device info, saves the returned token
 * and user, and posts a LoginChangeEvent. Binding to an existing account goes through
 * BindPhoneActivity with request code 1000.
 */
package com.selteza.biglion.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.main.MainActivity;
import com.selteza.biglion.activity.web.CstWebActivity;
import com.selteza.biglion.adapter.RegisterInterestTitleAdapter;
import com.selteza.biglion.bean.HelpDetailBean;
import com.selteza.biglion.bean.InterestBean;
import com.selteza.biglion.bean.UserLoginBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.event.LoginChangeEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.ClickUtils;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.DevicesUtil;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomGridLayoutManager;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.xyzlf.share.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 注册页
 * Register
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.et_invitation_phone)
    EditText etInvitationPhone;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * openId, nic and head come from the launching intent and are passed unchanged to the register
     * request and to BindPhoneActivity; a non-empty openId switches the screen into binding mode.
     */
    String openId;
    String nic;
    String head;

    private RegisterInterestTitleAdapter mAdapter;
    private List<InterestBean> mDatas = new ArrayList<>();
    /**
     * 0 means plain sign-up; set to 1 when openId is present; any non-zero value shows the
     * "complete info" title and makes the phone-exists dialog offer binding instead of login.
     */
    private int type = 0;
    /**
     * Starts true, flipped by tv_select_agreement; checkCode stops before any network call while
     * it is false.
     */
    private boolean isSelectAgreement = true;
    /**
     * Comma-joined ids of the selected interests, rebuilt on every checkCode call and sent by
     * register().
     */
    private String modelIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.bg_theme)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_select_agreement)
    TextView tvSelectAgreement;
    @BindView(R.id.tv_agreement)
    CustomTextView tvAgreement;

    @Override
    protected void initView() {
        openId = getIntent().getStringExtra("openId");
        nic = getIntent().getStringExtra("nic");
        head = getIntent().getStringExtra("head");
        // Defaults to 0 when the extra is absent and may be overwritten just below.
        type = getIntent().getIntExtra("type", 0);

        mRecyclerView.setVisibility(View.GONE);
        // TextUtils.isEmpty treats null as empty, so a missing openId extra keeps plain sign-up
        // mode.
        if (!TextUtils.isEmpty(openId)) {
            tvTitle.setText("完善信息");
            tvConfirm.setText("确认");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(Html.fromHtml("<font color='#FFFFFF'>已有账号？直接绑定</font>"));
            tvLogin.setVisibility(View.GONE);
            type = 1;
        }
        line.setVisibility(View.GONE);
        tvLogin.setText(Html.fromHtml("已有账号？<font color='#FF6B00'>直接登录</font>"));
        mRecyclerView.setLayoutManager(new CustomGridLayoutManager(mContext, 3, false));
        mAdapter = new RegisterInterestTitleAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping lay_all toggles an interest; deselecting is always allowed, selecting is refused
        // once getSelectSum reaches 5. Example: with 4 selected a tap selects a fifth; with 5
        // selected a sixth tap only shows the limit toast.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InterestBean item = mDatas.get(position);
                switch (view.getId()) {
                    case R.id.lay_all:
                        if (item.isSelect()) {
                            item.setSelect(!item.isSelect());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (mAdapter.getSelectSum() >= 5) {
                                XToast.toast(mContext, "最多选择5个兴趣");
                            } else {
                                item.setSelect(!item.isSelect());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }
        });
        // Checked after the openId block, so a caller passing a non-zero type without openId also
        // gets the "complete info" title and a hidden login link.
        if (type == 0) {
            tvTitle.setText(getString(R.string.activity_register));
        } else {
            tvTitle.setText("完善信息");
            tvLogin.setVisibility(View.INVISIBLE);
        }

        // Losing focus on the phone field triggers a silent server check that can open the
        // phone-exists dialog before any code is requested.
        etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                checkPhoneNumWhenLoseFocuse(etPhone.getText().toString());
            }
        });
    }

    //手机号是否已存在
    boolean isPhoneNumExist = false;

    /**
     * The 60000 ms / 1000 ms timer is created here, before senSms can succeed and call
     * time.start(); the same instance is reused for every resend.
     */
    @Override
    public void initData() {
        super.initData();
        time = new TimeCount(60000, 1000);
        getInterestClassification();
    }

    /**
     * Cancelling stops onTick/onFinish from touching tvGetCode after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Appends to mDatas, the list the adapter was built on, so notifyDataSetChanged shows the new
     * items; a null data payload leaves the grid unchanged.
     */
    public void getInterestClassification() {
        NetWorkRequest.getInterestClassification(this, new JsonCallback<BaseResult<List<InterestBean>>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<List<InterestBean>>> response) {
                if (response.body().getData() != null) {
                    mDatas.addAll(response.body().getData());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Only the exact string "0" counts as an existing number; any other value or null does
     * nothing, so registration is not blocked here.
     */
    public void checkPhoneNumWhenLoseFocuse(String phoneNum) {
        NetWorkRequest.checkPhoneExist(this, phoneNum, new JsonCallback<BaseResult<String>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (response.body().getData() != null) {
                    if (response.body().getData().equals("0")) {
                        isPhoneNumExist = true;//手机号存在
                        XToast.toast(mContext, "手机号码已存在");
                        showPhoneExistDialog();
                    }
                }
            }
        });
    }

    /**
     * Same server check as on focus loss, but any result other than "0", including null data, goes
     * on to senSms; an existing number shows the dialog and sends no SMS.
     */
    public void checkPhoneNumWhenGetSMS(String phoneNum) {
        NetWorkRequest.checkPhoneExist(this, phoneNum, new JsonCallback<BaseResult<String>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (response.body().getData() != null && response.body().getData().equals("0")) {
                    isPhoneNumExist = true;//手机号存在
                    XToast.toast(mContext, "手机号码已存在");
                    showPhoneExistDialog();
                } else {
                    senSms();
                }
            }
        });
    }

    /**
     * 注册
     */
    public void register() {
        // The IMEI read needs READ_PHONE_STATE; without it, permission is requested with code 109,
        // a toast is shown, and no register request is sent on this call.
        if (EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_PHONE_STATE)) {
            // Have permission
            String phoneInfo = DevicesUtil.getManuFacturer() + DevicesUtil.getModel();
            String IMEI = DevicesUtil.getIMEI(mContext);

            // For plain sign-up openId, head and nic may be null; the invitation phone is sent as
            // typed, possibly empty.
            NetWorkRequest.putRegister(this, openId, head, nic, etPhone.getText().toString(), etPassword.getText().toString(), etInvitationPhone.getText().toString(), modelIds, phoneInfo, IMEI, new JsonCallback<BaseResult<UserLoginBean>>(mContext) {
                @Override
                public void onSuccess(Response<BaseResult<UserLoginBean>> response) {
                    XToast.toast(mContext, "注册成功");
                    // Token and user are stored before the event is posted, so subscribers
                    // reacting to LoginChangeEvent see the new login; this activity is not
                    // finished here.
                    SPUtils.updataToken(mContext, response.body().getData().getToken());
                    SPUtils.updataUser(mContext, response.body().getData().getUserInfo());
                    EventBus.getDefault().post(new LoginChangeEvent(true));
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.permission_read_phone_info),
                    109, Manifest.permission.READ_PHONE_STATE);
            ToastUtil.showToast(mContext, "请打开获取手机信息权限", true);
        }
    }

    /**
     * An empty phone is rejected locally; on success the countdown starts and disables the code
     * button until onFinish.
     */
    public void senSms() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            XToast.toast(mContext, "请输入手机号", 0);
            return;
        }
        NetWorkRequest.getSendSms(this, etPhone.getText().toString(), new JsonCallback<BaseResult<String>>(mContext) {

            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, "验证码发送成功");
                time.start(); // 开始计时
            }
        });
    }

    /**
     * Checks run in a fixed order (interest count, phone, code, both passwords, password match,
     * agreement) and the first failure toasts and returns; only when all pass is the code verified
     * on the server, with register() called from its success callback.
     */
    public void checkCode() {
        //获取已经选中的兴趣id
        modelIds = "";
        for (InterestBean data : mAdapter.getData()) {
            if (data.isSelect()) {
                // Selected ids 3 and 7 give "3,7,", which is then handed to
                // CommonUtil.cutStringTail.
                modelIds += data.getId() + ",";
            }
        }
        modelIds = CommonUtil.cutStringTail(modelIds);
        // A second pass counts selections; the adapter's limit of 5 normally keeps this from
        // exceeding 5.
        int num = 0;
        for (InterestBean data : mAdapter.getData()) {
            if (data.isSelect()) {
                num += 1;
            }
        }
        if (num > 5) {
            XToast.toast(mContext, "最多选择5个兴趣", 0);
            return;
        }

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

        // The two password entries must match exactly, character for character.
        if (!TextUtils.equals(etPassword.getText().toString(), etPasswordConfirm.getText().toString())) {
            XToast.toast(mContext, "两次输入的密码不一致", 0);
            return;
        }

        if (!isSelectAgreement) {
            XToast.toast(mContext, "请同意用户协议", 0);
            return;
        }

        NetWorkRequest.getCheckCode(this, etPhone.getText().toString(), etCode.getText().toString(), new JsonCallback<BaseResult<String>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                register();
            }
        });
    }

    /**
     * ClickUtils.isFastDoubleClick drops rapid repeat taps before any branch runs; tv_login and
     * iv_back both just finish, returning to the previous screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_login, R.id.tv_confirm, R.id.tv_select_agreement, R.id.tv_right, R.id.tv_agreement})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                checkPhoneNumWhenGetSMS(etPhone.getText().toString());
                break;
            case R.id.tv_confirm:
                checkCode();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                finish();
                break;
            case R.id.tv_right:
                // Request code 1000 is what onActivityResult matches to treat a successful bind as
                // a login.
                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                intent.putExtra("openId", openId);
                intent.putExtra("nic", nic);
                intent.putExtra("head", head);
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_select_agreement:
                // Flips the flag and swaps the checkbox icon to match, so the icon always reflects
                // isSelectAgreement.
                isSelectAgreement = !isSelectAgreement;
                if (isSelectAgreement) {
                    tvSelectAgreement.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.checkbox_y), null, null, null);
                } else {
                    tvSelectAgreement.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.checkbox_n), null, null, null);
                }
                break;
            case R.id.tv_agreement:
                getAgreement();
                break;
        }
    }

    /**
     * Fetches the agreement text and shows it in CstWebActivity; a null data payload opens
     * nothing.
     */
    private void getAgreement() {
        NetWorkRequest.getAgreement(this, new JsonCallback<BaseResult<HelpDetailBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<HelpDetailBean>> response) {
                HelpDetailBean bean = response.body().getData();
                if (bean != null) {
                    String content = bean.getContent();
                    startActivity(new Intent(mContext, CstWebActivity.class).putExtra("title", "用户协议").putExtra("content", content));
                }
            }
        });

    }

    private TimeCount time;

    /**
     * Only RESULT_OK for request 1000 from BindPhoneActivity counts as logged in: the event is
     * posted and this screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(new LoginChangeEvent(true));
            finish();
        }
    }

    /**
     * Inner, non-static, so its callbacks can reach tvGetCode and mContext of the enclosing
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Restores the enabled style and retry label so a new code can be requested.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            tvGetCode.setBackgroundResource(R.drawable.bg_login_send_code_b);
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
        }

        /**
         * The label shows whole seconds left by integer division: 59500 ms becomes 59500 / 1000 =
         * 59, shown as "59s"; the button stays disabled throughout.
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvGetCode.setBackgroundResource(R.drawable.bg_login_send_code_a);
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.all_text9_color));
            tvGetCode.setEnabled(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Title, message and OK label depend on type: 0 offers login, anything else offers binding.
     */
    public void showPhoneExistDialog() {
        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "手机号码已存在\n" + (type == 0 ? "是否直接登录" : "是否直接绑定"));
        dialog.setButtonText("修改", type == 0 ? "直接登录" : "直接绑定");
        // For type 0 finishing returns to the previous screen to log in; otherwise
        // BindPhoneActivity opens with the social extras and request code 1000.
        dialog.setOkListener(v -> {
            if (type == 0) {
                finish();
            } else {
                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                intent.putExtra("openId", openId);
                intent.putExtra("nic", nic);
                intent.putExtra("head", head);
                startActivityForResult(intent, 1000);
            }
            dialog.dismiss();
        });
        // Returns the user to the phone field with the keyboard forced visible and the cursor at
        // the end so the number can be edited.
        dialog.setCancelListener(v -> {
            etPhone.setFocusable(true);
            etPhone.setFocusableInTouchMode(true);
            etPhone.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            etPhone.setSelection(etPhone.getText().length());
            dialog.dismiss();
        });
        dialog.show();
    }
}
