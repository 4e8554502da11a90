/*
 * Lists the user's addresses and keeps the list current through EventBus. It registers in
 * onCreate, unregisters in onDestroy, and reloads through initData on every AddressEvent, whether
 * posted here after a delete or by AddressAddActivity after a save. When opened with type 1, a tap
 * returns the chosen address to the caller; the row button always leads to a confirmed delete.
 */
package com.selteza.biglion.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.AddressManagementAdapter;
import com.selteza.biglion.bean.AddressListBean;
import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.event.AddressEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 收货地址管理。"type" 1 为下单选择（"addrId" 为当前地址）：点选的地址以 "data" 返回 RESULT_OK。
 * 删除或编辑后发出 AddressEvent(id, 2)。
 */
public class AddressManagementActivity extends BaseActivity {

    AddressManagementAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        // Passed to the adapter together with addrId (default -1), and also decides the selection
        // behaviour set below.
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_title)).setText("收货地址");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        TextView tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setText("新增收货地址");
        tvSubmit.setVisibility(View.VISIBLE);
        // The add screen posts an AddressEvent on success, which reloads this list through
        // addrRefresh.
        tvSubmit.setOnClickListener(v -> startActivity(new Intent(mContext, AddressAddActivity.class)));
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddressManagementAdapter(null, type, getIntent().getIntExtra("addrId", -1));
        regitsEmptyRecycleView(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmButtonClickListener((listBean, pos) -> delete(listBean));
        if (type == 1) {
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The whole bean is returned, so the caller needs no second lookup.
                setResult(RESULT_OK, new Intent().putExtra("data", mAdapter.getItem(position)));
                finish();
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        // With no stored user, the request goes out with id 0.
        UserInfoBean user = SPUtils.getUserInfo(mContext);
        NetWorkRequest.getAddressList(this, user == null ? 0 : user.getId(), new JsonCallback<BaseResult<List<AddressListBean>>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<List<AddressListBean>>> response) {
                // Replaces the list each time, so reloads after events never duplicate rows.
                mAdapter.setNewData(response.body().getData());
            }
        });
    }

    void delete(AddressListBean bean) {
        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "确定删除该地址？");
        dialog.setOkListener(v -> {
            dialog.dismiss();
            // The dialog closes before the request is sent, so each confirm sends the delete once.
            NetWorkRequest.getDeleteAddres(this, bean.getId(), new JsonCallback<BaseResult<Object>>(mContext) {
                @Override
                public void onSuccess(Response<BaseResult<Object>> response) {
                    XToast.toast(mContext, "删除成功");
                    // This activity is itself subscribed, so this post is what refreshes its own
                    // list after a delete.
                    EventBus.getDefault().post(new AddressEvent(bean.getId(), 2));
                }
            });
        });
        dialog.show();
    }

    //新增、编辑或删除地址后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addrRefresh(AddressEvent event) {
        // Ignores the event's id and kind; any address change reloads the whole list.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
