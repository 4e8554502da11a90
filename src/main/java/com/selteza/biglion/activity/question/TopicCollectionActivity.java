/*
 * Shows the user's collected questions as a horizontal strip of categories above a list of
 * collection groups, loading the categories first and then the groups of the selected category.
 * `initData` requests the categories, selects the first and calls `getCollections`. Each reply is
 * pruned of groups with no questions on a worker thread, cached per category id in `datacatch` on
 * the main thread, and shown only if its category is still `typeBeanSelect`. Clicking a category
 * reuses its cached list or fetches it, and pull-to-refresh drops the cache entry and fetches
 * again. A question removed by a child screen is deleted from the displayed tree, and both the
 * displayed and cached lists are pruned again.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.CurriculumTitleAdapter;
import com.selteza.biglion.adapter.TopicCollectionAdapter;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.TypeBeanCollectionData;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*** 题目收藏
 */
public class TopicCollectionActivity extends BaseActivity {
    @BindView(R.id.line)
    View line;
    private TopicCollectionAdapter mAdapter;
    private CurriculumTitleAdapter mTitleAdapter;

    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Backing list of `mAdapter`; its contents are always replaced wholesale from a reply or the
     * cache, never edited in place by a request.
     */
    private List<TypeBeanCollectionData> mDatas = new ArrayList<>();
    /**
     * Backing list of the category strip; holds the `TypeBean` objects from `getHomeItems`, so
     * every title item can be cast back to `TypeBean`.
     */
    private List<CurriculumTitleBean> mTitleDatas = new ArrayList<>();

    /**
     * Pruned group lists keyed by category id; entries are written and read only on the main
     * thread.
     */
    Map<Integer, List<TypeBeanCollectionData>> datacatch = new HashMap<>();

    /**
     * Category whose groups are on screen; stays null until the first category reply arrives, and
     * replies for any other category are cached but not shown.
     */
    TypeBean typeBeanSelect;

