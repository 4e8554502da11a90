/*
 * Base RxJava observer for API calls that ties each request to a view: on subscribe it hands the
 * disposable to the view and may show loading, on each item or on completion it hides loading, and
 * on error it wraps the cause in a NetErrorException and passes it to onFail. Loading and view
 * calls happen only while the presenter reports the view as attached.
 */
package com.sm.appbase.net.base;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.sm.appbase.base.basemvp.BasePresenter;
import com.sm.appbase.base.basemvp.BaseView;
import com.sm.appbase.net.exception.NetErrorException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class ApiSubscriber<T> implements Observer<T> {

    private BaseView view;
    private BasePresenter presenter;
    /**
     * Also decides whether onFail shows a toast, so passing false silences both the indicator and
     * error messages.
     */
    private boolean isShowLoading = true;

    public ApiSubscriber(BaseView view, BasePresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    public ApiSubscriber(BaseView view, BasePresenter presenter, boolean isShowLoading) {
        this.view = view;
        this.presenter = presenter;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (view == null) {
            return;
        }
        view.bindDispos(d);
        if (presenter.isViewAttached() && view != null) {
            if (isShowLoading) {
                view.showLoading();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Subsriber", "onError");
        Log.e("Subsriber", String.valueOf(e.getMessage()));
        NetErrorException ex = null;
        if (e != null) {
            // Known network and parse exceptions get a fixed error type, for example a
            // SocketTimeoutException becomes type 6 and anything unlisted becomes -99; a
            // NetErrorException is passed on unchanged.
            if (!(e instanceof NetErrorException)) {
                // 针对系统的五种异常额外处理
                if (e instanceof UnknownHostException) {
                    ex = new NetErrorException(e, 1);
                } else if (e instanceof JSONException || e instanceof JsonParseException) {
                    ex = new NetErrorException(e, 0);
                } else if (e instanceof SocketTimeoutException) {
                    ex = new NetErrorException(e, 6);
                } else if (e instanceof ConnectException) {
                    ex = new NetErrorException(e, 7);
                } else {
                    ex = new NetErrorException(e, -99);
                }
            } else {
                ex = (NetErrorException) e;
            }
        }

        onFail(ex);

    }

    @Override
    public void onNext(T t) {
        // Subclasses that override onNext call super so the indicator is hidden when data arrives.
        if (presenter.isViewAttached() && view != null) {
            view.hideLoading();
        }
    }

    protected void onFail(NetErrorException error) {
        if (view == null) {
            return;
        }

        // 401 (token error) is not toasted
        if (isShowLoading && error.getErrorType() != 401) {
            view.toast(error.getMessage());
        }

        if (presenter.isViewAttached() && view != null) {
            view.hideLoading();
            // Loading is hidden before the view's onError so the view handles the error with no
            // indicator left showing.
            view.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (view == null) {
            return;
        }

        Log.e("Subsriber", "onComplete");
        if (presenter.isViewAttached() && view != null) {
            view.hideLoading();
        }
    }
}
