/*
 * Binds the nested rows under a recruitment section, setting the title and choosing the divider,
 * tag and time text by the row's layout position. The time text goes through Html.fromHtml so that
 * part of it can carry its own font color. Taps on lay_all are registered as child clicks.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurrencyBean;

import java.util.List;

public class RecruitmentTwoAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {
    public RecruitmentTwoAdapter(List data) {
        super(R.layout.item_recruitment_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getTitle());
        // The divider is hidden only on the last row; with five items, only position 4 has no
        // line.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        // Position 1 gets a red tag with an enrolled label and a colored validity span, and
        // position 2 gets a gray tag with an examined label and a price span. Every other row
        // hides the tag and shows plain progress text, which also clears a tag left on a recycled
        // view.
        if (helper.getLayoutPosition() == 1) {
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_red_bottom);
            helper.setText(R.id.tv_tag, "已报名");
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time, Html.fromHtml("已完成 0/4<font color='#FFB900'>  有效时间：2019.06.19-2019.12.31</font>"));
        } else if (helper.getLayoutPosition() == 2) {
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_gray_bottom);
            helper.setText(R.id.tv_tag, "已考试");
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time, Html.fromHtml("已完成 0/4<font color='#FF6B00'>  ¥0.00</font>"));
        } else {
            helper.setText(R.id.tv_time, "已完成 0/4");
            helper.getView(R.id.tv_tag).setVisibility(View.GONE);
        }
    }
}
