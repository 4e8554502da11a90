/*
 * Renders category titles as tabs, highlighting every entry whose select flag is true. Titles are
 * parsed as HTML. Taps on lay_all go to BaseQuickAdapter's child-click listener, so selection
 * changes are made by whatever listener is registered, not by this adapter.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.InterestBean;

import java.util.List;

public class GoodsTitleAdapter extends BaseQuickAdapter<InterestBean, BaseViewHolder> {

    public GoodsTitleAdapter(List<InterestBean> data) {
        super(R.layout.item_curriculum_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
        // The underline view's visibility follows the select flag directly.
        helper.setVisible(R.id.line,item.isSelect());
        // Each branch sets both colours and the tag view's visibility, because recycled rows carry
        // the previous row's state. INVISIBLE rather than GONE keeps the tag's space, so tab
        // widths stay the same when selection moves.
        if (item.isSelect()){
            helper.setTextColor(R.id.tv_title,ContextCompat.getColor(mContext,R.color.theme_color));
            helper.setBackgroundColor(R.id.tag,ContextCompat.getColor(mContext,R.color.theme_color));
            helper.getView(R.id.tag).setVisibility(View.VISIBLE);
        }else {
            helper.setTextColor(R.id.tv_title,ContextCompat.getColor(mContext,R.color.all_text878C97_color));
            helper.setBackgroundColor(R.id.tag,ContextCompat.getColor(mContext,R.color.all_bg_color));
            helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
        }
    }
}
