/*
 * Lists an order's coupons and greys out those whose threshold getOverPrice is above the order
 * total passed in. Tapping a row toggles the bean's select flag, refuses to select an ineligible
 * coupon, and then rebinds every row. getSelectConpon collects the selected beans afterwards. With
 * type 1 the rows act as a selection list whose background follows the flag.
 */
package com.selteza.biglion.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.ConfirmOrderBean;
import com.selteza.biglion.dialog.HintDialog;
import com.selteza.biglion.utils.XToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter<ConfirmOrderBean.CouponListBean> {

    /**
     * Display mode. A value of 1 hides the use controls and shows the selected state through the
     * row background.
     */
    private int type;
    /**
     * The order total that each coupon's threshold is compared with.
     */
    private double totalPrice;
    List<ConfirmOrderBean.CouponListBean> selectConpon;

    public CouponAdapter(List data, int type, double totalPrice) {
        super(R.layout.item_coupon, data);
        this.type = type;
        this.totalPrice = totalPrice;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.CouponListBean item) {
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvTagMoney = helper.getView(R.id.tv_tag_money);
        helper.setText(R.id.tv_title, item.getTitle());

        if (!TextUtils.isEmpty(item.getEndDate())) {
            helper.setText(R.id.tv_validDay, String.format("有效期/天：%s", item.getEndDate()));
        } else {
            helper.setText(R.id.tv_validDay, "有效期：永久");
        }

        tvPrice.setText(String.valueOf(item.getSaleValue()));

        if (item.getIsDiscount() == 1) {
            helper.setText(R.id.tvisDiscount, "抵扣券");
        } else {
            helper.setText(R.id.tvisDiscount, "满" + item.getOverPrice() + "可用");
        }

        // A coupon is ineligible only when the total is strictly below its threshold. A total of
        // 99 against a threshold of 100 is greyed and cannot be selected, while a total of exactly
        // 100 is eligible.
        BigDecimal big1 = new BigDecimal(totalPrice);
        BigDecimal big2 = new BigDecimal(item.getOverPrice());

        // Keep the layout's own text colours so a reused row can be restored.
        if (tvPrice.getTag(R.id.tv_price) == null) {
            // Both tags are always set together, so checking the tvPrice tag alone is enough. The
            // first bind records the layout colours before any grey is applied.
            tvPrice.setTag(R.id.tv_price, tvPrice.getTextColors());
            tvTagMoney.setTag(R.id.tv_tag_money, tvTagMoney.getTextColors());
        }

        // 判断条件。总价是否低于设置的价格
        if (big1.compareTo(big2) != 0 && big1.compareTo(big2) <= 0) {
            tvTagMoney.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
        } else {
            tvTagMoney.setTextColor((ColorStateList) tvTagMoney.getTag(R.id.tv_tag_money));
            tvPrice.setTextColor((ColorStateList) tvPrice.getTag(R.id.tv_price));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting is always allowed, but selecting needs the threshold met. This
                // handler places no limit on how many coupons can be selected at once.
                if (item.isSelect()) {
                    item.setSelect(!item.isSelect());
                } else {
                    // 判断条件。总价是否低于设置的价格
                    if (!(big1.compareTo(big2) != 0 && big1.compareTo(big2) <= 0)) {
                        item.setSelect(!item.isSelect());
                    } else {
                        XToast.toast(mContext, "不满足优惠条件");
                    }
                }

                // Rebinds all rows so their backgrounds and colours match the new flags.
                notifyDataSetChanged();
            }
        });

        helper.getView(R.id.tv_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without instruction text ignore taps on the explanation.
                if (item.getInstruction() != null)
                    new HintDialog(mContext, "优惠券使用细则", item.getInstruction()).show();
            }
        });
        // 1 为选择模式：隐藏使用按钮，按选中状态切换背景
        if (type == 1) {
            helper.getView(R.id.tv_use).setVisibility(View.GONE);
            helper.getView(R.id.iv_used).setVisibility(View.GONE);
            if (!item.isSelect()) {
                helper.setBackgroundRes(R.id.l_all, R.mipmap.bg_coupon);
            } else {
                helper.setBackgroundRes(R.id.l_all, R.mipmap.bg_coupon_a);
            }
        }
    }

    /**
     * Builds a new list of the selected beans in data order. The list is empty when nothing is
     * selected.
     */
    public List<ConfirmOrderBean.CouponListBean> getSelectConpon() {
        List<ConfirmOrderBean.CouponListBean> s = new ArrayList<>();
        for (ConfirmOrderBean.CouponListBean c : mData) {
            if (c.isSelect()) {
                s.add(c);
            }

        }
        return s;
    }
}
