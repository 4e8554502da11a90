/*
 * Lists courses in three tabs numbered 1 to 3, fetching each tab's list through getCources and
 * caching it in dataCatch under that number. Tabs 1 and 2 show their lists through mAdapter and
 * tab 3 through mFAdapter, so the RecyclerView's adapter is swapped whenever the shown tab
 * changes. The field index holds the selected tab: the tab clicks set it, and pull-to-refresh
 * reads it to know which cache entry to drop and fetch again. Taps on mAdapter rows either
 * download or open a note file, or open a details screen chosen by the course type.
 */
package com.selteza.biglion.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.CourcesAdapter;
import com.selteza.biglion.adapter.CourseFaceTrainAdapter;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.NOpenFiles;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MyCourseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text1)
    CustomTextView text1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.text2)
    CustomTextView text2;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.text3)
    CustomTextView text3;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CourseFaceTrainAdapter mFAdapter;
    private CourcesAdapter mAdapter;
    /**
     * Holds the last list fetched for each tab number, and onSuccess stores whatever the response
     * holds. A tab click reuses an entry only when it is non-null and non-empty, so an empty list
     * is fetched again on every click.
     */
    HashMap<Integer,List<CourseBean>> dataCatch = new HashMap<>();
    /**
     * Selected tab, 1, 2 or 3 in the code below. It is also the cache key and the list type sent
     * to the server.
     */
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initView() {
        // The starting tab comes from the "index" extra; without that extra, tab 1 is used.
        index = getIntent().getIntExtra("index",1);
        tvTitle.setText(getString(R.string.activity_my_course));
        line.setVisibility(View.GONE);
        mFAdapter = new CourseFaceTrainAdapter(this, null);
        regitsEmptyRecycleView(mFAdapter);
        mRecyclerView.setAdapter(mFAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter=new CourcesAdapter(this,null);
        mAdapter.setShowVildate(true);
        // mAdapter starts with no data, and this inflated layout_empty view is its placeholder
        // whenever its list has no rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(view);
        // Only pull-to-refresh is active. The load-more handler below just closes its indicator
        // after 500 ms.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Dropping the entry first means a tab click made while this request runs finds no
                // cache and fetches too. onSuccess then puts the fresh list back under the same
                // key.
                dataCatch.remove(index);
                mAdapter.notifyDataSetChanged();
                getCources(index);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
            }
        });
        // The request completes later, so mAdapter is installed now as a placeholder. onSuccess
        // then sets the adapter that matches the type, for example mFAdapter when index is 3.
        getCources(index);
        mRecyclerView.setAdapter(mAdapter);

        // Row clicks are handled only for mAdapter, which serves tabs 1 and 2; no listener is set
        // on mFAdapter here.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            CourseBean bean = (CourseBean) adapter.getItem(position);
            switch (view1.getId()) {
                case R.id.download:
                    // The suffix keeps the dot, so a note location ending in "notes.pdf" gives
                    // ".pdf".
                    String suffix = bean.getNoteLocation().substring(bean.getNoteLocation().lastIndexOf("."));
                    String path = CommonUtil.getPath() + "/课程/讲义";
                    // The local copy is named after the course title plus that suffix, for example
                    // "Intro.pdf", inside a fixed folder under CommonUtil.getPath().
                    File file = new File(path, bean.getTitle() + suffix);
                    // The file is opened only when the bean is marked as downloaded and the file
                    // is still on disk. In both other cases it is downloaded again, and download()
                    // sets the flag on success.
                    if (bean.isDownloadNote()) {
                        if (file.exists()) {
                            NOpenFiles.openFile(this, file);
                        } else {
                            download(bean, Api.FILE_URL + bean.getNoteLocation(), path, bean.getTitle() + suffix);
                        }
                    } else {
                        download(bean, Api.FILE_URL + bean.getNoteLocation(), path, bean.getTitle() + suffix);
                    }
                    break;
                case R.id.lay_all:
                    // Without a login, the tap does nothing.
                    if (CommonUtil.isLogin(mContext)) {
                        // Type "5" goes to the face-to-face screen with the type passed unchanged.
                        // Every other type opens CurriculumDetailsActivity_.
                        if("5".equals(bean.getType())){
                            Intent  intent = new Intent(mContext, FaceToFaceDetailsActivity.class);
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("type", "5");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, CurriculumDetailsActivity_.class);
                            intent.putExtra("id", bean.getId());
                            // The details screen takes its own type codes: "0" becomes "2", "1"
                            // becomes "4", and any other value, null included, becomes "0".
                            String type = "0";
                            if (bean.getType() != null && bean.getType().equals("0"))
                                type = "2";
                            else if (bean.getType() != null && bean.getType().equals("1"))
                                type = "4";
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        });
    }

    /**
     * Each tab click sets index before setTitleBg reads it. It then shows the cached list if that
     * list has rows, or else fetches it; tab 3 swaps in mFAdapter, and tabs 1 and 2 use mAdapter.
     */
    @OnClick({R.id.iv_back, R.id.lay_live, R.id.lay_video, R.id.lay_interview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_live:
                index = 1;
                setTitleBg();
                List<CourseBean> datas = dataCatch.get(index);
                if(datas != null && datas.size() > 0){
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setNewData(datas);
                } else {
                    getCources(index);
                }
                break;
            case R.id.lay_video:
                index = 2;
                setTitleBg();
                List<CourseBean> datas1 = dataCatch.get(index);
                if(datas1 != null && datas1.size() > 0){
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setNewData(datas1);
                } else {
                    getCources(index);
                }
                break;
            case R.id.lay_interview:
                index = 3;
                setTitleBg();
                List<CourseBean> datas2 = dataCatch.get(index);
                if(datas2 != null && datas2.size() > 0){
                    mRecyclerView.setAdapter(mFAdapter);
                    mFAdapter.setNewData(datas2);
                } else {
                    getCources(index);
                }
                break;
        }
    }

    /**
     * Fetches the list for type, which is sent as a string such as "2". onSuccess caches the list
     * under type and shows it with the adapter for that type; a type outside 1 to 3 is only
     * cached.
     */
    private void getCources(int type) {
        NetWorkRequest.getMyCourse(this, "" + type, new JsonCallback<BaseResult<List<CourseBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResult<List<CourseBean>>> response) {
                dataCatch.put(type,response.body().getData());
                switch (type) {
                    case 3:
                        mFAdapter.setNewData(dataCatch.get(type));
                        mRecyclerView.setAdapter(mFAdapter);
                        break;
                    case 1:
                    case 2:
                        mAdapter.setNewData(dataCatch.get(type));
                        mRecyclerView.setAdapter(mAdapter);
                        break;
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    /**
     * Highlights the tab that matches index and dims the rest. With index 2, text2 gets
     * theme_color and line2 is shown, while text1 and text3 turn grey and line1 and line3 are
     * hidden.
     */
    void setTitleBg() {
        text1.setTextColor(ContextCompat.getColor(mContext, index == 1 ? R.color.theme_color : R.color.all_text878C97_color));
        line1.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        text2.setTextColor(ContextCompat.getColor(mContext, index == 2 ? R.color.theme_color : R.color.all_text878C97_color));
        line2.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        text3.setTextColor(ContextCompat.getColor(mContext, index == 3 ? R.color.theme_color : R.color.all_text878C97_color));
        line3.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Saves url under the file name inside folder path through the FileCallback. On success it
     * marks the bean as downloaded and redraws mAdapter, so the next tap on that row opens the
     * file instead of downloading it.
     */
    private void download(CourseBean bean, String url, String path, String name) {
        XToast.toast(mContext, "开始下载");
        NetWorkRequest.downloadCourse(getApplicationContext(), url, new FileCallback(path, name) {
            @Override
            public void onSuccess(Response<File> response) {
                XToast.toast(getApplicationContext(), "已下载课程:" + name);
                bean.setDownloadNote(true);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void downloadProgress(Progress progress) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }


        });
    }

}
