/*
 * Shows a shop screen with a horizontal category strip, a two-column goods grid inside a
 * pull-to-refresh layout, and a filter dialog. When the fragment becomes visible it loads the
 * categories and selects one: the category requested by a GoshopingEvent if there is one,
 * otherwise the first. It then requests the goods list and the filter labels for that category.
 * Paging state is held in listPageBean: null means the next request fetches page 1 and replaces
 * the grid, otherwise it fetches the following page and appends. The filter strings type and
 * labelId go with every goods request, and EventBus handlers keep the cart badge and the filter
 * options up to date.
 */
package com.selteza.biglion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.activity.shop.CurriculumGoodsDetailsActivity;
import com.selteza.biglion.activity.shop.FaceToFaceGoodsDetailDetailsActivity;
import com.selteza.biglion.activity.shop.GoodsDetailsActivity;
import com.selteza.biglion.activity.shop.PaperDetailsActivity;
import com.selteza.biglion.activity.shop.SearchActivity;
import com.selteza.biglion.activity.shop.ShoppingCartActivity;
import com.selteza.biglion.adapter.GoodsAdapter;
import com.selteza.biglion.adapter.GoodsTitleAdapter;
import com.selteza.biglion.bean.CurrencyScreenBean;
import com.selteza.biglion.bean.GoodsBean;
import com.selteza.biglion.bean.InterestBean;
import com.selteza.biglion.bean.LabelListBean;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.dialog.GoodsSearchScreenDialog;
import com.selteza.biglion.event.CartListEvent;
import com.selteza.biglion.event.GoshopingEvent;
import com.selteza.biglion.event.LoginChangeEvent;
import com.selteza.biglion.event.ShopEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城fragment
 */

