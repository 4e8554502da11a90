/*
 * Form screen that asks for a user name and a room code, then opens the live SDK's
 * LiveRoomActivity with both values. Back closes the screen. Submit trims both inputs and checks
 * them in enterRoom; on failure the listener shows the error text as a toast. On success the
 * screen starts the room and finishes itself, so pressing back in the room skips this form.
 */
package com.selteza.biglion.activity.course.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.live.ui.activity.LiveRoomActivity;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomEditText;
import com.selteza.biglion.views.CustomTextView;

public class InputEnterInfoActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.et_user_name)
    CustomEditText etUserName;
    @BindView(R.id.enter_code)
    CustomEditText enterCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_enter_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_enter_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("进入直播");
    }


    @OnClick({R.id.iv_back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit:
                // The code is passed first and the name second, matching enterRoom's parameter
                // order; both are trimmed, so input of only spaces counts as empty.
                enterRoom(enterCode.getText().toString().trim(), etUserName.getText().toString().trim(),
                        new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                            @Override
                            public void onError(String s) {
                                XToast.toast(mContext, s);
                            }
                        });
                break;
        }
    }

    /**
     * The name is checked before the code, so when both are empty only the name error shows. Each
     * error goes to the listener and returns early, so no intent is built.
     */
    void enterRoom(String code, String userName, LiveSDKWithUI.LiveSDKEnterRoomListener listener) {
        if (TextUtils.isEmpty(userName)) {
            listener.onError("name is empty");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            listener.onError("code is empty");
            return;
        }
        Intent intent = new Intent(mContext, LiveRoomActivity.class);
        intent.putExtra("name", userName);
        intent.putExtra("code", code);

        mContext.startActivity(intent);
        finish();
    }
}
