/*
 * Fills each item_cources row from a CourseBean, choosing what to show by the item's type string:
 * "0" shows a start~end time, "1" shows a lesson-hour count plus an optional bottom bar, and "3"
 * shows an introduction and a fixed label. Types "0", "1" and "3" each set the price, tutor name
 * and tutor photo. The photo path is appended to Api.FILE_URL and loaded with Glide. Taps on
 * lay_all, iv_img and download are registered as item-child clicks for the owning screen to
 * handle. For type "1" with a note file, binding also checks local storage and stores the result
 * on the bean through setDownloadNote, so the item carries whether its note is already on disk.
 */
package com.selteza.biglion.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;

import java.io.File;
import java.util.List;

public class CourcesFaceAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    Activity activity;

    public CourcesFaceAdapter(Activity activity, List datas) {
        super(R.layout.item_cources, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        // Child clicks registered here reach the listener that the screen sets on this adapter;
        // the bean's download flag is set further down in this same bind.
        helper.addOnClickListener(R.id.lay_all).addOnClickListener(R.id.iv_img);
        helper.addOnClickListener(R.id.download).addOnClickListener(R.id.iv_img);
        helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
        // The multi-tutor shadow is shown only when CommonUtil.isEquals1 holds for
        // getIsMutipleTutor().
        helper.setGone(R.id.shad, CommonUtil.isEquals1(item.getIsMutipleTutor()));
        String type = item.getType();
        // setGone(id, false) hides the view. Rows are recycled, so the bar is hidden here first;
        // otherwise a row that last showed a type "1" item with a bottom bar would keep it. Only
        // the type "1" branch turns it back on.
        helper.setGone(R.id.lay_bottom, false);//默认是隐藏的
        // getType() must not be null, since equals is called on it. A type other than "0", "1" or
        // "3" leaves only the title, shadow and hidden bar set.
        if (type.equals("0")) {
            helper.getView(R.id.introduc).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_time, "开播时间" + item.getLiveStartDate() + "~" + item.getLiveEndDate());
            helper.setText(R.id.tv_price, "￥" + item.getPrice());
            helper.setText(R.id.tv_name, item.getTutorName());
            Glide.with(activity)
                    .load(Api.FILE_URL + item.getTutorImg())//网络图片地址
                    .placeholder(R.mipmap.bg_img_default)//请求成功前显示的图片
                    .into(((ImageView) helper.getView(R.id.iv_img)));
            helper.setText(R.id.tv_sub_title, "已售" + item.getSalesNum());
            // TextUtils.isEmpty treats both null and "" as no label, so the recommendation badge
            // is hidden in either case.
            if (TextUtils.isEmpty(item.getLabelName())) {
                helper.getView(R.id.layout_best).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.layout_best).setVisibility(View.VISIBLE);
                helper.setText(R.id.sugest_info, item.getLabelName());
            }
        } else if (type.equals("1")) {
            helper.getView(R.id.introduc).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);

            // For example, a course hour of 12 shows as "课时：12课时".
            helper.setText(R.id.tv_time, "课时：" + item.getCourseHour() + "课时");
            helper.setText(R.id.tv_price, "￥" + item.getPrice());
            helper.setText(R.id.tv_name, item.getTutorName());
            Glide.with(activity)
                    .load(Api.FILE_URL + item.getTutorImg())//网络图片地址
                    .placeholder(R.mipmap.bg_img_default)//请求成功前显示的图片
                    .into(((ImageView) helper.getView(R.id.iv_img)));
            helper.setText(R.id.tv_sub_title, "已售" + item.getSalesNum());
            if (TextUtils.isEmpty(item.getLabelName())) {
                helper.getView(R.id.layout_best).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.layout_best).setVisibility(View.VISIBLE);
                helper.setText(R.id.sugest_info, item.getLabelName());
            }
            //免费或有讲义时显示底部栏
            if ((item.getIsFree() != null && item.getIsFree().equals("1"))
                    || !TextUtils.isEmpty(item.getNoteLocation())) {
                // Reached when isFree is "1" or a note location is set. A null isFree counts as
                // not free, so a free course with no notes still shows the bar, but with only the
                // free tag.
                helper.setGone(R.id.lay_bottom, true);
                if (item.getIsFree() != null && item.getIsFree().equals("1")) {
                    helper.setGone(R.id.free, true);
                } else {
                    helper.setGone(R.id.free, false);
                }
                if (!TextUtils.isEmpty(item.getNoteLocation())) {
                    // The suffix keeps the dot, so "notes/unit1.pdf" gives ".pdf". The location
                    // must contain a '.', because lastIndexOf returns -1 otherwise and
                    // substring(-1) throws.
                    String endWith = item.getNoteLocation().substring(item.getNoteLocation().lastIndexOf("."));//获取文件后缀
                    helper.setGone(R.id.download, true);

                    //判断本地是否保存了文件
                    String path = CommonUtil.getPath() + "/课程/讲义";
                    // mkdirs creates the whole folder chain under CommonUtil.getPath(). It runs on
                    // every bind of such a row but does nothing once the folder exists.
                    File f = new File(path);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    // The local file is matched by the raw title plus the suffix. For example,
                    // title "Unit1" with ".pdf" looks for "Unit1.pdf" in that folder, so a
                    // download must be saved under the same name to be found. The displayed title,
                    // by contrast, passes through Html.fromHtml.
                    File pdf = new File(path, item.getTitle() + endWith);
                    if (pdf.exists()) {//判断文件是否存在
                        // The flag is written back onto the bean on every bind, so it follows the
                        // file's presence each time the row is redrawn.
                        item.setDownloadNote(true);//已经存在不需要下载
                        helper.setText(R.id.download, "查看讲义");
                    } else {
                        item.setDownloadNote(false);//不存在显示下载按钮
                        helper.setText(R.id.download, "下载讲义");
                    }
                } else {
                    // The bar is showing only because the course is free, so the download button
                    // is hidden.
                    helper.setGone(R.id.download, false);
                }
            }
        } else if (type.equals("3")) {
            helper.setGone(R.id.lay_bottom, false);
            helper.getView(R.id.introduc).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
            // Appending "" turns a null introduction into the text "null" rather than throwing.
            helper.setText(R.id.introduc, item.getIntroduce() + "");
            helper.setText(R.id.tv_price, "￥" + item.getPrice());
            helper.setText(R.id.tv_name, item.getTutorName());
            Glide.with(activity)
                    .load(Api.FILE_URL + item.getTutorImg())//网络图片地址
                    .placeholder(R.mipmap.bg_img_default)//请求成功前显示的图片
                    .into(((ImageView) helper.getView(R.id.iv_img)));
            // Type "3" shows the count as viewers, e.g. 35 gives "35人在看", instead of the "已售" sold
            // count used by the other types.
            helper.setText(R.id.tv_sub_title, item.getSalesNum() + "人在看");
            // This type always shows the badge, with fixed text, regardless of getLabelName().
            helper.getView(R.id.layout_best).setVisibility(View.VISIBLE);
            helper.setText(R.id.sugest_info, "狮享刻");
        }
    }

}
