/*
 * Binds one meal package per row, showing its price and its getDueTime followed by the months
 * label. It registers the buy button as a child click target, so BuySetMealAdapter's listener on
 * this adapter receives the tap.
 */
package com.selteza.biglion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.SetMealAll;

import java.util.List;

public class BuySetMealChildAdapter extends BaseQuickAdapter<SetMealAll, BaseViewHolder> {
    public BuySetMealChildAdapter(List<SetMealAll> mData) {
        super(R.layout.item_buy_set_meal_child, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetMealAll item) {
        helper.addOnClickListener(R.id.buy);
        helper.setText(R.id.price, item.getPrice() + "");
        helper.setText(R.id.duration_mouth, item.getDueTime() + "个月");
    }
}
