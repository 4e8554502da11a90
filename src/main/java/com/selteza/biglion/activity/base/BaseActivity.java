/*
 * Base screen for the app. onCreate sets the subclass layout, binds views with ButterKnife,
 * registers the activity with ActivityTaskManager, then calls initView and then initData. Network
 * results go through apply, which checks the response code and runs the work on the io scheduler
 * while delivering results on the main thread. Subscriptions passed to bindDispos are cleared in
 * onDestroy, which also cancels OkGo requests tagged with this activity.
 */
package com.selteza.biglion.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.main.MainActivity;
import com.selteza.biglion.utils.ActivityTaskManager;
import com.sm.appbase.base.XLog;
import com.lzy.okgo.OkGo;
import com.sm.appbase.net.base.BaseResult;
import com.sm.appbase.net.base.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity  implements BaseView {
    public Context mContext;
    protected CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not exist yet.
        setContentView(getLayoutId());
        mContext = this;
        XLog.i("BaseActivity", getClass().getSimpleName());
        ButterKnife.bind(this);
        // Keyed by simple class name, the same key removeActivity uses in onDestroy.
        ActivityTaskManager.getInstance().putActivity(this.getClass().getSimpleName(), this);
        initView();
        initData();
    }

    protected void addChildView(){
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    public void initData() {

    }

    protected void regitsEmptyRecycleView(BaseQuickAdapter adapter) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.layout_empty, null, false);
        adapter.setEmptyView(view);
    }

    @Override
    protected void onDestroy() {
        // The field is nulled after clearing, so a later bindDispos call builds a new composite.
        if (null != mCompositeDisposable) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        ActivityTaskManager.getInstance().removeActivity(this.getClass().getSimpleName());
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Pages of 10 items, rounded up: 25 gives 25/10 + 1 = 3, 20 gives 2, and 0 gives 0.
     */
    public int getPageHas(int number) {
        int pages = 0;
        if (number != 0) {
            if (number % 10 == 0) {
                pages = number / 10;
            } else {
                pages = (number / 10) + 1;
            }
        }
        return pages;
    }

    @Override
    public void finish() {
        // If this is the only tracked activity and no MainActivity is tracked, MainActivity is
        // started before finishing.
        if (ActivityTaskManager.getInstance().size() == 1 && !ActivityTaskManager.getInstance().containsName(MainActivity.class.getSimpleName())) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        super.finish();
    }

    public void bindDispos(Disposable dispos) {
        // A disposed composite would dispose anything added at once, so a fresh one replaces it.
        if (null == mCompositeDisposable || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(dispos);
    }


    /**
     * Non-200 results become errors in handle_result. The upstream request runs on io, and
     * downstream callbacks run on the main thread.
     */
    protected <T> ObservableSource<Optional<T>> apply(Observable<BaseResult<T>> observable) {
        return observable.compose(new RxTransHelper.RxTransformer().<T>handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
