/*
 * Supplies pages for a ViewPager carousel of rounded image cards, one TypeBean per page. getCount
 * claims Integer.MAX_VALUE pages and instantiateItem maps each page onto the data with a modulo,
 * so swiping wraps around the list. Each page view is inflated fresh, added to the container and
 * returned as its own key. That is why isViewFromObject is an identity check and destroyItem only
 * removes the view. Taps go to an optional OnViewClick.
 */
package com.selteza.biglion.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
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
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends PagerAdapter {

    private List<TypeBean> mDatas = new ArrayList<>();
    private Context mContext;
    OnViewClick onViewClick;

    public HomeAdapter(Context mContext, List<TypeBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home, null);
        // With 4 beans, page 9 shows bean 1. An empty list would divide by zero here, so mDatas
        // needs at least one entry.
        TypeBean bean = mDatas.get(position % mDatas.size());
        ImageView imageView = view.findViewById(R.id.iv_img);
        // The corner radius is 12dp converted to pixels for the current screen density.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext,12)));
        Glide.with(mContext).load(bean.getImg()).apply(requestOptions).placeholder(R.mipmap.bg_img_default).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw pager position, not the modulo index, so a listener has to reduce
                // it by the list size itself.
                if(onViewClick != null) onViewClick.onclick(position);
            }
        });
        container.addView(view);
        return view;
    }

    /**
     * Looks up a mipmap resource id by name in this app's package; getIdentifier returns 0 when no
     * such resource exists.
     */
    public int getResource(String name) {
        Resources resources = mContext.getResources();
        return resources.getIdentifier(name, "mipmap", mContext.getPackageName());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    public interface OnViewClick {
        void onclick(int postion);
    }
}
