/*
 * Binds the layout views of QuestionCollectionCheckCommonActivity_web into its fields and sends
 * clicks on the back, right and more views to its onViewClicked method. Unlike the other question
 * binder, it looks up two WebViews under the ids materiaWebview and questionWebView, audio and
 * video player views with their containers, and jiexi1, jiexi2 and jxbtLayout, and it binds no
 * answer list. Construction must follow inflation of the layout, since every lookup is required. A
 * single unbind reverses it by nulling each bound field and detaching the three listeners.
 */
package com.selteza.biglion.activity.question;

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

public class QuestionCollectionCheckCommonActivity_web_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is what the double-unbind check
   * tests.
   */
  private QuestionCollectionCheckCommonActivity_web target;

  /**
   * One of three stored clickable views. It is needed because unbind removes the listeners through
   * these references after the activity's fields are cleared.
   */
  private View ivBackView;

  private View tvRightView;

  private View tvMoreView;

  public QuestionCollectionCheckCommonActivity_web_ViewBinding(
      QuestionCollectionCheckCommonActivity_web target) {
    // Searches from the window decor view, so it works only once the activity's content view has
    // filled the window.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionCollectionCheckCommonActivity_web_ViewBinding(
      final QuestionCollectionCheckCommonActivity_web target, View source) {
    this.target = target;

    View view;
    // If iv_back is missing, the exception message names both the field and onViewClicked, so the
    // failure points to what required the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced so that rapid repeat taps are filtered. onViewClicked receives the tapped view,
    // which is how the shared handler tells back, right and more apart.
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
    target.paper = Utils.findRequiredViewAsType(source, R.id.paper, "field 'paper'", CustomTextView.class);
    target.answerCard = Utils.findRequiredViewAsType(source, R.id.answerCard, "field 'answerCard'", CustomTextView.class);
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", LinearLayout.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    target.contentlayout = Utils.findRequiredViewAsType(source, R.id.contentlayout, "field 'contentlayout'", FrameLayout.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // Bound as a plain View without a type check, so any view class under the line id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgDrag = Utils.findRequiredViewAsType(source, R.id.img_drag, "field 'imgDrag'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", CustomTextView.class);
    // Both web views are cast to the platform WebView type, so a WebView subclass declared in the
    // layout is also accepted.
    target.materiaWebview = Utils.findRequiredViewAsType(source, R.id.materiaWebview, "field 'materiaWebview'", WebView.class);
    target.questionWebView = Utils.findRequiredViewAsType(source, R.id.questionWebView, "field 'questionWebView'", WebView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.contentCltitle = Utils.findRequiredViewAsType(source, R.id.content_cltitle, "field 'contentCltitle'", CustomTextView.class);
    target.jiexi1 = Utils.findRequiredViewAsType(source, R.id.jiexi1, "field 'jiexi1'", CustomTextView.class);
    target.jiexi2 = Utils.findRequiredViewAsType(source, R.id.jiexi2, "field 'jiexi2'", CustomTextView.class);
    target.jxbtLayout = Utils.findRequiredViewAsType(source, R.id.jxbt_layout, "field 'jxbtLayout'", LinearLayout.class);
    target.market = Utils.findRequiredViewAsType(source, R.id.market, "field 'market'", PaintView.class);
    // The audio and video players are cast to their custom classes. A layout that declares a
    // different class under these ids fails here at bind time.
    target.jzAudio = Utils.findRequiredViewAsType(source, R.id.jz_audio, "field 'jzAudio'", JzvdStdMp3.class);
    target.jzaudioContainer = Utils.findRequiredViewAsType(source, R.id.jzaudio_container, "field 'jzaudioContainer'", LinearLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStdShowShareButtonAfterFullscreen.class);
    target.jzvideoContainer = Utils.findRequiredViewAsType(source, R.id.jzvideo_container, "field 'jzvideoContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionCollectionCheckCommonActivity_web target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the field clearing, so the binder no longer refers to the activity.
    this.target = null;

    target.ivBack = null;
    target.tvTime = null;
    target.tvClean = null;
    target.tvRight = null;
    target.tvMore = null;
    target.type1 = null;
    target.num = null;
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
    target.materiaWebview = null;
    target.questionWebView = null;
    target.container = null;
    target.contentCltitle = null;
    target.jiexi1 = null;
    target.jiexi2 = null;
    target.jxbtLayout = null;
    target.market = null;
    target.jzAudio = null;
    target.jzaudioContainer = null;
    target.jzVideo = null;
    target.jzvideoContainer = null;

    // The three views still carry listeners that capture the activity. They are detached through
    // the binder's own references because the matching activity fields are already null at this
    // point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
