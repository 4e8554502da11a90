/*
 * Shows CurriculumTitleBean names as a list of selectable title rows, with lay_all registered as a
 * child click target. Each row hides its divider only when it is first in the list. The bean's
 * select flag chooses between two styles: a highlighted one with a visible theme-colored tag, and
 * a plain one with the tag hidden. Selection lives in the beans, so the caller changes isSelect
 * and refreshes the adapter to move the highlight.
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
 * 科目
 */


public class CurriculumTitleAdapter extends BaseQuickAdapter<CurriculumTitleBean, BaseViewHolder> {
    public CurriculumTitleAdapter(List data) {
        super(R.layout.item_curriculum_title, data);
    }

    protected void convert(BaseViewHolder helper, CurriculumTitleBean item) {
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
            // INVISIBLE instead of GONE keeps the tag's space, so the row layout does not shift
            // when selection changes.
            helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
        }
    }
}
