/*
 * Connects five view fields of PagerReportAnswerCardActivity to their layout views and routes
 * back-button taps to its onViewClicked. unbind nulls those fields and removes the click listener,
 * and may succeed only once.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class PagerReportAnswerCardActivity_ViewBinding implements Unbinder {
  private PagerReportAnswerCardActivity target;

  private View ivBackClickView;

  public PagerReportAnswerCardActivity_ViewBinding(PagerReportAnswerCardActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PagerReportAnswerCardActivity_ViewBinding(final PagerReportAnswerCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", CustomTextView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", CustomTextView.class);
    target.hys = Utils.findRequiredViewAsType(source, R.id.hys, "field 'hys'", CustomTextView.class);
    // The back button has no field in the activity; only this binding keeps the view, so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PagerReportAnswerCardActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-null
    // ivBackClickView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.tvSubmit = null;
    target.pageTitle = null;
    target.hys = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
