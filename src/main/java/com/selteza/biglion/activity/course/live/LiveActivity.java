/*
 * Live screen that binds its title, a texture view, the full_screen view, a list and an input
 * field, and implements LiveView. initData reads the room code from the launching intent; initView
 * and enterRoom have empty bodies.
 */
package com.selteza.biglion.activity.course.live;

import android.view.TextureView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.views.CustomEditText;
import com.selteza.biglion.views.CustomTextView;

public class LiveActivity extends BaseActivity implements LiveView {

    LivePresenter presenter;

    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.textureView)
    TextureView textureView;
    @BindView(R.id.full_screen)
    CustomTextView fullScreen;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    CustomEditText etContent;

    String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        super.initData();
        // code stays null if the intent carries no extra under the key code.
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void enterRoom() {

    }
}
