/*
 * Base RxJava observer whose onError turns any Throwable into a NetErrorException with a numeric
 * category and passes it to onFail, the hook subclasses override to handle failures. It can
 * subscribe to the Observables that Api methods return. onSubscribe, onNext and onFail do nothing
 * until overridden, and onComplete only logs.
 */
package com.selteza.biglion.retrofit.base;

import android.util.Log;

import com.selteza.biglion.activity.base.BaseActivity;
import com.google.gson.JsonParseException;
import com.sm.appbase.net.exception.NetErrorException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * <p>描述：RxJava订阅者 的- 基类</p>
 */
public abstract class ApiSubscriber<T> implements Observer<T> {

    private boolean isShowLoading = true;
    private BaseActivity view;

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Empty by default; subclasses that need the emitted value override it.
     */
    @Override
    public void onNext(T t) {
    }

    /**
     * UnknownHostException maps to 1, JSONException or JsonParseException to 0,
     * SocketTimeoutException to 6, ConnectException to 7, and anything else to -99. An existing
     * NetErrorException is passed on as it is, and a null Throwable reaches onFail as null.
     */
    @Override
    public void onError(Throwable e){
        Log.e("Subsriber", "onError");
        Log.e("Subsriber", String.valueOf(e != null ? e.getMessage() : null));
        NetErrorException netErrorException = null;
        if (e != null) {
            if (!(e instanceof NetErrorException)) {
                if (e instanceof UnknownHostException) {
                    netErrorException = new NetErrorException(e, 1);
                } else if (e instanceof JSONException || e instanceof JsonParseException) {//均视为解析错误
                    netErrorException = new NetErrorException(e, 0);
                } else if (e instanceof SocketTimeoutException) {
                    netErrorException = new NetErrorException(e, 6);

                } else if (e instanceof ConnectException) {
                    netErrorException = new NetErrorException(e, 7);
                } else {
                    netErrorException = new NetErrorException(e, -99);
                }
            } else {
                netErrorException = (NetErrorException) e;
            }
        }

        onFail(netErrorException);
    }

    /**
     * Receives null when onError was called with null, so overrides need to handle that case.
     */
    protected void onFail(NetErrorException e) {
    }

    @Override
    public void onComplete() {
        Log.e("Subsriber", "onComplete");
    }
}
