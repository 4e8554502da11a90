/*
 * Lists the entries of one local download folder in an editable list, lets the user select single
 * rows or all of them, and deletes the selected files after a confirmation dialog. The selection
 * lives on each MyFile item in the adapter. isSelectAll and the count label are recomputed from it
 * after every change. initData picks the folder from the "type" extra and reloads the list from
 * disk. deleteFiles calls initData again after removing files, so the list comes back from a fresh
 * directory read with nothing selected.
 */
package com.selteza.biglion.activity.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.DownloadedAdapter;
import com.selteza.biglion.bean.MyFile;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadedDeleteActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    CustomTextView tvBack;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.select_all)
    ImageView selectAll;
    @BindView(R.id.select_num)
    CustomTextView selectNum;
    @BindView(R.id.delete)
    CustomTextView delete;

    /**
     * Created empty in initView and filled by initData; every click handler reads the current
     * selection from its items.
     */
    private DownloadedAdapter mAdapter;
    /**
     * True only while every row is selected. It drives the select-all icon, is flipped by the
     * select-all button, is recomputed after each row toggle and is reset after a delete.
     */
    boolean isSelectAll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloaded_delete;
    }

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
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_downloaded));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Starts with no data; rows arrive through setNewData in initData.
        mAdapter = new DownloadedAdapter(null);
        recyclerView.setAdapter(mAdapter);
        regitsEmptyRecycleView(mAdapter);
        //开启编辑
        mAdapter.setEdit(true);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyFile item = mAdapter.getItem(position);
                // Only taps on a row's select icon change the selection; taps on other child views
                // are ignored.
                if (view.getId() == R.id.iv_select) {
                    item.setSelect(!item.isSelect());
                    mAdapter.notifyDataSetChanged();
                    List<MyFile> selectedList = mAdapter.getSelectedFiles();
                    selectNum.setText("已选择：" + selectedList.size() + "条");
                    // Compares the selected count with the item count, so 3 of 3 selected sets the
                    // flag and 2 of 3 clears it.
                    if (selectedList.size() == mAdapter.getItemCount()) {
                        isSelectAll = true;
                    } else {
                        isSelectAll = false;
                    }
                    selectAll.setImageDrawable(ContextCompat.getDrawable(mContext, isSelectAll ? R.mipmap.icon_select_a : R.mipmap.icon_select));
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to 1 when the extra is absent; any other value lists the second folder.
        int type = getIntent().getIntExtra("type", 1);
        if(type==1) {
            List<MyFile> list = getFilesAllName(CommonUtil.getPath() + "/课程/录播");
            mAdapter.setNewData(list);
        }else{
            List<MyFile> list = getFilesAllName(CommonUtil.getPath() + "/课程/面试");
            mAdapter.setNewData(list);
        }
    }

    @OnClick({R.id.tv_back, R.id.select_all, R.id.delete})
    public void onViewClicked(View view) {
        HintConfirmDialog dialog;
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.select_all:
                // Flips the flag and copies it onto every item. With 2 of 5 rows selected the flag
                // is false, so it becomes true, all 5 rows become selected and the label shows 5.
                isSelectAll = !isSelectAll;
                selectAll.setImageDrawable(ContextCompat.getDrawable(mContext, isSelectAll ? R.mipmap.icon_select_a : R.mipmap.icon_select));
                for (MyFile bean : mAdapter.getData()) {
                    bean.setSelect(isSelectAll);
                }
                mAdapter.notifyDataSetChanged();
                if (isSelectAll) {
                    selectNum.setText("已选择：" + mAdapter.getItemCount() + "条");
                } else {
                    selectNum.setText("已选择：0条");
                }
                break;
            case R.id.delete:
                // With nothing selected, no dialog is shown.
                if (mAdapter.getSelectedFiles().size() == 0) {
                    return;
                }
                dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "是否删除课程？");
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection is read again when OK is pressed, not captured when the
                        // dialog opened.
                        deleteFiles(mAdapter.getSelectedFiles());
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    // 获取文件 path
    public static List<MyFile> getFilesAllName(String path) {
        // Creates the folder when it is missing, then lists only its direct entries, files and
        // subfolders alike, without recursion. A null result from listFiles yields an empty list.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] subFile = file.listFiles();
        List<MyFile> list = new ArrayList<>();
        if (subFile != null) {
            for (File f : subFile) {
                list.add(new MyFile(f));
            }
        }
        return list;
    }

    public void deleteFiles(List<MyFile> deleteList) {
        // Entries already gone are skipped, and the result of delete is not checked. File.delete
        // removes a folder only when it is empty.
        for (MyFile file : deleteList) {
            if (file.getFile().exists()) {
                file.getFile().delete();
            }
        }
        // Reloading from disk builds new, unselected items, which is why the flag, icon and label
        // are reset to zero right after.
        initData();
        isSelectAll = false;
        selectAll.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_select));
        selectNum.setText("已选择：0条");
    }
}
