/*
 * Turns a stream of BaseResult responses into a stream of their Optional payloads. Only code 200
 * passes; any other code becomes a NetErrorException carrying the message and code.
 */
package com.selteza.biglion.activity.base;

import com.sm.appbase.net.exception.NetErrorException;
import com.sm.appbase.net.base.BaseResult;
import com.sm.appbase.net.base.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class RxTransHelper {

    public static class RxTransformer {
        public <T> ObservableTransformer<BaseResult<T>, Optional<T>> handle_result() {
            return observable -> observable.flatMap(
                    (Function<BaseResult<T>, Observable<Optional<T>>>) result -> {
                        // For example, code 500 with a message ends the stream with
                        // NetErrorException(message, 500), and no payload is emitted.
                        if (result.getCode() == 200) {
                            return createHttpData(result.transform());
                        } else {
                            return Observable.error(new NetErrorException(result.getMsg(), result.getCode()));
                        }
                    });
        }

    }


    /**
     * Emits the given Optional once and then completes. An exception thrown by onNext is routed to
     * onError.
     */
    public static <T> Observable<Optional<T>> createHttpData(final Optional<T> userEntities) {
        return Observable.create(emitter -> {
            try {
                emitter.onNext(userEntities);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }
}
