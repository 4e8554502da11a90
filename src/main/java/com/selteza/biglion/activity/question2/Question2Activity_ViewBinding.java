/*
 * Wires Question2Activity to its layout. The constructor looks up the two required fields by id
 * and gives each of six views a debouncing click listener that forwards to onViewClicked, and
 * unbind reverses all of this. The six view references are kept only so unbind can detach their
 * listeners and then drop them. Every lookup is required and throws if its id is missing, so the
 * layout must be in place before construction. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.selteza.biglion.activity.question2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class Question2Activity_ViewBinding implements Unbinder {
  private Question2Activity target;

  private View view7f0902d4;

  private View view7f09056a;

  private View view7f0903ff;

  private View view7f090097;

  private View view7f0905da;

  private View view7f0905af;

  @UiThread
  public Question2Activity_ViewBinding(Question2Activity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content
    // layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Question2Activity_ViewBinding(final Question2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view is not a CustomTextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902d4 = view;
    // DebouncingOnClickListener filters repeated taps, so a quick burst of taps produces a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    view7f09056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.paper, "method 'onViewClicked'");
    view7f0903ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerCard, "method 'onViewClicked'");
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field so the remaining steps can still reach
    // the activity.
    Question2Activity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.viewPager = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // callback into the activity.
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f09056a.setOnClickListener(null);
    view7f09056a = null;
    view7f0903ff.setOnClickListener(null);
    view7f0903ff = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
  }
}
