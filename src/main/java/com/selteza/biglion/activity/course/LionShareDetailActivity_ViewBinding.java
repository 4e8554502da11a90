/*
 * Connects LionShareDetailActivity to its layout. The constructor finds each required view in
 * source and casts it into the matching activity field. For each clickable view it also keeps the
 * view and attaches a debounced listener that forwards to onViewClicked or onBackViewClicked.
 * unbind undoes all of this once and throws on any later call.
 */
package com.selteza.biglion.activity.course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.JzvdStdShowShareButtonAfterFullscreen;

import de.hdodenhof.circleimageview.CircleImageView;

public class LionShareDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also checks it to tell whether the bindings
   * were already cleared.
   */
  private LionShareDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields have been nulled.
   */
  private View playView;
  private View back15View;
  private View ahead15View;
  private View tvSpeedView;
  private View addCartView;
  private View buyView;
  private View ivBackView;
  private View speedadView;
  private View backView;

  @UiThread
  public LionShareDetailActivity_ViewBinding(LionShareDetailActivity target) {
    // Uses the window's decor view as the root, so views are looked up through the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LionShareDetailActivity_ViewBinding(final LionShareDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws right away, so a layout that no longer
    // matches fails at bind time.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStdShowShareButtonAfterFullscreen.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    // The description text appears only in the error message when the view cannot be found or
    // cast.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back15, "field 'back15' and method 'onViewClicked'");
    target.back15 = Utils.castView(view, R.id.back15, "field 'back15'", CustomTextView.class);
    back15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.ahead15, "field 'ahead15' and method 'onViewClicked'");
    target.ahead15 = Utils.castView(view, R.id.ahead15, "field 'ahead15'", CustomTextView.class);
    ahead15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onViewClicked'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", CustomTextView.class);
    tvSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'layTop'", FrameLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.avatarName = Utils.findRequiredViewAsType(source, R.id.avatar_name, "field 'avatarName'", CustomTextView.class);
    target.avaerSign = Utils.findRequiredViewAsType(source, R.id.avaer_sign, "field 'avaerSign'", CustomTextView.class);
    target.avaerIntroduc = Utils.findRequiredViewAsType(source, R.id.avaer_introduc, "field 'avaerIntroduc'", CustomTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart' and method 'onViewClicked'");
    target.tvAddShopingCart = Utils.castView(view, R.id.tv_add_shoping_cart, "field 'tvAddShopingCart'", CustomTextView.class);
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", CustomTextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buyLayout'", LinearLayout.class);
    target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'mediaLayout'", FrameLayout.class);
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", CustomTextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_speedad, "field 'tvSpeedad' and method 'onViewClicked'");
    target.tvSpeedad = Utils.castView(view, R.id.tv_speedad, "field 'tvSpeedad'", CustomTextView.class);
    speedadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The "back" view is bound only to a method, so no activity field is set; only the listener's
    // view is kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LionShareDetailActivity target = this.target;
    // A second unbind call throws here, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a later call is rejected even if something below
    // fails.
    this.target = null;

    // Each bound field is nulled, so the activity no longer holds references to the views.
    target.jzVideo = null;
    target.headImg = null;
    target.play = null;
    target.back15 = null;
    target.progressBar = null;
    target.ahead15 = null;
    target.audioLayout = null;
    target.tvSpeed = null;
    target.layTop = null;
    target.avatar = null;
    target.avatarName = null;
    target.avaerSign = null;
    target.avaerIntroduc = null;
    target.tvContent = null;
    target.tvAddShopingCart = null;
    target.tvBuy = null;
    target.buyLayout = null;
    target.mediaLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.loading = null;
    target.tvSpeedad = null;

    // Each listener is removed and then its reference dropped, so the views no longer call back
    // into the activity.
    playView.setOnClickListener(null);
    playView = null;
    back15View.setOnClickListener(null);
    back15View = null;
    ahead15View.setOnClickListener(null);
    ahead15View = null;
    tvSpeedView.setOnClickListener(null);
    tvSpeedView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    speedadView.setOnClickListener(null);
    speedadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
