/*
 * Binds the entry form's title and two input fields into InputEnterInfoActivity and sends clicks
 * on the back and submit views to its onViewClicked. Those two views are looked up only for their
 * listeners and are kept here, because the activity has no fields for them. unbind clears the
 * fields, then detaches both listeners, and throws if called twice.
 */
package com.selteza.biglion.activity.course.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomEditText;
import com.selteza.biglion.views.CustomTextView;

public class InputEnterInfoActivity_ViewBinding implements Unbinder {
  private InputEnterInfoActivity target;

  private View ivBackClickable;

  private View submitClickable;

  public InputEnterInfoActivity_ViewBinding(InputEnterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputEnterInfoActivity_ViewBinding(final InputEnterInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", CustomEditText.class);
    target.enterCode = Utils.findRequiredViewAsType(source, R.id.enter_code, "field 'enterCode'", CustomEditText.class);
    // The message names only the method, because this view fills no field; if the id is missing,
    // the exception still says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputEnterInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etUserName = null;
    target.enterCode = null;

    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    submitClickable.setOnClickListener(null);
    submitClickable = null;
  }
}
