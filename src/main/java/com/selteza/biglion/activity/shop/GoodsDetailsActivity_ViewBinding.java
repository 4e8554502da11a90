/*
 * Wires the goods-details screen's views into fields on GoodsDetailsActivity and routes the clicks
 * of seventeen views to its single onViewClicked method. The two-argument constructor looks up
 * every view by ID, casts it where the field has a widget type, and attaches a debouncing click
 * listener where needed. It also keeps its own reference to each clickable view. unbind must be
 * called at most once. It nulls every field it set on the activity and then detaches each
 * listener, so the views no longer hold the activity through those listeners.
 */
package com.selteza.biglion.activity.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.autoscrollrecycleview.AutoPollRecyclerView;

/**
 * Binds GoodsDetailsActivity's layout views into its fields and its clickable views to
 * onViewClicked, in the form ButterKnife's processor generates. unbind undoes both.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, and null afterwards marks the binding as
   * cleared.
   */
  private GoodsDetailsActivity target;

  /**
   * Each view... field stores a clickable view so that unbind can remove its listener. Six of them
   * (iv_back, iv_backs, iv_right_imgs, iv_right_imgss, iv_share and iv_top_cart) have no field on
   * the activity, so this class holds the only reference to them.
   */
  private View viewTvBuy;

  private View viewTvTuan;

  private View viewLayAssemble;

  private View viewTvLocationDetails;

  private View viewTvCatalogDetails;

  private View viewTvRecommendDetails;

  private View viewTvIsGroup;

  private View viewTvLocationDetails2;

  private View viewTvCatalogDetails2;

  private View viewTvRecommendDetails2;

  private View viewLayTop;

  private View viewIvBack;

  private View viewIvBacks;

  private View viewIvRightImgs;

  private View viewIvRightImgss;

  private View viewIvShare;

  private View viewIvTopCart;

  /**
   * Binds against the activity's window decor view. It must run after the activity's content view
   * is set, otherwise the required lookups below find nothing and throw.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing ID, or a view that is not the expected class, throws
   * IllegalStateException with the quoted description in the message, so the layout and the
   * activity's fields must be changed together.
   */
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // This one local is reused for every clickable view so that it can be looked up once, cast
    // into the field, stored and given a listener.
    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvAmounts = Utils.findRequiredViewAsType(source, R.id.tv_amounts, "field 'tvAmounts'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    // Clickable views that also have a field follow a four-step pattern: an untyped lookup,
    // castView into the activity field, a copy kept in this class for unbind, then the listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    viewTvBuy = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. The anonymous class captures target, which is why unbind has to clear it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ID tv_tuan is stored in the field tv_group, so a failure message names 'tv_group' and
    // not the ID. Keep both names in mind when renaming either.
    view = Utils.findRequiredView(source, R.id.tv_tuan, "field 'tv_group' and method 'onViewClicked'");
    target.tv_group = Utils.castView(view, R.id.tv_tuan, "field 'tv_group'", TextView.class);
    viewTvTuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_assemble, "field 'lay_assemble' and method 'onViewClicked'");
    target.lay_assemble = Utils.castView(view, R.id.lay_assemble, "field 'lay_assemble'", LinearLayout.class);
    viewLayAssemble = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView-style typed lookup. If the layout's view is a plain RecyclerView rather than
    // AutoPollRecyclerView, this throws at bind time rather than later.
    target.mRecyclerViewAssemble = Utils.findRequiredViewAsType(source, R.id.recycler_view_assemble, "field 'mRecyclerViewAssemble'", AutoPollRecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.layTagTitle = Utils.findRequiredViewAsType(source, R.id.lay_tag_title, "field 'layTagTitle'", LinearLayout.class);
    target.layTagTitleShow = Utils.findRequiredViewAsType(source, R.id.lay_tag_title_show, "field 'layTagTitleShow'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location_details, "field 'tv_location_details' and method 'onViewClicked'");
    target.tv_location_details = Utils.castView(view, R.id.tv_location_details, "field 'tv_location_details'", TextView.class);
    viewTvLocationDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catalog_details, "field 'tv_catalog_details' and method 'onViewClicked'");
    target.tv_catalog_details = Utils.castView(view, R.id.tv_catalog_details, "field 'tv_catalog_details'", TextView.class);
    viewTvCatalogDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_details, "field 'tv_recommend_details' and method 'onViewClicked'");
    target.tv_recommend_details = Utils.castView(view, R.id.tv_recommend_details, "field 'tv_recommend_details'", TextView.class);
    viewTvRecommendDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // R.id.tv_Recommend is a different ID from R.id.tv_recommend_details and gets no listener. The
    // two differ only in case and wording.
    target.tv_Recommend = Utils.findRequiredViewAsType(source, R.id.tv_Recommend, "field 'tv_Recommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_isGroup, "field 'tv_isGroup' and method 'onViewClicked'");
    target.tv_isGroup = Utils.castView(view, R.id.tv_isGroup, "field 'tv_isGroup'", TextView.class);
    viewTvIsGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tv_totalNum = Utils.findRequiredViewAsType(source, R.id.tv_totalNum, "field 'tv_totalNum'", TextView.class);
    target.tv_totalNum2 = Utils.findRequiredViewAsType(source, R.id.tv_totalNum2, "field 'tv_totalNum2'", TextView.class);
    // The second location/catalog/recommend set has its own IDs, fields and listeners.
    // onViewClicked therefore receives different view IDs for the matching entry in each set and
    // must handle both.
    view = Utils.findRequiredView(source, R.id.tv_location_details2, "field 'tv_location_details2' and method 'onViewClicked'");
    target.tv_location_details2 = Utils.castView(view, R.id.tv_location_details2, "field 'tv_location_details2'", TextView.class);
    viewTvLocationDetails2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_catalog_details2, "field 'tv_catalog_details2' and method 'onViewClicked'");
    target.tv_catalog_details2 = Utils.castView(view, R.id.tv_catalog_details2, "field 'tv_catalog_details2'", TextView.class);
    viewTvCatalogDetails2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_details2, "field 'tv_recommend_details2' and method 'onViewClicked'");
    target.tv_recommend_details2 = Utils.castView(view, R.id.tv_recommend_details2, "field 'tv_recommend_details2'", TextView.class);
    viewTvRecommendDetails2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The underline views are bound with the untyped lookup and no cast, so any View subclass in
    // the layout satisfies them.
    target.tv_location_details_line2 = Utils.findRequiredView(source, R.id.tv_location_details_line2, "field 'tv_location_details_line2'");
    target.tv_catalog_details_line2 = Utils.findRequiredView(source, R.id.tv_catalog_details_line2, "field 'tv_catalog_details_line2'");
    target.tv_recommend_details_line2 = Utils.findRequiredView(source, R.id.tv_recommend_details_line2, "field 'tv_recommend_details_line2'");
    // lay_top is both a FrameLayout field and a click target, so both the cast and the listener
    // depend on this one ID.
    view = Utils.findRequiredView(source, R.id.lay_top, "field 'layTop' and method 'onViewClicked'");
    target.layTop = Utils.castView(view, R.id.lay_top, "field 'layTop'", FrameLayout.class);
    viewLayTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layTitles = Utils.findRequiredViewAsType(source, R.id.lay_titles, "field 'layTitles'", LinearLayout.class);
    target.tv_catalog_details_line = Utils.findRequiredView(source, R.id.tv_catalog_details_line, "field 'tv_catalog_details_line'");
    target.tv_location_details_line = Utils.findRequiredView(source, R.id.tv_location_details_line, "field 'tv_location_details_line'");
    target.tv_recommend_details_line = Utils.findRequiredView(source, R.id.tv_recommend_details_line, "field 'tv_recommend_details_line'");
    target.lay_tj = Utils.findRequiredViewAsType(source, R.id.lay_tj, "field 'lay_tj'", LinearLayout.class);
    // Method-only binding: no activity field is written. The view is kept here only so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backs, "method 'onViewClicked'");
    viewIvBacks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_imgs, "method 'onViewClicked'");
    viewIvRightImgs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_imgss, "method 'onViewClicked'");
    viewIvRightImgss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_cart, "method 'onViewClicked'");
    viewIvTopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind call fail fast with
    // IllegalStateException instead of touching views again.
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views. Any activity code that
    // reads these fields after unbind gets null.
    target.viewPager = null;
    target.tvVolume = null;
    target.tvAmounts = null;
    target.tvAmount = null;
    target.iv_image = null;
    target.tvContent = null;
    target.tvCatalog = null;
    target.tv_buy = null;
    target.tv_group = null;
    target.lay_assemble = null;
    target.mRecyclerViewAssemble = null;
    target.mRecyclerView = null;
    target.tvGoodsName = null;
    target.layTitle = null;
    target.layTagTitle = null;
    target.layTagTitleShow = null;
    target.tvTitle = null;
    target.tv_location_details = null;
    target.tv_catalog_details = null;
    target.tv_recommend_details = null;
    target.tv_Recommend = null;
    target.tv_isGroup = null;
    target.scrollView = null;
    target.tv_totalNum = null;
    target.tv_totalNum2 = null;
    target.tv_location_details2 = null;
    target.tv_catalog_details2 = null;
    target.tv_recommend_details2 = null;
    target.tv_location_details_line2 = null;
    target.tv_catalog_details_line2 = null;
    target.tv_recommend_details_line2 = null;
    target.layTop = null;
    target.layTitles = null;
    target.tv_catalog_details_line = null;
    target.tv_location_details_line = null;
    target.tv_recommend_details_line = null;
    target.lay_tj = null;

    // Setting each stored view's listener to null breaks the link from the view to the anonymous
    // listener, which holds the activity. The stored references are then dropped.
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvTuan.setOnClickListener(null);
    viewTvTuan = null;
    viewLayAssemble.setOnClickListener(null);
    viewLayAssemble = null;
    viewTvLocationDetails.setOnClickListener(null);
    viewTvLocationDetails = null;
    viewTvCatalogDetails.setOnClickListener(null);
    viewTvCatalogDetails = null;
    viewTvRecommendDetails.setOnClickListener(null);
    viewTvRecommendDetails = null;
    viewTvIsGroup.setOnClickListener(null);
    viewTvIsGroup = null;
    viewTvLocationDetails2.setOnClickListener(null);
    viewTvLocationDetails2 = null;
    viewTvCatalogDetails2.setOnClickListener(null);
    viewTvCatalogDetails2 = null;
    viewTvRecommendDetails2.setOnClickListener(null);
    viewTvRecommendDetails2 = null;
    viewLayTop.setOnClickListener(null);
    viewLayTop = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvBacks.setOnClickListener(null);
    viewIvBacks = null;
    viewIvRightImgs.setOnClickListener(null);
    viewIvRightImgs = null;
    viewIvRightImgss.setOnClickListener(null);
    viewIvRightImgss = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvTopCart.setOnClickListener(null);
    viewIvTopCart = null;
  }
}
