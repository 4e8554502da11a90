/*
 * Browses a two-level tree of question categories: a horizontal strip of top-level titles and a
 * vertical list of the selected title's children, both fetched with NetWorkRequest.selectTypes.
 * initData either shows a child list passed in the intent or requests nodes for parentId; replies
 * to a -1 request go to setTypes2, which fills the strip and picks a title, and other replies go
 * to setTypes3, which shows and caches children per parent in dataSet. Titles flagged as tests
 * load match papers through getMatch and put matchAdapter on the list instead. The parentId field
 * is shared state: title taps, setTypes2 and refresh change it, and setTypes3 only displays
 * replies whose parent matches it.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.question.specal.SpecialDoingQuestions;
import com.selteza.biglion.adapter.CurriculumTitleAdapter;
import com.selteza.biglion.adapter.PagerMatchAdapter;
import com.selteza.biglion.adapter.QuestionAdapter;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.questionbean.PagerMatchs;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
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

public class QuestionActivity extends BaseActivity {

    @BindView(R.id.line)
    View line;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 选择页面；1：默认选中第一个分类
     */
    int fistShowType = 1;
    /**
     * Top-level nodes shown in the title strip, filled by setTypes2; the strip's click listener
     * casts each item to TypeBean.
     */
    private List<CurriculumTitleBean> mTitleDatas = new ArrayList<>();
    /**
     * Backing list of mAdapter, holding the children of the selected node; setTypes3, the title
     * tap and initData replace its contents.
     */
    private List<TypeBean> mDatas = new ArrayList<>();
    private CurriculumTitleAdapter mTitleAdapter;
    private QuestionAdapter mAdapter;
    /**
     * Passed unchanged as the function id of every selectTypes request; read from the
     * "functionType" extra.
     */
    String functionType;
    /**
     * The 12 holds only until initData replaces it with the "modelId" extra, or -1 when that extra
     * is absent.
     */
    int modelId = 12;
    int parentId = -1;        // 父节点ID；-1：一级目录
    /**
     * Children keyed by parent id, written by setTypes3 and read by a title tap so that a title
     * already visited is shown without a new request; refresh clears it.
     */
    Map<Integer, List<TypeBean>> dataSet = new HashMap<>();
    PagerMatchAdapter matchAdapter;
    /**
     * Refilled when the title click finds this list empty or holding another title's matches.
     */
    List<PagerMatchs> mMatchData = new ArrayList<>();
    /**
     * Id of the test title whose matches are in mMatchData; -1 before any are loaded.
     */
    private int matchParentId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the content fit below the status bar and gives the bar a white background with
        // dark icons.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        // Any value other than 1 makes setTypes2 select the first title flagged as a test instead
        // of the first title.
        fistShowType = getIntent().getIntExtra("fistShowType", 1);
        line.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTitle.setLayoutManager(layoutManager);
        mTitleAdapter = new CurriculumTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new QuestionAdapter(mDatas, QuestionActivity.this);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter shows this view whenever mDatas is empty, which includes the case where
        // setTypes3 clears it for an empty reply.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(emptyView);

        // Built here; attached to mRecyclerView by getMatch, or by a test-title tap when that
        // title's matches are already loaded.
        matchAdapter = new PagerMatchAdapter(mMatchData);

        // Load-more is off, so onLoadMore only closes the footer after 1500 ms.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With titles loaded, refresh reloads the children of the current parentId. The
                // loop only checks that some title is selected and sends one request. Without
                // titles, the screen's own node is reloaded; -1 reloads the top level.
                if (mTitleDatas.size() > 0) {
                    mDatas.clear();
                    dataSet.clear();
                    for (CurriculumTitleBean titleBean : mTitleDatas) {
                        if (titleBean.isSelect()) {
                            getBaseTypesData(parentId, modelId, functionType);
                            break;
                        }
                    }
                } else {
                    // A screen opened with a data list keeps -1; its node is the children's parent.
                    if (parentId == -1 && mDatas.size() > 0) {
                        parentId = mDatas.get(0).getParentId();
                    }
                    mDatas.clear();
                    dataSet.clear();
                    // 刷新当前节点
                    getBaseTypesData(parentId, modelId, functionType);
                }
            }

        });

        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on an item's lay_all child counts: every title is deselected, the
                // tapped one is selected, and its id becomes parentId.
                if (view.getId() == R.id.lay_all) {
                    int size = mTitleAdapter.getData().size();
                    for (int i = 0; i < size; i++) {
                        ((TypeBean) mTitleAdapter.getData().get(i)).setSelect(false);
                    }
                    TypeBean bean = (TypeBean) mTitleAdapter.getData().get(position);
                    bean.setSelect(true);
                    mTitleAdapter.notifyDataSetChanged();
                    parentId = bean.getId();
                    // Both static isMath flags are true exactly while the selected title's id is
                    // 411, and being static they keep that value after this screen closes.
                    SpecialDoingQuestions.isMath = parentId == 411;
                    DoingQuestions.isMath = parentId == 411;
                    // A title whose isTest is not "1" shows children: mAdapter is put back if the
                    // match list was showing, then cached children are used, or they are requested
                    // when the cache has none.
                    if (!(bean.getIsTest() != null && bean.getIsTest().equals("1"))) {
                        if (mRecyclerView.getAdapter() != mAdapter) {
                            mRecyclerView.setAdapter(mAdapter);
                        }
                        List<TypeBean> beans = dataSet.get(parentId);
                        if (beans == null || beans.size() == 0) {
                            getBaseTypesData(parentId, modelId, functionType);
                        } else {
                            mDatas.clear();
                            mDatas.addAll(beans);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Matches are fetched when none are loaded or they belong to another
                        // title; otherwise the loaded ones are shown again by swapping the adapter
                        // back.
                        if (mMatchData.size() == 0 || matchParentId != parentId) {
                            getMatch(bean);
                        } else {
                            mRecyclerView.setAdapter(matchAdapter);
                        }

                    }

                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped child with isDaily "Y" opens daily practice and needs a login; any
                // other child opens the sprint paper screen with its own model id, id and type.
                if (view.getId() == R.id.lay_all) {
                    TypeBean parent = mDatas.get(position);

                    if (parent.getIsDaily() != null && parent.getIsDaily().equals("Y")) {
                        if (!CommonUtil.isLogin(QuestionActivity.this)) {
                            // Not logged in: no screen opens from this tap.
                            return;
                        }
                        Intent intent = new Intent(mContext, DailyPracticeActivity.class);
                        intent.putExtra("modelId", modelId);
                        // The daily screen receives the child's int id under "functionType", while
                        // this screen reads its own "functionType" as a string.
                        intent.putExtra("functionType", parent.getId());
                        // isMath is worked out from the selected title id, not from the tapped
                        // child.
                        intent.putExtra("isMath", parentId == 411);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, SprintPaperActivity.class);
                        intent.putExtra("modelId", parent.getModelId());
                        intent.putExtra("functionTypeId", parent.getId());
                        intent.putExtra("type", parent.getType());
                        intent.putExtra("isMath", parentId == 411);
                        startActivity(intent);
                    }
                }
            }
        });
        // position indexes mMatchData because that list backs matchAdapter; the details screen
        // gets the match's test id as "id".
        matchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(QuestionActivity.this, MatchDetailsActivity.class);
                intent.putExtra("id", mMatchData.get(position).getTestId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        functionType = getIntent().getStringExtra("functionType");
        // Replaces the default 12; -1 when no extra was passed.
        modelId = getIntent().getIntExtra("modelId", -1);
        // -1 means the top level, so the reply fills the title strip through setTypes2.
        parentId = getIntent().getIntExtra("parentId", -1);

        // A screen opened with a non-empty "data" list shows it as is and sends no request; its
        // parentId stays as passed, which onRefresh deals with.
        ArrayList<TypeBean> arrayList = (ArrayList<TypeBean>) getIntent().getSerializableExtra("data");

        if (arrayList != null && arrayList.size() > 0) {
            mDatas.addAll(arrayList);
            mAdapter.notifyDataSetChanged();
            return;
        }

        getBaseTypesData(parentId, modelId, functionType);


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /*==================================== 数据请求 ============================================*/
    // 根据节点查询试题
    private void getBaseTypesData(final int parentId, final int modelId, final String functionId) {
        // Shows the refresh header while the request runs; onFinish closes it after success or
        // failure.
        refreshLayout.autoRefresh();
        NetWorkRequest.selectTypes(this, parentId, modelId, functionId, new JsonCallback<BaseResult<List<TypeBean>>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<TypeBean>>> response) {

                List<TypeBean> beanList = response.body().getData();

                // This tests the parentId argument, which shadows the field: a -1 request fills
                // the title strip, any other request fills the child list.
                if (parentId == -1) {
                    setTypes2(beanList);
                } else {
                    setTypes3(beanList);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // refreshLayout is null once the view bindings are cleared, so a reply that
                // arrives after that must not touch it.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    // 根据节点查询子节点
    private void getChildType(final TypeBean parenet, final int modelId, final String functionId) {
        // A non-empty reply opens a new QuestionActivity with these children as its "data" list;
        // an empty one opens the sprint paper screen for parenet itself.
        NetWorkRequest.selectTypes(this, parenet.getId(), modelId, functionId, new JsonCallback<BaseResult<ArrayList<TypeBean>>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<ArrayList<TypeBean>>> response) {

                ArrayList<TypeBean> beanList = response.body().getData();

                if (beanList != null && beanList.size() > 0) {
                    Intent intent = new Intent(mContext, QuestionActivity.class);
                    intent.putExtra("functionType", functionId);
                    intent.putExtra("modelId", modelId);
                    intent.putExtra("data", beanList);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(mContext, SprintPaperActivity.class);
                    intent.putExtra("modelId", parenet.getModelId());
                    intent.putExtra("functionTypeId", parenet.getId());
                    intent.putExtra("type", parenet.getType());
                    startActivity(intent);
                }
            }
        });

    }

    // 设置一级目录
    private void setTypes2(List<? extends CurriculumTitleBean> beanList) {

        // An empty or null reply leaves the strip and the list as they were.
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        // With titles A, B (test), C and fistShowType 2, B is selected, parentId becomes B's id
        // and its matches load; with fistShowType 1, or with no test title, A is selected and its
        // children are requested.
        if (fistShowType != 1) {
            boolean isHaveSelect = false;
            for (int i = 0; i < beanList.size(); i++) {
                TypeBean bean = (TypeBean) beanList.get(i);
                if (CommonUtil.isEquals1(bean.getIsTest())) {
                    bean.setSelect(true);
                    parentId = bean.getId();
                    getMatch(bean);
                    isHaveSelect = true;
                    break;
                }
            }

            if (!isHaveSelect) {
                TypeBean bean = (TypeBean) beanList.get(0);
                parentId = bean.getId();
                bean.setSelect(true);
                getBaseTypesData(parentId, modelId, functionType);
            }
        } else {
            TypeBean bean = (TypeBean) beanList.get(0);
            bean.setSelect(true);
            parentId = bean.getId();
            getBaseTypesData(parentId, modelId, functionType);
        }

        // Titles are copied after the selection is made, so the strip redraws with the selected
        // flag already set.
        mTitleDatas.clear();
        mTitleDatas.addAll(beanList);
        mTitleAdapter.notifyDataSetChanged();
    }

    // 设置子节点并按父节点缓存
    private void setTypes3(List<TypeBean> beanList) {
        // A null or empty response clears the list, so the empty view shows.
        if (beanList == null || beanList.size() == 0) {
            mDatas.clear();
        } else {
            int parentId = beanList.get(0).getParentId();
            // A reply for a title the user has since left is cached but not shown: tapping id 5
            // and then id 7 before 5's reply arrives puts that reply only into dataSet under 5.
            if (parentId == this.parentId) {
                mDatas.clear();
                mDatas.addAll(beanList);
            }
            // Either branch ends with the parent mapped to this reply, so a newer reply replaces
            // the cached list.
            List<TypeBean> beans = dataSet.get(parentId);
            if (beans == null || beans.size() == 0) {
                dataSet.put(parentId, beanList);
            } else {
                dataSet.remove(parentId);
                dataSet.put(parentId, beanList);
            }

        }
        mAdapter.notifyDataSetChanged();
    }

    private void setType4(ArrayList<TypeBean> beanList) {

        if (beanList != null) {
            beanList.size();
        }
    }

    /**
     * Requests the match papers for the test title parenet, stamps each with the title's model id
     * and id and marks it free, then shows them through matchAdapter; matchParentId records which
     * title they belong to, so a later tap on that title reuses them.
     */
    void getMatch(TypeBean parenet) {
        NetWorkRequest.getMatchPager(this, parenet.getModelId(), parenet.getId(), new JsonCallback<BaseResult<List<PagerMatchs>>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<PagerMatchs>>> response) {
                for (PagerMatchs pagerMatchs : response.body().getData()) {
                    pagerMatchs.setModelId(parenet.getModelId());
                    pagerMatchs.setFunctionTypeId(parenet.getId());
                    pagerMatchs.setIsFree("Y");
                }
                // The adapter is swapped before mMatchData is refilled; notifyDataSetChanged after
                // addAll redraws the new rows.
                mRecyclerView.setAdapter(matchAdapter);
                mMatchData.clear();
                matchParentId = parenet.getId();

                mMatchData.addAll(response.body().getData());
                matchAdapter.notifyDataSetChanged();

            }
        });
    }

}
