/*
 * Lists message categories from MessageTypeBean: an icon, a title, an unread badge, and a preview
 * of the first top message with its time. Tapping the title or the preview opens MessageActivity
 * with the category's title and id. Taps on lay_all go to the host's child-click listener.
 */
package com.selteza.biglion.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.me.MessageActivity;
import com.selteza.biglion.bean.MessageTypeBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.GlideUtil;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class MyMessageAdapter extends BaseAdapter<MessageTypeBean> {
    public MyMessageAdapter(List data) {
        super(R.layout.item_my_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTypeBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // The badge is visible only for a positive unread count. The count is turned into a String
        // so that setText does not treat the int as a string resource id.
        helper.setGone(R.id.tv_all_count, item.getUnReadNum() > 0);
        helper.setText(R.id.tv_all_count, item.getUnReadNum() + "");
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getTitle());
        // The icon path is appended to Api.FILE_URL to form the image address.
        GlideUtil.loadImage(mContext, Api.FILE_URL + item.getIcon(), 0, imageView);
        // A null top-message list and an empty one both fall back to the no-message placeholder
        // with a blank time; otherwise only the first entry is shown.
        if (item.getTopMessage() != null) {
            if (item.getTopMessage().size() == 0) {
                helper.setText(R.id.tv_time, "");
                helper.setText(R.id.tv_sub_title, "暂无消息");
            } else {
                if (TextUtils.isEmpty(item.getTopMessage().get(0).getContent())) {
                    helper.setText(R.id.tv_sub_title, "");
                } else {
                    RichText.from(item.getTopMessage().get(0).getContent())
                            .bind(mContext)
                            .into((TextView) helper.getView(R.id.tv_sub_title));
                }
                helper.setText(R.id.tv_time, item.getTopMessage().get(0).getCreateTime());
            }
        } else {
            helper.setText(R.id.tv_time, "");
            helper.setText(R.id.tv_sub_title, "暂无消息");
        }

        // Icon backgrounds follow the layout position: yellow for the first row, orange for the
        // second, and blue for every later one.
        if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_yellow);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_orange);
        } else {
            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_blue);
        }
        helper.getView(R.id.tv_title).setOnClickListener(v ->
                mContext.startActivity(new Intent(mContext, MessageActivity.class)
                        .putExtra("name", item.getTitle())
                        .putExtra("id", item.getId())));
        helper.getView(R.id.tv_sub_title).setOnClickListener(v ->
                mContext.startActivity(new Intent(mContext, MessageActivity.class)
                        .putExtra("name", item.getTitle())
                        .putExtra("id", item.getId())));
    }


}
