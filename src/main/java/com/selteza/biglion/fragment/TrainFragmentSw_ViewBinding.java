/*
 * Attaches a TrainFragmentSw to its inflated view. Each required view is found by id, cast to its
 * declared type and written into a fragment field, including a title RecyclerView next to the
 * other lists. Three views get debounced click handlers that forward to the fragment's
 * onViewClicked. The binding holds the fragment and those three views until unbind, which succeeds
 * only once and clears every assigned field and click handler.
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

public class TrainFragmentSw_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. A null here means the bindings were already
   * released.
   */
  private TrainFragmentSw target;

  /**
   * Kept only for removing the listener in unbind. newsAllView and booksView below exist for the
   * same reason.
   */
  private View examLayoutView;

  private View newsAllView;

  private View booksView;

  /**
   * Views are resolved in the order written, and the first missing or wrongly typed one throws
   * IllegalStateException naming the field or method from its description string. target is final
   * so the click listeners can capture it.
   */
  public TrainFragmentSw_ViewBinding(final TrainFragmentSw target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.mRecyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recycler_view_menu, "field 'mRecyclerViewMenu'", RecyclerView.class);
    target.mRecyclerViewBook = Utils.findRequiredViewAsType(source, R.id.recycler_view_book, "field 'mRecyclerViewBook'", RecyclerView.class);
    target.mRecyclerViewListTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_title, "field 'mRecyclerViewListTitle'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBanner'", Banner.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PageIndicator.class);
    target.headNewsLayout = Utils.findRequiredViewAsType(source, R.id.head_news_layout, "field 'headNewsLayout'", LinearLayout.class);
    target.headnews1 = Utils.findRequiredViewAsType(source, R.id.headnews_1, "field 'headnews1'", CustomTextView.class);
    target.headnews2 = Utils.findRequiredViewAsType(source, R.id.headnews_2, "field 'headnews2'", CustomTextView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
    // Fetched as a generic View because the same view serves the examLayout field and a click
    // handler. castView then checks that it is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.exam_layout, "field 'examLayout' and method 'onViewClicked'");
    target.examLayout = Utils.castView(view, R.id.exam_layout, "field 'examLayout'", FrameLayout.class);
    examLayoutView = view;
    // Debouncing drops further clicks until the current one has been handled, so rapid taps on any
    // of the three views give one onViewClicked call. p0 is the tapped view itself.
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
    // This view has no fragment field, so the binding keeps the only reference needed to clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_news_all, "method 'onViewClicked'");
    newsAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wired the same way as the all-news view: a handler only, with the reference kept in
    // booksView.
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
    TrainFragmentSw target = this.target;
    // Stops a repeated call before it reaches the listener cleanup, where the view references
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released first so the binding stops holding the fragment.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mRecyclerViewTitle = null;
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

    // Each handler captures target. Detaching them means the three views no longer keep the
    // fragment reachable.
    examLayoutView.setOnClickListener(null);
    examLayoutView = null;
    newsAllView.setOnClickListener(null);
    newsAllView = null;
    booksView.setOnClickListener(null);
    booksView = null;
  }
}
