/*
 * Shows course and paper categories for one model as a segmented control above a pager, with one
 * page per category. getTopTypes fetches the categories using the modelId and functionType taken
 * from the intent. It builds one fragment per category and passes the same list to setTitlesLvl1,
 * so segment i and page i name the same category. A segment click stores its position in index,
 * and changeSegIndex moves the pager there. mTitleSegment, mFragments and index are the state
 * shared between the request callback and the click path.
 */
package com.selteza.biglion.activity.mix;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.IndexFragmentAdapter;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.TypeBeanCources;
import com.selteza.biglion.fragment.CourseFrament;
import com.selteza.biglion.fragment.PageSetFragment;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.views.NoScrollViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

/**
 * 课程和试卷分类界面
 */
public class FaceCourseAndSetActivity extends BaseActivity {


    @BindView(R.id.segmented_control)
    SegmentedControl segmentedControl;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;


    private IndexFragmentAdapter adapter;
    /**
     * Position of the last clicked segment; changeSegIndex reads it and ignores values past the
     * end of mTitleSegment.
     */
    private int index = 0;
    String functionType;//自定义功能模块类型
    /**
     * The initial 12 is replaced in initView by the "modelId" intent extra, which falls back to -1
     * when the extra is absent.
     */
    int modelId=12;
    int parentId=-1;
    TypeBean typeBeanSelect;
    private List<TypeBean> mTitleSegment = new ArrayList<>();
    private List<String> segmentData = new ArrayList<>();

    /**
     * Pages in segment order; each successful load clears and refills this list, so a repeated
     * load does not append duplicate pages.
     */
    List<Fragment> mFragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true, 0.2f)//改变字体颜色
                .statusBarColor(R.color.white)
                .init();
    }


    @Override
    protected void initView() {
        functionType = getIntent().getStringExtra("functionType");
        modelId=getIntent().getIntExtra("modelId",-1);
        parentId= getIntent().getIntExtra("parentId",-1);
        // The pager is put in its no-scroll mode; in this class only changeSegIndex moves it to
        // another page.
        viewPager.setNoScroll(true);
        segmentedControl.addOnSegmentClickListener(new OnSegmentClickListener() {
            @Override
            public void onSegmentClick(SegmentViewHolder segmentViewHolder) {
                // Click path: the tapped segment's position becomes index, then changeSegIndex
                // selects the page at the same position.
                index = segmentViewHolder.getAbsolutePosition();
                changeSegIndex();
            }
        });
        getTopTypes();
    }

    @Override
    public void initData() {
        super.initData();
        // initView also calls getTopTypes, so the categories can be requested from both entry
        // points; each response rebuilds the lists rather than adding to them.
        getTopTypes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_face;
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                break;
            case R.id.iv_back://返回
                finish();
                break;
        }
    }




    /**
     * 获取课程和试卷一级分类
     */
    private void getTopTypes() {
        NetWorkRequest.getAllChildTypeInModel(this,modelId,functionType, new JsonCallback<BaseResult<List<TypeBeanCources>>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<TypeBeanCources>>> response) {
                // Example: a response [A with type "1", B with type "2"] yields pages
                // [PageSetFragment for A, CourseFrament for B] and segments ["A", "B"] with A
                // selected.
                mFragments.clear();
                for(TypeBeanCources typeBeanCources:response.body().getData()){
                    // Only type "1" gets the paper page; every other type value gets a course
                    // page.
                    if (typeBeanCources.getType().equals("1")) {
                        PageSetFragment paperFragment = PageSetFragment.getInstance(typeBeanCources);
                        mFragments.add(paperFragment);
                    } else {//显示课程
                        CourseFrament courseFragment = CourseFrament.getInstance(typeBeanCources);
                        mFragments.add(courseFragment);
                    }
                }
                mTitleSegment.clear();
                mTitleSegment.addAll(response.body().getData());
                setTitlesLvl1(response.body().getData());
                // A new adapter is built on each load around the refreshed mFragments list.
                adapter = new IndexFragmentAdapter(getSupportFragmentManager(), mFragments);
                viewPager.setAdapter(adapter);
                // Keeps up to four pages on each side of the current one alive, so switching
                // between nearby segments does not recreate them.
                viewPager.setOffscreenPageLimit(4);//只会预加载几个页面 其他不会预加载
            }
        });
    }

    /**
     * 课程和试卷菜单
     */
    private void setTitlesLvl1(List<TypeBeanCources> child) {
        // With no categories, the existing segments and selection are left as they were.
        if (child == null || child.size() == 0) {
            return;
        }
        segmentData.clear();
        mTitleSegment.clear();
        mTitleSegment.addAll(child);
        for (TypeBeanCources typeBeanCources:child){
            segmentData.add(typeBeanCources.getName());
        }
        segmentedControl.removeAllSegments();
        segmentedControl.addSegments(segmentData);
        // The first category is selected so that the control matches the pager, which starts on
        // page 0.
        typeBeanSelect = child.get(0);
        segmentedControl.setSelectedSegment(0);
    }



    public void changeSegIndex() {
        // Guards against a click position that has no category, e.g. index 3 when only 3 entries
        // exist.
        if (index >= mTitleSegment.size()) {
            return;
        }
        typeBeanSelect =mTitleSegment.get(index);
        viewPager.setCurrentItem(index);
    }
}
