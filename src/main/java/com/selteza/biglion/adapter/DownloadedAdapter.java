/*
 * Lists MyFile entries as rows showing the file name without its extension and a duration in whole
 * minutes, read from the audio file itself. An isEdit flag switches every row between play mode,
 * where the play button shows, and edit mode, where a select icon reflects each file's isSelect
 * state. Both buttons are registered as child click targets. Callers toggle setEdit and refresh
 * the list, then collect the checked entries with getSelectedFiles.
 */
package com.selteza.biglion.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.MyFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载的音频
 */


public class DownloadedAdapter extends BaseQuickAdapter<MyFile, BaseViewHolder> {
    /**
     * Read on every bind, so a change made through setEdit shows only after the adapter is
     * refreshed.
     */
    private boolean isEdit = false;

    public DownloadedAdapter(List data) {
        super(R.layout.item_downloaded, data);
    }


    public DownloadedAdapter(List data, boolean isEdit) {
        super(R.layout.item_downloaded, data);
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFile item) {
        helper.addOnClickListener(R.id.iv_select);
        helper.addOnClickListener(R.id.play);

        // Shows the file name without its last extension, e.g. "lesson1.mp3" shows "lesson1". A
        // name with no dot is shown whole.
        int dot = item.getFile().getName().lastIndexOf(".");
        helper.setText(R.id.tv_title, dot < 0 ? item.getFile().getName() : item.getFile().getName().substring(0, dot));
        // The duration is read by preparing a MediaPlayer each time a row is bound.
        helper.setText(R.id.time, getRingDuring(item.getFile()));

        if (isEdit) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
            helper.getView(R.id.play).setVisibility(View.GONE);

            ((ImageView) helper.getView(R.id.iv_select)).setImageDrawable(ContextCompat.getDrawable(mContext, item.isSelect() ? R.mipmap.icon_select_a : R.mipmap.icon_select));
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
            helper.getView(R.id.play).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prepares a MediaPlayer on the file path to get its length in milliseconds, releases it, and
     * formats the result as whole minutes; any IOException gives zero minutes. Example: 185000 ms
     * / 1000 = 185 s, and 185 / 60 = 3, so the remaining 5 seconds are dropped.
     */
    private String getRingDuring(File file) {
        String during = "";
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(file.getPath());
            mediaPlayer.prepare();
            // 获取铃声时长,时长单位为:毫秒
            long duration = mediaPlayer.getDuration();
            mediaPlayer.release();
            during = "时长： " + duration / 1000 / 60 + "分钟";
        } catch (IOException e) {
            e.printStackTrace();
            // The exception can come from setDataSource or prepare after the player was created,
            // so it is released here as well.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            during = "时长： " + 0 + "分钟";
        }
        return during;
    }


    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Returns a new list of the entries whose isSelect is true, in display order, or an empty list
     * when none are selected.
     */
    public List<MyFile> getSelectedFiles() {
        List<MyFile> files = new ArrayList<>();
        for (MyFile file : mData) {
            if (file.isSelect()) {
                files.add(file);
            }
        }
        return files;
    }
}
