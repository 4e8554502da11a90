/*
 * Connects the views of a TrainFragment layout to the fragment's fields, wires four clickable
 * views to its one click handler, and undoes all of it on request. The constructor looks up every
 * view by id in the given root and assigns it straight into the fragment, so the layout must
 * already be inflated. unbind reverses the constructor: it clears the same fields, detaches the
 * listeners and drops its fragment reference, after which it cannot run again.
 */
package com.selteza.biglion.fragment;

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
import com.selteza.biglion.views.autoscrollrecycleview.AutoPollRecyclerView;
import com.selteza.biglion.views.bannerlayout.BannerViewLayout;
import com.selteza.biglion.views.bannerlayout.PageIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private TrainFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the three
   * view fields below.
   */
  private View viewTvNewsAll;

  private View viewTvBooks;

  private View viewTvExamAll;

  private View viewTvListAll;

  public TrainFragment_ViewBinding(final TrainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field in the quoted description, if the
    // id is absent from source or the view is not of the requested class, so a layout change that
    // drops or retypes one of these ids fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.mRecyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recycler_view_menu, "field 'mRecyclerViewMenu'", RecyclerView.class);
    target.mRecyclerViewBook = Utils.findRequiredViewAsType(source, R.id.recycler_view_book, "field 'mRecyclerViewBook'", RecyclerView.class);
    target.mRecyclerViewListTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_title, "field 'mRecyclerViewListTitle'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBanner'", BannerViewLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PageIndicator.class);
    target.headNewsLayout = Utils.findRequiredViewAsType(source, R.id.head_news_layout, "field 'headNewsLayout'", LinearLayout.class);
    target.headnews1 = Utils.findRequiredViewAsType(source, R.id.headnews_1, "field 'headnews1'", CustomTextView.class);
    target.headnews2 = Utils.findRequiredViewAsType(source, R.id.headnews_2, "field 'headnews2'", CustomTextView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
    target.examLayout = Utils.findRequiredViewAsType(source, R.id.exam_layout, "field 'examLayout'", FrameLayout.class);
    target.examBg = Utils.findRequiredViewAsType(source, R.id.exam_bg, "field 'examBg'", ImageView.class);
    target.examTitle = Utils.findRequiredViewAsType(source, R.id.exam_title, "field 'examTitle'", CustomTextView.class);
    target.examYear = Utils.findRequiredViewAsType(source, R.id.exam_year, "field 'examYear'", CustomTextView.class);
    target.booksLayout = Utils.findRequiredViewAsType(source, R.id.books_layout, "field 'booksLayout'", LinearLayout.class);
    target.booksTitle = Utils.findRequiredViewAsType(source, R.id.books_title, "field 'booksTitle'", CustomTextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.sugestCourseLayout = Utils.findRequiredViewAsType(source, R.id.sugest_course_layout, "field 'sugestCourseLayout'", LinearLayout.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", FrameLayout.class);
    target.recyclerHeadnews = Utils.findRequiredViewAsType(source, R.id.recycler_headnews, "field 'recyclerHeadnews'", AutoPollRecyclerView.class);
    // The four click targets are looked up as plain Views and not stored in the fragment; each
    // listener forwards to the same onViewClicked, so the fragment must tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.tv_news_all, "method 'onViewClicked'");
    viewTvNewsAll = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_books, "method 'onViewClicked'");
    viewTvBooks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_all, "method 'onViewClicked'");
    viewTvExamAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_all, "method 'onViewClicked'");
    viewTvListAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainFragment target = this.target;
    // Calling unbind twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding views after unbind; fragment code
    // that touches them afterwards sees null.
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

    // The anonymous listeners capture target, so clearing them frees the fragment from the views;
    // this needs the view fields still set, hence it comes before they are nulled.
    viewTvNewsAll.setOnClickListener(null);
    viewTvNewsAll = null;
    viewTvBooks.setOnClickListener(null);
    viewTvBooks = null;
    viewTvExamAll.setOnClickListener(null);
    viewTvExamAll = null;
    viewTvListAll.setOnClickListener(null);
    viewTvListAll = null;
  }
}
