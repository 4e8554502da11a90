/*
 * Connects SearchActivity_ to its layout with ButterKnife. The constructor assigns the search box
 * and the two recycler views to the activity's fields. It also sets debouncing click listeners on
 * the back and clean views, both forwarding to onViewClicked. The clickable views are held in
 * fields so unbind can remove their listeners and clear every reference it set; unbind is allowed
 * once.
 */
package com.selteza.biglion.activity.mix;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

public class SearchActivity__ViewBinding implements Unbinder {
  private SearchActivity_ target;

  private View view2131297630;

  private View view2131297642;

  public SearchActivity__ViewBinding(SearchActivity_ target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity__ViewBinding(final SearchActivity_ target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, at bind time, rather than later in initView.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'mRecyclerViewHistory'", RecyclerView.class);
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'mRecyclerViewHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297630 = view;
    // The debouncing listener drops rapid repeat clicks, and onViewClicked adds its own ClickUtils
    // check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    view2131297642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity_ target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mRecyclerViewHistory = null;
    target.mRecyclerViewHot = null;

    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
  }
}
