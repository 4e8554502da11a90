/*
 * Builds a training home page for one TypeBean from a single network response. The page has a
 * banner, a grid of function icons, an auto-scrolling news strip, a book row, tabbed course
 * recommendations and an exam card. getTrainDataById starts every load, both on first data init
 * and on each pull-to-refresh. Its success callback hands the whole TrainPageDataBean to
 * setPageInfo, which calls each section setter and then chooses between the content scroll view
 * and the empty layout. Taps route to other activities with extras such as functionType and
 * modelId, or post MainSwitchEvent/GoshopingEvent on the default EventBus. typeBean is read by the
 * load and by most handlers, so it must be set from the arguments before any load runs.
 */
package com.selteza.biglion.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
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
import com.selteza.biglion.bean.CurriculumTitleBean;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainFragmentSwData extends BaseFragment {
    /**
     * ButterKnife fills these view fields from the layout that getLayoutId returns. The section
     * setters use them directly, so a response must be handled while the view exists.
     */
    @BindView(R.id.recycler_view_menu)
    RecyclerView mRecyclerViewMenu;
    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;
    @BindView(R.id.banner_view)
    Banner mBanner;
    @BindView(R.id.banner_layout)
    FrameLayout bannerLayout;
    @BindView(R.id.indicator)
    PageIndicator mIndicator;
    @BindView(R.id.headnews_1)
    CustomTextView headnews1;
    @BindView(R.id.headnews_2)
    CustomTextView headnews2;
    @BindView(R.id.head_news_layout)
    LinearLayout headNewsLayout;
    @BindView(R.id.exam_bg)
    ImageView examBg;
    @BindView(R.id.exam_title)
    CustomTextView examTitle;
    @BindView(R.id.exam_year)
    CustomTextView examYear;
    @BindView(R.id.exam_layout)
    FrameLayout examLayout;
    @BindView(R.id.books_title)
    CustomTextView booksTitle;
    @BindView(R.id.recycler_view_book)
    RecyclerView mRecyclerViewBook;
    @BindView(R.id.books_layout)
    LinearLayout booksLayout;
    @BindView(R.id.recycler_view_list_title)
    RecyclerView mRecyclerViewListTitle;
    @BindView(R.id.sugest_course_layout)
    LinearLayout sugestCourseLayout;
    @BindView(R.id.content_scroll_layout)
    NestedScrollView contentScrollLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_headnews)
    AutoPollRecyclerView recyclerHeadnews;
    @BindView(R.id.tv_list_all)
    CustomTextView tvListAll;

    /**
     * Read from the "type" argument in initParams. Its id is sent to the page-data request and
     * passed as modelId to most launched screens, and its title labels the course-list screen.
     */
    TypeBean typeBean;

    Unbinder unbinder;
    /**
     * Holds the last successful response; each refresh replaces it just before setPageInfo redraws
     * the page from it.
     */
    TrainPageDataBean trainPageDataBean;
    /**
     * Recreated on every setModuleIconView call, so a refresh drops the adapter and click listener
     * built for the previous response.
     */
    private CurriculumMenuAdapter mMenuAdapter;
    /**
     * Kept so the banner click listener can map a clicked position back to its bean. It is
     * assigned even when the new list is null or empty, and in that case clicks do nothing.
     */
    List<MyBanner> myBanners;//顶部banner
    /**
     * Recreated on each setModuleIconView2 call and attached to the same menu RecyclerView as
     * mMenuAdapter, so whichever setter ran last owns that list.
     */
    private CurriculumMenuSimpleAdapter mMenuAdapterSimple;


    /**
     * Stores the TypeBean as a Serializable under "type", and initParams reads it back under the
     * same key; the two keys must match.
     */
    public static TrainFragmentSwData getInstance(TypeBean typeBean) {
        TrainFragmentSwData fragment = new TrainFragmentSwData();
        Bundle args = new Bundle();
        args.putSerializable("type", typeBean);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Sets fixed layout managers: a vertical list for recommended courses (setCourseSuget replaces
     * it later) and a three-column grid with 8dp spacing for books. Only pull-to-refresh is
     * enabled; load-more is off and its callback is empty.
     */
    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewBook.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerViewBook.addItemDecoration(new GridSpacingItemDecoration(3, CommonUtil.dip2px(mContext, 8), false));


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads the whole page for the same type id, and the request's onFinish
                // closes the refresh header.
                getTrainDataById(typeBean.getId());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load, using the type id that initParams read from the arguments.
        getTrainDataById(typeBean.getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_train_sw_data;
    }



    @Override
    public void initParams(Bundle params) {
        // The argument holds whatever getInstance stored; the cast yields null if the key is
        // absent, and the later getId calls would then throw.
        typeBean = (TypeBean) params.getSerializable("type");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * The list-all text opens the course list for the whole page type with functionType "0". The
     * exam card opens QuestionActivity with functionType "1" and fistShowType 2. The books text
     * asks the main screen to switch to its shop tab through EventBus.
     */
    @OnClick({R.id.tv_list_all, R.id.exam_layout, R.id.tv_books})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_list_all:
                Intent intent = new Intent(getActivity(), CurriculumByTypeActivity.class);
                intent.putExtra("functionType", "0");
                intent.putExtra("modelId", typeBean.getId());
                intent.putExtra("title", typeBean.getTitle());
                startActivity(intent);
                break;
            case R.id.exam_layout:
                Intent intent1 = new Intent(getActivity(), QuestionActivity.class);
                intent1.putExtra("functionType", "1");
                intent1.putExtra("modelId", typeBean.getId());
                intent1.putExtra("fistShowType", 2);//默认出第二种
                startActivity(intent1);
                break;

            case R.id.tv_books:
                //切换到商城
                EventBus.getDefault().post(new MainSwitchEvent(R.id.lay_shoping));


                break;
            case R.id.tv_news_all:
                startActivity(new Intent(mContext, NoticeActivity.class).putExtra("modelId", typeBean.getId()));
                // Stops the auto-scrolling news strip after the notice list is launched.
                recyclerHeadnews.stop();
                break;
        }
    }


    /**
     * Shows the refresh header, then requests page data for the given id. On success the body's
     * data is stored and drawn. OkGo calls onFinish after success or error, so the header is
     * closed in both cases.
     */
    public void getTrainDataById(int id) {
        refreshLayout.autoRefresh();
        NetWorkRequest.getTrainInfo(this, id, new JsonCallback<BaseResult<TrainPageDataBean>>(mContext, false) {

            @Override
            public void onSuccess(Response<BaseResult<TrainPageDataBean>> response) {
                trainPageDataBean = response.body().getData();
                setPageInfo(trainPageDataBean);
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                // finishRefresh runs before the superclass onFinish so the header closes whatever
                // the base callback does next.
                super.onFinish();
            }
        });
    }


    /**
     * banner图数据
     *
     * @param banner
     */
    private void setmBannerView(List<MyBanner> banner) {
        // Assigned before the emptiness check, so an empty refresh also clears the list that the
        // click listener reads.
        myBanners = banner;
        if (banner != null && banner.size() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            List<String> urls = new ArrayList<>();

            // Each image path gets the Api.FILE_URL prefix; for example, an img of "a.png" becomes
            // FILE_URL + "a.png". The same list is also passed as the titles list below.
            for (MyBanner mybanner : banner) {
                urls.add(Api.FILE_URL + mybanner.getImg());
            }
            // 设置显示样式
            mBanner.setBannerStyle(0);
            // 图片加载方式 自定义
            mBanner.setImageLoader(new GlideImageLoader());
            // 对应图片URL的集合
            mBanner.setImages(urls);
            // 设置banner变换方式
            mBanner.setBannerAnimation(Transformer.Default);
            // 对应图片描述的集合
            mBanner.setBannerTitles(urls);
            // 是否自动轮播
            mBanner.isAutoPlay(true);
            // 设置轮播间隔时间
            mBanner.setDelayTime(3000);
            // 设置指示器位置
            mBanner.setIndicatorGravity(6);
            // banner点击事件
            mBanner.setOnBannerListener(onBannerListener);
            // 开始设置banner样式
            mBanner.start();

            // The separate PageIndicator is sized to the banner count and reset to page 0. The
            // page-change listener then keeps it in step as the banner auto-plays every 3000 ms.
            mIndicator.setNumPages(urls.size());
            mIndicator.setCurrentPage(0);
            mBanner.setOnPageChangeListener(listener);
            //跳转页面
            mBanner.setOnBannerListener(onBannerListener);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 图标
     */

    private void setModuleIconView(List<TrainModuleBean> data) {
        // With four or more items the grid uses 4 columns, otherwise 3. For example, 5 items fill
        // 4 columns over two rows, and 2 items take two of three cells.
        if (data != null && data.size() > 0) {
            menuLayout.setVisibility(View.VISIBLE);
            if (data.size() >= 4) {
                mRecyclerViewMenu.setLayoutManager(new GridLayoutManager(mContext, 4));
            } else {
                mRecyclerViewMenu.setLayoutManager(new GridLayoutManager(mContext, 3));
            }

            mMenuAdapter = new CurriculumMenuAdapter(data, getActivity());
            mRecyclerViewMenu.setAdapter(mMenuAdapter);
            // Only taps on the lay_all child are routed. The position indexes the data list
            // captured in this call, so it stays valid until the next refresh swaps in a new
            // adapter.
            mMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.lay_all:
                            TrainModuleBean menuBean = data.get(position);
                            // The type string must be non-null, because equals is called on it.
                            // Type "1" opens QuestionActivity with the item's own modelId. Type
                            // "0" opens the course list, titled with the page title rather than
                            // the item title.
                            if (menuBean.getType().equals("1")) {//套卷       模考试题
                                Intent intent = new Intent(getActivity(), QuestionActivity.class);
                                intent.putExtra("functionType", menuBean.getType());
                                intent.putExtra("modelId", menuBean.getModelId());
                                startActivity(intent);

                            } else if (menuBean.getType().equals("0")) {//直播课
                                Intent intent = new Intent(getActivity(), CurriculumByTypeActivity.class);
                                intent.putExtra("functionType", menuBean.getType());
                                intent.putExtra("modelId", menuBean.getModelId());
                                intent.putExtra("title", typeBean.getTitle());
                                startActivity(intent);

                            } else if (menuBean.getType().equals("4") || menuBean.getType().equals("5")) {//知识库   知识脉洛
                                Intent intent = new Intent(getActivity(), ComputerEnglishActivity.class);
                                intent.putExtra("functionType", menuBean.getType());
                                intent.putExtra("modelId", menuBean.getModelId());
                                intent.putExtra("title", menuBean.getTitle());
                                startActivity(intent);
                            } else if (menuBean.getType().equals("3")) {//面授
                                Intent intent = new Intent(getActivity(), FaceCourseAndSetActivity.class);
                                intent.putExtra("functionType", menuBean.getType());
                                intent.putExtra("modelId", menuBean.getModelId());
                                intent.putExtra("title", menuBean.getTitle());
                                startActivity(intent);
                            } else if (menuBean.getType().equals("2")) {//图书
                                //切换到商城
                                EventBus.getDefault().post(new MainSwitchEvent(R.id.lay_shoping));
                                //通知其打开哪个fragment
                                EventBus.getDefault().post(new GoshopingEvent(typeBean.getId()));
                            }
                            break;
                        default:
                            break;


                    }

                }
            });
        } else {
            menuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 功能目录
     *
     * @param data
     */
    private void setModuleIconView2(List<TrainModuleBean> data) {
        // Routes like setModuleIconView but through the simple adapter's click callback. Type "1"
        // with modelId 12 opens QuestionActivity, and any other modelId opens
        // TeacherQualificationActivity. Types "0", "4" and "5" all open CurriculumByTypeActivity
        // with the item's own title.
        if (data != null && data.size() > 0) {
            menuLayout.setVisibility(View.VISIBLE);
            mMenuAdapterSimple = new CurriculumMenuSimpleAdapter(data, getActivity());
            mRecyclerViewMenu.setAdapter(mMenuAdapterSimple);
            // This callback hands over the bean directly, so it does not index into the data list.
            mMenuAdapterSimple.addOnItemClick(new CurriculumMenuSimpleAdapter.OnItemclick() {
                @Override
                public void click(int position, TrainModuleBean bean) {
                    Log.e("type", bean.getType());
                    if (bean.getType().equals("1")) {//套卷
                        if (bean.getModelId() == 12) {
                            //打开套卷
                            Intent intent = new Intent(getActivity(), QuestionActivity.class);
                            intent.putExtra("functionType", bean.getType());
                            intent.putExtra("modelId", bean.getModelId());
                            intent.putExtra("title", bean.getTitle());
                            startActivity(intent);
                        } else {
                            //模考试题  教资关键字入口
                            Intent intent = new Intent(getActivity(), TeacherQualificationActivity.class);
                            intent.putExtra("functionType", bean.getType());
                            intent.putExtra("modelId", bean.getModelId());
                            intent.putExtra("title", bean.getTitle());
                            startActivity(intent);
                        }
                    } else if (bean.getType().equals("0")) {
                        //直播课
                        Intent intent = new Intent(getActivity(), CurriculumByTypeActivity.class);
                        intent.putExtra("functionType", bean.getType());
                        intent.putExtra("modelId", bean.getModelId());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                    } else if (bean.getType().equals("4") || bean.getType().equals("5")) {
                        //知识库
                        Intent intent = new Intent(getActivity(), CurriculumByTypeActivity.class);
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
     * 设置动态视图
     *
     * @param news
     */
    private void setHeadNews1(List<HeadNews> news) {
        // Feeds the auto-scrolling news RecyclerView and replaces its layout manager and adapter
        // on every call. Auto-scroll restarts only when getUserVisibleHint reports the fragment
        // visible, so a page that is off screen in a pager does not start scrolling from this
        // call.
        if (news != null && news.size() > 0) {
            headNewsLayout.setVisibility(View.VISIBLE);

            HeadNewsAdapte_r adapterR = new HeadNewsAdapte_r(news, mContext);
            LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(mContext);
            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerHeadnews.setLayoutManager(layoutManager);//设置样式
            recyclerHeadnews.setItemAnimator(new DefaultItemAnimator());//设置动画
            recyclerHeadnews.setAdapter(adapterR);
            if (getUserVisibleHint()) {
                recyclerHeadnews.resetAutoScroll();
            }
        } else {
            headNewsLayout.setVisibility(View.GONE);
        }

    }

    private void setHeadNews(List<HeadNews> news) {
        // Shows at most two headlines in fixed text views. headnews2 is hidden first, so a
        // one-item list leaves it gone, and it is shown only when there are two or more items. An
        // isHot value of "1" adds the hot icon, and a null isHot would throw.
        if (news != null && news.size() > 0) {
            headNewsLayout.setVisibility(View.VISIBLE);
            //显示两条新闻资讯
            headnews1.setVisibility(View.VISIBLE);
            headnews2.setVisibility(View.GONE);
            HeadNews headNews1 = news.get(0);
            headnews1.setText(headNews1.getTitle());
            if (headNews1.getIsHot().equals("1")) {
                setHotIconRight(headnews1, true);
            } else {
                setHotIconRight(headnews1, false);
            }

            //第二个视图
            if (news.size() > 1) {
                headnews2.setVisibility(View.VISIBLE);
                HeadNews headNews2 = news.get(1);
                headnews2.setText(headNews2.getTitle());
                if (headNews2.getIsHot().equals("1")) {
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
     * setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
     * minimum size. Passing null for the right slot removes any icon left by an earlier call on
     * the same view.
     */
    private void setHotIconRight(TextView textView, boolean isHot) {
        Drawable drawable_top = getResources().getDrawable(R.mipmap.icon_news_hot);
        drawable_top.setBounds(0, 0, drawable_top.getMinimumWidth(), drawable_top.getMinimumHeight());
        Drawable right = isHot ? drawable_top : null;
        textView.setCompoundDrawables(null, null, right, null);//画在右边
    }

    /**
     * Fills the exam card from the first item only. Unlike setMatch, the cover URL is loaded as
     * given, without the Api.FILE_URL prefix.
     */
    private void setMatchExamp(List<MatchExampBean> exampBeans) {
        if (exampBeans != null && exampBeans.size() > 0) {
            examLayout.setVisibility(View.VISIBLE);
            MatchExampBean exampBean = exampBeans.get(0);
            Glide.with(getActivity()).load(exampBean.getCoverImg()).placeholder(R.mipmap.bg_exam).into(examBg);
            examTitle.setText(exampBean.getTitle());
            examYear.setText(exampBean.getYear());
        } else {
            examLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list hides the row. An empty title keeps whatever text the title view
     * already had.
     */
    private void setBookSugest(String title, List<BookBean> bookBeans) {

        if (bookBeans == null || bookBeans.size() == 0) {
            booksLayout.setVisibility(View.GONE);
        } else {
            booksLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(title)) {
                booksTitle.setText(title);
            }

            BaseQuickAdapter<BookBean, BaseViewHolder> bookAdapter = new BaseQuickAdapter<BookBean, BaseViewHolder>(R.layout.item_curriculum_book, bookBeans) {

                @Override
                protected void convert(BaseViewHolder baseViewHolder, BookBean bookBean) {
                    baseViewHolder.addOnClickListener(R.id.lay_all);
                    baseViewHolder.setText(R.id.tv_title, bookBean.getTitle());
                    // The price is shown after a yuan sign, so 39.9 becomes "￥39.9".
                    baseViewHolder.setText(R.id.tv_price, "￥" + bookBean.getPrice());

                    // An empty cover path skips the Glide call. A non-empty one is prefixed with
                    // FILE_URL and drawn with 8dp rounded corners over the book placeholder.
                    if (!TextUtils.isEmpty(bookBean.getCoverImg())) {

                        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 8)));
                        Glide.with(getActivity())
                                .load(Api.FILE_URL + bookBean.getCoverImg())
                                .apply(requestOptions)
                                .placeholder(R.mipmap.icon_book)
                                .into((ImageView) baseViewHolder.getView(R.id.iv_img));
                    }
                }
            };
            mRecyclerViewBook.setAdapter(bookAdapter);
            bookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read from the adapter's current list, and its type and id become
                    // the goods-detail extras.
                    BookBean bookBean = bookAdapter.getItem(position);
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("type", bookBean.getType()).putExtra("goodsId", bookBean.getId()));
                }
            });
        }
    }

    /**
     * 显示图书信息
     *
     * @param bookMarks
     */

    private void setBookSugest(BookMarks bookMarks) {
        // A non-null BookMarks shows the row, but the two-argument overload hides it again when
        // the goods list inside is null or empty.
        if (bookMarks == null) {
            booksLayout.setVisibility(View.GONE);
        } else {
            booksLayout.setVisibility(View.VISIBLE);
            setBookSugest(bookMarks.getTitle(), bookMarks.getKylinCoreDoodsList());
        }
    }

    /**
     * 设置课程推荐的标题
     */

    private void setCourseSugestTitle(List<TrainSugetCourse> courseTitles) {
        // Clears every tab's select flag and then selects the first, so each refresh starts on tab
        // 0 and shows that tab's courses.
        if (courseTitles != null && courseTitles.size() != 0) {
            sugestCourseLayout.setVisibility(View.VISIBLE);

            for (TrainSugetCourse trainSugetCourse : courseTitles) {
                trainSugetCourse.setSelect(false);
            }

            courseTitles.get(0).setSelect(true);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewListTitle.setLayoutManager(manager);
            CurriculumTitleSmallAdapter mAdapter = new CurriculumTitleSmallAdapter(courseTitles);
            mRecyclerViewListTitle.setAdapter(mAdapter);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {

                        case R.id.lay_all:
                            //都设置为未选中
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                ((CurriculumTitleBean) mAdapter.getData().get(i)).setSelect(false);
                            }
                            TrainSugetCourse item = (TrainSugetCourse) mAdapter.getData().get(position);
                            item.setSelect(true);

                            // Redraws all tabs so the old selection loses its highlight. The
                            // course list below is then rebuilt from the chosen tab's courses.
                            adapter.notifyDataSetChanged();
                            //获取内容
                            setCourseSuget(item.getLiveRecDTOList());

                            break;
                        default:
                            break;
                    }
                }
            });


            // Sets the initial state: tab 0 highlighted and its courses listed.
            mAdapter.notifyDataSetChanged();
            //设置默认的界面数据
            setCourseSuget(courseTitles.get(0).getLiveRecDTOList());

            // This replaces the ButterKnife click listener on tv_list_all, so once recommendations
            // load, this tab-aware routing runs instead of onViewClicked. The first selected tab
            // decides: a position of "4" opens the face-to-face list, and anything else opens the
            // live-course list. If no tab is selected, nothing opens.
            tvListAll.setOnClickListener(view -> {
                for (TrainSugetCourse item : courseTitles) {
                    if (item.isSelect()) {
                        //点击查看全部
                        if (item.getPosition().equals("4")) {
                            Intent intent = new Intent(getActivity(), FtFCourseListActivity.class);
                            intent.putExtra("modelId", typeBean.getId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), CurriculumByTypeActivity.class);
                            intent.putExtra("functionType", "0");
                            intent.putExtra("modelId", typeBean.getId());
                            intent.putExtra("title", typeBean.getTitle());
                            startActivity(intent);
                        }
                        break;
                    }
                }
            });

        } else {
            sugestCourseLayout.setVisibility(View.GONE);
        }

    }


    /**
     * A new layout manager is set on every call.
     */
    private void setCourseSuget(List<CourseBean> courseBeans) {

        mRecyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext));//解决与scrollView嵌套刷新问题

        // The type defaults to "1", so a null or empty list takes the CourcesAdapter branch.
        // Otherwise only the first course's type picks the adapter for the whole list.
        String type = "1";
        if (courseBeans != null && courseBeans.size() > 0) {
            type = courseBeans.get(0).getType();
        }

        // Type "2" uses CourseFaceTrainAdapter, and no item click handler is attached to it here.
        if (type.equals("2")) {//面授
            CourseFaceTrainAdapter courceAdapter = new CourseFaceTrainAdapter(mActivity, courseBeans);
            mRecyclerView.setAdapter(courceAdapter);


        } else {
            CourcesAdapter courcesAdapter = new CourcesAdapter(mActivity, courseBeans);
            mRecyclerView.setAdapter(courcesAdapter);
            courcesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    CourseBean courseBean = courcesAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.lay_all:
                            // Maps the course type to the detail screen's type: "0" becomes "2",
                            // "1" becomes "4", and any other value stays "0".
                            String thispye = "0";
                            Intent intent = new Intent(mContext, CurriculumDetailsActivity_.class);
                            intent.putExtra("id", courseBean.getId());

                            if (courseBean.getType().equals("0")) {
                                thispye = "2";
                            } else if (courseBean.getType().equals("1")) {//录播课
                                thispye = "4";
                            }
                            intent.putExtra("type", thispye);
                            startActivity(intent);
                            break;
                        default:
                            break;

                    }
                }

            });
        }

        //处理滚动
        int headHeifht = mRecyclerView.getHeight();
        // Heights are read right after setAdapter, before the new items are laid out, so they
        // reflect the current layout. If the list is taller than the fragment's root, it scrolls
        // by root minus tab-bar height; otherwise it jumps to the last item. For example, a 2000
        // px list, a 1500 px root and a 120 px tab bar give scrollTo(0, 1380).
        int scroview = getContentView().getHeight();
        int height = (int) mRecyclerViewListTitle.getHeight();
        if (headHeifht > scroview) {
            mRecyclerView.scrollTo(0, scroview - height);
        } else {
            // 滚动至最后一个位置
            mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
        }

    }

    /**
     * 练习
     *
     * @param match
     */

    private void setMatch(TrainPageMatchBean match) {

        // A null match hides the card. The image is prefixed with FILE_URL and given 12dp corners.
        if (match != null) {
            //模考大赛
            examLayout.setVisibility(View.VISIBLE);

            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 12)));
            Glide.with(getActivity())
                    .load(Api.FILE_URL + match.getImg())
                    .apply(requestOptions)
                    .placeholder(R.mipmap.bg_exam)
                    .into(examBg);

            // The match title fills examYear and the content fills examTitle, and each falls back
            // to the same fixed label when it is empty.
            examYear.setText(TextUtils.isEmpty(match.getTitle()) ? "模考大赛" : match.getTitle());
            examTitle.setText(!TextUtils.isEmpty(match.getContent()) ? match.getContent() : "模考大赛");


        } else {
            examLayout.setVisibility(View.GONE);
        }

    }


    /**
     * 设置界面数据  （banner图---图标列表---时事焦点---图书---推荐列表---模考大赛）
     *
     * @param trainPageDataBean
     */

    void setPageInfo(TrainPageDataBean trainPageDataBean) {


        //第一步加载图片
        setmBannerView(trainPageDataBean.getModuleBanners());
        //设置图标目录
        setModuleIconView(trainPageDataBean.getIndexFunctions());
        //设置动态视图
        setHeadNews1(trainPageDataBean.getCoreNews());
        //设置图书Marks
        setBookSugest(trainPageDataBean.getRecommendBookDTO());
        //课程推荐列表的标题
        setCourseSugestTitle(trainPageDataBean.getBaseTitleDTOS());
        //模考大赛
        setMatch(trainPageDataBean.getIndexTest());
        //弹出弹窗
        if (trainPageDataBean.getBaseTips() != null) {
            // The tip dialog is requested only when baseTips is present. Its image is compared
            // against the value stored per type id.
            showNewsDialog(trainPageDataBean.getBaseTips().getImg(), typeBean.getId());
        }


        //显示空视图
        if ((trainPageDataBean.getModuleBanners() != null && trainPageDataBean.getModuleBanners().size() != 0)
                || (trainPageDataBean.getIndexFunctions() != null && trainPageDataBean.getIndexFunctions().size() != 0)
                || (trainPageDataBean.getCoreNews() != null && trainPageDataBean.getCoreNews().size() != 0)
                || (trainPageDataBean.getRecommendBookDTO() != null)
                || (trainPageDataBean.getBaseTitleDTOS() != null && trainPageDataBean.getBaseTitleDTOS().size() != 0)
                || trainPageDataBean.getIndexTest() != null
        ) {
            emptyLayout.setVisibility(View.GONE);
            contentScrollLayout.setVisibility(View.VISIBLE);

        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            contentScrollLayout.setVisibility(View.GONE);
        }

    }

    TrainNewsDialog trainNewsDialog;

    /**
     * Reads the image URL stored under "trainnews" plus the type id. The dialog is updated only
     * when nothing is stored or the stored value differs from img. The instance is created once
     * and reused, and show is skipped if it is already visible. setPageInfo passes typeBean's id,
     * so the key and the id given to setNewsInfo match.
     */
    public void showNewsDialog(String img, int id) {
        String url = SPUtils.getPrefString(mContext, "trainnews" + typeBean.getId(), null);
        if (trainNewsDialog == null) {
            trainNewsDialog = new TrainNewsDialog(mContext);
        }
        if (url == null || !url.equals(img)) {
            trainNewsDialog.setNewsInfo(id, img);
            if (!trainNewsDialog.isShowing()) {
                trainNewsDialog.show();
            }
        }
    }

    /**
     * The position indexes myBanners in the same order as the URL list. A null linkType or a zero
     * linkTypeId makes the click do nothing. Link types "0" to "3" open a paper, a course detail,
     * goods details or a notice, and any other value does nothing.
     */
    OnBannerListener onBannerListener = position -> {
        if (myBanners != null && myBanners.size() > 0) {
            MyBanner mybanner = myBanners.get(position);
            if (mybanner.getLinkType() != null && mybanner.getLinkTypeId() != 0) {
                switch (mybanner.getLinkType()) {
                    case "0"://跳转试题
                        //点进去的类型
                        Intent intent = new Intent(mActivity, SprintPaperActivity.class);
                        intent.putExtra("modelId", mybanner.getModelId());
                        intent.putExtra("functionTypeId", mybanner.getLinkTypeId());
                        //0代表模考试题    1代表套卷   2代表模考专项套卷   3代表教资历年
                        intent.putExtra("type", mybanner.getFunctionType() + "");
                        startActivity(intent);
                        break;
                    case "1"://跳转到课程  课程详情的type
                        Intent intent1 = new Intent(mContext, CurriculumDetailsActivity_.class);
                        intent1.putExtra("id", mybanner.getLinkTypeId());
                        intent1.putExtra("type", mybanner.getLiveType());//0最近有播课   1最新回放课
                        startActivity(intent1);
                        break;
                    case "2"://跳转商品详情
                        startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("goodsId", mybanner.getLinkTypeId()));
                        break;
                    case "3"://跳转公告详情
                        startActivity(new Intent(mContext, NoticeDetailsActivity.class).putExtra("id", mybanner.getLinkTypeId()));
                        break;
                }
            }
        }

    };

    /**
     * Copies the banner's selected page onto the PageIndicator and skips the update while
     * mIndicator is null. The scroll callbacks are unused.
     */
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            if (mIndicator != null) {
                mIndicator.setCurrentPage(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

}
