/*
 * Wires GoodsSearchScreenDialog's annotated fields to views in a given root and routes taps on the
 * reset and OK views to its onViewClicked through debouncing listeners. The one-argument
 * constructor uses the dialog window's decor view as the root. unbind reverses this work: it nulls
 * the target's fields and removes both click listeners. It can run only once and throws if called
 * again.
 */
package com.selteza.biglion.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class GoodsSearchScreenDialog_ViewBinding implements Unbinder {
  private GoodsSearchScreenDialog target;

  private View tvResetView;

  private View tvOkView;

  public GoodsSearchScreenDialog_ViewBinding(GoodsSearchScreenDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSearchScreenDialog_ViewBinding(final GoodsSearchScreenDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout lacking
    // any of these ids fails here rather than later.
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'mRecyclerViewService'", RecyclerView.class);
    target.mRecyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'mRecyclerViewType'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    // The raw view is kept so unbind can detach its listener even after the target's field has
    // been cleared.
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title_service = Utils.findRequiredViewAsType(source, R.id.title_service, "field 'title_service'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    GoodsSearchScreenDialog target = this.target;
    // The target is nulled right after this check, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewService = null;
    target.mRecyclerViewType = null;
    target.tvReset = null;
    target.tvOk = null;
    target.title_service = null;

    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
