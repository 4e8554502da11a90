/*
 * Displays a question that holds sub-questions. It renders the question's analysis HTML in a
 * WebView bound from the layout and pages through getQuestionList() with a nested
 * QuestionPagerAdapter. Arguments follow the same now, total and questionSimple scheme as
 * QuestionFragment. Because the nested adapter picks a fragment type for each child by material
 * type, a child page can itself be another QuestionMulFragment. The WebView is destroyed in
 * onDestroyView, in step with the layout it is bound from.
 */
package com.selteza.biglion.activity.question2;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.bean.questionbean.QuestionSimple;

public class QuestionMulFragment extends BaseFragment {

    /**
     * Bound from the layout, unlike QuestionFragment's WebView, and set to null in onDestroyView.
     */
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private QuestionPagerAdapter adapter;
    int now;
    int total;
    QuestionSimple questionSimple;

    public static QuestionMulFragment getInstance(int now, int total, QuestionSimple questionSimple) {

        Bundle bundle = new Bundle();
        bundle.putInt("now", now);
        bundle.putInt("total", total);
        bundle.putSerializable("questionSimple", questionSimple);
        QuestionMulFragment questionFragment = new QuestionMulFragment();
        questionFragment.setArguments(bundle);
        return questionFragment;

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_info_mul;
    }

    @Override
    public void initParams(Bundle bundle) {
        now = bundle.getInt("now");
        total = bundle.getInt("total");
        questionSimple = (QuestionSimple) bundle.getSerializable("questionSimple");
    }

    @Override
    protected void initView() {

        // The child fragment manager keeps the nested pages scoped to this fragment. A null
        // sub-question list gives a pager with zero pages.
        adapter = new QuestionPagerAdapter(getChildFragmentManager(), questionSimple.getQuestionList());
        viewpager.setAdapter(adapter);

        // Settings and clients must be in place before the load below, so JavaScript is already
        // enabled when the analysis HTML runs.
        initWebView();


        // With a null base URL, relative links in the analysis HTML have no server path to resolve
        // against.
        mWebView.loadDataWithBaseURL(null, questionSimple.getAnalysis(), "text/html", "utf-8", null);

    }

    public void initWebView() {

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        WebViewClient mWebViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //调用js代码,进行页面交互,有参调用:
                mWebView.loadUrl("javascript:javacalljswithargs('android传入到网页里的数据，有参')");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // A certificate error cancels the request rather than continuing.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        mWebView.setWebViewClient(mWebViewClient);

    }

    /**
     * 调用此入口调用js端的代码。
     */
    private void loadJs(String script, ValueCallback<String> callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4+
            mWebView.evaluateJavascript(script, callback);
        } else {
            mWebView.loadUrl(script);
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down with the fragment's view because it belongs to the inflated
        // layout.
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        super.onDestroyView();
    }
}
