/*
 * Assigns QuestionMulFragment's WebView and ViewPager from the given root by id, and throws if
 * either is missing or has the wrong type. unbind clears both fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.selteza.biglion.activity.question2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

public class QuestionMulFragment_ViewBinding implements Unbinder {
  private QuestionMulFragment target;

  @UiThread
  public QuestionMulFragment_ViewBinding(QuestionMulFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionMulFragment target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.viewpager = null;
  }
}
