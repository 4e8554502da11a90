/*
 * Shows a course detail screen: it takes a course id and type from intent extras or from the
 * launching URI, fetches the course from the server, and fills the cover, tutor pager, HTML
 * introduction, lesson table and buy bar from the returned bean. A scroll listener fades between
 * two title bars and shows a sticky tab row, while tab clicks scroll to the introduction or
 * timetable anchors. Playing a lesson first launches DetectActivity, and play() runs only when
 * request 1001 returns RESULT_OK, reading the lesson saved in fields beforehand. A payment event
 * with status 1 re-fetches the course, so EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.selteza.biglion.activity.course;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.face.DetectActivity;
import com.selteza.biglion.activity.shop.ConfirmOrderActivity;
import com.selteza.biglion.adapter.CourseTeacherPagerAdapter;
import com.selteza.biglion.adapter.TimeTableLv1Adapter;
import com.selteza.biglion.adapter.TimeTableLv2Adapter;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.bean.course.LiveCourse;
import com.selteza.biglion.bean.course.LiveCourseType;
import com.selteza.biglion.bean.course.TutorBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.ShareDialog;
import com.selteza.biglion.event.PaySucEvent;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.NoScrollWebView;
import com.selteza.biglion.views.WrapContentHeightViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.sm.appbase.net.base.BaseResult;
import com.zzhoujay.richtext.RichText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情
 */
