/*
 * Finds FaceToFaceGoodsDetailDetailsActivity's required views by id and stores them in nineteen
 * fields. Seven views (tv_buy, tv_add_shoping_cart, tv_isGroup, lay_assemble, lay_top, iv_back and
 * tv_right) go to the activity's single onViewClicked, which tells them apart only by the View it
 * is passed. The last two have no field on the activity, so every listener view is also held here.
 * unbind nulls the fields first and then detaches the listeners through these saved references.
 * Construction stops with an exception at the first id that is missing from the layout or bound to
 * a view of another type.
 */
package com.selteza.biglion.activity.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.NoScrollWebView;
import com.selteza.biglion.views.WrapContentHeightViewPager;
import com.selteza.biglion.views.autoscrollrecycleview.AutoPollRecyclerView;

/**
 * Binds FaceToFaceGoodsDetailDetailsActivity's layout views into its fields and its clickable views to
 * onViewClicked, in the form ButterKnife's processor generates. unbind undoes both.
 */
public class FaceToFaceGoodsDetailDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind then throws IllegalStateException.
   */
  private FaceToFaceGoodsDetailDetailsActivity target;

  /**
   * Each of these seven fields holds one click source so unbind can clear its listener. viewIvBack
   * and viewTvRight are the only references this class keeps to those two views.
   */
  private View viewTvBuy;

  private View viewTvAddShopingCart;

  private View viewTvIsGroup;

  private View viewLayAssemble;

  private View viewLayTop;

  private View viewIvBack;

  private View viewTvRight;

  /**
   * Searches the window's decor view, so the content view must already be set when this runs.
   */
  public FaceToFaceGoodsDetailDetailsActivity_ViewBinding(FaceToFaceGoodsDetailDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Click sources are found once as a plain View, cast for their field where they have one, and
   * then given a debouncing listener. Plain fields go through findRequiredViewAsType in one step.
   */
  public FaceToFaceGoodsDetailDetailsActivity_ViewBinding(final FaceToFaceGoodsDetailDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'courseTime'", CustomTextView.class);
    target.courseAddress = Utils.findRequiredViewAsType(source, R.id.course_address, "field 'courseAddress'", CustomTextView.class);
    target.oldprice = Utils.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", CustomTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", CustomTextView.class);
    target.teacherInfoGallery = Utils.findRequiredViewAsType(source, R.id.teacher_info_gallery, "field 'teacherInfoGallery'", WrapContentHeightViewPager.class);
    // The view with id tv_content must be a NoScrollWebView, or castView throws during binding.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", NoScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", CustomTextView.class);
    viewTvBuy = view;
    // DebouncingOnClickListener lets one click through and ignores further debounced clicks until
    // the main thread runs its re-enable step, so a fast double tap on tv_buy reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.statue = Utils.findRequiredViewAsType(source, R.id.statue, "field 'statue'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart' and method 'onViewClicked'");
    target.tvAddShopingCart = Utils.castView(view, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart'", CustomTextView.class);
    viewTvAddShopingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_isGroup, "field 'tv_isGroup' and method 'onViewClicked'");
    // The field keeps its underscore name tv_isGroup and is typed as a plain TextView, not a
    // CustomTextView.
    target.tv_isGroup = Utils.castView(view, R.id.tv_isGroup, "field 'tv_isGroup'", TextView.class);
    viewTvIsGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.courseTimeEnd = Utils.findRequiredViewAsType(source, R.id.course_time_end, "field 'courseTimeEnd'", CustomTextView.class);
    target.limitSum = Utils.findRequiredViewAsType(source, R.id.limit_sum, "field 'limitSum'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.lay_assemble, "field 'layAssemble' and method 'onViewClicked'");
    target.layAssemble = Utils.castView(view, R.id.lay_assemble, "field 'layAssemble'", LinearLayout.class);
    viewLayAssemble = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerViewAssemble = Utils.findRequiredViewAsType(source, R.id.recycler_view_assemble, "field 'mRecyclerViewAssemble'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lay_top, "field 'layTop' and method 'onViewClicked'");
    // lay_top is a FrameLayout that is both a field and a click source, so the whole container
    // reacts to taps.
    target.layTop = Utils.castView(view, R.id.lay_top, "field 'layTop'", FrameLayout.class);
    viewLayTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // iv_back and tv_right are click-only, so no field is set and the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaceToFaceGoodsDetailDetailsActivity target = this.target;
    // Taking target into a local and clearing it first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the nineteen fields the constructor set, so the activity must not use these
    // views afterwards.
    target.tvTitle = null;
    target.title = null;
    target.courseTime = null;
    target.courseAddress = null;
    target.oldprice = null;
    target.price = null;
    target.teacherInfoGallery = null;
    target.tvContent = null;
    target.tvBuy = null;
    target.statue = null;
    target.tvAddShopingCart = null;
    target.buyLayout = null;
    target.tv_isGroup = null;
    target.courseTimeEnd = null;
    target.limitSum = null;
    target.layAssemble = null;
    target.mRecyclerViewAssemble = null;
    target.layTop = null;
    target.scrollView = null;

    // Listeners are cleared through the saved views, which are the only route to iv_back and
    // tv_right, and each reference is dropped right after its listener.
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvAddShopingCart.setOnClickListener(null);
    viewTvAddShopingCart = null;
    viewTvIsGroup.setOnClickListener(null);
    viewTvIsGroup = null;
    viewLayAssemble.setOnClickListener(null);
    viewLayAssemble = null;
    viewLayTop.setOnClickListener(null);
    viewLayTop = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
