/*
 * Binds coupon list rows and switches each row between a claimed and an unclaimed look based on
 * the item's receive flag. Taps on the action button go to a listener set through
 * setmButtonClickListener. Taps on the explain link open a HintDialog with the coupon's
 * instruction text. The listener must be set before any action button is tapped, because the click
 * handler calls it directly.
 */
package com.selteza.biglion.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CouponListBean;
import com.selteza.biglion.dialog.HintDialog;

import java.util.List;

public class ReceiveCouponAdapter extends BaseAdapter<CouponListBean.ListBean> {
    public ReceiveCouponAdapter(List<CouponListBean.ListBean> data) {
        super(R.layout.item_coupon, data);
    }

    /**
     * Receives action-button taps and is assigned only through setmButtonClickListener.
     */
    private onButtonClickListener mButtonClickListener;

    @Override
    protected void convert(final BaseViewHolder helper, final CouponListBean.ListBean item) {
        TextView isUse = helper.getView(R.id.tv_sy_num);
        final TextView tvReceive = helper.getView(R.id.tv_use);
        isUse.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_price, item.getSaleValue());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_validDay, "有效期至:" + item.getValidDay());
        // Both branches set text, colors and background, so a recycled row never keeps the
        // previous coupon's styling.
        if (item.isReceive()) {
            tvReceive.setText("去使用");
            isUse.setText("已领取");
            isUse.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
            tvReceive.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            tvReceive.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_coupon_btn));
        } else {
            tvReceive.setText("立即领取");
            // The remaining count is the total minus the number already posted; for example, 100
            // total and 40 posted shows 60 remaining.
            isUse.setText(String.format("剩余%s张", (item.getTotalNum() - item.getPostedNum())));
            isUse.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tvReceive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvReceive.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_orange_circular_btn));
        }
        helper.getView(R.id.tv_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when instruction text exists, so a null instruction makes
                // the tap do nothing.
                if (item.getInstruction() != null)
                    new HintDialog(mContext, "优惠券使用细则", item.getInstruction()).show();

            }
        });
        helper.getView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A claimed coupon reports position -1 so the receiver can tell a use tap from a
                // claim tap, which carries the row's current layout position.
                if (item.isReceive())
                    mButtonClickListener.onClick(-1, item.getId());
                else
                    mButtonClickListener.onClick(helper.getLayoutPosition(), item.getId());
            }
        });
    }

    /**
     * Callback for the action button: position is -1 for claimed coupons and otherwise the row's
     * layout position, and id is the coupon id.
     */
    public interface onButtonClickListener {
        void onClick(int position, int id);
    }

    public void setmButtonClickListener(onButtonClickListener mButtonClickListener) {
        this.mButtonClickListener = mButtonClickListener;
    }
}