public class ShopingFragment extends BaseFragment {

    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Cart count badge; it is hidden when the server returns "0" and after logout.
     */
    @BindView(R.id.tv_totalNum)
    TextView tv_totalNum;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Categories returned by getGoodsType; the select flag on each bean decides which tab is
     * highlighted.
     */
    private List<InterestBean> mTitleDatas = new ArrayList<>();
    /**
     * Label options shown in the filter dialog; getLabelList rebuilds them for the current
     * modelId, and the dialog's OK button replaces this list with the dialog's own.
     */
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();
    /**
     * Type options for the filter dialog: four fixed entries with values 0 to 3, added by initData
     * and rebuilt when a category tab is tapped.
     */
    private List<CurrencyScreenBean> mTypeDatas = new ArrayList<>();
    private GoodsTitleAdapter mTitleAdapter;
    /**
     * Selected category id, sent with every goods and label request; 0 means none is chosen yet,
     * so getGoodsType falls back to the first category, and 99 makes getGoodsList send no labels.
     */
    private int modelId;
    private GoodsAdapter mAdapter;
    /**
     * Category id requested through a GoshopingEvent, or -1 when no request is pending;
     * getGoodsType sets it back to -1 once it has matched it.
     */
    private int mIndex = -1;
    /**
     * Last page returned by the server; null means the next getGoodsList asks for page 1.
     */
    ListPageBean listPageBean = null;
    GoodsSearchScreenDialog screenDialog;
    /**
     * Active filters as comma-joined value strings; an empty string means that filter is not
     * applied.
     */
    String type = "", labelId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shoping;
    }

    @Override
    protected void initView() {
        // Registers the event handlers below; onDestroy removes this registration.
        EventBus.getDefault().register(this);
        //顶部分类导航
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleAdapter = new GoodsTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(ms);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Keeps the tapped tab in view.
                mRecyclerViewTitle.scrollToPosition(i);
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Switching category drops the paging position and both filters, so the
                        // new category starts at page 1 with no filter.
                        listPageBean = null;
                        type = "";
                        labelId = "";
                        refreshLayout.setEnableLoadMore(true);
                        mServiceDatas.clear();
                        // New type beans replace the old ones, so choices made earlier in the
                        // filter dialog are discarded.
                        mTypeDatas.clear();
                        mTypeDatas.add(new CurrencyScreenBean("书籍", 0));
                        mTypeDatas.add(new CurrencyScreenBean("试卷", 1));
                        mTypeDatas.add(new CurrencyScreenBean("直播", 2));
                        mTypeDatas.add(new CurrencyScreenBean("录播", 3));
                        int mSize = mTitleAdapter.getData().size();
                        // Clears every tab's flag before marking the tapped one, so that only one
                        // tab is highlighted.
                        for (int j = 0; j < mSize; j++) {
                            mTitleAdapter.getData().get(j).setSelect(false);
                        }
                        modelId = mTitleDatas.get(i).getId();
                        mTitleAdapter.getData().get(i).setSelect(true);
                        mTitleAdapter.notifyDataSetChanged();
                        // autoRefresh starts the refresh indicator, and its onRefresh callback
                        // below also resets listPageBean and calls getGoodsList.
                        refreshLayout.autoRefresh();
                        mServiceDatas.clear();
                        // Cancels pending OkGo requests tagged with mContext before new requests
                        // are made for this category.
                        OkGo.getInstance().cancelTag(mContext);
                        getLabelList();
                        getGoodsList();
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, CommonUtil.dip2px(mContext, 4f), false));
        mAdapter = new GoodsAdapter(null);
        // The empty view appears whenever the adapter holds no goods, for example when page 1
        // comes back with an empty list.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(empty);
        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1; load-more keeps listPageBean, so the page
                // after the last loaded one is requested.
                listPageBean = null;
                getGoodsList();
            }


            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getGoodsList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Routing by the type string: "0" opens the goods details screen, "1" the
                        // paper screen, "2" and "4" the curriculum screen, and "5" the
                        // face-to-face screen with extra id and type values; a null type or any
                        // other value opens nothing.
                        if (mAdapter.getItem(i).getType() != null && mAdapter.getItem(i).getType().equals("0")) {
                            startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                    .putExtra("goodsId", mAdapter.getItem(i).getId()));
                        } else if (mAdapter.getItem(i).getType() != null && mAdapter.getItem(i).getType().equals("1")) {
                            startActivity(new Intent(mContext, PaperDetailsActivity.class)
                                    .putExtra("goodsId", mAdapter.getItem(i).getId()));
                        } else if (mAdapter.getItem(i).getType() != null && mAdapter.getItem(i).getType().equals("2")) {
                            startActivity(new Intent(mContext, CurriculumGoodsDetailsActivity.class)
                                    .putExtra("goodsId", mAdapter.getItem(i).getId()));
                        } else if (mAdapter.getItem(i).getType() != null && mAdapter.getItem(i).getType().equals("4")) {
                            startActivity(new Intent(mContext, CurriculumGoodsDetailsActivity.class)
                                    .putExtra("goodsId", mAdapter.getItem(i).getId()));
                        } else if (mAdapter.getItem(i).getType() != null && mAdapter.getItem(i).getType().equals("5")) {
                            Intent intent = new Intent(mContext, FaceToFaceGoodsDetailDetailsActivity.class);
                            intent.putExtra("id", mAdapter.getItem(i).getInfoId());
                            intent.putExtra("goodsId", mAdapter.getItem(i).getId());
                            intent.putExtra("type", mAdapter.getItem(i).getType()+"");
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // These four options are the source of the type filter; ShopEvent clears the list and
        // calls this method again to restore them.
        mTypeDatas.add(new CurrencyScreenBean("书籍", 0));
        mTypeDatas.add(new CurrencyScreenBean("试卷", 1));
        mTypeDatas.add(new CurrencyScreenBean("直播", 2));
        mTypeDatas.add(new CurrencyScreenBean("录播", 3));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible the categories reload and modelId is reset to 0, so
        // the selection is chosen again from mIndex or the first category. The mContext check
        // skips calls that come before the fragment has a context.
        if (isVisibleToUser) {
            if (mContext != null) {
                listPageBean = null;
                modelId=0;
                getGoodsType();
                // The cart count is requested only for a logged-in user.
                if (CommonUtil.isLogin(mContext, false)) {
                    cartTotalNum();
                }
            }
        }
    }

    /**
     * 获取商品分类
     */

    public void getGoodsType() {
        NetWorkRequest.getGoodsType(ShopingFragment.this, new JsonCallback<BaseResult<List<InterestBean>>>(mContext, false, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<InterestBean>>> response) {
                // Tracks the selected category so the strip can scroll to it afterwards.
                InterestBean lastbean = null;
                // A null body leaves the current tabs as they are; an empty list clears the tabs
                // without requesting any goods or labels.
                if (response.body().getData() != null) {
                    mTitleDatas.clear();
                    mTitleDatas.addAll(response.body().getData());
                    if (mTitleDatas.size() != 0) {
                        for (InterestBean bean : mTitleDatas) {
                            // Example: with mIndex 7 and categories 3, 7, 9, category 7 is
                            // selected, modelId becomes 7 and mIndex goes back to -1, so later
                            // reloads do not jump to 7 again. With no match, modelId stays 0 and
                            // the first category is chosen.
                            if (bean.getId() == mIndex) {
                                bean.setSelect(true);
                                modelId = bean.getId();
                                mIndex = -1;
                                lastbean = bean;
                                break;
                            }
                        }
                        if (modelId == 0) {
                            mTitleDatas.get(0).setSelect(true);
                            modelId = mTitleDatas.get(0).getId();
                            lastbean = mTitleDatas.get(0);
                        }
                        getGoodsList();
                        getLabelList();
                    }
                    mTitleAdapter.notifyDataSetChanged();
                    mRecyclerViewTitle.scrollToPosition(mTitleDatas.indexOf(lastbean));//滚动到选中的分类
                }
            }
        });
    }

    /**
     * 获取商品列表
     */
    public void getGoodsList() {
        // For category 99 the label filter is left out; every other category sends labelId.
        String labels = labelId;
        if (modelId == 99)
            labels = "";
        // Page number: 1 when listPageBean is null, otherwise the previous pageNum plus 1, with 10
        // items per page; after page 2 has loaded, load-more asks for page 3. The keyword argument
        // is empty.
        NetWorkRequest.postGoodsSearch(ShopingFragment.this, "", type, labels, modelId, listPageBean == null ? 1 : listPageBean.getPageNum() + 1, 10, new JsonCallback<BaseResult<ListPageBean<GoodsBean>>>(mContext, false, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<ListPageBean<GoodsBean>>> response) {
                listPageBean = response.body().getData();
                // The page number in the response decides the action: page 1 replaces the grid
                // contents and any later page is appended to them.
                if (listPageBean.getPageNum() == 1) {
                    mAdapter.clear();
                    mAdapter.addAll(listPageBean.getList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.addAll(listPageBean.getList());
                    mAdapter.notifyDataSetChanged();
                }

                // Load-more stays enabled only while the server reports another page.
                if (listPageBean.isHasNextPage()) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.iv_screen, R.id.lay_shopping_cart, R.id.lay_search, R.id.lay_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_screen://筛选
                // A new dialog is built on each tap from the current type and label lists, so
                // earlier choices reappear only if those bean objects kept them.
                screenDialog = new GoodsSearchScreenDialog(mContext);
                screenDialog.setTypeDatas(mTypeDatas);
                screenDialog.setServiceDatas(mServiceDatas);
                screenDialog.show();
                screenDialog.setResetListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset clears the dialog and both filters, then reloads from page 1
                        // through onRefresh.
                        screenDialog.reset();
                        screenDialog.dismiss();
                        type = "";
                        labelId = "";
                        listPageBean = null;
                        refreshLayout.autoRefresh();
                    }
                });
                screenDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        screenDialog.dismiss();
                        // The fragment takes over the dialog's lists. The values of the selected
                        // entries, for example 0 and 2, are collected and joined by listToString
                        // with a comma into the type filter.
                        mTypeDatas = screenDialog.getTypeDatas();
                        mServiceDatas = screenDialog.getServiceDatas();
                        List<String> type1 = new ArrayList<>();
                        for (int i = 0; i < mTypeDatas.size(); i++) {
                            if (mTypeDatas.get(i).isSelect()) {
                                type1.add(String.valueOf(mTypeDatas.get(i).getValue()));
                            }
                        }
                        type = CommonUtil.listToString(type1, ",");
                        Log.i("info", "type:" + type);
                        List<String> labelIdList = new ArrayList<>();
                        for (int i = 0; i < mServiceDatas.size(); i++) {
                            if (mServiceDatas.get(i).isSelect()) {
                                labelIdList.add(String.valueOf(mServiceDatas.get(i).getValue()));
                            }
                        }
                        labelId = CommonUtil.listToString(labelIdList, ",");
                        Log.i("info", "labelId:" + labelId);
                        // New filters take effect from page 1.
                        listPageBean = null;
                        refreshLayout.autoRefresh();
                    }
                });
                break;
            case R.id.lay_shopping_cart://购物车
                // The cart screen opens only when isLogin returns true.
                if (CommonUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, ShoppingCartActivity.class));
                }
                break;
            case R.id.lay_search://搜索
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.lay_top://置顶
                mRecyclerView.scrollToPosition(0);
                break;
        }
    }

    //获取购物车数量
    void cartTotalNum() {
        NetWorkRequest.cartTotalNum(ShopingFragment.this, new JsonCallback<BaseResult<String>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                // "0" hides the badge; any other value shows it with the returned text.
                if (TextUtils.equals("0", response.body().getData())) {
                    tv_totalNum.setVisibility(View.GONE);
                } else {
                    tv_totalNum.setVisibility(View.VISIBLE);
                    tv_totalNum.setText(response.body().getData());
                }
            }
        });
    }

    //获取标签列表
    void getLabelList() {
        // Loads the filter labels for the current modelId.
        NetWorkRequest.getLabelList(ShopingFragment.this, modelId, new JsonCallback<BaseResult<List<LabelListBean>>>(mContext, true) {
            @Override
            public void onSuccess(Response<BaseResult<List<LabelListBean>>> response) {
                // The list is cleared before the null check, so labels from the previous category
                // never stay behind, even when the response is empty.
                mServiceDatas.clear();
                if (response.body().getData() == null) {
                    return;
                }
                for (LabelListBean bean : response.body().getData()) {
                    // Each label's text becomes the option's display name and its id becomes the
                    // option's value, starting unselected.
                    CurrencyScreenBean screenBean = new CurrencyScreenBean(bean.getLabel(), bean.getId(), false);
                    mServiceDatas.add(screenBean);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPrice(CartListEvent event) {//刷新数量
        // Only CartListEvent type 2 triggers a new cart count.
        if (event.getType() == 2) {
            cartTotalNum();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShopEvent(ShopEvent event) {//刷新
        // Restores the four fresh type options and clears the type filter; labelId and the loaded
        // goods stay as they are until the next request.
        mTypeDatas.clear();
        initData();
        type = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goShoping(GoshopingEvent event) {//分类关联切换
        // Stores the category that getGoodsType will select on its next run; the goods request
        // here still uses the current modelId.
        mIndex = event.getTypeId();
        getGoodsList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginChangeEvent event) {
        // Logging in fetches the cart count; logging out hides the badge.
        if (event.isLogin()) {
            cartTotalNum();
        } else {
            tv_totalNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void initParams(Bundle params) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
