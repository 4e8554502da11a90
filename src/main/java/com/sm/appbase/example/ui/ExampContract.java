/*
 * Groups the view, model and presenter of the example login: the presenter asks the model for the
 * Retrofit login stream, subscribes with ApiSubscriber, and passes the unwrapped user to the
 * view's loginResultSuc.
 */
package com.sm.appbase.example.ui;

import com.sm.appbase.base.basemvp.BaseModel;
import com.sm.appbase.base.basemvp.BasePresenter;
import com.sm.appbase.base.basemvp.BaseView;
import com.sm.appbase.example.UserInfo;
import com.sm.appbase.example.net.RetrofitClient;
import com.sm.appbase.net.base.ApiSubscriber;
import com.sm.appbase.net.base.BaseResult;
import com.sm.appbase.net.base.Optional;

import io.reactivex.Observable;

public interface ExampContract {

    interface View extends BaseView {

        void loginResultSuc(UserInfo userInfo);
    }

    class Model extends BaseModel {
        Observable<BaseResult<UserInfo>> login(String username,String password) {
            return RetrofitClient.getInstance().getAccountApi().login(username, password);
        }
    }

    class Presenter extends BasePresenter<View> {
        void login(String username, String pwd) {
            // apply must turn the BaseResult stream into one of Optional<UserInfo>, the type the
            // subscriber expects.
            apply(new Model().
                    login(username, pwd)).subscribe(new ApiSubscriber<Optional<UserInfo>>(mView, this) {
                @Override
                public void onNext(Optional<UserInfo> userInfo) {
                    // The super call hides the loading indicator before the result goes to the
                    // view.
                    super.onNext(userInfo);
                    mView.loginResultSuc(userInfo.getIncludeNull());
                }
            });

        }


    }
}
