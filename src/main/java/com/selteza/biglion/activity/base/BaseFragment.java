/*
 * Base fragment that inflates the subclass layout without attaching it, binds views, and caches
 * the host activity and context. It then hands the arguments bundle to initParams before initView.
 * initData is deferred to onActivityCreated, so it runs after the view is built. Network calls use
 * apply, which shares the response check and threading with BaseActivity. onDestroyView disposes
 * tracked subscriptions and unbinds the views.
 */
package com.selteza.biglion.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.sm.appbase.net.base.BaseResult;
import com.sm.appbase.net.base.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseFragment extends Fragment {
    private View mContentView;
    protected CompositeDisposable mCompositeDisposable;
    public Context mContext;
    public FragmentActivity mActivity;

    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(getLayoutId(),container,false);
        unbinder = ButterKnife.bind(this, mContentView);
        mActivity = getActivity();
        mContext = getContext();
        // getArguments() returns null when no arguments were set, so initParams must handle null.
        initParams(getArguments());
        initView();
        return mContentView;
    }

    protected abstract int getLayoutId();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so initData can rely on views bound in initView.
        initData();
    }

    protected abstract void initView();

    protected void initData() {

    }

    public abstract void initParams(Bundle arguments);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCompositeDisposable != null) {
            // dispose leaves the composite unusable, so the next bindDispos call creates a new
            // one. The field itself is not nulled.
            mCompositeDisposable.dispose();
        }
        // unbinder is assigned in onCreateView, which runs before onDestroyView.
        unbinder.unbind();
    }

    public View getContentView() {
        return mContentView;
    }

    protected void regitsEmptyRecycleView(BaseQuickAdapter adapter) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.layout_empty, null, false);
        adapter.setEmptyView(view);
    }


    public void bindDispos(Disposable dispos) {
        // A disposed composite would drop new subscriptions immediately, so it is replaced here.
        if (null == mCompositeDisposable || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(dispos);
    }

    protected <T> ObservableSource<Optional<T>> apply(Observable<BaseResult<T>> observable) {
        return observable.compose(new RxTransHelper.RxTransformer().<T>handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
