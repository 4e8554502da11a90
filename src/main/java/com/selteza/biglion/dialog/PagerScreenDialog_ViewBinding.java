/*
 * Binds PagerScreenDialog's views for ButterKnife: the two lists, the labels, the back icon and
 * both year fields are looked up by id under the source view and stored in the dialog's fields.
 * Only reset and back get debouncing click listeners routed to onViewClicked. tvOk is bound as a
 * field with no listener, so any OK behavior comes from setOkListener. unbind nulls every field
 * and detaches both listeners, and a second call throws.
 */
package com.selteza.biglion.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

public class PagerScreenDialog_ViewBinding implements Unbinder {
  private PagerScreenDialog target;

  private View resetView;
  private View backView;

  @UiThread
  public PagerScreenDialog_ViewBinding(PagerScreenDialog target) {
    // Searches from the window's decor view; the dialog itself binds with its inflated content
    // view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagerScreenDialog_ViewBinding(final PagerScreenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type.
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'mRecyclerViewService'", RecyclerView.class);
    target.mRecyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'mRecyclerViewType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener, unlike reset and back.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.startyear = Utils.findRequiredViewAsType(source, R.id.startyear, "field 'startyear'", EditText.class);
    target.endyear = Utils.findRequiredViewAsType(source, R.id.endyear, "field 'endyear'", EditText.class);
  }

  @Override
  public void unbind() {
    PagerScreenDialog target = this.target;
    // target is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewService = null;
    target.mRecyclerViewType = null;
    target.tvReset = null;
    target.tvOk = null;
    target.back = null;
    target.address = null;
    target.startyear = null;
    target.endyear = null;

    // Detaches the listeners so taps no longer reach a dialog whose fields are now null.
    resetView.setOnClickListener(null);
    resetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
