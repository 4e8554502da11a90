/*
 * Loads the user's interest data, shows it in a three-column grid through InterestAdapter, and on
 * save posts the bean's myModels list back to the server before closing. The adapter is handed the
 * same bean object that save later reads, so save sends that list as it stands when tapped.
 */
package com.selteza.biglion.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.InterestAdapter;
import com.selteza.biglion.bean.MyInterestBean;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;

//我的兴趣：选择最多 5 个兴趣并保存（购买对应兴趣下的商品需要先选择）
public class InterestActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    /**
     * interest is null until the load succeeds, and save does nothing while it is null. So a tap
     * before the data arrives, or after a failed load, is ignored.
     */
    MyInterestBean interest;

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
        ((TextView) findViewById(R.id.tv_title)).setText("我的兴趣");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        TextView tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setText("保存");
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmit.setOnClickListener(v -> save());
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
    }

    @Override
    public void initData() {
        super.initData();
        NetWorkRequest.getInterestInfo(this, new JsonCallback<BaseResult<MyInterestBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<MyInterestBean>> response) {
                interest = response.body().getData();
                // A null list is replaced with an empty one, so the adapter and a later save work
                // with a list even when the user has no interests yet.
                if (interest.getMyModels() == null) {
                    interest.setMyModels(new ArrayList<>());
                }
                // The change callback passed to the adapter is empty, so a change in selection
                // triggers nothing here until save is tapped.
                mRecyclerView.setAdapter(new InterestAdapter(interest, () -> {
                }));
            }
        });
    }

    void save() {
        if (interest == null) {
            return;
        }
        NetWorkRequest.postInsertMyInterest(this, interest.getMyModels(), new JsonCallback<BaseResult<Object>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {
                XToast.toast(mContext, "保存成功");
                finish();
            }
        });
    }
}
