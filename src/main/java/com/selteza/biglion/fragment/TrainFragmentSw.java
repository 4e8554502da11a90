/*
 * Drives a training home screen with category tabs. It first fetches the tab list, then fetches
 * one page of content for the chosen tab: banners, function icons, scrolling news, book picks,
 * course picks and an exam card. Each page is cached in a map keyed by tab id. A tab switch, from
 * a tap or a HomePageEvent, renders the cached page or fetches it. A response is drawn only if its
 * tab is still selected. Pull-to-refresh drops the cached entry and fetches again. Views are bound
 * in onCreateView, EventBus stays registered until onDestroy, and news auto-scroll starts and
 * stops with visibility.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.activity.course.CurriculumByTypeActivity;
import com.selteza.biglion.activity.course.CurriculumDetailsActivity_;
import com.selteza.biglion.activity.course.FtFCourseListActivity;
import com.selteza.biglion.activity.main.NoticeActivity;
import com.selteza.biglion.activity.main.NoticeDetailsActivity;
import com.selteza.biglion.activity.mix.ComputerEnglishActivity;
import com.selteza.biglion.activity.mix.FaceCourseAndSetActivity;
import com.selteza.biglion.activity.question.QuestionActivity;
import com.selteza.biglion.activity.question.SprintPaperActivity;
import com.selteza.biglion.activity.question.TeacherQualificationActivity;
import com.selteza.biglion.activity.shop.GoodsDetailsActivity;
import com.selteza.biglion.adapter.CourcesAdapter;
import com.selteza.biglion.adapter.CourseFaceTrainAdapter;
import com.selteza.biglion.adapter.CurriculumMenuAdapter;
import com.selteza.biglion.adapter.CurriculumMenuSimpleAdapter;
import com.selteza.biglion.adapter.CurriculumTitleSmallAdapter;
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
import com.selteza.biglion.dialog.TrainNewsDialog;
import com.selteza.biglion.event.GoshopingEvent;
import com.selteza.biglion.event.HomePageEvent;
import com.selteza.biglion.event.MainSwitchEvent;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.views.CustomLinearLayoutManager;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.GridSpacingItemDecoration;
import com.selteza.biglion.views.autoscrollrecycleview.AutoPollRecyclerView;
import com.selteza.biglion.views.autoscrollrecycleview.ScrollSpeedLinearLayoutManger;
import com.selteza.biglion.views.bannerlayout.PageIndicator;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views come from ButterKnife bindings made in onCreateView, so every view field below is null
 * until then and invalid after onDestroyView unbinds them.
 */
