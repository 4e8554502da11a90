/*
 * Finds recycler_view and refresh_layout in the given view and assigns them to the fragment's
 * fields, failing if either is missing or has the wrong type. unbind nulls those fields and drops
 * the fragment reference.
 */
package com.selteza.biglion.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopingFragmentData_ViewBinding implements Unbinder {
  private ShopingFragmentData target;

  public ShopingFragmentData_ViewBinding(ShopingFragmentData target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopingFragmentData target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
