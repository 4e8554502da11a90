/*
 * Shows the user's answer records as a tree of categories under a horizontal row of subject tabs.
 * initData calls getHomeItems, which loads the tabs, keeps only those the user may see, selects
 * the first and starts a refresh. Each refresh calls getChildTypesAll for the selected tab. That
 * method prunes empty branches and restores expand states on a worker thread, then caches and
 * shows the tree on the UI thread. Tapping a record either reloads its questions, opens its report
 * or opens match details. Each resume after the first refreshes again.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.selteza.biglion.adapter.AnswerRecord1Adapter;
import com.selteza.biglion.adapter.AnswerRecord3Adapter;
import com.selteza.biglion.adapter.CurriculumTitleAdapter;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.TypeBeanQuestionBank;
import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.QuestionLoadBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AnswerRecordActivity extends BaseActivity {
    @BindView(R.id.line)
    View line;

    private CurriculumTitleAdapter mTitleAdapter;
    private AnswerRecord1Adapter mAdapter;
    List<TypeBeanQuestionBank> mDatas = new ArrayList<>();
    /**
     * Cache of pruned category trees keyed by tab id. Switching back to a tab reuses its entry
     * instead of refetching, and each successful fetch replaces the entry.
     */
    Map<Integer, List<TypeBeanQuestionBank>> dataSet = new HashMap<>();
    private List<CurriculumTitleBean> mTitleDatas = new ArrayList<>();
    /**
     * Expanded state per category id, kept across refreshes. It is written on the UI thread and
     * read from the worker thread in sourceBackSelectStatue, hence the synchronized map.
     */
    Map<Integer, Boolean> selectStatue = Collections.synchronizedMap(new HashMap<>());
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The tab currently chosen. getChildTypesAll compares against it so that a response for a tab
     * the user has left only fills the cache.
     */
    TypeBean selectModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_record;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_answer_record));
        line.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mTitleAdapter = new CurriculumTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(manager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AnswerRecord1Adapter(mDatas, new AnswerRecord3Adapter.Callback() {
            @Override
            public void itemClick(Pager item, boolean isdone) {
                if (CommonUtil.isLogin(mContext)) {
                    // A non-zero testId opens match details for that id. Otherwise an unfinished
                    // paper is reloaded through getQuestionList, and a finished one opens its
                    // report directly. isManual is true only for the string "1"; null or any other
                    // value gives false.
                    if (item.getTestId() == 0) {
                        if (!isdone) {
                            getQuestionList(item, isdone);
                        } else {
                            Intent i = new Intent(mContext, AnswerReportSimpleActivity.class);
                            i.putExtra("modelId", item.getModelId());
                            i.putExtra("functionTypeId", item.getFunctionTypeId());
                            i.putExtra("setId", item.getId());
                            i.putExtra("id", item.getSetRecId());
                            i.putExtra("sT", item.getCompleteTime());
                            i.putExtra("isManual",(item.getIsManual() != null&&item.getIsManual().equals("1")));
                            startActivity(i);
                        }
                    } else {
                        startActivity(new Intent(mContext, MatchDetailsActivity.class).putExtra("id", item.getTestId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }

            }

            @Override
            public void loadMore(TypeBeanQuestionBank item) {
            }

            @Override
            public void itemTitleClick(Object item) {
                if (item instanceof TypeBeanQuestionBank) {
                    // Records the title row's expand state so that the next refresh can restore it
                    // in sourceBackSelectStatue.
                    selectStatue.put(((TypeBeanQuestionBank) item).getId(), ((TypeBeanQuestionBank) item).isSelect());
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no tabs yet, the tabs are reloaded instead, and getHomeItems then starts
                // its own refresh. Otherwise only the first selected tab is fetched.
                if (mTitleDatas.size() == 0) {
                    getHomeItems();
                } else {
                    for (CurriculumTitleBean data : mTitleDatas) {
                        if (data.isSelect()) {
                            getChildTypesAll((TypeBean) data);
                            return;
                        }
                    }
                }

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TypeBeanQuestionBank item = mDatas.get(position);
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Toggles expansion of the tapped category and remembers it by id so it
                        // survives the next fetch.
                        item.setSelect(!item.isSelect());
                        selectStatue.put(item.getId(), item.isSelect());
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Single selection: every tab is cleared before the tapped one is marked.
                        for (int i = 0, l = mTitleAdapter.getData().size(); i < l; i++) {
                            ((TypeBean) mTitleAdapter.getData().get(i)).setSelect(false);
                        }
                        TypeBean item = (TypeBean) mTitleAdapter.getData().get(position);
                        item.setSelect(true);
                        mTitleAdapter.notifyDataSetChanged();
                        // The list is emptied first so the previous tab's rows never show under
                        // the new tab. A cached tree appears at once; without one, autoRefresh
                        // fires onRefresh, which fetches the selected tab.
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                        selectModel = item;
                        List<TypeBeanQuestionBank> data = dataSet.get(selectModel.getId());
                        if (data != null) {
                            mDatas.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.autoRefresh();
                        }
                        break;
                }
            }
        });
        //如果是空布局
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void initData() {
        super.initData();
        getHomeItems();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 获取标题
     */
    public void getHomeItems() {
        // On success the visible tabs replace mTitleDatas, and the first one becomes selectModel
        // and is marked selected.
        NetWorkRequest.getHomeItems(this, new JsonCallback<BaseResult<List<TypeBean>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<TypeBean>>> response) {
                UserInfoBean userInfo = SPUtils.getUserInfo(mContext);
                List<Integer> idsList = new ArrayList<>();
                // registModels is a comma-separated list of ids; for example "3,7" gives [3, 7].
                // When the user info or the string is missing, the list stays empty and no
                // cooperation-unit tab is kept.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getRegistModels())) {
                    for (String ids : userInfo.getRegistModels().split(",")) {
                        idsList.add(Integer.valueOf(ids));
                    }
                }
                List<TypeBean> datas = new ArrayList<>();
                for (TypeBean typeBean : response.body().getData()) {
                    if (typeBean.getIsCooperationUnit() == 0) {//不是合作单位，全显示
                        datas.add(typeBean);
                    } else {//是合作单位，并包含的才显示
                        // A cooperation-unit tab is added once for each id in idsList that equals
                        // its own id.
                        for (int i : idsList) {
                            if (typeBean.getId() == i) {
                                datas.add(typeBean);
                            }
                        }
                    }
                }
                mTitleDatas.clear();
                mTitleDatas.addAll(datas);
                mTitleAdapter.notifyDataSetChanged();
                // With no visible tabs nothing is selected and no refresh starts, so the record
                // list keeps whatever it showed before.
                if (datas.size() > 0) {
                    selectModel = datas.get(0);
                    selectModel.setSelect(true);
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }

    private void getChildTypesAll(TypeBean typeBean) {
        // Shows the refresh indicator without firing onRefresh again; a full autoRefresh here
        // would call this method in a loop.
        refreshLayout.autoRefreshAnimationOnly();
        NetWorkRequest.getAnswerRecord(this, typeBean.getId(), new JsonCallback<BaseResult<List<TypeBeanQuestionBank>>>(this, false, false) {

            @Override
            public void onSuccess(Response<BaseResult<List<TypeBeanQuestionBank>>> response) {
                List<TypeBeanQuestionBank> data = response.body().getData();
                if (data != null) {
                    // deleteEmpty and sourceBackSelectStatue change the response list in place.
                    // The later response.body().getData() calls therefore return the already
                    // pruned and restored list.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            deleteEmpty(data);
                            sourceBackSelectStatue(data);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dataSet.put(typeBean.getId(), response.body().getData());
                                    // The result is cached for its own tab in every case, but it
                                    // replaces the shown rows only if that tab is still the
                                    // selected one.
                                    if (selectModel.getId() == typeBean.getId()) {
                                        mDatas.clear();
                                        mDatas.addAll(response.body().getData());
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }

                            });
                        }
                    }).start();
                } else {
                    // A null payload clears the rows and adds no cache entry, so the next switch
                    // to this tab fetches again.
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Null-checked because the bound views may already have been released by the time
                // the request finishes.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * The first onResume follows initData, which already loads the data, so only later resumes,
     * such as returning from practice, refresh.
     */
    boolean isFirstIn = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstIn) {//练习完成重新刷新
            refreshLayout.autoRefresh();
        }
        isFirstIn = false;

    }

    void getQuestionList(Pager pagers, boolean isDoned) {
        // Fills the shared DoingQuestions state from the response: setRecId is assigned before
        // init. If init leaves no questions, a toast is shown and nothing is opened; otherwise
        // practice starts, or the report opens when isDoned is true.
        NetWorkRequest.getQuestionsByPaperId(this, pagers.getId(), pagers.getModelId(), pagers.getFunctionTypeId(), new JsonCallback<BaseResult<QuestionLoadBean>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<QuestionLoadBean>> response) {
                QuestionLoadBean data = response.body().getData();
                List<QuestionSimple> questionDTOS = data.getQuestionDTOS();
                List<AnswerCardBean> answerCardDTOS = data.getAnswerCardDTOS();

                DoingQuestions.setRecId = data.getSetRecId();
                DoingQuestions.init(pagers, questionDTOS, answerCardDTOS, false, 0L, response.body().getData().getDuration());
                if (DoingQuestions.questions.size() == 0) {
                    XToast.toast(mContext, "这套题没有题目");
                    return;
                }
                if (!isDoned) {
                    DoingQuestions.startDo(AnswerRecordActivity.this);
                } else {
                    Intent i = new Intent(mContext, AnswerReportSimpleActivity.class);
                    i.putExtra("modelId", pagers.getModelId());
                    i.putExtra("functionTypeId", pagers.getFunctionTypeId());
                    i.putExtra("setId", pagers.getId());
                    i.putExtra("id", pagers.getSetRecId());
                    i.putExtra("sT", pagers.getCompleteTime());
                    i.putExtra("isManual",(pagers.getIsManual() != null&&pagers.getIsManual().equals("1")));
                    startActivity(i);
                }

            }
        });
    }

    //删除记录为空的情况
    public void deleteEmpty(List<TypeBeanQuestionBank> data) {
        if (data == null)
            return;
        Iterator<TypeBeanQuestionBank> itr = data.iterator();
        while (itr.hasNext()) {
            TypeBeanQuestionBank item = itr.next();
            item.setRecodeSum(numPagerInChild(item));
            if (numPagerInChild(item) == 0) {
                itr.remove();//遍历删除无记录的子项
            } else {
                deleteEmpty(item.getFunctionTypeDTOList());
            }
        }
    }
    /**
     * Counts the node's own setRecordDTOList entries plus every descendant's entries, recursively.
     * A null list on either side counts as zero, so a leaf with no records returns 0.
     */
    public int numPagerInChild(TypeBeanQuestionBank bean) {//计算这个类型下的所有子项包含此类型的记录
        int size = 0;
        if (bean.getFunctionTypeDTOList() != null)
            for (TypeBeanQuestionBank child : bean.getFunctionTypeDTOList()) {
                size += numPagerInChild(child);
            }
        if (bean.getSetRecordDTOList() != null)
            size += bean.getSetRecordDTOList().size();
        return size;
    }

    /**
     * Walks the whole tree and re-applies only stored true states. An id stored as false, or never
     * stored, leaves the select flag that came from the response.
     */
    void sourceBackSelectStatue(List<TypeBeanQuestionBank> data) {
        if (data == null)
            return;
        for (TypeBeanQuestionBank item : data) {
            Boolean status = selectStatue.get(item.getId());
            if (status != null) {
                if (status) {
                    item.setSelect(true);//还原子项的状态
                }
            }
            if (item.getFunctionTypeDTOList() != null) {
                sourceBackSelectStatue(item.getFunctionTypeDTOList());
            }
        }
    }

}
