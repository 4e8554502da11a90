/*
 * Binds PageSetFragment's view fields to the views with matching ids under a given root view, and
 * sets them back to null on unbind.
 */
package com.selteza.biglion.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PageSetFragment_ViewBinding implements Unbinder {
  private PageSetFragment target;

  /**
   * Each lookup finds the id under source and casts it to the given class. The quoted field name
   * is used in the error message when the view is missing or has another type.
   */
  public PageSetFragment_ViewBinding(PageSetFragment target, View source) {
    this.target = target;

    target.effectTime = Utils.findRequiredViewAsType(source, R.id.effect_time, "field 'effectTime'", CustomTextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", FrameLayout.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PageSetFragment target = this.target;
    // A second unbind throws. Setting the fields to null below lets the fragment's callbacks
    // detect a destroyed view through their layTop and refreshLayout null checks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.effectTime = null;
    target.layTop = null;
    target.mRecyclerViewTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
