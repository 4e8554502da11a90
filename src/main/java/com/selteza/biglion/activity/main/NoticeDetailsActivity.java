/*
 * Shows one article fetched by the id passed in the Intent: its title, time, HTML body in a
 * WebView, and an optional list of attached files that can be selected, downloaded and opened.
 * initView sets up the file list and the scroll buttons and calls getNewsType, whose response is
 * stored in news and rendered by setNewsInfo. download writes each file under a temporary name
 * inside a fixed folder below CommonUtil.getPath() and renames it when the download succeeds.
 * isDownloading refuses a second request for a URL that is still in flight. isInsideFolder is
 * checked before opening and before downloading, so only names that resolve inside that folder are
 * used.
 */
package com.selteza.biglion.activity.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.NoticeFileAdapter;
import com.selteza.biglion.bean.HeadNews;
import com.selteza.biglion.bean.NoticeFile;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.NOpenFiles;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomLinearLayoutManager;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.NoScrollWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.sm.appbase.net.base.BaseResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NoticeDetailsActivity extends BaseActivity {
    @BindView(R.id.content)
    NoScrollWebView content;
    @BindView(R.id.a1)
    CustomTextView a1;
    @BindView(R.id.a2)
    CustomTextView a2;
    @BindView(R.id.a3)
    CustomTextView a3;
    @BindView(R.id.top)
    ImageButton top;
    @BindView(R.id.buttom)
    ImageButton buttom;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    CustomTextView tvTime;
    @BindView(R.id.filename)
    RecyclerView filename;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.download)
    CustomTextView download;
    @BindView(R.id.lya_downloaded)
    LinearLayout lyaDownloaded;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    NoticeFileAdapter mAdapter;
    int id;
    /**
     * Recomputed each time a single file's selection is toggled and used to set the check-all box.
     */
    boolean isSelectAll = false;
    /**
     * Keyed by the full download URL; true while a request is in flight and reset to false in
     * onFinish, whether the download succeeded or failed.
     */
    Map<String, Boolean> isDownloading = new HashMap<>();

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
        return R.layout.activity_notice_details;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the Intent has no "id" extra.
        id = getIntent().getIntExtra("id", 0);
        mAdapter = new NoticeFileAdapter(new ArrayList<>());
        filename.setAdapter(mAdapter);
        filename.setLayoutManager(new CustomLinearLayoutManager(mContext));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NoticeFile file = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_title:
                    // Looks the file up by its original name in the download folder. It opens only
                    // if it already exists and its canonical path stays inside that folder.
                    File file1 = new File(CommonUtil.getPath() + "/头条/", file.getOldName());
                    if (file1.exists() && isInsideFolder(new File(CommonUtil.getPath() + "/头条/"), file1)) {
                        NOpenFiles.openFile(NoticeDetailsActivity.this, file1);
                    }
                    break;
                case R.id.iv_select:
                    file.setSelect(!file.isSelect());
                    mAdapter.notifyDataSetChanged();
                    // Starts true and is cleared by any unselected item, so the box ends up
                    // checked only when every file is selected; for an empty list it stays true.
                    isSelectAll = true;
                    for (NoticeFile file2 : mAdapter.getData()) {
                        if (!file2.isSelect()) {
                            isSelectAll = false;
                        }
                    }
                    checkAll.setChecked(isSelectAll);
                    break;
            }
        });
        // Requests the article by id; setNewsInfo renders the response.
        getNewsType(id);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            private int h = SmartUtil.dp2px(200);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the bottom (offset equal to child height minus viewport height) only the
                // to-top button shows, at offset 0 only the to-bottom button, and both in between.
                // For example, with a 3000px child and a 1000px viewport, scrollY 2000 hides the
                // to-bottom button.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    buttom.setVisibility(View.GONE);
                    top.setVisibility(View.VISIBLE);
                } else if (scrollY == 0) {
                    buttom.setVisibility(View.VISIBLE);
                    top.setVisibility(View.GONE);
                } else {
                    buttom.setVisibility(View.VISIBLE);
                    top.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.iv_back, R.id.a1, R.id.a2, R.id.a3, R.id.buttom, R.id.top, R.id.download, R.id.check_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.a1:
                // The three size options set the WebView text zoom to 100, 110 or 120 percent and
                // the title to 16, 17 or 18, and changeFontTipColor highlights the matching
                // option.
                content.getSettings().setTextZoom(100);
                title.setTextSize(16);
                changeFontTipColor(1);
                break;
            case R.id.a2:
                content.getSettings().setTextZoom(110);
                title.setTextSize(17);
                changeFontTipColor(2);
                break;
            case R.id.a3:
                content.getSettings().setTextZoom(120);
                title.setTextSize(18);
                changeFontTipColor(3);
                break;
            case R.id.buttom:
                // Scrolls by the WebView's height, which reaches at least the end of the article
                // body; NestedScrollView clamps larger offsets to its scroll range.
                scrollView.scrollTo(0, content.getHeight());
                break;
            case R.id.top:
                scrollView.scrollTo(0, 0);
                break;
            case R.id.check_all:
                // Passes the box's new checked state to the adapter's selectAll.
                mAdapter.selectAll(checkAll.isChecked());
                break;
            case R.id.download:
                // Each selected file is fetched from Api.FILE_URL plus its stored name and saved
                // under its original name; download skips files that already exist or are still in
                // progress.
                for (NoticeFile file : mAdapter.getSelectNoticeFile()) {
                    download(Api.FILE_URL + file.getName(), file.getOldName());
                }
                break;
        }
    }

    /**
     * pos 1 to 3 chooses which size option gets the theme colour, and the other two turn black;
     * any other value makes all three black.
     */
    void changeFontTipColor(int pos) {
        a1.setTextColor(ContextCompat.getColor(mContext, pos == 1 ? R.color.bg_theme : R.color.black));
        a2.setTextColor(ContextCompat.getColor(mContext, pos == 2 ? R.color.bg_theme : R.color.black));
        a3.setTextColor(ContextCompat.getColor(mContext, pos == 3 ? R.color.bg_theme : R.color.black));
    }

    /**
     * Configures the article WebView before each load: clears its cache, enables JavaScript and
     * DOM storage, turns zoom off, and hands links that start a download to an external browser.
     */
    public void initWebView(WebView mWebView) {
        mWebView.clearCache(true);
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportZoom(false);//不支持缩放
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setLoadsImagesAutomatically(true);//设置是否自动加载图片
        webSetting.setJavaScriptEnabled(true);//设置是否支持JavaScript
        // Overrides the SINGLE_COLUMN setting above, so NARROW_COLUMNS is the layout algorithm in
        // effect.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webSetting.setDomStorageEnabled(true);

        // 设置下载监听
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                downloadByBrowser(url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        // 设置web视图客户端
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of continuing.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    void showContent(String content1) {
        initWebView(content);
        // The raw article content is passed through CommonUtil.getHtmlData before loading.
        String url = CommonUtil.getHtmlData(content1);
        // A null base URL loads the HTML as data without an origin page.
        content.loadDataWithBaseURL(null, url + "", "text/html", "utf-8", null);
    }

    private void download(String downloadUrl, String fileName) {
        File file = new File(CommonUtil.getPath() + "/头条");
        if (!file.exists()) {
            file.mkdirs();
        }
        File destFile = new File(file, fileName);
        // Both the final name and the temporary name must resolve inside the folder, so a name
        // such as ../x is rejected before any request is made.
        if (!isInsideFolder(file, destFile) || !isInsideFolder(file, new File(file, fileName + "temp"))) {
            return;
        }
        // An existing final file counts as already downloaded, so no request is made.
        if (destFile.exists()) {
            return;
        }

        // The null check is needed because unboxing a missing map entry would throw
        // NullPointerException.
        if (isDownloading.get(downloadUrl) != null && isDownloading.get(downloadUrl)) {
            XToast.toast(mContext, "正在下载");
            return;
        }

        isDownloading.put(downloadUrl, true);
        XToast.toast(mContext, "开始下载");
        // The body is written as fileName plus "temp" and renamed to fileName only on success, so
        // an interrupted download does not appear under the final name.
        NetWorkRequest.download(getApplicationContext(), downloadUrl, new FileCallback(file.getAbsolutePath(), fileName + "temp") {
            @Override
            public void onSuccess(Response<File> response) {
                response.body().renameTo(new File(file, fileName));
                // Redraws the file list after the rename.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void downloadProgress(Progress progress) {
                Log.e("progress", "total:" + progress.totalSize + ",now:" + progress.currentSize);
                long progress1 = progress.currentSize * 100 / progress.totalSize;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clearing the flag lets the same URL be requested again after either success or
                // failure.
                isDownloading.put(downloadUrl, false);
            }
        });
    }

    /**
     * Resolves both paths canonically, which removes .. segments and follows links, then checks
     * that the child starts with the folder path plus a separator. For example, /d/abc2/f is not
     * inside /d/abc because the prefix must be /d/abc/. An IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File child) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return child.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    //获取文章
    private void getNewsType(int id) {
        NetWorkRequest.getNewsContent(this, id, new JsonCallback<BaseResult<HeadNews>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<HeadNews>> response) {
                // Kept in a field because setNewsInfo reads it; a null body leaves the page
                // unfilled.
                news = response.body().getData();
                if (news != null) {
                    setNewsInfo();
                }
            }
        });
    }

    HeadNews news;

    void setNewsInfo() {
        if (news == null) {
            finish();
        }
        // The attachment section shows only when the article has banners, which become the
        // adapter's file list.
        if (news.getBanners() != null && news.getBanners().size() > 0) {
            lyaDownloaded.setVisibility(View.VISIBLE);
            mAdapter.setNewData(news.getBanners());
        } else {
            lyaDownloaded.setVisibility(View.GONE);
        }
        if (news.getTitle() != null) {
            title.setText(news.getTitle());
        }
        tvTime.setText(news.getCreateTime());
        if (news.getContent() != null) {
            showContent(news.getContent());
        }
        // The hot icon appears at the right of the title when CommonUtil.isEquals1 returns true
        // for getIsHot.
        setHotIconRight(title, CommonUtil.isEquals1(news.getIsHot()));
    }

    //其他浏览器打开
    private void downloadByBrowser(String url) {
        // ACTION_VIEW with the BROWSABLE category limits the choice to activities that accept
        // browsable links.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 注意以下两行代码为添加跳转到浏览器而不是url关联的todo应用
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Loading a blank page first replaces the article so its page content stops before the
        // activity is destroyed.
        content.loadUrl("about:blank");
        super.onDestroy();
    }

    /**
     * 设置热点图标
     */
    private void setHotIconRight(TextView textView, boolean hot) {
        Drawable drawableRight = ContextCompat.getDrawable(mContext, R.mipmap.icon_news_hot);
        // setCompoundDrawables needs explicit bounds; using the drawable's minimum width and
        // height draws it at that size.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        textView.setCompoundDrawables(null, null, hot ? drawableRight : null, null);
    }

    @OnClick(R.id.top)
    public void onViewClicked() {
    }
}
