/*
 * Fetches one message by the "id" extra (0 if absent) and fills the title, creation time and
 * rich-text body from the reply. RichText binds its rendering to this activity, and onDestroy
 * clears it.
 */
package com.selteza.biglion.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.bean.MessageBean;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.XDateUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.zzhoujay.richtext.RichText;

//消息详情："id"
public class MessageDetailsActivity extends BaseActivity {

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
        return R.layout.activity_message_details;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("消息详情");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        super.initData();
        NetWorkRequest.messageInfo(this, getIntent().getIntExtra("id", 0), new JsonCallback<BaseResult<MessageBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<MessageBean>> response) {
                MessageBean bean = response.body().getData();
                ((TextView) findViewById(R.id.tv_msg_title)).setText(bean.getTitle());
                // The time is set only when present: getTime() is passed to XDateUtils.format with
                // a year-month-day, 24-hour hour-minute-second pattern. Otherwise the layout's
                // default text remains.
                if (bean.getCreateTime() != null) {
                    ((TextView) findViewById(R.id.tv_time)).setText(XDateUtils.format(bean.getCreateTime().getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
                if (!TextUtils.isEmpty(bean.getContent())) {
                    // Binding to this activity ties the rendering to RichText.clear in onDestroy.
                    // Empty content skips rendering entirely.
                    RichText.from(bean.getContent()).bind(MessageDetailsActivity.this).into(findViewById(R.id.tv_content));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText holds for this activity so it is not kept after destruction.
        RichText.clear(this);
    }
}
