/*
 * Shows the online-order goods list. Each row loads the cover image from getCoverImg as given,
 * uses getLabelName as the title, and registers lay_all as a child click for the adapter's
 * child-click listener.
 */
package com.selteza.biglion.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.GoodsBean;

import java.math.BigDecimal;
import java.util.List;

public class ConfirmOrderOnlineAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public ConfirmOrderOnlineAdapter(List data) {
        super(R.layout.item_confirm_order_online, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.addOnClickListener(R.id.lay_all);
        Glide.with(mContext).load(item.getCoverImg()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getLabelName());
        // The price is cut, not rounded, to two decimals, so 19.999 shows as 19.99.
        helper.setText(R.id.tv_price, "￥" + new BigDecimal(item.getPrice()).setScale(2, BigDecimal.ROUND_DOWN));
    }

}
