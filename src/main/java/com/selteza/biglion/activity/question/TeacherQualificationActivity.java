/*
 * Shows a question bank as a horizontal row of first-level titles over a vertical list that holds
 * either the selected title's child groups with their papers or, for test titles, a list of
 * matches. Loading runs initData → getBaseTypesData → setTypes, which selects a title and calls
 * getChildTypesAll or getMatch. Each response is shown only if its title id still equals parentId,
 * so late answers for an earlier title are dropped. The filter fields, the dataSet cache and
 * clickedSetParent are shared by the click handlers, the network callbacks and onResume. Opening a
 * paper loads its questions into the static DoingQuestions or SpecialDoingQuestions holders before
 * the question screen starts, and a paid-order event triggers a full refresh.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.mix.SearchActivity_;
import com.selteza.biglion.activity.question.specal.SpecialDoingQuestions;
import com.selteza.biglion.activity.question.specal.SpecialQuestionCommonActivity;
import com.selteza.biglion.activity.question.specal.SpecialQuestionCommonActivity_web;
import com.selteza.biglion.activity.shop.ConfirmOrderActivity;
import com.selteza.biglion.adapter.CurriculumTitleAdapter;
import com.selteza.biglion.adapter.PagerMatchAdapter;
import com.selteza.biglion.adapter.QuestionBankLvl1Adapter;
import com.selteza.biglion.adapter.QuestionBankLvl3Adapter;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.AddressBean;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.TypeBeanQuestionBank;
import com.selteza.biglion.bean.Year;
import com.selteza.biglion.bean.questionbean.PagerMatchs;
import com.selteza.biglion.bean.questionbean.QuestionLoadBean;
import com.selteza.biglion.constant.Constant;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.PagerScreenDialog;
import com.selteza.biglion.event.PaySucEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.recycleview_help.CenterLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherQualificationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Caches each non-test title's child group tree under the title id, so switching back to a
     * title reuses the list instead of refetching it. Entries are written only by
     * getChildTypesAll.
     */
    Map<Integer, List<TypeBeanQuestionBank>> dataSet = new HashMap<>();
    Map<Integer, List<Pager>> pagerCatch = new HashMap<>();
    /**
     * Holds 12 only until initData, which overwrites it with the "modelId" extra, or -1 when that
     * extra is absent.
     */
    int modelId = 12;
    /**
     * Id of the currently selected title. Callbacks compare their title id with it to decide
     * whether their data is still wanted.
     */
    int parentId = -1;

    List<PagerMatchs> mMatchData = new ArrayList<>();
    /**
     * Id of the test title whose matches are in mMatchData; -1 before any are loaded.
     */
    private int matchParentId = -1;

    PagerMatchAdapter matchAdapter;
    /**
     * Rows of the main list. It is cleared and refilled from dataSet or from a fresh response
     * whenever the selected title changes.
     */
    List<TypeBeanQuestionBank> mDatas = new ArrayList<>();
    QuestionBankLvl1Adapter mAdapter;
    private CurriculumTitleAdapter mTitleAdapter;
    private List<CurriculumTitleBean> mTitleDatas = new ArrayList<>();
    /**
     * Passed to the first-level type query and re-read from the intent on refresh.
     */
    String functionType;

    String searchTitle;
    /**
     * Filter values taken from the screen dialog. getPagers and getChildTypesAll send them as
     * query parameters: years as a comma list, unset areas as empty strings.
     */
    List<Year> years = new ArrayList<>();
    String startYear;
    String endYear;
    AddressBean provence;
    AddressBean city;
    AddressBean area;
    PagerScreenDialog screenDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_qualification;
    }
    int minYear;
    int maxYear;
    /**
     * Province/city/area tree handed to the filter dialog, either parsed from preferences or built
     * by getArea.
     */
    private List<AddressBean> mServiceDatas = new ArrayList<>();
    /**
     * The six most recent years offered as quick choices in the filter dialog, rebuilt in
     * initData.
     */
    private List<Year> mTypeDatas = new ArrayList<>();
    /**
     * 1 shows the first title on entry; any other value makes setTypes open the first test title
     * instead, when one exists.
     */
    int fistShowType = 1;
    /**
     * Group the user last acted on. onResume reloads it once after the user comes back from a
     * paper, then clears it.
     */
    TypeBean clickedSetParent = null;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)   //状态栏字体是深色
                .statusBarColor(R.color.white)
                .init();
        // Registered here and unregistered in onDestroy, so WxLoginResult receives payment events
        // only while the activity exists.
        EventBus.getDefault().register(this);

        // Both holders read parentId at this point, so their flags reflect whatever value parentId
        // holds once super.onCreate has returned.
        SpecialDoingQuestions.isMath = parentId == 411;
        DoingQuestions.isMath = parentId == 411;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        fistShowType = getIntent().getIntExtra("fistShowType",1);
        // Falls back to the default caption when the "title" extra is null or empty.
        tvTitle.setText(TextUtils.isEmpty(title)?"题库":title);
        line.setVisibility(View.GONE);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);

        // The title row uses CenterLayoutManager, whose smoothScrollToPosition is called in the
        // title click handler to bring the chosen title into view.
        CenterLayoutManager layoutManager = new CenterLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerViewTitle.setLayoutManager(layoutManager);
        mTitleAdapter = new CurriculumTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager2);
        // The group adapter reports three events: expanding a group for more papers, tapping a
        // paper, and tapping a group title.
        mAdapter = new QuestionBankLvl1Adapter(mDatas, new QuestionBankLvl3Adapter.Callback() {
            @Override
            public void loadMore(TypeBeanQuestionBank parent) {
                getPagers(parent);
            }
            @Override
            public void itemClick(TypeBeanQuestionBank parent, Pager pager) {
                // A paper priced 0.0 is marked free before the access check, so it opens without a
                // purchase.
                if (pager.getPrice() == 0.0f){
                    pager.setIsFree("1");
                }
                // Nothing happens when isLogin returns false. A paper opens if its group or the
                // paper itself is free, or if it is purchased; otherwise the buy dialog is offered
                // with the group's goods id, price and title, not the paper's.
                if (CommonUtil.isLogin(mContext)) {
                    if (CommonUtil.isEquals1(parent.getIsFree()) || CommonUtil.isEquals1(pager.getIsFree())){
                        getQuestionList(pager);
                        // Remembering the group makes onResume reload its papers when the question
                        // screen closes.
                        clickedSetParent = parent;
                    }else {
                        if (pager.getIsPurchase() != null && pager.getIsPurchase().equals("1")){
                            getQuestionList(pager);
                            clickedSetParent = parent;
                        }else {
                            buy(parent.getGoodsId(),parent.getPrice(),parent.getTitle());
                        }
                    }
                }

            }

            @Override
            public void itemTitleClick(Object o) {
                if (o instanceof  TypeBeanQuestionBank){
                    TypeBeanQuestionBank parent = (TypeBeanQuestionBank) o;
                    clickedSetParent = parent;
                    // Only a group without subgroups opens SprintPaperActivity; groups with
                    // children are expanded in the list instead.
                    if (parent.getFunctionTypeDTOList() == null || parent.getFunctionTypeDTOList().size() == 0) {
                        Intent intent = new Intent(TeacherQualificationActivity.this,
                                SprintPaperActivity.class);
                        intent.putExtra("modelId", parent.getModelId());
                        intent.putExtra("functionTypeId", parent.getId());
                        intent.putExtra("type", parent.getType());
                        clickedSetParent = parent;
                        startActivityForResult(intent, 1000);
                    }
                }
            }
        });
        matchAdapter = new PagerMatchAdapter(mMatchData);
        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               // With titles loaded, refresh reloads the children of the selected title and
               // returns at the first one found. With no titles yet, it re-reads the intent,
               // empties all cached lists and starts again from the first-level types.
               if (mTitleDatas.size() != 0){
                   for (CurriculumTitleBean titleBean : mTitleDatas) {
                       if (titleBean.isSelect()){
                           getChildTypesAll((TypeBean) titleBean);
                           return;
                       }
                   }
               }else {
                   functionType = getIntent().getStringExtra("functionType");
                   modelId = getIntent().getIntExtra("modelId", -1);
                   parentId = getIntent().getIntExtra("parentId", -1);
                   mDatas.clear();
                   dataSet.clear();
                   mMatchData.clear();
                   getBaseTypesData(parentId, modelId, functionType);
               }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is disabled above, so this only closes the footer at once.
                refreshLayout.finishLoadMore(0);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDatas directly, so this relies on the adapter showing mDatas
                // without a header.
                TypeBeanQuestionBank parent = mDatas.get(position);
                clickedSetParent = parent;
                switch (view.getId()) {
                    case R.id.title_layout:
                        // A group flagged "Y" as daily opens DailyPracticeActivity for logged-in
                        // users, with the group id sent as functionType; other groups follow the
                        // leaf rule used in itemTitleClick.
                        if (parent.getIsDaily()!=null && parent.getIsDaily().equals("Y")){
                            if (CommonUtil.isLogin(TeacherQualificationActivity.this)){
                                Intent intent =new Intent(mContext,DailyPracticeActivity.class);
                                intent.putExtra("modelId",modelId);
                                intent.putExtra("functionType",parent.getId());
                                startActivity(intent);
                            }
                        }else {
                            if (parent.getFunctionTypeDTOList() == null || parent.getFunctionTypeDTOList().size() == 0) {
                                Intent intent = new Intent(TeacherQualificationActivity.this,
                                        SprintPaperActivity.class);
                                intent.putExtra("modelId", parent.getModelId());
                                intent.putExtra("functionTypeId", parent.getId());
                                intent.putExtra("type", parent.getType());
                                startActivityForResult(intent, 1000);
                            }
                        }
                        break;
                    case R.id.iv_select:
                        // Toggles a group's expanded state. Papers are fetched only on expansion
                        // of a leaf group that has none yet, so collapsing and reopening does not
                        // refetch.
                        if (parent.isSelect()) {
                            parent.setSelect(false);
                        } else {
                            parent.setSelect(true);
                            if ((parent.getFunctionTypeDTOList() == null || parent.getFunctionTypeDTOList().size() == 0) && (parent.getPagers() == null || parent.getPagers().size() == 0)) {
                                getPagers(parent);
                            }
                        }
                        // A full redraw is needed because the row height changes with the expanded
                        // state.
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //设置移动到被点击的title的位置
                mRecyclerViewTitle.scrollToPosition(position);

                // Title beans are TypeBean instances because setTypes fills mTitleDatas from the
                // first-level type response.
                TypeBean data = (TypeBean) mTitleAdapter.getData().get(position);

                if (data.getPrice() == 0.0f){
                    data.setIsFree("1");
                }

                switch (view.getId()) {
                    case R.id.lay_all:
                        //清掉历史数据
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                        //设置其他Title为未选中
                        for (int i = 0; i < mTitleAdapter.getData().size(); i++) {
                            ((TypeBean) mTitleAdapter.getData().get(i)).setSelect(false);
                        }
                        //设置当前title为选中
                        data.setSelect(true);

                        mTitleAdapter.notifyDataSetChanged();

                        // Updating parentId before any request starts makes responses for the
                        // previously selected title fail the parentId check in their callbacks.
                        parentId = data.getId();
                        clickedSetParent = data;
                        //根据title获取对应的子课程
                        if (data.getIsTest() != null && data.getIsTest().equals("1")){
                            // The match list is fetched when empty or holding another title's
                            // matches. Otherwise mMatchData is reused and the adapter swapped back in.
                            if (mMatchData.size() == 0 || matchParentId != parentId){
                                // getMatch swaps matchAdapter into the list when its response
                                // arrives and records matchParentId.
                                getMatch(data);
                            }else {
                                mRecyclerView.setAdapter(matchAdapter);
                            }
                            // dataSet gets entries only from non-test titles, so for a test title
                            // this lookup finds nothing and getChildTypesAll sends the title on to
                            // getMatch.
                            List<TypeBeanQuestionBank> types = dataSet.get(parentId);
                            if (types == null || types.size() == 0){
                                getChildTypesAll(data);
                            }else {
                                mDatas.clear();
                                mDatas.addAll(types);
                                mAdapter.notifyDataSetChanged();
                            }
                            layoutManager.smoothScrollToPosition(mRecyclerViewTitle,new RecyclerView.State(),position);
                        }else {
                            // The group adapter is restored because a previous test title may have
                            // left matchAdapter in place.
                            mRecyclerView.setAdapter(mAdapter);
                            List<TypeBeanQuestionBank> types = dataSet.get(parentId);
                            if (types == null || types.size() == 0){
                                getChildTypesAll(data);
                            }else {
                                mDatas.clear();
                                mDatas.addAll(types);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        matchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TeacherQualificationActivity.this, MatchDetailsActivity.class);
                // Matches open by their test id, not by their position in the list.
                intent.putExtra("id",mMatchData.get(position).getTestId());
                startActivity(intent);
            }
        });
        // The same empty view handling is registered on both adapters, since either one can be the
        // one attached to mRecyclerView.
        regitsEmptyRecycleView(mAdapter);
        regitsEmptyRecycleView(matchAdapter);
    }

    @Override
    public void initData() {
        // Called on create and again from the filter dialog's OK button, so each run restarts from
        // the first-level types with the current filter fields.
        super.initData();
        functionType = getIntent().getStringExtra("functionType");
        modelId = getIntent().getIntExtra("modelId", -1);
        parentId = getIntent().getIntExtra("parentId", -1);
        getBaseTypesData(parentId, modelId, functionType);

        // Area data is cached in preferences as JSON by getArea. When the cache is empty the tree
        // is fetched and built, and it reaches the dialog from the next opening on.
        String expressAddress = SPUtils.getPrefString(mContext, "address", "");
        if (!TextUtils.isEmpty(expressAddress)) {
            Gson gson = new Gson();
            // The list is parsed once: the filter dialog keeps its choices on these same beans.
            if (mServiceDatas.isEmpty()) {
                mServiceDatas.addAll(gson.fromJson(expressAddress, new TypeToken<List<AddressBean>>() {}.getType()));
            }
        } else {
            getArea();
        }

        // For a current year Y the quick choices are Y, Y-1, down to Y-5.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        mTypeDatas.clear();
        for (int i = 0; i < 6; i++) {
            Year yearBean = new Year();
            yearBean.setYear(year - i);
            mTypeDatas.add(yearBean);
        }

        // The dialog's year range runs from twenty years back up to a fixed upper bound of 2099.
        int yearSpan = 20;
        minYear = year - yearSpan;
        maxYear = 2099;
    }

    @OnClick({R.id.iv_back, R.id.iv_right_img,R.id.iv_right_imgs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right_img:
                // Search is scoped to the current model and the selected title id.
                startActivity(new Intent(mContext, SearchActivity_.class).putExtra("modelId", modelId).putExtra("type","1").putExtra("functionTypeId",parentId));
                break;
            case R.id.iv_right_imgs:
                // The dialog is created once and reused, but it is handed the current lists and
                // year range each time it opens, because mServiceDatas may have been replaced by
                // getArea.
                if (screenDialog == null) {
                    screenDialog = new PagerScreenDialog(mContext);
                }
                screenDialog.setTypeDatas(mTypeDatas);
                screenDialog.setServiceDatas(mServiceDatas);
                screenDialog.setYearSelect(minYear, maxYear);
                screenDialog.show();
                // The listener is set on every opening, which replaces the previous one.
                // Confirming copies the chosen filters into the fields, empties the list and
                // reloads everything through initData.
                screenDialog.setOkListener((View v) -> {
                    startYear = screenDialog.getInputMinYear();
                    endYear = screenDialog.getInputMaxYear();
                    years = screenDialog.getYearsSelect();
                    provence = screenDialog.getProvice();
                    city = screenDialog.getCity();
                    area = screenDialog.getArea();
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    initData();
                    screenDialog.dismiss();
                });
                break;
        }
    }

    /**
     * 获取子类型
     */
    private void getBaseTypesData(int parentId, int modelId, String functionType) {

        // Loads the first-level titles. setTypes then picks which title to show and starts its
        // child or match request.
        NetWorkRequest.selectTypes(this, parentId, modelId, functionType, new JsonCallback<BaseResult<List<TypeBean>>>(this) {

            @Override
            public void onSuccess(Response<BaseResult<List<TypeBean>>> response) {
                List<TypeBean> data = response.body().getData();
                setTypes(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The refresh indicator is stopped whether the request succeeded or failed.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * A null or empty list leaves the current titles and selection untouched.
     */
    private void setTypes(List<? extends CurriculumTitleBean> data) {
        Log.e("fistShowType",""+fistShowType);
        if (data != null && data.size() != 0) {

            boolean isMatchShow = false;

            // Only one title is marked selected: the first test title when fistShowType asks for
            // it, otherwise the first title in the list.
            if (fistShowType != 1){
                for (int i = 0; i < data.size(); i++) {
                    TypeBean titleBean =(TypeBean) data.get(i);
                    if (CommonUtil.isEquals1(titleBean.getIsTest())){
                        titleBean.setSelect(true);
                        // parentId is set before getMatch or getChildTypesAll starts, so their
                        // responses pass the selected-title check.
                        parentId = titleBean.getId();
                        getMatch(titleBean);
                        isMatchShow = true;
                        mRecyclerViewTitle.smoothScrollToPosition(i);
                        break;
                    }
                }
            }

            if (!isMatchShow){
                TypeBean titleBean =(TypeBean) data.get(0);
                parentId = titleBean.getId();
                titleBean.setSelect(true);
                getChildTypesAll(titleBean);
            }

            // The title adapter receives the new list only after selection is decided, so the
            // beans already carry their select flag when drawn.
            mTitleDatas.clear();
            mTitleDatas.addAll(data);
            mTitleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches all papers of one group in a single request (page size 1000) and attaches them to
     * that group. Callers pass TypeBeanQuestionBank objects, which the cast in onSuccess depends
     * on.
     */
    void getPagers(TypeBean typeBean) {

        int pageIndex = getPageHas(mDatas.size() + 1);
        int size = 1000;
        int functionTypeId = typeBean.getId();
        StringBuilder builder = new StringBuilder();
        // Selected years are joined with commas, e.g. years Y1 and Y2 become "Y1,Y2"; no selection
        // sends an empty string.
        if (years.size() > 0) {
            for (Year y : years) {
                if (builder.length() > 0) builder.append(",");
                builder.append(y.getYear());
            }
        }

        NetWorkRequest.queryPagerList(this, pageIndex, size, functionTypeId, modelId, searchTitle, builder.toString(), startYear, endYear, provence == null ? "" : provence.getAreaName() + "", city == null ? "" : city.getAreaName() + "", area == null ? "" : area.getAreaName() + "", new JsonCallback<BaseResult<ListPageBean<Pager>>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<ListPageBean<Pager>>> response) {
                ListPageBean<Pager> data = response.body().getData();
                for (Pager pager : data.getList()) {
                    // Each paper takes the group's purchase and free flags, overwriting its own,
                    // so the access check in itemClick can rely on the paper alone.
                    pager.setIsPurchase(typeBean.getIsPurchase());
                    pager.setIsFree(typeBean.getIsFree());
                }
                ((TypeBeanQuestionBank) typeBean).setPagers(data.getList());
                // No parentId check here: papers attach to their own group object, which stays
                // valid even if another title has been selected since.
                mAdapter.notifyDataSetChanged();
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

    private void getChildTypesAll(TypeBean typeBean) {

        // Test titles have matches instead of child groups, so they are routed to getMatch.
        if (typeBean.getIsTest() != null && typeBean.getIsTest().equals("1")) {
            getMatch(typeBean);

        } else {
            StringBuilder builder = new StringBuilder();
            if (years.size() > 0) {
                for (Year y : years) {
                    if (builder.length() > 0) builder.append(",");
                    builder.append(y.getYear());
                }
            }
            NetWorkRequest.selectAllChildTypes(this, typeBean.getModelId(), typeBean.getId(),
                    searchTitle, builder.toString(), startYear, endYear,
                    provence == null ? "" : provence.getAreaName() + "",
                    city == null ? "" : city.getAreaName() + "",
                    area == null ? "" : area.getAreaName() + "",
                    new JsonCallback<BaseResult<List<TypeBeanQuestionBank>>>(this, false) {

                        @Override
                        public void onSuccess(Response<BaseResult<List<TypeBeanQuestionBank>>> response) {
                            // The response is cached even when the title is no longer selected, so
                            // a later switch to it is served from dataSet.
                            dataSet.put(typeBean.getId(), response.body().getData());
                            if (typeBean.getId() == parentId) {
                                // The title's purchased or free state is pushed down to every
                                // nested group before display. Because the cached list is the same
                                // object, the cache keeps these flags too.
                                if (CommonUtil.isEquals1(typeBean.getIsPurchase())){
                                    setChildTypeAllBuy(response.body().getData());
                                }
                                if (CommonUtil.isEquals1(typeBean.getIsFree())){
                                    setChildTypeAllFree(response.body().getData());
                                }
                                // The group adapter is set back in case a test title's matches
                                // were being shown.
                                mRecyclerView.setAdapter(mAdapter);
                                mDatas.clear();
                                mDatas.addAll(response.body().getData());
                                mAdapter.notifyDataSetChanged();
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
    }

    void getQuestionList(Pager pager) {
        // Papers flagged special have a sectioned format with their own loader and screens.
        if (CommonUtil.isEquals1(pager.getIsSpecial())){
            getQuestionListSpecial(pager);
        }else {
            getQuestionListNormal(pager);
        }
    }

    void getQuestionListNormal(Pager pager) {
        // Loads a paper's questions, its answer card and its used time into the static
        // DoingQuestions holder, then starts the answering screen.
        NetWorkRequest.getQuestionsByPaperId(this, pager.getId(), pager.getModelId(), pager.getFunctionTypeId(), new JsonCallback<BaseResult<QuestionLoadBean>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<QuestionLoadBean>> response) {
                QuestionLoadBean questionLoadBean = response.body().getData();
                List questionBankQuestionBeans = questionLoadBean.getQuestionDTOS();
                List pagerAnswerBeans = questionLoadBean.getAnswerCardDTOS();
                DoingQuestions.lastUseTime = response.body().getData().getDuration();

                // DoingQuestions.init runs on a worker thread; the empty check and startDo run
                // back on the UI thread, after init has filled DoingQuestions.questions.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // setRecId is stored before init runs.
                        DoingQuestions.setRecId = questionLoadBean.getSetRecId();
                        DoingQuestions.init(pager, questionBankQuestionBeans, pagerAnswerBeans, false,0L,
                                response.body().getData().getDuration());

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DoingQuestions.questions.size() == 0){
                                    XToast.toast(mContext,"这套题没有题目");
                                }else {
                                    DoingQuestions.startDo(TeacherQualificationActivity.this);
                                }
                            }
                        });
                    }
                }).start();

            }
        });
    }

    void getMatch(TypeBean typeBean) {

        // Loads the matches for a test title and tags each one with the title's model id and title
        // id, marking it free with "Y".
        NetWorkRequest.getMatchPager(this, typeBean.getModelId(), typeBean.getId(), new JsonCallback<BaseResult<List<PagerMatchs>>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<PagerMatchs>>> response) {
                Log.e("parent",""+typeBean.getId());

                Log.e("parentId",""+parentId);

                for (PagerMatchs pagerMatchs : response.body().getData()) {
                    pagerMatchs.setModelId(typeBean.getModelId());
                    pagerMatchs.setFunctionTypeId(typeBean.getId());
                    pagerMatchs.setIsFree("Y");
                }

                // Matches are shown only if the title is still selected. matchParentId is updated
                // together with mMatchData so the title click handler can tell whose matches are
                // held.
                if (typeBean.getId() == parentId) {
                    mRecyclerView.setAdapter(matchAdapter);
                    mMatchData.clear();
                    matchParentId = typeBean.getId();
                    mMatchData.addAll(response.body().getData());
                    matchAdapter.notifyDataSetChanged();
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


    void getArea() {
        // Fetches the flat area list, turns it into a parent/child tree off the UI thread, then
        // stores both the tree and its JSON form on the UI thread.
        NetWorkRequest.getAreas(this, new JsonCallback<BaseResult<List<AddressBean>>>(this,false) {
            @Override
            public void onSuccess(Response<BaseResult<List<AddressBean>>> response) {
                List<AddressBean> mAdds = response.body().getData();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<AddressBean> buildAdds = build(mAdds, 0);
                        String adds = new Gson().toJson(buildAdds);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This replaces the list reference instead of filling the existing
                                // one, so the dialog sees the new tree only when it is opened
                                // again.
                                mServiceDatas = buildAdds;
                                SPUtils.setPrefString(mContext, "address", adds);
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * Builds the subtree under pid by scanning the whole source list once per node, with 0 marking
     * top-level areas. For example, area 1 with parent 0 and area 2 with parent 1 give [1 → [2]].
     */
    public List<AddressBean> build(List<AddressBean> source, int pid) {

        List<AddressBean> addresses = new ArrayList<>();
        for (AddressBean address : source) {
            if (address.getAreaParentId() == pid) {
                addresses.add(address);
                address.setChild(build(source, address.getAreaId()));
            }
        }
        return addresses;
    }

    private void buy(int goodsId, float price, String title) {
        // A goods id of 0 means the group cannot be bought yet, so a notice is shown and no dialog
        // opens.
        if (goodsId == 0) {
            XToast.toast(mContext, "暂未开放");
            return;
        }
        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "示例学堂温馨提示", "￥" + price + "\n“" + title + "” \n“是否购买”");
        dialog.setButtonText("取消", "立即购买");
        dialog.show();
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying leads to ConfirmOrderActivity. When the resulting PaySucEvent arrives,
                // WxLoginResult reloads the data.
                startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 0).putExtra("goodsId", goodsId + ""));
                dialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxLoginResult(PaySucEvent event) {
        int payStatus = event.getPayStatus();
        // Only status 1 counts as paid. autoRefresh runs onRefresh, which reloads the selected
        // title so purchase flags update, and -1 equals Activity.RESULT_OK for the caller.
        if (payStatus == 1) {
            refreshLayout.autoRefresh();
            setResult(-1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only group beans qualify, so a first-level title stored by the title click is ignored
        // unless it is itself a TypeBeanQuestionBank. Test groups trigger a full refresh; other
        // groups reload only their papers.
        if (clickedSetParent != null && clickedSetParent instanceof  TypeBeanQuestionBank) {
            if (CommonUtil.isEquals1(clickedSetParent.getIsTest())){
                refreshLayout.autoRefresh();
            }else {
                getPagers(clickedSetParent);
            }
        }
        // Cleared on every resume, so the reload runs once per return and not on later resumes.
        clickedSetParent = null;
    }

    void getQuestionListSpecial(Pager pager) {
        // Loads a special paper's sections into SpecialDoingQuestions and opens the first question
        // of the first section. A null or empty response does nothing.
        NetWorkRequest.getQuestionSpecial(this, pager.getId(), pager.getFunctionTypeId(), new JsonCallback<BaseResult<List<QuestionLoadBean>>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<List<QuestionLoadBean>>> response) {
                List<QuestionLoadBean> loadBeans = response.body().getData();
                if (loadBeans != null && loadBeans.size() >0){
                    SpecialDoingQuestions.special.clear();
                    SpecialDoingQuestions.special.addAll(loadBeans);
                    // Only the first section's questions decide whether the paper counts as empty.
                    SpecialDoingQuestions.questions = loadBeans.get(0).getQuestionDTOS();
                    SpecialDoingQuestions.doingPager = pager;
                    SpecialDoingQuestions.nowPosition = 0;

                    if (SpecialDoingQuestions.questions.size() == 0){
                        XToast.toast(mContext,"这套题没有题目");
                    }else {
                        // Constant.USE_WEB_QUESTION chooses between the web and the native
                        // special-question screen; both start at section 0, question 0.
                        Intent intent = new Intent(TeacherQualificationActivity.this, Constant.USE_WEB_QUESTION?SpecialQuestionCommonActivity_web.class:SpecialQuestionCommonActivity.class);
                        intent.putExtra("cIndex",0);
                        intent.putExtra("index",0);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Marks every group in the tree as purchased, descending into each non-empty subgroup list.
     */
    void setChildTypeAllBuy(List<TypeBeanQuestionBank> typeBeans){
        for (TypeBeanQuestionBank typeBean : typeBeans) {
            typeBean.setIsPurchase("1");
            if (typeBean.getFunctionTypeDTOList() != null && typeBean.getFunctionTypeDTOList().size() > 0){
                setChildTypeAllBuy(typeBean.getFunctionTypeDTOList());
            }
        }
    }

    /**
     * Marks every group in the tree as free, descending into each non-empty subgroup list the same
     * way.
     */
    void setChildTypeAllFree(List<TypeBeanQuestionBank> typeBeans){
        for (TypeBeanQuestionBank typeBean : typeBeans) {
            typeBean.setIsFree("1");
            if (typeBean.getFunctionTypeDTOList() != null && typeBean.getFunctionTypeDTOList().size() > 0){
                setChildTypeAllFree(typeBean.getFunctionTypeDTOList());
            }
        }
    }
}
