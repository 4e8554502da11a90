/*
 * Renders coupons that can no longer be used. The use button is hidden and a stamp image is shown.
 * Value, title, end date and a discount or threshold line come from CouponListBean.ListBean.
 * Tapping the explanation link opens a HintDialog titled with the coupon usage rules and showing
 * the coupon's instruction text.
 */
package com.selteza.biglion.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CouponListBean;
import com.selteza.biglion.dialog.HintDialog;

import java.util.List;

public class InvalidAdapter extends BaseAdapter<CouponListBean.ListBean> {
    public InvalidAdapter(List<CouponListBean.ListBean> data) {
        super(R.layout.item_coupon_invalidate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.ListBean item) {
        ImageView ivUsed = helper.getView(R.id.iv_used);
        helper.getView(R.id.tv_use).setVisibility(View.GONE);
        ivUsed.setVisibility(View.VISIBLE);
        // Status 3 and status 1 each get their own stamp image. Any other status leaves whatever
        // image the recycled view last held.
        if (item.getStatus() == 3){
            ivUsed.setImageResource(R.mipmap.icon_invalid_tag);
        }else if (item.getStatus() == 1){
            ivUsed.setImageResource(R.mipmap.ic_invalid_ysy);
        }
        helper.setText(R.id.tv_price,item.getSaleValue());
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_validDay,"有效期至:" + item.getEndDate());
        // isDiscount 1 labels the coupon as a discount coupon. Otherwise it reads as usable from a
        // minimum spend, so overPrice 100 gives "满100可用".
        if (item.getIsDiscount() == 1){
            helper.setText(R.id.tvisDiscount,"折扣券");
        }else {
            helper.setText(R.id.tvisDiscount,"满" + item.getOverPrice() + "可用");
        }
        helper.getView(R.id.tv_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintDialog hintDialog = new HintDialog(mContext,"优惠券使用细则",item.getInstruction());
                hintDialog.show();
            }
        });
    }
}
