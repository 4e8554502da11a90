/*
 * Looks up the three views SearchCourseActivity_ uses and stores them in its fields. It also sends
 * clicks on tv_back and tv_clean to onViewClicked through DebouncingOnClickListener. Both clicked
 * views are kept so unbind can detach their listeners, and unbind allows only one call.
 */
package com.selteza.biglion.activity.course;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

public class SearchCourseActivity__ViewBinding implements Unbinder {
  private SearchCourseActivity_ target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View tvBackView;

  private View tvCleanView;

  public SearchCourseActivity__ViewBinding(SearchCourseActivity_ target) {
    // Uses the window's decor view, so the content view must already be set for the lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCourseActivity__ViewBinding(final SearchCourseActivity_ target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'mRecyclerViewHistory'", RecyclerView.class);
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'mRecyclerViewHot'", RecyclerView.class);
    // findRequiredView throws instead of returning null when the id is absent. The quoted text
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // Rapid repeated clicks are filtered here before they reach onViewClicked, which also applies
    // its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCourseActivity_ target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mRecyclerViewHistory = null;
    target.mRecyclerViewHot = null;

    // Removing the listeners drops their references to the activity held by these views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
