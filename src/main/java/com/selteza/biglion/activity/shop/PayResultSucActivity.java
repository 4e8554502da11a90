/*
 * Shows a payment success or failure screen based on the payStatus intent extra, and reports the
 * outcome to the starting screen as RESULT_OK or RESULT_CANCELED. Every button here just closes
 * the screen, so the caller decides what happens next from the result code.
 */
package com.selteza.biglion.activity.shop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class PayResultSucActivity extends BaseActivity {

    @BindView(R.id.iv_pay_status)
    ImageView iv_pay_status;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.spaceline)
    View spaceline;

    boolean payStatus;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_pay_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("PayReulst", "beforSuperOncreate");
        // Read before super.onCreate so payStatus is already set if the base class's creation uses
        // it; a missing extra counts as failure.
        payStatus = getIntent().getBooleanExtra("payStatus", false);
        super.onCreate(savedInstanceState);
        Log.e("PayReulst", "afterSuperOncreate");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_pay_result));
        // Both start hidden. initData makes tv_ok visible again only for a failed payment, while
        // the spacer stays hidden in both cases.
        tv_ok.setVisibility(View.GONE);
        spaceline.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        super.initData();
        if (payStatus) {
            iv_pay_status.setImageResource(R.mipmap.pay_suc);
            tv_state.setText("支付成功");
            tv_hint.setText("恭喜你，已成功支付！");
            tv_ok.setVisibility(View.GONE);
            // setResult only records the code; the caller receives it when this screen finishes.
            this.setResult(RESULT_OK);
        } else {
            tv_ok.setVisibility(View.VISIBLE);
            iv_pay_status.setImageResource(R.mipmap.pay_fail);
            tv_state.setText("支付失败");
            tv_hint.setText("对不起，请重新支付！");
            // On failure tv_cancel is hidden, which leaves tv_ok and back as the buttons that
            // close the screen; both only call finish().
            tv_cancel.setVisibility(View.GONE);
            tv_ok.setText("返回重新支付");
            this.setResult(RESULT_CANCELED);

        }

    }


    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
            case R.id.tv_ok:
                finish();
                break;
        }

    }

}
