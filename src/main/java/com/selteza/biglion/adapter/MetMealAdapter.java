/*
 * Feeds a ViewPager one page per SetMealAll, showing its name and, when present, an end-date line.
 * Each page view is inflated on demand, added to the container and returned as the page key, which
 * isViewFromObject matches by identity and destroyItem removes.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.SetMealAll;

import java.util.ArrayList;
import java.util.List;

public class MetMealAdapter extends PagerAdapter {
    private List<SetMealAll> mDatas = new ArrayList<>();
    private Context mContext;
    public MetMealAdapter(Context context, List<SetMealAll> datas) {
        this.mContext = context;
        // The caller's list is kept by reference, so the pager sees changes to it only after
        // notifyDataSetChanged.
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_set_meal,null);
        SetMealAll item = mDatas.get(position);
        TextView title = (TextView) rootView.findViewById(R.id.title);
        TextView use_time = (TextView) rootView.findViewById(R.id.use_time);
        title.setText(item.getName());
        use_time.setText(TextUtils.isEmpty(item.getEndDateStr()) ? "" : "有效时间至：" + item.getEndDateStr());
        container.addView(rootView);
        return rootView;
    }
    @Override
    public int getItemPosition(Object object) {
        if (mDatas.contains(object)) {
            return mDatas.indexOf(object);
        } else {
            return POSITION_NONE;
        }
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
