/*
 * Fragment with empty argument and view hooks that reports 0 as its layout id.
 */
package com.selteza.biglion.fragment.questions;

import android.os.Bundle;

import com.selteza.biglion.activity.base.BaseFragment;

public class SimpleChoseFg extends BaseFragment {
    @Override
    public void initParams(Bundle arguments) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
