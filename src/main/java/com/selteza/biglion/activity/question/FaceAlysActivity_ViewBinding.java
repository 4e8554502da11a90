/*
 * Connects FaceAlysActivity to its layout. Each bound field is looked up in the source view by id
 * and cast to its declared type. The three clickable views get debouncing listeners that forward
 * to onViewClicked or onMediaViewClicked. The binder keeps the activity and those three views so
 * that unbind can clear the fields and detach the listeners, and a second unbind throws.
 */
package com.selteza.biglion.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.JzvdStdMp3;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;

public class FaceAlysActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FaceAlysActivity target;

  private View ivBackView;

  private View jiexi1View;

  private View jiexi2View;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public FaceAlysActivity_ViewBinding(FaceAlysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceAlysActivity_ViewBinding(final FaceAlysActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", LinearLayout.class);
    target.jxContent = Utils.findRequiredViewAsType(source, R.id.jx_content, "field 'jxContent'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.jiexi1, "field 'jiexi1' and method 'onMediaViewClicked'");
    target.jiexi1 = Utils.castView(view, R.id.jiexi1, "field 'jiexi1'", CustomTextView.class);
    jiexi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onMediaViewClicked can switch on its id.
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
    target.jzAudio = Utils.findRequiredViewAsType(source, R.id.jz_audio, "field 'jzAudio'", JzvdStdMp3.class);
    target.jzaudioContainer = Utils.findRequiredViewAsType(source, R.id.jzaudio_container, "field 'jzaudioContainer'", LinearLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStdShowShareButtonAfterFullscreen.class);
    target.jzvideoContainer = Utils.findRequiredViewAsType(source, R.id.jzvideo_container, "field 'jzvideoContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaceAlysActivity target = this.target;
    // A second unbind call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.line = null;
    target.layTitle = null;
    target.jxContent = null;
    target.jiexi1 = null;
    target.jiexi2 = null;
    target.jxbtLayout = null;
    target.jzAudio = null;
    target.jzaudioContainer = null;
    target.jzVideo = null;
    target.jzvideoContainer = null;

    // Listeners are removed so that the views no longer reference the activity through their click
    // handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    jiexi1View.setOnClickListener(null);
    jiexi1View = null;
    jiexi2View.setOnClickListener(null);
    jiexi2View = null;
  }
}
