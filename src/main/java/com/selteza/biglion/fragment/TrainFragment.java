/*
 * Builds a training home screen that loads module tabs from the server and, for the selected
 * module, fills a banner, a function grid, an auto-scrolling news strip, a recommended-book row,
 * suggested-course tabs with their course list, and a mock-exam card. getHomeItems fetches the
 * tabs, and setTrainMainTitleData shows them, picks a module and calls getTrainDataById. That call
 * caches each module's page under its id in data and hands the parts to the set* methods, each of
 * which shows or hides its own section. selectTypeBeanId and selectTitle hold the current module
 * and are shared by tab taps, HomePageEvent messages, pull-to-refresh and the "all" buttons.
 * Pull-to-refresh empties the cache, so the selected module is fetched again.
 */
package com.selteza.biglion.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.activity.course.CurriculumByTypeActivity;
import com.selteza.biglion.activity.course.CurriculumDetailsActivity_;
import com.selteza.biglion.activity.main.NoticeActivity;
import com.selteza.biglion.activity.mix.ComputerEnglishActivity;
import com.selteza.biglion.activity.mix.FaceCourseAndSetActivity;
import com.selteza.biglion.activity.question.QuestionActivity;
import com.selteza.biglion.activity.question.TeacherQualificationActivity;
import com.selteza.biglion.activity.shop.GoodsDetailsActivity;
import com.selteza.biglion.adapter.CurriculumMenuAdapter;
import com.selteza.biglion.adapter.CurriculumMenuSimpleAdapter;
import com.selteza.biglion.adapter.HeadNewsAdapte_r;
import com.selteza.biglion.bean.BookBean;
import com.selteza.biglion.bean.BookMarks;
import com.selteza.biglion.bean.HeadNews;
import com.selteza.biglion.bean.MatchExampBean;
import com.selteza.biglion.bean.MyBanner;
import com.selteza.biglion.bean.TrainModuleBean;
import com.selteza.biglion.bean.TrainPageDataBean;
import com.selteza.biglion.bean.TrainPageMatchBean;
import com.selteza.biglion.bean.TrainSugetCourse;
import com.selteza.biglion.bean.TypeBean;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.event.HomePageEvent;
import com.selteza.biglion.event.MainSwitchEvent;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.sm.appbase.base.XLog;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.autoscrollrecycleview.AutoPollRecyclerView;
import com.selteza.biglion.views.autoscrollrecycleview.ScrollSpeedLinearLayoutManger;
import com.selteza.biglion.views.bannerlayout.BannerViewLayout;
import com.selteza.biglion.views.bannerlayout.IBanner;
import com.selteza.biglion.views.bannerlayout.PageIndicator;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainFragment extends BaseFragment {


    /**
     * Horizontal strip of module tabs, backed by mTitleAdapter.
     */
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    /**
     * Vertical course list for the chosen suggestion tab; setCourseSuget replaces its adapter each
     * time it runs.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Function grid whose column count setModuleIconView picks from the item count.
     */
    @BindView(R.id.recycler_view_menu)
    RecyclerView mRecyclerViewMenu;
    /**
     * Auto-scrolling headline list; it is stopped when the fragment stops being visible and
     * restarted when it becomes visible again.
     */
    @BindView(R.id.recycler_headnews)
    AutoPollRecyclerView recyclerHeadnews;
    /**
     * Banner pager; the listener field keeps mIndicator on the same page.
     */
    @BindView(R.id.banner_view)
    BannerViewLayout mBanner;
    @BindView(R.id.indicator)
    PageIndicator mIndicator;
    /**
     * Horizontal tabs of suggested-course groups, filled by setCourseSugestTitle.
     */
    @BindView(R.id.recycler_view_list_title)
    RecyclerView mRecyclerViewListTitle;

    /**
     * setMatch writes the match bean's content here, and the bean's title goes into examYear.
     */
    @BindView(R.id.exam_title)
    CustomTextView examTitle;
    @BindView(R.id.exam_year)
    CustomTextView examYear;

    /**
     * Horizontal row of recommended books.
     */
    @BindView(R.id.recycler_view_book)
    RecyclerView mRecyclerViewBook;
    @BindView(R.id.books_title)
    CustomTextView booksTitle;

    /**
     * Pull-to-refresh container; only refresh is enabled, never load-more.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Each of these section containers is set GONE by its set* method when the module has no data
     * for it.
     */
    @BindView(R.id.banner_layout)
    FrameLayout bannerLayout;
    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;
    @BindView(R.id.books_layout)
    LinearLayout booksLayout;
    @BindView(R.id.sugest_course_layout)
    LinearLayout sugestCourseLayout;

    @BindView(R.id.exam_bg)
    ImageView examBg;
    @BindView(R.id.exam_layout)
    FrameLayout examLayout;

    /**
     * These two headline views are written only by setHeadNews.
     */
    @BindView(R.id.headnews_1)
    CustomTextView headnews1;
    @BindView(R.id.headnews_2)
    CustomTextView headnews2;

    /**
     * Rebuilt on each setModuleIconView call, so it always belongs to the current module.
     */
    private CurriculumMenuAdapter mMenuAdapter;
    private CurriculumMenuSimpleAdapter mMenuAdapterSimple;
    /**
     * Shown when a loaded module has no banners, functions, news, book block or exam entry.
     */
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.head_news_layout)
    LinearLayout headNewsLayout;


    /**
     * Layout inflated for this fragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train;
    }

    /**
     * Bundle arguments are ignored; all state comes from network calls.
     */
    @Override
    public void initParams(Bundle params) {


    }


    /**
     * Sets up layout managers and the refresh listener; data loading starts from initData and the
     * visibility callbacks.
     */
    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        LinearLayoutManager layoutManagerTitle = new LinearLayoutManager(mContext);
        // Horizontal, so the module tabs scroll sideways.
        layoutManagerTitle.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerViewTitle.setLayoutManager(layoutManagerTitle);

        LinearLayoutManager layoutManagerBook = new LinearLayoutManager(mContext);
        layoutManagerBook.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerViewBook.setLayoutManager(layoutManagerBook);

        // The page is a single fixed screen of sections, so there is nothing to page in.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1500 ms, whatever the request outcome.
                refreshLayout.finishRefresh(1500);
                // Clearing every cached module forces the next visit to any tab to hit the server
                // again.
                data.clear();
                // -1 means no tab list has loaded yet, so the tabs are fetched first, and that
                // fetch then loads the first module; otherwise only the current module is
                // reloaded.
                if (selectTypeBeanId == -1) {
                    initData();
                } else {
                    getTrainDataById(selectTypeBeanId);
                }

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

    }

    /**
     * Called when the fragment is shown or hidden with show/hide; it reloads only while no module
     * has been picked yet.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (selectTypeBeanId == -1) {
                initData();
            }
        }
    }

    /**
     * Used when the fragment sits in a pager. The news strip scrolls only while the fragment is
     * visible, and the tab list is fetched again if it never arrived. The mContext check skips all
     * of this when the hint is set before the fragment is attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mContext != null) {
            if (recyclerHeadnews != null) {
                recyclerHeadnews.resetAutoScroll();
            }
            // Covers a null adapter, null data and an empty list alike, so an earlier failed tab
            // load is retried on the next visible hint.
            if (mTitleAdapter == null || mTitleAdapter.getData() == null || mTitleAdapter.getData().size() == 0) {
                initData();
            }

        } else {
            if (recyclerHeadnews != null) {
                recyclerHeadnews.stop();
            }

        }
    }

    /**
     * Loading starts with the tab list; module data follows from setTrainMainTitleData.
     */
    @Override
    protected void initData() {
        super.initData();
        getHomeItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The registration lasts until onDestroyView, so OnTypeChange can run only while the
        // fragment's view exists.
        EventBus.getDefault().register(this);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Routes the "all" buttons; each passes the selected module id as modelId.
     */
    @OnClick({R.id.tv_news_all, R.id.tv_list_all, R.id.tv_exam_all, R.id.tv_books})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_news_all:
                startActivity(new Intent(mContext, NoticeActivity.class).putExtra("modelId", selectTypeBeanId));
                // Halts the news strip while the notice screen is in front.
                recyclerHeadnews.stop();
                break;
            case R.id.tv_list_all:
                Intent intent = new Intent(getActivity(), CurriculumByTypeActivity.class);
                intent.putExtra("functionType", "0");
                intent.putExtra("modelId", selectTypeBeanId);
                intent.putExtra("title", selectTitle);
                startActivity(intent);
                break;
            case R.id.tv_exam_all:
                TypeBean typeBean = mTitleAdapter.getItem(selectTypeBeanId);
                // Module id 12 opens QuestionActivity without a title; any other module opens
                // TeacherQualificationActivity and also passes the module title.
                if (selectTypeBeanId == 12) {
                    intent = new Intent(getActivity(), QuestionActivity.class);
                    intent.putExtra("functionType", "1");
                    intent.putExtra("modelId", selectTypeBeanId);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), TeacherQualificationActivity.class);
                    intent.putExtra("functionType", "1");//tye=1是模考
                    intent.putExtra("modelId", selectTypeBeanId);
                    intent.putExtra("title", selectTitle);
                    startActivity(intent);
                }

                break;
            case R.id.tv_books:
                // Asks the host, through EventBus, to switch to the screen identified by
                // R.id.lay_shoping instead of starting an activity here.
                EventBus.getDefault().post(new MainSwitchEvent(R.id.lay_shoping));
                break;
            default:
                break;
        }
    }

    /**
     * Id of the selected module; -1 until the first tab list has been shown.
     */
    private int selectTypeBeanId = -1;
    /**
     * Title of the selected module, passed to the screens this fragment opens.
     */
    String selectTitle = "";
    /**
     * Page data cached per module id. A null value, for example when the server returned no data
     * for a module, reads back as a miss, so that module is fetched again the next time it is
     * selected.
     */
    Map<Integer, TrainPageDataBean> data = new HashMap<>();

    /**
     * Null until the first tab list arrives; OnTypeChange reads its data without a null check.
     */
    BaseQuickAdapter<TypeBean, BaseViewHolder> mTitleAdapter;

    /**
     * Shows the module tabs and loads a module. A null or empty list returns early and leaves the
     * current screen unchanged. The first item is flagged selected before the adapter is built, so
     * it is drawn highlighted.
     */
    public void setTrainMainTitleData(final List<TypeBean> TypeBeans) {
        if (TypeBeans == null || TypeBeans.size() == 0) {
            return;
        }
        TypeBeans.get(0).setSelect(true);
        // Each tab hides its divider at position 0 and takes its text colour, tag colour and tag
        // visibility from the item's select flag.
        mTitleAdapter = new BaseQuickAdapter<TypeBean, BaseViewHolder>(R.layout.item_curriculum_title, TypeBeans) {
            @Override
            protected void convert(BaseViewHolder helper, TypeBean item) {
                helper.addOnClickListener(R.id.lay_all);

                helper.setText(R.id.tv_title, item.getTitle());
                if (helper.getLayoutPosition() == 0) {
                    helper.getView(R.id.line).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                }
                if (item.isSelect()) {
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text49495E_color));
                    helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.theme_color));
                    helper.getView(R.id.tag).setVisibility(View.VISIBLE);
                } else {
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text878C97_color));
                    helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.all_bg_color));
                    helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
                }
            }
        };
        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        // A tap clears every select flag, sets the tapped one and redraws the strip. It fetches or
        // redraws the page only when the tapped id differs from the current one.
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    for (int i = 0, size = mTitleAdapter.getData().size(); i < size; i++) {
                        mTitleAdapter.getData().get(i).setSelect(false);
                    }
                    // TypeBeans is the same list the adapter holds, so position indexes both.
                    TypeBean typeBean = TypeBeans.get(position);
                    typeBean.setSelect(true);
                    adapter.notifyDataSetChanged();
                    if (typeBean.getId() != selectTypeBeanId) {
                        selectTypeBeanId = typeBean.getId();
                        selectTitle = typeBean.getTitle();
                        // A cached page is drawn at once with no request; a miss goes to the
                        // server.
                        TrainPageDataBean bean = data.get(selectTypeBeanId);
                        if (bean == null) {
                            getTrainDataById(selectTypeBeanId);
                        } else {
                            setmBannerView(bean.getModuleBanners());
                            setModuleIconView(bean.getIndexFunctions());
                            setHeadNews1(bean.getCoreNews());

                            setBookSugest(bean.getRecommendBookDTO());
                            setCourseSugestTitle(bean.getBaseTitleDTOS());
                            setMatch(bean.getIndexTest());

                            // The course suggestions are not part of this test. A page whose only
                            // content is suggested courses still shows emptyLayout over the course
                            // list.
                            if (((bean.getModuleBanners() != null && bean.getModuleBanners().size() != 0) || (bean.getIndexFunctions() != null && bean.getIndexFunctions().size() != 0)
                                    || (bean.getCoreNews() != null && bean.getCoreNews().size() != 0)
                                    || bean.getRecommendBookDTO() != null
                                    || bean.getIndexTest() != null)) {
                                emptyLayout.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }

                    }


                    int dx = CommonUtil.getScreenWidth(mContext) / 2;
                    int moveX = view.getWidth() / 2;
                    // Brings the tapped tab fully into view.
                    mRecyclerViewTitle.scrollToPosition(position);
                }
            }
        });
        // Redraws so the first item's highlight appears.
        mTitleAdapter.notifyDataSetChanged();
        // Only the first load chooses the first tab; a later tab list keeps the module already
        // selected.
        if (selectTypeBeanId == -1) {
            selectTypeBeanId = TypeBeans.get(0).getId();
            selectTitle = TypeBeans.get(0).getTitle();
        }
        // Always fetches, even when the module is cached, so this path shows fresh data.
        getTrainDataById(selectTypeBeanId);


    }

    /**
     * Handles type-1 HomePageEvents whose data is a module id, selecting that tab as if it had
     * been tapped. If no tab carries the id, every tab is deselected and selectTypeBeanId keeps
     * its old value, so the old module's cached page is drawn again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTypeChange(HomePageEvent msg) {
        if (msg.getType() == 1) {
            if (selectTypeBeanId == (int) msg.getData()) {
                return;
            }
            for (int i = 0, size = mTitleAdapter.getData().size(); i < size; i++) {
                TypeBean typeBean = mTitleAdapter.getData().get(i);
                if (typeBean.getId() == (int) msg.getData()) {
                    selectTypeBeanId = typeBean.getId();
                    selectTitle = typeBean.getTitle();
                    typeBean.setSelect(true);
                    // Scrolls the strip so the matched tab is visible.
                    mRecyclerViewTitle.scrollToPosition(i);
                } else {
                    typeBean.setSelect(false);
                }
            }
            mTitleAdapter.notifyDataSetChanged();


            // Reuses the cache just as a tab tap does; a miss triggers a request.
            TrainPageDataBean bean = data.get(selectTypeBeanId);
            if (bean == null) {
                getTrainDataById(selectTypeBeanId);
            } else {
                setmBannerView(bean.getModuleBanners());
                setModuleIconView(bean.getIndexFunctions());
                setHeadNews1(bean.getCoreNews());

                setBookSugest(bean.getRecommendBookDTO());
                setCourseSugestTitle(bean.getBaseTitleDTOS());
                setMatch(bean.getIndexTest());

                if (((bean.getModuleBanners() != null && bean.getModuleBanners().size() != 0) || (bean.getIndexFunctions() != null && bean.getIndexFunctions().size() != 0)
                        || (bean.getCoreNews() != null && bean.getCoreNews().size() != 0)
                        || bean.getRecommendBookDTO() != null
                        || bean.getIndexTest() != null)) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Fetches the module tabs. The received list goes straight to setTrainMainTitleData, which
     * handles null and empty lists.
     */
    public void getHomeItems() {
        NetWorkRequest.getHomeItems(this, new JsonCallback<BaseResult<List<TypeBean>>>(mContext, false) {
            @Override
            public void onSuccess(final Response<BaseResult<List<TypeBean>>> response) {
                final List<TypeBean> data = response.body().getData();
                setTrainMainTitleData(data);

            }

            @Override
            public String getDialogText() {
                // Text supplied for the callback's loading dialog.
                return "加载中...";
            }
        });
    }

    /**
     * The result is cached under the id that was requested. It is drawn into the views only if
     * that id is still the selected module when it arrives.
     */
    public void getTrainDataById(final int id) {
        NetWorkRequest.getTrainInfo(this, id, new JsonCallback<BaseResult<TrainPageDataBean>>(mContext, false) {
            @Override
            public void onSuccess(final Response<BaseResult<TrainPageDataBean>> response) {
                TrainPageDataBean bean = response.body().getData();
                // Cached before the selection check, so returning to this tab later is served from
                // the cache.
                data.put(id, bean);
                if (id != selectTypeBeanId) {
                    return;
                }
                // From here on, the same sequence as the tab-tap and event paths fills every
                // section.
                setmBannerView(bean.getModuleBanners());
                setModuleIconView(bean.getIndexFunctions());
                setHeadNews1(bean.getCoreNews());

                setBookSugest(bean.getRecommendBookDTO());
                setCourseSugestTitle(bean.getBaseTitleDTOS());
                setMatch(bean.getIndexTest());

                if (((bean.getModuleBanners() != null && bean.getModuleBanners().size() != 0) || (bean.getIndexFunctions() != null && bean.getIndexFunctions().size() != 0)
                        || (bean.getCoreNews() != null && bean.getCoreNews().size() != 0)
                        || bean.getRecommendBookDTO() != null
                        || bean.getIndexTest() != null)) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Copies the banners into an IBanner list for the banner view and starts it. The indicator is
     * reset to the new count and page 0, so a module with 3 banners shows 3 dots with the first
     * lit. A null or empty list hides the whole banner block.
     */
    private void setmBannerView(List<MyBanner> list) {
        if (list != null && list.size() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            List<IBanner> mLists = new ArrayList<>();
            for (MyBanner item : list) {
                mLists.add(item);
            }

            mBanner.setBannerView(mLists).setImageCorner(18).start();
            mIndicator.setNumPages(mLists.size());
            mIndicator.setCurrentPage(0);
            // Keeps the indicator in step as the pager moves.
            mBanner.setOnPageChangeListener(listener);


        } else {
            //隐藏
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the module's function grid and routes taps by the item's type string. There are four
     * columns for four or more items and three otherwise, so 6 items give rows of 4 and 2, and 2
     * items fill two of three cells. Type "1" opens an exam screen, "0" a course list, "4" or "5"
     * ComputerEnglishActivity, and "3" FaceCourseAndSetActivity; any other type does nothing. A
     * null type throws, because equals is called on it.
     */
    private void setModuleIconView(final List<TrainModuleBean> data) {

        if (data != null && data.size() > 0) {
            menuLayout.setVisibility(View.VISIBLE);
            //设置宫格
            if (data.size() >= 4) {
                mRecyclerViewMenu.setLayoutManager(new GridLayoutManager(mContext, 4));
            } else {
                mRecyclerViewMenu.setLayoutManager(new GridLayoutManager(mContext, 3));
            }
            mMenuAdapter = new CurriculumMenuAdapter(data, getActivity());
            mRecyclerViewMenu.setAdapter(mMenuAdapter);

            mMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.lay_all) {
                        // data is the list captured at setup, the same one the adapter shows.
                        TrainModuleBean bean = data.get(position);
                        if (bean.getType().equals("1")) {
                            Intent intent;
                            // Same id-12 split as the exam "all" button; types "1" and "0" pass
                            // the module title, while the other types pass the item's own title.
                            if (bean.getModelId() == 12) {
                                intent = new Intent(getActivity(), QuestionActivity.class);
                                intent.putExtra("functionType", bean.getType());
                                intent.putExtra("modelId", bean.getModelId());
                                startActivity(intent);
                            } else {
                                intent = new Intent(getActivity(), TeacherQualificationActivity.class);
                                intent.putExtra("functionType", bean.getType());//tye=1是模考
                                intent.putExtra("modelId", bean.getModelId());
                                intent.putExtra("title", selectTitle);
                                startActivity(intent);
                            }
                        } else if (bean.getType().equals("0")) {
                            Intent intent = new Intent(getActivity(), CurriculumByTypeActivity.class);
                            intent.putExtra("functionType", bean.getType());
                            intent.putExtra("modelId", bean.getModelId());
                            intent.putExtra("title", selectTitle);
                            startActivity(intent);
                        } else if (bean.getType().equals("4") || bean.getType().equals("5")) {
                            Intent intent = new Intent(getActivity(), ComputerEnglishActivity.class);
                            intent.putExtra("functionType", bean.getType());
                            intent.putExtra("modelId", bean.getModelId());
                            intent.putExtra("title", bean.getTitle());
                            startActivity(intent);
                        } else if (bean.getType().equals("3")) {
                            Intent intent = new Intent(getActivity(), FaceCourseAndSetActivity.class);
                            intent.putExtra("functionType", bean.getType());
                            intent.putExtra("modelId", bean.getModelId());
                            intent.putExtra("title", bean.getTitle());
                            startActivity(intent);
                        }
                    }
                }
            });
        } else {
            //没有数据隐藏
            menuLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Alternative grid built on CurriculumMenuSimpleAdapter. Every route passes the item's own
     * title, types "4" and "5" open CurriculumByTypeActivity here, and type "3" is not routed.
     */
    private void setModuleIconView2(List<TrainModuleBean> list) {
        if (list != null && list.size() > 0) {
            menuLayout.setVisibility(View.VISIBLE);
            mMenuAdapterSimple = new CurriculumMenuSimpleAdapter(list, getActivity());
            mRecyclerViewMenu.setAdapter(mMenuAdapterSimple);
            mMenuAdapterSimple.addOnItemClick(new CurriculumMenuSimpleAdapter.OnItemclick() {
                @Override
                public void click(int position, TrainModuleBean bean) {
                    Log.e("type", bean.getType());
                    Intent intent;
                    if (bean.getType().equals("1")) {
                        if (bean.getModelId() == 12) {
                            intent = new Intent(getActivity(), QuestionActivity.class);
                            intent.putExtra("functionType", bean.getType());
                            intent.putExtra("modelId", bean.getModelId());
                            intent.putExtra("title", bean.getTitle());
                            startActivity(intent);
                        } else {
                            intent = new Intent(getActivity(), TeacherQualificationActivity.class);
                            intent.putExtra("functionType", bean.getType());//tye=1是模考
                            intent.putExtra("modelId", bean.getModelId());
                            intent.putExtra("title", bean.getTitle());
                            startActivity(intent);
                        }
                    } else if (bean.getType().equals("0")) {
                        intent = new Intent(getActivity(), CurriculumByTypeActivity.class);
                        intent.putExtra("functionType", bean.getType());
                        intent.putExtra("modelId", bean.getModelId());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                    } else if (bean.getType().equals("4") || bean.getType().equals("5")) {
                        intent = new Intent(getActivity(), CurriculumByTypeActivity.class);
                        intent.putExtra("functionType", bean.getType());
                        intent.putExtra("modelId", bean.getModelId());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                    }

                }
            });
        }
        menuLayout.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter and layout manager for the headlines on each call. Auto-scroll restarts
     * only when the fragment is the visible page, so a page loaded in the background stays still.
     */
    private void setHeadNews1(List<HeadNews> list) {
        if (list != null && list.size() > 0) {
            headNewsLayout.setVisibility(View.VISIBLE);
            HeadNewsAdapte_r mAdapter = new HeadNewsAdapte_r(list, mContext);
            ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(mContext);
            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerHeadnews.setLayoutManager(layoutManager);
            recyclerHeadnews.setItemAnimator(new DefaultItemAnimator());
            recyclerHeadnews.setAdapter(mAdapter);
            if (getUserVisibleHint()) {
                recyclerHeadnews.resetAutoScroll();
            }
        } else {
            headNewsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows at most the first two headlines in fixed text views, each with a hot icon when its
     * flag equals "1". With 3 items only the first two appear; with 1 item the second view stays
     * GONE. A null hot flag throws.
     */
    private void setHeadNews(List<HeadNews> list) {
        if (list != null && list.size() > 0) {
            headNewsLayout.setVisibility(View.VISIBLE);
            headnews1.setVisibility(View.VISIBLE);
            headnews2.setVisibility(View.GONE);

            HeadNews newsBean = list.get(0);
            headnews1.setText(newsBean.getTitle());
            //设置右上角爆
            if (newsBean.getIsHot().equals("1")) {
                setHotIconRight(headnews1, true);
            } else {
                setHotIconRight(headnews1, false);
            }


            if (list.size() > 1) {
                headnews2.setVisibility(View.VISIBLE);
                HeadNews newsBean2 = list.get(1);
                headnews2.setText(newsBean2.getTitle());
                if (newsBean2.getIsHot().equals("1")) {
                    setHotIconRight(headnews2, true);
                } else {
                    setHotIconRight(headnews2, false);
                }
            }

            headnews1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            headnews2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


        } else {
            headNewsLayout.setVisibility(View.GONE);
        }
    }


    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its natural
     * size first, or nothing would appear. Passing null clears an icon left from earlier text.
     */
    private void setHotIconRight(TextView tv, boolean isHot) {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_news_hot);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, isHot ? drawable : null, null);
    }


    /**
     * Only the first exam entry of the list is shown on the card.
     */
    private void setMatchExamp(List<MatchExampBean> list) {
        if (list != null && list.size() > 0) {
            examLayout.setVisibility(View.VISIBLE);
            MatchExampBean item = list.get(0);
            Glide.with(getActivity())
                    .load(item.getCoverImg())
                    .placeholder(R.mipmap.bg_exam)
                    .into(examBg);
            examTitle.setText(item.getTitle());
            examYear.setText(item.getYear());
        } else {
            examLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the book row with a new adapter and opens GoodsDetailsActivity with the book's type
     * and id on a tap. A blank title keeps whatever text the header already has. Cover paths are
     * joined onto Api.FILE_URL, and a blank path skips the image load.
     */
    private void setBookSugest(String title, List<BookBean> list) {
        if (list == null || list.size() == 0) {
            booksLayout.setVisibility(View.GONE);
            return;
        }

        booksLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            booksTitle.setText(title);
        }
        BaseQuickAdapter adapter = new BaseQuickAdapter<BookBean, BaseViewHolder>(R.layout.item_curriculum_book, list) {
            @Override
            protected void convert(BaseViewHolder helper, BookBean item) {
                helper.addOnClickListener(R.id.lay_all);

                helper.setText(R.id.tv_title, item.getTitle());
                // Appending "" turns the price into text, so setText(int) is never chosen as a
                // resource id.
                helper.setText(R.id.tv_price, item.getPrice() + "");
                if (!TextUtils.isEmpty(item.getCoverImg())) {
                    Glide.with(getActivity())
                            .load(Api.FILE_URL + item.getCoverImg())
                            .placeholder(R.mipmap.icon_book)
                            .into((ImageView) helper.getView(R.id.iv_img));
                }

            }
        };
        mRecyclerViewBook.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookBean item = (BookBean) adapter.getItem(position);
                startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                        .putExtra("type", item.getType())
                        .putExtra("goodsId", item.getId())
                );
            }
        });
    }

    /**
     * A null block hides the row. Otherwise the two-argument overload runs, and it hides the row
     * again if the block has no books.
     */
    private void setBookSugest(BookMarks recommendBookDTO) {
        if (recommendBookDTO == null) {
            booksLayout.setVisibility(View.GONE);
            return;
        }
        booksLayout.setVisibility(View.VISIBLE);
        setBookSugest(recommendBookDTO.getTitle(), recommendBookDTO.getKylinCoreDoodsList());
    }

    /**
     * Shows the suggested-course tabs, marks the first selected and fills the course list from it.
     * A tap moves the highlight and reloads the list from that tab's courses and function id. A
     * null or empty list hides the section.
     */
    private void setCourseSugestTitle(List<TrainSugetCourse> list) {
        if (list == null || list.size() == 0) {
            sugestCourseLayout.setVisibility(View.GONE);
            return;
        }
        sugestCourseLayout.setVisibility(View.VISIBLE);
        list.get(0).setSelect(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerViewListTitle.setLayoutManager(layoutManager);
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<TrainSugetCourse, BaseViewHolder>(R.layout.item_curriculum_title, list) {
            @Override
            protected void convert(BaseViewHolder helper, TrainSugetCourse item) {
                helper.addOnClickListener(R.id.lay_all);

                helper.setText(R.id.tv_title, item.getTitle());
                if (helper.getLayoutPosition() == 0) {
                    helper.getView(R.id.line).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                }
                if (item.isSelect()) {
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text49495E_color));
                    helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.theme_color));
                    helper.getView(R.id.tag).setVisibility(View.VISIBLE);
                } else {
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text878C97_color));
                    helper.setBackgroundColor(R.id.tag, ContextCompat.getColor(mContext, R.color.all_bg_color));
                    helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
                }
            }
        };
        mRecyclerViewListTitle.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    for (int i = 0, size = mAdapter.getData().size(); i < size; i++) {
                        TrainSugetCourse suggetCourse = (TrainSugetCourse) mAdapter.getData().get(i);
                        suggetCourse.setSelect(false);
                    }
                    TrainSugetCourse dto = (TrainSugetCourse) mAdapter.getData().get(position);
                    dto.setSelect(true);
                    adapter.notifyDataSetChanged();
                    // The function id picks the item layout in setCourseSuget.
                    setCourseSuget(dto.getLiveRecDTOList(), dto.getFunction_id());

                }

            }
        });

        mAdapter.notifyDataSetChanged();


        // Fills the list for the initially selected first tab.
        setCourseSuget(list.get(0).getLiveRecDTOList(), list.get(0).getFunction_id());
    }

    /**
     * Builds both item adapters over the same list and attaches the one mode picks: 2 uses the
     * face-course layout with an address line, and any other value uses the standard layout with a
     * sales count. Both show a fixed placeholder when the start date is null, and both show the
     * badge only when isRecommend equals "1". A tap opens CurriculumDetailsActivity_ with the
     * course id and type.
     */
    private void setCourseSuget(List<CourseBean> list, int mode) {
        BaseQuickAdapter mAdapterMode1 = new BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_train, list) {
            @Override
            protected void convert(BaseViewHolder helper, CourseBean item) {
                helper.addOnClickListener(R.id.lay_all);
                helper.setText(R.id.tv_title, item.getTitle());

                helper.setText(R.id.tv_time, "授课时间:" + (item.getLiveStartDate() == null ? "待定" : item.getLiveStartDate()));
                helper.setText(R.id.tv_price, item.getPrice() + "");

                helper.setText(R.id.tv_sub_title, "已售:" + item.getSalesNum());
                helper.setText(R.id.tv_name, item.getTutorName());
                Glide.with(getActivity())
                        .load(item.getTutorImg())
                        .placeholder(R.mipmap.icon_head)
                        .into((ImageView) helper.getView(R.id.iv_img));
                helper.getView(R.id.layout_best).setVisibility(item.getIsRecommend().equals("1") ? View.VISIBLE : View.GONE);


            }
        };
        BaseQuickAdapter mAdapterMode2 = new BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_face_curriculum, list) {
            @Override
            protected void convert(BaseViewHolder helper, CourseBean item) {
                helper.addOnClickListener(R.id.lay_all);
                helper.setText(R.id.tv_title, item.getTitle());

                helper.setText(R.id.tv_time, "授课时间:" + (item.getLiveStartDate() == null ? "待定" : item.getLiveStartDate()));
                helper.setText(R.id.tv_price, item.getPrice() + "");
                helper.setText(R.id.tv_address, "授课地址:" + item.getAddress());
                helper.setText(R.id.tv_name, item.getTutorName());
                Glide.with(getActivity())
                        .load(item.getTutorImg())
                        .placeholder(R.mipmap.icon_head)
                        .into((ImageView) helper.getView(R.id.iv_img));
                helper.getView(R.id.layout_best).setVisibility(item.getIsRecommend().equals("1") ? View.VISIBLE : View.GONE);


            }
        };
        if (mode == 2) {
            mRecyclerView.setAdapter(mAdapterMode2);
        } else {
            mRecyclerView.setAdapter(mAdapterMode1);
        }


        // Listeners go on both adapters, so whichever one is attached responds.
        mAdapterMode1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean item = (CourseBean) mAdapterMode1.getItem(position);
                if (view.getId() == R.id.lay_all) {
                    Intent intent = new Intent(mContext, CurriculumDetailsActivity_.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", item.getType());
                    startActivity(intent);

                }

            }
        });
        mAdapterMode2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean item = (CourseBean) mAdapterMode2.getItem(position);
                if (view.getId() == R.id.lay_all) {
                    Intent intent = new Intent(mContext, CurriculumDetailsActivity_.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", item.getType());
                    startActivity(intent);
                }
            }
        });
        // Heights are 0 until the views have been laid out. With a list 1200 px tall, content 1000
        // px and tabs 80 px, the list is asked to scroll to y 920; when the list is not taller, it
        // scrolls to the last item instead.
        int rcHeight = mRecyclerView.getHeight();
        int contentHeight = getContentView().getHeight();
        int titleHeight = mRecyclerViewListTitle.getHeight();
        if (rcHeight > contentHeight) {
            mRecyclerView.scrollTo(0, contentHeight - titleHeight);
        } else {
            mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
        }
    }


    /**
     * Shows the mock-exam card from the module page, using a fixed default text when the title or
     * content is blank; a null bean hides the card.
     */
    private void setMatch(TrainPageMatchBean bean) {
        if (bean != null) {
            examLayout.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(bean.getImg())
                    .placeholder(R.mipmap.bg_exam)
                    .into(examBg);
            examYear.setText(TextUtils.isEmpty(bean.getTitle()) ? "模考大赛" : bean.getTitle());
            examTitle.setText(TextUtils.isEmpty(bean.getContent()) ? "模考大赛" : bean.getContent());

        } else {
            examLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the indicator to the page the banner selects; the null check covers a page change that
     * arrives after the views are released.
     */
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (mIndicator != null) {
                mIndicator.setCurrentPage(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Logs the tapped banner's position.
     */
    BannerViewLayout.OnBannerListener onBannerListener = new BannerViewLayout.OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            XLog.d(XLog.LOG_TAG, "点击了广告 position = " + position);

        }
    };
}
