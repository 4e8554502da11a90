/*
 * Wires a ConfirmOrderActivity to its layout: the constructor looks up each required view by id
 * under a root view and stores it in the activity's fields. It attaches debounced click listeners
 * that all forward to the activity's single onViewClicked handler. The five clickable views are
 * also kept in this object's fields so unbind can detach their listeners. Binding must happen
 * after the activity's content view is set, and unbind may run only once.
 */
package com.selteza.biglion.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Each view7f… field holds one clicked view so unbind can remove its listener, including the
   * back and submit views, which have no matching activity field.
   */
  private View view7f090345;

  private View view7f090314;

  private View view7f090313;

  private View view7f0902d4;

  private View view7f0905ec;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist in the
   * activity's current view hierarchy.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.wxPay = Utils.findRequiredViewAsType(source, R.id.wx_pay, "field 'wxPay'", ImageView.class);
    target.alpay = Utils.findRequiredViewAsType(source, R.id.alpay, "field 'alpay'", ImageView.class);
    // Looked up once as a plain View, then cast for the field and reused for the listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.lay_wx, "field 'lay_wx' and method 'onViewClicked'");
    target.lay_wx = Utils.castView(view, R.id.lay_wx, "field 'lay_wx'", LinearLayout.class);
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ali, "field 'lay_ali' and method 'onViewClicked'");
    target.lay_ali = Utils.castView(view, R.id.lay_ali, "field 'lay_ali'", LinearLayout.class);
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_addrName = Utils.findRequiredViewAsType(source, R.id.tv_addrName, "field 'tv_addrName'", TextView.class);
    target.tv_addrPhone = Utils.findRequiredViewAsType(source, R.id.tv_addrPhone, "field 'tv_addrPhone'", TextView.class);
    target.tv_addrDetails = Utils.findRequiredViewAsType(source, R.id.tv_addrDetails, "field 'tv_addrDetails'", TextView.class);
    target.tvNoAddr = Utils.findRequiredViewAsType(source, R.id.tvNoAddr, "field 'tvNoAddr'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_address, "field 'layAddress' and method 'onViewClicked'");
    target.layAddress = Utils.castView(view, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0905ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Reading and nulling target first makes a repeated unbind fail at once instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.wxPay = null;
    target.alpay = null;
    target.lay_wx = null;
    target.lay_ali = null;
    target.tv_addrName = null;
    target.tv_addrPhone = null;
    target.tv_addrDetails = null;
    target.tvNoAddr = null;
    target.tvTotalPrice = null;
    target.tvTotalNum = null;
    target.layAddress = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0905ec.setOnClickListener(null);
    view7f0905ec = null;
  }
}
