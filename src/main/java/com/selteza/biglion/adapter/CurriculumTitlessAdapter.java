/*
 * Shows CurriculumTitleBean names as plain text in its own row layout, with lay_all registered as
 * a child click target. The divider is hidden only on the first row. The bean's isSelect flag
 * chooses between a theme-colored title with a visible tag, and a grey title with the tag hidden.
 * The caller changes the flags on the beans and refreshes the adapter to update the highlight.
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


public class CurriculumTitlessAdapter extends BaseQuickAdapter<CurriculumTitleBean, BaseViewHolder> {
    public CurriculumTitlessAdapter(List data) {
        super(R.layout.item_curriculum_titless, data);
    }

    protected void convert(BaseViewHolder helper, CurriculumTitleBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getName());
        // Both branches set visibility because rows are reused at different positions.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.theme_color));
            helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.theme_color));
            helper.getView(R.id.tag).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.all_light_powder_color));
            // INVISIBLE leaves the tag's space in place, so selected and plain rows keep the same
            // layout.
            helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
        }
    }
}
