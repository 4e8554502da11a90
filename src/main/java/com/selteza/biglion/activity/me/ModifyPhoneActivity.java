/*
 * Reuses the phone-binding screen, countdown and code check, changing only the title and the final
 * step. After the code is verified, the new number is sent to the server and written into the
 * cached user.
 */
package com.selteza.biglion.activity.me;

import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.event.LoginChangeEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XToast;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改手机号：新手机号短信验证后提交，与绑定手机号同一页面。
 */
public class ModifyPhoneActivity extends BindPhoneActivity {

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("修改手机号");
    }

    @Override
    protected void submit(String phone) {
        NetWorkRequest.updateMobile(this, phone, new JsonCallback<BaseResult<Object>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {
                UserInfoBean user = SPUtils.getUserInfo(mContext);
                if (user != null) {
                    user.setMobile(phone);
                    SPUtils.updataUser(mContext, user);
                }
                XToast.toast(mContext, "修改成功");
                // Unlike the binding screen, this sets no activity result; other screens learn of
                // the change from this event.
                EventBus.getDefault().post(new LoginChangeEvent(true));
                finish();
            }
        });
    }
}
