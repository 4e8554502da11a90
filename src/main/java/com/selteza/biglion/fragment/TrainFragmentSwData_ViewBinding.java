/*
 * Wires a TrainFragmentSwData instance to the views of an inflated layout. The constructor finds
 * each required view by resource id, casts it and stores it in a fragment field, then attaches
 * debounced click listeners to three views that all forward to the fragment's onViewClicked.
 * unbind reverses this: it nulls every field it set and detaches the listeners, and it can succeed
 * only once. Between the two calls the binding holds only the fragment and those three clickable
 * views.
 */
package com.selteza.biglion.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.autoscrollrecycleview.AutoPollRecyclerView;
import com.selteza.biglion.views.bannerlayout.PageIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class TrainFragmentSwData_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, so a later unbind can tell the bindings are
   * gone.
   */
  private TrainFragmentSwData target;

  /**
   * The exam layout, all-news and books views are kept only so unbind can remove their click
   * listeners.
   */
  private View examLayoutView;

  private View newsAllView;

  private View booksView;

  /**
   * Any id missing from source makes the lookup throw IllegalStateException with the quoted
   * description, so a layout without one of these views fails here instead of leaving a null
   * field. target is final because the anonymous listeners capture it.
   */
  public TrainFragmentSwData_ViewBinding(final TrainFragmentSwData target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recycler_view_menu, "field 'mRecyclerViewMenu'", RecyclerView.class);
    target.mRecyclerViewBook = Utils.findRequiredViewAsType(source, R.id.recycler_view_book, "field 'mRecyclerViewBook'", RecyclerView.class);
    target.mRecyclerViewListTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_title, "field 'mRecyclerViewListTitle'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBanner'", Banner.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PageIndicator.class);
    target.headNewsLayout = Utils.findRequiredViewAsType(source, R.id.head_news_layout, "field 'headNewsLayout'", LinearLayout.class);
    target.headnews1 = Utils.findRequiredViewAsType(source, R.id.headnews_1, "field 'headnews1'", CustomTextView.class);
    target.headnews2 = Utils.findRequiredViewAsType(source, R.id.headnews_2, "field 'headnews2'", CustomTextView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
    // The exam layout is both a field and a click target, so it is found once as a plain View,
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.exam_layout, "field 'examLayout' and method 'onViewClicked'");
    target.examLayout = Utils.castView(view, R.id.exam_layout, "field 'examLayout'", FrameLayout.class);
    examLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a fast double tap calls onViewClicked once. The clicked view is passed on so the
    // fragment can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examBg = Utils.findRequiredViewAsType(source, R.id.exam_bg, "field 'examBg'", ImageView.class);
    target.examTitle = Utils.findRequiredViewAsType(source, R.id.exam_title, "field 'examTitle'", CustomTextView.class);
    target.examYear = Utils.findRequiredViewAsType(source, R.id.exam_year, "field 'examYear'", CustomTextView.class);
    target.booksLayout = Utils.findRequiredViewAsType(source, R.id.books_layout, "field 'booksLayout'", LinearLayout.class);
    target.booksTitle = Utils.findRequiredViewAsType(source, R.id.books_title, "field 'booksTitle'", CustomTextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.sugestCourseLayout = Utils.findRequiredViewAsType(source, R.id.sugest_course_layout, "field 'sugestCourseLayout'", LinearLayout.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", FrameLayout.class);
    target.recyclerHeadnews = Utils.findRequiredViewAsType(source, R.id.recycler_headnews, "field 'recyclerHeadnews'", AutoPollRecyclerView.class);
    target.contentScrollLayout = Utils.findRequiredViewAsType(source, R.id.content_scroll_layout, "field 'contentScrollLayout'", NestedScrollView.class);
    target.tvListAll = Utils.findRequiredViewAsType(source, R.id.tv_list_all, "field 'tvListAll'", CustomTextView.class);
    // The all-news view has a handler but no fragment field, so newsAllView is its only reference
    // here.
    view = Utils.findRequiredView(source, R.id.tv_news_all, "method 'onViewClicked'");
    newsAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The books view is also handler-only and routes to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_books, "method 'onViewClicked'");
    booksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainFragmentSwData target = this.target;
    // A repeated call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer refers to the fragment once
    // unbind returns.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mRecyclerViewMenu = null;
    target.mRecyclerViewBook = null;
    target.mRecyclerViewListTitle = null;
    target.mBanner = null;
    target.mIndicator = null;
    target.headNewsLayout = null;
    target.headnews1 = null;
    target.headnews2 = null;
    target.menuLayout = null;
    target.examLayout = null;
    target.examBg = null;
    target.examTitle = null;
    target.examYear = null;
    target.booksLayout = null;
    target.booksTitle = null;
    target.emptyLayout = null;
    target.sugestCourseLayout = null;
    target.bannerLayout = null;
    target.recyclerHeadnews = null;
    target.contentScrollLayout = null;
    target.tvListAll = null;

    // Each listener captures target. Removing them stops the views from reaching the fragment
    // after unbind.
    examLayoutView.setOnClickListener(null);
    examLayoutView = null;
    newsAllView.setOnClickListener(null);
    newsAllView = null;
    booksView.setOnClickListener(null);
    booksView = null;
  }
}
