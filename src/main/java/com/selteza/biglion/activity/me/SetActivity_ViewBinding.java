/*
 * Binds the views of SetActivity's layout into its fields and sends clicks on eleven views to its
 * single onViewClicked handler, then undoes this on unbind. Either constructor looks up each
 * required view under a root view, which is the window's decor view by default. Views that are
 * also activity fields are cast and assigned, every clickable view is kept in a private field, and
 * each gets a debouncing listener. unbind clears the activity's fields and detaches every
 * listener, and calling it a second time throws.
 */
package com.selteza.biglion.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. It is set to null on the first unbind, which is how a
   * repeated unbind is detected.
   */
  private SetActivity target;

  /**
   * Each of these views gets a click listener in the constructor and is kept only so unbind can
   * detach it. Some are also activity fields, while the rest are bound only for clicks and are
   * reachable only through these references.
   */
  private View view7f090562;
  private View view7f09031f;
  private View view7f09063c;
  private View view7f09063d;
  private View view7f0902d4;
  private View view7f09032e;
  private View view7f090313;
  private View view7f090329;
  private View view7f090341;
  private View view7f09031b;
  private View view7f090320;

  public SetActivity_ViewBinding(SetActivity target) {
    // Searches the whole window, so the activity's layout must already be set before this runs, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws, using the quoted description, if the id is absent under
    // source. A layout missing any of these ids fails here instead of leaving a null field to fail
    // later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Lookup and cast are separate steps because this view is both a field and a click source, and
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_cache, "field 'tvCache' and method 'onViewClicked'");
    target.tvCache = Utils.castView(view, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view7f090562 = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the activity tells
    // the rows apart by view id. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.lay_delete_account, "field 'layDeleteAccount' and method 'onViewClicked'");
    target.layDeleteAccount = Utils.castView(view, R.id.lay_delete_account, "field 'layDeleteAccount'", LinearLayout.class);
    view7f09031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "field 'yhxy' and method 'onViewClicked'");
    target.yhxy = Utils.castView(view, R.id.yhxy, "field 'yhxy'", LinearLayout.class);
    view7f09063c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ystk, "field 'ystk' and method 'onViewClicked'");
    target.ystk = Utils.castView(view, R.id.ystk, "field 'ystk'", LinearLayout.class);
    view7f09063d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, views are bound only for clicks and are not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_password, "method 'onViewClicked'");
    view7f09032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_address, "method 'onViewClicked'");
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_modify_phone, "method 'onViewClicked'");
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_version, "method 'onViewClicked'");
    view7f090341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_clear_cache, "method 'onViewClicked'");
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_feedback, "method 'onViewClicked'");
    view7f090320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind fails fast instead of dereferencing view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later call hits the check above.
    this.target = null;

    // Drops the activity's references to its views so the view tree is not held through these
    // fields.
    target.tvTitle = null;
    target.line = null;
    target.tvCache = null;
    target.mRecyclerView = null;
    target.versionName = null;
    target.layDeleteAccount = null;
    target.yhxy = null;
    target.ystk = null;

    // Each listener is removed before its view field is dropped because the anonymous listener
    // holds the activity through the captured target.
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
    view7f09031f.setOnClickListener(null);
    view7f09031f = null;
    view7f09063c.setOnClickListener(null);
    view7f09063c = null;
    view7f09063d.setOnClickListener(null);
    view7f09063d = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
  }
}
