/*
 * Binds SpecialQuestionCommonActivity_web's fields to views in its layout, including two WebView
 * instances and a plain padding view, checking each view's type as it is found. Ten views also get
 * debounced click listeners that forward to the activity: seven to onViewClicked and three to
 * onMediaViewClicked. The constructor does all lookups and wiring in one pass. unbind reverses it
 * once: it nulls every activity field it set, then removes every listener through the saved click
 * views.
 */
package com.selteza.biglion.activity.question.specal;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.JzvdStdMp3;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;
import com.selteza.biglion.views.PaintView;

public class SpecialQuestionCommonActivity_web_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first, so a second call sees null and
   * throws.
   */
  private SpecialQuestionCommonActivity_web target;

  /**
   * Saved only so unbind can remove the listener, which holds a reference to the activity through
   * its captured target.
   */
  private View ivBackClickView;

  private View tvCleanClickView;

  private View tvRightClickView;

  private View tvMoreClickView;

  private View paperClickView;

  private View answerCardClickView;

  private View tvSubmitClickView;

  private View jiexi1ClickView;

  private View jiexi2ClickView;

  /**
   * The tv_speedad view has no activity field, so this is the only place the binding keeps it,
   * purely to detach its listener.
   */
  private View speedAdClickView;

  /**
   * Uses the window's decor view as the search root, which requires the activity's layout to be
   * set before this binding is created.
   */
  public SpecialQuestionCommonActivity_web_ViewBinding(
      SpecialQuestionCommonActivity_web target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it; source is the root under
   * which each ID must exist.
   */
  public SpecialQuestionCommonActivity_web_ViewBinding(
      final SpecialQuestionCommonActivity_web target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the ID is missing, and
    // castView throws if the view is not an ImageView or subclass, so a layout mismatch fails
    // here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debounce state is shared across all DebouncingOnClickListener instances until the main
    // thread resets it, so rapid taps on any of the bound controls yield one handler call; the
    // handler sees which control was tapped only through v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler go through findRequiredViewAsType, which combines lookup and
    // type check and installs nothing.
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
    // line and paddingView are stored as plain View, so no cast is done and any element type at
    // those IDs is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgDrag = Utils.findRequiredViewAsType(source, R.id.img_drag, "field 'imgDrag'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", CustomTextView.class);
    // Both web views are checked against the platform WebView class, so the layout may declare
    // WebView or any subclass at these IDs.
    target.materalwebview = Utils.findRequiredViewAsType(source, R.id.materalwebview, "field 'materalwebview'", WebView.class);
    target.questionWeb = Utils.findRequiredViewAsType(source, R.id.question_web, "field 'questionWeb'", WebView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.contentCltitle = Utils.findRequiredViewAsType(source, R.id.content_cltitle, "field 'contentCltitle'", CustomTextView.class);
    target.paddingView = Utils.findRequiredView(source, R.id.padding_view, "field 'paddingView'");
    // Each lookup is independent of the others, so binding order only affects which missing ID is
    // reported first.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", CustomTextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // jiexi1, jiexi2 and tv_speedad forward to onMediaViewClicked rather than onViewClicked.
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
    // Only the method appears in the description because this view fills no field on the activity.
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
    // Reading target into a local and clearing this.target up front makes the binding single-use:
    // the next call throws IllegalStateException.
    SpecialQuestionCommonActivity_web target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, listener or not, so the activity keeps
    // no views from this binding.
    target.ivBack = null;
    target.tvTime = null;
    target.tvClean = null;
    target.tvRight = null;
    target.tvMore = null;
    target.type1 = null;
    target.num = null;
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
    target.materalwebview = null;
    target.questionWeb = null;
    target.container = null;
    target.contentCltitle = null;
    target.paddingView = null;
    target.tvSubmit = null;
    target.jiexi1 = null;
    target.jiexi2 = null;
    target.jxbtLayout = null;
    target.jzVideo = null;
    target.jzAudio = null;
    target.jzaudioContainer = null;
    target.jzvideoContainer = null;

    // Each saved click view is non-null because the constructor assigns all ten or throws;
    // clearing the listener releases the activity it captured.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvCleanClickView.setOnClickListener(null);
    tvCleanClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    tvMoreClickView.setOnClickListener(null);
    tvMoreClickView = null;
    paperClickView.setOnClickListener(null);
    paperClickView = null;
    answerCardClickView.setOnClickListener(null);
    answerCardClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    jiexi1ClickView.setOnClickListener(null);
    jiexi1ClickView = null;
    jiexi2ClickView.setOnClickListener(null);
    jiexi2ClickView = null;
    speedAdClickView.setOnClickListener(null);
    speedAdClickView = null;
  }
}
