/*
 * Binds the views of the web-based question screen to fields of QuestionCommonActivity_web and
 * routes clicks on ten views to its handlers: seven go to onViewClicked and three to
 * onMediaViewClicked. The constructor finds each view by resource id under a root view, casts it
 * to the declared type and stores it on the activity. Clickable views are also kept in this
 * binding's own fields. unbind may be called only once; it reverses both steps by nulling the
 * activity's fields and detaching every listener the constructor attached.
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

public class QuestionCommonActivity_web_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which marks the binding as
   * already released.
   */
  private QuestionCommonActivity_web target;

  /**
   * Clickable views are held here as well as on the activity, so unbind can still remove their
   * listeners after it has nulled the activity's fields. tvSpeedadView has no activity field, so
   * this is its only reference.
   */
  private View ivBackView;

  private View tvCleanView;

  private View tvRightView;

  private View tvMoreView;

  private View paperView;

  private View answerCardView;

  private View tvSubmitView;

  private View jiexi1View;

  private View jiexi2View;

  private View tvSpeedadView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; otherwise the required lookups fail.
   */
  public QuestionCommonActivity_web_ViewBinding(QuestionCommonActivity_web target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing under source, ButterKnife's findRequiredView throws IllegalStateException
   * naming the field or method from the description string. A view of the wrong class fails in
   * castView the same way. The layout must therefore contain every id listed here with the
   * matching class.
   */
  public QuestionCommonActivity_web_ViewBinding(final QuestionCommonActivity_web target,
      View source) {
    this.target = target;

    View view;
    // For clickable views, lookup and cast are done as separate steps so the raw View can be cast
    // onto the activity and also kept for listener teardown.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before its re-enable
    // runs, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", CustomTextView.class);
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", ImageView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type_1, "field 'type1'", CustomTextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", CustomTextView.class);
    // market is typed as the custom PaintView, so the layout element must be that class or
    // castView throws.
    target.market = Utils.findRequiredViewAsType(source, R.id.market, "field 'market'", PaintView.class);
    view = Utils.findRequiredView(source, R.id.paper, "field 'paper' and method 'onViewClicked'");
    target.paper = Utils.castView(view, R.id.paper, "field 'paper'", CustomTextView.class);
    paperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerCard, "field 'answerCard' and method 'onViewClicked'");
    target.answerCard = Utils.castView(view, R.id.answerCard, "field 'answerCard'", CustomTextView.class);
    answerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", LinearLayout.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    target.contentlayout = Utils.findRequiredViewAsType(source, R.id.contentlayout, "field 'contentlayout'", FrameLayout.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgDrag = Utils.findRequiredViewAsType(source, R.id.img_drag, "field 'imgDrag'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", CustomTextView.class);
    target.materalwebview = Utils.findRequiredViewAsType(source, R.id.materalwebview, "field 'materalwebview'", WebView.class);
    target.questionWeb = Utils.findRequiredViewAsType(source, R.id.question_web, "field 'questionWeb'", WebView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.contentCltitle = Utils.findRequiredViewAsType(source, R.id.content_cltitle, "field 'contentCltitle'", CustomTextView.class);
    target.paddingView = Utils.findRequiredView(source, R.id.padding_view, "field 'paddingView'");
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", CustomTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two jiexi views and tv_speedad go to onMediaViewClicked rather than onViewClicked. That
    // handler receives the clicked view and must tell the three apart by it.
    view = Utils.findRequiredView(source, R.id.jiexi1, "field 'jiexi1' and method 'onMediaViewClicked'");
    target.jiexi1 = Utils.castView(view, R.id.jiexi1, "field 'jiexi1'", CustomTextView.class);
    jiexi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiexi2, "field 'jiexi2' and method 'onMediaViewClicked'");
    target.jiexi2 = Utils.castView(view, R.id.jiexi2, "field 'jiexi2'", CustomTextView.class);
    jiexi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaViewClicked(p0);
      }
    });
    target.jxbtLayout = Utils.findRequiredViewAsType(source, R.id.jxbt_layout, "field 'jxbtLayout'", LinearLayout.class);
    // The video and audio player views are custom player subclasses and are bound without click
    // handlers.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStdShowShareButtonAfterFullscreen.class);
    target.jzAudio = Utils.findRequiredViewAsType(source, R.id.jz_audio, "field 'jzAudio'", JzvdStdMp3.class);
    target.jzaudioContainer = Utils.findRequiredViewAsType(source, R.id.jzaudio_container, "field 'jzaudioContainer'", LinearLayout.class);
    target.jzvideoContainer = Utils.findRequiredViewAsType(source, R.id.jzvideo_container, "field 'jzvideoContainer'", LinearLayout.class);
    // tv_speedad is bound only for its click handler, and the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_speedad, "method 'onMediaViewClicked'");
    tvSpeedadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionCommonActivity_web target = this.target;
    // A second unbind call fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the binding's own references, since the activity's fields were
    // nulled above. Removing them drops the anonymous listeners that capture the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    paperView.setOnClickListener(null);
    paperView = null;
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    jiexi1View.setOnClickListener(null);
    jiexi1View = null;
    jiexi2View.setOnClickListener(null);
    jiexi2View = null;
    tvSpeedadView.setOnClickListener(null);
    tvSpeedadView = null;
  }
}
