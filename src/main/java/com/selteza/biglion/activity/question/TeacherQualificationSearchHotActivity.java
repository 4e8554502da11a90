/*
 * Shows a hot-search paper screen built on the search screen's layout. The tabs are a fixed local
 * list of four titles, with the first one selected. Each initData call adds twenty CurrencyBean
 * items that share one title, and tapping any item opens GoodsDetailsActivity with no extras. Two
 * paths also exist here: setTypes replaces the tabs with categories fetched by selectTypes, and
 * getPagers adds one page of papers at a time to a category's own list.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.shop.GoodsDetailsActivity;
import com.selteza.biglion.adapter.CurriculumTitlesAdapter;
import com.selteza.biglion.adapter.TeacherQualificationTwoAdapter;
import com.selteza.biglion.bean.CurrencyBean;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.TypeBeanQuestionBank;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 热搜试卷
 */
public class TeacherQualificationSearchHotActivity extends BaseActivity {

  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.recycler_view_title) RecyclerView mRecyclerViewTitle;
  private TeacherQualificationTwoAdapter mAdapter;
  private CurriculumTitlesAdapter mTitleAdapter;

  private List<CurriculumTitleBean> mTitleDatas = new ArrayList<>();
  /**
   * Backing list of mAdapter; initData appends to it without clearing it.
   */
  private List<CurrencyBean> mDatas = new ArrayList<>();
  String searchTitle;
  int modelId;
  @Override protected int getLayoutId() {
    return R.layout.activity_teacher_qualification_search;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarDarkFont(true, 0.2f)
        .statusBarColor(R.color.all_light_powder_color)
        .init();
  }

  @Override protected void initView() {
    // Tab ids run 0 to 3, and only the first starts selected.
    mTitleDatas.add(new CurriculumTitleBean("综合素质(幼儿园)", 0, true));
    mTitleDatas.add(new CurriculumTitleBean("综合素质(小学)", 1, false));
    mTitleDatas.add(new CurriculumTitleBean("综合素质(小学)", 2, false));
    mTitleDatas.add(new CurriculumTitleBean("综合素质(小学)", 3, false));

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mTitleAdapter = new CurriculumTitlesAdapter(mTitleDatas);
    mRecyclerViewTitle.setLayoutManager(linearLayoutManager);
    mRecyclerViewTitle.setAdapter(mTitleAdapter);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mAdapter = new TeacherQualificationTwoAdapter(mDatas);
    mRecyclerView.setAdapter(mAdapter);

    // Refresh clears the list and then adds twenty, while load more adds twenty on top; after one
    // load more the list holds forty items.
    refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(1500);
        mDatas.clear();
        initData();
      }

      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(1500);
        initData();
      }
    });

    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.lay_all:
            // The detail screen gets no extras, so it does not know which item was tapped.
            startActivity(new Intent(mContext, GoodsDetailsActivity.class));
            break;
        }
      }
    });

    regitsEmptyRecycleView(mAdapter);
  }

  @Override public void initData() {
    super.initData();
    // Each call appends twenty entries and then redraws the whole list.
    for (int i = 0; i < 20; i++) {
      mDatas.add(new CurrencyBean("2016年423联考《行测》真题"));
    }
    mAdapter.notifyDataSetChanged();
  }

  @OnClick({ R.id.iv_back }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }

  /**
   * Fetches categories for the given parent and model and hands them to setTypes.
   */
  private void getBaseTypesData(int parentId, int modelId, String isPagerCount) {
    NetWorkRequest.selectTypes(this, parentId, modelId, isPagerCount,
        new JsonCallback<BaseResult<List<TypeBean>>>(this) {
          @Override public void onSuccess(Response<BaseResult<List<TypeBean>>> response) {
            List<TypeBean> types = response.body().getData();
            setTypes(types);
          }
        });
  }

  /**
   * 设置分类数据
   *
   * @param types
   */
  private void setTypes(List<? extends CurriculumTitleBean> types) {
    // On a null or empty reply the fixed tabs stay; otherwise the first fetched category is
    // selected and replaces them.
    if (types == null || types.size() == 0) {
      return;
    }
    types.get(0).setSelect(true);
    mTitleDatas.clear();
    mTitleDatas.addAll(types);
    mTitleAdapter.notifyDataSetChanged();
  }

  /**
   * Pages are requested with a size of 1000, for the category id, modelId and searchTitle; the six
   * empty strings are passed as given.
   */
  void getPagers(TypeBeanQuestionBank typeBean) {
    // The page argument is derived from the papers this type already holds plus one.
    NetWorkRequest.queryPagerList(this,
        getPageHas((typeBean.getPagers() == null ? 0 : typeBean.getPagers().size()) + 1), 1000,
        typeBean.getId(),
        modelId, searchTitle, "", "", "", "", "", "",
        new JsonCallback<BaseResult<ListPageBean<Pager>>>(this, true) {
          @Override public void onSuccess(Response<BaseResult<ListPageBean<Pager>>> response) {
            ListPageBean<Pager> pagerListPageBean = response.body().getData();
            // A category that already has papers accepts the reply only if its page number is one
            // after the page count of what it holds, so repeated or out-of-order replies are
            // dropped; a category with no list takes the reply's list as is.
            if (typeBean.getPagers() != null) {
              int current = getPageHas(typeBean.getPagers().size());
              if (pagerListPageBean.getPageNum() == current + 1) {
                typeBean.getPagers().addAll(pagerListPageBean.getList());
                mAdapter.notifyDataSetChanged();
              }
            } else {
              typeBean.setPagers(pagerListPageBean.getList());
              mAdapter.notifyDataSetChanged();
            }
          }
        });
  }
}
