/*
 * Shows each CurrencyBean's title in an item_assemble_rule row and registers the whole row
 * (lay_all) as a child click target, so taps are handled through the adapter's item-child click
 * listener.
 */
package com.selteza.biglion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurrencyBean;

import java.util.List;

public class AssembleRuleAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {
    public AssembleRuleAdapter(List<CurrencyBean> mData) {
        super(R.layout.item_assemble_rule, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getTitle());
    }


}
