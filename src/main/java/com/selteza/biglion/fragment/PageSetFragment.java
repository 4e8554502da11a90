/*
 * Shows a horizontal strip of category types and, below it, a pull-to-refresh list of question
 * papers for the selected type, both loaded through NetWorkRequest. Types come from selectTypes
 * and go through setTypes, which keeps the previous selection by id and then calls getPagersTop to
 * fill the paper list. Tapping a type moves the selection and reuses the pagerCatch entry for its
 * id when that entry is a non-empty list. Tapping a paper, once CommonUtil.isLogin passes, fetches
 * its questions, loads them into the shared DoingQuestions state on a worker thread and starts
 * answering on the UI thread. Types reload on every onResume and after a PaySucEvent with status
 * 1, received while registered with EventBus between initView and onDestroyView.
 */
package com.selteza.biglion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.activity.shop.ConfirmOrderActivity;
import com.selteza.biglion.adapter.CurriculumTitleAdapter;
import com.selteza.biglion.adapter.FacePaperAdapter;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.TypeBeanCources;
import com.selteza.biglion.bean.questionbean.QuestionLoadBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.event.PaySucEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageSetFragment extends BaseFragment {
    @BindView(R.id.effect_time)
    CustomTextView effectTime;
    @BindView(R.id.lay_top)
    FrameLayout layTop;



    /**
     * initParams overwrites this with the modelId argument, or -1 when the bundle lacks it. The
     * value is sent with both the type request and the paper request.
     */
    int modelId = 12;
    private CurriculumTitleAdapter mTitleAdapter;
    FacePaperAdapter mPagerAdapter;

    /**
     * Passed unchanged to selectTypes whenever the types are reloaded.
     */
    String functionType;

    /**
     * Id of the TypeBeanCources given to getInstance, used as the parent when requesting types.
     */
    int parentId = -1;

    /**
     * Backing list of mPagerAdapter. It is refilled in place with clear and addAll rather than
     * reassigned, so the adapter keeps showing this same list.
     */
    List<Pager> mPagerDatas = new ArrayList<>();

    /**
     * Backing list of mTitleAdapter, filled in place by setTypes. onRefresh treats an empty list
     * as "types not loaded yet".
     */
    private List<CurriculumTitleBean> mTitleDatas = new ArrayList<>();
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Stores the model id, the object's own id as parentId, the function type and the whole
     * serializable object under the keys that initParams reads back.
     */
    public static PageSetFragment getInstance(TypeBeanCources type){
        Bundle bundle = new Bundle();
        bundle.putInt("modelId",type.getModelId());
        bundle.putInt("parentId",type.getId());
        bundle.putString("functionType",type.getFunctionType());
        bundle.putSerializable("type", type);
        PageSetFragment categoryFragment = new PageSetFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    public void initParams(Bundle args) {
        functionType = args.getString("functionType");
        modelId = args.getInt("modelId", -1);
        parentId = args.getInt("parentId", -1);
        typeBeanCources = (TypeBeanCources) args.getSerializable("type");
    }


    @Override
    protected void initView() {
        // Registration is paired with the unregister in onDestroyView, so PaySuc events arrive
        // only while the view exists.
        EventBus.getDefault().register(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTitle.setLayoutManager(linearLayoutManager);
        mTitleAdapter = new CurriculumTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager2);
        mPagerAdapter = new FacePaperAdapter(mPagerDatas);


        mRecyclerView.setAdapter(mPagerAdapter);

        // Papers are fetched as one page of up to 1000 items, so there is nothing further to load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reload the papers of the selected type, or the types themselves if none are loaded yet
                if (mTitleDatas.size() != 0){
                    for (CurriculumTitleBean courseTitleBean : mTitleDatas) {
                        if (courseTitleBean.isSelect()){
                            // setTypes and the lay_all handler both leave exactly one entry
                            // selected in a non-empty list, so the loop normally finds one and
                            // stops at it.
                            getPagersTop((TypeBean) courseTitleBean);
                            break;
                        }
                    }
                }else {
                    getBaseTypesData(parentId,modelId,functionType);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more gesture is closed at once, with a delay of 0.
                refreshLayout.finishLoadMore(0);
            }
        });

        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.lay_all:
                        // Clears every selection first, so only the tapped entry ends up selected.
                        int size = mTitleAdapter.getData().size();
                        for (int i = 0 ; i < size ; i ++){
                            ((TypeBean) mTitleAdapter.getData().get(i)).setSelect(false);
                        }
                        typeBeanSelect = (TypeBean) mTitleAdapter.getData().get(position);
                        typeBeanSelect.setSelect(true);
                        mTitleAdapter.notifyDataSetChanged();
                        // The expiry line appears only for a positive end time, formatted as
                        // yyyy-MM-dd HH:mm. A value of 0 or less hides it.
                        if (typeBeanSelect.getEndEffectiveTime() >0){
                            effectTime.setVisibility(View.VISIBLE);
                            effectTime.setText("有效期至:"+ XDateUtils.format(typeBeanSelect.getEndEffectiveTime(),"yyyy-MM-dd HH:mm"));
                        }else {
                            effectTime.setVisibility(View.GONE);
                        }

                        // The cached list for the type's id is used only when it exists and is
                        // non-empty. A null or empty entry triggers a fresh request instead.
                        List<Pager> mPagers = pagerCatch.get(typeBeanSelect.getId());
                        if (mPagers == null || mPagers.size() == 0){
                            getPagersTop(typeBeanSelect);
                        }else {
                            mPagerDatas.clear();
                            mPagerDatas.addAll(mPagers);
                            mPagerAdapter.notifyDataSetChanged();
                        }

                        break;
                }

            }
        });


        mPagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Pager pagers = mPagerAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.lay_all:
                        // Without a login the tap is ignored and no question request is made.
                        if (!CommonUtil.isLogin(mContext)) return;
                            getQuestionList(pagers);
                        break;
                }

            }
        });
        regitsEmptyRecycleView(mPagerAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // onResume also calls initData, so the types are requested again on every resume as well
        // as at first load.
        getBaseTypesData(parentId,modelId,functionType);
    }

    TypeBeanCources typeBeanCources;
    private void getBaseTypesData(int parentId, int modelId, String functionType) {

        NetWorkRequest.selectTypes(PageSetFragment.this,parentId, modelId, functionType, new JsonCallback<BaseResult<List<TypeBean>>>(mContext,false,false) {

            @Override
            public void onSuccess(Response<BaseResult<List<TypeBean>>> response) {
                // The binding's unbind sets layTop to null, so a response that arrives after the
                // view is destroyed is dropped here.
                if (layTop == null) return;
                List<TypeBean> list = response.body().getData();
                setTypes(list);
            }

            @Override
            public void onFinish() {
                // Runs on success and on failure, so the refresh spinner always stops. The null
                // check covers a view that is already unbound.
                if (refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                super.onFinish();
            }
        });
    }

    /**
     * The currently selected type. It outlives reloads so setTypes can reselect it by id, and it
     * is handed to DoingQuestions.startDoFace when a paper is opened.
     */
    TypeBean typeBeanSelect;


    /**
     * On the first load, index 0 is selected. Later loads keep the type with the same id if it is
     * present, otherwise index 0. For example, a previous id of 7 with new ids [3, 7, 9] selects
     * position 1 and scrolls there, while new ids [3, 9] fall back to id 3 at position 0.
     */
    private void setTypes(List<? extends CurriculumTitleBean> list) {
        if (list == null || list.size() == 0) {
            // An empty or null result hides the strip but leaves the current paper list in place.
            layTop.setVisibility(View.GONE);
        } else {
            layTop.setVisibility(View.VISIBLE);
            int selectPosition = 0;
            if (typeBeanSelect == null){
                typeBeanSelect = (TypeBean) list.get(0);
                typeBeanSelect.setSelect(true);
            }else {
                int selectId = typeBeanSelect.getId();
                // Cleared so that only a match in the new list can set it again. The null check
                // after the loop then supplies the fallback.
                typeBeanSelect = null;
                for (int i = 0 ; i < list.size() ; i ++){
                    ((TypeBean)list.get(i)).setSelect(false);
                }

                for (int i = 0; i < list.size(); i++) {
                    TypeBean courseTitleBean = (TypeBean) list.get(i);
                    if (selectId == courseTitleBean.getId() ) {
                        selectPosition = i;
                        typeBeanSelect = courseTitleBean;
                        courseTitleBean.setSelect(true);
                        break;
                    }
                }

                if (typeBeanSelect == null){
                    typeBeanSelect = (TypeBean) list.get(0);
                    typeBeanSelect.setSelect(true);
                }

            }

            // Replaces the contents in place so mTitleAdapter, which holds this list, sees the new
            // types.
            mTitleDatas.clear();
            mTitleDatas.addAll(list);
            mTitleAdapter.notifyDataSetChanged();

             getPagersTop(typeBeanSelect);

             // Brings a reselected type that may lie off-screen in the horizontal strip into view.
             mRecyclerViewTitle.scrollToPosition(selectPosition);

            getPagersTop(typeBeanSelect);
            if (typeBeanSelect.getEndEffectiveTime() >0){
                effectTime.setVisibility(View.VISIBLE);
                effectTime.setText("有效期至:"+XDateUtils.format(typeBeanSelect.getEndEffectiveTime(),"yyyy-MM-dd HH:mm"));
            }else {
                effectTime.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Lists of papers keyed by type id, read when a type is tapped.
     */
    Map<Integer, List<Pager>> pagerCatch = new HashMap<>();


    /**
     * The parameter hides the field of the same name, so the callback applies the flags of the
     * type passed in, even if the selection changes before the response arrives.
     */
    void getPagersTop(TypeBean typeBeanSelect) {
        NetWorkRequest.queryPagerMsList(PageSetFragment.this, 1,1000, typeBeanSelect.getId(), modelId, new JsonCallback<BaseResult<ListPageBean<Pager>>>(mContext,false,false) {
            @Override
            public void onSuccess(Response<BaseResult<ListPageBean<Pager>>> response) {
                for (Pager pagers : response.body().getData().getList()) {

                    // Each paper inherits settings from its type. Price 0 marks it free. A
                    // purchased type marks it purchased, and a free type marks it free. Start and
                    // end times of 0 take the type's times. For example, a paper with end time 0
                    // under a type ending at T is shown as ending at T.
                    if (pagers.getPrice() == 0){
                        pagers.setIsFree("1");
                    }
                    if (CommonUtil.isEquals1(typeBeanSelect.getIsPurchase())) {
                        pagers.setIsPurchase("1");
                    }
                    if (CommonUtil.isEquals1(typeBeanSelect.getIsFree())) {
                          pagers.setIsFree("1");
                    }

                    if (pagers.getStartEffectiveTime() == 0){
                        pagers.setStartEffectiveTime(typeBeanSelect.getStartEffectiveTime());
                    }
                    if (pagers.getEndEffectiveTime() == 0){
                        pagers.setEndEffectiveTime(typeBeanSelect.getEndEffectiveTime());
                    }


                }

                // The adjusted papers replace the whole visible list. Any previous papers are
                // discarded.
                ListPageBean<Pager> data = response.body().getData();
                mPagerDatas.clear();
                mPagerDatas.addAll(data.getList());
                mPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                if (refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                super.onFinish();
            }
        });
    }


    void getQuestionList(final Pager pager) {
        NetWorkRequest.getQuestionsByPaperId(this, pager.getId(), pager.getModelId(), pager.getFunctionTypeId(), new JsonCallback<BaseResult<QuestionLoadBean>>(mContext, true) {
            @Override
            public void onSuccess(Response<BaseResult<QuestionLoadBean>> response) {

                final List simples = response.body().getData().getQuestionDTOS();
                final List answerCardBeans = response.body().getData().getAnswerCardDTOS();
                // Set on the callback thread before DoingQuestions.init starts on the worker
                // thread.
                DoingQuestions.lastUseTime = response.body().getData().getDuration();


                // DoingQuestions.init runs off the UI thread. The result is then checked and acted
                // on through runOnUiThread, because it touches views and starts an activity.
                new Thread(new Runnable() {
                    @Override
                    public void run() {



                        DoingQuestions.init(pager, simples , answerCardBeans, false, 0L,response.body().getData().getDuration());
                        DoingQuestions.setRecId = response.body().getData().getSetRecId();
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty question set only shows a toast. Otherwise answering
                                // starts at index 0 with the selected type.
                                if (DoingQuestions.questions.size() == 0) {
                                    XToast.toast(mContext, "这套题没有题目");
                                } else {


                                    DoingQuestions.startDoFace(mActivity, 0,typeBeanSelect);
                                }
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onFinish() {
                if (refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                super.onFinish();
            }
        });
    }

    /**
     * A goodsId of 0 shows a toast and stops there. Any other id opens ConfirmOrderActivity with
     * groupType 0 and the goodsId as a string.
     */
    private void buy(int goodsId){
        if (goodsId == 0){
            XToast.toast(mContext,"暂未开放");
            return;
        }
        startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType",0).putExtra("goodsId",""+goodsId));
    }

    void buyPager(final Pager pager){

        if (pager.getGoodsId() == 0){
            XToast.toast(mContext,"暂未开放购买");
        }

        // The dialog shows the price per set and the paper title in quotes, each on its own line.
        String price = "￥" + pager.getPrice() + "/套\n" +"“"+ pager.getTitle() +"”"+
                " \n“购买解锁，继续作答”";
        // The price text is used when isRare is null or "0". Any other isRare value shows the
        // fixed message instead.
        final HintConfirmDialog dialog = new HintConfirmDialog(mContext,"示例学堂温馨提示",pager.getIsRare() == null || pager.getIsRare().equals("0") ?price :"购买立即解锁所有稀罕" );
        dialog.setButtonText("取消","立即购买");
        dialog.show();
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only after buy has started the order screen or shown its
                // toast.
                buy(pager.getGoodsId());
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the types each time the fragment resumes, so purchase and expiry state returned
        // by selectTypes is refreshed.
        initData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, so it can call getBaseTypesData directly. Only status 1
     * triggers the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaySuc(PaySucEvent paySucEvent) {

        Log.e(getClass().getSimpleName(), "paySucEvent" + paySucEvent.getPayStatus());
        if (paySucEvent.getPayStatus() == 1){
            getBaseTypesData(parentId,modelId,functionType);
        }
    }


}
