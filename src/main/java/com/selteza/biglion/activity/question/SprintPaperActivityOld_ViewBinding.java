/*
 * Binds the views of a SprintPaperActivityOld layout into the activity's fields, sends clicks on
 * three views to the activity's onViewClicked method, and undoes both in unbind. The constructor
 * looks up each view by id under a source root and casts it to the field's type. It also keeps the
 * clickable views in private fields so that unbind can later detach their listeners. The binding
 * must be released by exactly one unbind call, after which the activity's view fields are null.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SprintPaperActivityOld_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private SprintPaperActivityOld target;

  /**
   * Kept only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose.
   */
  private View view7f090547;

  private View view7f090561;

  private View view7f0902d4;

  /**
   * Searches from the window's decor view, so every id must be present in the activity's current
   * window content; call it after the content view is set.
   */
  public SprintPaperActivityOld_ViewBinding(SprintPaperActivityOld target) {
    this(target, target.getWindow().getDecorView());
  }

  public SprintPaperActivityOld_ViewBinding(final SprintPaperActivityOld target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view has another type. A layout change that drops or retypes a
    // view therefore fails here rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDescrip = Utils.findRequiredViewAsType(source, R.id.tv_descrip, "field 'tvDescrip'", CustomTextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", CustomTextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", CustomTextView.class);
    target.tvTimeDes = Utils.findRequiredViewAsType(source, R.id.tv_time_des, "field 'tvTimeDes'", CustomTextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", CustomTextView.class);
    // This view is both a field and a click target, so it is found untyped first, then cast for
    // the field and kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart' and method 'onViewClicked'");
    target.tvAddShopingCart = Utils.castView(view, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart'", CustomTextView.class);
    view7f090547 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls onViewClicked once. The handler receives the clicked view so it can tell the buttons
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", CustomTextView.class);
    view7f090561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgLvl = Utils.findRequiredViewAsType(source, R.id.img_lvl, "field 'imgLvl'", CustomTextView.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buyLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tagLaout = Utils.findRequiredViewAsType(source, R.id.tag_laout, "field 'tagLaout'", FrameLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", CustomTextView.class);
    target.headlayout = Utils.findRequiredViewAsType(source, R.id.headlayout, "field 'headlayout'", LinearLayout.class);
    // The back button is stored in no activity field; only its listener is wired up.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SprintPaperActivityOld target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views after unbinding.
    target.mRecyclerView = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvDescrip = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvTimeDes = null;
    target.tvInfo = null;
    target.tvAddShopingCart = null;
    target.tvBuy = null;
    target.imgLvl = null;
    target.buyLayout = null;
    target.refreshLayout = null;
    target.tagLaout = null;
    target.tvRate = null;
    target.headlayout = null;

    // Removing each listener breaks the reference that the anonymous listener holds on target.
    view7f090547.setOnClickListener(null);
    view7f090547 = null;
    view7f090561.setOnClickListener(null);
    view7f090561 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
  }
}
