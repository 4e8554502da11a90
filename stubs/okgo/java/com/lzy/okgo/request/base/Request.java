/*
 * Stand-in for OkGo 3's request.base.Request, which no registry serves: a fluent request with a
 * tag, parameters and headers; execute runs it on OkHttp in the order onStart (main thread, may
 * still add headers) -> convertResponse (OkHttp's thread) -> onSuccess | onError -> onFinish (main
 * thread). HTTP 404 and 5xx are errors (HttpException); other codes go to convertResponse.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final HttpParams params = new HttpParams();
    /**
     * This starts empty and nothing is ever added for the caller. OkGo 3's Request starts from
     * OkGo's common headers and parameters and also sets Accept-Language and User-Agent.
     */
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        this.params.fileParamsMap.putAll(params.fileParamsMap);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    /** The url with the parameters as its query. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    /** The method, url and body of the OkHttp request. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final AbsCallback<T> callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                okhttp3.Request request;
                try {
                    request = generateRequest().headers(headers.build()).tag(tag).build();
                } catch (Throwable e) {
                    deliver(callback, Response.<T>error(e));
                    return;
                }
                OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failure is delivered at once. OkGo 3 first retries a
                        // SocketTimeoutException up to the request's retry count, which is 3 by
                        // default; this stub never retries.
                        if (!call.isCanceled()) deliver(callback, Response.<T>error(e));
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        try {
                            int code = response.code();
                            if (code == 404 || code >= 500) {
                                throw new HttpException("HTTP " + code + " " + response.message());
                            }
                            deliver(callback, Response.success(callback.convertResponse(response)));
                        } catch (Throwable e) {
                            deliver(callback, Response.<T>error(e));
                        } finally {
                            response.close();
                        }
                    }
                });
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
