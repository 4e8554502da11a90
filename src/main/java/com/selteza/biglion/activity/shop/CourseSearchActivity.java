/*
 * Shows a paged list of courses matching a search title from the launching intent, where a
 * HotSearch's title overrides the "text" extra, and fetches them 10 per page through
 * NetWorkRequest.getCources. listPageBean holds the last page received and sets the next page
 * number, and a pull-to-refresh clears it and mDatas so the next request asks for page 1 again. A
 * tap on an item's child view first reports its goodsId through addSearchNum. It then either opens
 * or downloads the item's note file, or opens a detail screen chosen by the course type. The
 * network callbacks update mAdapter, which initView creates.
 */
package com.selteza.biglion.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.course.CurriculumDetailsActivity_;
import com.selteza.biglion.activity.course.LionShareDetailActivity;
import com.selteza.biglion.adapter.CourcesAdapter;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.bean.questionbean.HotSearch;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.NOpenFiles;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过热词搜索的商品列表
 */
public class CourseSearchActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search_title)
    CustomTextView tvSearchTitle;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private CourcesAdapter mAdapter;
    private List<CourseBean> mDatas = new ArrayList<>();

    ListPageBean listPageBean;
    int functionTypeId;
    String searchTitle;
    HotSearch hotSearch;
    int modelId;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.all_light_powder_color).init();
    }

    @Override
    protected void initView() {
        // functionTypeId and modelId fall back to 0 when the intent lacks them, and are passed
        // unchanged to every course request.
        functionTypeId = getIntent().getIntExtra("functionTypeId", 0);
        searchTitle = getIntent().getStringExtra("text");
        hotSearch = (HotSearch) getIntent().getSerializableExtra("hot");
        // A HotSearch extra, when present, replaces any "text" title, so the shown title and the
        // search query come from the hot item.
        if (hotSearch != null) searchTitle = hotSearch.getTitle();
        modelId = getIntent().getIntExtra("modelId", 0);
        type = getIntent().getStringExtra("type");
        tvSearchTitle.setText(searchTitle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CourcesAdapter(CourseSearchActivity.this, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        regitsEmptyRecycleView(mAdapter);


        // addSearchNum runs for every child click before the switch, so both the download button
        // and the row body report the goodsId.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CourseBean courseBean = mAdapter.getItem(position);
            addSearchNum(courseBean.getGoodsId());
            switch (view.getId()) {
                //下载
                case R.id.download:
                    String url = courseBean.getNoteLocation();
                    // The extension keeps its dot and is taken after the last ".", e.g. a note
                    // location "notes/intro.pdf" gives ".pdf", so the saved file for title "Intro"
                    // is "Intro.pdf".
                    String fileZhuix = url.substring(url.lastIndexOf("."));
                    String path = CommonUtil.getPath() + "/课程/讲义";
                    File file = new File(path, courseBean.getTitle() + fileZhuix);
                    // The local file is opened only when the bean marks the note as downloaded and
                    // the file exists on disk; in every other case the note is fetched again from
                    // Api.FILE_URL plus its location.
                    if (courseBean.isDownloadNote()) {
                        if (file.exists()) {
                            NOpenFiles.openFile(CourseSearchActivity.this, file);
                        } else {
                            download(Api.FILE_URL + courseBean.getNoteLocation(), path, courseBean.getTitle() + fileZhuix);
                        }
                    } else {
                        download(Api.FILE_URL + courseBean.getNoteLocation(), path, courseBean.getTitle() + fileZhuix);
                    }
                    break;
                case R.id.lay_all:
                    // When the user is not logged in, tapping the row does nothing here.
                    if (CommonUtil.isLogin(mContext)) {
                        // Type "3" goes to LionShareDetailActivity; any other type opens
                        // CurriculumDetailsActivity_ with a mapped type: "0" becomes "2", "1"
                        // becomes "4", and null or anything else stays "0".
                        if ("3".equals(mDatas.get(position).getType())) {
                            Intent intent = new Intent(mContext, LionShareDetailActivity.class);
                            intent.putExtra("id", mDatas.get(position).getId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, CurriculumDetailsActivity_.class);
                            intent.putExtra("id", mDatas.get(position).getId());
                            String type = "0";
                            if (mDatas.get(position).getType() != null && mDatas.get(position).getType().equals("0")) {
                                type = "2";
                            } else if (mDatas.get(position).getType() != null && mDatas.get(position).getType().equals("1")) {
                                type = "4";
                            }
                            intent.putExtra("type", type);
                            // This extra carries the item's raw type string, not the int
                            // functionTypeId field of this screen.
                            intent.putExtra("functionTypeId", mDatas.get(position).getType());
                            startActivity(intent);
                        }
                    }
                    break;
            }
        });


        // Load-more stays off until a response reports that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing listPageBean makes getCources request page 1, and the list is emptied
                // at once so stale rows don't show while loading.
                listPageBean = null;
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                getCources(functionTypeId, modelId, type);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                getCources(functionTypeId, modelId, type);

            }

        });
        regitsEmptyRecycleView(mAdapter);
        // The first load, refreshes and load-mores all pass the type from the intent.
        getCources(functionTypeId,modelId,type);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_search;
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }



    private void getCources(int functionTypeId, int modelId, String type) {
        // The page number is 1 when no page has been received, otherwise the last page number plus
        // one; e.g. after page 2 has loaded, the next request asks for page 3.
        int pageindex = 1;
        if (listPageBean != null) {
            pageindex = listPageBean.getPageNum() + 1;
        }
        // A final copy is needed so the callback can tell a first-page response from a later one.
        int finalPageindex = pageindex;
        NetWorkRequest.getCources(this, pageindex, 10, functionTypeId, modelId, type,searchTitle, new JsonCallback<BaseResult<ListPageBean<CourseBean>>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<ListPageBean<CourseBean>>> response) {
                // Stores the received page so the next load-more continues from its page number.
                listPageBean = response.body().getData();
                response.body().getData().getList();
                // A first-page response replaces the list, while later pages are appended.
                if (finalPageindex == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(response.body().getData().getList());
                mAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                // The server's last-page flag decides whether load-more stays available.
                if (response.body().getData().isLastPage()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The view binding's unbind sets refreshLayout to null, so the callback checks it
                // before stopping both the refresh and load-more animations.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Shows a start toast, then lets FileCallback save the response under savePath with
     * saveFileName; on success it toasts the file name and redraws the list. Progress updates are
     * ignored.
     */
    private void download(String url, String savePath, String saveFileName) {
        XToast.toast(mContext, "开始下载");
        NetWorkRequest.downloadCourse(mContext.getApplicationContext(), url, new FileCallback(savePath, saveFileName) {
            @Override
            public void onSuccess(Response<File> response) {
                XToast.toast(mContext.getApplicationContext(), "已下载课程:" + saveFileName);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void downloadProgress(Progress progress) {
            }
        });
    }

    /**
     * A goodsId of 0 only shows a "not open yet" toast; any other id opens ConfirmOrderActivity
     * with the id passed as a string.
     */
    private void buy(int goodsId) {
        if (goodsId == 0) {
            XToast.toast(mContext, "暂未开放");
            return;
        }
        startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                .putExtra("groupType", 0)//表示不是拼单
                .putExtra("goodsId", goodsId + ""));
    }

    /**
     * Reports the goodsId to the server; the response is ignored.
     */
    private void addSearchNum(int goodsId) {
        NetWorkRequest.AddHotPager(CourseSearchActivity.this, goodsId,
                new JsonCallback<BaseResult<String>>(CourseSearchActivity.this, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {

                    }
                });
    }

}
