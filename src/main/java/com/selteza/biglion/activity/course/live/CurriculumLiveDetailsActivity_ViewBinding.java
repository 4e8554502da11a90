/*
 * Looks up every view the course detail screen uses inside a root view, writes each into a field
 * of CurriculumLiveDetailsActivity, and routes clicks from eleven of those views to the activity's
 * single onViewClicked method, which must then tell them apart by view id. The constructor does
 * every lookup at once, so the layout must already be inflated. A required lookup throws, naming
 * the field, if its id is missing or has the wrong type. The clickable views are also kept here so
 * unbind can remove their listeners after it has nulled the activity's fields, and unbind works
 * only once.
 */
package com.selteza.biglion.activity.course.live;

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

public class CurriculumLiveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private CurriculumLiveDetailsActivity target;

  /**
   * Each ...Clickable field holds the view that got a click listener, so unbind can still detach
   * the listener after the matching activity field is nulled.
   */
  private View ivBackClickable;

  private View ivBacksClickable;

  private View ivRightImgsClickable;

  private View ivRightImgssClickable;

  private View layTopClickable;

  private View tvAddShopingCartClickable;

  private View tvBuyClickable;

  private View goIntroductClickable;

  private View goCourseTableClickable;

  private View goIntroduct1Clickable;

  private View goCourseTable1Clickable;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window; call this
   * only after the activity has set its content view, or every required lookup fails.
   */
  public CurriculumLiveDetailsActivity_ViewBinding(CurriculumLiveDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against whatever root view is passed in; target is final because each anonymous listener
   * below captures it.
   */
  public CurriculumLiveDetailsActivity_ViewBinding(final CurriculumLiveDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener: found once, cast for the
    // field, then kept for unbind.
    View view;
    // findRequiredViewAsType does the lookup and the type check together; the quoted string
    // appears only in the exception message when either one fails.
    target.teacherGallery = Utils.findRequiredViewAsType(source, R.id.teacher_info_gallery, "field 'teacherGallery'", WrapContentHeightViewPager.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.courseSum = Utils.findRequiredViewAsType(source, R.id.course_sum, "field 'courseSum'", CustomTextView.class);
    target.layTagTitleShow = Utils.findRequiredViewAsType(source, R.id.lay_tag_title_show, "field 'layTagTitleShow'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", NoScrollWebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The untyped lookup is used here so the same view can both be cast into the field and be
    // stored in ivBackClickable.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicking after the previous one, so a quick double tap on this or any other bound view calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method and pass the clicked view, so the activity has
        // to branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_backs, "field 'ivBacks' and method 'onViewClicked'");
    target.ivBacks = Utils.castView(view, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    ivBacksClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_imgs, "field 'ivRightImgs' and method 'onViewClicked'");
    target.ivRightImgs = Utils.castView(view, R.id.iv_right_imgs, "field 'ivRightImgs'", ImageView.class);
    ivRightImgsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_imgss, "field 'ivRightImgss' and method 'onViewClicked'");
    target.ivRightImgss = Utils.castView(view, R.id.iv_right_imgss, "field 'ivRightImgss'", ImageView.class);
    ivRightImgssClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTitles = Utils.findRequiredViewAsType(source, R.id.lay_titles, "field 'layTitles'", LinearLayout.class);
    target.layTagTitle = Utils.findRequiredViewAsType(source, R.id.lay_tag_title, "field 'layTagTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_top, "field 'layTop' and method 'onViewClicked'");
    target.layTop = Utils.castView(view, R.id.lay_top, "field 'layTop'", FrameLayout.class);
    layTopClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart' and method 'onViewClicked'");
    target.tvAddShopingCart = Utils.castView(view, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart'", CustomTextView.class);
    tvAddShopingCartClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", CustomTextView.class);
    tvBuyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_introduct, "field 'goIntroduct' and method 'onViewClicked'");
    target.goIntroduct = Utils.castView(view, R.id.go_introduct, "field 'goIntroduct'", CustomTextView.class);
    goIntroductClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View with no cast, so any widget type at this id passes the lookup.
    target.goIntroductLine = Utils.findRequiredView(source, R.id.go_introduct_line, "field 'goIntroductLine'");
    view = Utils.findRequiredView(source, R.id.go_course_table, "field 'goCourseTable' and method 'onViewClicked'");
    target.goCourseTable = Utils.castView(view, R.id.go_course_table, "field 'goCourseTable'", CustomTextView.class);
    goCourseTableClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goCourseTableLine = Utils.findRequiredView(source, R.id.go_course_table_line, "field 'goCourseTableLine'");
    target.layouttable = Utils.findRequiredViewAsType(source, R.id.layouttable, "field 'layouttable'", LinearLayout.class);
    // goIntroduct1 and goCourseTable1 are a second pair bound exactly like goIntroduct and
    // goCourseTable, each with its own id, field and listener.
    view = Utils.findRequiredView(source, R.id.go_introduct1, "field 'goIntroduct1' and method 'onViewClicked'");
    target.goIntroduct1 = Utils.castView(view, R.id.go_introduct1, "field 'goIntroduct1'", CustomTextView.class);
    goIntroduct1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goIntroductLine1 = Utils.findRequiredView(source, R.id.go_introduct_line1, "field 'goIntroductLine1'");
    view = Utils.findRequiredView(source, R.id.go_course_table1, "field 'goCourseTable1' and method 'onViewClicked'");
    target.goCourseTable1 = Utils.castView(view, R.id.go_course_table1, "field 'goCourseTable1'", CustomTextView.class);
    goCourseTable1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goCourseTableLine1 = Utils.findRequiredView(source, R.id.go_course_table_line1, "field 'goCourseTableLine1'");
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buyLayout'", LinearLayout.class);
    // tagIntro and tagTable are untyped like the line views, so no cast can fail for them.
    target.tagIntro = Utils.findRequiredView(source, R.id.tag_intro, "field 'tagIntro'");
    target.tagTable = Utils.findRequiredView(source, R.id.tag_table, "field 'tagTable'");
    target.useEndDate = Utils.findRequiredViewAsType(source, R.id.use_end_date, "field 'useEndDate'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // reach the activity while any repeat call sees null and throws.
    CurriculumLiveDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views; any use of them after unbind
    // gets null.
    target.teacherGallery = null;
    target.coverImg = null;
    target.title = null;
    target.courseSum = null;
    target.layTagTitleShow = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layTitle = null;
    target.ivBacks = null;
    target.ivRightImgs = null;
    target.ivRightImgss = null;
    target.layTitles = null;
    target.layTagTitle = null;
    target.layTop = null;
    target.tvAddShopingCart = null;
    target.tvBuy = null;
    target.goIntroduct = null;
    target.goIntroductLine = null;
    target.goCourseTable = null;
    target.goCourseTableLine = null;
    target.layouttable = null;
    target.goIntroduct1 = null;
    target.goIntroductLine1 = null;
    target.goCourseTable1 = null;
    target.goCourseTableLine1 = null;
    target.buyLayout = null;
    target.tagIntro = null;
    target.tagTable = null;
    target.useEndDate = null;

    // Listeners are removed last because each anonymous listener holds the activity. The Clickable
    // fields are still set at this point because only target was cleared above, and a second
    // unbind never gets here because the guard throws first.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    ivBacksClickable.setOnClickListener(null);
    ivBacksClickable = null;
    ivRightImgsClickable.setOnClickListener(null);
    ivRightImgsClickable = null;
    ivRightImgssClickable.setOnClickListener(null);
    ivRightImgssClickable = null;
    layTopClickable.setOnClickListener(null);
    layTopClickable = null;
    tvAddShopingCartClickable.setOnClickListener(null);
    tvAddShopingCartClickable = null;
    tvBuyClickable.setOnClickListener(null);
    tvBuyClickable = null;
    goIntroductClickable.setOnClickListener(null);
    goIntroductClickable = null;
    goCourseTableClickable.setOnClickListener(null);
    goCourseTableClickable = null;
    goIntroduct1Clickable.setOnClickListener(null);
    goIntroduct1Clickable = null;
    goCourseTable1Clickable.setOnClickListener(null);
    goCourseTable1Clickable = null;
  }
}
