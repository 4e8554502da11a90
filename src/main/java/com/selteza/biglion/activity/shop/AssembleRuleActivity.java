/*
 * Shows the group-buy rule passed in the "rule" intent extra as rich text under a fixed title,
 * with a back button that finishes the activity.
 */
package com.selteza.biglion.activity.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.zzhoujay.richtext.RichText;

//拼团规则：显示商品的 "rule"
public class AssembleRuleActivity extends BaseActivity {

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
        return R.layout.activity_assemble_rule;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("拼团规则");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        String rule = getIntent().getStringExtra("rule");
        // Nothing is rendered when the extra is missing or empty, and tv_content is left as the
        // layout defines it.
        if (!TextUtils.isEmpty(rule)) {
            RichText.from(rule).bind(this).into(findViewById(R.id.tv_content));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RichText.clear(this) releases the render work that bind(this) tagged with this activity,
        // so it belongs in onDestroy.
        RichText.clear(this);
    }
}
