/*
 * Shows exam papers that match either a search text or a hot-search entry, grouped under category
 * tabs. initData requests the category list, and setTypes then selects a tab and fetches its
 * papers through getPagers for a text search or getHotPager for a hot search, depending on whether
 * hotSearch is null. Each reply is cached in pagerCatch by category id, but it is shown only if
 * that category is still the selected one. Tapping a paper checks login and the free or purchased
 * flags, then getQuestionList loads the questions into DoingQuestions on a worker thread and
 * starts the answering screen.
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
import com.selteza.biglion.activity.shop.ConfirmOrderActivity;
import com.selteza.biglion.adapter.CurriculumTitlesAdapter;
import com.selteza.biglion.adapter.TeacherQualificationTwoAdapter;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.questionbean.HotSearch;
import com.selteza.biglion.bean.questionbean.QuestionLoadBean;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试卷搜索
 */
public class TeacherQualificationSearchActivity extends BaseActivity {

  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
  @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.recycler_view_title) RecyclerView mRecyclerViewTitle;
  private TeacherQualificationTwoAdapter mAdapter;
  private CurriculumTitlesAdapter mTitleAdapter;
  @BindView(R.id.tv_search_title) CustomTextView tvSearchTitle;
  /**
   * Backing list of mTitleAdapter; setTypes refills it in place so the adapter keeps pointing at
   * the same list.
   */
  private List<CurriculumTitleBean> mTitleDatas = new ArrayList<>();

  int type;
  String searchTitle;
  /**
   * Null selects the text-search path (getPagers); non-null selects the hot-search path
   * (getHotPager) everywhere a fetch is made.
   */
  HotSearch hotSearch;
  int modelId;
  /**
   * Id of the currently selected category; both fetch callbacks compare their requested id against
   * it to drop replies for a tab that is no longer selected.
   */
  int functionTypeId;
  /**
   * Paper lists per category id, filled by every fetch reply; a null list stored here reads back
   * like a missing key, so clicking that tab fetches again.
   */
  Map<Integer, List<Pager>> pagerCatch = new HashMap<>();
  /**
   * Backing list of mAdapter, always cleared before it is refilled, so each fetch replaces the
   * shown papers rather than appending.
   */
  private List<Pager> mDatas = new ArrayList<>();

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
    // Missing int extras default to 0; a missing "hot" extra leaves hotSearch null and selects
    // text search.
    type = getIntent().getIntExtra("type", 0);
    searchTitle = getIntent().getStringExtra("text");
    hotSearch = (HotSearch) getIntent().getSerializableExtra("hot");
    modelId = getIntent().getIntExtra("modelId", 0);
    functionTypeId = getIntent().getIntExtra("functionTypeId", 0);

    tvSearchTitle.setText(searchTitle);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mTitleAdapter = new CurriculumTitlesAdapter(mTitleDatas);
    mRecyclerViewTitle.setLayoutManager(linearLayoutManager);
    mRecyclerViewTitle.setAdapter(mTitleAdapter);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mAdapter = new TeacherQualificationTwoAdapter(mDatas);
    mRecyclerView.setAdapter(mAdapter);

    // Both gestures call initData, which reloads the categories and then the selected category's
    // papers; the indicators close after 1.5 s whether or not the request has finished.
    refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(1500);
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        initData();
      }

      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(1500);
        initData();
      }
    });

    mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.lay_all:
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
            for (int i = 0, length = mTitleAdapter.getData().size(); i < length; i++) {
              (mTitleAdapter.getData().get(i)).setSelect(false);
            }
            // The cast relies on the tabs having been filled by setTypes with TypeBean items from
            // selectTypes.
            TypeBean typeBean = (TypeBean) mTitleAdapter.getData().get(position);
            typeBean.setSelect(true);
            mTitleAdapter.notifyDataSetChanged();

            functionTypeId = typeBean.getId();
            // A cached list is shown at once; without one, the list is emptied and the category is
            // fetched in the mode chosen by hotSearch.
            List<Pager> pagers = pagerCatch.get(functionTypeId);

            if (pagers == null) {
              mDatas.clear();
              mAdapter.notifyDataSetChanged();
              if (hotSearch == null) {
                getPagers(modelId, functionTypeId, searchTitle);
              } else {
                getHotPager(functionTypeId, hotSearch);
              }
            } else {
              mDatas.clear();
              mDatas.addAll(pagers);
              mAdapter.notifyDataSetChanged();
            }
            break;
        }
      }
    });

    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Pager pager = (Pager) mAdapter.getItem(position);
        switch (view.getId()) {
          case R.id.lay_all:
            if (CommonUtil.isLogin(mContext)) {

              // Flags are compared as the string "1": free papers open directly, otherwise either
              // purchase flag is needed, else a not-purchased toast is shown.
              if (pager.getIsFree() != null && pager.getIsFree().equals("1")) {
                getQuestionList(pager);
              } else if ((pager.getIsPurchase() != null && pager.getIsPurchase().equals("1"))
                  || (pager.getIsPurchaseRare() != null
                  && pager.getIsPurchaseRare().equals("1"))) {
                getQuestionList(pager);
              } else {
                XToast.toast(mContext, "未购买该试卷");
              }
            }
            break;
        }
      }
    });

    regitsEmptyRecycleView(mAdapter);
  }

  @Override public void initData() {
    super.initData();
    // Only categories are requested here; the paper fetch follows from setTypes once they arrive,
    // with -1 and "1" passed through as given.
    getBaseTypesData(-1, modelId, "1");
  }

  @OnClick({ R.id.iv_back }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }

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
    // On a null or empty reply the tabs are left unchanged and no papers are requested.
    if (types == null || types.size() == 0) {
      return;
    }

    boolean found = false;
    // Example: functionTypeId 7 and ids [3, 7, 9] selects 7 and fetches it; with functionTypeId 0
    // nothing matches, so tab 3 is selected and functionTypeId becomes 3.
    for (int i = 0, length = types.size(); i < length; i++) {
      CurriculumTitleBean type = types.get(i);
      if (type.getId() == functionTypeId) {
        found = true;
        type.setSelect(true);
        if (hotSearch == null) {
          getPagers(modelId, functionTypeId, searchTitle);
        } else {
          getHotPager(functionTypeId, hotSearch);
        }
        break;
      }
    }
    // No type matches the requested one: fall back to the first
    if (!found && types != null && types.size() > 0) {
      types.get(0).setSelect(true);
      functionTypeId = types.get(0).getId();
      if (hotSearch == null) {
        getPagers(modelId, types.get(0).getId(), searchTitle);
      } else {
        getHotPager(types.get(0).getId(), hotSearch);
      }
    }
    // Tabs are replaced after the fetch is sent, which works because the reply arrives
    // asynchronously.
    mTitleDatas.clear();
    mTitleDatas.addAll(types);
    mTitleAdapter.notifyDataSetChanged();
  }

  /**
   * The functionTypeId parameter shadows the field; the callback captures the parameter so it can
   * tell which category this reply belongs to.
   */
  private void getPagers(int modelId, int functionTypeId, String title) {
    NetWorkRequest.getPagerByTitleSearch(this, modelId, functionTypeId, title,
        new JsonCallback<BaseResult<ListPageBean<Pager>>>(this) {
          @Override
          public void onSuccess(Response<BaseResult<ListPageBean<Pager>>> response) {
            List<Pager> types = response.body().getData().getList();
            pagerCatch.put(functionTypeId, types);
            // Example: tab 3 is requested and the user switches to 9 before the reply; the list
            // for 3 is cached but not shown.
            if (functionTypeId != TeacherQualificationSearchActivity.this.functionTypeId) {
              return;
            }
            mDatas.clear();
            if (types != null) {
              mDatas.addAll(types);
            }
            mAdapter.notifyDataSetChanged();
          }
        });
  }

  void getQuestionList(Pager pager) {

    // A goodsId of 0 skips reporting the paper to the hot count.
    if (pager.getGoodsId() != 0) {
      addSearchNum(pager.getGoodsId());
    }

    NetWorkRequest.getQuestionsByPaperId(this, pager.getId(), pager.getModelId(),
        pager.getFunctionTypeId(),
        new JsonCallback<BaseResult<QuestionLoadBean>>(this, true) {
          @Override public void onSuccess(Response<BaseResult<QuestionLoadBean>> response) {

            final List list = response.body().getData().getQuestionDTOS();
            final List answerSheets = response.body().getData().getAnswerCardDTOS();
            final QuestionLoadBean questionLoadBean = response.body().getData();
            // The duration is stored before the worker thread starts, then passed again to
            // DoingQuestions.init.
            DoingQuestions.lastUseTime = response.body().getData().getDuration();

            // setRecId must be set before init; the empty check and the navigation run back on the
            // UI thread through runOnUiThread.
            new Thread(new Runnable() {
              public void run() {
                DoingQuestions.setRecId = questionLoadBean.getSetRecId();
                DoingQuestions.init(pager, list, answerSheets, false, 0,
                    response.body().getData().getDuration());
                runOnUiThread(new Runnable() {
                  @Override public void run() {
                    // An empty question set shows a toast instead of opening the answering screen.
                    if (DoingQuestions.questions.size() == 0) {
                      XToast.toast(mContext, "这套题没有题目");
                    } else {
                      DoingQuestions.startDo(TeacherQualificationSearchActivity.this);
                    }
                  }
                });
              }
            }).start();
          }
        });
  }

  /**
   * A goodsId of 0 shows a not-yet-open toast; otherwise the order screen opens with groupType 0
   * and the goodsId passed as a string.
   */
  private void buy(int goodsId) {
    if (goodsId == 0) {
      XToast.toast(mContext, "暂未开放");
      return;
    }
    startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 0)
        .putExtra("goodsId", goodsId + ""));
  }

  /**
   * The reply is ignored; the call only reports the paper to the server.
   */
  private void addSearchNum(int goodsId) {
    NetWorkRequest.AddHotPager(this, goodsId, new JsonCallback<BaseResult<String>>(this) {
      @Override public void onSuccess(Response<BaseResult<String>> response) {

      }
    });
  }

  /**
   * modelId comes from the field while the category is the parameter; the caching and the
   * stale-reply check match getPagers.
   */
  void getHotPager(int functionTypeId, HotSearch hotSearch) {
    NetWorkRequest.getHotPager(this, modelId, functionTypeId, hotSearch,
        new JsonCallback<BaseResult<List<Pager>>>(this, false) {
          @Override public void onSuccess(Response<BaseResult<List<Pager>>> response) {
            List<Pager> pagers = response.body().getData();
            pagerCatch.put(functionTypeId, pagers);
            if (functionTypeId != TeacherQualificationSearchActivity.this.functionTypeId) {
              return;
            }
            mDatas.clear();
            if (pagers != null) {
              mDatas.addAll(pagers);
            }
            mAdapter.notifyDataSetChanged();
          }
        });
  }
}
