/*
 * Finds the ComputerEnglishActivity views by id, stores the recycler view, segmented control,
 * refresh layout and tvRight in its fields, and sends clicks on tv_right and iv_back to
 * onViewClicked. The one-argument constructor searches from the window's decor view. unbind clears
 * the fields and removes both listeners, and a second call throws because target has already been
 * set to null.
 */
package com.selteza.biglion.activity.mix;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class ComputerEnglishActivity_ViewBinding implements Unbinder {
  private ComputerEnglishActivity target;

  private View view7f0905da;

  private View view7f0902d4;

  @UiThread
  public ComputerEnglishActivity_ViewBinding(ComputerEnglishActivity target) {
    // The activity's content must already be set, since lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComputerEnglishActivity_ViewBinding(final ComputerEnglishActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, and the quoted text names the field in the
    // error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.segmentedControl = Utils.findRequiredViewAsType(source, R.id.segmented_control, "field 'segmentedControl'", SegmentedControl.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_right is both a field and a click target, so one lookup serves both, and castView checks
    // its type.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    view7f0905da = view;
    // Debouncing drops further clicks until the main thread re-enables them, so a double tap
    // triggers one onViewClicked.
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
  @CallSuper
  public void unbind() {
    ComputerEnglishActivity target = this.target;
    // The null target marks bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.segmentedControl = null;
    target.refreshLayout = null;
    target.tvRight = null;

    // Removing the listeners releases their reference to the activity.
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
  }
}
