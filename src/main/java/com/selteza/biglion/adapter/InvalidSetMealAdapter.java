/*
 * Lists expired packages showing name, purchase time, validity end time and price per term. Row
 * taps are reported through lay_all.
 */
package com.selteza.biglion.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.SetMealAll;

import java.util.List;

public class InvalidSetMealAdapter extends BaseQuickAdapter<SetMealAll, BaseViewHolder> {
    public InvalidSetMealAdapter(List<SetMealAll> data) {
        super(R.layout.item_invalid_set_meal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetMealAll item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title,item.getName());
        // A null or empty time string prints as blank after its label instead of the word null.
        helper.setText(R.id.buy_time,"购买时间：" + (TextUtils.isEmpty(item.getCreateTimeStr()) ? "" : item.getCreateTimeStr()));
        helper.setText(R.id.end_time,"有效时间至：" + (TextUtils.isEmpty(item.getEndDateStr()) ? "" : item.getEndDateStr()));
        // Price and term combine as price per number of months; price 99 with dueTime 12 gives
        // "99/12个月".
        helper.setText(R.id.price,item.getPrice() + "/" +  item.getDueTime() + "个月");
    }
}
