/*
 * Connects QuestionCommonActivity_flexText's view fields to a layout and sends taps on ten views
 * to its onViewClicked or onMediaViewClicked handlers. The binding order matches the plain
 * question screen's binding. This screen, however, expects MyFlexCustomTextView for the question
 * text, the correct-answer text and the jx_content text. It also binds a materiy text view where
 * the other screen binds a web view. The constructor fills the fields and keeps every view that
 * got a listener, and unbind clears the fields and then the listeners, once only.
 */
package com.selteza.biglion.activity.question;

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
import com.selteza.biglion.views.MyFlexCustomTextView;
import com.selteza.biglion.views.PaintView;

public class QuestionCommonActivity_flexText_ViewBinding implements Unbinder {
  /**
   * The flexText activity being bound. unbind sets it to null, and that null blocks a repeated
   * unbind.
   */
  private QuestionCommonActivity_flexText target;

  /**
   * Each of the ten private view fields starting here keeps a view whose click listener unbind
   * must remove. Nothing else reads them.
   */
  private View view7f0902d4;

  private View view7f09056a;

  private View view7f0905da;

  private View view7f0905af;

  private View view7f0905ec;

  private View view7f0903ff;

  private View view7f090097;

  private View view7f090304;

  private View view7f090305;

  private View view7f0905e8;

