/*
 * Shows CurriculumTitleBean2 names as a list of selectable title rows, with lay_all registered as
 * a child click target. Each row hides its divider only at position zero. The bean's isSelect flag
 * swaps the title color and the tag's color and visibility. Moving the highlight means changing
 * the flags in the data and refreshing the adapter.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurriculumTitleBean2;

import java.util.List;

/**
 * 模考科目
 */


public class CurriculumTitleAdapter2 extends BaseQuickAdapter<CurriculumTitleBean2, BaseViewHolder> {
    public CurriculumTitleAdapter2(List data) {
        super(R.layout.item_curriculum_title, data);
    }

    protected void convert(BaseViewHolder helper, CurriculumTitleBean2 item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getName());
        // Rows are recycled, so every row other than the first must set the divider back to
        // visible.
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
            // INVISIBLE keeps the tag's space, so the row does not change width between its
            // selected and plain states.
            helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
        }
    }
}
