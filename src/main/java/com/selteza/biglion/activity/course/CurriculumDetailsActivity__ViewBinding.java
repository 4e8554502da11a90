/*
 * Connects the course details screen's views to CurriculumDetailsActivity_. Each field is looked
 * up by id under a root view and cast to its declared type. Eleven clickable views get debounced
 * listeners that all call the single onViewClicked(View), which must tell them apart by the id of
 * v. The constructor must run after the layout is in place, because every lookup is required and
 * throws otherwise. unbind reverses the work and may be called only once: it nulls the activity's
 * fields and then detaches the listeners, which hold the activity.
 */
package com.selteza.biglion.activity.course;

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
import com.selteza.biglion.views.NoScrollWebView;
import com.selteza.biglion.views.WrapContentHeightViewPager;

/**
 * Binds CurriculumDetailsActivity_'s layout views into its fields and its clickable views to
 * onViewClicked, in the form ButterKnife's processor generates. unbind undoes both.
 */
public class CurriculumDetailsActivity__ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; it is null after unbind, which is how a second unbind
   * is detected.
   */
  private CurriculumDetailsActivity_ target;

  /**
   * Each view* field keeps a clicked view so unbind can remove its listener, because unbind has
   * already nulled the activity's own references by that point.
   */
  private View viewIvBack;

  private View viewIvRightImgs;

  private View viewIvRightImgss;

  private View viewGoCourseTable;

  private View viewGoIntroduct;

  private View viewGoCourseTable1;

  private View viewGoIntroduct1;

  private View viewTvAddShopingCart;

  private View viewTvBuy;

  private View viewLayTop;

  private View viewIvBacks;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found; the content view must already be set.
   */
  public CurriculumDetailsActivity__ViewBinding(CurriculumDetailsActivity_ target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id makes ButterKnife throw IllegalStateException
   * naming the field from the description string, and a view of another type makes castView throw,
   * so the layout and the field types must match exactly.
   */
  public CurriculumDetailsActivity__ViewBinding(final CurriculumDetailsActivity_ target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field, kept
    // in its view* field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_imgs, "field 'ivRightImgs' and method 'onViewClicked'");
    target.ivRightImgs = Utils.castView(view, R.id.iv_right_imgs, "field 'ivRightImgs'", ImageView.class);
    viewIvRightImgs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable fields use findRequiredViewAsType, which finds and casts in one step and sets
    // no listener.
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right_imgss, "field 'ivRightImgss' and method 'onViewClicked'");
    target.ivRightImgss = Utils.castView(view, R.id.iv_right_imgss, "field 'ivRightImgss'", ImageView.class);
    viewIvRightImgss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_course_table, "field 'goCourseTable' and method 'onViewClicked'");
    target.goCourseTable = Utils.castView(view, R.id.go_course_table, "field 'goCourseTable'", CustomTextView.class);
    viewGoCourseTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_introduct, "field 'goIntroduct' and method 'onViewClicked'");
    target.goIntroduct = Utils.castView(view, R.id.go_introduct, "field 'goIntroduct'", CustomTextView.class);
    viewGoIntroduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two are bound as plain View with no cast, so any view type in the layout fits them.
    target.goCourseTableLine = Utils.findRequiredView(source, R.id.go_course_table_line, "field 'goCourseTableLine'");
    target.goIntroductLine = Utils.findRequiredView(source, R.id.go_introduct_line, "field 'goIntroductLine'");
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.courseSum = Utils.findRequiredViewAsType(source, R.id.course_sum, "field 'courseSum'", CustomTextView.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    target.teacherGallery = Utils.findRequiredViewAsType(source, R.id.teacher_info_gallery, "field 'teacherGallery'", WrapContentHeightViewPager.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", NoScrollWebView.class);
    target.layouttable = Utils.findRequiredViewAsType(source, R.id.layouttable, "field 'layouttable'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tagIntro = Utils.findRequiredView(source, R.id.tag_intro, "field 'tagIntro'");
    target.tagTable = Utils.findRequiredView(source, R.id.tag_table, "field 'tagTable'");
    // A second pair bound the same way as go_course_table and go_introduct; both pairs reach the
    // same onViewClicked, so the handler must match either id.
    view = Utils.findRequiredView(source, R.id.go_course_table1, "field 'goCourseTable1' and method 'onViewClicked'");
    target.goCourseTable1 = Utils.castView(view, R.id.go_course_table1, "field 'goCourseTable1'", CustomTextView.class);
    viewGoCourseTable1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_introduct1, "field 'goIntroduct1' and method 'onViewClicked'");
    target.goIntroduct1 = Utils.castView(view, R.id.go_introduct1, "field 'goIntroduct1'", CustomTextView.class);
    viewGoIntroduct1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goCourseTableLine1 = Utils.findRequiredView(source, R.id.go_course_table_line1, "field 'goCourseTableLine1'");
    target.goIntroductLine1 = Utils.findRequiredView(source, R.id.go_introduct_line1, "field 'goIntroductLine1'");
    target.layTitles = Utils.findRequiredViewAsType(source, R.id.lay_titles, "field 'layTitles'", LinearLayout.class);
    target.layTagTitle = Utils.findRequiredViewAsType(source, R.id.lay_tag_title, "field 'layTagTitle'", LinearLayout.class);
    target.layTagTitleShow = Utils.findRequiredViewAsType(source, R.id.lay_tag_title_show, "field 'layTagTitleShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart' and method 'onViewClicked'");
    target.tvAddShopingCart = Utils.castView(view, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart'", CustomTextView.class);
    viewTvAddShopingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", CustomTextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    // The FrameLayout itself is the click target here, so its cast must stay FrameLayout to match
    // the layout.
    view = Utils.findRequiredView(source, R.id.lay_top, "field 'layTop' and method 'onViewClicked'");
    target.layTop = Utils.castView(view, R.id.lay_top, "field 'layTop'", FrameLayout.class);
    viewLayTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.useEndDate = Utils.findRequiredViewAsType(source, R.id.use_end_date, "field 'useEndDate'", CustomTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Bound like iv_back, with its own id passed to the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_backs, "field 'ivBacks' and method 'onViewClicked'");
    target.ivBacks = Utils.castView(view, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    viewIvBacks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws, because the first call cleared target.
   */
  @Override
  public void unbind() {
    CurriculumDetailsActivity_ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated unbind fails at the check above.
    this.target = null;

    // Nulling each field lets the views be collected while the activity object lives on; code that
    // reads these fields after unbind gets null.
    target.ivBack = null;
    target.ivRightImgs = null;
    target.buyLayout = null;
    target.ivRightImgss = null;
    target.goCourseTable = null;
    target.goIntroduct = null;
    target.goCourseTableLine = null;
    target.goIntroductLine = null;
    target.layTitle = null;
    target.title = null;
    target.courseSum = null;
    target.coverImg = null;
    target.teacherGallery = null;
    target.tvContent = null;
    target.layouttable = null;
    target.recyclerView = null;
    target.tagIntro = null;
    target.tagTable = null;
    target.goCourseTable1 = null;
    target.goIntroduct1 = null;
    target.goCourseTableLine1 = null;
    target.goIntroductLine1 = null;
    target.layTitles = null;
    target.layTagTitle = null;
    target.layTagTitleShow = null;
    target.tvAddShopingCart = null;
    target.tvBuy = null;
    target.tvRight = null;
    target.layTop = null;
    target.tvTitle = null;
    target.useEndDate = null;
    target.scrollView = null;
    target.ivBacks = null;

    // Removing each listener breaks the link from the view to the activity captured as target, and
    // then the stored view reference is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRightImgs.setOnClickListener(null);
    viewIvRightImgs = null;
    viewIvRightImgss.setOnClickListener(null);
    viewIvRightImgss = null;
    viewGoCourseTable.setOnClickListener(null);
    viewGoCourseTable = null;
    viewGoIntroduct.setOnClickListener(null);
    viewGoIntroduct = null;
    viewGoCourseTable1.setOnClickListener(null);
    viewGoCourseTable1 = null;
    viewGoIntroduct1.setOnClickListener(null);
    viewGoIntroduct1 = null;
    viewTvAddShopingCart.setOnClickListener(null);
    viewTvAddShopingCart = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewLayTop.setOnClickListener(null);
    viewLayTop = null;
    viewIvBacks.setOnClickListener(null);
    viewIvBacks = null;
  }
}
