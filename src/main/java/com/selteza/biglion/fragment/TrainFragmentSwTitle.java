/*
 * Shows a horizontal strip of category titles above a ViewPager that has one TrainFragmentSwData
 * page per title. It keeps the highlighted title, the visible page, selectTypeBeanId and
 * selectPosition in step. getHomeItems fetches the categories, and on success
 * setTrainMainTitleData2 filters them by the user's registrations, builds the title adapter and
 * the pages, and pull-to-refresh is switched off. Tapping a title moves the pager, swiping the
 * pager re-highlights the title, and a HomePageEvent of type EVENT_HOME_CLICK, delivered on the
 * main thread, selects the category whose id it carries. Views come from the ButterKnife binding
 * made in onCreateView and released in onDestroyView.
 */
package com.selteza.biglion.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.adapter.CurriculumTitleAdapter;
import com.selteza.biglion.adapter.IndexFragmentAdapter;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.event.HomePageEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.SPUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainFragmentSwTitle extends BaseFragment {

    @BindView(R.id.fragment_layout)
    ViewPager mViewPager;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and unbound in onDestroyView. A second unbind on the
     * same binding throws.
     */
    Unbinder unbinder;

    /**
     * Stays 0 until a page is selected or a matching HomePageEvent arrives, because highlighting
     * the first title in setTrainMainTitleData2 does not update it.
     */
    int selectTypeBeanId;
    String selectTitle;
    /**
     * Also the pager page index, because titles and pages are built from the same list in the same
     * order.
     */
    int selectPosition;

    /**
     * setTrainMainTitleData2 appends one page fragment per kept title, in title order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private IndexFragmentAdapter adapter;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // Horizontal orientation lays the titles out as one scrolling row.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTitle.setLayoutManager(manager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Keeps the title strip in step with swipes: only the title at index i stays selected,
            // and its id and index are recorded. This requires the title adapter to have at least
            // i + 1 items.
            @Override
            public void onPageSelected(int i) {
                int size = mTitleAdapter2.getData().size();
                for (int j = 0; j < size; j++) {
                    mTitleAdapter2.getData().get(j).setSelect(false);
                }
                mTitleAdapter2.getData().get(i).setSelect(true);
                selectTypeBeanId = mTitleAdapter2.getData().get(i).getId();
                selectPosition = i;
                mTitleAdapter2.notifyDataSetChanged();
                // Brings the newly selected title into view in the strip.
                mRecyclerViewTitle.scrollToPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        // Pulling down reloads the categories. A successful load switches refresh off again.
        refreshLayout.setOnRefreshListener(refreshLayout -> getHomeItems());

    }

    @Override
    public void initParams(Bundle params) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train_sw_data_title;
    }

    @Override
    protected void initData() {
        super.initData();
        getHomeItems();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private CurriculumTitleAdapter mTitleAdapter2;

    /**
     * Null or empty input returns before anything changes, leaving existing titles and pages in
     * place. Every item is cast to TypeBean, so each must be one. A category with
     * isCooperationUnit 0 is always kept; any other value keeps it only if its id is in the user's
     * registration list. Example: registrations "3,7" with items id 5 (flag 1), id 7 (flag 1) and
     * id 9 (flag 0) keeps 7 then 9.
     */
    public void setTrainMainTitleData2(List<? extends CurriculumTitleBean> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        UserInfoBean userInfo = SPUtils.getUserInfo(mContext);
        List<Integer> myEnrolList = new ArrayList<>();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getRegistModels())) {
                // Each comma-separated entry must parse as an integer, or Integer.valueOf throws
                // NumberFormatException. A repeated id adds its matching category more than once.
                String[] split = userInfo.getRegistModels().split(",");
                for (String s : split) {
                    int intValue = Integer.valueOf(s).intValue();
                    myEnrolList.add(intValue);
                }
            }
        }
        List<CurriculumTitleBean> list = new ArrayList<>();
        for (CurriculumTitleBean titleBean : datas) {
            TypeBean typeBean = (TypeBean) titleBean;
            if (typeBean.getIsCooperationUnit() == 0) {
                list.add(titleBean);
            } else {
                for (int id : myEnrolList) {
                    if (typeBean.getId() == id) {
                        Log.e("天天加班", "我的报名记录" + id);
                        list.add(titleBean);
                    }

                }
            }
        }
        // The first kept title starts highlighted. If no titles are kept, the adapter and pager
        // are still set up, but empty.
        if (list.size() > 0) {
            list.get(0).setSelect(true);
        }

        mTitleAdapter2 = new CurriculumTitleAdapter(list);
        mRecyclerViewTitle.setAdapter(mTitleAdapter2);

        // A tap highlights only the tapped title and moves the pager there. When the page actually
        // changes, onPageSelected records the new id and index.
        mTitleAdapter2.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            int size = mTitleAdapter2.getData().size();
            for (int i = 0; i < size; i++) {
                mTitleAdapter2.getData().get(i).setSelect(false);
            }
            ((TypeBean) adapter.getData().get(position)).setSelect(true);
            mTitleAdapter2.notifyDataSetChanged();
            mViewPager.setCurrentItem(position);
        });


        // Pages are created in title order, so title i and page i refer to the same category.
        for (CurriculumTitleBean titleBean : list) {
            TypeBean curriculumTitleBean2 = (TypeBean) titleBean;
            TrainFragmentSwData fragment = TrainFragmentSwData.getInstance(curriculumTitleBean2);
            fragments.add(fragment);
        }


        adapter = new IndexFragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page retained instead of letting the pager
        // destroy off-screen ones.
        mViewPager.setOffscreenPageLimit(fragments.size());

    }

    /**
     * Does nothing before titles exist or when the carried id is already selected. Otherwise the
     * title with that id is selected and every other title is cleared. If no title matches, all
     * are deselected and the pager returns to the stored selectPosition. Example: an id held by
     * the item at index 2 sets selectPosition to 2 and moves the pager to page 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTypeChange(HomePageEvent homePageEvent) {
        if (homePageEvent.getType() == HomePageEvent.EVENT_HOME_CLICK) {
            if (mTitleAdapter2 == null) {
                return;
            }
            if (selectTypeBeanId == (int) homePageEvent.getData()) {
                return;
            }
            for (int i = 0; i < mTitleAdapter2.getData().size(); i++) {
                TypeBean typeBean = (TypeBean) mTitleAdapter2.getData().get(i);
                if (typeBean.getId() == (int) homePageEvent.getData()) {
                    selectTypeBeanId=typeBean.getId();
                    selectTitle=typeBean.getTitle();
                    selectPosition=i;
                    typeBean.setSelect(true);
                    mRecyclerViewTitle.scrollToPosition(i);
                } else {
                    typeBean.setSelect(false);
                }

            }
            // Runs after the loop so the strip ends on the final selection, even when no title
            // matched.
            mRecyclerViewTitle.scrollToPosition(selectPosition);
            mTitleAdapter2.notifyDataSetChanged();
            mViewPager.setCurrentItem(selectPosition);

        }
    }


    public void getHomeItems() {
        NetWorkRequest.getHomeItems(this, new JsonCallback<BaseResult<List<TypeBean>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<TypeBean>>> response) {
                // If getData is null or empty, setTrainMainTitleData2 returns early, but refresh
                // is still disabled and the empty view hidden.
                List<TypeBean> result = response.body().getData();
                setTrainMainTitleData2(result);
                refreshLayout.setEnableRefresh(false);
                emptyLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(Response<BaseResult<List<TypeBean>>> response) {
                // On failure refresh stays enabled, so the user can pull again to retry.
                super.onError(response);
                refreshLayout.setEnableRefresh(true);
            }


            @Override
            public void onFinish() {
                // Called after both success and error, so the refresh animation stops either way.
                super.onFinish();
                refreshLayout.finishRefresh();
            }

            @Override
            public String getDialogText() {
                return "加载中...";
            }


        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds after the base class inflates the view. Fields annotated with BindView are null
        // before this point.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The EventBus subscription stays registered until
        // onDestroy.
        unbinder.unbind();
    }
}
