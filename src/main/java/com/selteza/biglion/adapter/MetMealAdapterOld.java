/*
 * Supplies Gallery cells, one per SetMealAll, each showing the name and an optional end-date line;
 * getItem and getItemId both return the position rather than the bean.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.SetMealAll;
import com.selteza.biglion.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MetMealAdapterOld extends android.widget.BaseAdapter {
    private List<SetMealAll> mDatas = new ArrayList<>();
    private Context mContext;
    public MetMealAdapterOld(Context context, List<SetMealAll> data) {
        this.mContext = context;
        this.mDatas = data;
    }
    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rootView;
        // A fresh view is inflated on every call and convertView is ignored; inflating against the
        // parent without attaching gives the view the parent's layout params, which the next line
        // casts to Gallery.LayoutParams, so the parent must be a Gallery.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.item_set_meal, parent, false);
        Gallery.LayoutParams params = (Gallery.LayoutParams) rootView.getLayoutParams();
        // Each cell is 80% of the screen width; for example, 1080 px gives 864 px.
        params.width = CommonUtil.getScreenWidth(mContext) * 8 / 10;

        SetMealAll item = mDatas.get(position);
        TextView title = (TextView) rootView.findViewById(R.id.title);
        TextView use_time = (TextView) rootView.findViewById(R.id.use_time);
        title.setText(item.getName());
        use_time.setText(TextUtils.isEmpty(item.getEndDateStr()) ? "" : "有时间至：：" + item.getEndDateStr());
        return rootView;

    }
}
