/*
 * Binds each TrainModuleBean into an item_curriculum_menu row. The title is rendered from HTML,
 * the image is loaded by Glide from getImg() as given with a default placeholder, and taps on
 * lay_all go to the adapter's item-child click listener.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.TrainModuleBean;

import java.util.List;

public class CurriculumMenuAdapter extends BaseQuickAdapter<TrainModuleBean, BaseViewHolder> {

    Context context;

    public CurriculumMenuAdapter(List data, Context context) {
        super(R.layout.item_curriculum_menu, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainModuleBean item) {
        helper.addOnClickListener(R.id.lay_all);
        // Html.fromHtml turns markup in the title into styled text instead of showing the tags.
        helper.setText(R.id.tv_title,Html.fromHtml(item.getTitle()));
        Glide.with(context)
                .load(item.getImg())//网络图片地址
                .placeholder(R.mipmap.img_default)//请求成功前显示的图片
                .into(((ImageView) helper.getView(R.id.img)));
    }
}
