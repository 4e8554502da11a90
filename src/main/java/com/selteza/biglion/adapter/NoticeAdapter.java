/*
 * Binds HeadNews rows with their title and creation time, adding a hot icon at the right end of
 * the title when isHot is "1"; lay_all taps go to the host's child-click listener.
 */
package com.selteza.biglion.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.HeadNews;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<HeadNews, BaseViewHolder> {
    public NoticeAdapter(List data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadNews item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getTitle());
        setHotIconRight((TextView) helper.getView(R.id.tv_title), item.getIsHot() == null || !item.getIsHot().equals("1") ? false : true);
        helper.setText(R.id.tv_time, item.getCreateTime());
    }

    private void setHotIconRight(TextView tv_title, boolean isHot) {
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_news_hot);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set first;
        // passing null for rows that are not hot clears an icon left by a recycled row.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (!isHot) {
            drawable = null;
        }
        tv_title.setCompoundDrawables(null, null, drawable, null);
    }

}
