/*
 * Binds a list of TrainModuleBean items to RecyclerView cells that each show a title and an image
 * loaded by Glide. Each cell is sized to a quarter of the screen width after a 30dp allowance.
 * onCreateViewHolder inflates and sizes a cell, and onBindViewHolder fills it from the list by
 * position. A click on the whole cell goes to the callback set through addOnItemClick. That
 * callback must be set before cells are bound, because the click listener is attached only when a
 * callback exists at bind time.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.TrainModuleBean;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.CustomTextView;

import java.util.List;

/**
 * 题库列表
 */


public class CurriculumMenuSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used for inflating, reading screen metrics and starting Glide requests.
     */
    Context mContext;
    /**
     * Backing list read by position; the adapter keeps the caller's list reference, so changes to
     * it appear only after a notify call.
     */
    List<TrainModuleBean> moduleBeans;
    /**
     * Click receiver; while it is null, bound cells get no click listener.
     */
    OnItemclick callback;

    public CurriculumMenuSimpleAdapter(List<TrainModuleBean> list, Context context) {
        this.mContext = context;
        this.moduleBeans = list;
    }

    /**
     * Sizes the cell the same way as onCreateViewHolder, registers lay_all as a child click
     * target, and sets the title and image through a BaseViewHolder helper.
     */
    protected void convert(BaseViewHolder helper, TrainModuleBean item) {
        ViewGroup allLay = helper.getView(R.id.lay_all);
        int screenWidth = CommonUtil.getScreenWidth(mContext);
        int space = CommonUtil.dip2px(mContext, 30);
        ViewGroup.LayoutParams params = allLay.getLayoutParams();
        // Example: a 1080 px screen at density 3 gives space 90, so (1080 - 90) / 4 = 247 px, and
        // integer division drops the remainder.
        params.width = (screenWidth - space) / 4;
        allLay.setLayoutParams(params);
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getTitle());

        Glide.with(mContext).load(item.getImg()).placeholder(R.mipmap.img_default).into((ImageView) helper.getView(R.id.img));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the layout params match the parent's
        // type and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_curriculum_menu, parent, false);
        int screenWidth = CommonUtil.getScreenWidth(mContext);
        int space = CommonUtil.dip2px(mContext, 30);
        // The params object is changed in place without setLayoutParams; the new width takes
        // effect when the view is first laid out.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (screenWidth - space) / 4;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Kept final so the listener reports the bean that was bound at this time.
        final TrainModuleBean item = moduleBeans.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(item.getTitle());
        Glide.with(mContext).load(item.getImg()).placeholder(R.mipmap.img_default).into(viewHolder.img);

        // A recycled cell keeps any listener set during an earlier bind, so cells are not cleared
        // when the callback is absent.
        if (callback != null) {
            viewHolder.all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position as it was when this cell was bound.
                    callback.click(position, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return moduleBeans.size();
    }

    public void addOnItemClick(OnItemclick callback) {
        this.callback = callback;
    }

    /**
     * Receives the clicked position and the bean at that position.
     */
    public interface OnItemclick {
        void click(int poi, TrainModuleBean bean);
    }


    /**
     * Looks up the cell's child views once per inflated cell, so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView name;
        ViewGroup all;
        ImageView img;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_title);
            all = view.findViewById(R.id.lay_all);
            img = view.findViewById(R.id.img);
        }
    }


}
