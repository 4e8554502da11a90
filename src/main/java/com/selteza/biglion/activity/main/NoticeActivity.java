/*
 * Shows a horizontal strip of category tabs above a pull-to-refresh list of articles for the
 * selected tab. initData fetches the categories for the modelId passed in the Intent, and setTypes
 * selects the first one and calls getNewsList. getNewsList requests one page at a time, keeps each
 * category's articles in newsCatch and its last page metadata in pageCatch, and repaints the
 * shared mDatas list only when the response belongs to selectTypeId. Switching tabs shows cached
 * articles when there are any and otherwise fetches page 1; tapping an article opens
 * NoticeDetailsActivity with its id.
 */
package com.selteza.biglion.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.CurriculumTitleAdapter;
import com.selteza.biglion.adapter.NoticeAdapter;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.HeadNews;
import com.selteza.biglion.bean.HeadNewsType;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    /**
     * Backing list of the tab strip adapter; setTypes refills it in place, so the adapter keeps
     * the same list object.
     */
    private List<CurriculumTitleBean> mTitleDatas = new ArrayList<>();
    private CurriculumTitleAdapter mTitleAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Backing list shared with NoticeAdapter; it is cleared and refilled rather than replaced, so
     * the adapter sees the changes after notifyDataSetChanged.
     */
    List<HeadNews> mDatas = new ArrayList<>();
    private NoticeAdapter mAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Id of the category on screen; set by setTypes and by tab clicks. Responses for any other id
     * only update the caches.
     */
    private int selectTypeId;
    /**
     * Accumulated articles per category id: a page-1 response replaces the entry and later pages
     * append to it.
     */
    private Map<Integer, List<HeadNews>> newsCatch = new HashMap<>();
    /**
     * Last page metadata received per category id. A null or missing entry makes the next
     * getNewsList request page 1; otherwise it asks for getPageNum() + 1.
     */
    private Map<Integer, ListPageBean> pageCatch = new HashMap<>();
    private int modelId;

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
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
         // Defaults to 0 when the Intent carries no modelId; it is only used for the category
         // request.
         modelId = getIntent().getIntExtra("modelId",0);
        tvTitle.setText(getString(R.string.activity_notice));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTitle.setLayoutManager(linearLayoutManager);
        mTitleAdapter = new CurriculumTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NoticeAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        View empty = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(empty);

        // Load-more stays off until a response reports that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the stored page makes getNewsList restart at page 1, which also
                // replaces the cached list instead of appending to it.
                pageCatch.put(selectTypeId, null);
                getNewsList(selectTypeId);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps the stored page, so this asks for the next one; for example, stored page 2
                // leads to a request for page 3.
                getNewsList(selectTypeId);
            }
        });
        mTitleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The cast relies on the tab items being the HeadNewsType objects supplied by
            // setTypes.
            HeadNewsType bean = (HeadNewsType) mTitleAdapter.getData().get(position);
            // Updated before the branch, so any response arriving afterwards is matched against
            // the newly chosen tab.
            selectTypeId = bean.getId();
            switch (view.getId()) {
                case R.id.lay_all:
                    int count = mTitleAdapter.getData().size();
                    for (int i = 0; i < count; i++) {
                        mTitleAdapter.getData().get(i).setSelect(false);
                    }
                    bean.setSelect(true);
                    mTitleAdapter.notifyDataSetChanged();
                    List<HeadNews> newsIn = newsCatch.get(bean.getId());
                    // An empty cached list counts as missing and triggers a fetch; mDatas is left
                    // as it is here and is replaced when that response arrives for the selected
                    // tab.
                    if (newsIn == null || newsIn.size() == 0) {
                        getNewsList(bean.getId());
                    } else {
                        mDatas.clear();
                        mDatas.addAll(newsIn);
                        ListPageBean cachedPage = pageCatch.get(bean.getId());
                        // Load-more is enabled only when page metadata exists for this tab and
                        // that page is not the last one.
                        refreshLayout.setEnableLoadMore(cachedPage != null && !cachedPage.isLastPage());
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HeadNews bean = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.lay_all:
                    // The article id goes under the key "id", which NoticeDetailsActivity reads in
                    // initView.
                    startActivity(new Intent(mContext, NoticeDetailsActivity.class).putExtra("id", bean.getId()));
                    break;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the loading chain: categories first, then setTypes loads the first category's
        // articles.
        getNewsType();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //获取类型
    private void getNewsType() {
        NetWorkRequest.getNewsType(this,modelId, new JsonCallback<BaseResult<List<HeadNewsType>>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<List<HeadNewsType>>> response) {
                // The list goes to setTypes unchecked, and setTypes handles null or empty.
                List<HeadNewsType> types = response.body().getData();
                setTypes(types);
            }
        });
    }

    //获取文章
    private void getNewsList(int typeId) {
        int pageindex = 1;
        ListPageBean pageBean = pageCatch.get(typeId);
        if (pageBean != null) {
            pageindex = pageBean.getPageNum() + 1;
        }
        // Captured so the callback knows whether this was a first page, even if pageCatch changes
        // before the response returns.
        final int finalPageindex = pageindex;
        NetWorkRequest.getNewsList(this, pageindex, typeId, new JsonCallback<BaseResult<ListPageBean<HeadNews>>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<ListPageBean<HeadNews>>> response) {
                // Stored first so the next load-more continues from this page.
                pageCatch.put(typeId, response.body().getData());

                List<HeadNews> funcBeans = response.body().getData().getList();
                // Page 1 replaces the cached list with the response's own list object. Later pages
                // append to the existing list and are dropped if none is cached for the type.
                if (finalPageindex == 1)
                    newsCatch.put(typeId, funcBeans);
                else {
                    List<HeadNews> newsIn = newsCatch.get(typeId);
                    if (newsIn != null)
                        newsIn.addAll(funcBeans);
                }
                // Only the currently selected category repaints the shared list and changes the
                // load-more state.
                if (typeId == selectTypeId) {
                    mDatas.clear();
                    List<HeadNews> allNews = newsCatch.get(selectTypeId);
                    if (allNews != null) {
                        mDatas.addAll(allNews);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (response.body().getData().isLastPage()) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure so both spinners stop. The null check covers a
                // response that arrives after the views are unbound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    private void setTypes(List<HeadNewsType> data) {
        // With no categories, refresh is enabled and the method returns, leaving the tabs and
        // articles untouched.
        if (data == null || data.size() == 0) {
            refreshLayout.setEnableRefresh(true);
            return;
        }
        // The first category is marked selected before the strip is redrawn and is the one whose
        // articles are loaded.
        data.get(0).setSelect(true);
        mTitleDatas.clear();
        mTitleDatas.addAll(data);
        mTitleAdapter.notifyDataSetChanged();

        selectTypeId = data.get(0).getId();
        getNewsList(data.get(0).getId());
    }
}
