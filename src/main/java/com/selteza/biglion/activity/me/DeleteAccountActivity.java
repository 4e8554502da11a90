/*
 * Shows which mobile number will be cancelled and, on confirm, asks the server to delete that
 * account. On success it wipes the stored token, login name and user info, opens the login screen
 * and broadcasts a logged-out LoginChangeEvent before closing itself.
 */
package com.selteza.biglion.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.event.LoginChangeEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import org.greenrobot.eventbus.EventBus;

//注销账户：确认后注销并退出登录
public class DeleteAccountActivity extends BaseActivity {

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
        return R.layout.activity_delete_account;
    }

    @Override
    protected void initView() {
        // The user is read once here, and both the displayed number and the confirm handler use
        // this snapshot. A null user shows an empty number and turns confirm into a login prompt.
        UserInfoBean user = SPUtils.getUserInfo(mContext);
        ((TextView) findViewById(R.id.tv_title)).setText("注销账户");
        ((TextView) findViewById(R.id.tv_content)).setText("将注销账号：" + (user == null ? "" : user.getMobile())
                + "\n销户后,您将失去所购买的产品和权益,请慎重操作");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (user == null) {
                XToast.toast(mContext, "请登录");
                return;
            }
            NetWorkRequest.deleteAccount(this, user.getMobile(), new JsonCallback<BaseResult<Object>>(mContext) {
                @Override
                public void onSuccess(Response<BaseResult<Object>> response) {
                    XToast.toast(mContext, "注销成功");
                    SPUtils.clearToken(mContext);
                    SPUtils.clearLoginUserName(mContext);
                    SPUtils.clearUserInfo(mContext);
                    // Login is opened before the event is posted. The false flag does not close a
                    // LoginActivity, because its handler finishes only on a logged-in event.
                    startActivity(new Intent(mContext, LoginActivity.class));
                    EventBus.getDefault().post(new LoginChangeEvent(false));
                    finish();
                }
            });
        });
    }
}
