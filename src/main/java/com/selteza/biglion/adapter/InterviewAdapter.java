/*
 * Inflates item_interview for each CourseBean and only registers lay_all as a clickable child. No
 * course fields are bound, so every row shows the layout's own content.
 */
package com.selteza.biglion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.course.CourseBean;

import java.util.List;

public class InterviewAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    private boolean isEdit = false;

    public InterviewAdapter(List<CourseBean> data) {
        super(R.layout.item_interview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.addOnClickListener(R.id.lay_all);

    }
}
