/*
 * Shows each CurrencyBean title, parsed as HTML, in a clickable row and hides the divider only
 * under the last row.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurrencyBean;

import java.util.List;

/**
 * 教师资质
 */


public class FaceTeacherQualificationAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {

    public FaceTeacherQualificationAdapter(List data) {
        super(R.layout.item_face_teacher_qualification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
        // The last row is found by comparing its position with data size minus one; every other
        // row resets the divider to visible because views are recycled.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
