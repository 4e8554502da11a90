/*
 * Renders Pager entries as exam paper rows with an optional rare badge, a tag or price chosen from
 * string flags, and a progress line. Each flag counts as set only when it equals "1", and null
 * counts as not set. The progress line gives the done count over the total, plus a duration when
 * there is one. The divider is hidden only on the last row.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.Pager;

import java.util.List;

/**
 * 面授课试卷
 */


public class FacePaperAdapter extends BaseQuickAdapter<Pager, BaseViewHolder> {

    String fomate = "yyyy-MM-dd";

    public FacePaperAdapter(List data) {
        super(R.layout.item_face_paper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pager item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.addOnClickListener(R.id.lay_all);

        if (item.getIsRare() != null && item.getIsRare().equals("1")) {
            helper.getView(R.id.tv_rate).setVisibility(View.VISIBLE);
            // Eight leading spaces push the title text to the right while the tv_rate badge is
            // visible.
            helper.setText(R.id.tv_title, "        " + item.getTitle());
        } else {
            helper.getView(R.id.tv_rate).setVisibility(View.GONE);
            helper.setText(R.id.tv_title, item.getTitle());
        }

        // Purchase is checked first, then the free flag, and only then the price.
        if (item.getIsPurchase() != null && item.getIsPurchase().equals("1")) {
            helper.getView(R.id.tv_tag).setVisibility(View.GONE);
            helper.setText(R.id.tv_tag, "已购买");
        } else {
            if (item.getIsFree() != null && item.getIsFree().equals("1")) {
                helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_tag, "免费试做");
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                // Exact float comparison, so a price of exactly 0 hides the price label.
                if (item.getPrice() == 0.0f) {
                    helper.getView(R.id.tv_price).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_price, "￥" + item.getPrice());
                }
            }
        }

        StringBuilder info = new StringBuilder("");
        // Example: 3 done out of 20 gives the count part "3/20".
        info.append("已完成" + item.getDoneCount() + "/" + item.getTotal());

        // A null duration or "0" leaves the time part out; any other value appends it in minutes.
        if (item.getDuration() != null && !item.getDuration().equals("0")) {
            info.append(" | 总时间" + item.getDuration() + "分钟");
        }
        helper.setText(R.id.tv_info, info);
        // setGone shows the view on true and hides it on false, so the divider disappears only on
        // the last row.
        helper.setGone(R.id.line, helper.getLayoutPosition() != mData.size() -1);
    }
}
