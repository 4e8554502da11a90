/*
 * Shows CurriculumTitleBean names parsed as HTML, with lay_all registered as a child click target.
 * The first row has no divider. A selected bean turns both the title and the tag to the theme
 * color and shows the tag. An unselected bean greys the title and hides the tag while keeping its
 * space. Selection is read from each bean on every bind, so the caller changes the flags and then
 * refreshes.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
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


public class CurriculumTitlesAdapter extends BaseQuickAdapter<CurriculumTitleBean, BaseViewHolder> {
    public CurriculumTitlesAdapter(List data) {
        super(R.layout.item_curriculum_titles, data);
    }

    protected void convert(BaseViewHolder helper, CurriculumTitleBean item) {
        helper.addOnClickListener(R.id.lay_all);
        // Html.fromHtml turns markup in the name into styled text instead of showing the tags
        // literally.
        helper.setText(R.id.tv_title, Html.fromHtml(item.getName()));
        // Every other row restores the divider, because rows are recycled.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }

        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.theme_color));
            helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.theme_color));
            helper.getView(R.id.tag).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.all_light_powder_color));
            // INVISIBLE keeps the tag's space, so the title does not move when selection changes.
            helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
        }
    }
}
