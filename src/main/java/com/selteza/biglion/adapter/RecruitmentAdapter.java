/*
 * Binds section rows that each hold a title and a nested list drawn by RecruitmentTwoAdapter.
 * Which rows look expanded is decided by layout position rather than by item state. Taps on a
 * row's lay_all view are registered as child clicks for the host to handle.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurrencyBean;
import com.selteza.biglion.views.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {
    public RecruitmentAdapter(List data) {
        super(R.layout.item_recruitment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
        // A fresh layout manager and nested adapter are set on every bind, so a recycled row never
        // keeps an earlier item's nested list.
        mRecyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext));
        List<CurrencyBean> list = new ArrayList<>();
        // The nested list is always five copies of one fixed title and does not depend on the
        // bound item.
        for (int i = 0; i < 5; i++) {
            list.add(new CurrencyBean("2016年423联考《行测》真题"));
        }
        mRecyclerView.setAdapter(new RecruitmentTwoAdapter(list));
        // Position 0 shows the reduce icon with its list visible. Position 1 shows the same icon
        // but hides the list. Every later row shows the add icon, hides the list and shows the
        // divider line.
        if (helper.getLayoutPosition() == 0) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_topic_reduce);
            mRecyclerView.setVisibility(View.VISIBLE);
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_topic_reduce);
            mRecyclerView.setVisibility(View.GONE);
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_topic_add);
            mRecyclerView.setVisibility(View.GONE);
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
