/*
 * Binds the views of an AnswerReportActivity to its fields and sends taps on five of them to its
 * onViewClicked method, then undoes both on unbind. The constructor looks up each view by resource
 * id inside the source view and casts it to the field's type. It keeps the five clickable views in
 * private fields so unbind can detach their listeners later. unbind may run only once after
 * binding; a second call throws.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class AnswerReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private AnswerReportActivity target;

  /**
   * These five references hold the clickable views (wrong answers, answer card, all answers, back,
   * right-hand title button) so unbind can still reach them after the target's fields are nulled.
   */
  private View view7f090634;

  private View view7f090098;

  private View view7f090094;

  private View view7f0902d4;

  private View view7f0905da;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs, or the required lookups fail.
   */
  public AnswerReportActivity_ViewBinding(AnswerReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the quoted field, if the id is
   * absent or the view has the wrong type. A layout missing any of these ids therefore fails at
   * bind time rather than on first use.
   */
  public AnswerReportActivity_ViewBinding(final AnswerReportActivity target, View source) {
    this.target = target;

    // Temporary variable reused for the five views that need both a field and a click listener.
    View view;
    target.scoreSum = Utils.findRequiredViewAsType(source, R.id.score_sum, "field 'scoreSum'", CustomTextView.class);
    target.accuracyRate = Utils.findRequiredViewAsType(source, R.id.accuracy_rate, "field 'accuracyRate'", CustomTextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", CustomTextView.class);
    target.recyclerViewResult = Utils.findRequiredViewAsType(source, R.id.recycler_view_result, "field 'recyclerViewResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.answer_card, "field 'answerCard' and method 'onViewClicked'");
    target.answerCard = Utils.castView(view, R.id.answer_card, "field 'answerCard'", CustomTextView.class);
    view7f090098 = view;
    // All five listeners forward to the same onViewClicked, so that method must dispatch on the
    // view id. The debouncing base class drops further taps that arrive before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_answers, "field 'wrongAnswers' and method 'onViewClicked'");
    target.wrongAnswers = Utils.castView(view, R.id.wrong_answers, "field 'wrongAnswers'", CustomTextView.class);
    view7f090634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_answers, "field 'allAnswers' and method 'onViewClicked'");
    target.allAnswers = Utils.castView(view, R.id.all_answers, "field 'allAnswers'", CustomTextView.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", ImageView.class);
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.nomarScroLayout = Utils.findRequiredViewAsType(source, R.id.nomar_scro_layout, "field 'nomarScroLayout'", FrameLayout.class);
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.manual_layout, "field 'manualLayout'", CustomTextView.class);
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", RecyclerView.class);
    target.sugestLayout = Utils.findRequiredViewAsType(source, R.id.sugest_layout, "field 'sugestLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied and nulled first so that a second call hits the null check and throws
    // instead of clearing twice.
    AnswerReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreSum = null;
    target.accuracyRate = null;
    target.subtitle = null;
    target.recyclerViewResult = null;
    target.answerCard = null;
    target.wrongAnswers = null;
    target.allAnswers = null;
    target.recyclerView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layTitle = null;
    target.nomarScroLayout = null;
    target.manualLayout = null;
    target.recyclerViewTitle = null;
    target.sugestLayout = null;

    // Listeners are removed through the kept view references because the target's fields were just
    // set to null. Each anonymous listener captures the activity, so detaching it stops the views
    // from keeping the activity reachable.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f090634.setOnClickListener(null);
    view7f090634 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
  }
}