public class TrainFragmentSw extends BaseFragment {


    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, so it
     * must be set before the view is torn down.
     */
    Unbinder unbinder;
    @BindView(R.id.indicator)
    PageIndicator mIndicator;
    @BindView(R.id.banner_view)
    Banner mBanner;
    @BindView(R.id.recycler_view_list_title)
    RecyclerView mRecyclerViewListTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_headnews)
    AutoPollRecyclerView recyclerHeadnews;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recycler_view_menu)
    RecyclerView mRecyclerViewMenu;
    @BindView(R.id.recycler_view_book)
    RecyclerView mRecyclerViewBook;
    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;
    @BindView(R.id.head_news_layout)
    LinearLayout headNewsLayout;
    @BindView(R.id.headnews_1)
    CustomTextView headnews1;
    @BindView(R.id.headnews_2)
    CustomTextView headnews2;
    @BindView(R.id.exam_layout)
    FrameLayout examLayout;
    @BindView(R.id.banner_layout)
    FrameLayout bannerLayout;
    @BindView(R.id.exam_title)
    CustomTextView examTitle;
    @BindView(R.id.exam_year)
    CustomTextView examYear;
    @BindView(R.id.exam_bg)
    ImageView examBg;
    @BindView(R.id.books_title)
    CustomTextView booksTitle;
    @BindView(R.id.books_layout)
    LinearLayout booksLayout;
    @BindView(R.id.tv_list_all)
    CustomTextView tvListAll;
    @BindView(R.id.sugest_course_layout)
    LinearLayout sugestCourseLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.content_scroll_layout)
    NestedScrollView contentScrollLayout;
    private CurriculumMenuAdapter mMenuAdapter;
    private CurriculumMenuSimpleAdapter mMenuAdapterSimple;
    /**
     * Adapter for the horizontal tab strip, built anew each time setTrainMainTitleData receives a
     * non-empty list; while it is null or empty, becoming visible triggers a full reload.
     */
    BaseQuickAdapter<TypeBean, BaseViewHolder> mTitleAdapter;
    /**
     * Banners currently shown; onBannerListener indexes into this list by page position, so
     * setmBannerView keeps it in the same order as the image URLs it hands to the banner.
     */
    List<MyBanner> myBanners;
    /**
     * Created lazily by showNewsDialog and reused afterwards, so at most one tips dialog instance
     * exists per fragment.
     */
    TrainNewsDialog trainNewsDialog;
    /**
     * Id of the selected tab, with -1 meaning no tab list has been applied yet; refresh,
     * visibility changes and setTrainMainTitleData all branch on that sentinel.
     */
    private int selectTypeBeanId = -1;
    /**
     * Title of the selected tab, sent as the "title" extra by several launches so the next screen
     * can label itself.
     */
    String selectTitle = "";
    /**
     * Per-tab cache of page data keyed by tab id; getTrainDataById fills it, tab switches read it,
     * and onRefresh removes the current entry so the next fetch replaces it.
     */
    Map<Integer, TrainPageDataBean> data = new HashMap<>();
    /**
     * Forwarded to the banner as its page-change listener so the separate PageIndicator follows
     * the banner's current page.
     */
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The indicator may be unbound when a late page callback arrives, hence the null
            // check.
            if (mIndicator != null) mIndicator.setCurrentPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Opens the target of a tapped banner. linkType picks the screen and linkTypeId is the id
     * passed to it.
     */
    OnBannerListener onBannerListener = (position) -> {
        // Tapping with no banners loaded does nothing, so get(position) is never called on an
        // empty list.
        if (myBanners == null || myBanners.size() <= 0) return;
        MyBanner myBanner = myBanners.get(position);
        // A null link type or a zero target id marks a banner with no destination, so the tap is
        // ignored.
        if (myBanner.getLinkType() == null || myBanner.getLinkTypeId() == 0) return;

        // Maps the string link type to an int; any value other than "0" to "3" leaves -1, which
        // matches no case below, so the tap does nothing. Example: linkType "2" gives i = 2, which
        // opens goods details with linkTypeId as goodsId.
        int i = -1;
        switch (myBanner.getLinkType()) {
            case "0":
                i = 0;
                break;
            case "1":
                i = 1;
                break;
            case "2":
                i = 2;
                break;
            case "3":
                i = 3;
                break;

        }
        switch (i) {
            case 0:

                // Type 0 opens the sprint paper screen with the banner's model id, its target id
                // as functionTypeId, and its function type turned into a string.
                Intent intent2 = new Intent(mActivity, SprintPaperActivity.class);
                intent2.putExtra("modelId", myBanner.getModelId());
                intent2.putExtra("functionTypeId", myBanner.getLinkTypeId());
                intent2.putExtra("type", "" + myBanner.getFunctionType());
                startActivity(intent2);
                break;
            case 1:
                // Type 1 opens course details using the banner's liveType as the "type" extra;
                // types 2 and 3 below open a goods page and a notice page with the same target id.
                Intent intent1 = new Intent(mContext, CurriculumDetailsActivity_.class);
                intent1.putExtra("id", myBanner.getLinkTypeId());
                intent1.putExtra("type", myBanner.getLiveType());
                startActivity(intent1);

                break;
            case 2:
                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("goodsId", myBanner.getLinkTypeId()));
                break;
            case 3:
                startActivity(new Intent(mContext, NoticeDetailsActivity.class).putExtra("id", myBanner.getLinkTypeId()));
                break;
        }

    };
    /**
     * Sets up the fixed layout managers and the pull-to-refresh behaviour once. Adapters are
     * attached later, when data arrives.
     */
    @Override
    protected void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTitle.setLayoutManager(linearLayoutManager);

        // Books are laid out three per row; the decoration is told the same column count, 3,
        // together with a 38dp gap converted to pixels.
        mRecyclerViewBook.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerViewBook.addItemDecoration(new GridSpacingItemDecoration(3, CommonUtil.dip2px(mContext, 38), false));
        // Only pull-down refresh is used, so automatic and manual load-more are both switched off.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The cached page for the current tab is dropped first, so the refetch replaces
                // it; with id -1 the remove has no entry to drop.
                data.remove(selectTypeBeanId);
                // With no tab chosen yet there is no page to reload, so the whole tab list is
                // fetched again instead.
                if(selectTypeBeanId==-1){
                    initData();
                }else{
                    getTrainDataById(selectTypeBeanId);
                }

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train_sw;
    }

    /**
     * When the fragment is shown again through hide/show and no tab has ever been selected, the
     * tab list is fetched; once a tab is selected, showing it again triggers no network call.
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
     * Reacts to visibility in a pager. When shown, it shows the cached tips dialog for the current
     * tab, restarts news auto-scroll and loads tabs if none exist. When hidden, it stops the
     * auto-scroll.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This hint can arrive before the fragment is attached, when mContext is still null;
            // in that case nothing is done.
            if (mContext != null) {
                // Uses only the cached page, so the tips dialog can reappear without a network
                // request; showNewsDialog then decides whether it is actually shown.
                if(selectTypeBeanId!=-1){
                    TrainPageDataBean trainPageDataBean = data.get(selectTypeBeanId);
                    if(trainPageDataBean!=null&&trainPageDataBean.getBaseTips()!=null){
                        showNewsDialog(trainPageDataBean.getBaseTips().getImg(),selectTypeBeanId);
                    }
                }
                // recyclerHeadnews is null until views are bound, which the null checks here and
                // below allow for.
                if (recyclerHeadnews != null) {
                    recyclerHeadnews.resetAutoScroll();
                }
                // Covers three states of the tab adapter: never built, holding no list, or holding
                // an empty one. Any of them triggers a fresh fetch of the tab list.
                if (mTitleAdapter == null || mTitleAdapter.getData() == null || mTitleAdapter.getData().size() == 0) {
                    initData();
                }

            }
        } else {

            if (recyclerHeadnews != null) {
                recyclerHeadnews.stop();
            }
        }
    }

    @Override
    public void initParams(Bundle params) {

    }

    /**
     * Loading always starts with the tab list; the page data for a tab is requested from
     * setTrainMainTitleData once the tabs are known.
     */
    @Override
    protected void initData() {
        super.initData();

        getHomeItems();

    }

    /**
     * Binds views on the layout inflated by the base class and registers this fragment for
     * EventBus events.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, because that call returns the inflated view
        // the fields are looked up in.
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if a subscriber registers twice. The view can be recreated while this
        // instance lives on and stays registered, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Releases the view bindings; the EventBus registration is kept until onDestroy because it
     * belongs to the fragment instance, not the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Matches the registration made in onCreateView, so no events are delivered to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles clicks on the views listed in the annotation; each case starts a screen for the
     * currently selected tab id.
     */
    @OnClick({R.id.tv_news_all, R.id.tv_books, R.id.tv_list_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_layout:
                TypeBean typeBean = mTitleAdapter.getItem(selectTypeBeanId);
                // Tab id 12 opens the question screen; any other id opens the teacher
                // qualification screen with the tab title. Both pass functionType "1" and
                // fistShowType 2.
                if (selectTypeBeanId == 12) {
                    Intent intent2 = new Intent(getActivity(), QuestionActivity.class);
                    intent2.putExtra("functionType", "" + 1);
                    intent2.putExtra("modelId", selectTypeBeanId);
                    intent2.putExtra("fistShowType",2);
                    startActivity(intent2);
                } else {
                    Intent intent = new Intent(getActivity(), TeacherQualificationActivity.class);
                    intent.putExtra("functionType", "" + 1);
                    intent.putExtra("modelId", selectTypeBeanId);
                    intent.putExtra("title", selectTitle);
                    intent.putExtra("fistShowType",2);
                    startActivity(intent);
                }


                break;
            case R.id.tv_list_all:
                Intent intent3 = new Intent(getActivity(), CurriculumByTypeActivity.class);
                intent3.putExtra("functionType", "0");
                intent3.putExtra("modelId", selectTypeBeanId);
                intent3.putExtra("title", selectTitle);
                startActivity(intent3);
                break;
            // The news auto-scroll is stopped as the notice list opens on top.
            case R.id.tv_news_all:
                startActivity(new Intent(mContext, NoticeActivity.class).putExtra("modelId", selectTypeBeanId));
                recyclerHeadnews.stop();
                break;
            case R.id.tv_books:
                // Books are shown on the shop tab, so the main screen is asked to switch there via
                // an EventBus event.
                EventBus.getDefault().post(new MainSwitchEvent(R.id.lay_shoping));
                break;
        }
    }


    /**
     * Builds the tab strip from the server list, wires tab taps, picks the first tab if none was
     * chosen, and always requests page data for the selected id.
     */
    public void setTrainMainTitleData(final List<TypeBean> TypeBeans) {

        // An empty or null list leaves the previous strip untouched and fetches no page data.
        if (TypeBeans == null || TypeBeans.size() == 0) return;
        // The first tab is drawn as selected, even when selectTypeBeanId still holds an earlier
        // choice.
        TypeBeans.get(0).setSelect(true);
        mTitleAdapter = new BaseQuickAdapter<TypeBean, BaseViewHolder>(R.layout.item_curriculum_title, TypeBeans) {
            @Override
            protected void convert(BaseViewHolder helper, TypeBean item) {
                helper.addOnClickListener(R.id.lay_all);
                helper.setText(R.id.tv_title, item.getTitle());
                // The divider is hidden only for position 0, so dividers appear only between tabs.
                if (helper.getLayoutPosition() == 0) {
                    helper.getView(R.id.line).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                }

                // The selected tab gets dark text and a visible theme-coloured tag; the others get
                // grey text and an invisible tag, which keeps its space so the strip does not
                // shift.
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
        // Tab tap: move the selection mark, then show the tab's page from cache or fetch it.
        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Clears every selection flag before setting one, so exactly one tab is
                        // marked after the tap.
                        int dataSize = mTitleAdapter.getData().size();
                        for (int i = 0; i < dataSize; i++) {
                            mTitleAdapter.getData().get(i).setSelect(false);
                        }

                        // Reads from the list passed in, which is the same list the adapter was
                        // built with, so position indexes the tapped tab.
                        TypeBean typeBean = (TypeBean) TypeBeans.get(position);
                        typeBean.setSelect(true);
                        adapter.notifyDataSetChanged();

                        // Tapping the already selected tab only scrolls; it neither reloads nor
                        // clears the content.
                        if (typeBean.getId() != selectTypeBeanId) {
                            selectTypeBeanId = typeBean.getId();
                            selectTitle = typeBean.getTitle();
                            // The old page is hidden right away, so content from the previous tab
                            // is never shown under the new tab.
                            contentScrollLayout.setVisibility(View.GONE);
                            TrainPageDataBean trainPageDataBean = data.get(selectTypeBeanId);

                            // Cache miss: the empty layout stays up until the fetch returns and
                            // setPageInfo decides what to show.
                            if (trainPageDataBean == null) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                getTrainDataById(selectTypeBeanId);
                            } else {
                                setmBannerView(trainPageDataBean.getModuleBanners());
                                setModuleIconView(trainPageDataBean.getIndexFunctions());
                                setHeadNews1(trainPageDataBean.getCoreNews());
                                setBookSugest(trainPageDataBean.getRecommendBookDTO());
                                setCourseSugestTitle(trainPageDataBean.getBaseTitleDTOS());
                                setMatch(trainPageDataBean.getIndexTest());
                                // The page counts as empty only when banners, function icons,
                                // news, the book block and the exam card are all missing; course
                                // suggestions alone do not make it non-empty. Unlike setPageInfo,
                                // this cached path does not show the tips dialog.
                                if ((trainPageDataBean.getModuleBanners() == null || trainPageDataBean.getModuleBanners().size() == 0)

                                        && (trainPageDataBean.getIndexFunctions() == null || trainPageDataBean.getIndexFunctions().size() == 0)
                                        && (trainPageDataBean.getCoreNews() == null || trainPageDataBean.getCoreNews().size() == 0)
                                        && (trainPageDataBean.getRecommendBookDTO() == null)
                                        && trainPageDataBean.getIndexTest() == null) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    contentScrollLayout.setVisibility(View.GONE);
                                } else {
                                    emptyLayout.setVisibility(View.GONE);
                                    contentScrollLayout.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                        int halfScreen = CommonUtil.getScreenWidth(mContext) / 2;
                        int dx = view.getWidth() / 2;
                        // The tapped tab is brought into view and the content is scrolled back to
                        // its top, so a new page is not opened half way down.
                        mRecyclerViewTitle.scrollToPosition(position);
                        contentScrollLayout.scrollTo(0, 0);
                        break;
                }
            }
        });
        mTitleAdapter.notifyDataSetChanged();
        // Only the first load takes the first tab's id; later calls keep whichever tab was
        // selected before.
        if (selectTypeBeanId == -1) {
            selectTypeBeanId = TypeBeans.get(0).getId();
            selectTitle = TypeBeans.get(0).getTitle();
        }
        // Runs on every successful tab load, so the selected page is fetched again even if it is
        // cached.
        getTrainDataById(selectTypeBeanId);
    }


    /**
     * Switches tabs when another screen posts a home click event carrying a tab id. It runs on the
     * main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTypeChange(HomePageEvent homePageEvent) {
        if (homePageEvent.getType() == HomePageEvent.EVENT_HOME_CLICK) {
            // The event's data is cast to int, and an id that is already selected ends the handler
            // before any work is done.
            if (selectTypeBeanId == (int) homePageEvent.getData()) return;
            // Events that arrive before the tab list exists are ignored; there is nothing to
            // select yet.
            if (mTitleAdapter == null) return;
            TypeBean typeBean;
            // Marks only the tab whose id matches and scrolls to it. If none matches, every tab
            // ends up unselected and the previous id stays in use.
            for (int i = 0; i < mTitleAdapter.getData().size(); i++) {
                typeBean = mTitleAdapter.getData().get(i);
                if (typeBean.getId() == (int) homePageEvent.getData()) {
                    selectTypeBeanId = typeBean.getId();
                    selectTitle = typeBean.getTitle();
                    typeBean.setSelect(true);
                    mRecyclerViewTitle.scrollToPosition(i);
                } else {
                    typeBean.setSelect(false);
                }

            }
            mTitleAdapter.notifyDataSetChanged();

            // Uses the cached page if there is one, otherwise fetches it; in both cases
            // setPageInfo applies the content and the empty state.
            TrainPageDataBean trainPageDataBean = data.get(selectTypeBeanId);
            if (trainPageDataBean == null) {
                getTrainDataById(selectTypeBeanId);
            } else {
                setPageInfo(trainPageDataBean);
            }
        }
    }

    /**
     * Requests the tab list; on success the list goes straight to setTrainMainTitleData, which
     * triggers the page fetch.
     */
    public void getHomeItems() {
        NetWorkRequest.getHomeItems(this, new JsonCallback<BaseResult<List<TypeBean>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<TypeBean>>> response) {
                List<TypeBean> typeBeans = response.body().getData();
                setTrainMainTitleData(typeBeans);
            }

            @Override
            public String getDialogText() {
                return "加载中...";
            }
        });
    }

    /**
     * Fetches the page for one tab id, caches it under that id and renders it only if that id is
     * still the selected one.
     */
    public void getTrainDataById(int id) {
        // Shows the refresh header while the request runs; finishRefresh in onFinish hides it
        // again.
        refreshLayout.autoRefresh();
        NetWorkRequest.getTrainInfo(this, id, new JsonCallback<BaseResult<TrainPageDataBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<TrainPageDataBean>> response) {
                TrainPageDataBean trainPageDataBean = response.body().getData();
                // Stored under the requested id whatever tab is selected now, so a later switch
                // back to it can use the cache.
                data.put(id, trainPageDataBean);

                // Guards against late responses. Example: select tab 5, then tab 7 before 5
                // returns. Tab 5's page is cached but not drawn, and tab 7's page is drawn when it
                // arrives.
                if (id == selectTypeBeanId) {
                    setPageInfo(trainPageDataBean);
                }
            }

            // finishRefresh is placed in onFinish rather than onSuccess, so hiding the spinner
            // does not depend on a successful response.
            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                super.onFinish();
            }
        });
    }


    /**
     * Shows the banner carousel for the given list or hides its container when the list is null or
     * empty.
     */
    private void setmBannerView(List<MyBanner> myBanners) {
        this.myBanners = myBanners;
        if (myBanners != null && myBanners.size() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            List<String> stringList = new ArrayList<>();
            for (MyBanner banner : myBanners) {
                // Banner images are stored as relative paths and become full URLs by prefixing
                // Api.FILE_URL.
                stringList.add(Api.FILE_URL + banner.getImg());
            }
            mBanner.setBannerStyle(0);
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setImages(stringList);
            mBanner.setBannerAnimation(Transformer.Default);
            mBanner.setBannerTitles(stringList);
            mBanner.isAutoPlay(true);
            mBanner.setDelayTime(3000);
            mBanner.setIndicatorGravity(6);
            mBanner.setOnBannerListener(onBannerListener);
            mBanner.start();
            // The separate indicator is given one page per image and reset to the first page,
            // matching a banner that starts at position 0.
            mIndicator.setNumPages(stringList.size());
            mIndicator.setCurrentPage(0);
            mBanner.setOnPageChangeListener(listener);
            mBanner.setOnBannerListener(onBannerListener);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the function icon grid and routes taps by each item's type string. The parameter
     * named data hides the page cache field of the same name, so data below means this list.
     */
    private void setModuleIconView(final List<TrainModuleBean> data) {
        if (data != null && data.size() > 0) {
            menuLayout.setVisibility(View.VISIBLE);
            // Four or more items give four columns, fewer give three. Example: 5 items fill a row
            // of 4 and a row of 1, while 2 items sit in a grid of 3.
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
                    switch (view.getId()) {
                        case R.id.lay_all:
                            TrainModuleBean bean = data.get(position);
                            // Type "1" opens questions for model 12 and teacher qualification
                            // otherwise. Type "0" opens the course list, "4" or "5" the
                            // computer/English screen, "3" the face-course screen. Other strings
                            // do nothing.
                            if (bean.getType().equals("1")) {

                                if (bean.getModelId() == 12) {
                                    Intent intent2 = new Intent(getActivity(), QuestionActivity.class);
                                    intent2.putExtra("functionType", "" + bean.getType());
                                    intent2.putExtra("modelId", bean.getModelId());
                                    startActivity(intent2);
                                } else {
                                    Intent intent = new Intent(getActivity(), TeacherQualificationActivity.class);
                                    intent.putExtra("functionType", "" + bean.getType());
                                    intent.putExtra("modelId", bean.getModelId());
                                    intent.putExtra("title", selectTitle);
                                    startActivity(intent);
                                }


                            } else if (bean.getType().equals("0")) {

                                Intent intent2 = new Intent(getActivity(), CurriculumByTypeActivity.class);
                                intent2.putExtra("functionType", bean.getType());
                                intent2.putExtra("modelId", bean.getModelId());
                                intent2.putExtra("title", selectTitle);
                                startActivity(intent2);
                            } else if (bean.getType().equals("4") || bean.getType().equals("5")) {

                                Intent intent2 = new Intent(getActivity(), ComputerEnglishActivity.class);
                                intent2.putExtra("functionType", bean.getType());
                                intent2.putExtra("modelId", bean.getModelId());
                                intent2.putExtra("title", bean.getTitle());
                                startActivity(intent2);
                            } else if (bean.getType().equals("3")) {

                                Intent intent2 = new Intent(getActivity(), FaceCourseAndSetActivity.class);
                                intent2.putExtra("functionType", bean.getType());
                                intent2.putExtra("modelId", bean.getModelId());
                                intent2.putExtra("title", bean.getTitle());
                                startActivity(intent2);
                            } else if (bean.getType().equals("2")) {
                                //过渡到商城
                                EventBus.getDefault().post(new MainSwitchEvent(R.id.lay_shoping));
                                // Type "2" sends two events: one switches the main screen to the
                                // shop tab, and one passes the current tab id for the shop to use.
                                EventBus.getDefault().post(new GoshopingEvent(selectTypeBeanId));
                            }
                            break;
                    }
                }
            });
        } else {
            menuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same type dispatch as setModuleIconView but through the simpler adapter's own click
     * callback. Here types "4" and "5" open the course list, and every launch passes the item's
     * own title.
     */
    private void setModuleIconView2(List<TrainModuleBean> list) {
        if (list != null && list.size() > 0) {
            menuLayout.setVisibility(View.VISIBLE);

            mMenuAdapterSimple = new CurriculumMenuSimpleAdapter(list, getActivity());
            mRecyclerViewMenu.setAdapter(mMenuAdapterSimple);
            mMenuAdapterSimple.addOnItemClick(new CurriculumMenuSimpleAdapter.OnItemclick() {
                @Override
                public void click(int location, TrainModuleBean bean) {
                    Log.e("type", bean.getType());
                    if (bean.getType().equals("1")) {
                        if (bean.getModelId() == 12) {
                            Intent intent2 = new Intent(getActivity(), QuestionActivity.class);
                            intent2.putExtra("functionType", bean.getType());
                            intent2.putExtra("modelId", bean.getModelId());
                            intent2.putExtra("title", bean.getTitle());
                            startActivity(intent2);
                        } else {
                            Intent intent2 = new Intent(getActivity(), TeacherQualificationActivity.class);
                            intent2.putExtra("functionType", bean.getType());
                            intent2.putExtra("modelId", bean.getModelId());
                            intent2.putExtra("title", bean.getTitle());
                            startActivity(intent2);
                        }

                    } else if (bean.getType().equals("0")) {

                        Intent intent2 = new Intent(getActivity(), CurriculumByTypeActivity.class);
                        intent2.putExtra("functionType", bean.getType());
                        intent2.putExtra("modelId", bean.getModelId());
                        intent2.putExtra("title", bean.getTitle());
                        startActivity(intent2);
                    } else if (bean.getType().equals("4") || bean.getType().equals("5")) {

                        Intent intent2 = new Intent(getActivity(), CurriculumByTypeActivity.class);
                        intent2.putExtra("functionType", bean.getType());
                        intent2.putExtra("modelId", bean.getModelId());
                        intent2.putExtra("title", bean.getTitle());
                        startActivity(intent2);
                    }

                }
            });
        }
        menuLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the auto-scrolling news list with a speed-adjusted linear layout manager, or hides the
     * news block when there is nothing to show.
     */
    private void setHeadNews1(List<HeadNews> list) {
        if (list != null && list.size() > 0) {
            headNewsLayout.setVisibility(View.VISIBLE);
            HeadNewsAdapte_r m = new HeadNewsAdapte_r(list, mContext);
            LinearLayoutManager linearLayoutManager = new ScrollSpeedLinearLayoutManger(mContext);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerHeadnews.setLayoutManager(linearLayoutManager);
            recyclerHeadnews.setItemAnimator(new DefaultItemAnimator());
            recyclerHeadnews.setAdapter(m);
            // Auto-scroll starts here only while the fragment is visible; otherwise
            // setUserVisibleHint starts it when the fragment is shown.
            if (getUserVisibleHint()) {
                recyclerHeadnews.resetAutoScroll();
            }
        } else {
            headNewsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Text-only news view showing at most the first two items; the second line stays hidden unless
     * the list has more than one entry.
     */
    private void setHeadNews(List<HeadNews> list) {
        if (list != null && list.size() > 0) {
            headNewsLayout.setVisibility(View.VISIBLE);
            headnews1.setVisibility(View.VISIBLE);
            headnews2.setVisibility(View.GONE);
            // An isHot value of "1" shows the hot icon on the right of the line; any other value
            // removes it.
            HeadNews headNews = list.get(0);
            headnews1.setText(headNews.getTitle());
            if (headNews.getIsHot().equals("1")) {
                setHotIconRight(headnews1, true);
            } else {
                setHotIconRight(headnews1, false);
            }
            if (list.size() > 1) {
                headnews2.setVisibility(View.VISIBLE);
                HeadNews headNews2 = list.get(1);
                headnews2.setText(headNews2.getTitle());
                if (headNews2.getIsHot().equals("1")) {
                    setHotIconRight(headnews2, true);
                } else {
                    setHotIconRight(headnews2, false);
                }
            }
            headnews1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            headnews2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else {
            headNewsLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Puts the hot icon to the right of the text, or removes it when isVisible is false.
     */
    private void setHotIconRight(TextView tv, boolean isVisible) {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_news_hot);
        // setCompoundDrawables draws using the drawable's bounds, so they must be set here; with
        // empty bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, isVisible ? drawable : null, null);
    }


    /**
     * Fills the exam card from the first item only; its cover path is loaded as given, without the
     * FILE_URL prefix that setMatch adds.
     */
    private void setMatchExamp(List<MatchExampBean> list) {
        if (list != null && list.size() > 0) {
            examLayout.setVisibility(View.VISIBLE);
            MatchExampBean matchExampBean = list.get(0);
            Glide.with(getActivity()).load(matchExampBean.getCoverImg()).placeholder(R.mipmap.bg_exam).into(examBg);
            examTitle.setText(matchExampBean.getTitle());
            examYear.setText(matchExampBean.getYear());
        } else {
            examLayout.setVisibility(View.GONE);
        }


    }

    /**
     * 相关图书推荐
     */
    private void setBookSugest(String title, List<BookBean> list) {
        // A null or empty list hides the whole book section, and no adapter is set.
        if (list == null || list.size() == 0) {
            booksLayout.setVisibility(View.GONE);
            return;
        }

        booksLayout.setVisibility(View.VISIBLE);
        // The heading is only replaced when a title is supplied; otherwise the text already in the
        // view stays.
        if (!TextUtils.isEmpty(title)) {
            booksTitle.setText(title);
        }
        // Each book shows its title, its price as text and, if a cover path exists, a cover with
        // 4dp rounded corners.
        BaseQuickAdapter bookAdapter = new BaseQuickAdapter<BookBean, BaseViewHolder>(R.layout.item_curriculum_book, list) {
            @Override
            protected void convert(BaseViewHolder helper, BookBean item) {
                helper.addOnClickListener(R.id.lay_all);
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_price, "" + item.getPrice());
                if (!TextUtils.isEmpty(item.getCoverImg())) {

                    RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 4)));
                    Glide.with(getActivity()).load(Api.FILE_URL + item.getCoverImg()).apply(requestOptions).placeholder(R.mipmap.icon_book).into((ImageView) helper.getView(R.id.iv_img));
                }


            }

        };
        mRecyclerViewBook.setAdapter(bookAdapter);
        bookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped book opens goods details with its type and id.
                BookBean bookBean = (BookBean) bookAdapter.getItem(position);
                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("type", bookBean.getType()).putExtra("goodsId", bookBean.getId()));
            }
        });
    }


    /**
     * Entry point for the page's book block: null hides the section; otherwise the section is
     * shown and the call below hides it again if the book list is empty.
     */
    private void setBookSugest(BookMarks bookMarks) {
        if (bookMarks == null) {
            booksLayout.setVisibility(View.GONE);
        } else {
            booksLayout.setVisibility(View.VISIBLE);
            setBookSugest(bookMarks.getTitle(), bookMarks.getKylinCoreDoodsList());
        }
    }

    /**
     * Builds the course suggestion tabs, shows the first tab's courses, and points the "list all"
     * button at the selected tab.
     */
    private void setCourseSugestTitle(final List<TrainSugetCourse> list) {
        if (list == null || list.size() == 0) {
            sugestCourseLayout.setVisibility(View.GONE);
            return;
        }
        sugestCourseLayout.setVisibility(View.VISIBLE);
        // Selection flags are reset on each call because the same objects can come back from the
        // page cache with an old selection.
        for (TrainSugetCourse temp : list) {
            temp.setSelect(false);
        }

        list.get(0).setSelect(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewListTitle.setLayoutManager(linearLayoutManager);

        // A new adapter is built on each call, so tapping a tab always works on the current list.
        CurriculumTitleSmallAdapter mAdapter = new CurriculumTitleSmallAdapter(list);
        mRecyclerViewListTitle.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:

                        // Exactly one suggestion tab stays selected; the tapped tab's courses
                        // replace the list below it.
                        int dataSize = mAdapter.getData().size();
                        for (int i = 0; i < dataSize; i++) {
                            mAdapter.getData().get(i).setSelect(false);
                        }
                        TrainSugetCourse temp = (TrainSugetCourse) mAdapter.getData().get(position);
                        temp.setSelect(true);
                        adapter.notifyDataSetChanged();
                        setCourseSuget(temp.getLiveRecDTOList());

                        break;

                }

            }
        });


        mAdapter.notifyDataSetChanged();
        // The first tab is preselected above, so its courses are shown at once without a tap.
        setCourseSuget(list.get(0).getLiveRecDTOList());
        // Setting a listener here replaces the one ButterKnife set for tv_list_all, since a view
        // keeps only one click listener. From now on this lambda handles that button.
        tvListAll.setOnClickListener(view -> {
            for (TrainSugetCourse temp : list) {
                if (temp.isSelect()) {
                    // The selected tab's position value chooses the target: "4" opens the
                    // face-to-face course list, any other value opens the course list for the
                    // current tab.
                    if (temp.getPosition().equals("4")) {
                        Intent intent3 = new Intent(getActivity(), FtFCourseListActivity.class);
                        intent3.putExtra("modelId", selectTypeBeanId);
                        startActivity(intent3);
                    } else {
                        Intent intent3 = new Intent(getActivity(), CurriculumByTypeActivity.class);
                        intent3.putExtra("functionType", "0");
                        intent3.putExtra("modelId", selectTypeBeanId);
                        intent3.putExtra("title", selectTitle);
                        startActivity(intent3);
                    }
                    break;
                }
            }


        });
    }


    /**
     * Shows one suggestion tab's courses. The first course's type chooses the adapter, and the
     * list is then scrolled based on the measured heights.
     */
    private void setCourseSuget(List<CourseBean> list) {
        mRecyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext));
        // A null or empty list leaves the type at "1", which chooses the regular course adapter.
        String type = "1";
        if (list != null && list.size() > 0) {
            type = list.get(0).getType();
        }
        // Type "2" uses the face-training adapter, which gets no child click handler here.
        if (type.equals("2")) {
            CourseFaceTrainAdapter courcesAdapter = new CourseFaceTrainAdapter(mActivity, list);
            mRecyclerView.setAdapter(courcesAdapter);
        } else {
            CourcesAdapter courcesAdapter = new CourcesAdapter(mActivity, list);
            mRecyclerView.setAdapter(courcesAdapter);
            courcesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseBean courseBean = courcesAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.lay_all:
                            Intent intent = new Intent(mContext, CurriculumDetailsActivity_.class);
                            intent.putExtra("id", courseBean.getId());
                            // Maps the course type to the details screen's type extra: "0" becomes
                            // "2", "1" becomes "4", and any other value sends "0".
                            String type = "0";
                            if (courseBean.getType().equals("0")) {
                                type = "2";
                            } else if (courseBean.getType().equals("1")) {
                                type = "4";
                            }
                            intent.putExtra("type", type);
                            startActivity(intent);
                            break;
                    }
                }
            });
        }


        // These heights come from the last layout pass, since the new adapter has not been laid
        // out yet.
        int height = mRecyclerView.getHeight();
        int height1 = getContentView().getHeight();
        int titleH = mRecyclerViewListTitle.getHeight();
        // When the list is taller than the fragment, it scrolls to the fragment height minus the
        // title strip. Example: a list of 2000px, content of 1500px and strip of 100px gives
        // scrollTo(0, 1400). Otherwise it scrolls to the last item.
        if (height > height1) {
            mRecyclerView.scrollTo(0, height1 - titleH);
        } else {
            mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
        }
    }

    /**
     * Fills the exam card from the page's test entry, or hides the card when there is none.
     */
    private void setMatch(TrainPageMatchBean bean) {

        if (bean != null) {
            examLayout.setVisibility(View.VISIBLE);
            // The cover gets 12dp rounded corners and a built-in placeholder while it loads or if
            // it fails.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 12)));
            Glide.with(getActivity()).load(Api.FILE_URL + bean.getImg()).apply(requestOptions).placeholder(R.mipmap.bg_exam).into(examBg);
            // The entry's title goes into the year view and its content into the title view; each
            // falls back to the same fixed label when empty.
            examYear.setText(TextUtils.isEmpty(bean.getTitle()) ? "模考大赛" : bean.getTitle());
            examTitle.setText(!TextUtils.isEmpty(bean.getContent()) ? bean.getContent() : "模考大赛");
        } else {
            examLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Applies every section of one page, shows the tips dialog if the page has one, then switches
     * between the content and the empty layout.
     */
    void setPageInfo(TrainPageDataBean trainPageDataBean) {
        setmBannerView(trainPageDataBean.getModuleBanners());
        setModuleIconView(trainPageDataBean.getIndexFunctions());
        setHeadNews1(trainPageDataBean.getCoreNews());
        setBookSugest(trainPageDataBean.getRecommendBookDTO());
        setCourseSugestTitle(trainPageDataBean.getBaseTitleDTOS());
        setMatch(trainPageDataBean.getIndexTest());
        // The dialog is requested each time a page is applied, whether it came fresh from the
        // network or from the cache; showNewsDialog decides whether it actually appears.
        if(trainPageDataBean.getBaseTips()!=null){
            showNewsDialog(trainPageDataBean.getBaseTips().getImg(),selectTypeBeanId);
        }
        // Same emptiness rule as the cached tab-tap path: banners, icons, news, book block and
        // exam card are all absent. Course suggestions are not checked.
        if ((trainPageDataBean.getModuleBanners() == null || trainPageDataBean.getModuleBanners().size() == 0)

                && (trainPageDataBean.getIndexFunctions() == null || trainPageDataBean.getIndexFunctions().size() == 0)
                && (trainPageDataBean.getCoreNews() == null || trainPageDataBean.getCoreNews().size() == 0)
                && (trainPageDataBean.getRecommendBookDTO() == null)
                && trainPageDataBean.getIndexTest() == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentScrollLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentScrollLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows the tips image for a tab unless the value stored for that tab equals this path, so the
     * same image is not shown again.
     */
    public void showNewsDialog(String path,int modelId) {
        // The key is "trainnews" plus the selected tab id; both callers pass selectTypeBeanId as
        // modelId, so it is the same tab the dialog is given.
        String cacheUrl = SPUtils.getPrefString(mContext, "trainnews" + selectTypeBeanId, null);

        if (trainNewsDialog == null) trainNewsDialog = new TrainNewsDialog(mContext);
        // No stored value, or a stored value that differs from the path, means the image counts as
        // new and the dialog is filled with it.
        if (cacheUrl == null || !cacheUrl.equals(path)) {
            trainNewsDialog.setNewsInfo(modelId,path);
            // The isShowing check stops show() from being called on a dialog that is already on
            // screen, for example when visibility and a page load both ask for it.
            if (!trainNewsDialog.isShowing()) {
                trainNewsDialog.show();
            }
        }
    }
}
