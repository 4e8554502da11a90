/*
 * Connects HomeFragmentOld's progress bar, carousel pager and refresh layout to views found in a
 * given root, and clears them again on unbind.
 */
package com.selteza.biglion.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.viewpager.MyHomeViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragmentOld_ViewBinding implements Unbinder {
  private HomeFragmentOld target;

  public HomeFragmentOld_ViewBinding(HomeFragmentOld target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the view is absent or of another
    // type.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", MyHomeViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragmentOld target = this.target;
    // A second unbind is rejected, because the first call drops the target reference, and the
    // fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.gallery = null;
    target.refreshLayout = null;
  }
}
