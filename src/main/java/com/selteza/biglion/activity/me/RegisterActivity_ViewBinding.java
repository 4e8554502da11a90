/*
 * Connects RegisterActivity's annotated fields to views in its layout and routes its seven
 * clickable views to onViewClicked. The constructor looks up each id in the source view and casts
 * it to the field's type; a missing view or a wrong type makes the lookup throw with the quoted
 * description. Clickable views are also kept in fields here so unbind can detach their listeners.
 * unbind may run only once: it clears the target, nulls every bound field, then removes each
 * listener.
 */
package com.selteza.biglion.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Each of these seven fields holds one clickable view so unbind can later remove its listener.
   */
  private View view7f09058d;

  private View view7f0905a9;

  private View view7f09056d;

  private View view7f0905e2;

  private View view7f0905da;

  private View view7f09054d;

  private View view7f0902d4;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup before being copied into its own field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f09058d = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before
    // onViewClicked runs its own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line is bound as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    target.etInvitationPhone = Utils.findRequiredViewAsType(source, R.id.et_invitation_phone, "field 'etInvitationPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f09056d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_agreement, "field 'tvSelectAgreement' and method 'onViewClicked'");
    target.tvSelectAgreement = Utils.castView(view, R.id.tv_select_agreement, "field 'tvSelectAgreement'", TextView.class);
    view7f0905e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", CustomTextView.class);
    view7f09054d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field in the activity, only a click handler, so its view is held only here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means it no longer holds references to views.
    target.tvTitle = null;
    target.tvGetCode = null;
    target.tvLogin = null;
    target.line = null;
    target.ivBg = null;
    target.mRecyclerView = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etCode = null;
    target.etPasswordConfirm = null;
    target.etInvitationPhone = null;
    target.tvConfirm = null;
    target.tvSelectAgreement = null;
    target.tvRight = null;
    target.tvAgreement = null;

    // Clearing each listener removes the views' reference back to target through the anonymous
    // listener.
    view7f09058d.setOnClickListener(null);
    view7f09058d = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
    view7f09056d.setOnClickListener(null);
    view7f09056d = null;
    view7f0905e2.setOnClickListener(null);
    view7f0905e2 = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f09054d.setOnClickListener(null);
    view7f09054d = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
  }
}
