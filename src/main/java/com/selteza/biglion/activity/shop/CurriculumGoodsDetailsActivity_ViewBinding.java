/*
 * Looks up the views of a course goods details screen by resource id, stores them in fields of a
 * CurriculumGoodsDetailsActivity, and sends clicks on thirteen of them to the activity's one
 * onViewClicked(View) method. The constructor walks the ids in a fixed order, casts each found
 * view to its field's type and assigns it on the target. For each clickable view it also keeps a
 * second reference in this object so the listener can be removed later. unbind() undoes the work:
 * it nulls the target's fields, then detaches every stored listener, and it can run only once
 * because it drops its own target reference first.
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
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.NoScrollWebView;
import com.selteza.biglion.views.WrapContentHeightViewPager;
import com.selteza.biglion.views.autoscrollrecycleview.AutoPollRecyclerView;

/**
 * Implements ButterKnife's Unbinder so the owning activity can release every binding through a
 * single unbind() call, typically when the screen is torn down.
 */
public class CurriculumGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(); a null here is what marks the
   * bindings as already released.
   */
  private CurriculumGoodsDetailsActivity target;

  /**
   * Each of these holds the same view object that is also put in the matching target field, kept
   * here because unbind() nulls the target fields before it detaches the listeners.
   */
  private View ivBackBoundView;
  private View ivBacksBoundView;
  private View ivRightImgsBoundView;
  private View ivRightImgssBoundView;
  private View layTopBoundView;
  private View tvAddShopingCartBoundView;
  private View tvBuyBoundView;
  private View goIntroductBoundView;
  private View goCourseTableBoundView;
  private View goIntroduct1BoundView;
  private View goCourseTable1BoundView;
  private View layAssembleBoundView;
  private View tvIsGroupBoundView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window; the layout must already be set on the activity, or the required lookups below find
   * nothing and throw.
   */
  public CurriculumGoodsDetailsActivity_ViewBinding(CurriculumGoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run in one pass in this order; if an id is missing or a view has the wrong type,
   * Utils throws and the fields assigned before that point stay set on the target.
   */
  public CurriculumGoodsDetailsActivity_ViewBinding(final CurriculumGoodsDetailsActivity target, View source) {
    this.target = target;

    // Reused scratch reference for the clickable views, which need the uncast View both for the
    // listener and for the bound-view field.
    View view;
    // The quoted description is used only to build the error message when the view is absent or
    // not a WrapContentHeightViewPager.
    target.teacherGallery = Utils.findRequiredViewAsType(source, R.id.teacher_info_gallery, "field 'teacherGallery'", WrapContentHeightViewPager.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.courseSum = Utils.findRequiredViewAsType(source, R.id.course_sum, "field 'courseSum'", CustomTextView.class);
    target.layTagTitleShow = Utils.findRequiredViewAsType(source, R.id.lay_tag_title_show, "field 'layTagTitleShow'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", NoScrollWebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Clickable views are found and cast in two steps rather than with findRequiredViewAsType,
    // because the plain View is kept for the listener; the description names both the field and
    // the click method so an error points at either.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackBoundView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag among all such listeners, so
    // two taps landing before the main thread gets back to its queue, even on different buttons,
    // produce only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view funnels into this same method with the clicked view as its only
        // argument, so the activity has to distinguish the source itself, for example by comparing
        // v.getId() with these resource ids.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_backs, "field 'ivBacks' and method 'onViewClicked'");
    target.ivBacks = Utils.castView(view, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    ivBacksBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_imgs, "field 'ivRightImgs' and method 'onViewClicked'");
    target.ivRightImgs = Utils.castView(view, R.id.iv_right_imgs, "field 'ivRightImgs'", ImageView.class);
    ivRightImgsBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_imgss, "field 'ivRightImgss' and method 'onViewClicked'");
    target.ivRightImgss = Utils.castView(view, R.id.iv_right_imgss, "field 'ivRightImgss'", ImageView.class);
    ivRightImgssBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layTitles = Utils.findRequiredViewAsType(source, R.id.lay_titles, "field 'layTitles'", LinearLayout.class);
    target.layTagTitle = Utils.findRequiredViewAsType(source, R.id.lay_tag_title, "field 'layTagTitle'", LinearLayout.class);
    // A FrameLayout is made clickable here as a whole, so taps anywhere inside it that its
    // children do not consume reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.lay_top, "field 'layTop' and method 'onViewClicked'");
    target.layTop = Utils.castView(view, R.id.lay_top, "field 'layTop'", FrameLayout.class);
    layTopBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart' and method 'onViewClicked'");
    target.tvAddShopingCart = Utils.castView(view, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart'", CustomTextView.class);
    tvAddShopingCartBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", CustomTextView.class);
    tvBuyBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_introduct, "field 'goIntroduct' and method 'onViewClicked'");
    target.goIntroduct = Utils.castView(view, R.id.go_introduct, "field 'goIntroduct'", CustomTextView.class);
    goIntroductBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, since the field only needs the View type; the same holds
    // for the other line and tag views below.
    target.goIntroductLine = Utils.findRequiredView(source, R.id.go_introduct_line, "field 'goIntroductLine'");
    view = Utils.findRequiredView(source, R.id.go_course_table, "field 'goCourseTable' and method 'onViewClicked'");
    target.goCourseTable = Utils.castView(view, R.id.go_course_table, "field 'goCourseTable'", CustomTextView.class);
    goCourseTableBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goCourseTableLine = Utils.findRequiredView(source, R.id.go_course_table_line, "field 'goCourseTableLine'");
    target.layouttable = Utils.findRequiredViewAsType(source, R.id.layouttable, "field 'layouttable'", LinearLayout.class);
    // The goIntroduct1/goCourseTable1 pair mirrors goIntroduct/goCourseTable with separate ids,
    // each with its own listener and its own bound-view field.
    view = Utils.findRequiredView(source, R.id.go_introduct1, "field 'goIntroduct1' and method 'onViewClicked'");
    target.goIntroduct1 = Utils.castView(view, R.id.go_introduct1, "field 'goIntroduct1'", CustomTextView.class);
    goIntroduct1BoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goIntroductLine1 = Utils.findRequiredView(source, R.id.go_introduct_line1, "field 'goIntroductLine1'");
    view = Utils.findRequiredView(source, R.id.go_course_table1, "field 'goCourseTable1' and method 'onViewClicked'");
    target.goCourseTable1 = Utils.castView(view, R.id.go_course_table1, "field 'goCourseTable1'", CustomTextView.class);
    goCourseTable1BoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goCourseTableLine1 = Utils.findRequiredView(source, R.id.go_course_table_line1, "field 'goCourseTableLine1'");
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buyLayout'", LinearLayout.class);
    target.tagIntro = Utils.findRequiredView(source, R.id.tag_intro, "field 'tagIntro'");
    target.tagTable = Utils.findRequiredView(source, R.id.tag_table, "field 'tagTable'");
    target.useEndDate = Utils.findRequiredViewAsType(source, R.id.use_end_date, "field 'useEndDate'", CustomTextView.class);
    // The container gets its own listener, separate from the tv_isGroup text view bound a few
    // lines further down.
    view = Utils.findRequiredView(source, R.id.lay_assemble, "field 'layAssemble' and method 'onViewClicked'");
    target.layAssemble = Utils.castView(view, R.id.lay_assemble, "field 'layAssemble'", LinearLayout.class);
    layAssembleBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerViewAssemble = Utils.findRequiredViewAsType(source, R.id.recycler_view_assemble, "field 'mRecyclerViewAssemble'", AutoPollRecyclerView.class);
    // The field keeps its underscore name tv_isGroup while its bound-view field follows the
    // camel-case pattern used by the others.
    view = Utils.findRequiredView(source, R.id.tv_isGroup, "field 'tv_isGroup' and method 'onViewClicked'");
    target.tv_isGroup = Utils.castView(view, R.id.tv_isGroup, "field 'tv_isGroup'", TextView.class);
    tvIsGroupBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; once this returns, every target field listed in unbind() holds a view.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity.
    CurriculumGoodsDetailsActivity target = this.target;
    // A second call to unbind() fails here instead of nulling fields twice or touching listeners
    // that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity no longer references these views, and any of its code that
    // reads these fields afterwards sees null.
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
    target.layAssemble = null;
    target.mRecyclerViewAssemble = null;
    target.tv_isGroup = null;
    target.viewPager = null;

    // Listeners are removed through this object's own references, since the target fields were
    // nulled above; the views then no longer hold the anonymous listeners, which in turn hold the
    // activity.
    ivBackBoundView.setOnClickListener(null);
    ivBackBoundView = null;
    ivBacksBoundView.setOnClickListener(null);
    ivBacksBoundView = null;
    ivRightImgsBoundView.setOnClickListener(null);
    ivRightImgsBoundView = null;
    ivRightImgssBoundView.setOnClickListener(null);
    ivRightImgssBoundView = null;
    layTopBoundView.setOnClickListener(null);
    layTopBoundView = null;
    tvAddShopingCartBoundView.setOnClickListener(null);
    tvAddShopingCartBoundView = null;
    tvBuyBoundView.setOnClickListener(null);
    tvBuyBoundView = null;
    goIntroductBoundView.setOnClickListener(null);
    goIntroductBoundView = null;
    goCourseTableBoundView.setOnClickListener(null);
    goCourseTableBoundView = null;
    goIntroduct1BoundView.setOnClickListener(null);
    goIntroduct1BoundView = null;
    goCourseTable1BoundView.setOnClickListener(null);
    goCourseTable1BoundView = null;
    layAssembleBoundView.setOnClickListener(null);
    layAssembleBoundView = null;
    // Last of the thirteen pairs; each is detached and then cleared in the same two steps, so no
    // listener set in the constructor is left on its view.
    tvIsGroupBoundView.setOnClickListener(null);
    tvIsGroupBoundView = null;
  }
}
