/*
 * Lists open group-buy entries, with one row per entry. Each row shows the member's avatar and
 * nickname, how many people are still needed and the time left, plus an action button labelled by
 * getGroupType. Data come in through the constructor or addAll, which replaces the list and
 * refreshes. A tap on the button checks the end time again; if the group is still open, it passes
 * the group id and a status of 1 or 2 to the listener set by setmButtonClickListener.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.GoodsDetailsBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AssembleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<GoodsDetailsBean.GroupListsBean> mData;
    Context mContext;
    private onButtonClickListener mButtonClickListener;

    public AssembleAdapter(Context context, List<GoodsDetailsBean.GroupListsBean> data) {
        mData = data;
        mContext = context;
    }

    public void setmButtonClickListener(onButtonClickListener mButtonClickListener) {
        this.mButtonClickListener = mButtonClickListener;
    }


    /**
     * Replaces rather than appends. The held list, which is the very list passed to the
     * constructor, is cleared and refilled, so passing that same list object leaves it empty. A
     * null argument keeps the old rows but still refreshes.
     */
    public void addAll(List<GoodsDetailsBean.GroupListsBean> newData) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (newData != null) {
            mData.clear();
            mData.addAll(newData);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_assemble, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Because getItemCount equals the list size, the remainder leaves the position unchanged,
        // e.g. 3 % 5 = 3.
        final GoodsDetailsBean.GroupListsBean item = mData.get(position % mData.size());
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvTitle.setText(item.getNickname());
        StringBuilder stringBuilder = new StringBuilder();
        // Milliseconds left until getEndTime, negative once the group has ended. The seconds
        // passed on are clamped at 0, while the remainder keeps its sign: 12,345 ms gives 12 and
        // 345, and -2,500 ms gives 0 and -500.
        long time = item.getEndTime().getTime() - System.currentTimeMillis();
        stringBuilder.append("剩余").append(XDateUtils.format(time >= 0 ? time / 1000 : 0, (int) (time % 1000)));
        // The text is built once per bind, so it changes only when the row is bound again.
        viewHolder.tvEndtime.setText("还差" + item.getNeedMemberNum() + "人" + "  " + stringBuilder.toString());
        viewHolder.tvAssemble.setText(item.getGroupType());
        // The join label gets a filled orange button with white text; any other label gets a
        // dotted outline with theme-colour text.
        if (item.getGroupType().equals("参加拼团")) {
            viewHolder.tvAssemble.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_orange_circular_btn));
            viewHolder.tvAssemble.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            viewHolder.tvAssemble.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_orange_circular_dotted_line));
            viewHolder.tvAssemble.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        }

        // Any photo value not starting with http, null included, gets Api.FILE_URL put in front;
        // the logo placeholder shows while the image loads.
        String url = item.getPhoto();
        if (item.getPhoto() == null || !item.getPhoto().startsWith("http")) {
            url = Api.FILE_URL + url;
        }
        Glide.with(mContext).load(url).placeholder(R.mipmap.icon_logo).into(viewHolder.avatar);

        viewHolder.tvAssemble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The time is checked again at tap because the row text may be stale. An ended
                // group gets a toast and never reaches the listener, which must be set beforehand
                // since it is called without a null check.
                long time = item.getEndTime().getTime() - System.currentTimeMillis();
                if (time < 0) {
                    XToast.toast(mContext, "拼团时间已结束");
                    return;
                }
                if (item.getGroupType().equals("参加拼团")) {
                    mButtonClickListener.onClick(item.getId(), 1);
                } else {
                    mButtonClickListener.onClick(item.getId(), 2);
                }

            }
        });


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layAll;
        CircleImageView avatar;
        CustomTextView tvTitle, tvEndtime, tvAssemble;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvEndtime = itemView.findViewById(R.id.tv_endtime);
            tvAssemble = itemView.findViewById(R.id.tv_assemble);
            layAll = itemView.findViewById(R.id.lay_all);
        }
    }

    /**
     * status is 1 when the button shows the join label and 2 for any other label.
     */
    public interface onButtonClickListener {
        void onClick(int id, int status);
    }
}
