/*
 * Binds CourseBean rows for three kinds of course, chosen by getType "0", "1" and "3", into one
 * shared layout. Each bind first hides the optional views, then each branch shows what it needs,
 * which keeps recycled rows from carrying over another kind's state. Type "1" also checks local
 * storage for a downloaded notes file. Types "1" and "3" show the expiry row only while
 * isShowVildate is true, and setShowVildate changes it and rebinds all rows. Taps on lay_all and
 * download go to the adapter's child-click listener.
 */
package com.selteza.biglion.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XDateUtils;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.List;

public class CourcesAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    /**
     * The Activity used as Glide's lifecycle owner for the image loads.
     */
    Activity activity;
    /**
     * When false, the expiry row is never shown. It starts as true.
     */
    boolean isShowVildate = true;

    public CourcesAdapter(Activity activity, List data) {
        super(R.layout.item_cources, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {

        // This writes back into the bean: a price of 0 marks the course free, and the trial, notes
        // and price checks below then see that flag.
        if (item.getPrice() == 0) {
            item.setIsFree("1");
        }

        // The type must be non-null, since every branch calls equals on it. Any type other than 0,
        // 1 and 3 gets only the title, the shad flag and the reset views.
        String type = item.getType();

        helper.addOnClickListener(R.id.lay_all).addOnClickListener(R.id.download);

        // The title gets five HTML spaces in front unless the label is empty and the type is not
        // "3". These are the same cases in which types "0", "1" and "3" show the layout_best
        // badge.
        helper.setText(R.id.tv_title, Html.fromHtml((TextUtils.isEmpty(item.getLabelName()) && !type.equals("3") ? item.getTitle() : "&nbsp&nbsp&nbsp&nbsp&nbsp;" + item.getTitle())));
        helper.setGone(R.id.shad, CommonUtil.isEquals1(item.getIsMutipleTutor()));//是否是联合课程

        // Reset before branching, because a recycled row may still show the free tag, expiry,
        // download button or bottom bar of the course it held last.
        helper.setGone(R.id.free, false);
        helper.setGone(R.id.vil_time_layout, false);
        helper.setGone(R.id.download, false);
        helper.setGone(R.id.lay_bottom, false);

        if (type.equals("0")) {

            helper.setGone(R.id.tv_price, true);
            helper.getView(R.id.introduc).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time, "开播时间" + item.getLiveStartDate() + "~" + item.getLiveEndDate());
            helper.setText(R.id.tv_price, (item.getPrice() == 0 ? "免费" : "￥" + item.getPrice()));
            helper.setText(R.id.tv_name, item.getTutorName());
            // The image is cropped to 4 dp rounded corners and sized to 87 by 98 dp. Type "1"
            // loads the same image without these options.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 4)))
                    .override(CommonUtil.dip2px(mContext, 87), CommonUtil.dip2px(mContext, 98));
            Glide.with(activity).load(Api.FILE_URL + item.getTutorImg()).placeholder(R.mipmap.bg_img_default).apply(options).into((ImageView) helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_sub_title, "已售" + item.getSalesNum());
            //显示导师是否被推荐
            if (TextUtils.isEmpty(item.getLabelName())) {
                helper.getView(R.id.layout_best).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.layout_best).setVisibility(View.VISIBLE);
                helper.setText(R.id.sugest_info, item.getLabelName());
            }

        } else if (type.equals("1")) {

            helper.setGone(R.id.tv_price, true);
            helper.getView(R.id.introduc).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time, "总时长：" + item.getCourseHour() + "分钟");
            helper.setText(R.id.tv_price, (item.getPrice() == 0 ? "免费" : "￥" + item.getPrice()));
            helper.setText(R.id.tv_name, item.getTutorName());
            Glide.with(activity).load(Api.FILE_URL + item.getTutorImg()).placeholder(R.mipmap.bg_img_default).into((ImageView) helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_sub_title, "已售" + item.getSalesNum());

            // 显示导师是否被推荐
            if (TextUtils.isEmpty(item.getLabelName())) {
                helper.getView(R.id.layout_best).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.layout_best).setVisibility(View.VISIBLE);
                helper.setText(R.id.sugest_info, item.getLabelName());
            }

            // 显示试听课程和下载
            if (CommonUtil.isEquals1(item.getIsFreeTime()) || !TextUtils.isEmpty(item.getNoteLocation())) {
                helper.setGone(R.id.lay_bottom, true);

                if (CommonUtil.isEquals1(item.getIsFreeTime()) && (!CommonUtil.isEquals1(item.getIsPurchase())) && !CommonUtil.isEquals1(item.getIsFree())) {
                    helper.setGone(R.id.free, true);
                } else {
                    helper.setGone(R.id.free, false);
                }

                // Notes are offered only when the course is bought or free. noteLocation must
                // contain a "." or substring throws. The kept suffix includes the dot, so "Intro"
                // with ".pdf" is looked up as "Intro.pdf", and the saver must use the same name
                // for the downloaded state to be found.
                if (!TextUtils.isEmpty(item.getNoteLocation()) && (CommonUtil.isEquals1(item.getIsPurchase()) || CommonUtil.isEquals1(item.getIsFree()))) {
                    String substring = item.getNoteLocation().substring(item.getNoteLocation().lastIndexOf("."));
                    helper.setGone(R.id.download, true);
                    // The notes folder is created during binding if it is missing.
                    String path = CommonUtil.getPath() + "/课程/讲义";
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // The file name is the title plus the kept suffix, and whether that file
                    // exists decides between the view and download labels.
                    File file1 = new File(path, item.getTitle() + substring);
                    if (!file1.exists()) {// 判断是否下载过
                        item.setDownloadNote(false);
                    } else {
                        item.setDownloadNote(true);
                    }

                    helper.setText(R.id.download, item.isDownloadNote() ? "查看讲义" : "下载讲义");
                } else {
                    helper.setGone(R.id.download, false);
                }
            }

            // getEnd is compared with the device clock in milliseconds. An end in the past shows
            // as expired; otherwise the end time is shown in yyyy-MM-dd HH:mm format.
            if (isShowVildate && item.getEnd() != null) {
                helper.setGone(R.id.lay_bottom, true);
                helper.setGone(R.id.vil_time_layout, true);
                if (item.getEnd().getTime() < System.currentTimeMillis()) {
                    helper.setText(R.id.time, "已过期");
                } else {
                    helper.setText(R.id.time, "有效期至：" + XDateUtils.format(item.getEnd().getTime(), "yyyy-MM-dd HH:mm"));
                }

            } else {
                helper.setGone(R.id.vil_time_layout, false);
            }

        } else if (type.equals("3")) {
            helper.setGone(R.id.lay_bottom, false);
            helper.getView(R.id.introduc).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
            // An empty introduction clears the text, so a recycled row drops the previous course's
            // rich text.
            if (TextUtils.isEmpty(item.getIntroduce())) {
                helper.setText(R.id.introduc, "");
            } else {
                RichText.from(item.getIntroduce() == null ? "" : item.getIntroduce()).into((TextView) helper.getView(R.id.introduc));
            }
            // A price shows only when the course is neither flagged free nor priced at 0. A bought
            // course then hides the price entirely.
            if (!CommonUtil.isEquals1(item.getIsFree()) && item.getPrice() != 0) {
                helper.setText(R.id.tv_price, "￥" + item.getPrice());
            } else {
                helper.setText(R.id.tv_price, "免费");
            }

            if (CommonUtil.isEquals1(item.getIsPurchase())) {
                helper.setGone(R.id.tv_price, false);
            }

            helper.setText(R.id.tv_name, item.getTutorName());
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 4)))
                    .override(CommonUtil.dip2px(mContext, 87), CommonUtil.dip2px(mContext, 98));
            Glide.with(activity).load(Api.FILE_URL + item.getTutorImg()).placeholder(R.mipmap.bg_img_default).apply(options).into((ImageView) helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_sub_title, item.getSalesNum() + "人在看");
            // Type "3" rows always show the badge with a fixed label instead of getLabelName.
            helper.getView(R.id.layout_best).setVisibility(View.VISIBLE);
            helper.setText(R.id.sugest_info, "狮享刻");

            // A getEndEffectiveTime of 0 means no expiry. Any other value is read as epoch
            // milliseconds and compared with the current time.
            if (isShowVildate && (item.getEndEffectiveTime() != 0)) {
                helper.setGone(R.id.lay_bottom, true);
                helper.setGone(R.id.vil_time_layout, true);
                if (item.getEndEffectiveTime() < System.currentTimeMillis()) {
                    helper.setText(R.id.time, "已过期");
                } else {
                    helper.setText(R.id.time, "有效期至：" + XDateUtils.format(item.getEndEffectiveTime(), "yyyy-MM-dd HH:mm"));
                }

            } else {
                helper.setGone(R.id.vil_time_layout, false);
            }
        }
    }

    /**
     * Rebinds all rows so the expiry row appears or disappears at once.
     */
    public void setShowVildate(boolean b) {
        isShowVildate = b;
        notifyDataSetChanged();
    }
}