    //初始化沉浸式
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps layout content out from under the status bar and uses dark status icons on the
        // white bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white) //改变状态栏的颜色
                .init();
    }


    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_topic_collection));
        line.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Categories scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleAdapter = new CurriculumTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(linearLayoutManager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mRecyclerViewTitle.scrollToPosition(position);

                // The cast holds because `mTitleDatas` is filled only with `TypeBean` objects in
                // `getHomeItems`.
                typeBeanSelect = (TypeBean) mTitleAdapter.getItem(position);

                // Only a click on the `lay_all` child switches category; other child views are
                // ignored apart from the scroll above.
                if (view.getId() == R.id.lay_all) {

                    List<TypeBeanCollectionData> dataList = datacatch.get(typeBeanSelect.getId());
                    // An empty cached list counts as a miss, so a category with no collected
                    // questions is fetched again on every click.
                    if (dataList == null || dataList.size() == 0) {
                        getCollections(typeBeanSelect);
                    } else {
                        mDatas.clear();
                        mDatas.addAll(dataList);
                        mAdapter.notifyDataSetChanged();
                    }

                    // Clearing every title flag before setting the clicked one keeps exactly one
                    // category marked as selected.
                    for (CurriculumTitleBean titleBean : mTitleDatas) {
                        titleBean.setSelect(false);
                    }

                    typeBeanSelect.setSelect(true);
                    mTitleAdapter.notifyDataSetChanged();
                    mRecyclerViewTitle.scrollToPosition(position);
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TopicCollectionAdapter(this, mDatas, false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    TypeBeanCollectionData data = (TypeBeanCollectionData) mAdapter.getItem(position);
                    // Flips the group's `select` flag and redraws the list; how that flag is shown
                    // is up to the adapter.
                    data.setSelect(!data.isSelect());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // The adapter shows this layout whenever `mDatas` is empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(emptyView);

        // A category's whole tree arrives in one reply, so there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh before any category has loaded retries the category request instead.
                if (typeBeanSelect == null) {
                    getHomeItems();
                }
                if (mTitleDatas.size() > 0) {
                    mDatas.clear();
                    // Drops the cached tree so a click made before the new reply arrives goes back
                    // to the server instead of showing stale data.
                    datacatch.remove(typeBeanSelect.getId());
                    getCollections(typeBeanSelect);
                } else {
                    mDatas.clear();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // Starts the load chain: categories, then the first category's groups through
        // `getCollections`.
        getHomeItems();
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void getHomeItems() {
        NetWorkRequest.getHomeItems(this, new JsonCallback<BaseResult<List<TypeBean>>>(mContext, false) {
            @Override
            public void onSuccess( Response<BaseResult<List<TypeBean>>> response) {
                List<TypeBean> typeBeans = response.body().getData();
                // A null or empty reply leaves the strip, the selection and the list as they were.
                if (typeBeans != null && typeBeans.size() > 0) {

                    typeBeans.get(0).setSelect(true);
                    typeBeanSelect = typeBeans.get(0);

                    mTitleDatas.clear();
                    mTitleDatas.addAll(typeBeans);
                    mTitleAdapter.notifyDataSetChanged();

                    getCollections(typeBeanSelect);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // `refreshLayout` is nulled when the view binding is unbound, so a reply arriving
                // after the screen closes must not touch it.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    public void getCollections(TypeBean typeBean) {
        // Shows the refresh spinner; the `onFinish` below hides it whether the request succeeded
        // or failed.
        refreshLayout.autoRefresh();
        NetWorkRequest.postQuestionErrorTypeLowerInfo(this, typeBean.getId(), "2", new JsonCallback<BaseResult<List<TypeBeanCollectionData>>>(mContext, false) {
            @Override
            public void onSuccess( Response<BaseResult<List<TypeBeanCollectionData>>> response) {
                List<TypeBeanCollectionData> data = response.body().getData();
                if (data != null) {
                    // The reply list is not yet shared with any other field, so pruning it on a
                    // worker thread cannot race with the adapter.
                    new Thread(new Runnable() {  //耗时操作多，开启子线程,
                        @Override
                        public void run() {
                            deleteEmpty(data);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Caching happens even when the user has moved to another
                                    // category, so returning to it later needs no request.
                                    datacatch.put(typeBean.getId(), data);
                                    //在主线程中缓存结果，只有仍是当前选中的分类时才更新adapter
                                    if (typeBean == typeBeanSelect) {
                                        mDatas.clear();
                                        mDatas.addAll(datacatch.get(typeBean.getId()));
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }).start();
                } else {
                    // A null reply for the selected category clears the displayed list but leaves
                    // the cache as it was.
                    if (typeBean == typeBeanSelect) {
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 删除空的目录，没有题的
     */
    public void deleteEmpty(List<TypeBeanCollectionData> data) {
        // A null child list ends the recursion for that branch.
        if (data == null) {
            return;
        }
        Iterator<TypeBeanCollectionData> iterator = data.iterator();

        while (iterator.hasNext()) {
            TypeBeanCollectionData next = iterator.next();
            // Counts questions at every depth, e.g. a group with 2 questions of its own and
            // subgroups holding 3 and 0 gets 5, keeps its place, and then loses the subgroup with
            // 0.
            int numpager = numPagerInChild(next);
            next.setQuesCount(numpager);
            if (numpager != 0) {
                // Recursing only into kept groups also removes empty subgroups beneath them.
                deleteEmpty(next.getFunctionTypeDTOList());
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * 遍历数据中的题目数量
     */
    public int numPagerInChild(TypeBeanCollectionData data) {
        // Sums the sizes of this group's own question list and those of all descendant groups;
        // null lists count as zero.
        int count = 0;
        if (data.getFunctionTypeDTOList() != null) {
            for (TypeBeanCollectionData d : data.getFunctionTypeDTOList()) {
                count += numPagerInChild(d);
            }
        }

        if (data.getQuestionList() != null) {
            count += data.getQuestionList().size();
        }
        return count;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request 1001 when it returns `RESULT_OK`; any other result leaves the tree
        // unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            int questionId = data.getIntExtra("questionId", -1);
            boolean isMetari = data.getBooleanExtra("isMetari", false);
            // -1 is the default used when the result carries no `questionId`, so nothing is
            // deleted.
            if (questionId != -1) {
                deleteQuestion(mDatas, isMetari,questionId);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 返回是否已删除，删除后列表可能被修改，调用方须停止遍历
    boolean deleteQuestion(List<TypeBeanCollectionData> datas, boolean isMetari,int questionId) {
        // Depth-first search that stops at the first match, so at most one question is removed per
        // result.
        for (TypeBeanCollectionData data : datas) {
            // A group with subgroups is searched only through them; its own question list is never
            // checked here.
            if (data.getFunctionTypeDTOList() != null && data.getFunctionTypeDTOList().size() > 0) {
                if (deleteQuestion(data.getFunctionTypeDTOList(),isMetari,questionId)) {
                    return true;
                }
            } else {
                if (data.getQuestionList() != null && data.getQuestionList().size() > 0) {
                    for (QuestionSimple simple : data.getQuestionList()) {
                        // With `isMetari` set, the id is matched against each question's material
                        // id instead of its question id.
                        if (isMetari) {
                            if (questionId == simple.getMaterialId()) {
                                data.getQuestionList().remove(simple);
                                // `mDatas` and the cached list share the same group objects
                                // through `addAll`, so the question removal shows in both, but
                                // each list must be pruned on its own to drop top-level groups
                                // that are now empty.
                                deleteEmpty(mDatas);
                                deleteEmpty(datacatch.get(typeBeanSelect.getId()));
                                mAdapter.notifyDataSetChanged();
                                return true;
                            }
                        } else if (questionId == simple.getId()) {
                            data.getQuestionList().remove(simple);
                            deleteEmpty(mDatas);
                            deleteEmpty(datacatch.get(typeBeanSelect.getId()));
                            mAdapter.notifyDataSetChanged();
                            return true;
                        }
                    }
                }

            }
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_collection;
    }
}
