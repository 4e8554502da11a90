/*
 * Connects PayResultSucActivity to the shared pay-result layout. It looks up the title, icon,
 * state, hint and spacer views and stores them in the activity. It gives the confirm, cancel and
 * back views listeners that pass clicks to onViewClicked. unbind undoes this once: it clears the
 * activity's fields, then detaches and forgets the three views with listeners; a second call
 * throws.
 */
package com.selteza.biglion.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

public class PayResultSucActivity_ViewBinding implements Unbinder {
  private PayResultSucActivity target;

  /**
   * Views that got a listener from this class, kept only so unbind can set their listener to null.
   */
  private View view7f0905b7;

  private View view7f090563;

  private View view7f0902d4;

  /**
   * The decor view is the search root, so setContentView must already have run for the lookups to
   * succeed.
   */
  public PayResultSucActivity_ViewBinding(PayResultSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultSucActivity_ViewBinding(final PayResultSucActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_pay_status = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'iv_pay_status'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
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
    // The spacer is stored as a plain View with no type check, so any view type under that id is
    // accepted.
    target.spaceline = Utils.findRequiredView(source, R.id.spaceline, "field 'spaceline'");
    // Back is bound only for its click; no activity field receives it.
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
    PayResultSucActivity target = this.target;
    // Fails on a repeat call because the first call set target to null before clearing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_pay_status = null;
    target.tv_state = null;
    target.tv_hint = null;
    target.tv_ok = null;
    target.tv_cancel = null;
    target.spaceline = null;

    // Listeners come off after the activity's fields are cleared; each saved view is set to null
    // right after its listener is removed.
    view7f0905b7.setOnClickListener(null);
    view7f0905b7 = null;
    view7f090563.setOnClickListener(null);
    view7f090563 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
  }
}
