/*
 * A ListView or GridView adapter that inflates item_home for each position and fills title,
 * content and image from the matching TypeBean. The image placeholder cycles through six mipmaps
 * named bg_home_page0 to bg_home_page5. The placeholder is picked by position and resolved by name
 * at run time through getResource.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterOld extends android.widget.BaseAdapter {

    private List<TypeBean> mDatas = new ArrayList<>();
    private Context mContext;

    public HomeAdapterOld(Context mContext, List<TypeBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the TypeBean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so a new row view is inflated on every call.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home, parent, false);
        TypeBean bean = mDatas.get(position);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView imageView = view.findViewById(R.id.iv_img);

            tvTitle.setText(bean.getTitle());
            tvContent.setText(bean.getContent());
            // position % 6 picks the placeholder; position 8, for example, uses bg_home_page2. A
            // missing mipmap resolves to id 0.
            int res = getResource("bg_home_page" + (position % 6));
            Glide.with(mContext).load(bean.getImg()).placeholder(res).into(imageView);
            bean.getImgRes();
        return view;
    }

    public int getResource(String name) {
        Resources resources = mContext.getResources();
        return resources.getIdentifier(name, "mipmap", mContext.getPackageName());
    }
}
