/*
 * Uploads one picture to the file API, from raw bytes or from a File, and reports the outcome to a
 * screen. The Presenter wraps the data in a multipart part, gets the upload Observable from the
 * Model and subscribes an observer. That observer forwards success, failure and progress to the
 * View, each tagged with the PictureSelectionBean passed in, so the screen knows which picture the
 * event belongs to. The Model runs the request on the IO scheduler and delivers results on the
 * Android main thread.
 */
package com.selteza.biglion.activity.imgselector;

import com.selteza.biglion.retrofit.RetrofitClient;
import com.sm.appbase.base.XLog;
import com.sm.appbase.base.basemvp.BaseModel;
import com.sm.appbase.base.basemvp.BasePresenter;
import com.sm.appbase.base.basemvp.BaseView;
import com.sm.appbase.net.base.BaseResult;
import com.sm.appbase.net.base.FileUploadObserver;
import com.sm.appbase.net.base.Optional;
import com.sm.appbase.net.base.UploadFileRequestBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MultipartBody;

public interface UploadFileContract {
    class Presenter extends BasePresenter<View> {
        Model model = new Model();

        /**
         * Byte-array variant: name is the file name sent in the multipart part, while tipsFileName
         * only appears in the toast and log text.
         */
        public void uploadFile(byte[] bytes, String name, String tipsFileName, PictureSelectionBean postion) {
            FileUploadObserver observer = new FileUploadObserver<Optional<String>>(mView, this, false) {
                @Override
                public void onUpLoadSuccess(Optional<String> result) {
                    mView.toast(tipsFileName + "上传成功");
                    XLog.e("upload", tipsFileName + "上传成功");
                    // The unwrapped result string reaches the View as the picture's network
                    // address.
                    mView.onUploadSuc(result.getIncludeNull(), postion);
                }

                @Override
                public void onUpLoadFail(Throwable e) {
                    mView.toast(tipsFileName + "上传失败");
                    XLog.e("upload", tipsFileName + "上传失败");
                    mView.onUploadFailed(postion);
                }

                @Override
                public void onProgress(int progress) {
                    XLog.e("upload", "progress:" + progress);
                    mView.onUploadProgress(progress, postion);
                }
            };
            // The request body receives the same observer instance that is subscribed to the
            // response below.
            UploadFileRequestBody multipartBody = new UploadFileRequestBody(bytes, observer);
            // The part is sent under the form field name "file", so renaming it changes what the
            // server receives.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", name, multipartBody);
            Observable<BaseResult<String>> uploadFile = model.upload(filePart);
            // Nothing is sent until this subscribe.
            apply(uploadFile).subscribe(observer);
        }

        /**
         * File variant with identical callbacks, except that the part's file name comes from
         * file.getName() instead of a separate argument.
         */
        public void uploadFile(File file, String tipsFileName, PictureSelectionBean postion) {
            FileUploadObserver observer = new FileUploadObserver<Optional<String>>(mView, this, false) {
                @Override
                public void onUpLoadSuccess(Optional<String> result) {
                    mView.toast(tipsFileName + "上传成功");
                    XLog.e("upload", tipsFileName + "上传成功");
                    mView.onUploadSuc(result.getIncludeNull(), postion);
                }

                @Override
                public void onUpLoadFail(Throwable e) {
                    mView.toast(tipsFileName + "上传失败");
                    XLog.e("upload", tipsFileName + "上传失败");
                    mView.onUploadFailed(postion);
                }

                @Override
                public void onProgress(int progress) {
                    XLog.e("upload", "progress:" + progress);
                    mView.onUploadProgress(progress, postion);
                }
            };
            UploadFileRequestBody multipartBody = new UploadFileRequestBody(file, observer);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), multipartBody);
            Observable<BaseResult<String>> uploadFile = model.upload(filePart);
            apply(uploadFile).subscribe(observer);
        }
    }

    /**
     * Implemented by the hosting screen; every callback carries the PictureSelectionBean given to
     * uploadFile, so several uploads running at once can be told apart.
     */
    interface View extends BaseView {
        void onUploadProgress(int progress, PictureSelectionBean postion);

        void onUploadSuc(String netUrl, PictureSelectionBean postion);

        void onUploadFailed(PictureSelectionBean postion);
    }

    class Model extends BaseModel {

        /**
         * The observer's result and error callbacks arrive on the main thread because of
         * observeOn, so they may touch views.
         */
        public Observable<BaseResult<String>> upload(MultipartBody.Part filePart) {
            return RetrofitClient.getInstance()
                    .getFileApiService()
                    .uploadFile(filePart)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
