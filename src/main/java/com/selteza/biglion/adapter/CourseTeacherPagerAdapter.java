/*
 * Supplies one ViewPager page per TutorBean. instantiateItem inflates item_teacher, fills the
 * name, title, description, head image and a "position/total" counter, adds the view to the
 * container and returns that same view as the page key. destroyItem removes it again, and
 * isViewFromObject matches a page to its key by identity. All three methods depend on that
 * view-as-key rule.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.course.TutorBean;

import java.util.ArrayList;
import java.util.List;

public class CourseTeacherPagerAdapter extends PagerAdapter {

    private List<TutorBean> mDatas = new ArrayList<>();
    private Context mContext;

    public CourseTeacherPagerAdapter(Context context, List<TutorBean> datas) {
        super();
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    /**
     * Not a PagerAdapter override; it returns the position, not the tutor.
     */
    public Object getItem(int i) {
        return i;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with a null parent means the root's layout attributes from item_teacher get no
        // parent layout params.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher, null);
        TutorBean data = mDatas.get(position);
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
                .placeholder(R.mipmap.icon_logo)//请求成功前显示的图片
                .into(iv_img);
        // For example, position 1 of 4 tutors shows "2/4".
        tv_index.setText((position + 1) + "/" + getCount());
        // The page must be added to the container here, because destroyItem removes the returned
        // view from that same container.
        container.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
