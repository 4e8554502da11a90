/*
 * Shows a course catalogue for one model as a two-level category tree, with first-level categories
 * in a segmented control, second-level ones in a horizontal list, and a refreshable, paged list of
 * courses for the selected category. initData reads the intent extras and calls getAllTypes, whose
 * result goes through setTitlesLvl1 into the segment bar. A segment click runs changeSegIndex, and
 * a title click sets typeBeanSelect directly; both then call changeTypeCourceData, which shows
 * cached courses or calls getCources. typeBeanSelect is the shared current category, and
 * courcesCatch and pageInfoMap hold each category id's loaded courses and last page info, so
 * switching back to a category reuses its data. Course taps open details, download or open notes,
 * or offer a purchase.
 */
package com.selteza.biglion.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.course.live.CurriculumLiveDetailsActivity;
import com.selteza.biglion.activity.mix.SearchActivity_;
import com.selteza.biglion.activity.shop.ConfirmOrderActivity;
import com.selteza.biglion.adapter.CourcesAdapter;
import com.selteza.biglion.adapter.CurriculumTitleAdapter;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.TypeBeanCources;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.NOpenFiles;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomLinearLayoutManager;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

/**
 * 课程
 */
public class CurriculumByTypeActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    @BindView(R.id.segmented_control)
    SegmentedControl segmentedControl;

    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private CourcesAdapter mCourseAdapter;
    private CurriculumTitleAdapter mTitleAdapter;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;

    /**
     * Backing list of the course adapter; it is always rebuilt from courcesCatch for the selected
     * category rather than appended to directly.
     */
    private List<CourseBean> mDatas = new ArrayList<>();
    private List<TypeBeanCources> mTitleSegment = new ArrayList<>();//第一层的
    private List<TypeBeanCources> mTitleLv2 = new ArrayList<>();//第二层的
    /**
     * Names of the first-level categories, handed to the segmented control in the same order as
     * mTitleSegment, so a segment position indexes both lists.
     */
    private List<String> segmentData = new ArrayList<>();
    /**
     * Position of the selected segment, read by changeSegIndex to pick an entry from
     * mTitleSegment.
     */
    private int index = 0;

    /**
     * These defaults are replaced in initData; a missing "modelId" or "parentId" extra gives -1
     * there.
     */
    String functionType = "0";
    int modelId = 12;
    int parentId = -1;
    Map<Integer, List<TypeBean>> titleLv2Catch = new HashMap<>();
    /**
     * Loaded courses per category id: a page-1 response replaces the list, and later pages are
     * appended to it.
     */
    Map<Integer, List<CourseBean>> courcesCatch = new HashMap<>();
    /**
     * Last page info received per category id; a null entry makes the next getCources request page
     * 1.
     */
    Map<Integer, ListPageBean> pageInfoMap = new HashMap<>();
    /**
     * Category whose courses are shown; it stays null until setTitlesLvl1 runs, and onRefresh and
     * the search button check for that.
     */
    TypeBeanCources typeBeanSelect;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_curriculum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)

                .init();
    }

    /**
     * The first resume is skipped because initData already starts loading; later resumes, such as
     * returning from a detail or order screen, reload the current category.
     */
    boolean isFirstIn = true;
    @Override
    protected void onResume() {
        super.onResume();
        if(!isFirstIn){
            refreshLayout.autoRefresh();
        }
        isFirstIn = false;
    }

    @Override
    protected void initView() {
        tvRight.setVisibility(View.VISIBLE);

        // Starting segment index from the caller, used only once changeSegIndex runs.
        index = getIntent().getIntExtra("index", 0);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Second-level titles scroll horizontally above the course list.
        mRecyclerViewTitle.setLayoutManager(mLinearLayoutManager);

        //引入特制的manager
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);

        mCourseAdapter = new CourcesAdapter(CurriculumByTypeActivity.this, mDatas);
        mTitleAdapter = new CurriculumTitleAdapter(mTitleLv2);

        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        mRecyclerView.setAdapter(mCourseAdapter);


        View empty = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        // The adapter shows this layout whenever mDatas is empty, including while a reload has
        // cleared it.
        mCourseAdapter.setEmptyView(empty);

        mCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean courseBean = mCourseAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.download:
                        // The suffix is the text after the last "." in the note
                        // path. The same file name is built for both the existence check and the
                        // download, so a note that is already on disk is found again.
                        String suffix = courseBean.getNoteLocation().substring(courseBean.getNoteLocation().lastIndexOf(".") + 1);
                        String fileDirPath = CommonUtil.getPath() + "/课程/讲义";

                        File file = new File(fileDirPath, courseBean.getTitle() + "." + suffix);
                        // A note is opened only when it is flagged as downloaded and the file
                        // exists; otherwise it is fetched again into the same directory and file
                        // name.
                        if (courseBean.isDownloadNote()) {
                            if (file.exists()) {
                                NOpenFiles.openFile(CurriculumByTypeActivity.this, file);
                            } else {
                                download(courseBean, Api.FILE_URL + courseBean.getNoteLocation(), fileDirPath, courseBean.getTitle() + "." + suffix);
                            }
                        } else {
                            download(courseBean, Api.FILE_URL + courseBean.getNoteLocation(), fileDirPath, courseBean.getTitle() + "." + suffix);
                        }
                        break;
                    case R.id.lay_all:
                        // Taps need a logged-in user. Type "3" courses open only when free or
                        // purchased, otherwise a purchase prompt appears. Type "0" opens live
                        // details with type "2", type "1" opens course details with type "4", and
                        // any other type does nothing.
                        if (CommonUtil.isLogin(mContext)) {
                            if (mDatas.get(position).getType().equals("3")) {
                                if (CommonUtil.isEquals1(courseBean.getIsFree()) || CommonUtil.isEquals1(courseBean.getIsPurchase())) {
                                    Intent intent = new Intent(mContext, LionShareDetailActivity.class);
                                    intent.putExtra("id", mDatas.get(position).getId());
                                    intent.putExtra("type", mDatas.get(position).getType());
                                    startActivity(intent);
                                } else {
                                    // The course price drives the prompt, but the title and goods
                                    // id shown and bought come from typeBeanSelect.
                                    buyLionShare(courseBean.getPrice());
                                }
                            } else if (mDatas.get(position).getType().equals("0")) {
                                Intent intent = new Intent(mContext, CurriculumLiveDetailsActivity.class);
                                intent.putExtra("id", mDatas.get(position).getId());
                                intent.putExtra("type", "2");
                                startActivity(intent);
                            } else if (mDatas.get(position).getType().equals("1")) {
                                Intent intent = new Intent(mContext, CurriculumDetailsActivity_.class);
                                intent.putExtra("id", mDatas.get(position).getId());
                                intent.putExtra("type", "4");
                                startActivity(intent);
                            }
                        }
                        break;
                }

            }
        });


        segmentedControl.addOnSegmentClickListener(new OnSegmentClickListener() {
            @Override
            public void onSegmentClick(SegmentViewHolder segmentViewHolder) {
                index = segmentViewHolder.getAbsolutePosition();
                // Each segment click resets the second-level bar to its first child and reloads
                // the display.
                changeSegIndex();
            }
        });


        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        //二级标题全部取消选中标记
                        int size = mTitleAdapter.getData().size();
                        for (int i = 0; i < size; i++) {
                            mTitleAdapter.getData().get(i).setSelect(false);
                        }
                        TypeBeanCources typeBean = (TypeBeanCources) mTitleAdapter.getData().get(position);
                        //保存选中信息
                        typeBean.setSelect(true);
                        // Redraws the whole bar so the previously selected title loses its
                        // highlight.
                        adapter.notifyDataSetChanged();
                        // Re-tapping the already selected title only redraws; courses reload only
                        // when the id changes.
                        if (typeBean.getId() != typeBeanSelect.getId()) {
                            typeBeanSelect = typeBean;
                            changeTypeCourceData();
                        }
                        break;
                }
            }
        });
        // Load-more stays off until a category's page info says whether more pages exist.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a selected category the tree is fetched again, and the refresh indicator
                // is stopped at once because getAllTypes never stops it.
                if (typeBeanSelect == null) {
                    getAllTypes();
                    refreshLayout.finishRefresh();
                } else {
                    mDatas.clear();
                    mCourseAdapter.notifyDataSetChanged();
                    // Clearing the page info makes getCources request page 1, whose response
                    // replaces the cached list instead of appending.
                    pageInfoMap.put(typeBeanSelect.getId(), null);
                    getCources(typeBeanSelect);
                }

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the one recorded in pageInfoMap for the current
                // category.
                getCources(typeBeanSelect);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        functionType = getIntent().getStringExtra("functionType");
        modelId = getIntent().getIntExtra("modelId", -1);
        parentId = getIntent().getIntExtra("parentId", -1);

        // Starts the chain that fills the segments and selects the first category.
        getAllTypes();
    }



    /**
     * Applies the segment at index, first to the search button and second-level bar, then to the
     * course list; index must be within mTitleSegment.
     */
    public void changeSegIndex() {
        //一级目录选择时改变数据
        TypeBeanCources tBean0 = mTitleSegment.get(index);

        // The search button is shown only under a first-level category of type "3".
        if (tBean0.getType().equals("3")) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
        List<TypeBeanCources> functionTypeDTOList0 = tBean0.getFunctionTypeDTOList();
        // A category with children shows them as second-level titles and selects the first child;
        // a category without children hides the bar and is itself the course category.
        if (functionTypeDTOList0 != null && functionTypeDTOList0.size() > 0) {
            mRecyclerViewTitle.setVisibility(View.VISIBLE);
            mTitleLv2.clear();
            mTitleLv2.addAll(functionTypeDTOList0);
            for (TypeBeanCources tBean : functionTypeDTOList0) {
                tBean.setSelect(false);
            }
            functionTypeDTOList0.get(0).setSelect(true);
            mTitleAdapter.notifyDataSetChanged();

            typeBeanSelect = functionTypeDTOList0.get(0);
        } else {
            mRecyclerViewTitle.setVisibility(View.GONE);
            typeBeanSelect = tBean0;

        }
        changeTypeCourceData();
    }

    /**
     * An empty cached list counts as missing, so a category that returned no courses is requested
     * again each time it is chosen.
     */
    private void changeTypeCourceData() {

        mDatas.clear();
        mCourseAdapter.notifyDataSetChanged();
        List<CourseBean> courseBeans = courcesCatch.get(typeBeanSelect.getId());
        if (courseBeans == null || courseBeans.size() <= 0) {
            getCources(typeBeanSelect);
        } else {
            mDatas.addAll(courseBeans);
            mCourseAdapter.notifyDataSetChanged();
        }

        ListPageBean listPageBean = pageInfoMap.get(typeBeanSelect.getId());
        // Load-more is enabled unless the recorded page info marks the last page; a category not
        // yet loaded starts enabled until its first response arrives.
        if (listPageBean != null && listPageBean.isLastPage()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                if (typeBeanSelect == null) {
                    break;
                }
                String type;
                // The search screen gets type "4" for categories of type "3" and "2" for all
                // others, scoped to the model and the selected category id.
                if (typeBeanSelect.getType().equals("3")) {
                    type = "4";
                } else {
                    type = "2";
                }
                startActivity(new Intent(mContext, SearchActivity_.class)
                        .putExtra("modelId", modelId)
                        .putExtra("type", type)
                        .putExtra("functionTypeId", typeBeanSelect.getId()));
                break;
        }
    }


    /**
     * Requests ten courses per page, where the page number is the last received pageNum plus one,
     * or 1 with no page info; for example, a stored pageNum of 2 requests page 3.
     */
    private void getCources(TypeBean typeBean) {
        ListPageBean pageBean = pageInfoMap.get(typeBean.getId());
        int pageIndex = 1;
        if (pageBean != null) {
            pageIndex = pageIndex + pageBean.getPageNum();
        }
        int finalPageindex = pageIndex;

        NetWorkRequest.getCources(this, finalPageindex, 10, typeBean.getId(), modelId, typeBean.getType(), new JsonCallback<BaseResult<ListPageBean<CourseBean>>>(this, false) {


            @Override
            public void onSuccess(Response<BaseResult<ListPageBean<CourseBean>>> response) {

                //重新赋值
                if (typeBean.getType() != null && typeBean.getType().equals("4")) {
                    List<CourseBean> list = response.body().getData().getList();
                    for (CourseBean bean : list) {
                        bean.setIsFree(typeBean.getIsFree());
                        bean.setPrice(typeBean.getPrice());
                        bean.setIsPurchase(typeBean.getIsPurchase());
                        bean.setStartEffectiveTime(typeBean.getStartEffectiveTime());
                        bean.setEndEffectiveTime(typeBean.getEndEffectiveTime());
                    }

                }

                pageInfoMap.put(typeBean.getId(), response.body().getData());
                List<CourseBean> list = response.body().getData().getList();

                // Page 1 starts the cache for this category, and later pages extend it; a later
                // page with no cached list is not added to the cache.
                if (finalPageindex == 1) {
                    courcesCatch.put(typeBean.getId(), list);
                } else {
                    List<CourseBean> catchList = courcesCatch.get(typeBean.getId());
                    if (catchList != null) {
                        catchList.addAll(list);
                    }
                }

                // A response for a category the user has since left only fills the cache; the
                // display and load-more state change only when it matches the current selection.
                if (typeBean.getId() == typeBeanSelect.getId()) {
                    mDatas.clear();
                    List<CourseBean> courseBeans = courcesCatch.get(typeBeanSelect.getId());
                    if (courseBeans != null) {
                        mDatas.addAll(courseBeans);
                    }

                    mCourseAdapter.notifyDataSetChanged();

                    if (response.body().getData().isLastPage()) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped whether the request succeeded or failed; the null
                // check covers a response arriving after the view bindings were cleared.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * A null or empty list keeps the existing segments and selection.
     */
    private void setTitlesLvl1(List<TypeBeanCources> typeBeanList) {
        if (typeBeanList == null || typeBeanList.size() == 0) {
            return;
        }

        segmentData.clear();
        mTitleSegment.clear();
        mTitleSegment.addAll(typeBeanList);
        for (TypeBeanCources tBean : typeBeanList) {
            segmentData.add(tBean.getName());
        }

        segmentedControl.removeAllSegments();
        segmentedControl.addSegments(segmentData);

        // The first entry becomes the selection until a segment click runs changeSegIndex and may
        // narrow it to a second-level child.
        typeBeanSelect = typeBeanList.get(0);

        segmentedControl.setSelectedSegment(0);


    }

    private void getAllTypes() {
        NetWorkRequest.getAllChildTypeInModel(this, modelId, functionType, new JsonCallback<BaseResult<List<TypeBeanCources>>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<TypeBeanCources>>> response) {
                mTitleSegment.clear();
                // mTitleSegment is filled here and again by setTitlesLvl1 with the same data.
                mTitleSegment.addAll(response.body().getData());
                setTitlesLvl1(response.body().getData());
            }
        });
    }


    /**
     * Writes the file at url to filePath/fileName and, on success, marks the course's note as
     * downloaded so the next tap opens it instead of downloading; progress is not shown.
     */
    private void download(CourseBean courseBean, String url, String filePath, String fileName) {

        XToast.toast(mContext, "开始下载");
        NetWorkRequest.downloadCourse(getApplicationContext(), url, new FileCallback(filePath, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                XToast.toast(getApplicationContext(), "已下载课程:" + fileName);
                courseBean.setDownloadNote(true);
                mCourseAdapter.notifyDataSetChanged();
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


    void buyLionShare(float price) {
        // A price of exactly 0 means no purchase is offered, and only a notice is shown.
        if (price == 0) {
            XToast.toast(mContext, "暂未开放购买");
            return;
        }
        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示",
                "<font color='#FFB900'>￥" + price
                        + "</font> \n购买立即解锁“" + (typeBeanSelect.getTitle() == null ? "" : typeBeanSelect.getTitle()) + "” \n“是否购买”");
        dialog.setButtonText("取消", "立即购买");
        dialog.show();
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is placed for the selected category's goods id, not for the tapped
                // course.
                buy(typeBeanSelect.getGoodsId());
                dialog.dismiss();
            }
        });
    }


    /**
     * 根据goodsId 购买商品
     *
     * @param goodsId
     */
    private void buy(int goodsId) {
        // Goods id 0 means the item is not on sale, so no order screen opens.
        if (goodsId == 0) {
            XToast.toast(mContext, "暂未开放");
            return;
        }
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        intent.putExtra("groupType", 0);//不拼团
        // The goods id is passed as a string extra.
        intent.putExtra("goodsId", goodsId + "");
        startActivity(intent);
    }
}
