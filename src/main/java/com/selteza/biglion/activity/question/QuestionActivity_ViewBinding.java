/*
 * Butter Knife binding for QuestionActivity: the constructor finds the four views by id and stores
 * them in the activity's fields, and puts a debounced click listener on the back button that calls
 * onViewClicked. unbind sets those fields to null and removes the listener, and a second call
 * throws IllegalStateException.
 */
package com.selteza.biglion.activity.question;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View view7f0902d4;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the layout has no view with that id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.mRecyclerViewTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
  }
}
