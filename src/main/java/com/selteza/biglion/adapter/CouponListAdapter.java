/*
 * Shows a user's coupons read-only. Each row gets a value, a title, an expiry (or "永久" when there
 * is no end date), and a discount or threshold label. The explanation opens a dialog with the
 * instruction text. The use button calls onButtonClickListener with no arguments, so the listener
 * has no row position.
 */
package com.selteza.biglion.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CouponListBean;
import com.selteza.biglion.dialog.HintDialog;

import java.util.List;

public class CouponListAdapter extends BaseAdapter<CouponListBean.ListBean> {

    /**
     * Read without a null check in the use-button handler, so setmButtonClickListener must be
     * called before that button is tapped.
     */
    private onButtonClickListener mButtonClickListener;

    public CouponListAdapter(List<CouponListBean.ListBean> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.ListBean item) {
        helper.setText(R.id.tv_price, item.getSaleValue());
        helper.setText(R.id.tv_title, item.getTitle());
        if (!TextUtils.isEmpty(item.getEndDate())) {
            helper.setText(R.id.tv_validDay, String.format("有效期至：%s", item.getEndDate()));
        } else {
            helper.setText(R.id.tv_validDay, "有效期至：永久");
        }

        // A getIsDiscount value of 1 labels a flat deduction coupon. Any other value shows the
        // minimum spend taken from getOverPrice.
        if (item.getIsDiscount() == 1) {
            helper.setText(R.id.tvisDiscount, "抵扣券");
        } else {
            helper.setText(R.id.tvisDiscount, "满" + item.getOverPrice() + "可用");
        }

        helper.getView(R.id.tv_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getInstruction() != null)
                    new HintDialog(mContext, "优惠券使用细则", item.getInstruction()).show();
            }
        });

        helper.getView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonClickListener.onClick();
            }
        });
    }


    public void setmButtonClickListener(onButtonClickListener mButtonClickListener) {
        this.mButtonClickListener = mButtonClickListener;
    }

    public interface onButtonClickListener {
        void onClick();
    }
}
