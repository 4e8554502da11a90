/*
 * Finds ConfirmOrderOnlineActivity's required views by id and stores them in its fields. Five
 * views (iv_back, coupons, tv_submit, al_pay_title and wx_pay_title) all go to the single
 * onViewClicked, which gets the clicked view as its only way to tell them apart. Every listener
 * view is also held in this object, since two of them have no field on the activity, so unbind can
 * detach all listeners after nulling the fields. A missing id or a view of the wrong type makes
 * construction throw.
 */
package com.selteza.biglion.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

/**
 * Binds ConfirmOrderOnlineActivity's layout views into its fields and its clickable views to
 * onViewClicked, in the form ButterKnife's processor generates. unbind undoes both.
 */
public class ConfirmOrderOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private ConfirmOrderOnlineActivity target;

  private View viewIvBack;

  private View viewCoupons;

  private View viewTvSubmit;

  /**
   * al_pay_title and wx_pay_title are bound only for clicks, so these two fields are the only
   * references this class keeps to clear their listeners.
   */
  private View viewAlPayTitle;

  private View viewWxPayTitle;

  /**
   * Searches the window's decor view, so the activity's content must be set before this
   * constructor runs.
   */
  public ConfirmOrderOnlineActivity_ViewBinding(ConfirmOrderOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderOnlineActivity_ViewBinding(final ConfirmOrderOnlineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.setName = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'setName'", CustomTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", CustomTextView.class);
    target.introduc = Utils.findRequiredViewAsType(source, R.id.introduc, "field 'introduc'", CustomTextView.class);
    // The wx_pay and alpay check boxes get no listener here. Only the separate al_pay_title and
    // wx_pay_title views are sent to onViewClicked.
    target.wxPay = Utils.findRequiredViewAsType(source, R.id.wx_pay, "field 'wxPay'", CheckBox.class);
    target.alpay = Utils.findRequiredViewAsType(source, R.id.alpay, "field 'alpay'", CheckBox.class);
    // coupons is both a field and a click source: it is found once, cast for the field, and the
    // same view receives the listener.
    view = Utils.findRequiredView(source, R.id.coupons, "field 'coupons' and method 'onViewClicked'");
    target.coupons = Utils.castView(view, R.id.coupons, "field 'coupons'", CustomTextView.class);
    viewCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line is kept as a plain View, so no cast check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", CustomTextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pricesum = Utils.findRequiredViewAsType(source, R.id.pricesum, "field 'pricesum'", CustomTextView.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.al_pay_title, "method 'onViewClicked'");
    viewAlPayTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_title, "method 'onViewClicked'");
    viewWxPayTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderOnlineActivity target = this.target;
    // Reading target into a local and clearing it first makes a repeated unbind fail with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the fourteen fields the constructor set, so the activity must not use these
    // views after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.addressLayout = null;
    target.layTitle = null;
    target.setName = null;
    target.price = null;
    target.introduc = null;
    target.wxPay = null;
    target.alpay = null;
    target.coupons = null;
    target.line = null;
    target.tvSubmit = null;
    target.pricesum = null;

    // Listeners are cleared through the saved views, including the two that have no activity
    // field, and then those references are dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCoupons.setOnClickListener(null);
    viewCoupons = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewAlPayTitle.setOnClickListener(null);
    viewAlPayTitle = null;
    viewWxPayTitle.setOnClickListener(null);
    viewWxPayTitle = null;
  }
}
