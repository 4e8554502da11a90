/*
 * Lists playback speed options as text rows and marks the one equal to the selected string with an
 * icon on the right. The selection starts at "1X". setSelected only stores the new value, so the
 * caller must refresh the rows before the icons redraw.
 */
package com.selteza.biglion.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;

import java.util.List;

public class SpeedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SpeedAdapter(List data) {
        super(R.layout.item_speed, data);
    }

    /**
     * Matched to each item by exact string equality, so "1X" marks only an item spelled exactly
     * that way.
     */
    String selected="1X";
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item);
        setDrawable(helper.getView(R.id.tv_title), selected.equals(item));
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * 设置右侧选中图标，未选中时清除
     */
    private void setDrawable(TextView tv, boolean isSelect) {
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_speed_select);
        // setCompoundDrawables draws using the drawable's bounds, so they are set here to the
        // image's minimum size. Passing null for an unselected row also removes an icon left on a
        // recycled view.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (!isSelect) {
            drawable = null;
        }
        tv.setCompoundDrawables(null, null, drawable, null);
    }
}
