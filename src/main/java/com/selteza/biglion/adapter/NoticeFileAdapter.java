/*
 * Lists NoticeFile attachments, each with a selection icon, and the host handles title and icon
 * taps through child-click listeners. Selection is stored on each bean. selectAll sets it for
 * every item and rebinds, and getSelectNoticeFile gathers the selected ones.
 */
package com.selteza.biglion.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.NoticeFile;
import com.selteza.biglion.utils.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NoticeFileAdapter extends BaseQuickAdapter<NoticeFile, BaseViewHolder> {
    public NoticeFileAdapter(List data) {
        super(R.layout.item_noticefile, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeFile item) {
        helper.addOnClickListener(R.id.tv_title);
        helper.addOnClickListener(R.id.iv_select);
        // A file with the same name in the /头条/ subfolder under CommonUtil.getPath() counts as
        // downloaded and gets the prefix; the check runs on every bind.
        File f = new File(CommonUtil.getPath() + "/头条/", item.getOldName());
        if (f.exists()) {
            helper.setText(R.id.tv_title, "(已下载)" + item.getOldName());
        } else {
            helper.setText(R.id.tv_title, item.getOldName());
        }
        ImageView iv_select = helper.getView(R.id.iv_select);
        if (item.isSelect()) {
            iv_select.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_select_a));
        } else {
            iv_select.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_select));
        }
    }

    public void selectAll(boolean isAll) {
        for (NoticeFile noticeFile : mData) {
            noticeFile.setSelect(isAll);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list in adapter order, which is empty when nothing is selected.
     */
    public List<NoticeFile> getSelectNoticeFile() {
        List<NoticeFile> files = new ArrayList<>();
        for (NoticeFile noticeFile : mData) {
            if (noticeFile.isSelect()) {
                files.add(noticeFile);
            }
        }
        return files;
    }
}
