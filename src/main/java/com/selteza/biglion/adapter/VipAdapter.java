/*
 * Shows each benefit-package level as its icon alone. Glide loads the icon path, appended to the
 * file server base URL, into the row image; no text fields are bound.
 */
package com.selteza.biglion.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.VipLevInfo;
import com.selteza.biglion.network.Api;

import java.util.List;

/**
 * 权益包列表Adapter
 */

public class VipAdapter extends BaseAdapter<VipLevInfo> {

    public VipAdapter(List data) {
        super(R.layout.item_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipLevInfo item) {
        ImageView img = helper.getView(R.id.img);
        Glide.with(mContext).load(Api.FILE_URL + item.getIcon()).into(img);


    }
}
