/*
 * Binds the views of a SprintPaperActivity layout into that activity's fields, routes clicks on
 * three views to its onViewClicked method, and reverses this in unbind. Views are found by id
 * under a source root and cast to each field's declared type. The clickable views are also kept in
 * private fields so their listeners can be removed later. unbind may run only once, and it leaves
 * the activity's view fields null.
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

public class SprintPaperActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is recognised.
   */
  private SprintPaperActivity target;

  /**
   * Held only so unbind can clear this view's listener; the two fields below work the same way.
   */
  private View view7f090547;

  private View view7f090561;

  private View view7f0902d4;

  /**
   * The decor view is the search root, so this constructor must run once the activity's content is
   * in its window.
   */
  public SprintPaperActivity_ViewBinding(SprintPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SprintPaperActivity_ViewBinding(final SprintPaperActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw IllegalStateException with
    // the quoted field name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDescrip = Utils.findRequiredViewAsType(source, R.id.tv_descrip, "field 'tvDescrip'", CustomTextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", CustomTextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", CustomTextView.class);
    target.tvTimeDes = Utils.findRequiredViewAsType(source, R.id.tv_time_des, "field 'tvTimeDes'", CustomTextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", CustomTextView.class);
    // Looked up without a type because the same view serves as the field value after the cast and
    // as the listener owner.
    view = Utils.findRequiredView(source, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart' and method 'onViewClicked'");
    target.tvAddShopingCart = Utils.castView(view, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart'", CustomTextView.class);
    view7f090547 = view;
    // Rapid repeat clicks are debounced, so onViewClicked runs once per quick double tap and gets
    // the clicked view to distinguish buttons.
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
    // Only a listener is attached to the back button; no activity field keeps it.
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
    SprintPaperActivity target = this.target;
    // A second unbind throws rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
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

    // Detaching the listeners removes their captured reference to target.
    view7f090547.setOnClickListener(null);
    view7f090547 = null;
    view7f090561.setOnClickListener(null);
    view7f090561 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
  }
}
