/*
 * Shows each CourseBean title in a row where both the whole row and its image are registered as
 * child click targets, so the click listener tells them apart by view id.
 */
package com.selteza.biglion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.course.CourseBean;

import java.util.List;

/**
 * 面授课程
 */


public class FaceCurriculumsAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public FaceCurriculumsAdapter(List data) {
        super(R.layout.item_face_curriculums, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        // Chaining works because addOnClickListener returns the same helper.
        helper.addOnClickListener(R.id.lay_all).addOnClickListener(R.id.iv_img);
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
