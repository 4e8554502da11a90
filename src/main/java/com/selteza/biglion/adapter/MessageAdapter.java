/*
 * Binds MessageBean rows: a read marker, an optional selection checkbox, a status-prefixed title
 * and RichText content clipped to two lines unless the bean is open. Tapping the title or content
 * opens MessageDetailsActivity with the message id. Selection lives on each bean, setUseSelect
 * shows or hides the boxes and getselectIds collects the chosen ids.
 */
package com.selteza.biglion.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.me.MessageDetailsActivity;
import com.selteza.biglion.bean.MessageBean;
import com.selteza.biglion.utils.XDateUtils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class MessageAdapter extends BaseAdapter<MessageBean> {
    public MessageAdapter(List data) {
        super(R.layout.item_message, data);
    }
    boolean useSelect = false;

    @Override
    protected void convert(final BaseViewHolder helper, final MessageBean item) {
        helper.addOnClickListener(R.id.lay_all);
        StringBuilder sb = new StringBuilder();
        // The marker shows when isRead is "0"; getIsRead must not return null, or equals throws.
        helper.setGone(R.id.isRead, item.getIsRead().equals("0"));
        helper.setGone(R.id.checkbox, useSelect);
        // The status codes are distinct, so at most one prefix is added: status "1" with title Q
        // gives "(已采纳)Q", and any other value adds nothing.
        if (item.getStatus() != null) {
            if (item.getStatus().equals("0")) {
                sb.append("(未采纳)");
            }
            if (item.getStatus().equals("1")) {
                sb.append("(已采纳)");
            }
            if (item.getStatus().equals("2")) {
                sb.append("(已解决)");
            }
            if (item.getStatus().equals("3")) {
                sb.append("(重复问题)");
            }
        }
        sb.append(item.getTitle() == null ? "" : item.getTitle());
        RichText.from(sb.toString())
                .bind(mContext)
                .into((TextView) helper.getView(R.id.tv_title));
        if (item.getCreateTime() != null) {
            helper.setText(R.id.tv_time, XDateUtils.format(item.getCreateTime().getTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        // Restores the bean's selection on a recycled row; the box only has a click listener, so
        // this call does not write back.
        helper.setChecked(R.id.checkbox, item.isSelect());
        TextView content = helper.getView(R.id.tv_content);
        if (!TextUtils.isEmpty(item.getContent())) {
            RichText.from(item.getContent())
                    .bind(mContext)
                    .into(content);
        } else {
            content.setText("");
        }
        if (item.isOpen()) {
            content.setMaxLines(Integer.MAX_VALUE);
        } else {
            content.setMaxLines(2);
        }
        helper.getView(R.id.tv_title).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, MessageDetailsActivity.class).putExtra("id", item.getId())));
        helper.getView(R.id.tv_content).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, MessageDetailsActivity.class).putExtra("id", item.getId())));
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // When onClick runs the box has already toggled, so its new state goes to the bean and the
        // full rebind keeps recycled rows consistent.
        checkBox.setOnClickListener(v -> {
            item.setSelect(checkBox.isChecked());
            notifyDataSetChanged();
        });
    }

    /**
     * Comma-joins the ids of selected beans in list order, so selected ids 3 and 7 give "3,7";
     * with none selected the result is empty.
     */
    public String getselectIds() {
        StringBuilder ids = new StringBuilder();
        for (MessageBean messageBean : mData) {
            if (messageBean.isSelect()) {
                if (ids.toString().length() > 0) {
                    ids.append(",");
                }
                ids.append(messageBean.getId() + "");
            }
        }
        return ids.toString();
    }

    public void setUseSelect(boolean isuse) {
        this.useSelect = isuse;
        notifyDataSetChanged();

    }
}
