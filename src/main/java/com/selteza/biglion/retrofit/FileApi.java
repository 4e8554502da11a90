/*
 * Declares only the multipart upload endpoint, with the same path and signature as Api.uploadFile,
 * as its own Retrofit interface.
 */
package com.selteza.biglion.retrofit;

import com.sm.appbase.net.base.BaseResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * <p>描述：上传文件API管理</p>
 */
public interface FileApi {

    @Multipart
    @POST("app/appModuleType/appUpload")
    Observable<BaseResult<String>> uploadFile(@Part MultipartBody.Part file);
}
