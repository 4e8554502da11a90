/*
 * Looks up each view that SpecialQuestionCommonActivity uses by resource ID, checks its type, and
 * stores it in the activity's matching field. Ten of those views also get debounced click
 * listeners: seven call the activity's onViewClicked and three call onMediaViewClicked. A binding
 * is built once, against either the window's decor view or a root the caller passes in, and stays
 * live until unbind is called. unbind then nulls every field it set on the activity and detaches
 * every listener. The private click-view fields and target exist only to serve unbind, and target
 * also records whether unbinding already happened.
 */
package com.selteza.biglion.activity.question.specal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.JzvdStdMp3;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;
import com.selteza.biglion.views.NoScrollWebView;
import com.selteza.biglion.views.PaintView;

public class SpecialQuestionCommonActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here means the bindings were
   * already cleared, which makes a second unbind throw.
   */
  private SpecialQuestionCommonActivity target;

  /**
   * Kept only so unbind can detach the listener later; each anonymous listener captures the
   * activity, so a listener left attached keeps the activity reachable through the view.
   */
  private View ivBackClickView;

  private View tvCleanClickView;

  private View tvRightClickView;

  private View tvMoreClickView;

  private View tvSubmitClickView;

  private View paperClickView;

  private View answerCardClickView;

  private View jiexi1ClickView;

  private View jiexi2ClickView;

  /**
   * Holds the tv_speedad view, which gets no field on the activity and is bound only for its click
   * handler, so this is the sole reference to it the binding keeps.
   */
  private View speedAdClickView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set; any ID
   * absent from that hierarchy makes a lookup below throw.
   */
  public SpecialQuestionCommonActivity_ViewBinding(SpecialQuestionCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every ID; target is final because each anonymous listener
   * captures it and forwards clicks to it.
   */
  public SpecialQuestionCommonActivity_ViewBinding(final SpecialQuestionCommonActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the ID is
    // not under source, so a layout missing a view fails at bind time instead of later through a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against the declared class and throws on a mismatch, so the
    // layout's element must be an ImageView or a subclass of it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // ButterKnife's debounce flag is shared by every DebouncingOnClickListener and reset on the
    // next main-thread pass, so a double tap, or taps on two different controls in that window,
    // produce one call; v is the only thing telling the seven controls on onViewClicked apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and type check in one
    // call and attaches no listener.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", CustomTextView.class);
    tvCleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", ImageView.class);
    tvMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type_1, "field 'type1'", CustomTextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", CustomTextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type_2, "field 'type2'", CustomTextView.class);
    // The title field is bound to the question_info ID, so here the field name and the resource
    // name differ.
    target.title = Utils.findRequiredViewAsType(source, R.id.question_info, "field 'title'", CustomTextView.class);
    target.recyclerViewAnswer = Utils.findRequiredViewAsType(source, R.id.recycler_view_answer, "field 'recyclerViewAnswer'", RecyclerView.class);
    target.rightAnsw = Utils.findRequiredViewAsType(source, R.id.right_answ, "field 'rightAnsw'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", CustomTextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.market = Utils.findRequiredViewAsType(source, R.id.market, "field 'market'", PaintView.class);
    view = Utils.findRequiredView(source, R.id.paper, "field 'paper' and method 'onViewClicked'");
    target.paper = Utils.castView(view, R.id.paper, "field 'paper'", CustomTextView.class);
    paperClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerCard, "field 'answerCard' and method 'onViewClicked'");
    target.answerCard = Utils.castView(view, R.id.answerCard, "field 'answerCard'", CustomTextView.class);
    answerCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", LinearLayout.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    target.contentlayout = Utils.findRequiredViewAsType(source, R.id.contentlayout, "field 'contentlayout'", FrameLayout.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // line is kept as a plain View, so no cast happens and any view type in the layout is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgDrag = Utils.findRequiredViewAsType(source, R.id.img_drag, "field 'imgDrag'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", CustomTextView.class);
    target.rightAnswerLayout = Utils.findRequiredViewAsType(source, R.id.right_answer_layout, "field 'rightAnswerLayout'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", NoScrollWebView.class);
    target.callBigLionImg = Utils.findRequiredViewAsType(source, R.id.call_big_lion_img, "field 'callBigLionImg'", ImageView.class);
    target.callBigLionLayout = Utils.findRequiredViewAsType(source, R.id.call_big_lion_layout, "field 'callBigLionLayout'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.contentCltitle = Utils.findRequiredViewAsType(source, R.id.content_cltitle, "field 'contentCltitle'", CustomTextView.class);
    target.contentScrollview = Utils.findRequiredViewAsType(source, R.id.content_scrollview, "field 'contentScrollview'", ScrollView.class);
    target.optionsScrollView = Utils.findRequiredViewAsType(source, R.id.options_scrollView, "field 'optionsScrollView'", NestedScrollView.class);
    target.jxContent = Utils.findRequiredViewAsType(source, R.id.jx_content, "field 'jxContent'", CustomTextView.class);
    // jiexi1, jiexi2 and tv_speedad go to onMediaViewClicked instead, so the ten click targets are
    // split seven to three between the two handlers.
    view = Utils.findRequiredView(source, R.id.jiexi1, "field 'jiexi1' and method 'onMediaViewClicked'");
    target.jiexi1 = Utils.castView(view, R.id.jiexi1, "field 'jiexi1'", CustomTextView.class);
    jiexi1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiexi2, "field 'jiexi2' and method 'onMediaViewClicked'");
    target.jiexi2 = Utils.castView(view, R.id.jiexi2, "field 'jiexi2'", CustomTextView.class);
    jiexi2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaViewClicked(v);
      }
    });
    target.jxbtLayout = Utils.findRequiredViewAsType(source, R.id.jxbt_layout, "field 'jxbtLayout'", LinearLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStdShowShareButtonAfterFullscreen.class);
    target.jzAudio = Utils.findRequiredViewAsType(source, R.id.jz_audio, "field 'jzAudio'", JzvdStdMp3.class);
    target.jzaudioContainer = Utils.findRequiredViewAsType(source, R.id.jzaudio_container, "field 'jzaudioContainer'", LinearLayout.class);
    target.jzvideoContainer = Utils.findRequiredViewAsType(source, R.id.jzvideo_container, "field 'jzvideoContainer'", LinearLayout.class);
    // The description names only the method because this lookup fills no activity field; the view
    // is kept just in speedAdClickView.
    view = Utils.findRequiredView(source, R.id.tv_speedad, "method 'onMediaViewClicked'");
    speedAdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before anything else means a repeat call hits the
    // null check and throws instead of clearing the activity twice.
    SpecialQuestionCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including those without listeners, so the activity
    // holds no view references from this binding afterwards.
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
    target.callBigLionImg = null;
    target.callBigLionLayout = null;
    target.container = null;
    target.contentCltitle = null;
    target.contentScrollview = null;
    target.optionsScrollView = null;
    target.jxContent = null;
    target.jiexi1 = null;
    target.jiexi2 = null;
    target.jxbtLayout = null;
    target.jzVideo = null;
    target.jzAudio = null;
    target.jzaudioContainer = null;
    target.jzvideoContainer = null;

    // Detaching drops each listener's captured reference to the activity; every click view is
    // non-null here because the constructor either sets all ten or throws before a binding exists.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvCleanClickView.setOnClickListener(null);
    tvCleanClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    tvMoreClickView.setOnClickListener(null);
    tvMoreClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    paperClickView.setOnClickListener(null);
    paperClickView = null;
    answerCardClickView.setOnClickListener(null);
    answerCardClickView = null;
    jiexi1ClickView.setOnClickListener(null);
    jiexi1ClickView = null;
    jiexi2ClickView.setOnClickListener(null);
    jiexi2ClickView = null;
    speedAdClickView.setOnClickListener(null);
    speedAdClickView = null;
  }
}
