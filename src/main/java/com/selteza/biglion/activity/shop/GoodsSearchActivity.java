/*
 * Shows search results for the keyword passed in the Intent as a two-column grid, filtered by a
 * category picked from a horizontal strip of category tabs. initData loads the categories, selects
 * the one whose id matches the "typeId" extra or else the first, and then loads page 1 of goods.
 * Tapping a tab or pulling to refresh resets pageNum to 1 and reloads, while load-more increments
 * pageNum first. modelId and pageNum are shared state that getGoodsList reads when it builds each
 * request. The cart badge is fetched on creation for a logged-in user and again on each
 * CartListEvent of type 2, so the EventBus registration in onCreate is paired with unregistration
 * in onDestroy.
 */
package com.selteza.biglion.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.course.CurriculumDetailsActivity_;
import com.selteza.biglion.adapter.GoodsAdapter;
import com.selteza.biglion.adapter.GoodsTitleAdapter;
import com.selteza.biglion.bean.GoodsBean;
import com.selteza.biglion.bean.InterestBean;
import com.selteza.biglion.bean.ParentGoodsBean;
import com.selteza.biglion.event.CartListEvent;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsSearchActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private GoodsTitleAdapter mTitleAdapter;
    private GoodsAdapter mAdapter;
    private List<InterestBean> mTitleDatas = new ArrayList<>();
    private List<GoodsBean> mDatas = new ArrayList<>();
    /**
     * Category id sent as the filter in every goods request; set from the initial category match
     * or from the tapped tab.
     */
    private int modelId;
    private String searchTitle;
    /**
     * 1-based page index, reset to 1 on refresh and incremented on load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    @BindView(R.id.tv_search_content)
    TextView tv_search_content;
    @BindView(R.id.tv_totalNum)
    TextView tv_totalNum;

    /**
     * Requested category from the Intent; stays 0 when the extra is absent, so the first category
     * is selected unless one has id 0.
     */
    int typeId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.all_light_powder_color).init();
        // The badge is requested only when logged in; otherwise tv_totalNum keeps its state from
        // the layout.
        if (CommonUtil.isLogin(mContext, false)) {
            cartTotalNum();
        }
    }

    @Override
    protected void initView() {
        searchTitle = getIntent().getStringExtra("title");
        // The current value 0 is passed as the default for a missing extra.
        typeId = getIntent().getIntExtra("typeId", typeId);
        tv_search_content.setText(searchTitle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mTitleAdapter = new GoodsTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(layoutManager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every tab and then marks only the tapped one, so exactly one tab is
                // selected. autoRefresh then fires onRefresh, which reloads page 1 with the new
                // modelId.
                if ((view.getId() == R.id.lay_all)) {
                    int len = mTitleAdapter.getData().size();
                    for (int i = 0; i < len; i++) {
                        mTitleAdapter.getData().get(i).setSelect(false);
                    }
                    modelId = mTitleDatas.get(position).getId();
                    mTitleAdapter.getData().get(position).setSelect(true);
                    mTitleAdapter.notifyDataSetChanged();
                    refreshLayout.autoRefresh();
                }
            }
        });
        //给RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new GoodsAdapter(mDatas);
        // Shown while mDatas is empty, for example before the first response or for a search with
        // no hits.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by a short page, so load-more works again
                // after a refresh.
                refreshLayout.resetNoMoreData();
                pageNum = 1;
                getGoodsList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getGoodsList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if ((view.getId() == R.id.lay_all)) {
                    // Type "0" opens goods details and "1" opens paper details. Any other value,
                    // including null, opens curriculum details with infoId and the raw type as
                    // extras.
                    if (mAdapter.getItem(position).getType() != null && mAdapter.getItem(position).getType().equals("0")) {
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                                .putExtra("goodsId", mAdapter.getItem(position).getId())
                        );
                    } else  if (mAdapter.getItem(position).getType() != null && mAdapter.getItem(position).getType().equals("1")){
                        startActivity(new Intent(mContext, PaperDetailsActivity.class)
                                .putExtra("goodsId", mAdapter.getItem(position).getId())
                        );
                    } else {
                        Intent intent = new Intent(mContext, CurriculumDetailsActivity_.class);
                        intent.putExtra("goodsId", mAdapter.getItem(position).getId());
                        intent.putExtra("id", mAdapter.getItem(position).getInfoId());
                        intent.putExtra("type", mAdapter.getItem(position).getType());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        getGoodsType();
    }

    public void getGoodsType(){
        NetWorkRequest.getGoodsType(this, new JsonCallback<BaseResult<List<InterestBean>>>(mContext, false, false, false) {

            @Override
            public void onSuccess(Response<BaseResult<List<InterestBean>>> response) {
                // Categories are appended to mTitleDatas, and the loop stops at the first id equal
                // to typeId. With ids 3, 5, 7 and typeId 5, tab 5 is selected; with typeId 9
                // nothing matches, so tab 3 is selected. Goods load only when at least one
                // category exists.
                if (response.body().getData() != null) {
                    mTitleDatas.addAll(response.body().getData());
                    InterestBean selectBean = null;
                    if (mTitleDatas.size() > 0) {
                        for (InterestBean bean : response.body().getData()) {
                            if (bean.getId() == typeId) {
                                bean.setSelect(true);
                                modelId = bean.getId();
                                selectBean = bean;
                                break;
                            }
                        }

                        if (selectBean == null) {
                            mTitleDatas.get(0).setSelect(true);
                            modelId = mTitleDatas.get(0).getId();
                        }
                        getGoodsList();
                    }
                    mTitleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void getGoodsList() {
        NetWorkRequest.postGoodsSearch(this, searchTitle, "", "", modelId, pageNum, pageSize, new JsonCallback<BaseResult<ParentGoodsBean>>(mContext, false, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<ParentGoodsBean>> response) {
                // Page 1 replaces the list and later pages append to it. The clear happens even
                // when the response data is null, so a failed lookup leaves the empty view
                // showing.
                if (pageNum == 1) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (response.body().getData() != null && response.body().getData().getList() != null) {
                    mDatas.addAll(response.body().getData().getList());
                    mAdapter.notifyDataSetChanged();
                    // A page with fewer than 10 items is treated as the last one and disables
                    // load-more until the next refresh. With 23 results, the pages hold 10, 10 and
                    // 3 items, and the third stops paging.
                    if (response.body().getData().getList().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Ends whichever refresh or load-more animation is running; reached for every
                // successful response, including one with null data.
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.lay_search, R.id.lay_shopping_cart, R.id.lay_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_top:
                // Jumps the grid back to its first item.
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.iv_back:
            // The search bar finishes this screen just like back, returning to the screen that
            // opened it.
            case R.id.lay_search:
                finish();
                break;
            case R.id.lay_shopping_cart:
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
        }
    }

    void cartTotalNum() {
        NetWorkRequest.cartTotalNum(this, new JsonCallback<BaseResult<String>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                // "0" hides the badge; any other value, including null, shows it with that text.
                if (TextUtils.equals("0",response.body().getData())){
                    tv_totalNum.setVisibility(View.GONE);
                } else {
                    tv_totalNum.setVisibility(View.VISIBLE);
                    tv_totalNum.setText(response.body().getData());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPrice(CartListEvent event) {
        // Only type 2 cart events refresh the badge; all other types are ignored.
        if (event.getType() == 2){
            cartTotalNum();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
