/*
 * Looks up the three views ScreenshotsShareActivity uses by id and stores them in its fields.
 * unbind clears those fields again and allows only one call.
 */
package com.selteza.biglion.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

public class ScreenshotsShareActivity_ViewBinding implements Unbinder {
  private ScreenshotsShareActivity target;

  public ScreenshotsShareActivity_ViewBinding(ScreenshotsShareActivity target) {
    // Searches the window's decor view, so this only finds the views after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenshotsShareActivity_ViewBinding(ScreenshotsShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mRecyclerViewShare = Utils.findRequiredViewAsType(source, R.id.recycler_view_share, "field 'mRecyclerViewShare'", RecyclerView.class);
    target.ivScreenshots = Utils.findRequiredViewAsType(source, R.id.iv_screenshots, "field 'ivScreenshots'", ImageView.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.lay_share, "field 'layShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScreenshotsShareActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewShare = null;
    target.ivScreenshots = null;
    target.layShare = null;
  }
}
