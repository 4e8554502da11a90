/*
 * Displays one question page. getInstance packs position, total and the question into arguments,
 * initParams reads them back, and initView fills the counter and type labels. initView then builds
 * a WebView inside weblayout and loads a bundled HTML page from assets. When that page finishes
 * loading, the client calls a JavaScript function in it with a fixed string. onDestroy detaches
 * and destroys the WebView that initWebView created.
 */
package com.selteza.biglion.activity.question2;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.views.CustomTextView;

public class QuestionFragment extends BaseFragment {



    @BindView(R.id.type_1)
    CustomTextView type1;
    @BindView(R.id.num)
    CustomTextView num;
    /**
     * Created in code rather than bound from the layout, so it exists only after initWebView and
     * is set to null in onDestroy.
     */
    WebView mWebView;
    int now;
    int total;
    QuestionSimple questionSimple;

    @BindView(R.id.weblayout)
    LinearLayout weblayout;

    /**
     * Arguments go in a Bundle so the framework can recreate the fragment with the same values.
     * The adapter always passes now=0 and total=1.
     */
    public static QuestionFragment getInstance(int now,int total,QuestionSimple questionSimple){

        Bundle bundle = new Bundle();
        bundle.putInt("now",now);
        bundle.putInt("total",total);
        bundle.putSerializable("questionSimple",questionSimple);
        QuestionFragment questionFragment = new QuestionFragment();
        questionFragment.setArguments(bundle);
        return questionFragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_info_simple;
    }

    @Override
    public void initParams(Bundle bundle) {
        // Missing keys read as 0 for the ints and null for the question. initView dereferences
        // questionSimple, so the arguments must contain it.
        now = bundle.getInt("now");
        total = bundle.getInt("total");
        questionSimple = (QuestionSimple) bundle.getSerializable("questionSimple");
    }

    @Override
    protected void initView() {


        // With the values the adapter passes, this shows "0/1".
        num.setText(now+"/"+total);
        type1.setText(questionSimple.getClassfierType());


        // initWebView must run before loadUrl because it creates mWebView and attaches its
        // clients.
        initWebView();
        mWebView.loadUrl("file:///android_asset/questions/inquire.html");
    }

    public void initWebView() {
        // Relies on mContext from the base fragment being set by the time initView runs.
        mWebView = new WebView(mContext);
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The view fills weblayout in both directions through the MATCH_PARENT layout params set
        // above.
        weblayout.addView(mWebView);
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
                // Any TLS certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps the default behaviour, so navigation stays inside this WebView.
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
    public void onDestroy() {
        mWebView.removeAllViews();
        // Removes the WebView from its parent before destroy so it is no longer in the view tree
        // when destroyed.
        ViewGroup parent = (ViewGroup) mWebView.getParent();
        if (parent != null) {
            parent.removeView(mWebView);
        }
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }
}
