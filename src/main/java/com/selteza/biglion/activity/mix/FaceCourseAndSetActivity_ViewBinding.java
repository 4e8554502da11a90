/*
 * Connects FaceCourseAndSetActivity to its layout with ButterKnife. The constructor looks up the
 * segmented control and the pager, assigns them to the activity's fields, and attaches debouncing
 * click listeners on the back and right views that forward to onViewClicked. The two clickable
 * views are kept in fields so unbind can detach their listeners; unbind also nulls the activity's
 * view fields and may run only once.
 */
package com.selteza.biglion.activity.mix;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.NoScrollViewPager;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class FaceCourseAndSetActivity_ViewBinding implements Unbinder {
  private FaceCourseAndSetActivity target;

  private View view2131296980;

  private View view2131297754;

  public FaceCourseAndSetActivity_ViewBinding(FaceCourseAndSetActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FaceCourseAndSetActivity_ViewBinding(final FaceCourseAndSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // mismatches show up at bind time.
    target.segmentedControl = Utils.findRequiredViewAsType(source, R.id.segmented_control, "field 'segmentedControl'", SegmentedControl.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceCourseAndSetActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentedControl = null;
    target.viewPager = null;

    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
  }
}
