/*
 * Hosts the shopping cart screen. getLayoutId names the host layout, onCreate gives it a white
 * status bar with dark icons, and initView makes the back arrow close the activity.
 */
package com.selteza.biglion.activity.shop;

import android.os.Bundle;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

//购物车：承载 ShoppingCarFragment
public class ShoppingCartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fitsSystemWindows keeps the layout below the white status bar rather than drawn under
        // it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart_host;
    }

    @Override
    protected void initView() {
        // 片段的返回键没有处理点击，由宿主关闭
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
