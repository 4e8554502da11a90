package com.sm.appbase.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds views, then calls the subclass hooks in a fixed order: initView, then
 * initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 上下文对象
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    /**
     获取布局Id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化布局
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    public void initData() {
    }
}
