/*
 * Wires MoreDialog's five labels for ButterKnife. Each view is looked up by id under the source
 * view, cast into the matching dialog field, and given a debouncing click listener that calls
 * onViewClicked. The binder keeps its own reference to each view so that unbind can detach the
 * listeners later. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.selteza.biglion.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class MoreDialog_ViewBinding implements Unbinder {
  private MoreDialog target;

  private View shareView;
  private View wrongView;
  private View tf1View;
  private View tf2View;
  private View tf3View;

  @UiThread
  public MoreDialog_ViewBinding(MoreDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreDialog_ViewBinding(final MoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description names both the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", CustomTextView.class);
    shareView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong, "field 'wrong' and method 'onViewClicked'");
    target.wrong = Utils.castView(view, R.id.wrong, "field 'wrong'", CustomTextView.class);
    wrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tf1, "field 'tf1' and method 'onViewClicked'");
    target.tf1 = Utils.castView(view, R.id.tf1, "field 'tf1'", CustomTextView.class);
    tf1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tf2, "field 'tf2' and method 'onViewClicked'");
    target.tf2 = Utils.castView(view, R.id.tf2, "field 'tf2'", CustomTextView.class);
    tf2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tf3, "field 'tf3' and method 'onViewClicked'");
    target.tf3 = Utils.castView(view, R.id.tf3, "field 'tf3'", CustomTextView.class);
    tf3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreDialog target = this.target;
    // Clearing target up front makes this the marker that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share = null;
    target.wrong = null;
    target.tf1 = null;
    target.tf2 = null;
    target.tf3 = null;

    // Removing the listeners stops the views from calling back into a dialog whose fields are now
    // null.
    shareView.setOnClickListener(null);
    shareView = null;
    wrongView.setOnClickListener(null);
    wrongView = null;
    tf1View.setOnClickListener(null);
    tf1View = null;
    tf2View.setOnClickListener(null);
    tf2View = null;
    tf3View.setOnClickListener(null);
    tf3View = null;
  }
}
