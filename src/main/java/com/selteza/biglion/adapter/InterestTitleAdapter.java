/*
 * Lists interest categories with a title and, when an image path is present, an icon loaded from
 * the file server. Taps on lay_all go to the adapter's child-click listener.
 */
package com.selteza.biglion.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.InterestBean;
import com.selteza.biglion.network.Api;

import java.util.List;

public class InterestTitleAdapter extends BaseQuickAdapter<InterestBean, BaseViewHolder> {

    public InterestTitleAdapter(List<InterestBean> data) {
        super(R.layout.item_interest_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title,item.getTitle());
        // A null or empty img path starts no load, so a recycled row keeps whatever image its view
        // last held.
        if (!TextUtils.isEmpty(item.getImg())){
            Glide.with(mContext).load(Api.FILE_URL + item.getImg()).into((ImageView) helper.getView(R.id.img));
        }
    }
}
