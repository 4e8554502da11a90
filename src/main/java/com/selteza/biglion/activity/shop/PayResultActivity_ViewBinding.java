/*
 * Connects PayResultActivity to its layout. The title, status icon and text views are looked up
 * and stored in the activity. The confirm, cancel and back views each get a listener that passes
 * clicks to onViewClicked. Those three views are also kept here so unbind can remove their
 * listeners after clearing the activity's fields; a second unbind call throws.
 */
package com.selteza.biglion.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Views holding a listener from this class, kept only so unbind can detach it.
   */
  private View view7f0905b7;

  private View view7f090563;

  private View view7f0902d4;

  /**
   * Uses the decor view as the search root, so the activity's content must already be inflated.
   */
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_pay_status = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'iv_pay_status'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // tv_ok and tv_cancel need both a field and a listener, so each is found once, cast into the
    // activity, and then saved here.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view7f0905b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f090563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view is looked up only for its listener. The activity has no field for it, so
    // unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // target is set to null on the first call, so a repeat call fails here before touching the
    // already-cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_pay_status = null;
    target.tv_state = null;
    target.tv_hint = null;
    target.tv_ok = null;
    target.tv_cancel = null;

    view7f0905b7.setOnClickListener(null);
    view7f0905b7 = null;
    view7f090563.setOnClickListener(null);
    view7f090563 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
  }
}
