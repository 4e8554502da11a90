/*
 * Binds CurrencyBean rows to the item_prove_topic_details layout without filling any view from the
 * item; each row only registers lay_all as a child click target.
 */
package com.selteza.biglion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurrencyBean;

import java.util.List;

public class ProveTopicDetailsAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {

    public ProveTopicDetailsAdapter(List<CurrencyBean> data) {
        super(R.layout.item_prove_topic_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean item) {
        helper.addOnClickListener(R.id.lay_all);
    }
}
