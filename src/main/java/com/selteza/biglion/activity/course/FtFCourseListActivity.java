/*
 * Shows a pull-to-refresh list of courses for a module id taken from the launching intent, filled
 * page by page from network responses. Results go into mData, which is the same list the adapter
 * shows, and notifyDataSetChanged keeps the two in step. listPageBean holds the last page loaded
 * and sets which page getCources asks for next; a refresh resets it to null. Load more is turned
 * on only while the response says more pages remain. Tapping an item's lay_all view opens
 * FaceToFaceDetailsActivity, but only for a logged-in user.
 */
package com.selteza.biglion.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.CourseFaceTrainAdapter;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.CustomLinearLayoutManager;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 面授型课
 */
public class FtFCourseListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    CourseFaceTrainAdapter adapter;
    /**
     * The adapter is built with this same list object, so the list is cleared and filled in place
     * and never replaced.
     */
    List<CourseBean> mData=new ArrayList<>();
    /**
     * The most recent page response. While it is null, the next request asks for page 1.
     */
    ListPageBean listPageBean;
    /**
     * Set from the "modelId" extra. If the extra is missing the value is 0, and 0 is still sent
     * with the request.
     */
    int modelId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ft_fcourse_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, as the inline note requires.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init(); //不要在super前面

    }

    @Override
    protected void initView() {
        tvTitle.setText("面授");
        modelId=getIntent().getIntExtra("modelId",0);
        CustomLinearLayoutManager manager=new CustomLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        adapter=new CourseFaceTrainAdapter(this,mData);
        regitsEmptyRecycleView(adapter);
        mRecyclerView.setAdapter(adapter);
        getCources(modelId);
        // Load more starts off. The first response turns it on if that page is not the last one.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the list and sets listPageBean to null, so getCources asks for
                // page 1 again.
                mData.clear();
                listPageBean = null;
                adapter.notifyDataSetChanged();
                getCources(modelId);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after listPageBean's page number.
                getCources(modelId);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean courseBean= (CourseBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.lay_all:
                        // If the user is not logged in, the tap does nothing.
                        if(CommonUtil.isLogin(mContext)){
                            Intent intent=new Intent(mContext,FaceToFaceDetailsActivity.class);
                            intent.putExtra("id",courseBean.getId());
                            // The course type maps to the extra like this: "0" gives "2", "1"
                            // gives "4", and null or any other value gives "0". For example, a
                            // course of type "1" opens the details screen with type "4".
                            String type="0";
                            if (courseBean.getType()!=null&& courseBean.getType().equals("0")){
                                type="2";
                            }else if (courseBean.getType()!=null&& courseBean.getType().equals("1")){
                                type="4";
                            }

                            intent.putExtra("type",type);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }
    /**
     *按模块获取相应课程列表
     */
    private void getCources(int modelId){
        // The page number is 1 when no page has loaded yet, otherwise the last page number plus
        // one. For example, after page 3 the request asks for page 4, with 10 items per page.
        int pageindex=1;
        if(listPageBean!=null){
            pageindex=listPageBean.getPageNum()+1;
        }
        // A final copy is kept so the callback can tell whether this request was for the first
        // page.
        final int finalPageindex=pageindex;
        NetWorkRequest.getCources(this, pageindex, 10, 0,modelId,"5",new JsonCallback<BaseResult<ListPageBean<CourseBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResult<ListPageBean<CourseBean>>> response) {
                listPageBean=response.body().getData();
                List<CourseBean> list=listPageBean.getList();

                // A first-page response replaces the list and later pages append to it, so a
                // refresh result never lands on top of old rows.
                if (finalPageindex == 1) {
                    mData.clear();
                    mData.addAll(list);
                } else
                    mData.addAll(list);
                adapter.notifyDataSetChanged();

                if (listPageBean.isLastPage()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onFinish() {
                // This runs however the request ends, so both the refresh and load-more indicators
                // stop whichever gesture started it.
                super.onFinish();
                // A missing refreshLayout is left alone.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
