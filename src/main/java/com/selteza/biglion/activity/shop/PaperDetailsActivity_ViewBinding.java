/*
 * Connects a PaperDetailsActivity to the views in its layout. The constructor looks up each
 * required view under a root view and stores it in the matching activity field. Eleven of those
 * views also get a click listener that passes every click to the activity's single onViewClicked
 * method, which tells them apart by view id. Each view with a listener is also kept in a field of
 * this class so unbind can detach the listener later. unbind may run only once: it clears the
 * activity's fields, removes the listeners and drops the reference to the activity.
 */
package com.selteza.biglion.activity.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.autoscrollrecycleview.AutoPollRecyclerView;

public class PaperDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and a later unbind call detects a
   * repeat by finding it null.
   */
  private PaperDetailsActivity target;

  /**
   * Each View field of this kind holds one view that received a click listener below, so unbind
   * can call setOnClickListener(null) on it. These fields are written only in the constructor and
   * cleared only in unbind.
   */
  private View view7f090318;

  private View view7f0902d4;

  private View view7f090300;

  private View view7f0902fb;

  private View view7f0902d5;

  private View view7f0902f5;

  private View view7f0902f6;

  private View view7f09033c;

  private View view7f090561;

  private View view7f0905fd;

  private View view7f090598;

  /**
   * Uses the activity's window decor view as the search root, so the content view must already be
   * set before this runs or the required lookups fail.
   */
  public PaperDetailsActivity_ViewBinding(PaperDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. findRequiredViewAsType and findRequiredView throw if
   * an id is absent or its view has the wrong type, and the quoted description names the field in
   * that error.
   */
  public PaperDetailsActivity_ViewBinding(final PaperDetailsActivity target, View source) {
    this.target = target;

    // Reused temporary for views that need both a field and a listener: each is found once, cast
    // into its field, saved for unbind, then given the listener.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmounts = Utils.findRequiredViewAsType(source, R.id.tv_amounts, "field 'tvAmounts'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_assemble, "field 'lay_assemble' and method 'onViewClicked'");
    target.lay_assemble = Utils.castView(view, R.id.lay_assemble, "field 'lay_assemble'", LinearLayout.class);
    view7f090318 = view;
    // ButterKnife's debouncing listener ignores clicks that follow too quickly on one another and
    // passes the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as every other field-only lookup: the view must exist under source and be an
    // AutoPollRecyclerView, or construction fails.
    target.mRecyclerViewAssemble = Utils.findRequiredViewAsType(source, R.id.recycler_view_assemble, "field 'mRecyclerViewAssemble'", AutoPollRecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_cart, "field 'iv_top_cart' and method 'onViewClicked'");
    target.iv_top_cart = Utils.castView(view, R.id.iv_top_cart, "field 'iv_top_cart'", FrameLayout.class);
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_totalNum2 = Utils.findRequiredViewAsType(source, R.id.tv_totalNum2, "field 'tv_totalNum2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", FrameLayout.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layTitles = Utils.findRequiredViewAsType(source, R.id.lay_titles, "field 'layTitles'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_backs, "field 'iv_backs' and method 'onViewClicked'");
    target.iv_backs = Utils.castView(view, R.id.iv_backs, "field 'iv_backs'", ImageView.class);
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_imgs, "field 'iv_right_imgs' and method 'onViewClicked'");
    target.iv_right_imgs = Utils.castView(view, R.id.iv_right_imgs, "field 'iv_right_imgs'", FrameLayout.class);
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_totalNum = Utils.findRequiredViewAsType(source, R.id.tv_totalNum, "field 'tv_totalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_imgss, "field 'iv_right_imgss' and method 'onViewClicked'");
    target.iv_right_imgss = Utils.castView(view, R.id.iv_right_imgss, "field 'iv_right_imgss'", FrameLayout.class);
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description passed here names the field layTop even though the layout id is lay_top;
    // only the text of the error message depends on it.
    view = Utils.findRequiredView(source, R.id.lay_top, "field 'layTop' and method 'onViewClicked'");
    target.layTop = Utils.castView(view, R.id.lay_top, "field 'layTop'", FrameLayout.class);
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    view7f090561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuan, "field 'tv_tuan' and method 'onViewClicked'");
    target.tv_tuan = Utils.castView(view, R.id.tv_tuan, "field 'tv_tuan'", TextView.class);
    view7f0905fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBuy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'layoutBuy'", LinearLayout.class);
    target.effcetTime = Utils.findRequiredViewAsType(source, R.id.effcet_time, "field 'effcetTime'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_isGroup, "field 'tvIsGroup' and method 'onViewClicked'");
    target.tvIsGroup = Utils.castView(view, R.id.tv_isGroup, "field 'tvIsGroup'", CustomTextView.class);
    view7f090598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; after this, every activity field listed in unbind is non-null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Clears in two passes. First it nulls the activity's view fields so the activity holds no views
   * once the layout is gone. Then it removes the listeners from the saved views, because those
   * listener objects refer to the activity through target.
   */
  @Override
  public void unbind() {
    PaperDetailsActivity target = this.target;
    // A second call finds target already null and fails here, before it can dereference the
    // listener fields that the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the check above trips on any later call.
    this.target = null;

    target.scrollView = null;
    target.iv_image = null;
    target.tvAmount = null;
    target.tvAmounts = null;
    target.tvGoodsName = null;
    target.tvVolume = null;
    target.lay_assemble = null;
    target.mRecyclerViewAssemble = null;
    target.tv_content = null;
    target.layTitle = null;
    target.iv_back = null;
    target.tvTitle = null;
    target.iv_top_cart = null;
    target.tv_totalNum2 = null;
    target.iv_share = null;
    target.layTitles = null;
    target.iv_backs = null;
    target.iv_right_imgs = null;
    target.tv_totalNum = null;
    target.iv_right_imgss = null;
    target.layTop = null;
    target.tv_buy = null;
    target.tv_tuan = null;
    target.layoutBuy = null;
    target.effcetTime = null;
    target.tvIsGroup = null;
    target.viewPager = null;

    // Order matters within each pair: the listener is removed while the field still points at the
    // view, and only then is the field dropped.
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f090561.setOnClickListener(null);
    view7f090561 = null;
    view7f0905fd.setOnClickListener(null);
    view7f0905fd = null;
    view7f090598.setOnClickListener(null);
    view7f090598 = null;
  }
}
