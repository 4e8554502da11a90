/*
 * Connects a ShareVideoPopuWindow to the views of an inflated layout by id. The constructor fills
 * each of the twenty view fields from the source view, and unbind sets them all back to null. Each
 * lookup goes through ButterKnife's Utils, which checks that the view exists and has the expected
 * class. The quoted field name is used in the error raised when that check fails. unbind may run
 * once per binding, since it clears its own target reference first.
 */
package com.selteza.biglion.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selteza.biglion.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareVideoPopuWindow_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields. It is null after unbind.
   */
  private ShareVideoPopuWindow target;

  public ShareVideoPopuWindow_ViewBinding(ShareVideoPopuWindow target, View source) {
    this.target = target;

    // The order of lookups does not matter, but any id missing from source stops the constructor
    // with an exception, leaving later fields unassigned.
    target.showImg1 = Utils.findRequiredViewAsType(source, R.id.show_img1, "field 'showImg1'", ImageView.class);
    target.showImg2 = Utils.findRequiredViewAsType(source, R.id.show_img2, "field 'showImg2'", ImageView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", CustomTextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", CustomTextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.avaerName = Utils.findRequiredViewAsType(source, R.id.avaer_name, "field 'avaerName'", CustomTextView.class);
    target.avaerSign = Utils.findRequiredViewAsType(source, R.id.avaer_sign, "field 'avaerSign'", CustomTextView.class);
    target.ewm = Utils.findRequiredViewAsType(source, R.id.ewm, "field 'ewm'", ImageView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.buttom = Utils.findRequiredViewAsType(source, R.id.buttom, "field 'buttom'", LinearLayout.class);
    target.controlImg = Utils.findRequiredViewAsType(source, R.id.control_img, "field 'controlImg'", ImageView.class);
    target.controlTitle = Utils.findRequiredViewAsType(source, R.id.control_title, "field 'controlTitle'", TextView.class);
    target.qqzone = Utils.findRequiredViewAsType(source, R.id.qqzone, "field 'qqzone'", LinearLayout.class);
    target.wchat = Utils.findRequiredViewAsType(source, R.id.wchat, "field 'wchat'", LinearLayout.class);
    target.wchatCicle = Utils.findRequiredViewAsType(source, R.id.wchat_cicle, "field 'wchatCicle'", LinearLayout.class);
    target.sina = Utils.findRequiredViewAsType(source, R.id.sina, "field 'sina'", LinearLayout.class);
    target.control = Utils.findRequiredViewAsType(source, R.id.control, "field 'control'", LinearLayout.class);
    target.cancer = Utils.findRequiredViewAsType(source, R.id.cancer, "field 'cancer'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ShareVideoPopuWindow target = this.target;
    // A second unbind on the same binding fails here instead of silently nulling fields of a popup
    // that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the popup's references to the layout's views, so a later access
    // through them throws NullPointerException.
    target.showImg1 = null;
    target.showImg2 = null;
    target.courseTitle = null;
    target.subtitle = null;
    target.avatar = null;
    target.avaerName = null;
    target.avaerSign = null;
    target.ewm = null;
    target.shareLayout = null;
    target.qq = null;
    target.tvTitle = null;
    target.buttom = null;
    target.controlImg = null;
    target.controlTitle = null;
    target.qqzone = null;
    target.wchat = null;
    target.wchatCicle = null;
    target.sina = null;
    target.control = null;
    target.cancer = null;
  }
}
