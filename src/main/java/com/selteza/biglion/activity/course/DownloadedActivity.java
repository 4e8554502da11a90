/*
 * Lists the downloaded course files of one folder, with a play action on each row and a 管理 entry
 * that opens the delete screen for the same folder. initView reads "type" and wires the title bar
 * and the list. onResume reloads the list from disk each time the screen returns, so it relies on
 * initView having created mAdapter before the first resume.
 */
package com.selteza.biglion.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.DownloadedAdapter;
import com.selteza.biglion.utils.CommonUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 已下载：列出 "type" 1 录播 / 2 面试 文件夹里的课程，点播放在本地播放（PlayCourseLocalActivity），
 * "管理" 打开同一文件夹的删除页（DownloadedDeleteActivity）。
 */
public class DownloadedActivity extends BaseActivity {

    /**
     * Chooses the folder: 1 picks the 录播 subfolder and any other value picks 面试, so an unknown
     * type still lists interview files.
     */
    int type;
    DownloadedAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        // Defaults to 1 when the extra is missing.
        type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.activity_downloaded));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("管理");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(v -> startActivity(new Intent(mContext, DownloadedDeleteActivity.class).putExtra("type", type)));
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; the first fill comes from onResume.
        mAdapter = new DownloadedAdapter(null);
        regitsEmptyRecycleView(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.play) {
                // The row's file supplies its absolute path, which is the only extra the local
                // player receives.
                startActivity(new Intent(mContext, PlayCourseLocalActivity.class).putExtra("path", mAdapter.getItem(position).getFile().getAbsolutePath()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从删除页返回后重新读取文件夹
        mAdapter.setNewData(DownloadedDeleteActivity.getFilesAllName(CommonUtil.getPath() + (type == 1 ? "/课程/录播" : "/课程/面试")));
    }
}
