/*
 * Base presenter that holds its view between attachView and detachView. apply turns a stream of
 * BaseResult into Optional values. A result with code 200 passes on its transform(), and any other
 * code becomes a NetErrorException carrying the result's message and code. Work is subscribed on
 * the io scheduler and delivered on the Android main thread.
 */
package com.sm.appbase.base.basemvp;

import com.sm.appbase.net.base.BaseResult;
import com.sm.appbase.net.base.Optional;
import com.sm.appbase.net.exception.NetErrorException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V extends BaseView> {

    /**
     * Null before attachView and after detachView. Callbacks that arrive late should check
     * isViewAttached first.
     */
    protected V mView;
    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * Example: a result with code 200 emits result.transform() once and then completes. A result
     * with code 500 ends the stream with NetErrorException(msg, 500). subscribeOn applies to the
     * whole upstream wherever it is placed.
     */
    protected <T> ObservableSource<Optional<T>> apply(Observable<BaseResult<T>> observable) {
       return  observable.compose(
                new RxTransformer().handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A new inner instance is created for each apply call. Being non-static, it is tied to the
     * presenter that made it.
     */
    public class RxTransformer {
        public  <T> ObservableTransformer<BaseResult<T>, Optional<T>> handle_result() {
            return observable -> observable.flatMap(
                    new Function<BaseResult<T>, ObservableSource<Optional<T>>>() {
                        @Override
                        public ObservableSource<Optional<T>> apply(BaseResult<T> result) throws Exception {
                            // Only exactly 200 counts as success. Every other code, including
                            // other 2xx values, goes to onError.
                            if (result.getCode() == 200) {
                                return createHttpData(result.transform());
                            } else {
                                return Observable.error(new NetErrorException(result.getMsg(), result.getCode()));
                            }
                        }

                    }
            );
        }
        /**
         * Emits the given Optional once and completes. An exception thrown while emitting is sent
         * to onError instead of escaping subscribe.
         */
        public  <T> Observable<Optional<T>> createHttpData(final Optional<T> result) {
            return Observable.create(
                    new ObservableOnSubscribe<Optional<T>>() {
                        @Override
                        public void subscribe(ObservableEmitter<Optional<T>> emitter) throws Exception {
                            try {
                                emitter.onNext(result);
                                emitter.onComplete();
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }
                    }
            );
        }
    }
}
