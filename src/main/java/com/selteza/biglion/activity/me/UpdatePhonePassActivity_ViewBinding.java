/*
 * Binds the password field and title of UpdatePhonePassActivity and sends clicks on the next and
 * back views to its onClick, undoing this on unbind. Views are looked up under the decor view
 * unless a root is passed, and each lookup throws if its id is missing from the layout.
 */
package com.selteza.biglion.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

public class UpdatePhonePassActivity_ViewBinding implements Unbinder {
  private UpdatePhonePassActivity target;

  private View view7f0905b2;
  private View view7f0902d4;

  public UpdatePhonePassActivity_ViewBinding(UpdatePhonePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhonePassActivity_ViewBinding(final UpdatePhonePassActivity target, View source) {
    this.target = target;

    View view;
    target.ed_pass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'ed_pass'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Neither clickable view is a field of the activity. These private references exist only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f0905b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhonePassActivity target = this.target;
    // Calling unbind twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_pass = null;
    target.tvTitle = null;

    // Listeners are detached because each one captures the activity.
    view7f0905b2.setOnClickListener(null);
    view7f0905b2 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
  }
}
