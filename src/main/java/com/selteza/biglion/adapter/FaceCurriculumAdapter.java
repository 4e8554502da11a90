/*
 * Shows each CurrencyBean title, parsed as HTML, in a row whose lay_all is registered as a child
 * click target.
 */
package com.selteza.biglion.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurrencyBean;

import java.util.List;

/**
 * 面授课程分类
 */


public class FaceCurriculumAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {

    public FaceCurriculumAdapter(List data) {
        super(R.layout.item_face_curriculum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean item) {
        helper.addOnClickListener(R.id.lay_all);
        // Html.fromHtml renders markup in the title as styled text instead of showing the tags
        // literally.
        helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
    }
}
