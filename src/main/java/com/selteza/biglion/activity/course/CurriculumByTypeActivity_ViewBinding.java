/*
 * Binds the activity's annotated views and click handlers: the constructor looks up each required
 * view in the source view, assigns it to the matching activity field, and routes taps on tv_right
 * and iv_back to onViewClicked through debouncing listeners. unbind reverses this by clearing the
 * fields and detaching both listeners, and it can run only once per binding.
 */
package com.selteza.biglion.activity.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class CurriculumByTypeActivity_ViewBinding implements Unbinder {
  private CurriculumByTypeActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0902d4;

  private View view7f0905da;

  public CurriculumByTypeActivity_ViewBinding(CurriculumByTypeActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CurriculumByTypeActivity_ViewBinding(final CurriculumByTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.segmentedControl = Utils.findRequiredViewAsType(source, R.id.segmented_control, "field 'segmentedControl'", SegmentedControl.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_right is both stored in a field and wired to the click handler, so it is looked up once
    // and then cast to the field type.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurriculumByTypeActivity target = this.target;
    // A second unbind throws because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.segmentedControl = null;
    target.mRecyclerViewTitle = null;
    target.refreshLayout = null;
    target.tvRight = null;

    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
  }
}
