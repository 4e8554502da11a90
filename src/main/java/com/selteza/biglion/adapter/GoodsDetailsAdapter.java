/*
 * Binds each goods entry into the item_goods row. It fills in the title, a yuan price formatted by
 * CommonUtil.decimal, a paid-buyer count, an optional label block and a cover image fetched from
 * the file server. BaseAdapter supplies the row layout and calls convert once for each row it
 * binds.
 */
package com.selteza.biglion.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.GoodsDetailsBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;

import java.util.List;

public class GoodsDetailsAdapter extends BaseAdapter<GoodsDetailsBean.GoodsListBean>{
    public GoodsDetailsAdapter(List<GoodsDetailsBean.GoodsListBean> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.GoodsListBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_price,"¥" + CommonUtil.decimal(item.getPrice()));
        // Appends the text for "people have paid", so a sales count of 12 shows as "12人付款".
        helper.setText(R.id.tv_pay,item.getSalesNum() + "人付款");
        helper.setText(R.id.tv_tag, CommonUtil.lineFeedFormat(item.getLabelName()));
        // A null or empty label hides the label block. Both branches set visibility because a
        // recycled row keeps whatever visibility the previous item left.
        if(TextUtils.isEmpty(item.getLabelName())){
            helper.getView(R.id.lay_tag).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.lay_tag).setVisibility(View.VISIBLE);
        }
        // The cover path is relative, so it is appended to Api.FILE_URL before Glide loads it into
        // iv_img.
        Glide.with(mContext).load(Api.FILE_URL + item.getCoverImg()).placeholder(0).into((ImageView) helper.getView(R.id.iv_img));

    }
}
