/*
 * Connects the layout views to VideoDetailsActivity's fields and sends clicks on the download,
 * back, speed and test views to its onViewClicked. The constructor looks up each view under a root
 * and casts it to the field's type. It keeps the clickable views in fields, so unbind can clear
 * their listeners after nulling the activity's view fields.
 */
package com.selteza.biglion.activity.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  private VideoDetailsActivity target;

  /**
   * Clicked views are held so unbind can detach their listeners.
   */
  private View view7f090582;

  private View view7f0902d4;

  private View view7f0905e7;

  private View view7f0905f3;

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type, and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_course, "field 'title'", TextView.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", LinearLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStdShowShareButtonAfterFullscreen.class);
    target.timeCount = Utils.findRequiredViewAsType(source, R.id.time_count, "field 'timeCount'", CustomTextView.class);
    target.learningCount = Utils.findRequiredViewAsType(source, R.id.learning_count, "field 'learningCount'", CustomTextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // tv_download is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", CustomTextView.class);
    view7f090582 = view;
    // Filters rapid repeat clicks before delegating to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'tvDownloadProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed, "method 'onViewClicked'");
    view7f0905e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onViewClicked'");
    view7f0905f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // A second unbind fails fast; target is nulled first so any later call also fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layTop = null;
    target.jzVideo = null;
    target.timeCount = null;
    target.learningCount = null;
    target.container = null;
    target.tvDownload = null;
    target.tvDownloadProgress = null;

    // Clearing listeners drops the anonymous classes that reference the activity.
    view7f090582.setOnClickListener(null);
    view7f090582 = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0905e7.setOnClickListener(null);
    view7f0905e7 = null;
    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;
  }
}
