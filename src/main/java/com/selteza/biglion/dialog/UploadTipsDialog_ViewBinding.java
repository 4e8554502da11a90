/*
 * Connects UploadTipsDialog's two text views, confirm button and close button to views found under
 * a given root view. Both buttons get debouncing click listeners that call the same onViewClicked
 * method, which tells them apart by id. unbind clears the four fields and both listeners, and it
 * can run only once.
 */
package com.selteza.biglion.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class UploadTipsDialog_ViewBinding implements Unbinder {
  private UploadTipsDialog target;

  private View okView;

  private View cancerView;

  public UploadTipsDialog_ViewBinding(UploadTipsDialog target) {
    // When no root is given, the search starts from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UploadTipsDialog_ViewBinding(final UploadTipsDialog target, View source) {
    this.target = target;

    View view;
    target.versionInfo = Utils.findRequiredViewAsType(source, R.id.version_info, "field 'versionInfo'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancer, "field 'cancer' and method 'onViewClicked'");
    target.cancer = Utils.castView(view, R.id.cancer, "field 'cancer'", ImageButton.class);
    cancerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    UploadTipsDialog target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionInfo = null;
    target.ok = null;
    target.cancer = null;
    target.versionName = null;

    okView.setOnClickListener(null);
    okView = null;
    cancerView.setOnClickListener(null);
    cancerView = null;
  }
}
