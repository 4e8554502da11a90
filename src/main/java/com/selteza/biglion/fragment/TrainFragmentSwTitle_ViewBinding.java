/*
 * Connects TrainFragmentSwTitle to its layout. The constructor finds four required views by id and
 * assigns them to the fragment's fields, throwing if any id is missing, and unbind nulls those
 * same fields. No click listeners are set here, so unbind has nothing else to detach.
 */
package com.selteza.biglion.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainFragmentSwTitle_ViewBinding implements Unbinder {
  private TrainFragmentSwTitle target;

  public TrainFragmentSwTitle_ViewBinding(TrainFragmentSwTitle target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TrainFragmentSwTitle target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.emptyLayout = null;
    target.mRecyclerViewTitle = null;
    target.mViewPager = null;
  }
}
