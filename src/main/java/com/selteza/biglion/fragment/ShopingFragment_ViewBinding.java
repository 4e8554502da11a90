/*
 * Binds ShopingFragment's views through Butter Knife. The constructor fills the target's
 * recycler_view, refresh_layout, recycler_view_title and tv_totalNum fields. It also routes clicks
 * on iv_screen, lay_search, lay_top and lay_shopping_cart to the target's onViewClicked through
 * debouncing listeners. unbind undoes all of this and throws if it is called twice.
 */
package com.selteza.biglion.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopingFragment_ViewBinding implements Unbinder {
  private ShopingFragment target;

  /**
   * Each clickable view is held so unbind can detach its listener later.
   */
  private View view7f0902f7;

  private View view7f090330;

  private View view7f09033c;

  private View view7f090334;

  public ShopingFragment_ViewBinding(final ShopingFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.tv_totalNum = Utils.findRequiredViewAsType(source, R.id.tv_totalNum, "field 'tv_totalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_screen, "method 'onViewClicked'");
    view7f0902f7 = view;
    // The debouncing wrapper drops a repeat click that comes before the previous one has been
    // handled, and all four clicks share the one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_search, "method 'onViewClicked'");
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_top, "method 'onViewClicked'");
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_shopping_cart, "method 'onViewClicked'");
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShopingFragment target = this.target;
    // A target that is already null means unbind has run before, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views after the layout is destroyed.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mRecyclerViewTitle = null;
    target.tv_totalNum = null;

    // Detaching each listener stops the views from keeping the fragment reachable.
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f090330.setOnClickListener(null);
    view7f090330 = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
  }
}
