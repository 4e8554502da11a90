/*
 * Runs in one of two modes, chosen by the "type" extra. Select mode shows a fixed list with no
 * tabs or paging. The other mode shows three tabs whose adapters sit in adapters at the same index
 * as the tab. The shared fields tab, page and refreshLayout tie selectTab, the refresh listener
 * and load together: selectTab sets tab before triggering a refresh, load reads tab to pick the
 * request, and its callback checks tab again before writing any data.
 */
package com.selteza.biglion.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.BaseAdapter;
import com.selteza.biglion.adapter.CouponAdapter;
import com.selteza.biglion.adapter.CouponListAdapter;
import com.selteza.biglion.adapter.InvalidAdapter;
import com.selteza.biglion.adapter.ReceiveCouponAdapter;
import com.selteza.biglion.bean.ConfirmOrderBean;
import com.selteza.biglion.bean.CouponListBean;
import com.selteza.biglion.dialog.CouponExchangeDialog;
import com.selteza.biglion.event.MainSwitchEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券。"type" 1 为下单选择：列出 "data" 中的券（"totalPrice" 判断门槛），确定后以 "data"（选中的券）
 * 和 "position"（子订单）返回 RESULT_OK。否则为我的优惠券：我的 / 领券中心 / 已失效，可兑换券码。
 */
public class CouponActivity extends BaseActivity {

