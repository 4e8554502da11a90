/*
 * Declares a Retrofit POST endpoint for login that emits the server's user result as an RxJava
 * Observable.
 */
package com.sm.appbase.example.net;

import com.sm.appbase.example.UserInfo;
import com.sm.appbase.net.base.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface AccountAPIService {
    /**
     * 登录
     */
    @POST("app/user/login")
    Observable<BaseResult<UserInfo>> login(String mobile, String pwd);


}
