/*
 * Base fragment for MVP screens. The CompositeDisposable exists only between initData, which
 * BaseFragment calls from onActivityCreated, and onDestroyView, which clears it. bindDispos tracks
 * disposables only in that window. hideLoading dismisses the shared SpotsDialog and also ends
 * refresh and load-more on a SmartRefreshLayout registered through registFinishLoad.
 */
package com.sm.appbase.base.basemvp;

import android.text.TextUtils;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.appbase.base.BaseFragment;
import com.sm.appbase.net.exception.NetErrorException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
    private CompositeDisposable mCompositeDisposable;
    protected T mPresenter;

    @Override
    protected void initData() {
        super.initData();
        // Created after super.initData, so it is in place before the subclass's initData code that
        // follows its super call.
        mCompositeDisposable = new CompositeDisposable();
    }


    @Override
    public void onDestroyView() {
        if (mCompositeDisposable != null) {
            // Clearing runs before super.onDestroyView, which also unbinds the views.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        super.onDestroyView();
    }
    SpotsDialog spotsDialog;
    @Override
    public void showLoading(String title) {
        if (spotsDialog==null){
            spotsDialog=new SpotsDialog(mContext,title);
        }
        if (!TextUtils.isEmpty(title)) {
            spotsDialog.setText(title);
        }else {
            spotsDialog.setText("");
        }
        if (!spotsDialog.isShowing()){
            spotsDialog.show();
        }
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void hideLoading() {
        if (spotsDialog != null&&spotsDialog.isShowing()) {
            spotsDialog.dismiss();
        }

        // Both finish calls are made, so a single hideLoading ends whichever of refresh or
        // load-more was in progress.
        if (smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Only one layout is held, and a later call replaces the earlier one.
     */
    public void registFinishLoad(SmartRefreshLayout layout){
        smartRefreshLayout=layout;
    }
    @Override
    public void bindDispos(Disposable disposable) {
        // Outside the container's lifetime the disposable is not added, so nothing here disposes
        // it.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(NetErrorException e) {
    }
    /**
     * Returns an empty string unless a subclass overrides it.
     */
    public String getTitle(){
        return "";
    }

}
