/*
 * Wires the order-details screen's views into fields on OrderDetailsActivity. Clicks from the
 * company name, cancel, pay and back views go to its single onViewClicked method. The constructor
 * performs required lookups, throwing on a missing or mistyped view. unbind, which is allowed
 * once, nulls the fields and detaches the four listeners.
 */
package com.selteza.biglion.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

/**
 * Binds OrderDetailsActivity's layout views into its fields and its clickable views to
 * onViewClicked, in the form ButterKnife's processor generates. unbind undoes both.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null means the bindings are already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Kept only so that unbind can detach listeners. viewIvBack is the back button's sole reference
   * because it has no field on the activity.
   */
  private View viewTvCompanyName;

  private View viewTvCancel;

  private View viewTvPay;

  private View viewIvBack;

  /**
   * Binds against the window decor view, which works only after the activity has set its content
   * view.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing ID or a view that is not the expected class throws
   * IllegalStateException naming the quoted field.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // line is bound untyped, so it can be any kind of view.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tv_addrName = Utils.findRequiredViewAsType(source, R.id.tv_addrName, "field 'tv_addrName'", TextView.class);
    target.tv_addrDetail = Utils.findRequiredViewAsType(source, R.id.tv_addrDetail, "field 'tv_addrDetail'", TextView.class);
    target.iv_company_image = Utils.findRequiredViewAsType(source, R.id.iv_company_image, "field 'iv_company_image'", ImageView.class);
    // The company name is both a field and a click target. onViewClicked tells it apart from
    // cancel, pay and back by the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName' and method 'onViewClicked'");
    target.tvCompanyName = Utils.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    viewTvCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tvYouhui, "field 'tvYouhui'", TextView.class);
    target.lay_youhui = Utils.findRequiredViewAsType(source, R.id.lay_youhui, "field 'lay_youhui'", LinearLayout.class);
    target.tv_dealPrice = Utils.findRequiredViewAsType(source, R.id.tv_dealPrice, "field 'tv_dealPrice'", TextView.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tvExpressPrice, "field 'tvExpressPrice'", TextView.class);
    target.tv_TotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_TotalPrice, "field 'tv_TotalPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The cancel view takes the same four steps: lookup, cast into tvCancel, a copy kept for
    // unbind, then the debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.card_company = Utils.findRequiredViewAsType(source, R.id.card_company, "field 'card_company'", CardView.class);
    // tvDelete is bound as a field only and gets no listener here, unlike tvCancel and tvPay. Any
    // click handling for it has to be set up by the activity.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    // lineBottom is another untyped view, bound without a cast.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.iv_order_status = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'iv_order_status'", ImageView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tvTakeDelivery = Utils.findRequiredViewAsType(source, R.id.tv_take_delivery, "field 'tvTakeDelivery'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvApplyRefund is also bound without a listener.
    target.tvApplyRefund = Utils.findRequiredViewAsType(source, R.id.tv_apply_refund, "field 'tvApplyRefund'", TextView.class);
    // A listener-only binding for the back button. The view is stored here but never written to
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Reading target into a local and clearing it first means a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every view field on the activity is null, so activity code must not use
    // them after unbind.
    target.tvTitle = null;
    target.line = null;
    target.tvState = null;
    target.tv_addrName = null;
    target.tv_addrDetail = null;
    target.iv_company_image = null;
    target.tvCompanyName = null;
    target.mRecyclerView = null;
    target.tvYouhui = null;
    target.lay_youhui = null;
    target.tv_dealPrice = null;
    target.tvExpressPrice = null;
    target.tv_TotalPrice = null;
    target.tvTime = null;
    target.tvCancel = null;
    target.addressLayout = null;
    target.card_company = null;
    target.tvDelete = null;
    target.layBottom = null;
    target.lineBottom = null;
    target.iv_order_status = null;
    target.endTime = null;
    target.tvOrderNo = null;
    target.tv_order_time = null;
    target.tv_pay_type = null;
    target.tvTakeDelivery = null;
    target.tvLogistics = null;
    target.tvPay = null;
    target.tvApplyRefund = null;

    // Detaching each listener drops the anonymous listener that captured the activity, before the
    // stored view is released.
    viewTvCompanyName.setOnClickListener(null);
    viewTvCompanyName = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
