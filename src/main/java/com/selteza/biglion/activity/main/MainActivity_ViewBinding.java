/*
 * Connects MainActivity to its layout. It binds the pager and the training, shop and mine icons
 * and labels by id, and forwards taps on those three tab containers to onViewClicked. No home tab
 * view is bound. unbind clears the seven fields and removes the three listeners, and it can
 * succeed only once.
 */
package com.selteza.biglion.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes any further unbind call throw.
   */
  private MainActivity target;

  private View layTrainView;
  private View layShopingView;
  private View layMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.ivTrain = Utils.findRequiredViewAsType(source, R.id.iv_train, "field 'ivTrain'", ImageView.class);
    target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
    target.ivShoping = Utils.findRequiredViewAsType(source, R.id.iv_shoping, "field 'ivShoping'", ImageView.class);
    target.tvShoping = Utils.findRequiredViewAsType(source, R.id.tv_shoping, "field 'tvShoping'", TextView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_train, "method 'onViewClicked'");
    layTrainView = view;
    // Debounced, so rapid repeat taps on a tab produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_shoping, "method 'onViewClicked'");
    layShopingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_mine, "method 'onViewClicked'");
    layMineView = view;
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
    MainActivity target = this.target;
    // Checked before anything is cleared, so a second call fails here rather than on the nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ivTrain = null;
    target.tvTrain = null;
    target.ivShoping = null;
    target.tvShoping = null;
    target.ivMine = null;
    target.tvMine = null;

    layTrainView.setOnClickListener(null);
    layTrainView = null;
    layShopingView.setOnClickListener(null);
    layShopingView = null;
    layMineView.setOnClickListener(null);
    layMineView = null;
  }
}
