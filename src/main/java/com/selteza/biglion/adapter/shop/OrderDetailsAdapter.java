/*
 * Lists the goods of one order on the details screen, either at their own price or, once setPriceM
 * has been called, in group-order form. In group form every row strikes through its own price and
 * shows the same group price, priceM, in tv_price2.
 */
package com.selteza.biglion.adapter.shop;

import android.graphics.Paint;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.adapter.BaseAdapter;
import com.selteza.biglion.bean.GoodsBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.GlideUtil;
import com.selteza.biglion.views.CustomTextView;

import java.util.List;

public class OrderDetailsAdapter extends BaseAdapter<GoodsBean> {
    boolean isGroupOrder = false;
    float priceM = 0;

    public OrderDetailsAdapter(List<GoodsBean> data) {
        super(R.layout.listitem_order_details, data);
    }

    /**
     * Switches the adapter into group mode for good, since no method here turns it back off, and
     * redraws every row with the new price.
     */
    public void setPriceM(float priceM) {
        this.isGroupOrder = true;
        this.priceM = priceM;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.addOnClickListener(R.id.lay_all);
        GlideUtil.loadImageAllCircle(mContext, Api.FILE_URL + item.getOrderGoodsImg(), R.mipmap.icon_train_a,
                5, helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getOrderGoodsName()));

        // In group mode grayPrice is shown with the struck-through own price; in normal mode
        // grayPrice is hidden and tv_price2 carries the item's own price instead.
        if (isGroupOrder) {
            helper.setGone(R.id.grayPrice, true);
            CustomTextView tv_price = helper.getView(R.id.tv_price);
            // The strike-through flag is added to the paint's existing flags.
            tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 加横线

            helper.setText(R.id.tv_price, "¥" + CommonUtil.decimal(item.getOrderGoodsPrice()));
            helper.setText(R.id.tv_price2, "拼团价:¥" + CommonUtil.decimal(priceM));
        } else {
            helper.setGone(R.id.grayPrice, false);
            helper.setText(R.id.tv_price2, "¥" + CommonUtil.decimal(item.getOrderGoodsPrice()));
        }

        helper.setText(R.id.tv_number, "x" + item.getGoodsNum());
    }
}
