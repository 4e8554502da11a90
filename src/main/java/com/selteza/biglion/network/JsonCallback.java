/*
 * Turns OkGo responses into typed results for callers that subclass this callback with a concrete
 * type argument. convertResponse reads that argument by reflection and sends the body to one of
 * three parsers. For BaseResult<X> with X other than Void, it also checks the server code: a 401
 * clears the stored login data, and any code but 200 throws IllegalStateException. onStart shows
 * the loading dialog and adds request headers, onError maps exceptions to toasts, and onError or
 * onFinish dismisses and drops the dialog.
 */
package com.selteza.biglion.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.selteza.biglion.activity.me.LoginActivity;
import com.selteza.biglion.dialog.SpotsDialog;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XToast;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.request.base.Request;
import com.sm.appbase.net.base.BaseResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>描述：Json请求的回调类</p>
 * 1.支持直接解析泛型，即以对象的形式返回<br>
 * 2.支持{@link BaseResult}的封装类，自动判断返回码，以异常回调方式抛出<br>
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    /**
     * Created once from the constructor through initDialog. onError and onFinish set it to null
     * after dismissing it, so a callback instance reused for a later request shows no dialog.
     */
    public SpotsDialog mDialog;
    /**
     * These switches are public and read at request time, so they can be changed after
     * construction. isShowDialog gates both showing in onStart and dismissing; isShowToast gates
     * every onError toast; isCheckLogin only decides whether a 401 opens LoginActivity.
     */
    public boolean isShowDialog = true;
    public boolean isShowToast = true;
    public boolean isCheckLogin = true;
    /**
     * Used for the dialog, token storage, toasts and starting LoginActivity; onError stops right
     * after super when it is null.
     */
    private Context mContext;

    /**
     * Each overload leaves the flags it does not take at true, and every overload builds the
     * dialog even when isShowDialog is false.
     */
    public JsonCallback(Context context) {
        mContext = context;
        initDialog();
    }

    public JsonCallback(Context context, boolean isShowDialog) {
        mContext = context;
        this.isShowDialog = isShowDialog;
        initDialog();
    }

    public JsonCallback(Context context, boolean isShowDialog, boolean isShowToast) {
        mContext = context;
        this.isShowDialog = isShowDialog;
        this.isShowToast = isShowToast;
        initDialog();
    }

    public JsonCallback(Context context, boolean isShowDialog, boolean isShowToast, boolean isCheckLogin) {
        mContext = context;
        this.isShowDialog = isShowDialog;
        this.isShowToast = isShowToast;
        this.isCheckLogin = isCheckLogin;
        initDialog();
    }

    /**
     * The null check keeps a single dialog per callback; its text comes from getDialogText, which
     * subclasses may override.
     */
    private void initDialog() {
        if (mDialog == null) {
            mDialog = new SpotsDialog(mContext);
            mDialog.setText(getDialogText());
        }
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody responseBody = response.body();
        //以下代码是通过泛型解析实际参数,泛型必须传
        Type genType = getClass().getGenericSuperclass();
        // The runtime class must be a direct subclass that names T, such as new
        // JsonCallback<BaseResult<String>>(this){}; otherwise the generic superclass is not a
        // ParameterizedType and this cast throws ClassCastException.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        // Example: BaseResult<String> is a ParameterizedType and goes to parseParameterizedType;
        // String is a Class and goes to parseClass; other types, such as a type variable or a
        // generic array, go to parseType.
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) { //泛型格式如下： new JsonCallback<任意JavaBean>(this)
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    /**
     * 解析clazz泛型model实例对象
     */

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) {
            return null;

        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        // String, JSONObject and JSONArray take the whole body as text through body.string() and
        // leave the JsonReader unused; any other class is read as JSON through the reader.
        if (rawType == String.class) {
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());

        } else {
            T data = (T) Convert.fromJson(jsonReader, rawType);
            response.close();
            return data;
        }
    }

    /**
     * 解析Type type泛型model实例对象
     */

    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(response.body().charStream());
        T data = (T) Convert.fromJson(jsonReader, type);
        response.close();
        return data;
    }

    /**
     * 概述：将ResponseBody型response转换为ParameterizedType-》JavaBean同时进行errorMsg捕捉解析
     */
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();                  //泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0];     //泛型的参数
        // A parameterized type whose raw type is not BaseResult, for example List<String>, is
        // parsed as it stands with no code check.
        if (rawType != BaseResult.class) {
            T t = (T) Convert.fromJson(jsonReader, type);
            response.close();
            return t;
        } else {
            // BaseResult<Void> is parsed as the raw BaseResult and returned whatever its code is,
            // so it never triggers a login redirect or an error.
            if (typeArgument == Void.class) {
                BaseResult baseResult = (BaseResult) Convert.fromJson(jsonReader, BaseResult.class);
                response.close();
                return (T) baseResult;
            } else {
                BaseResult baseResult = (BaseResult) Convert.fromJson(jsonReader, type);
                response.close();
                int code = baseResult.getCode();
                // Subclasses get every parsed result here, on any code, before the checks below
                // may throw.
                businessCode((T) baseResult);
                // Only 200 succeeds. For example, code 404 throws a fixed message, while an
                // unlisted code such as 300 falls through to the server's own msg; onError toasts
                // an IllegalStateException whose message is not empty.
                if (code == 200){
                    return (T) baseResult;
                }else if (code == 401){
                    //未登录
                    SPUtils.clearToken(mContext);
                    // The stored token and user info are cleared on every 401, even when
                    // isCheckLogin stops the LoginActivity launch.
                    SPUtils.clearUserInfo(mContext);
                    if (isCheckLogin) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                    throw new IllegalStateException("请登录");
                }else if (code == 403){
                    //请求被拒绝
                    throw new IllegalStateException("请求被禁止");
                }else if (code == 404){
                    //资源不存在
                    throw new IllegalStateException("内容走丢了");
                }else if (code == 405){
                    //请求方式不允许
                    throw new IllegalStateException("请求方式错误");
                }else if (code == 500){
                    //服务器端异常
                    throw new IllegalStateException("服务器异常");
                }
                throw new IllegalStateException(baseResult.getMsg());
            }
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // The text is reset on each start so the current getDialogText result shows, and the
        // isShowing check keeps a dialog that is already open from being shown again.
        if (mDialog != null && !mDialog.isShowing() && isShowDialog) {
            mDialog.setText(getDialogText());
            mDialog.show();
        }
        // The saved token goes in the user header only when it is not empty, while Connection:
        // close is added to every request.
        String token = SPUtils.getToken(mContext);
        if (!TextUtils.isEmpty(token)){
            request.headers("user",token);
        }
        request.headers("Connection","close");
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        // Without a context nothing can be dismissed or toasted, so handling ends after super.
        if (mContext == null) {
            return;
        }
        if (mDialog != null && mDialog.isShowing() && isShowDialog && mContext != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        // Exceptions are logged only when toasts are on. UnknownHostException and ConnectException
        // share one message, and an IllegalStateException, such as one thrown by
        // parseParameterizedType, is shown with its own message. Any other exception type gets no
        // toast.
        if (isShowToast) {
            Throwable exception = response.getException();
            if (exception != null) {
                Log.e("NetWorkErrorMessage", String.valueOf(exception.getMessage()));
                exception.printStackTrace();
            }
            if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
                XToast.toast(mContext, "网络连接失败，请连接网络！");
            } else if (exception instanceof SocketTimeoutException) {
                XToast.toast(mContext, "网络请求超时");
            } else if (exception instanceof HttpException) {
                XToast.toast(mContext, "请求失败");
            } else if (exception instanceof StorageException) {
                XToast.toast(mContext, "SD卡不存在或者没有权限");
            } else if (exception instanceof IllegalStateException) {
                if (!TextUtils.isEmpty(exception.getMessage())) {
                    XToast.toast(mContext, exception.getMessage());
                }
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The null check also covers a dialog that onError has already dismissed and dropped.
        if (mDialog != null && mDialog.isShowing() && isShowDialog) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 业务错误码消息处理
     */
    public void businessCode(T response) {

    }

    /**
     * Default loading text; override it to change the text, which is read at construction and
     * again in each onStart.
     */
    public String getDialogText() {
        return "Loading";
    }
}
