/*
 * Shows a titled HTML page taken from the intent extras "title" and "content". initView binds the
 * title and the web view, wires the back text to finish(), and then passes both extras to show.
 * The fields and show are protected, so subclasses can reuse them.
 */
package com.selteza.biglion.activity.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.utils.CommonUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 带标题的网页：显示 "title" 与 HTML 内容 "content"（用户协议等）。
 */
public class CstWebActivity extends BaseActivity {

    protected TextView tvTitle;
    protected WebView webView;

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
        return R.layout.activity_cst_web;
    }

    @Override
    protected void initView() {
        // Both views must be bound before show runs, because it writes to them directly.
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        show(getIntent().getStringExtra("title"), getIntent().getStringExtra("content"));
    }

    protected void show(String title, String content) {
        tvTitle.setText(title);
        // A missing content extra becomes an empty string before CommonUtil.getHtmlData wraps it.
        // With a null base URL, WebView uses about:blank as the page origin.
        webView.loadDataWithBaseURL(null, CommonUtil.getHtmlData(content == null ? "" : content), "text/html", "utf-8", null);
    }
}
