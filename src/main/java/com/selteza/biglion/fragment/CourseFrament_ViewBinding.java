/*
 * Connects CourseFrament's list and refresh-layout fields to views found in a given root, and
 * disconnects them again.
 */
package com.selteza.biglion.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseFrament_ViewBinding implements Unbinder {
  private CourseFrament target;

  public CourseFrament_ViewBinding(CourseFrament target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type; if it does not, the error
    // names the quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseFrament target = this.target;
    // A second unbind is rejected, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
