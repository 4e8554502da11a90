/*
 * Example screen that sets up its presenter and starts a login during data setup; the result
 * arrives in loginResultSuc.
 */
package com.sm.appbase.example.ui;

import com.shuoyue.appbase.R;
import com.sm.appbase.base.basemvp.BaseMvpActivity;
import com.sm.appbase.example.UserInfo;

public class ExampActivity extends BaseMvpActivity<ExampContract.Presenter> implements ExampContract.View {

    @Override
    public void initData() {
        super.initData();
        // The presenter is attached before login is called, since the login subscriber reaches
        // this screen through the presenter.
        mPresenter = new ExampContract.Presenter();
        mPresenter.attachView(this);
        mPresenter.login("username", "password");
    }

    @Override
    public void loginResultSuc(UserInfo userInfo){

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examp;
    }
}
