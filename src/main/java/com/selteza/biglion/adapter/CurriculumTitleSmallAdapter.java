/*
 * Shows CurriculumTitleBean names in the small title row layout, with lay_all registered as a
 * child click target. The first row has no divider. Each bean's isSelect flag picks either a dark
 * title with a visible theme-colored tag, or a grey title with the tag hidden but still taking
 * space. The caller owns the selection state in the beans and refreshes the adapter after changing
 * it.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurriculumTitleBean;

import java.util.List;

/**
 * 课程科目
 */


public class CurriculumTitleSmallAdapter extends BaseQuickAdapter<CurriculumTitleBean, BaseViewHolder> {
    public CurriculumTitleSmallAdapter(List data) {
        super(R.layout.item_curriculum_title_small, data);
    }

    protected void convert(BaseViewHolder helper, CurriculumTitleBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getName());
        // Both branches set visibility because a recycled row may carry the state it had at a
        // different position.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }

        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text49495E_color));
            helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.theme_color));
            helper.getView(R.id.tag).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.all_bg_color));
            // INVISIBLE keeps the tag's space, so the layout stays the same whether or not the row
            // is selected.
            helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
        }
    }
}
