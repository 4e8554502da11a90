/*
 * Connects the views of SpecialActivity's layout to that activity's fields and routes clicks on
 * four of them to its one onViewClicked handler. The constructor looks up each view by resource id
 * inside the given root and assigns it to the matching field of the target. For the clickable
 * views it also keeps the view in a private field and installs a debounced listener. unbind must
 * run after the constructor and at most once; it clears the target's fields and detaches those
 * four listeners.
 */
package com.selteza.biglion.activity.question.specal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class SpecialActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SpecialActivity target;

  /**
   * Kept only so unbind can remove the click listener installed here; the target's own field for
   * the same view is cleared separately.
   */
  private View wrongAnswersView;
  private View allAnswersView;
  private View ivBackView;
  private View buttonNextView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * content view when this runs.
   */
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // description names the field in that error message.
    target.scoreSum = Utils.findRequiredViewAsType(source, R.id.score_sum, "field 'scoreSum'", CustomTextView.class);
    target.questionSum = Utils.findRequiredViewAsType(source, R.id.question_sum, "field 'questionSum'", CustomTextView.class);
    target.nomarScroLayout = Utils.findRequiredViewAsType(source, R.id.nomar_scro_layout, "field 'nomarScroLayout'", LinearLayout.class);
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.manual_layout, "field 'manualLayout'", CustomTextView.class);
    target.accuracyRate = Utils.findRequiredViewAsType(source, R.id.accuracy_rate, "field 'accuracyRate'", CustomTextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", CustomTextView.class);
    // For clickable views the lookup and the cast are split so the plain View can be kept for
    // removing the listener; the description names the handler too, so a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.wrong_answers, "field 'wrongAnswers' and method 'onViewClicked'");
    target.wrongAnswers = Utils.castView(view, R.id.wrong_answers, "field 'wrongAnswers'", CustomTextView.class);
    wrongAnswersView = view;
    // Debouncing drops clicks that arrive in quick succession, and all four clickable views call
    // the same onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_answers, "field 'allAnswers' and method 'onViewClicked'");
    target.allAnswers = Utils.castView(view, R.id.all_answers, "field 'allAnswers'", CustomTextView.class);
    allAnswersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageView.class);
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleGroup = Utils.findRequiredViewAsType(source, R.id.title_group, "field 'titleGroup'", CustomTextView.class);
    target.subtitleGroup = Utils.findRequiredViewAsType(source, R.id.subtitle_group, "field 'subtitleGroup'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", CustomTextView.class);
    buttonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scllView = Utils.findRequiredViewAsType(source, R.id.scllView, "field 'scllView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SpecialActivity target = this.target;
    // Clearing this.target before touching any field makes a repeated call fail here instead of
    // dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreSum = null;
    target.questionSum = null;
    target.nomarScroLayout = null;
    target.manualLayout = null;
    target.accuracyRate = null;
    target.subtitle = null;
    target.wrongAnswers = null;
    target.allAnswers = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layTitle = null;
    target.mRecyclerView = null;
    target.titleGroup = null;
    target.subtitleGroup = null;
    target.buttonNext = null;
    target.scllView = null;

    // Each anonymous listener captures target, so detaching them removes the views' references
    // back to the activity.
    wrongAnswersView.setOnClickListener(null);
    wrongAnswersView = null;
    allAnswersView.setOnClickListener(null);
    allAnswersView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
