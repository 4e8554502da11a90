/*
 * initView creates the adapter with no data and registers its empty view. initData later replaces
 * the adapter's data with the server's list, so it relies on mAdapter already existing. A tap on a
 * meal inside a category group opens the order screen, but only when CommonUtil.isLogin reports a
 * login.
 */
package com.selteza.biglion.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.BuySetMealAdapter;
import com.selteza.biglion.bean.questionbean.SetMealAll;
import com.selteza.biglion.bean.questionbean.SetMealAllParent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.List;

/**
 * 套餐：按分类列出全部套餐（BuySetMealAdapter），点"购买"进入套餐确认订单（ConfirmOrderOnlineActivity，"set"）。
 */
public class BuySetMealActivity extends BaseActivity {

    /**
     * Created in initView and filled in initData. The second-level click callback also reads its
     * groups back from it to find the tapped meal.
     */
    BuySetMealAdapter mAdapter;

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
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("套餐");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BuySetMealAdapter(null);
        regitsEmptyRecycleView(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        // position indexes the category group and childPosition indexes that group's
        // getPackageInfos list. For example, (1, 0) picks the first meal of the second group.
        mAdapter.setLv2ClickLisenter((position, childPosition) -> {
            SetMealAll set = mAdapter.getItem(position).getPackageInfos().get(childPosition);
            // When the user is not logged in, this callback starts nothing.
            if (CommonUtil.isLogin(mContext)) {
                startActivity(new Intent(mContext, ConfirmOrderOnlineActivity.class).putExtra("set", set));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        NetWorkRequest.getAllSetMeal(this, new JsonCallback<BaseResult<List<SetMealAllParent>>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<List<SetMealAllParent>>> response) {
                // setNewData replaces whatever the adapter held, so a repeated initData shows only
                // the latest response.
                mAdapter.setNewData(response.body().getData());
            }
        });
    }
}
