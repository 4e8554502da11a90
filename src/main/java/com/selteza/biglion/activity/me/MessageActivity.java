/*
 * typeId fixes the mode once in initView, and every later method branches on it or uses the
 * adapter that branch created. Only one of typeAdapter and mAdapter is ever set. In message mode,
 * the edit toggle switches the adapter's selection mode and shows the delete button. delete posts
 * the selected ids, then leaves edit mode and reloads.
 */
package com.selteza.biglion.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.MessageAdapter;
import com.selteza.biglion.adapter.MyMessageAdapter;
import com.selteza.biglion.bean.MessageBean;
import com.selteza.biglion.bean.MessageTypeBean;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.List;

/**
 * 消息：不带 "id" 时列出消息分类（MyMessageAdapter），带分类 "id"、"name" 时列出该分类的消息
 * （MessageAdapter），可编辑多选删除。
 */
public class MessageActivity extends BaseActivity {

    /**
     * -1 means category mode; it is also the value when the intent carries no "id".
     */
    int typeId;
    /**
     * tvRight's handler flips this flag and keeps the adapter's select mode, the button label and
     * the delete button in step with it.
     */
    boolean isEdit = false;
    TextView tvRight;
    TextView tvSubmit;
    MyMessageAdapter typeAdapter;
    MessageAdapter mAdapter;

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
        typeId = getIntent().getIntExtra("id", -1);
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(name) ? "消息中心" : name);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        tvRight = findViewById(R.id.tv_right);
        tvSubmit = findViewById(R.id.tv_submit);
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (typeId == -1) {
            // The adapter starts with no data; load fills it through setNewData.
            typeAdapter = new MyMessageAdapter(null);
            regitsEmptyRecycleView(typeAdapter);
            mRecyclerView.setAdapter(typeAdapter);
            typeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                MessageTypeBean item = typeAdapter.getItem(position);
                // Opens a new instance of this activity with the category's id and title, which
                // puts that instance in message mode.
                startActivity(new Intent(mContext, MessageActivity.class).putExtra("name", item.getTitle()).putExtra("id", item.getId()));
            });
            return;
        }
        mAdapter = new MessageAdapter(null);
        regitsEmptyRecycleView(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageBean item = mAdapter.getItem(position);
            // Flips the item's open flag and redraws the whole list, so the adapter shows that
            // item in its new state.
            item.setOpen(!item.isOpen());
            mAdapter.notifyDataSetChanged();
        });
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(v -> {
            isEdit = !isEdit;
            mAdapter.setUseSelect(isEdit);
            tvRight.setText(isEdit ? "取消" : "编辑");
            tvSubmit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        });
        tvSubmit.setText("删除");
        tvSubmit.setOnClickListener(v -> delete());
    }

    @Override
    protected void onResume() {
        // Loading happens on resume rather than in initView, so the first resume performs the
        // initial load as well.
        super.onResume();
        // 从详情返回后刷新已读状态
        load();
    }

    void load() {
        if (typeId == -1) {
            NetWorkRequest.getMessateType(this, new JsonCallback<BaseResult<List<MessageTypeBean>>>(mContext, false) {
                @Override
                public void onSuccess(Response<BaseResult<List<MessageTypeBean>>> response) {
                    typeAdapter.setNewData(response.body().getData());
                }
            });
        } else {
            NetWorkRequest.getMessageList(this, typeId, new JsonCallback<BaseResult<List<MessageBean>>>(mContext, false) {
                @Override
                public void onSuccess(Response<BaseResult<List<MessageBean>>> response) {
                    mAdapter.setNewData(response.body().getData());
                }
            });
        }
    }

    void delete() {
        // The selected ids come back as a single string, and an empty one means nothing is
        // selected.
        String ids = mAdapter.getselectIds();
        if (TextUtils.isEmpty(ids)) {
            XToast.toast(mContext, "请选择要删除的消息");
            return;
        }
        NetWorkRequest.dlelteMsg(this, ids, new JsonCallback<BaseResult<Object>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {
                XToast.toast(mContext, "删除成功");
                // delete is reachable only while editing, so clicking the toggle in code turns
                // edit mode off, resets the label and hides the delete button. load then fetches
                // the list again.
                tvRight.performClick();
                load();
            }
        });
    }
}
