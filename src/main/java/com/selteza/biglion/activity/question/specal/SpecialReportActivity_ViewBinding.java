/*
 * Connects SpecialReportActivity's annotated fields to the views in its layout through ButterKnife
 * and wires the back button to onViewClicked. The constructor looks up each view by id and type.
 * unbind then clears the fields and the click listener, and it can be called only once.
 */
package com.selteza.biglion.activity.question.specal;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class SpecialReportActivity_ViewBinding implements Unbinder {
  private SpecialReportActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the views must already be in the
   * activity's content.
   */
  public SpecialReportActivity_ViewBinding(SpecialReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialReportActivity_ViewBinding(final SpecialReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.scoreSum = Utils.findRequiredViewAsType(source, R.id.score_sum, "field 'scoreSum'", CustomTextView.class);
    target.questionSum = Utils.findRequiredViewAsType(source, R.id.question_sum, "field 'questionSum'", CustomTextView.class);
    target.pagerName = Utils.findRequiredViewAsType(source, R.id.pagerName, "field 'pagerName'", CustomTextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Keeps the back view so unbind can detach its listener later.
    ivBackView = view;
    // The debouncing listener drops a click that follows too closely on another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecialReportActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreSum = null;
    target.questionSum = null;
    target.pagerName = null;
    target.mRecycleView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
