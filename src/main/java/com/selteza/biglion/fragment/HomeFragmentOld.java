/*
 * Shows the home categories as a centred card carousel with a progress bar. It uses one adapter,
 * built in initView over mDatas and refreshed in place. getHomeItems replaces mDatas, notifies the
 * adapter, returns to the first page and scales up the first card. The page listener then tracks
 * progress and the selected position, and a tap posts a HomePageEvent only for the selected card.
 * Pull-to-refresh works only until the first non-empty load.
 */
package com.selteza.biglion.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.adapter.HomeAdapter;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.event.HomePageEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.viewpager.CardTransformer;
import com.selteza.biglion.views.viewpager.MyHomeViewPager;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragmentOld extends BaseFragment {



    @BindView(R.id.progressbar)
    ProgressBar progressbar;


    @BindView(R.id.gallery)
    MyHomeViewPager gallery;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private List<TypeBean> mDatas = new ArrayList<>();
    private HomeAdapter mAdapter;

    int selectIndex = 0;

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The first call only clears isFirstIn. Later calls made while the fragment is visible
            // fetch the items only when none have been loaded.
            if(!isFirstIn){
                if (mContext!=null&&mDatas.size() == 0) {
                    try {
                        getHomeItems();
                    } catch (Exception e) {

                    }
                }
            }
        }
        isFirstIn=false;

    }

    @Override
    protected void initView() {
        mAdapter = new HomeAdapter(mContext, mDatas);
        gallery.setAdapter(mAdapter);

        // Side padding leaves part of the neighbouring cards visible. With a 1080 px screen at 3x
        // density: (1080 + 90 - 660) / 2 = 255 px on each side, which leaves a page 570 px (190
        // dp) wide.
        int padding= (CommonUtil.getScreenWidth(mContext)+ CommonUtil.dip2px(mContext,30)- CommonUtil.dip2px(mContext,220))/2;
        gallery.setPadding(padding,0,padding,0);
        gallery.setOffscreenPageLimit(5);

        CardTransformer transformer = new CardTransformer();
        gallery.setPageTransformer(true,transformer);
        // A negative margin of 60 px makes the pages overlap.
        gallery.setPageMargin(-60);
        gallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position < mAdapter.getCount() - 1) {
                    // Integer math: with 3 items, 100/3 = 33, so positions 0 and 1 give 33 and 66,
                    // and the else branch sets the last position to 100.
                    progressbar.setProgress(100 / mAdapter.getCount() * (position + 1));
                } else {
                    progressbar.setProgress(100);
                }
                selectIndex = position;


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("state",""+state);
            }
        });
        // The event uses the tapped position directly, because here pager positions equal list
        // indexes.
        mAdapter.setOnViewClick(new HomeAdapter.OnViewClick() {
            @Override
            public void onclick(int pos) {
                if (selectIndex == pos) {
                    EventBus.getDefault().post(new HomePageEvent(HomePageEvent.EVENT_HOME_CLICK, mDatas.get(pos).getId()));
                }

            }
        });
        progressbar.setMax(100);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(500);
                getHomeItems();

            }
        });

    }

    /**
     * Starts true so that the first visibility callback does not trigger a load.
     */
    boolean isFirstIn=true;

    @Override
    protected void initData() {
        super.initData();
        getHomeItems();
    }

    public void getHomeItems() {

        NetWorkRequest.getHomeItems(mContext, new JsonCallback<BaseResult<List<TypeBean>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<TypeBean>>> response) {
                List<TypeBean> homeItems = response.body().getData();
                if (homeItems == null||homeItems.size()==0)
                    return;
                mDatas.clear();
                mDatas.addAll(homeItems);
                // The same adapter and list are reused, so a notify is enough to show the new
                // items.
                HomeFragmentOld.this.mAdapter.notifyDataSetChanged();
                HomeFragmentOld.this.gallery.setCurrentItem(0);
                // Enlarges the first card and resets the second, which sets the initial look
                // before any page change.
                if (gallery.getChildCount() > 0) {
                    gallery.getChildAt(0).setScaleX(1.2f);
                    gallery.getChildAt(0).setScaleY(1.2f);
                }

                if((HomeFragmentOld.this.mAdapter.getCount()>1) && gallery.getChildCount() > 1){
                    gallery.getChildAt(1).setScaleX(1.0f);
                    gallery.getChildAt(1).setScaleY(1.0f);
                }
                // Starts the bar at the first of n items, e.g. 100 / 4 = 25.
                progressbar.setProgress(100 / homeItems.size());
                if (homeItems != null && homeItems.size() > 0) {
                    refreshLayout.setEnableRefresh(false);
                }

            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
