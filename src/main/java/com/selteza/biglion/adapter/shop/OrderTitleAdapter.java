/*
 * Shows order category tabs. The item whose select flag is set gets theme-coloured text and a
 * theme-coloured tag view; the others get grey text and a white tag. Taps on lay_all reach the
 * adapter's child-click listener, which decides what becomes selected.
 */
package com.selteza.biglion.adapter.shop;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurriculumTitleBean;

import java.util.List;

public class OrderTitleAdapter extends BaseQuickAdapter<CurriculumTitleBean, BaseViewHolder> {
    public OrderTitleAdapter(List data) {
        super(R.layout.item_order_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumTitleBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getName());

        // Both branches set the text and tag colours, so a recycled holder never keeps a stale
        // highlight.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.theme_color));
            helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.theme_color));
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
