/*
 * Runs a shop screen: a horizontal strip of category titles sits over a ViewPager with one
 * ShopingFragmentData page per category, alongside a cart badge, a filter dialog and a search
 * entry. getGoodsType loads the categories, builds the pages through setFragment and selects a
 * title, either the id left in mIndex by goShoping or the first one. getLabelList then fills the
 * label choices for that category's filter. Title taps and page swipes keep the strip and the
 * pager in step because both are indexed by mTitleDatas, and the filter choices are broadcast to
 * the pages as a ShopSelectEvent.
 */
package com.selteza.biglion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.activity.shop.SearchActivity;
import com.selteza.biglion.activity.shop.ShoppingCartActivity;
import com.selteza.biglion.adapter.GoodsTitleAdapter;
import com.selteza.biglion.adapter.IndexFragmentAdapter;
import com.selteza.biglion.bean.CurrencyScreenBean;
import com.selteza.biglion.bean.InterestBean;
import com.selteza.biglion.bean.LabelListBean;
import com.selteza.biglion.dialog.GoodsSearchScreenDialog;
import com.selteza.biglion.event.CartListEvent;
import com.selteza.biglion.event.GoshopingEvent;
import com.selteza.biglion.event.LoginChangeEvent;
import com.selteza.biglion.event.ShopEvent;
import com.selteza.biglion.event.ShopSelectEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopingFragmentTitle extends BaseFragment {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_totalNum)
    TextView tv_totalNum;
    /**
     * One page per entry of mTitleDatas, in the same order, so a title index is also a pager
     * index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private IndexFragmentAdapter adapter;
    private GoodsTitleAdapter mTitleAdapter;

    /**
     * Backing list of mTitleAdapter, so clearing or refilling it changes what the strip shows once
     * notifyDataSetChanged runs.
     */
    private List<InterestBean> mTitleDatas = new ArrayList<>();

    /**
     * Label choices for the filter dialog; getLabelList rebuilds it for the current modelId.
     */
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();
    /**
     * Content-type choices for the filter dialog, with values 0 to 3; the OK listener replaces
     * this reference with the dialog's list.
     */
    private List<CurrencyScreenBean> mTypeDatas = new ArrayList<>();
    GoodsSearchScreenDialog screenDialog;
    /**
     * Id of the selected category, used by getLabelList; 0 means no category has been chosen yet.
     */
    private int modelId;
    /**
     * Category id requested by goShoping before the titles arrived; -1 means nothing is pending,
     * and the id is set back to -1 once it is matched.
     */
    private int mIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shoping_title;
    }

    @Override
    public void initParams(Bundle params) {
    }

    @Override
    protected void initView() {
        // Needed for the cart, shop, goShoping and login handlers below; onDestroy unregisters so
        // the bus stops holding this fragment.
        EventBus.getDefault().register(this);


        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mTitleAdapter = new GoodsTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(manager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        // A tap on a title's lay_all area resets the filter: the four default types are restored,
        // labels stay empty until getLabelList refills them, and an empty ShopSelectEvent clears
        // the filter on the pages.
        mTitleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mRecyclerViewTitle.scrollToPosition(position);
            switch (view.getId()) {
                case R.id.lay_all:
                    mServiceDatas.clear();
                    mTypeDatas.clear();
                    mTypeDatas.add(new CurrencyScreenBean("书籍", 0));
                    mTypeDatas.add(new CurrencyScreenBean("试卷", 1));
                    mTypeDatas.add(new CurrencyScreenBean("直播", 2));
                    mTypeDatas.add(new CurrencyScreenBean("录播", 3));
                    int mTitleAdapterSize = mTitleAdapter.getData().size();
                    for (int j = 0; j < mTitleAdapterSize; j++) {
                        mTitleAdapter.getData().get(j).setSelect(false);
                    }

                    // The same position is used for setCurrentItem below, which only works because
                    // titles and pages share one order.
                    modelId = mTitleDatas.get(position).getId();
                    mTitleAdapter.getData().get(position).setSelect(true);
                    mTitleAdapter.notifyDataSetChanged();
                    refreshLayout.autoRefresh();
                    mServiceDatas.clear();
                    // Requests tagged with mContext are cancelled before the label request for the
                    // new category is sent.
                    OkGo.getInstance().cancelTag(mContext);
                    getLabelList();
                    type = "";
                    labelId = "";
                    EventBus.getDefault().post(new ShopSelectEvent(type, labelId));
                    mViewPager.setCurrentItem(position);
                    break;
            }
        });
        View mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);


        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions that have a title are synced, so a swipe never indexes past
                // mTitleDatas.
                if (mTitleDatas.size() > position) {
                    int mTitleAdapterSize = mTitleAdapter.getData().size();
                    for (int j = 0; j < mTitleAdapterSize; j++) {
                        mTitleAdapter.getData().get(j).setSelect(false);
                    }

                    mTitleDatas.get(position >= mTitleDatas.size() ? mTitleDatas.size() - 1 : position).setSelect(true);
                    mTitleAdapter.notifyDataSetChanged();

                    mRecyclerViewTitle.scrollToPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Placeholder limit; setFragment later replaces it with the page count once the categories
        // are known.
        mViewPager.setOffscreenPageLimit(7);

    }

    @Override
    protected void initData() {
        super.initData();
        // Default type filter choices with values 0 to 3; ShopEvent clears this list before
        // calling here, so the entries are not added twice.
        mTypeDatas.add(new CurrencyScreenBean("书籍", 0));
        mTypeDatas.add(new CurrencyScreenBean("试卷", 1));
        mTypeDatas.add(new CurrencyScreenBean("直播", 2));
        mTypeDatas.add(new CurrencyScreenBean("录播", 3));
        getGoodsType();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mContext != null) {
                // With modelId back at 0, the next getGoodsType falls back to the first title when
                // no pending id matches.
                modelId=0;
                if (CommonUtil.isLogin(mContext,false)){
                    cartTotalNum();
                }
            }
        }
    }

    public void getGoodsType() {
        NetWorkRequest.getGoodsType(this, new JsonCallback<BaseResult<List<InterestBean>>>(mContext, false, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<InterestBean>>> response) {
                // Pull-to-refresh is switched off after the first successful load, so the strip is
                // not reloaded by pulling.
                refreshLayout.setEnableRefresh(false);
                if (response.body().getData() == null)
                    return;
                List<InterestBean> interestBeans = new ArrayList<>();
                for (InterestBean interestsBean : response.body().getData()) {
                    // Only categories whose isCooperationUnit is 0 become titles and pages.
                    if (interestsBean.getIsCooperationUnit()==0) {
                        interestBeans.add(interestsBean);
                    }
                }
                // Pages and titles are built from the same filtered list, which keeps their
                // indexes equal.
                setFragment(interestBeans);
                mTitleDatas.clear();
                mTitleDatas.addAll(interestBeans);
                InterestBean interestsBean=null;
                // Example: titles with ids 5, 8 and 9 and mIndex 8 select id 8, move the pager to
                // index 1 and reset mIndex to -1; with mIndex -1 and modelId 0, id 5 at index 0 is
                // selected.
                if (mTitleDatas.size() != 0) {
                    for (InterestBean bean : mTitleDatas) {
                        if (bean.getId() == mIndex) {
                            bean.setSelect(true);
                            modelId = bean.getId();
                            interestsBean=bean;
                            mIndex = -1;
                            break;
                        }
                    }
                    if (modelId == 0) {
                        mTitleDatas.get(0).setSelect(true);
                        modelId = mTitleDatas.get(0).getId();
                        interestsBean=mTitleDatas.get(0);
                    }
                    getLabelList();
                }
                mTitleAdapter.notifyDataSetChanged();
                // With no titles, interestsBean stays null, indexOf returns -1 and the pager move
                // is skipped.
                mRecyclerViewTitle.scrollToPosition(mTitleDatas.indexOf(interestsBean));
                if (interestsBean != null)
                    mViewPager.setCurrentItem(mTitleDatas.indexOf(interestsBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, ending any refresh animation started by
                // autoRefresh.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Each call builds a new adapter from the category ids, and the offscreen limit equals the
     * page count, so no page is destroyed while swiping.
     */
    void setFragment(List<InterestBean> interestBeans) {
        fragments.clear();
        for (InterestBean bean : interestBeans) {
            ShopingFragmentData fragment = ShopingFragmentData.getInstance(bean.getId());
            fragments.add(fragment);
        }
        adapter = new IndexFragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    @OnClick({R.id.lay_shopping_cart, R.id.iv_screen, R.id.lay_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_shopping_cart:
                if (CommonUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, ShoppingCartActivity.class));
                }
                break;
            case R.id.iv_screen:
                // A new dialog opens each time, seeded with the current lists so earlier
                // selections show again.
                screenDialog = new GoodsSearchScreenDialog(mContext);
                screenDialog.setTypeDatas(mTypeDatas);
                screenDialog.setServiceDatas(mServiceDatas);
                screenDialog.show();
                screenDialog.setResetListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        screenDialog.reset();
                        screenDialog.dismiss();
                        // Reset clears both filter strings and sends an empty filter to the pages.
                        type = "";
                        labelId = "";
                        EventBus.getDefault().post(new ShopSelectEvent(type, labelId));
                    }
                });
                screenDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        screenDialog.dismiss();
                        // Taking the dialog's lists keeps the chosen options for the next time the
                        // dialog opens.
                        mTypeDatas = screenDialog.getTypeDatas();
                        mServiceDatas = screenDialog.getServiceDatas();
                        List<String> typeId = new ArrayList<>();
                        for (int j = 0; j < mTypeDatas.size(); j++) {
                            if (mTypeDatas.get(j).isSelect()) {
                                typeId.add(String.valueOf(mTypeDatas.get(j).getValue()));
                            }
                        }
                        // Selected type values are joined with commas, so choosing types 0 and 2
                        // gives "0,2"; labels are joined the same way below.
                        type = CommonUtil.listToString(typeId, ",");
                        Log.i("info", "type:" + type);

                        List<String> labelIdstrings = new ArrayList<>();
                        for (int j = 0; j < mServiceDatas.size(); j++) {
                            if (mServiceDatas.get(j).isSelect())
                                labelIdstrings.add(String.valueOf(mServiceDatas.get(j).getValue()));
                        }
                        labelId = CommonUtil.listToString(labelIdstrings, ",");
                        Log.i("info", "labelId:" + labelId);
                        EventBus.getDefault().post(new ShopSelectEvent(type, labelId));
                    }
                });

                break;
            case R.id.lay_search:
                HashMap<String, Object> map = new HashMap<>();
                // Search is scoped to the category of the visible page when the titles are loaded,
                // their indexes matching the pager.
                if (mViewPager.getCurrentItem() < mTitleAdapter.getData().size())
                    map.put("typeId", mTitleAdapter.getData().get(mViewPager.getCurrentItem()).getId());
                // The optional typeId travels to SearchActivity inside the "params" map extra.
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("params", map));
                break;
        }

    }


    /**
     * The badge is hidden when the server returns "0"; any other value is shown as the text it
     * returns.
     */
    void cartTotalNum() {
        NetWorkRequest.cartTotalNum(this, new JsonCallback<BaseResult<String>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (TextUtils.equals("0", response.body().getData())) {
                    tv_totalNum.setVisibility(View.GONE);
                } else {
                    tv_totalNum.setVisibility(View.VISIBLE);
                    tv_totalNum.setText(response.body().getData());
                }
            }
        });
    }

    /**
     * Current filter sent with every ShopSelectEvent; an empty string means no filter on that
     * field.
     */
    String type = "";
    String labelId = "";

    void getLabelList() {
        // Uses modelId as it is when called; on success every label becomes an unselected choice
        // whose value is the label's id.
        NetWorkRequest.getLabelList(this, modelId, new JsonCallback<BaseResult<List<LabelListBean>>>(mContext, true) {
            @Override
            public void onSuccess(Response<BaseResult<List<LabelListBean>>> response) {
                mServiceDatas.clear();
                for (LabelListBean bean : response.body().getData()) {
                    CurrencyScreenBean labelListBean = new CurrencyScreenBean(bean.getLabel(), bean.getId(), false);
                    mServiceDatas.add(labelListBean);
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPrice(CartListEvent cartListEvent) {
        // Only cart events of type 2 refresh the badge.
        if (cartListEvent.getType() == 2) {
            cartTotalNum();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShopEvent(ShopEvent shopEvent) {
        // Clearing first lets initData add the four defaults once and request the categories
        // again; type is reset, while labelId keeps its value.
        mTypeDatas.clear();
        initData();
        type = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goShoping(GoshopingEvent event) {
        // The id is stored first, so if the titles are not loaded yet, getGoodsType applies it
        // when they arrive.
        mIndex= event.getTypeId();
        InterestBean interestsBean=null;
        if (mTitleDatas.size() == 0)
            return;
        for (InterestBean bean : mTitleDatas) {
            if (bean.getId() == mIndex) {
                bean.setSelect(true);
                modelId = bean.getId();
                interestsBean=bean;
                mIndex = -1;
            }else {
                bean.setSelect(false);
            }
            getLabelList();
        }
        // An id that matches no title falls back to the first title, so asking for id 7 among ids
        // 5, 8 and 9 selects id 5 at index 0.
        if (interestsBean == null) {
            mTitleDatas.get(0).setSelect(true);
            modelId = mTitleDatas.get(0).getId();
            interestsBean=mTitleDatas.get(0);
            getLabelList();
        }
        mTitleAdapter.notifyDataSetChanged();
        mRecyclerViewTitle.scrollToPosition(mTitleDatas.indexOf(interestsBean));
        mViewPager.setCurrentItem(mTitleDatas.indexOf(interestsBean));
    }

    /**
     * 登录状态有改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginChangeEvent event) {
        // Logging in fetches the cart count; logging out just hides the badge.
        if (event.isLogin()) {
            cartTotalNum();
        } else {
            tv_totalNum.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
