/*
 * Serves a list of CourseBean to a RecyclerView with two view types: 2 when an item's type is "2",
 * otherwise 1. onCreateViewHolder inflates picture-selection layouts and wraps them in
 * PictureSelectionAdapter's ViewHolderEnd for type 2 and ViewHolder for the rest. onBindViewHolder
 * writes nothing into those holders. The separate convert method fills a BaseViewHolder with a
 * face-to-face course's title, time, price, address, tutor and photo.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.views.SquareImageView;

import java.util.List;

public class CourseFaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    List<CourseBean> mData;
    LayoutInflater inflater;

    /**
     * The list is kept by reference, so later changes to it show in getItemCount and
     * getItemViewType.
     */
    public CourseFaceAdapter(Context context, List data) {
        this.mData = data;
        this.mContext = context;
    }

    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getTitle());
        // A null start date shows as "授课时间:待定" instead of the string "null".
        helper.setText(R.id.tv_time, "授课时间:" + (item.getLiveStartDate() == null ? "待定" : item.getLiveStartDate()));
        // Prefixing "" converts the numeric price to text with no currency sign.
        helper.setText(R.id.tv_price, "" + item.getPrice());
        helper.setText(R.id.tv_address, "授课地址:" + item.getAddress());
        helper.setText(R.id.tv_name, item.getTutorName());
        Glide.with(mContext)
                .load(Api.FILE_URL + item.getTutorImg())//网络图片地址
                .placeholder(R.mipmap.icon_logo)//请求成功前显示的图片
                .into(((ImageView) helper.getView(R.id.iv_img)));

        // getIsRecommend() must not be null; the badge shows only for "1".
        helper.getView(R.id.layout_best).setVisibility(item.getIsRecommend().equals("1") ? View.VISIBLE : View.GONE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is rebuilt from mContext on every call and kept in the field.
        inflater = LayoutInflater.from(mContext);
        // Type 2 comes from getItemViewType when the item's type is "2".
        if (viewType == 2) {
            View endView = inflater.inflate(R.layout.item_picture_select_end, parent, false);
            PictureSelectionAdapter.ViewHolderEnd xHolder = new PictureSelectionAdapter.ViewHolderEnd(endView);
            return xHolder;
        } else {
            View view = inflater.inflate(R.layout.item_picture_select, parent, false);
            PictureSelectionAdapter.ViewHolder holder = new PictureSelectionAdapter.ViewHolder(view);
            return holder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int tag = 0;
        // getType() must not be null, since equals is called on it directly.
        if (mData.get(position).getType().equals("2")) {
            tag = 2;
        } else {
            tag = 1;
        }
        return tag;
    }

    //获取数据数量
    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Looks up its image, delete icon and loading icon by id once, when the holder is created.
     */
    public static class ViewHolderNormal extends RecyclerView.ViewHolder {
        SquareImageView image;
        ImageView showDelete;
        ImageView ivLoading;

        public ViewHolderNormal(View inflate) {
            super(inflate);
            image = (SquareImageView) inflate.findViewById(R.id.image);
            showDelete = (ImageView) inflate.findViewById(R.id.show_delete);
            ivLoading = (ImageView) inflate.findViewById(R.id.photo_load);
        }
    }


    /**
     * Holds only the row view; no child views are looked up.
     */
    public static class ViewHolderFace extends RecyclerView.ViewHolder {

        public ViewHolderFace(View inflate) {
            super(inflate);
        }
    }
}
