/*
 * Looks up each view in the given root, casts it to the field's declared type and assigns it, and
 * wires five views to the target's single onViewClicked handler. The lookups throw if a required
 * view is missing, so the layout must contain every listed id. Views that got listeners are kept
 * in fields, because unbind still needs them after the target's fields are cleared. unbind may run
 * only once; a second call throws.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.webkit.WebView;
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

/**
 * Binds QuestionDayliActivity_web's layout views into its fields and its clickable views to
 * onViewClicked, in the form ButterKnife's processor generates. unbind undoes both.
 */
public class QuestionDayliActivity_web_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * released.
   */
  private QuestionDayliActivity_web target;

  /**
   * Holds the paper view so unbind can remove its click listener. The tvRight, tvClean, tvMore and
   * back fields below serve the same purpose.
   */
  private View viewPaper;

  private View viewTvRight;

  private View viewTvClean;

  private View viewTvMore;

  private View viewIvBack;

  /**
   * For activities, the window's decor view is the root, so the layout must already be set when
   * binding.
   */
  public QuestionDayliActivity_web_ViewBinding(QuestionDayliActivity_web target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDayliActivity_web_ViewBinding(final QuestionDayliActivity_web target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source or the view has a different type.
    target.questionWebView = Utils.findRequiredViewAsType(source, R.id.questionWebView, "field 'questionWebView'", WebView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    target.childContainer = Utils.findRequiredViewAsType(source, R.id.childContainer, "field 'childContainer'", LinearLayout.class);
    // line is bound as a plain View, so no cast is applied.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStdShowShareButtonAfterFullscreen.class);
    target.jzvideoContainer = Utils.findRequiredViewAsType(source, R.id.jzvideo_container, "field 'jzvideoContainer'", LinearLayout.class);
    target.jzAudio = Utils.findRequiredViewAsType(source, R.id.jz_audio, "field 'jzAudio'", JzvdStdMp3.class);
    target.jzaudioContainer = Utils.findRequiredViewAsType(source, R.id.jzaudio_container, "field 'jzaudioContainer'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", CustomTextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type_1, "field 'type1'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    // A view that has both a field and a click handler is found once, then cast for the field and
    // kept uncast for the listener. The description text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.paper, "field 'paper' and method 'onViewClicked'");
    target.paper = Utils.castView(view, R.id.paper, "field 'paper'", CustomTextView.class);
    viewPaper = view;
    // DebouncingOnClickListener uses a static flag shared by all such listeners and drops further
    // clicks until the main thread has moved past the current one. So rapid taps do not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.answerCard = Utils.findRequiredViewAsType(source, R.id.answerCard, "field 'answerCard'", CustomTextView.class);
    target.market = Utils.findRequiredViewAsType(source, R.id.market, "field 'market'", PaintView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", CustomTextView.class);
    viewTvClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", ImageView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDayliActivity_web target = this.target;
    // Guards against a second unbind. The target reference is cleared first, so any later call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding its views after unbinding.
    target.questionWebView = null;
    target.root = null;
    target.container = null;
    target.tipsLayout = null;
    target.childContainer = null;
    target.line = null;
    target.jzVideo = null;
    target.jzvideoContainer = null;
    target.jzAudio = null;
    target.jzaudioContainer = null;
    target.tvTips = null;
    target.type1 = null;
    target.tvTime = null;
    target.paper = null;
    target.tvRight = null;
    target.answerCard = null;
    target.market = null;
    target.tvClean = null;
    target.tvMore = null;

    // Removing the listeners keeps the views from calling back into the released target.
    viewPaper.setOnClickListener(null);
    viewPaper = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvClean.setOnClickListener(null);
    viewTvClean = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
