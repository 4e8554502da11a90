/*
 * Feeds a looping headline ticker. Each row shows a news title with a hot icon on its right when
 * isHot is "1", and tapping the title opens NoticeDetailsActivity with the item's id. With two or
 * more headlines getItemCount reports Integer.MAX_VALUE, and onBindViewHolder wraps positions with
 * a modulo, so scrolling appears endless. ViewHolder caches the single CustomTextView each row
 * uses.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.main.NoticeDetailsActivity;
import com.selteza.biglion.bean.HeadNews;
import com.selteza.biglion.views.CustomTextView;

import java.util.List;

public class HeadNewsAdapte_r extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<HeadNews> moduleBeans;
    Context mContext;
    CurriculumMenuSimpleAdapter.OnItemclick callback;

    public HeadNewsAdapte_r(List<HeadNews> moduleBeans, Context mContext) {
        this.mContext = mContext;
        this.moduleBeans = moduleBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_headnews, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The modulo maps the huge virtual position onto the real list; with 3 headlines, position
        // 7 binds item 1.
        HeadNews item = moduleBeans.get(position % moduleBeans.size());
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(item.getTitle());
        // A null isHot counts as not hot; only the exact string "1" shows the icon.
        setHotIconRight(viewHolder.title,item.getIsHot() != null && item.getIsHot().equals("1") ? true : false);
        // Each bind replaces the listener, so a recycled row always opens the id of the title it
        // currently shows.
        viewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NoticeDetailsActivity.class).putExtra("id", item.getId());
                    mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows, which also keeps the modulo in onBindViewHolder
        // from ever dividing by zero.
        if (moduleBeans == null || moduleBeans.isEmpty()) return 0;
        //模拟最大值
        if (moduleBeans.size() <= 1) return 1;
        else return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (CustomTextView) itemView.findViewById(R.id.headnews_1);
        }
    }
    /**
     * Loads icon_news_hot and sets it as the right compound drawable, or clears that slot when boo
     * is false. setBounds uses the drawable's minimum size and is required, because
     * setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private void setHotIconRight( TextView conditionTv, boolean boo){
        Drawable drawableRight;
        drawableRight = ContextCompat.getDrawable(mContext, R.mipmap.icon_news_hot);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        conditionTv.setCompoundDrawables(null, null, !boo ? null : drawableRight, null);
    }

    public void addOnItemClick(CurriculumMenuSimpleAdapter.OnItemclick callback) {
        this.callback = callback;
    }

    public interface OnItemclick {
        void click(int pos, HeadNews item);
    }
}
