/*
 * Finds the UserInfoActivity views by id, stores them in the activity's fields, and sends clicks
 * on four views (back, head, nickname and the tv_out_lonin view) to the activity's onViewClicked.
 * The one-argument constructor passes the window's decor view as the search root to the
 * two-argument constructor, which does all the lookups. Each clicked view is also kept in its own
 * field so that unbind can remove its listener later. unbind may run only once: it clears target
 * first, and a second call finds it null and throws.
 */
package com.selteza.biglion.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View view7f0902d4;

  private View view7f090321;

  private View view7f09032b;

  private View view7f0905bd;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The search covers the whole window content, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", CustomTextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", RecyclerView.class);
    target.cert = Utils.findRequiredViewAsType(source, R.id.cert, "field 'cert'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'cardView'", CardView.class);
    // The local view variable is reused for every clickable view, so each one is copied to a field
    // that unbind can still reach.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902d4 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_head, "method 'onViewClicked'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_nickname, "method 'onViewClicked'");
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_lonin, "method 'onViewClicked'");
    view7f0905bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // The target field doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.idCard = null;
    target.cert = null;
    target.cardView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so it is no longer
    // reachable from its views.
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f0905bd.setOnClickListener(null);
    view7f0905bd = null;
  }
}
