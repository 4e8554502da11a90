/*
 * Shows one category's courses in a paged, pull-to-refresh list and lets the user open a course or
 * fetch its notes file. getInstance packs the category's ids, function type and the whole
 * TypeBeanCources into the arguments, and initParams reads them back into fields. initView then
 * wires the adapter, the item clicks and the refresh listener, and requests the first page.
 * getCources and the refresh listener share listPageBean: null means the next request is page 1,
 * otherwise the stored page number plus one. Note files go through download, which saves them in a
 * folder under CommonUtil.getPath().
 */
package com.selteza.biglion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.activity.course.CurriculumDetailsActivity_;
import com.selteza.biglion.activity.course.LionShareDetailActivity;
import com.selteza.biglion.adapter.CourcesAdapter;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.bean.TypeBeanCources;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.NOpenFiles;
import com.selteza.biglion.utils.XToast;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CourseFrament extends BaseFragment {
    /**
     * Backs the adapter directly; it is cleared and refilled in place and never replaced, so the
     * adapter always sees the same list.
     */
    private List<CourseBean> mDatas=new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CourcesAdapter mCourseAdapter;
    /**
     * Last page returned by the server, or null before the first load and right after a
     * pull-to-refresh; getCources derives the next page number from it.
     */
    ListPageBean listPageBean;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    String type;
    TypeBeanCources typeBeanCources;
    int modelId;
    int typeId;
    /**
     * The keys written here must match the ones initParams reads.
     */
    public static CourseFrament getInstance(TypeBeanCources typeBeanCources) {
        Bundle args = new Bundle();
        args.putInt("modelId",typeBeanCources.getModelId());
        args.putInt("typeId",typeBeanCources.getId());
        args.putString("functionType",typeBeanCources.getFunctionType());
        args.putSerializable("type", typeBeanCources);
        CourseFrament fragment = new CourseFrament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParams(Bundle bundle) {
        typeId = bundle.getInt("typeId");
        modelId = bundle.getInt("modelId");
        type = bundle.getString("functionType");
        typeBeanCources = (TypeBeanCources) bundle.getSerializable("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_curriculum;
    }

    @Override
    protected void initView() {
        mCourseAdapter = new CourcesAdapter(mActivity, mDatas);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);

        mCourseAdapter.setEmptyView(inflate);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mCourseAdapter);

        mCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean item = (CourseBean) mCourseAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.download:
                        // The extension is everything from the last dot of the server path, e.g.
                        // 'files/n1.pdf' gives '.pdf', so the local file is named title plus that
                        // extension.
                        String substring = item.getNoteLocation().substring(item.getNoteLocation().lastIndexOf("."));

                        String savePath= CommonUtil.getPath()+"/课程/讲义";
                         File file1 = new File(savePath,item.getTitle()+substring);
                        // An existing local copy is opened only when the item is flagged as
                        // downloaded; otherwise, or when the file is missing, it is fetched again
                        // to the same folder and name.
                        if(item.isDownloadNote()){
                            if(file1.exists()){
                                NOpenFiles.openFile(mActivity, file1);
                            }else{
                                download(Api.FILE_URL + item.getNoteLocation(),savePath,item.getTitle()+substring);

                            }

                        }else{
                            download(Api.FILE_URL + item.getNoteLocation(),savePath,item.getTitle()+substring);

                        }
                        break;
                    case R.id.lay_all:
                        // Opening a course needs a logged-in user; otherwise the tap does nothing
                        // here.
                        if (CommonUtil.isLogin(mContext)) {
                            // Type '3' opens the share detail screen. Every other type opens the
                            // curriculum screen with a mapped type: '0' becomes '2', '1' becomes
                            // '4', and anything else is sent as '0'.
                            if(mDatas.get(position).getType().equals("3")){
                                Intent intent = new Intent(mContext, LionShareDetailActivity.class);
                                intent.putExtra("id", mDatas.get(position).getId());
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(mContext, CurriculumDetailsActivity_.class);
                                intent.putExtra("id", mDatas.get(position).getId());
                                String type= "0";
                                if(mDatas.get(position).getType().equals("0")){
                                    type= "2";
                                }else if(mDatas.get(position).getType().equals("1")){
                                    type= "4";
                                }
                                intent.putExtra("type",type );
                                startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });

        // Load-more stays off until a response reports that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting the page to null makes the next getCources ask for page 1, and the list
                // is emptied first so old rows vanish during the reload.
                listPageBean = null;
                mDatas.clear();
                mCourseAdapter.notifyDataSetChanged();
                getCources(typeId, modelId, type);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getCources(typeId, modelId, type);
            }
        });
        getCources(typeId, modelId, type);
    }

    /**
     * Requests one page of 10 courses for the given category. Example: after page 2 has loaded,
     * listPageBean.getPageNum() is 2, so page 3 is requested.
     */
    private void getCources(int typeId, int modelId, String functionType) {
        int pageIndex= 1;
        if(listPageBean!=null){
            pageIndex= listPageBean.getPageNum()+1;
        }
        // Copy captured by the callback, which needs an effectively final value.
        int finalPageindex = pageIndex;
        NetWorkRequest.getCources(this,pageIndex, 10, typeId, modelId,functionType, new JsonCallback<BaseResult<ListPageBean<CourseBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<ListPageBean<CourseBean>>> response) {
                listPageBean = response.body().getData();
                List<CourseBean> courseBeans = response.body().getData().getList();
                Log.e("coursesize",""+courseBeans.size());
                // A first-page response replaces the list; later pages append to it.
                if (finalPageindex == 1)
                    mDatas.clear();
                mDatas.addAll(courseBeans);
                mCourseAdapter.notifyDataSetChanged();
                // Load-more follows the server's last-page flag, so once the last page arrives the
                // list stops offering more.
                if (response.body().getData().isLastPage()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The binding's unbind nulls this field, so a response that arrives after the view
                // is gone must not touch it.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

        });

    }

    /**
     * Saves the file at courceUrl as savePath/saveFileName through OkGo's FileCallback, with a
     * toast at the start and another on success.
     */
    private void download(String courceUrl, String savePath, String saveFileName) {
        XToast.toast(mContext, "开始下载");
        NetWorkRequest.downloadCourse(mContext.getApplicationContext(), courceUrl, new FileCallback(savePath, saveFileName) {
            @Override
            public void onSuccess(Response<File> response) {
                //轻提示
                XToast.toast(mContext.getApplicationContext(), "已下载课程:" + saveFileName);
                // Redraws the list once the file has been written.
                mCourseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void downloadProgress(Progress progress) {

            }
        });
    }

}
