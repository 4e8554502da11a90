/*
 * Connects a MatchDetailsActivity's view fields to the views in its layout and routes taps on five
 * of those views to the activity's click handlers. The constructor looks up each required view by
 * id and casts it to the field's type. For the clickable views it also installs a debouncing
 * listener and keeps the view in a field. unbind later uses those fields to detach the listeners
 * and null every bound field, and it may succeed only once per binding.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

/**
 * Holds the activity until unbind. The five click-view fields exist only so unbind can remove the
 * listeners it set here.
 */
public class MatchDetailsActivity_ViewBinding implements Unbinder {
  private MatchDetailsActivity target;

  private View ivBackClickView;
  private View tvRightClickView;
  private View stateClickView;
  private View buttonClickView;
  private View tvBuyClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchDetailsActivity_ViewBinding(final MatchDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, quoting the description string
    // in its message. So a missing view fails here at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The listener is an anonymous class that captures the final target, so the view keeps the
    // activity reachable until unbind clears it. Butterknife's debouncing ignores further clicks
    // until the main thread re-enables them, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight', method 'onViewClicked', and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", ImageView.class);
    tvRightClickView = view;
    // Taps on tvRight run both handler overloads in this order: first the one taking the view,
    // then the one taking no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // Bound as a plain View, so no cast is done and any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.matchTime1 = Utils.findRequiredViewAsType(source, R.id.match_time1, "field 'matchTime1'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.state, "field 'state' and method 'onViewClicked'");
    target.state = Utils.castView(view, R.id.state, "field 'state'", CustomTextView.class);
    stateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyCount = Utils.findRequiredViewAsType(source, R.id.apply_count, "field 'applyCount'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", CustomTextView.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.matchTime2 = Utils.findRequiredViewAsType(source, R.id.match_time2, "field 'matchTime2'", CustomTextView.class);
    target.teacherAnswerState = Utils.findRequiredViewAsType(source, R.id.teacher_answer_state, "field 'teacherAnswerState'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", CustomTextView.class);
    tvBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.matchIntroduct = Utils.findRequiredViewAsType(source, R.id.match_introduct, "field 'matchIntroduct'", CustomTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgCourse = Utils.findRequiredViewAsType(source, R.id.img_course, "field 'imgCourse'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchDetailsActivity target = this.target;
    // A second unbind throws instead of failing later on the click-view fields, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the activity is no longer held by this binding even if a later
    // step throws.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvRight = null;
    target.line = null;
    target.layTitle = null;
    target.matchTime1 = null;
    target.state = null;
    target.applyCount = null;
    target.button = null;
    target.matchTime2 = null;
    target.teacherAnswerState = null;
    target.tvBuy = null;
    target.matchIntroduct = null;
    target.title = null;
    target.img = null;
    target.imgCourse = null;

    // Removing each listener drops the captured activity reference held by the view.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    stateClickView.setOnClickListener(null);
    stateClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
  }
}
