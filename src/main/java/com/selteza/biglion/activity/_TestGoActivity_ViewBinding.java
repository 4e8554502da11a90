/*
 * Connects _TestGoActivity's annotated fields to views in its layout, sends clicks to its
 * onViewClicked methods, and undoes both in unbind. The constructor finds each id under the source
 * view, casts the view to the field's type and stores it on the target. For clickable views it
 * also keeps its own reference, so unbind can remove the listener after the target's fields are
 * cleared. unbind can run only once; a second call throws.
 */
package com.selteza.biglion.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.MyJzvdStd;

public class _TestGoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and this null value is what marks the bindings as already cleared.
   */
  private _TestGoActivity target;

  /**
   * These references exist only so unbind can remove listeners, because the target's fields are
   * nulled before that step.
   */
  private View buttonClickView;
  private View button2ClickView;
  private View button3ClickView;
  private View button4ClickView;
  private View button6ClickView;

  public _TestGoActivity_ViewBinding(_TestGoActivity target) {
    // The window's decor view is used as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public _TestGoActivity_ViewBinding(final _TestGoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the id is not found or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked1'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonClickView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the previous one has
    // been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked2'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    button2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2();
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "field 'button3' and method 'onViewClicked3'");
    target.button3 = Utils.castView(view, R.id.button3, "field 'button3'", Button.class);
    button3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3();
      }
    });
    view = Utils.findRequiredView(source, R.id.button4, "field 'button4' and method 'onViewClicked4'");
    target.button4 = Utils.castView(view, R.id.button4, "field 'button4'", Button.class);
    button4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked4();
      }
    });
    // jzmp4, ip and recycle have no click handlers, so they are found and cast in one step and no
    // view reference is kept.
    target.jzmp4 = Utils.findRequiredViewAsType(source, R.id.jzmp4, "field 'jzmp4'", MyJzvdStd.class);
    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button6, "field 'button6' and method 'onViewClicked6'");
    target.button6 = Utils.castView(view, R.id.button6, "field 'button6'", Button.class);
    button6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked6();
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    _TestGoActivity target = this.target;
    // The check reads the saved target before clearing it, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
    target.button = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.jzmp4 = null;
    target.ip = null;
    target.button6 = null;
    target.recycle = null;

    // Removing each listener drops the anonymous class's link from the view back to the target.
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    button2ClickView.setOnClickListener(null);
    button2ClickView = null;
    button3ClickView.setOnClickListener(null);
    button3ClickView = null;
    button4ClickView.setOnClickListener(null);
    button4ClickView = null;
    button6ClickView.setOnClickListener(null);
    button6ClickView = null;
  }
}
