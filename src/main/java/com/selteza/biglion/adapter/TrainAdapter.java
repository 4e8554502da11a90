/*
 * Binds course products to cards showing a rounded tutor image loaded from the file server, an
 * optional label badge, the title, the tutor, a time line that depends on the course kind, the
 * price and the sales count.
 */
package com.selteza.biglion.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.GoodsDetailsBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.GlideUtil;

import java.util.List;

public class TrainAdapter extends BaseAdapter<GoodsDetailsBean.GoodsInfoListBean> {
    public TrainAdapter(List data) {
        super(R.layout.item_train, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.GoodsInfoListBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        GlideUtil.loadImageAllCircle(mContext, Api.FILE_URL + item.getTutorImg(), 0, 5, ivImg);
        if (TextUtils.isEmpty(item.getLabel())) {
            helper.getView(R.id.layout_best).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.layout_best).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_label, item.getLabel());
        }
        // Two leading spaces are added to the title only when the label badge is visible; with no
        // label the title is used as is.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getLabel()) ? item.getTitle() : "  " + item.getTitle());
        helper.setText(R.id.tv_name, item.getTutorName());

        // Type 0 is live and shows its start date, or an unscheduled note when the date is null.
        // Type 1 is recorded and shows the lesson count, e.g. 12 gives "课时:12课时". Any other type
        // leaves tv_time as it was last bound.
        if (item.getInfoType() == 0) {//直播
            if (item.getStartDate() != null) {
                helper.setText(R.id.tv_time, "开播时间:" + item.getStartDate());
            } else {
                helper.setText(R.id.tv_time, "开播时间:未安排");
            }
        } else if (item.getInfoType() == 1) { //录播
            helper.setText(R.id.tv_time, "课时:" + item.getCourseHour() + "课时");
        }
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_sub_title, "已售：" + item.getSalesNum());
        helper.setText(R.id.tv_label, item.getLabel());
    }
}
