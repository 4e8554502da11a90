/*
 * Shows one model's goods in a two-column grid, ten per page, loaded through postGoodsSearch.
 * listPageBean holds the last page received. When it is null, the next request asks for page 1;
 * otherwise it asks for the following page. Pull-to-refresh, initData and a ShopSelectEvent with a
 * new type or labelId clear it and reload, while load-more keeps it. requestSeq makes sure only
 * the newest request's response is applied. Tapping an item's lay_all view opens a detail screen
 * chosen by the item's type.
 */
package com.selteza.biglion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.activity.shop.CurriculumGoodsDetailsActivity;
import com.selteza.biglion.activity.shop.FaceToFaceGoodsDetailDetailsActivity;
import com.selteza.biglion.activity.shop.GoodsDetailsActivity;
import com.selteza.biglion.activity.shop.PaperDetailsActivity;
import com.selteza.biglion.adapter.GoodsAdapter;
import com.selteza.biglion.bean.GoodsBean;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.event.ShopSelectEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.GridSpacingItemDecoration;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopingFragmentData extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private GoodsAdapter mAdapter;

    /**
     * Null means the next getGoodsList call starts over at page 1; otherwise its pageNum gives the
     * next page to ask for.
     */
    ListPageBean listPageBean = null;

    /**
     * Raised by one for every request. A response is applied only if it belongs to the latest
     * request, so a slow page from an older filter cannot overwrite the list for the current one.
     */
    private int requestSeq = 0;

    private int modelId;

    /**
     * Sent as the st and category search arguments; both start empty and are replaced only by
     * shopselect.
     */
    String type = "";
    String labelId = "";

    /**
     * modelId is stored boxed through putSerializable and read back with getInt in initParams.
     */
    public static ShopingFragmentData getInstance(int modelId) {
        ShopingFragmentData fragmentOne = new ShopingFragmentData();
        Bundle bundle = new Bundle();
        bundle.putSerializable("modelId", modelId);
        fragmentOne.setArguments(bundle);
        return fragmentOne;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so initView registers again only
        // when this registration is gone, and onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParams(Bundle bundleParams) {
        modelId = bundleParams.getInt("modelId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shoping_data;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spacingInPixels = CommonUtil.dip2px(mContext, 4);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));

        // Starts with no data; the inflated empty layout shows while the list has no items.
        mAdapter = new GoodsAdapter(null);

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(view);

        mRecyclerView.setAdapter(mAdapter);

        //刷新
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the page makes the request ask for page 1, and onSuccess then replaces
                // the list instead of appending.
                listPageBean = null;
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The current page is kept, so the request asks for the next page number.
                getGoodsList();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "0" opens goods details, "1" opens paper details, and "2" or "4" open
                // curriculum details. "5" opens the face-to-face screen. A null or any other type
                // opens nothing.
                if (view.getId() == R.id.lay_all) {
                    if (mAdapter.getItem(position).getType() != null && mAdapter.getItem(position).getType().equals("0")) {
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                .putExtra("goodsId", mAdapter.getItem(position).getId()));
                    } else if (mAdapter.getItem(position).getType() != null && mAdapter.getItem(position).getType().equals("1")) {
                        startActivity(new Intent(mContext, PaperDetailsActivity.class)
                                .putExtra("goodsId", mAdapter.getItem(position).getId()));
                    } else if (mAdapter.getItem(position).getType() != null && mAdapter.getItem(position).getType().equals("2")) {
                        startActivity(new Intent(mContext, CurriculumGoodsDetailsActivity.class)
                                .putExtra("goodsId", mAdapter.getItem(position).getId()));
                    }else if (mAdapter.getItem(position).getType() != null && mAdapter.getItem(position).getType().equals("4")) {
                        startActivity(new Intent(mContext, CurriculumGoodsDetailsActivity.class)
                                .putExtra("goodsId", mAdapter.getItem(position).getId()));
                    } else if (mAdapter.getItem(position).getType() != null && mAdapter.getItem(position).getType().equals("5")) { //线下课程
                        // Only this screen also receives the item's infoId as "id" and its type as
                        // a string.
                        Intent intent =new Intent(mContext, FaceToFaceGoodsDetailDetailsActivity.class);
                        intent.putExtra("id",mAdapter.getItem(position).getInfoId());
                        intent.putExtra("goodsId", mAdapter.getItem(position).getId());
                        intent.putExtra("type",mAdapter.getItem(position).getType()+"");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        listPageBean = null;
        getGoodsList();
    }

    public void getGoodsList() {
        String search = "";
        String st = type;
        String category =  labelId;
        // For modelId 99 the category filter is always sent empty, whatever labelId holds.
        if (modelId == 99) {
            category = "";
        }
        // Captured per call so the callback can tell whether a newer request has started since.
        final int seq = ++requestSeq;
        // The page number is 1 after a reset; otherwise it is the last pageNum plus one, so after
        // page 3 a load-more asks for page 4. The page size is 10.
        NetWorkRequest.postGoodsSearch(this, search,
                st, category, modelId, listPageBean == null ? 1 : listPageBean.getPageNum() + 1, 10,
                new JsonCallback<BaseResult<ListPageBean<GoodsBean>>>(getContext(), false, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<ListPageBean<GoodsBean>>> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // The server's page replaces the stored one, so the next load-more counts
                        // from the page the server actually returned.
                        listPageBean = response.body().getData();
                        // Page 1 replaces the adapter's items; any later page is appended to them.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopselect(ShopSelectEvent event) {
        // The handler runs on the main thread. An event matching the current type and labelId does
        // nothing; any change resets paging and fetches page 1 with the new filter.
        if (type.equals(event.getType()) && labelId.equals(event.getLabelId())) {
        } else {
            listPageBean = null;
            type = event.getType();
            labelId = event.getLabelId();
            getGoodsList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
