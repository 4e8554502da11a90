/*
 * Pages through image paths in a ViewPager, inflating each page on demand. Each page loads its
 * path appended to Api.FILE_URL through Glide, with 12dp rounded corners. instantiateItem adds the
 * page view to the container and returns it as the page key, which isViewFromObject matches by
 * identity and destroyItem removes. A click on a page reports its position to the listener set
 * with setOnViewClick, and resetData and addData change the path list and notify the pager.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selteza.biglion.R;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends PagerAdapter {
    /**
     * Path list; the constructor keeps the caller's list when it is not null, so resetData and
     * addData modify that same list.
     */
    private List<String> mDatas = new ArrayList<>();
    private Context mContext;
    OnViewClick onViewClick;

    public GalleryAdapter(Context context, List<String> paths) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount returns 0.
        this.mDatas = paths == null ? new ArrayList<>() : paths;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key returned by instantiateItem is the view itself, so identity is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; the container supplies the layout params when addView runs.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_pager, null);
        ImageView img = view.findViewById(R.id.img);

        // Each stored path is treated as relative to Api.FILE_URL and joined by plain
        // concatenation.
        String img_url = Api.FILE_URL + mDatas.get(position);

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 12)));
        Glide.with(mContext).load(img_url)
                .apply(options)
                .placeholder(R.mipmap.bg_img_default).into(img);


        // The listener is read when the page is created, so pages built before setOnViewClick have
        // no click handling.
        if (onViewClick != null) {
            view.setOnClickListener(view1 -> {
                onViewClick.onclick(position);
            });
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnViewClick {
        void onclick(int position);
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    /**
     * Clears the list first, then appends the given paths and notifies the pager.
     */
    public void resetData(List<String> paths) {
        mDatas.clear();
        if (paths != null) {
            mDatas.addAll(paths);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing paths, so current page positions stay the same.
     */
    public void addData(List<String> paths) {
        if (paths != null) {
            mDatas.addAll(paths);
            notifyDataSetChanged();
        }
    }
}
