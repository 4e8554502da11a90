/*
 * Asks for the current password before a phone number change. Tapping next trims the input, shows
 * a toast on an empty value and otherwise sends it to the server for checking. Only a successful
 * check opens ModifyPhoneActivity and closes this screen. Clicks reach onClick through the
 * generated binding for the back and next views.
 */
package com.selteza.biglion.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

public class UpdatePhonePassActivity extends BaseActivity {


  @BindView(R.id.ed_pass)
  EditText ed_pass;
  @BindView(R.id.tv_title)
  TextView tvTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar.with(this)//用当前Activity实例构建一个ImmersionBar类
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)//改字体颜色
            .statusBarColor(R.color.white)//状态栏颜色
            .init();//初始化
  }

  @Override
  protected void initView() {
    tvTitle.setText("修改手机号");
  }

  @OnClick({R.id.tv_next, R.id.iv_back})
  public void onClick(View view) {
    switch ((view.getId())) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_next:
        //校验密码
        String trim = ed_pass.getText().toString().trim();
        // The input is trimmed first, so a password of only spaces counts as empty and no request
        // is sent.
        if (TextUtils.isEmpty(trim)) {
          XToast.toast(mContext, "请输入密码");
          return;
        }
        checkPass(trim);
        break;
    }
  }

  void checkPass(String pass) {
    // Only onSuccess is overridden here, so this code moves on to the phone screen only after the
    // server accepts the password.
    NetWorkRequest.checkPassword(this, pass, new JsonCallback<BaseResult<String>>(this, true) {

      @Override
      public void onSuccess(Response<BaseResult<String>> response) {
        XToast.toast(mContext, response.body().getMsg());
        startActivity(new Intent(mContext, ModifyPhoneActivity.class));
        // Finishing removes the password step from the back stack, so going back from the phone
        // screen does not return here.
        finish();
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_update_phone_pass;
  }
}
