/*
 * Groups the face verification view callbacks, presenter, model and request body. The presenter
 * first uploads the JPEG bytes as a multipart part named file. It reports progress, success with
 * the returned string, or failure back to the view. The view then calls faceVerify with that path,
 * which sends a PhotoVerify body and reports true to the view when a result arrives. Both request
 * observables pass through apply from BasePresenter before being subscribed.
 */
package com.selteza.biglion.activity.face;

import com.selteza.biglion.retrofit.RetrofitClient;
import com.sm.appbase.base.basemvp.BaseModel;
import com.sm.appbase.base.basemvp.BasePresenter;
import com.sm.appbase.base.basemvp.BaseView;
import com.sm.appbase.net.base.ApiSubscriber;
import com.sm.appbase.net.base.BaseResult;
import com.sm.appbase.net.base.FileUploadObserver;
import com.sm.appbase.net.base.Optional;
import com.sm.appbase.net.base.UploadFileRequestBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import lombok.Data;
import okhttp3.MultipartBody;

public interface FaceVetifyContract {
    interface View extends BaseView {

        void onUploadSuc(String serverPath);

        void onUploadProgress(int progress);

        void onUploadFailed();

        /**
         * 人脸识别验证
         * @param isVerify  true   验证成功
         */
        void faceVerifyResult(boolean isVerify);

    }

    class Presenter extends BasePresenter<View> {

        /**
         * One Model per presenter supplies both request observables.
         */
        Model model = new Model();

        public void uploadFile(byte[] bytes, String fileName) {
            // Besides subscribing to the upload, this observer is passed into the request body
            // built below.
            FileUploadObserver<Optional<String>> observer = new FileUploadObserver<Optional<String>>(mView, this, false) {
                @Override
                public void onUpLoadSuccess(Optional<String> integerOptional) {
                    mView.onUploadSuc(integerOptional.getIncludeNull());
                }

                @Override
                public void onUpLoadFail(Throwable e) {
                    mView.onUploadFailed();
                }

                @Override
                public void onProgress(int i) {
                    mView.onUploadProgress(i);
                }

            };

            // The multipart form field is named file, and the file name comes from the caller,
            // which is img.jpeg in DetectActivity.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, new UploadFileRequestBody(bytes, observer));

            apply(model.upload(part))
                    .subscribe(observer);
        }

        public void faceVerify(String serverPath, int type, int typeId) {
            apply(model.verify(serverPath,type,typeId)).subscribe(
                    new ApiSubscriber<Optional<String>>(mView, this) {
                        @Override
                        public void onNext(Optional<String> masterScoreServices) {
                            // Any emitted result counts as success; errors are left to
                            // ApiSubscriber, so the view only ever receives true from here.
                            super.onNext(masterScoreServices);
                            mView.faceVerifyResult(true);
                        }

                    }
            );
        }
    }

    class Model extends BaseModel {
        public Observable<BaseResult<String>> upload(MultipartBody.Part part) {
            // Runs the upload on the IO scheduler and delivers results on the Android main thread.
            return RetrofitClient.getInstance().getFileApiService().uploadFile(part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        public Observable<BaseResult<String>> verify(String serverPath, int type, int typeId) {
            // Only imgPath, type and typeId are set, so id stays 0 and userId stays null in the
            // body.
            PhotoVerify photoVerify = new PhotoVerify();
            photoVerify.setImgPath(serverPath);
            photoVerify.setType(type);
            photoVerify.setTypeId(typeId);
            return RetrofitClient.getInstance().getApi().faceVerify(photoVerify);
        }

    }

    @Data
    class PhotoVerify{
        private int id;
        private String imgPath;
        private int type;
        private int typeId;
        private Long userId;
    }
}
