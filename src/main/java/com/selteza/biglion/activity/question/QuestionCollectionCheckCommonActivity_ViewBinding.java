/*
 * Wires the views of the question collection check screen into fields of
 * QuestionCollectionCheckCommonActivity and routes clicks on three of them to its onViewClicked
 * method. The constructor must run after the activity's layout is inflated, because every lookup
 * is required and fails when an id is absent from the source view. The binder keeps the activity
 * and the three clickable views so that unbind can later null the activity's view fields and
 * detach the listeners, which drops the references from those views back to the activity.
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

public class QuestionCollectionCheckCommonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared, so a second unbind
   * throws.
   */
  private QuestionCollectionCheckCommonActivity target;

  /**
   * Kept only so that unbind can remove the click listener, because the activity's own ivBack
   * field is nulled before that step.
   */
  private View ivBackView;

  private View tvRightView;

  private View tvMoreView;

  public QuestionCollectionCheckCommonActivity_ViewBinding(
      QuestionCollectionCheckCommonActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionCollectionCheckCommonActivity_ViewBinding(
      final QuestionCollectionCheckCommonActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing, and it
    // names both the field and the click method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a change to this element's type in
    // the layout fails here at bind time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat taps. All three clickable views share one
    // onViewClicked handler, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", ImageView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type_1, "field 'type1'", CustomTextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", CustomTextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type_2, "field 'type2'", CustomTextView.class);
    // The field name and the layout id differ here, because title is bound to question_info.
    target.title = Utils.findRequiredViewAsType(source, R.id.question_info, "field 'title'", CustomTextView.class);
    target.recyclerViewAnswer = Utils.findRequiredViewAsType(source, R.id.recycler_view_answer, "field 'recyclerViewAnswer'", RecyclerView.class);
    target.rightAnsw = Utils.findRequiredViewAsType(source, R.id.right_answ, "field 'rightAnsw'", CustomTextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", CustomTextView.class);
    target.market = Utils.findRequiredViewAsType(source, R.id.market, "field 'market'", PaintView.class);
    target.paper = Utils.findRequiredViewAsType(source, R.id.paper, "field 'paper'", CustomTextView.class);
    target.answerCard = Utils.findRequiredViewAsType(source, R.id.answerCard, "field 'answerCard'", CustomTextView.class);
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", LinearLayout.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    target.contentlayout = Utils.findRequiredViewAsType(source, R.id.contentlayout, "field 'contentlayout'", FrameLayout.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // line is bound as a plain View with no cast, so any view type under that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgDrag = Utils.findRequiredViewAsType(source, R.id.img_drag, "field 'imgDrag'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", CustomTextView.class);
    target.rightAnswerLayout = Utils.findRequiredViewAsType(source, R.id.right_answer_layout, "field 'rightAnswerLayout'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", NoScrollWebView.class);
    target.jx = Utils.findRequiredViewAsType(source, R.id.jx, "field 'jx'", WebView.class);
    target.callBigLionImg = Utils.findRequiredViewAsType(source, R.id.call_big_lion_img, "field 'callBigLionImg'", ImageView.class);
    target.callBigLionLayout = Utils.findRequiredViewAsType(source, R.id.call_big_lion_layout, "field 'callBigLionLayout'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.contentCltitle = Utils.findRequiredViewAsType(source, R.id.content_cltitle, "field 'contentCltitle'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    QuestionCollectionCheckCommonActivity target = this.target;
    // Guards against a second unbind: after the first call the target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder stops referencing the activity.
    this.target = null;

    target.ivBack = null;
    target.tvTime = null;
    target.tvClean = null;
    target.tvRight = null;
    target.tvMore = null;
    target.type1 = null;
    target.num = null;
    target.type2 = null;
    target.title = null;
    target.recyclerViewAnswer = null;
    target.rightAnsw = null;
    target.tvSubmit = null;
    target.market = null;
    target.paper = null;
    target.answerCard = null;
    target.clLayout = null;
    target.answerLayout = null;
    target.contentlayout = null;
    target.tipsLayout = null;
    target.root = null;
    target.line = null;
    target.imgDrag = null;
    target.tvTips = null;
    target.rightAnswerLayout = null;
    target.webview = null;
    target.jx = null;
    target.callBigLionImg = null;
    target.callBigLionLayout = null;
    target.container = null;
    target.contentCltitle = null;

    // Listeners are removed through the stored references because the activity fields for the same
    // views were nulled above. Removing them drops the anonymous listeners' hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
