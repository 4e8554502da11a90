/*
 * Shows the result of a payment using intent extras. initView reads payStatus, groupType, goodsId
 * and groupId, and initData then chooses the icon, texts and buttons for success or failure. On
 * success the confirm button either opens a share dialog for a group purchase (groupType 1) or
 * goes to the order list. On failure it just closes the screen. A new intent sent to an existing
 * instance runs both steps again so the screen shows the latest payment.
 */
package com.selteza.biglion.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.dialog.ShareDialog;
import com.selteza.biglion.network.Api;
import com.gyf.immersionbar.ImmersionBar;

public class PayResultActivity extends BaseActivity {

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
    /**
     * goodsId and groupId default to -1 when the extras are missing; they are used only in the
     * share link.
     */
    int goodsId;
    int groupType;
    int groupId;

    boolean payStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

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
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_pay_result));
        payStatus = getIntent().getBooleanExtra("payStatus", false);
        // Falls back to the field's current value: 0 on first launch, or whatever the previous
        // intent set when reached through onNewIntent.
        groupType = getIntent().getIntExtra("groupType", groupType);
        goodsId = getIntent().getIntExtra("goodsId", -1);
        groupId = getIntent().getIntExtra("groupId", -1);

    }

    @Override
    public void initData() {
        super.initData();
        // A missing payStatus extra reads as false, so such a launch is shown as a failed payment.
        if (payStatus) {
            iv_pay_status.setImageResource(R.mipmap.pay_suc);
            tv_state.setText("支付成功");
            tv_hint.setText("恭喜你，已成功支付！");
            tv_cancel.setVisibility(View.VISIBLE);
            tv_ok.setText("查看订单");
            // Only groupType 1 changes the confirm text, to the group invite; 0 and any other
            // value keep the order text set just above.
            if (groupType == 0) {
                tv_ok.setText("查看订单");
            } else if (groupType == 1) {
                tv_ok.setText("邀请好友拼团");
            } else {
                tv_ok.setText("查看订单");
            }

        } else {
            iv_pay_status.setImageResource(R.mipmap.pay_fail);
            tv_state.setText("支付失败");
            tv_hint.setText("对不起，请重新支付！");
            tv_cancel.setVisibility(View.GONE);
            tv_ok.setText("返回重新支付");
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                if (payStatus) {
                    if (groupType == 1) {
                      // The screen stays open behind the dialog. With goodsId 12 and groupId 5,
                      // the link ends in dsj/Assemble.html?id=12&groupId=5.
                      new ShareDialog(mContext).showShareDialog(Api.SHARE_URL+"dsj/Assemble.html?id="+goodsId+"&groupId="+groupId,"来拼单，大家一起省");

                    } else {
                        startActivity(new Intent(mContext, OrderActivity.class));
                        finish();
                    }
                } else {
                    finish();
                }


                break;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent first, because initView reads its extras through getIntent().
        // initView then runs before initData, which depends on the fields initView sets.
        setIntent(intent);
        initView();
        initData();

    }
}
