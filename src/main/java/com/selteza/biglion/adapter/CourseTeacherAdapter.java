/*
 * Feeds TutorBean entries to a list-style widget, one item_teacher view per tutor. Each view shows
 * the tutor's name, title and description, a head image that Glide loads from getHeadImg() as
 * given, and a position counter such as "2/5".
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.course.TutorBean;

import java.util.ArrayList;
import java.util.List;

public class CourseTeacherAdapter extends BaseAdapter {

    private List<TutorBean> mDatas = new ArrayList<>();
    private Context mContext;

    public CourseTeacherAdapter(Context context, List<TutorBean> datas) {
        this.mContext = context;
        // The passed list replaces the empty default and is kept by reference; a null list would
        // make getCount throw.
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the TutorBean at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call; the recycled view passed in is not reused.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher, viewGroup, false);
        TutorBean data = mDatas.get(i);
        TextView tv_index = convertView.findViewById(R.id.tv_img_index);
        TextView tv_name = convertView.findViewById(R.id.avatar_name);
        TextView tv_sign = convertView.findViewById(R.id.avaer_sign);
        TextView tv_introduc = convertView.findViewById(R.id.avaer_introduc);
        ImageView iv_img = convertView.findViewById(R.id.avatar);
        tv_name.setText(data.getName());
        tv_sign.setText(data.getTutorTitle());
        tv_introduc.setText(data.getDescription());
        Glide.with(mContext)
                .load(data.getHeadImg())//网络图片地址
                .placeholder(R.mipmap.img_default)//请求成功前显示的图片
                .into(iv_img);
        // Counts from one, e.g. i = 0 of 3 tutors gives "1/3".
        tv_index.setText((i + 1) + "/" + getCount());
        return convertView;
    }
}
