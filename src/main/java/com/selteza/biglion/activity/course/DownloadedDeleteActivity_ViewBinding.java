/*
 * Binds the activity's views for ButterKnife. The constructor finds each view by id in the given
 * root, which is the window's decor view by default, and stores it in the activity's field. For
 * the back, select-all and delete views it also attaches a debouncing listener that forwards the
 * click to onViewClicked. unbind clears those fields and detaches the listeners, and it may run
 * only once, since a second call throws IllegalStateException.
 */
package com.selteza.biglion.activity.course;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DownloadedDeleteActivity_ViewBinding implements Unbinder {
  private DownloadedDeleteActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View tvBackView;

  private View selectAllView;

  private View deleteView;

  public DownloadedDeleteActivity_ViewBinding(DownloadedDeleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadedDeleteActivity_ViewBinding(final DownloadedDeleteActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", CustomTextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", ImageView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectNum = Utils.findRequiredViewAsType(source, R.id.select_num, "field 'selectNum'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", CustomTextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadedDeleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.selectAll = null;
    target.selectNum = null;
    target.delete = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
