/*
 * Shows a screenshot screen with a horizontal row of share targets underneath. initView fills a
 * five-entry list, hands it to ShareAdapter on a horizontal LinearLayoutManager, and listens for
 * clicks on each item's child views. A click on an item's lay_all child hides the screenshot image
 * and shows the share layout. onCreate sets light status-bar text through ImmersionBar, and
 * getLayoutId supplies the layout the bound views come from.
 */
package com.selteza.biglion.activity.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.ShareAdapter;
import com.selteza.biglion.bean.ShareBean;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotsShareActivity extends BaseActivity {

    @BindView(R.id.recycler_view_share)
    RecyclerView mRecyclerViewShare;

    /**
     * Created in the constructor so that it already exists when initView appends to it.
     */
    private List<ShareBean> mShareDatas;
    private ShareAdapter mShareAdapter;

    @BindView(R.id.iv_screenshots)
    ImageView ivScreenshots;
    @BindView(R.id.lay_share)
    LinearLayout layShare;

    public ScreenshotsShareActivity() {
        mShareDatas = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and asks ImmersionBar for light status-bar text on this
        // screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        // All five entries use the same mipmap icon. The order of these calls is the order the
        // labels appear along the row.
        mShareDatas.add(new ShareBean("QQ", R.mipmap.icon_we_chat));
        mShareDatas.add(new ShareBean("空间", R.mipmap.icon_we_chat));
        mShareDatas.add(new ShareBean("微信", R.mipmap.icon_we_chat));
        mShareDatas.add(new ShareBean("朋友圈", R.mipmap.icon_we_chat));
        mShareDatas.add(new ShareBean("微博", R.mipmap.icon_we_chat));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // HORIZONTAL turns the list into a single scrolling row instead of the default vertical
        // column.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mShareAdapter = new ShareAdapter(mShareDatas);
        mRecyclerViewShare.setLayoutManager(linearLayoutManager);
        mRecyclerViewShare.setAdapter(mShareAdapter);

        //recyclerView的点击事件
        mShareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the lay_all child id reacts, and other ids fall through the switch. The
                // position is ignored, so tapping any item has the same effect. GONE removes the
                // image from layout entirely, so the share layout can take its space.
                switch (view.getId()) {
                    case R.id.lay_all:
                        ivScreenshots.setVisibility(View.GONE);
                        layShare.setVisibility(View.VISIBLE);
                        break;
                }

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screenshots_share;
    }


}