public class CurriculumDetailsActivity_ extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right_imgs)
    ImageView ivRightImgs;
    @BindView(R.id.buy_layout)
    LinearLayout buyLayout;
    @BindView(R.id.iv_right_imgss)
    ImageView ivRightImgss;
    @BindView(R.id.go_course_table)
    CustomTextView goCourseTable;
    @BindView(R.id.go_introduct)
    CustomTextView goIntroduct;
    @BindView(R.id.go_course_table_line)
    View goCourseTableLine;
    @BindView(R.id.go_introduct_line)
    View goIntroductLine;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.course_sum)
    CustomTextView courseSum;
    @BindView(R.id.cover_img)
    ImageView coverImg;
    @BindView(R.id.teacher_info_gallery)
    WrapContentHeightViewPager teacherGallery;
    @BindView(R.id.tv_content)
    NoScrollWebView tvContent;
    @BindView(R.id.layouttable)
    LinearLayout layouttable;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tag_intro)
    View tagIntro;
    @BindView(R.id.tag_table)
    View tagTable;
    @BindView(R.id.go_course_table1)
    CustomTextView goCourseTable1;
    @BindView(R.id.go_introduct1)
    CustomTextView goIntroduct1;
    @BindView(R.id.go_course_table_line1)
    View goCourseTableLine1;
    @BindView(R.id.go_introduct_line1)
    View goIntroductLine1;
    @BindView(R.id.lay_titles)
    LinearLayout layTitles;
    @BindView(R.id.lay_tag_title)
    LinearLayout layTagTitle;
    @BindView(R.id.lay_tag_title_show)
    LinearLayout layTagTitleShow;
    @BindView(R.id.tv_add_shoping_cart)
    CustomTextView tvAddShopingCart;
    @BindView(R.id.tv_buy)
    CustomTextView tvBuy;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.lay_top)
    FrameLayout layTop;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.use_end_date)
    CustomTextView useEndDate;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;

    /**
     * Course id sent to getCourseInfo; 0 means no "id" extra was given and triggers the URI
     * fallback in initData.
     */
    int id;
    /**
     * Passed unchanged to getCourseInfo; it comes from the "type" extra or, in the URI fallback,
     * from the "name" query parameter.
     */
    private String type;
    private TimeTableLv1Adapter mAdapter;

    /**
     * Scroll offset clamped to 0..h by the scroll listener and used as the fade fraction for the
     * title bars.
     */
    private int mScrollY = 0;

    /**
     * Backing list for mAdapter; setCourseInfo clears and refills it, and the item child click
     * toggles entries in place.
     */
    private List<LiveCourseType> mDatas = new ArrayList<>();

    /**
     * -1 means no override; any other value replaces the fetched course's goods id after each
     * successful load.
     */
    int goodsId = -1;
    /**
     * Null until a fetch returns data; the share click checks it before use.
     */
    CourseBean courseBean;

    /**
     * Lesson choice saved before DetectActivity starts, because onActivityResult receives no
     * lesson data and reads these two fields instead.
     */
    String selectpTitle;
    LiveCourse selectliveCourse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status-bar text at start matches the transparent title state at scroll 0.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
        // Needed so PayResult receives payment events; it is undone in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initView() {
        initWebView(tvContent);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // Fade distance of 200dp converted to pixels; at or beyond it the title fade is
            // complete.
            private int h = SmartUtil.dp2px(200);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha is updated only while the previous scroll position was below h, so
                // scrolling further down once past h skips the work. Example with h = 600px:
                // scrollY 300 gives mScrollY 300, layTitle alpha 0.5 and layTitles alpha 0.5.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    layTitle.setAlpha(mScrollY * 1.0f / h);
                    layTagTitle.setAlpha(mScrollY * 1.0f / h);
                    layTitles.setAlpha((h - mScrollY) * 1.0f / h);
                    // The status-bar font switches only at the exact ends of the fade, dark at
                    // fully faded in and light at fully faded out; positions in between keep the
                    // current font.
                    if (mScrollY * 1.0f / h == 0) {
                        ImmersionBar.with(CurriculumDetailsActivity_.this)
                                .statusBarDarkFont(false, 0.2f)
                                .init();
                    } else if (mScrollY * 1.0f / h == 1) {
                        ImmersionBar.with(CurriculumDetailsActivity_.this)
                                .statusBarDarkFont(true, 0.2f)
                                .init();
                    }
                }
                lastScrollY = scrollY;
                int[] location1 = new int[2];
                layTagTitleShow.getLocationInWindow(location1);
                // This call overwrites the window coordinates from the line above, so the check
                // below uses screen y.
                layTagTitleShow.getLocationOnScreen(location1);
                // Once the in-content tab row reaches 150px from the top of the screen or above
                // it, the sticky tab row and the back-to-top view are shown; below that they are
                // hidden.
                if (location1[1] <= 150) {
                    layTagTitle.setVisibility(View.VISIBLE);
                    layTop.setVisibility(View.VISIBLE);
                } else {
                    layTagTitle.setVisibility(View.GONE);
                    layTop.setVisibility(View.GONE);
                }

            }
        });
        // Starting state matches scroll position 0: collapsed title hidden, expanded title opaque,
        // sticky parts gone.
        layTitle.setAlpha(0);
        layTitles.setAlpha(1f);
        layTagTitle.setVisibility(View.GONE);
        layTop.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");
        id = getIntent().getIntExtra("id", 0);
        goodsId = getIntent().getIntExtra("goodsId", -1);

        // An id of 0 means no "id" extra was passed, so the values are read from the launching
        // URI's query instead. "name" becomes type even when it is absent. A non-numeric "id"
        // is ignored and leaves id at 0.
        if (id == 0) {
            Intent intent = getIntent();
            String action = intent.getAction();
            String scheme = intent.getScheme();
            Uri data = intent.getData();
            System.out.println("action:" + action);
            System.out.println("scheme:" + scheme);
            if (data != null) {
                data.getHost();
                intent.getDataString();
                String mid = data.getQueryParameter("id");
                String mName = data.getQueryParameter("name");
                if (mid != null) id = CommonUtil.parseInt(mid, id);
                type = mName;
            }
        }
        // Runs only after id and type are resolved from extras or the URI.
        getCourseInfo();
    }


    @OnClick({R.id.go_course_table, R.id.go_introduct, R.id.go_course_table1, R.id.go_introduct1, R.id.iv_right_imgs,R.id.iv_right_imgss, R.id.tv_add_shoping_cart, R.id.tv_buy, R.id.iv_back, R.id.iv_backs, R.id.lay_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both tab rows update their underlines together so they stay in sync. The scroll
            // target is the anchor's y minus the heights of the top bar and the sticky tab row, so
            // the anchor ends up just under them. Example: tagTable y 1200, layTitles 150,
            // layTagTitle 120 gives scrollTo(0, 930).
            case R.id.go_course_table:
                goCourseTableLine.setVisibility(View.VISIBLE);
                goIntroductLine.setVisibility(View.INVISIBLE);
                goCourseTableLine1.setVisibility(View.VISIBLE);
                goIntroductLine1.setVisibility(View.INVISIBLE);
                float y = tagTable.getY();
                scrollView.scrollTo(0, (int) y - layTitles.getHeight() - layTagTitle.getHeight());
                break;
            case R.id.go_introduct:
                goCourseTableLine.setVisibility(View.INVISIBLE);
                goIntroductLine.setVisibility(View.VISIBLE);
                goCourseTableLine1.setVisibility(View.INVISIBLE);
                goIntroductLine1.setVisibility(View.VISIBLE);
                float y1 = tagIntro.getY();
                scrollView.scrollTo(0, (int) y1 - layTitles.getHeight() - layTagTitle.getHeight());
                break;
            // The "1" tabs belong to the second tab row and behave exactly like their counterparts
            // above.
            case R.id.go_course_table1:
                goCourseTableLine.setVisibility(View.VISIBLE);
                goIntroductLine.setVisibility(View.INVISIBLE);
                goCourseTableLine1.setVisibility(View.VISIBLE);
                goIntroductLine1.setVisibility(View.INVISIBLE);
                float y11 = tagTable.getY();
                scrollView.scrollTo(0, (int) y11 - layTitles.getHeight() - layTagTitle.getHeight());
                break;
            case R.id.go_introduct1:
                goCourseTableLine.setVisibility(View.INVISIBLE);
                goIntroductLine.setVisibility(View.VISIBLE);
                goCourseTableLine1.setVisibility(View.INVISIBLE);
                goIntroductLine1.setVisibility(View.VISIBLE);
                float yy1 = tagIntro.getY();
                scrollView.scrollTo(0, (int) yy1 - layTitles.getHeight() - layTagTitle.getHeight());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_backs:
                finish();
                break;
            case R.id.iv_right_imgss:
                // Sharing needs a loaded course; the link is Api.SHARE_URL plus a page path
                // carrying the course id.
                if (courseBean == null) return;
                new ShareDialog(mContext).showShareDialog(Api.SHARE_URL + "dsj/Sharing.html?id=" + courseBean.getId(), courseBean.getTitle());
                break;
            case R.id.tv_add_shoping_cart:
                // CommonUtil.isLogin returning false ends the click with no further action.
                if (!CommonUtil.isLogin(mContext)) return;
                addShoppingCar();
                break;
            case R.id.tv_buy:
                if (!CommonUtil.isLogin(mContext)) return;
                // The dialog shows the price and title; confirming calls buy with the bean's goods
                // id, which may be the goodsId override.
                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "￥" + courseBean.getPrice() + "\n“" + courseBean.getTitle() + "” \n“是否购买”");
                dialog.setButtonText("取消", "立即购买");
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buy(courseBean.getGoodsId());
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.lay_top:
                // Scrolls the page back to the top.
                scrollView.fullScroll(scrollView.FOCUS_UP);
                break;
        }
    }

    private void getCourseInfo() {
        NetWorkRequest.getCourseInfo(CurriculumDetailsActivity_.this, id, type, new JsonCallback<BaseResult<CourseBean>>(CurriculumDetailsActivity_.this, false) {
            @Override
            public void onSuccess(Response<BaseResult<CourseBean>> response) {
                // Null data stores null in courseBean and skips the UI update.
                courseBean = response.body().getData();
                if (courseBean != null) {
                    setCourseInfo();
                    // The override is applied after setCourseInfo, so buy-bar visibility uses the
                    // server's goods id, while later cart and buy actions use the override.
                    if (goodsId != -1) {
                        courseBean.setGoodsId(goodsId);
                    }
                }
            }
        });
    }

    void setCourseInfo() {
        // The adapter's flag is true only when the course is neither purchased nor free and has a
        // positive price. Each call builds a new adapter, so a re-fetch replaces the old one.
        mAdapter = new TimeTableLv1Adapter(mDatas, !CommonUtil.isEquals1(courseBean.getIsPurchase()) && !CommonUtil.isEquals1(courseBean.getIsFree()) && courseBean.getPrice() > 0, new TimeTableLv2Adapter.ClickCallback() {
            @Override
            public void playVedio(String pTitle, LiveCourse liveCourse) {

                // Saved so onActivityResult can hand the same lesson to play().
                selectpTitle = pTitle;
                selectliveCourse = liveCourse;
                Intent intent = new Intent(CurriculumDetailsActivity_.this, DetectActivity.class);
                // DetectActivity receives type 1 and the course id; its result under request 1001
                // decides whether play() runs.
                intent.putExtra("type", 1)
                        .putExtra("typeId", courseBean.getId());
                startActivityForResult(intent, 1001);

            }

            @Override
            public void rePlayLive(LiveCourse liveCourse) {

            }

            @Override
            public void goLive(LiveCourse liveCourse) {

            }
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatas directly; the tap flips that section's select flag
                // and redraws the whole list.
                LiveCourseType liveCourseType = mDatas.get(position);
                liveCourseType.setSelect(!liveCourseType.isSelect());
                mAdapter.notifyDataSetChanged();

            }
        });
        // Shows the default image until the cover loads.
        Glide.with(CurriculumDetailsActivity_.this).load(courseBean.getCoverImg()).placeholder(R.mipmap.img_default).into(coverImg);
        title.setText(courseBean.getTitle());
        // The course hours value is shown with a minutes suffix.
        courseSum.setText(" " + courseBean.getCourseHour() + "分钟");
        List<TutorBean> tutorDTOS = courseBean.getTutorDTOS();
        if (tutorDTOS != null && tutorDTOS.size() > 0) {
            teacherGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Asks for a new layout pass each time a tutor page is selected.
                    teacherGallery.requestLayout();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The offscreen limit equals the tutor count, so every tutor page stays created.
            teacherGallery.setOffscreenPageLimit(tutorDTOS.size());
            teacherGallery.setAdapter(new CourseTeacherPagerAdapter(mContext, tutorDTOS));
        }

        if (courseBean.getIntroduce() != null) {
            // Uses CommonUtil.getHtmlData, not this class's private getHtmlData.
            String htmlData = CommonUtil.getHtmlData(courseBean.getIntroduce());
            // Loads the wrapped HTML with no base URL, as UTF-8 text/html.
            tvContent.loadDataWithBaseURL(null, "" + htmlData, "text/html", "utf-8", null);

        }
        tvBuy.setText("购买：￥" + courseBean.getPrice());
        // Refilled after the adapter is set, so the notify below draws the new sections.
        mDatas.clear();
        mDatas.addAll(courseBean.getLiveRecCourseTypeDTOS());
        mAdapter.notifyDataSetChanged();
        // The buy bar shows only for a course that is not free, not purchased, has a non-zero
        // goods id and a non-zero price. Example: isFree 0, isPurchase 0, goodsId 12, price 99
        // gives VISIBLE; the same with price 0 gives GONE.
        if (!CommonUtil.isEquals1(courseBean.getIsFree()) && !CommonUtil.isEquals1(courseBean.getIsPurchase()) && courseBean.getGoodsId() != 0 && courseBean.getPrice() != 0f) {
            buyLayout.setVisibility(View.VISIBLE);
        } else {
            buyLayout.setVisibility(View.GONE);
        }
        // With no end date the validity line is hidden; otherwise it shows the end time formatted
        // to minutes.
        if (courseBean.getEnd() != null) {
            useEndDate.setVisibility(View.VISIBLE);
            useEndDate.setText("有效期至:" + XDateUtils.format(courseBean.getEnd().getTime(), "yyyy-MM-dd HH:mm "));
        } else {
            useEndDate.setVisibility(View.GONE);
        }
    }

    private void addShoppingCar() {
        // A goods id of 0 means the item cannot be sold yet; the user sees a toast and no request
        // is sent.
        if (courseBean.getGoodsId() == 0) {
            XToast.toast(mContext, "暂未开放");
            return;

        }
        // Adds quantity 1 at the course price; success shows only a toast.
        NetWorkRequest.postAddGoodsCart(this, courseBean.getGoodsId(), 1, courseBean.getPrice(), new JsonCallback<BaseResult<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, "已加入购物车");
            }
        });
    }

    private void buy(int goodsId) {
        // Same 0 check as the cart; otherwise the order screen gets groupType 0 and the goods id
        // as a String extra.
        if (goodsId == 0) {
            XToast.toast(mContext, "暂未开放");
            return;

        }
        /**
         * 商品订单
         **/
        startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 0)
                .putExtra("goodsId", "" + goodsId));

    }

    /**
     * 初始化WebView
     *
     * @param webView
     */
    public void initWebView(WebView webView) {
        // Clears the cache, including disk files, before configuring, so earlier content is not
        // reused.
        webView.clearCache(true);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        // This later call replaces the SINGLE_COLUMN algorithm set above, so NARROW_COLUMNS is the
        // one in effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        //启用应用缓存
        settings.setAppCacheEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Any SSL error cancels the load instead of proceeding.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });

    }

    /**
     * @param content
     * @return 将原生html转成可设置样式的html
     */
    private String getHtmlData(String content) {
        // Wraps raw HTML in a page with a device-width viewport and images capped at 100% width,
        // so content fits the screen.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        content = head + content + end;
        return content;

    }

    /**
     * Runs on the main thread; a pay status of 1 re-fetches the course, which rebuilds the adapter
     * and re-evaluates the buy bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(PaySucEvent paySucEvent) {
        if (paySucEvent.getPayStatus() == 1) {
            getCourseInfo();//刷新数据
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases RichText resources tied to this activity.
        RichText.clear(this);

    }

    void play(String pTitle, LiveCourse liveCourse) {
        // A lesson with an empty note location has no video, so only a toast is shown.
        if (TextUtils.isEmpty(liveCourse.getNoteLocation())) {
            XToast.toast(mContext, "还未添加视频文件");

        } else {
            // A free or purchased course plays in full, and the first tutor is attached when the
            // list is not empty.
            if (CommonUtil.isEquals1(courseBean.getIsFree()) || CommonUtil.isEquals1(courseBean.getIsPurchase())) {
                Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                intent.putExtra("type", courseBean.getIsInterview());
                intent.putExtra("courseId", courseBean.getId());
                intent.putExtra("info", liveCourse);
                intent.putExtra("isTryPlay", false);
                intent.putExtra("title", courseBean.getTitle());
                intent.putExtra("coverimg", courseBean.getCoverImg());
                // File name is course title, section title and lesson title joined by underscores.
                intent.putExtra("fileName", courseBean.getTitle() + "_" + pTitle + "_" + liveCourse.getLiveRecCourseTitle());
                if (courseBean.getTutorDTOS() != null && courseBean.getTutorDTOS().size() > 0) {
                    intent.putExtra("tutor", (Serializable) courseBean.getTutorDTOS().get(0));
                }
                startActivity(intent);
            } else {
                // Otherwise a lesson with positive free time opens in trial mode without the tutor
                // extra; with no free time the user is told to buy first.
                if (liveCourse.getFreeTime() > 0) {
                    Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                    intent.putExtra("type", courseBean.getIsInterview());
                    intent.putExtra("courseId", courseBean.getId());
                    intent.putExtra("info", liveCourse);
                    intent.putExtra("isTryPlay", true);
                    intent.putExtra("title", courseBean.getTitle());
                    intent.putExtra("coverimg", courseBean.getCoverImg());
                    intent.putExtra("fileName", courseBean.getTitle() + "_" + pTitle + "_" + liveCourse.getLiveRecCourseTitle());
                    startActivity(intent);
                } else {
                    XToast.toast(mContext, "购买后观看视频课程");
                }

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled check, leaves the saved lesson unplayed.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            play(selectpTitle, selectliveCourse);
        }
    }
}
