/*
 * Base fragment that runs one setup order inside onCreateView. It inflates getLayoutId(), binds
 * views with ButterKnife, caches the host activity and context, then calls initParams with the
 * arguments and then initView. initData runs later in onActivityCreated, and onDestroyView
 * releases the binding. Subclasses therefore can use bound views in initView but should not touch
 * them after onDestroyView.
 */
package com.sm.appbase.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    /**
     * Root of the inflated layout, returned by getContentView. It stays null until onCreateView
     * has run.
     */
    private View mContentView;
    /**
     * view查找
     */
    public Unbinder unbinder;
    /**
     * 寄主activity
     */
    public FragmentActivity mActivity;
    /**
     * 上下文对象
     */
    public Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       // attachToRoot is false because the fragment manager attaches the returned view to the
       // container itself.
       mContentView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        mActivity=getActivity();
        mContext=getContext();
        // getArguments() returns null when no arguments were set, so initParams implementations
        // must accept a null bundle.
        initParams(getArguments());
        initView();
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the bound view references. The unbinder is set in onCreateView, which
        // always precedes this call.
        unbinder.unbind();
    }

    /**
     获取布局Id
     */
    protected abstract int getLayoutId();
    public View getContentView(){
        return mContentView;
    }

    /**
     * 取出Fragment参数
     */
    public abstract void initParams(Bundle bundle);

    /**
     * 初始化布局
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected void initData() {
    }
}
