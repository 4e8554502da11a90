/*
 * Shows each CurrencyBean's title in an item_curriculum_book row, passing taps on lay_all to
 * BaseQuickAdapter's item-child click listener.
 */
package com.selteza.biglion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurrencyBean;

import java.util.List;

public class CurriculumBookAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {

    public CurriculumBookAdapter(List data) {
        super(R.layout.item_curriculum_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title,item.getTitle());
    }
}
