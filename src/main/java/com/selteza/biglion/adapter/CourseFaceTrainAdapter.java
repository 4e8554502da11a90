/*
 * Binds face-to-face course rows into item_face_curriculum, showing "免费" for a zero price and "待定"
 * when no interview date is set. The tutor photo is loaded from Api.FILE_URL plus its path with 12
 * dp rounded corners. Tapping lay_all opens FaceToFaceDetailsActivity with the course id and type
 * "5". mContext is the context that BaseQuickAdapter holds, not the activity field.
 */
package com.selteza.biglion.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.course.FaceToFaceDetailsActivity;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;

import java.util.List;

public class CourseFaceTrainAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    Activity activity;

    public CourseFaceTrainAdapter(Activity activity, List datas) {
        super(R.layout.item_face_curriculum, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, "授课时间:" + (item.getInterviewDate() == null ? "待定" : item.getInterviewDate()));
        // Zero compares numerically here, so a price of 0 shows "免费" and a price of 99 shows
        // "￥99".
        helper.setText(R.id.tv_price, item.getPrice() == 0 ? "免费" : "￥" + item.getPrice());
        helper.setText(R.id.tv_address, "授课地址:" + item.getAddress());
        helper.setText(R.id.tv_name, item.getTutorName());
        helper.setGone(R.id.shad, CommonUtil.isEquals1(item.getIsMutipleTutor()));
        helper.setText(R.id.tv_sub_title, "已售：" + item.getSalesNum());
        // getBuyStatus() must not be null; "1" shows online purchase, and any other value shows
        // offline purchase.
        helper.setText(R.id.buy_statue, item.getBuyStatus().equals("1") ? "线上购买" : "线下购买");
        // Corner radius is 12 dp converted to pixels by CommonUtil.dip2px, so the rounding looks
        // the same on screens of different density.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 12)));
        Glide.with(mContext)
                .load(Api.FILE_URL + item.getTutorImg())//网络图片地址
                .placeholder(R.mipmap.icon_logo)//请求成功前显示的图片
                .apply(requestOptions)
                .into(((ImageView) helper.getView(R.id.iv_img)));
        // This listener is set after addOnClickListener registered lay_all, so it replaces that
        // listener on the view. A tap opens the details screen directly instead of reaching the
        // adapter's child-click listener.
        helper.getView(R.id.lay_all).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, FaceToFaceDetailsActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("type", "5");
            mContext.startActivity(intent);
        });
    }
}
