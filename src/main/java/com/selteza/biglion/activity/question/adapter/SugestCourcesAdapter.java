/*
 * Binds recommended-course beans to item_cources rows. Each bind first hides a fixed set of views,
 * then fills the rest by the bean's type string: "0" shows the live start time and a rounded tutor
 * image sized 87x98 dp, and "1" shows the course hours. Any other type sets only the title and the
 * shared resets. Taps on lay_all and download reach the host through the adapter's item-child
 * click listener.
 */
package com.selteza.biglion.activity.question.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.CardSugestDataBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;

import java.util.List;

/**
 * 推荐课程recyclerviewADAPTER
 *
 */
public class SugestCourcesAdapter extends BaseQuickAdapter<CardSugestDataBean, BaseViewHolder> {
    Activity activity;

    public SugestCourcesAdapter(Activity activity, List<CardSugestDataBean> mData) {
        super(R.layout.item_cources, mData);
        this.activity = activity;
    }

    boolean isShowVildate = true;

    @Override
    protected void convert(BaseViewHolder holder, CardSugestDataBean bean) {
        // A zero price writes "1" into the bean's isFree field, so the change stays on the data
        // object after this row is bound.
        if (bean.getPrice() == 0) {
            bean.setIsFree("1");
        }
        holder.addOnClickListener(R.id.lay_all)
                .addOnClickListener(R.id.download);
        holder.setText(R.id.tv_title, Html.fromHtml(bean.getTitle()));
        // The shad marker is visible only when CommonUtil.isEquals1 holds for the bean's
        // isMutipleTutor value.
        holder.setGone(R.id.shad , CommonUtil.isEquals1(bean.getIsMutipleTutor()));
        // These views are hidden again on every bind so that recycled rows start from the same
        // state, and neither type branch shows them again.
        holder.setGone(R.id.free, false);
        holder.setGone(R.id.vil_time_layout, false);
        holder.setGone(R.id.download, false);
        String type = bean.getType();
        holder.setGone(R.id.lay_bottom, false);
        if (type.equals("0")) {
            //直播课
            holder.getView(R.id.introduc).setVisibility(View.GONE);
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time, "开播时间" + bean.getLiveStartDate());
            // The price text is "免费" for 0; otherwise it is "￥" followed by the number, e.g. 99
            // gives "￥99".
            holder.setText(R.id.tv_price, bean.getPrice() != 0 ? "￥" + bean.getPrice() : "免费");
            holder.setText(R.id.tv_name, bean.getTutorName());
            // The corner radius of 4 dp and the target size of 87x98 dp are converted to pixels
            // with dip2px for the current screen density.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 4)))
                    .override(CommonUtil.dip2px(mContext, 87), CommonUtil.dip2px(mContext, 98));
            // The tutor image path is appended to Api.FILE_URL, and the default background shows
            // until the load finishes.
            Glide.with(activity).load(Api.FILE_URL + bean.getTutorImg()).placeholder(R.mipmap.bg_img_default).apply(options).into((ImageView) holder.getView(R.id.iv_img));
            holder.setText(R.id.tv_sub_title, "已售" + bean.getSalesNum());

            // The "best" badge shows the label name only when one is present; otherwise it is
            // hidden.
            if (TextUtils.isEmpty(bean.getLabelName())) {
                holder.getView(R.id.layout_best).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.layout_best).setVisibility(View.VISIBLE);
                holder.setText(R.id.sugest_info, bean.getLabelName());
            }

        } else if (type.equals("1")) {
            //视频课
            holder.getView(R.id.introduc).setVisibility(View.GONE);
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            // Video courses show the number of course hours where live courses show the start
            // time.
            holder.setText(R.id.tv_time, "课时：" + bean.getCourseHour() + "课时");
            holder.setText(R.id.tv_price, bean.getPrice() != 0 ? "￥" + bean.getPrice() : "免费");
            holder.setText(R.id.tv_name, bean.getTutorName());
            // Unlike the live branch, this load applies no rounded-corner or size override
            // options.
            Glide.with(activity).load(Api.FILE_URL + bean.getTutorImg()).placeholder(R.mipmap.bg_img_default).into((ImageView) holder.getView(R.id.iv_img));
            holder.setText(R.id.tv_sub_title, "已售" + bean.getSalesNum());

            if (TextUtils.isEmpty(bean.getLabelName())) {
                holder.getView(R.id.layout_best).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.layout_best).setVisibility(View.VISIBLE);
                holder.setText(R.id.sugest_info, bean.getLabelName());
            }
        }
    }

    /**
     * Stores the flag and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void setShowVildate(boolean showVildate) {
        isShowVildate = showVildate;
        notifyDataSetChanged();
    }
}
