/*
 * Looks up each required view of QuestionWrongCommonActivity's layout by id, casts it to the
 * field's type and stores it in that field. It also sends clicks on tv_right and iv_back to the
 * activity's onViewClicked. The two clicked views are kept here as well, so unbind can detach
 * their listeners after it has nulled every field. A null target marks the bindings as cleared.
 * Build this object only after the activity's content view is set, because every lookup is
 * required and the first missing id or wrong view type throws.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.NoScrollWebView;
import com.selteza.biglion.views.PaintView;

/**
 * Binds QuestionWrongCommonActivity's layout views into its fields and its clickable views to
 * onViewClicked, in the form ButterKnife's processor generates. unbind undoes both.
 */
public class QuestionWrongCommonActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind reads it once and sets it to null, so a second unbind call
   * finds null and throws.
   */
  private QuestionWrongCommonActivity target;

  /**
   * Holds the tv_right view so unbind can clear its listener even after target.tvRight has been
   * nulled.
   */
  private View viewTvRight;

  /**
   * Holds the iv_back view for the same reason, because target.ivBack is nulled before the
   * listeners are removed.
   */
  private View viewIvBack;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window and that window's content must already be inflated.
   */
  public QuestionWrongCommonActivity_ViewBinding(QuestionWrongCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each find call passes a description naming the field and, where there is one, the click
   * method. That text goes into the exception message when the id is missing or the view has
   * another type.
   */
  public QuestionWrongCommonActivity_ViewBinding(final QuestionWrongCommonActivity target, View source) {
    this.target = target;

    View view;
    // tv_right is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    viewTvRight = view;
    // The debouncing listener passes the clicked view to onViewClicked. That view is the only way
    // the method can tell tv_right from iv_back, and a repeat click that arrives before the main
    // thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.paper = Utils.findRequiredViewAsType(source, R.id.paper, "field 'paper'", CustomTextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type_1, "field 'type1'", CustomTextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type_2, "field 'type2'", CustomTextView.class);
    // The field title is bound to R.id.question_info, not to an id named title.
    target.title = Utils.findRequiredViewAsType(source, R.id.question_info, "field 'title'", CustomTextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", CustomTextView.class);
    target.market = Utils.findRequiredViewAsType(source, R.id.market, "field 'market'", PaintView.class);
    target.contentlayout = Utils.findRequiredViewAsType(source, R.id.contentlayout, "field 'contentlayout'", FrameLayout.class);
    target.recyclerViewAnswer = Utils.findRequiredViewAsType(source, R.id.recycler_view_answer, "field 'recyclerViewAnswer'", RecyclerView.class);
    target.contentCltitle = Utils.findRequiredViewAsType(source, R.id.content_cltitle, "field 'contentCltitle'", CustomTextView.class);
    target.jx = Utils.findRequiredViewAsType(source, R.id.jx, "field 'jx'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", CustomTextView.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    target.imgDrag = Utils.findRequiredViewAsType(source, R.id.img_drag, "field 'imgDrag'", ImageView.class);
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", LinearLayout.class);
    // line is stored as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rightAnswerLayout = Utils.findRequiredViewAsType(source, R.id.right_answer_layout, "field 'rightAnswerLayout'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", NoScrollWebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", CustomTextView.class);
    target.answerCard = Utils.findRequiredViewAsType(source, R.id.answerCard, "field 'answerCard'", CustomTextView.class);
    target.rightAnsw = Utils.findRequiredViewAsType(source, R.id.right_answ, "field 'rightAnsw'", CustomTextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", CustomTextView.class);
    target.callBigLionImg = Utils.findRequiredViewAsType(source, R.id.call_big_lion_img, "field 'callBigLionImg'", ImageView.class);
    target.callBigLionLayout = Utils.findRequiredViewAsType(source, R.id.call_big_lion_layout, "field 'callBigLionLayout'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and clearing the field first makes any repeated unbind throw
    // IllegalStateException.
    QuestionWrongCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so after unbind the activity must not touch these
    // views.
    target.tvRight = null;
    target.paper = null;
    target.type1 = null;
    target.type2 = null;
    target.title = null;
    target.num = null;
    target.market = null;
    target.contentlayout = null;
    target.recyclerViewAnswer = null;
    target.contentCltitle = null;
    target.jx = null;
    target.ivBack = null;
    target.tvTips = null;
    target.tipsLayout = null;
    target.imgDrag = null;
    target.clLayout = null;
    target.line = null;
    target.rightAnswerLayout = null;
    target.container = null;
    target.root = null;
    target.webview = null;
    target.tvTime = null;
    target.tvSubmit = null;
    target.answerCard = null;
    target.rightAnsw = null;
    target.answerLayout = null;
    target.tvClean = null;
    target.callBigLionImg = null;
    target.callBigLionLayout = null;
    target.tvMore = null;

    // The listeners are removed through the saved views because the activity's fields were just
    // nulled. The saved references are then dropped too.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
