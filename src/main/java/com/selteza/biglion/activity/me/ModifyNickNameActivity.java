/*
 * Edits the nickname. The field is prefilled from the cached user, and save posts the trimmed
 * name. On success the cached user is updated, a logged-in LoginChangeEvent is broadcast so other
 * screens can refresh, and the new name goes back to the caller with RESULT_OK.
 */
package com.selteza.biglion.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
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

//修改昵称，成功后以 "nick" 返回 RESULT_OK
public class ModifyNickNameActivity extends BaseActivity {

    EditText etNickname;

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
        return R.layout.activity_modify_nick_name;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("修改昵称");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("保存");
        tvRight.setVisibility(TextView.VISIBLE);
        etNickname = findViewById(R.id.et_nickname);
        UserInfoBean user = SPUtils.getUserInfo(mContext);
        // With no cached user or no nickname, the field stays empty.
        if (user != null && user.getNickname() != null) {
            etNickname.setText(user.getNickname());
        }
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        tvRight.setOnClickListener(v -> save());
    }

    void save() {
        String nick = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            XToast.toast(mContext, "请输入昵称");
            return;
        }
        NetWorkRequest.postUpdateMemberInfo(this, nick, null, new JsonCallback<BaseResult<Object>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {
                // The cached user is read again at response time and only its nickname is changed.
                // If nothing is cached, the server change still succeeds but nothing local is
                // updated.
                UserInfoBean user = SPUtils.getUserInfo(mContext);
                if (user != null) {
                    user.setNickname(nick);
                    SPUtils.updataUser(mContext, user);
                }
                // Posting true also reaches any open LoginActivity, whose handler finishes on a
                // logged-in event.
                EventBus.getDefault().post(new LoginChangeEvent(true));
                // Callers read the new name from the "nick" extra of the result.
                setResult(RESULT_OK, new Intent().putExtra("nick", nick));
                finish();
            }
        });
    }
}
