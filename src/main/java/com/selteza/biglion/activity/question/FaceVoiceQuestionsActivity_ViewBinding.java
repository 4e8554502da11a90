/*
 * Connects FaceVoiceQuestionsActivity to its layout. The constructor looks up each bound view
 * under a root view and stores it in the activity's fields. For the back, voice and analysis views
 * it also installs a click listener that forwards to onViewClicked. unbind undoes all of this
 * once: it nulls the fields, detaches the three listeners and throws if it is called a second
 * time.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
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
import com.selteza.biglion.views.MyJzvdStd;

public class FaceVoiceQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * The three views below are kept only so that unbind can remove the click listeners installed on
   * them.
   */
  private FaceVoiceQuestionsActivity target;

  private View view7f0902d4;

  private View view7f090551;

  private View view7f090303;

  /**
   * Uses the window's decor view as the root, so views are searched across the whole activity
   * window.
   */
  public FaceVoiceQuestionsActivity_ViewBinding(FaceVoiceQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceVoiceQuestionsActivity_ViewBinding(final FaceVoiceQuestionsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method so that the failure message says what is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0902d4 = view;
    // The debouncing listener drops rapid repeat clicks. Each click that gets through reaches
    // onViewClicked with the clicked view, which picks its branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.headlayout1 = Utils.findRequiredViewAsType(source, R.id.headlayout1, "field 'headlayout1'", LinearLayout.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type_1, "field 'type1'", CustomTextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", CustomTextView.class);
    target.sectionLayout = Utils.findRequiredViewAsType(source, R.id.section_layout, "field 'sectionLayout'", LinearLayout.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type_2, "field 'type2'", CustomTextView.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", CustomTextView.class);
    target.recyclerViewAnswer = Utils.findRequiredViewAsType(source, R.id.recycler_view_answer, "field 'recyclerViewAnswer'", RecyclerView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
    target.contentlayout = Utils.findRequiredViewAsType(source, R.id.contentlayout, "field 'contentlayout'", FrameLayout.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
    target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", CustomTextView.class);
    view7f090551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceVoiceQuestionsActivity target = this.target;
    // The target is cleared before anything else, so a second call finds null and fails instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTime = null;
    target.headlayout1 = null;
    target.type1 = null;
    target.num = null;
    target.sectionLayout = null;
    target.type2 = null;
    target.questionTitle = null;
    target.recyclerViewAnswer = null;
    target.answerLayout = null;
    target.contentlayout = null;
    target.tvVoice = null;
    target.tvAnalysis = null;
    target.container = null;
    target.jzVideo = null;
    target.ivVoice = null;

    // Detaching the listeners drops their captured reference to the activity, so the views no
    // longer hold it.
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f090551.setOnClickListener(null);
    view7f090551 = null;
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
  }
}