    SmartRefreshLayout refreshLayout;
    RecyclerView mRecyclerView;
    TextView tvRight;
    /**
     * Only set outside select mode. selectTab indexes it, so selectTab must never run in select
     * mode.
     */
    TextView[] tabs;
    CouponAdapter selectAdapter;
    /**
     * Index i holds the adapter for tabs[i]: 0 lists the member's coupons, 1 the receive list, and
     * 2 uses InvalidAdapter.
     */
    List<BaseAdapter<CouponListBean.ListBean>> adapters = new ArrayList<>();
    /**
     * The selected tab index, read by load both when it sends a request and when the response
     * arrives.
     */
    int tab = 0;
    /**
     * The last page number loaded successfully for the current tab. Load-more asks for page + 1.
     */
    int page = 1;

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
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvRight.setVisibility(View.VISIBLE);
        refreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        if (getIntent().getIntExtra("type", 0) == 1) {
            tvTitle.setText("选择优惠券");
            tvRight.setText("确定");
            findViewById(R.id.lay_tab).setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            // The raw List cast accepts whatever list was put in "data". totalPrice defaults to 0
            // when absent and is passed to the adapter together with mode 1.
            selectAdapter = new CouponAdapter((List) getIntent().getSerializableExtra("data"), 1, getIntent().getDoubleExtra("totalPrice", 0));
            mRecyclerView.setAdapter(selectAdapter);
            tvRight.setOnClickListener(v -> {
                // The selection is copied into a new ArrayList so putExtra takes the Serializable
                // overload. "position" echoes the caller's value, or -1 if none was given.
                setResult(RESULT_OK, new Intent().putExtra("data", new ArrayList<>(selectAdapter.getSelectConpon()))
                        .putExtra("position", getIntent().getIntExtra("position", -1)));
                finish();
            });
            // Returning here skips all tab, listener and paging setup.
            return;
        }
        tvTitle.setText("我的优惠券");
        tvRight.setText("兑换");
        tvRight.setOnClickListener(v -> exchange());
        CouponListAdapter listAdapter = new CouponListAdapter(null);
        listAdapter.setmButtonClickListener(this::goUse);
        ReceiveCouponAdapter receiveAdapter = new ReceiveCouponAdapter(null);
        // The receive adapter reports position -1 for a go-use tap and a real row position for a
        // claim. For example, (3, id) claims the coupon with that id in row 3.
        receiveAdapter.setmButtonClickListener((position, id) -> {
            if (position == -1) {
                goUse();
            } else {
                receive(receiveAdapter.getItem(position), id);
            }
        });
        adapters.add(listAdapter);
        adapters.add(receiveAdapter);
        adapters.add(new InvalidAdapter(null));
        tabs = new TextView[]{findViewById(R.id.tv_tab0), findViewById(R.id.tv_tab1), findViewById(R.id.tv_tab2)};
        for (int i = 0; i < tabs.length; i++) {
            // i is copied on each pass because the lambda needs an effectively final value, so
            // each tab keeps its own number.
            int index = i;
            regitsEmptyRecycleView(adapters.get(i));
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                load(page + 1);
            }
        });
        // Opening on tab 0 triggers the first load through autoRefresh.
        selectTab(0);
    }

    void selectTab(int index) {
        tab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(mContext, i == index ? R.color.theme_color : R.color.all_text3_color));
        }
        mRecyclerView.setAdapter(adapters.get(index));
        // autoRefresh fires onRefresh, which calls load(1), so every tab switch restarts from page
        // 1.
        refreshLayout.autoRefresh();
    }

    void load(int pageNum) {
        // adapter and loadTab are captured when the request is sent. If the user switches tabs
        // before the response arrives, onSuccess drops it, so one tab's page never changes another
        // tab's list or paging.
        BaseAdapter<CouponListBean.ListBean> adapter = adapters.get(tab);
        int loadTab = tab;
        JsonCallback<BaseResult<CouponListBean>> callback = new JsonCallback<BaseResult<CouponListBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<CouponListBean>> response) {
                if (loadTab != tab) {
                    return;
                }
                CouponListBean data = response.body().getData();
                // page changes only on success. After a failed load-more from page 2, the next
                // attempt asks for page 3 again.
                page = pageNum;
                if (pageNum == 1) {
                    adapter.setNewData(data.getList());
                } else {
                    adapter.addAll(data.getList());
                }
                // Load-more stays enabled only while the server reports that more pages follow.
                refreshLayout.setEnableLoadMore(!data.isLastPage());
            }

            @Override
            public void onFinish() {
                // Stops both indicators after success, failure or a dropped response from an
                // earlier tab.
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };
        // Tab 1 uses the receive endpoint. Tabs 0 and 2 share the member endpoint and differ only
        // in the status argument: 0 for tab 0 and 1 for tab 2.
        if (tab == 1) {
            NetWorkRequest.getReceiveCouponList(this, pageNum, NetWorkRequest.pageSize, callback);
        } else {
            // 已领取的券：0 未使用，1 已使用（InvalidAdapter 的 "已使用" 标记）
            NetWorkRequest.getMemberCouponList(this, tab == 0 ? 0 : 1, pageNum, NetWorkRequest.pageSize, callback);
        }
    }

    //去使用：回到商城
    void goUse() {
        EventBus.getDefault().post(new MainSwitchEvent(R.id.lay_shoping));
        finish();
    }

    void receive(CouponListBean.ListBean item, int id) {
        NetWorkRequest.postReceiveCoupon(this, id, new JsonCallback<BaseResult<Object>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {
                XToast.toast(mContext, "领取成功");
                // The claimed item is flagged locally and tab 1's adapter is redrawn, without
                // fetching the list again.
                item.setReceive(true);
                adapters.get(1).notifyDataSetChanged();
            }
        });
    }

    void exchange() {
        CouponExchangeDialog dialog = new CouponExchangeDialog(mContext);
        dialog.setmButtonClickListener(code -> {
            // A code of "-1" sends no request.
            if ("-1".equals(code)) {
                return;
            }
            NetWorkRequest.getExchangeCoupon(this, code, new JsonCallback<BaseResult<Object>>(mContext) {
                @Override
                public void onSuccess(Response<BaseResult<Object>> response) {
                    XToast.toast(mContext, "兑换成功");
                    // Switching to tab 0 reloads it from page 1, so the exchanged coupon can
                    // appear there.
                    selectTab(0);
                }
            });
        });
        dialog.show();
    }
}
