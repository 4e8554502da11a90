/*
 * Lists course entries in item_video rows. convert only registers the lay_all area for child
 * clicks, so taps reach the host's child-click listener, and no item fields are drawn.
 */
package com.selteza.biglion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.course.CourseBean;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    private boolean isEdit = false;

    public VideoAdapter(List data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.addOnClickListener(R.id.lay_all);
    }


}
