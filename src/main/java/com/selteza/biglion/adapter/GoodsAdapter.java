/*
 * Renders GoodsBean products as clickable rows with title, current price, original price, sales
 * count, label tag and cover image. A non-empty title is parsed as HTML. The original-price block
 * shows only when it differs from the current price. The label tag is hidden when the label is
 * empty. The cover path is joined to Api.FILE_URL and loaded by Glide.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.GoodsBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;

import java.util.List;

public class GoodsAdapter extends BaseAdapter<GoodsBean> {

    public GoodsAdapter(List data) {
        super(R.layout.item_goods, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.addOnClickListener(R.id.lay_all);
        // Only a non-empty title goes through Html.fromHtml; an empty or null title is set as it
        // is.
        if(TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_title, item.getTitle());
        }else{
            helper.setText(R.id.tv_title,Html.fromHtml(item.getTitle()));
        }

        // setVisible switches between VISIBLE and INVISIBLE, so equal prices leave the
        // original-price block's space in place.
        helper.setVisible(R.id.lay_old_price, item.getPrice() != item.getOriginPrice());
        helper.setText(R.id.oldprice, "原价：" + item.getOriginPrice());
        helper.setText(R.id.tv_price, "¥" + CommonUtil.decimal(item.getPrice()));
        helper.setText(R.id.tv_pay, item.getSalesNum() + "人付款");
        // The label text is set even when empty, and the check below then hides the whole tag
        // block.
        helper.setText(R.id.tv_tag, CommonUtil.lineFeedFormat(item.getLabelName()));
        if(TextUtils.isEmpty(item.getLabelName())){
            helper.getView(R.id.lay_tag).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.lay_tag).setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).load(Api.FILE_URL + item.getCoverImg()).placeholder(0).into((ImageView) helper.getView(R.id.iv_img));
    }
}
