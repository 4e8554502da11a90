/*
 * Connects PlayCourseLocalActivity's fields to the views with matching ids under a root view, and
 * sends clicks on the back and speed views to onViewClicked. Every lookup is required and typed,
 * so a missing id or a view of the wrong class fails while binding. unbind clears the fields and
 * the two listeners, and a second call throws.
 */
package com.selteza.biglion.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;

public class PlayCourseLocalActivity_ViewBinding implements Unbinder {
  private PlayCourseLocalActivity target;

  private View view7f0902d4;

  private View view7f0905e7;

  public PlayCourseLocalActivity_ViewBinding(PlayCourseLocalActivity target) {
    // The window's decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlayCourseLocalActivity_ViewBinding(final PlayCourseLocalActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and then cast, so the same instance serves as the ivBack
    // field and as the click source; castView fails if that view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0902d4 = view;
    // Clicks pass through a debouncing listener, so a burst of taps runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStdShowShareButtonAfterFullscreen.class);
    // tv_speed is bound the same way, both as the tvSpeed field and as the click target that opens
    // the speed dialog.
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onViewClicked'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", CustomTextView.class);
    view7f0905e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.titleCourse = Utils.findRequiredViewAsType(source, R.id.title_course, "field 'titleCourse'", CustomTextView.class);
    target.timeCount = Utils.findRequiredViewAsType(source, R.id.time_count, "field 'timeCount'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    PlayCourseLocalActivity target = this.target;
    // A second call fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.line = null;
    target.layTitle = null;
    target.jzVideo = null;
    target.tvSpeed = null;
    target.layTop = null;
    target.titleCourse = null;
    target.timeCount = null;

    // Listeners are detached before the stored views are dropped, so the views keep no reference
    // to the activity.
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0905e7.setOnClickListener(null);
    view7f0905e7 = null;
  }
}
