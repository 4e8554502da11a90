/*
 * Declares Retrofit endpoints that each return an RxJava Observable of BaseResult wrapping the
 * payload. Paths are relative, so they resolve against the base URL of the Retrofit instance that
 * builds this interface. GET methods send query parameters, and POST methods send a request body
 * or a multipart part.
 */
package com.selteza.biglion.retrofit;

import com.selteza.biglion.activity.face.FaceVetifyContract;
import com.selteza.biglion.bean.TypeBeanCollectionData;
import com.sm.appbase.net.base.BaseResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * <p>描述：网络接口管理</p>
 */
public interface Api {

    /**
     * 判切模块
     */
    @GET("app/appItemBank/useQuestionWeb")
    Observable<BaseResult<Boolean>> useQuestionWeb();

    /**
     * Sends the file as one multipart part to the same path as FileApi.uploadFile, with a String
     * payload in the result.
     */
    @Multipart
    @POST("app/appModuleType/appUpload")
    Observable<BaseResult<String>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 人脸识别接口
     */
    @POST("app/verify/faceVerify")
    Observable<BaseResult<String>> faceVerify(@Body FaceVetifyContract.PhotoVerify verifyInfo);

    /**
     * 选择错误类型
     */
    @GET("app/appMyself/getAppMyQuestionErrorTypeLowerInfo")
    Observable<BaseResult<List<TypeBeanCollectionData>>> getAppMyQuestionErrorTypeLowerInfo(@Query("modelId") String modelId,@Query("type") String type);
}