  /**
   * Uses the window's decor view as the search root. The activity's content must already be set,
   * or the first required lookup throws.
   */
  public QuestionCommonActivity_flexText_ViewBinding(QuestionCommonActivity_flexText target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Construction is all-or-nothing. If an id is missing or a view has a type other than the one
   * requested, the lookup or cast throws part-way, and the fields bound before that point stay
   * filled.
   */
  public QuestionCommonActivity_flexText_ViewBinding(final QuestionCommonActivity_flexText target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, and that single lookup serves both the typed activity
    // field and the listener attached below.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0902d4 = view;
    // The debouncing wrapper ignores a tap that comes too soon after the previous one.
    // onViewClicked receives the tapped view, so it can tell which of its seven source views
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTime and the other views without handlers are fetched with findRequiredViewAsType and are
    // not stored in this binding.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", CustomTextView.class);
    view7f09056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", ImageView.class);
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type_1, "field 'type1'", CustomTextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", CustomTextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type_2, "field 'type2'", CustomTextView.class);
    // title is read from the question_info id and must be a MyFlexCustomTextView in this layout. A
    // plain CustomTextView there fails the cast.
    target.title = Utils.findRequiredViewAsType(source, R.id.question_info, "field 'title'", MyFlexCustomTextView.class);
    target.recyclerViewAnswer = Utils.findRequiredViewAsType(source, R.id.recycler_view_answer, "field 'recyclerViewAnswer'", RecyclerView.class);
    // rightAnsw also requires MyFlexCustomTextView here.
    target.rightAnsw = Utils.findRequiredViewAsType(source, R.id.right_answ, "field 'rightAnsw'", MyFlexCustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", CustomTextView.class);
    view7f0905ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.market = Utils.findRequiredViewAsType(source, R.id.market, "field 'market'", PaintView.class);
    view = Utils.findRequiredView(source, R.id.paper, "field 'paper' and method 'onViewClicked'");
    target.paper = Utils.castView(view, R.id.paper, "field 'paper'", CustomTextView.class);
    view7f0903ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerCard, "field 'answerCard' and method 'onViewClicked'");
    target.answerCard = Utils.castView(view, R.id.answerCard, "field 'answerCard'", CustomTextView.class);
    view7f090097 = view;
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
    target.rightAnswerLayout = Utils.findRequiredViewAsType(source, R.id.right_answer_layout, "field 'rightAnswerLayout'", LinearLayout.class);
    // materiy must exist in every layout this binding is used with, because its lookup is
    // required.
    target.materiy = Utils.findRequiredViewAsType(source, R.id.materiy, "field 'materiy'", MyFlexCustomTextView.class);
    target.callBigLionImg = Utils.findRequiredViewAsType(source, R.id.call_big_lion_img, "field 'callBigLionImg'", ImageView.class);
    target.callBigLionLayout = Utils.findRequiredViewAsType(source, R.id.call_big_lion_layout, "field 'callBigLionLayout'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.contentCltitle = Utils.findRequiredViewAsType(source, R.id.content_cltitle, "field 'contentCltitle'", CustomTextView.class);
    target.contentScrollview = Utils.findRequiredViewAsType(source, R.id.content_scrollview, "field 'contentScrollview'", ScrollView.class);
    target.optionsScrollView = Utils.findRequiredViewAsType(source, R.id.options_scrollView, "field 'optionsScrollView'", NestedScrollView.class);
    // jx_content must also be a MyFlexCustomTextView on this screen.
    target.jxContent = Utils.findRequiredViewAsType(source, R.id.jx_content, "field 'jxContent'", MyFlexCustomTextView.class);
    target.paddingView = Utils.findRequiredView(source, R.id.padding_view, "field 'paddingView'");
    // Both jiexi views send their taps to onMediaViewClicked, and so does the tv_speedad view
    // bound at the end.
    view = Utils.findRequiredView(source, R.id.jiexi1, "field 'jiexi1' and method 'onMediaViewClicked'");
    target.jiexi1 = Utils.castView(view, R.id.jiexi1, "field 'jiexi1'", CustomTextView.class);
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiexi2, "field 'jiexi2' and method 'onMediaViewClicked'");
    target.jiexi2 = Utils.castView(view, R.id.jiexi2, "field 'jiexi2'", CustomTextView.class);
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaViewClicked(p0);
      }
    });
    target.jxbtLayout = Utils.findRequiredViewAsType(source, R.id.jxbt_layout, "field 'jxbtLayout'", LinearLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStdShowShareButtonAfterFullscreen.class);
    target.jzAudio = Utils.findRequiredViewAsType(source, R.id.jz_audio, "field 'jzAudio'", JzvdStdMp3.class);
    target.jzaudioContainer = Utils.findRequiredViewAsType(source, R.id.jzaudio_container, "field 'jzaudioContainer'", LinearLayout.class);
    target.jzvideoContainer = Utils.findRequiredViewAsType(source, R.id.jzvideo_container, "field 'jzvideoContainer'", LinearLayout.class);
    // Only a listener is bound for tv_speedad. The activity gets no field for it, so the field set
    // next is the only hold kept on it here.
    view = Utils.findRequiredView(source, R.id.tv_speedad, "method 'onMediaViewClicked'");
    view7f0905e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaViewClicked(p0);
      }
    });
  }

  /**
   * The target is copied and cleared before any other work. A repeat call therefore fails fast
   * with IllegalStateException.
   */
  @Override
  public void unbind() {
    QuestionCommonActivity_flexText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set by the constructor is reset to null, including materiy. Code that
    // touches these views after unbind must expect null.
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
    target.materiy = null;
    target.callBigLionImg = null;
    target.callBigLionLayout = null;
    target.container = null;
    target.contentCltitle = null;
    target.contentScrollview = null;
    target.optionsScrollView = null;
    target.jxContent = null;
    target.paddingView = null;
    target.jiexi1 = null;
    target.jiexi2 = null;
    target.jxbtLayout = null;
    target.jzVideo = null;
    target.jzAudio = null;
    target.jzaudioContainer = null;
    target.jzvideoContainer = null;

    // Each retained view has its listener set to null before the view is dropped. The listeners
    // reference the activity, so this step releases the activity from the view tree. Every view
    // given a listener in the constructor has to appear in this list.
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f09056a.setOnClickListener(null);
    view7f09056a = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
    view7f0905ec.setOnClickListener(null);
    view7f0905ec = null;
    view7f0903ff.setOnClickListener(null);
    view7f0903ff = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f0905e8.setOnClickListener(null);
    view7f0905e8 = null;
  }
}
