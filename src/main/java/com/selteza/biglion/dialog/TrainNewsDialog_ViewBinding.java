/*
 * Connects TrainNewsDialog's close-button and image fields to views found under a given root view.
 * Clicks on the close button reach onViewClicked through a debouncing listener. unbind clears
 * those fields and the listener, and it can run only once.
 */
package com.selteza.biglion.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

public class TrainNewsDialog_ViewBinding implements Unbinder {
  private TrainNewsDialog target;

  private View cancerView;

  public TrainNewsDialog_ViewBinding(TrainNewsDialog target) {
    // When no root is given, the search starts from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TrainNewsDialog_ViewBinding(final TrainNewsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancer, "field 'cancer' and method 'onViewClicked'");
    target.cancer = Utils.castView(view, R.id.cancer, "field 'cancer'", ImageButton.class);
    cancerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainNewsDialog target = this.target;
    // A second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancer = null;
    target.img = null;

    cancerView.setOnClickListener(null);
    cancerView = null;
  }
}
