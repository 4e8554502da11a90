/*
 * Connects the activity's annotated fields and back button to views in its layout and detaches
 * them again later. Construction looks up each required view and assigns it, then sets a debounced
 * click listener on the back button that forwards to `onViewClicked`. `unbind` may be called only
 * once; it nulls the fields and removes the listener, which is why the activity checks
 * `refreshLayout` for null in its callbacks.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicCollectionActivity_ViewBinding implements Unbinder {
  private TopicCollectionActivity target;

  private View ivBackView;

  public TopicCollectionActivity_ViewBinding(TopicCollectionActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TopicCollectionActivity_ViewBinding( final TopicCollectionActivity target,  View source) {
    this.target = target;

    // A missing id throws at once with the quoted field name, instead of leaving a null field that
    // fails later.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debounced listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicCollectionActivity target = this.target;
    // A second `unbind` throws because `target` was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.mRecyclerViewTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;


  }
}
