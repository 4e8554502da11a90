/*
 * Shows a column of answer badges whose look depends only on each row's layout position, not on
 * the bound CurrencyBean, and makes the whole row a child click target.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurrencyBean;

import java.util.List;

public class CompletionTopicDetailssAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {
    public CompletionTopicDetailssAdapter(List<CurrencyBean> mData) {
        super(R.layout.item_completion_topic_detailss, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean item) {
        helper.addOnClickListener(R.id.lay_all);
        // Row 0 shows the tick image on orange and row 1 the cross image on gray, with the letter
        // hidden. Each branch sets both views' visibility, so a recycled row keeps nothing from
        // its previous position.
        if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_orange);
            helper.setImageResource(R.id.iv_img, R.mipmap.icon_topic_collection_gou);
            helper.getView(R.id.iv_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_xuanxiang).setVisibility(View.GONE);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_gray);
            helper.setImageResource(R.id.iv_img, R.mipmap.icon_topic_collection_cha);
            helper.getView(R.id.iv_img).setVisibility(View.VISIBLE);

            helper.getView(R.id.tv_xuanxiang).setVisibility(View.GONE);
        } else if (helper.getLayoutPosition() == 2) {
            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_whites);
            helper.setText(R.id.tv_xuanxiang, "C");
            helper.getView(R.id.iv_img).setVisibility(View.GONE);
            helper.getView(R.id.tv_xuanxiang).setVisibility(View.VISIBLE);

        } else {
            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_whites);
            helper.setText(R.id.tv_xuanxiang, "D");
            helper.getView(R.id.iv_img).setVisibility(View.GONE);
            helper.getView(R.id.tv_xuanxiang).setVisibility(View.VISIBLE);

        }
    }
}
