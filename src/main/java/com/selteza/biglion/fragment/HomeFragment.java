/*
 * Shows the home categories as an overlapping card carousel with a progress bar and
 * pull-to-refresh. initData requests the items, and getHomeItems fills mDatas, builds a fresh
 * HomeAdapter, jumps to a start page and attaches the click handler. Pager positions are mapped to
 * item indexes by taking them modulo the item count. selectIndex holds the current index, so a
 * HomePageEvent carrying the item's id is posted only when the user taps the selected card.
 */
package com.selteza.biglion.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.adapter.HomeAdapter;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.event.HomePageEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.viewpager.HomeTransformer;
import com.selteza.biglion.views.viewpager.MyHomeViewPager;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.progressbar)
    ProgressBar progressbar;


    @BindView(R.id.gallery)
    MyHomeViewPager gallery;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private List<TypeBean> mDatas = new ArrayList<>();
    private HomeAdapter mAdapter;

    int selectIndex = 0;
    Unbinder unbinder;
    /**
     * Lets the first setUserVisibleHint call pass without loading. Later calls made while the
     * fragment is visible fetch the items only if none are loaded yet.
     */
    boolean isFirstIn=true;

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
        gallery.setOffscreenPageLimit(3);
        // A negative margin of 200 dp makes neighbouring pages overlap the current one.
        gallery.setPageMargin(CommonUtil.dip2px(mContext,-200));
        HomeTransformer homeTransformer = new HomeTransformer();
        gallery.setPageTransformer(true,homeTransformer);
        gallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Worked case with 4 items at position 4002: the index is 2, temp is 3 and the
                // progress is 3*100/4 = 75. Positions that fall outside this branch set the bar to
                // 100.
                if((position%mDatas.size())<mAdapter.getCount()-1){
                    int temp=position%mDatas.size();
                    temp=temp+1;
                    int percent= temp*100/mDatas.size();
                    progressbar.setProgress(percent);

                }else{

                    progressbar.setProgress(100);
                }

                // Stores the item index rather than the raw pager position, so the click handler
                // can compare it with pos modulo the item count.
                selectIndex = position%mDatas.size();


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("state",""+state);
            }
        });
        progressbar.setMax(100);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes after a 500 ms delay whether or not the request
                // succeeds.
                refreshLayout.finishRefresh(500);
                getHomeItems();

            }
        });

    }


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

                // An empty or missing list leaves the current items and adapter untouched.
                if (homeItems == null||homeItems.size()==0)
                    return;
                mDatas.clear();
                mDatas.addAll(homeItems);
                // A new adapter is created on each successful load rather than notifying the old
                // one, and the click handler below is attached to it.
                mAdapter = new HomeAdapter(mContext, mDatas);
                HomeFragment.this.gallery.setAdapter(mAdapter);
                // The start position is a multiple of the item count, so it maps to item 0; for 5
                // items it is 5000, and 5000 % 5 = 0.
                gallery.setCurrentItem(mDatas.size()*1000);

                    mAdapter.setOnViewClick(new HomeAdapter.OnViewClick() {
                        @Override
                        public void onclick(int pos) {
                            // Taps on any card other than the selected one are ignored. The event
                            // carries the selected item's id.
                            if (selectIndex == (pos % mDatas.size())) {
                                EventBus.getDefault().post(new HomePageEvent(HomePageEvent.EVENT_HOME_CLICK, mDatas.get(selectIndex).getId()));
                            }

                        }
                    });

                // Once items have loaded, pull-to-refresh is switched off, so refreshing works
                // only until the first non-empty result.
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
