/*
 * Shows the detail page of a live course. It reads a course id and type from the launching intent,
 * or from the query of a deep-link URI, fetches the course from the server, and fills a cover,
 * title, teacher pager, HTML introduction and a two-level timetable. A scroll listener fades two
 * header bars against each other and pins a tab bar once the in-page tab row nears the top of the
 * screen. Timetable callbacks open recorded videos, in full or as a trial, or enter a live room
 * after the server issues a code. Entering a room starts a 30-second user-info poll that onResume
 * cancels, and a payment-success event fetches the course again so the purchase-dependent views
 * are rebuilt.
 */
package com.selteza.biglion.activity.course.live;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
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

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.course.VideoDetailsActivity;
import com.selteza.biglion.activity.shop.ConfirmOrderActivity;
import com.selteza.biglion.adapter.CourseTeacherPagerAdapter;
import com.selteza.biglion.adapter.LiveTimeTableLv1Adapter;
import com.selteza.biglion.adapter.LiveTimeTableLv2Adapter;
import com.selteza.biglion.bean.UserInfoBean;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.bean.course.LiveCourse;
import com.selteza.biglion.bean.course.LiveCourseType;
import com.selteza.biglion.bean.course.TutorBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.LiveEnterDialog;
import com.selteza.biglion.dialog.ShareDialog;
import com.selteza.biglion.event.PaySucEvent;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.NoScrollWebView;
import com.selteza.biglion.views.WrapContentHeightViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.sm.appbase.net.base.BaseResult;
import com.xyzlf.share.library.util.ToastUtil;
import com.zzhoujay.richtext.RichText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播课程详情
 * 详情加载一个webview
 */

public class CurriculumLiveDetailsActivity extends BaseActivity {


    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.course_sum)
    CustomTextView courseSum;

    @BindView(R.id.teacher_info_gallery)
    WrapContentHeightViewPager teacherGallery;

    @BindView(R.id.tv_content)
    NoScrollWebView tvContent;

    @BindView(R.id.tv_buy)
    CustomTextView tvBuy;
    @BindView(R.id.tv_add_shoping_cart)
    CustomTextView tvAddShopingCart;
    @BindView(R.id.buy_layout)
    LinearLayout buyLayout;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Header that starts fully transparent and becomes opaque as the page scrolls down; layTitles
     * fades the opposite way over the same distance.
     */
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.layouttable)
    LinearLayout layouttable;
    @BindView(R.id.go_course_table)
    CustomTextView goCourseTable;
    @BindView(R.id.go_course_table_line)
    View goCourseTableLine;
    @BindView(R.id.go_introduct)
    CustomTextView goIntroduct;
    @BindView(R.id.go_introduct_line)
    View goIntroductLine;
    @BindView(R.id.tag_table)
    View tagTable;
    @BindView(R.id.tag_intro)
    View tagIntro;
    @BindView(R.id.cover_img)
    ImageView coverImg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    /**
     * Scroll offset clamped to the 200dp fade distance, so dividing it by that distance always
     * gives an alpha between 0 and 1.
     */
    private int mScrollY = 0;
    @BindView(R.id.iv_right_imgs)
    ImageView ivRightImgs;

    @BindView(R.id.iv_backs)
    ImageView ivBacks;

    @BindView(R.id.iv_right_imgss)
    ImageView ivRightImgss;

    /**
     * Second copy of the tab row, inside the pinned bar; every tab click sets the underlines of
     * both copies so they show the same selection.
     */
    @BindView(R.id.go_course_table1)
    CustomTextView goCourseTable1;
    @BindView(R.id.go_course_table_line1)
    View goCourseTableLine1;
    @BindView(R.id.go_introduct1)
    CustomTextView goIntroduct1;
    @BindView(R.id.go_introduct_line1)
    View goIntroductLine1;

    @BindView(R.id.lay_titles)
    LinearLayout layTitles;

    /**
     * Pinned tab bar; the scroll listener fades it with layTitle and shows it only while
     * layTagTitleShow is near the top of the screen.
     */
    @BindView(R.id.lay_tag_title)
    LinearLayout layTagTitle;
    /**
     * In-page tab row whose position on screen decides whether the pinned bar is visible.
     */
    @BindView(R.id.lay_tag_title_show)
    LinearLayout layTagTitleShow;
    /**
     * Shown and hidden together with the pinned bar; a click on it scrolls the page back to the
     * top.
     */
    @BindView(R.id.lay_top)
    FrameLayout layTop;
    @BindView(R.id.use_end_date)
    CustomTextView useEndDate;

    /**
     * Filled from the server response in getCourseInfo and replaced on each reload; the share
     * handler returns early while it is still null.
     */
    CourseBean courseBean;

    /**
     * Course id from the "id" extra, or from the deep link's "id" query parameter when the extra
     * is missing or 0.
     */
    int id;
    /**
     * Taken from the "type" extra; on the deep-link path it is overwritten by the "name" query
     * parameter, which leaves it null when that parameter is absent.
     */
    private String type;

    private LiveTimeTableLv1Adapter mAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Backing list of the timetable adapter; setCourseInfo clears and refills this same instance
     * rather than replacing it.
     */
    private List<LiveCourseType> mDatas = new ArrayList<>();

    /**
     * Built once and reused on later goLive calls; its enter callback reads dialogLiveCourse
     * instead of capturing a lesson, so a reused dialog acts on the most recently chosen lesson.
     */
    LiveEnterDialog dialog;
    private LiveCourse dialogLiveCourse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status-bar text matches scroll position 0, where the opaque header is still
        // transparent; the scroll listener switches it later.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
        // Registration lets PayResult receive PaySucEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // WebView settings and clients are applied here, before setCourseInfo loads any content
        // into it.
        initWebView(tvContent);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            // Fading work runs only while the previous position was below h; with h = 600, a move
            // from 800 to 700 changes no alpha, a move from 700 to 500 still skips but records
            // 500, and the next event updates the bars.
            private int lastScrollY = 0;
            // Fade distance, 200dp converted to pixels for the current screen density.
            private int h = SmartUtil.dp2px(200);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (lastScrollY < h) {
                    // Clamping keeps every alpha within 0..1; with h = 600, scrollY 900 becomes
                    // 600, so layTitle gets alpha 1.
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    layTitle.setAlpha(1f * mScrollY / h);
                    layTagTitle.setAlpha(1f * mScrollY / h);
                    // This bar fades the other way; with h at 600, scrollY 0 gives 1 and scrollY
                    // 300 gives 0.5.
                    layTitles.setAlpha((h - mScrollY) * 1.0f / h);
                    // The status-bar font changes only at the two exact ends of the fade: 0 gives
                    // light text, a full h gives dark text, and positions in between keep whatever
                    // was last set.
                    if (mScrollY * 1.0f / h == 0) {
                        ImmersionBar.with(CurriculumLiveDetailsActivity.this).statusBarDarkFont(false, 0.2f).init();
                    } else if (mScrollY * 1.0f / h == 1) {
                        ImmersionBar.with(CurriculumLiveDetailsActivity.this).statusBarDarkFont(true, 0.2f).init();
                    }
                }
                // Recorded on every event, even when the fade block was skipped, so the next event
                // compares against the real last position.
                lastScrollY = scrollY;

                // The second call overwrites the window coordinates, so location holds on-screen
                // pixels.
                int[] location = new int[2];
                layTagTitleShow.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                layTagTitleShow.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标

                // When the in-page tab row's top is at or above 150 pixels from the top of the
                // screen, the pinned bar and the back-to-top area are shown; otherwise both are
                // hidden. The 150 is raw pixels, not dp.
                if (location[1] <= 150) {
                    layTagTitle.setVisibility(View.VISIBLE);
                    layTop.setVisibility(View.VISIBLE);
                } else {
                    layTagTitle.setVisibility(View.GONE);
                    layTop.setVisibility(View.GONE);
                }
            }
        });
        // Sets the state for scroll position 0, because the listener only runs after the first
        // scroll.
        layTitle.setAlpha(0);
        layTitles.setAlpha(1);
        layTagTitle.setVisibility(View.GONE);
        layTop.setVisibility(View.GONE);
    }


    @Override
    public void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");
        id = getIntent().getIntExtra("id", 0);
        // -1 marks that no goods id was passed; getCourseInfo uses any other value to override the
        // course's own goods id.
        goodsId = getIntent().getIntExtra("goodsId", -1);
        // The deep-link path is taken only when no usable id extra arrived (missing or 0).
        if(id==0){
            //激活我们的应用程序的action for scheme
            Intent intent = getIntent();
            String action = intent.getAction();
            String scheme = intent.getScheme();
            Uri uri = intent.getData();


            System.out.println("action:" + action);
            System.out.println("scheme:" + scheme);


            // Without a URI, id stays 0 and the course request below is still sent with it.
            if(uri != null) {
                //获取指定参数值
                String host = uri.getHost();
                String dataString = intent.getDataString();
                String queryParameter = uri.getQueryParameter("id");
                String queryParameter2 = uri.getQueryParameter("name");

                if (queryParameter!=null) {
                    // If the "id" parameter is not a whole number it is ignored and id stays 0.
                    id = CommonUtil.parseInt(queryParameter, id);
                }
                type = queryParameter2;

            }
        }
        // Runs on both paths, with whatever id and type were resolved above.
        getCourseInfo();
    }


    @OnClick({R.id.go_course_table, R.id.go_introduct, R.id.iv_back, R.id.lay_top, R.id.tv_add_shoping_cart, R.id.tv_buy, R.id.iv_right_imgs, R.id.iv_right_imgss, R.id.iv_backs, R.id.go_course_table1, R.id.go_introduct1})
    public void onViewClicked(View v) {
        float location1y;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_backs:
                finish();
                break;
            // Both tab rows get the same underline state, so the pinned bar and the in-page row
            // always match.
            case R.id.go_course_table://课程表
                goCourseTableLine.setVisibility(View.VISIBLE);
                goIntroductLine.setVisibility(View.INVISIBLE);
                goCourseTableLine1.setVisibility(View.VISIBLE);
                goIntroductLine1.setVisibility(View.INVISIBLE);

                // The target is the anchor's y (relative to its parent) minus both header heights,
                // so the anchor ends up just below the headers; with y 1500, layTitles 150 and
                // layTagTitle 120, the page scrolls to 1230.
                location1y = tagTable.getY();
                scrollView.scrollTo(0, (int) location1y - layTitles.getHeight() - layTagTitle.getHeight());
                break;
            case R.id.go_course_table1://课程表
                goCourseTableLine.setVisibility(View.VISIBLE);
                goIntroductLine.setVisibility(View.INVISIBLE);
                goCourseTableLine1.setVisibility(View.VISIBLE);
                goIntroductLine1.setVisibility(View.INVISIBLE);

                location1y = tagTable.getY();
                scrollView.scrollTo(0, (int) location1y - layTitles.getHeight() - layTagTitle.getHeight());
                break;
            case R.id.go_introduct:
                goCourseTableLine.setVisibility(View.INVISIBLE);
                goIntroductLine.setVisibility(View.VISIBLE);
                goCourseTableLine1.setVisibility(View.INVISIBLE);
                goIntroductLine1.setVisibility(View.VISIBLE);

                location1y = tagIntro.getY();
                scrollView.scrollTo(0, (int) location1y - layTitles.getHeight() - layTagTitle.getHeight());
                break;
            case R.id.go_introduct1:
                goCourseTableLine.setVisibility(View.INVISIBLE);
                goIntroductLine.setVisibility(View.VISIBLE);
                goCourseTableLine1.setVisibility(View.INVISIBLE);
                goIntroductLine1.setVisibility(View.VISIBLE);

                location1y = tagIntro.getY();
                scrollView.scrollTo(0, (int) location1y - layTitles.getHeight() - layTagTitle.getHeight());
                break;
            case R.id.tv_add_shoping_cart:
                // Adding to the cart happens only when CommonUtil.isLogin returns true.
                if (CommonUtil.isLogin(mContext))
                    addShoppingCar();
                break;
            case R.id.tv_buy:
                if (CommonUtil.isLogin(mContext)) {
                    // The dialog shows the current price and title; its OK button buys with
                    // courseBean's goods id, which may already be the override taken from the
                    // intent.
                    HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "￥" + courseBean.getPrice() + "\n“" + courseBean.getTitle() + "” \n“是否购买”");
                    dialog.setButtonText("取消", "立即购买");
                    dialog.show();
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buy(courseBean.getGoodsId());
                            dialog.dismiss();
                        }
                    });
                }
                break;
            // The shared link is Api.SHARE_URL with the share page path and the course id
            // appended.
            case R.id.iv_right_imgss:
                if (courseBean == null) {
                    return;
                }
                new ShareDialog(mContext).showShareDialog(Api.SHARE_URL + "dsj/Sharing.html?id=" + courseBean.getId(), courseBean.getTitle());
                break;
            case R.id.lay_top:
                // fullScroll(FOCUS_UP) jumps straight to the top of the scroll content.
                scrollView.fullScroll(View.FOCUS_UP);
                break;
        }
    }

    private void getCourseInfo() {
        // Sends the resolved id and type; nothing is drawn until a non-null course arrives.
        NetWorkRequest.getCourseInfo(this, id, type, new JsonCallback<BaseResult<CourseBean>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<CourseBean>> response) {
                courseBean = response.body().getData();
                if (courseBean != null) {
                    // setCourseInfo runs before the goods id override below, so its goodsId == 0
                    // check for the buy bar sees the server value, while later buy and cart
                    // actions see the override.
                    setCourseInfo();
                    //传了goodsId时，用它替换掉原goodsId
                    if(goodsId!=-1) courseBean.setGoodsId(goodsId);
                }
            }
        });
    }

    /**
     * The adapter's lock flag is true only when the course is neither purchased nor free and its
     * price is above 0; for example, isPurchase 0, isFree 0 and price 99 give true, while price 0
     * gives false. The adapter is rebuilt on every call, so a reload after payment picks up new
     * purchase flags.
     */
    void setCourseInfo() {
        //为RecyclerView做了adapter布局设置
        mAdapter = new LiveTimeTableLv1Adapter(mDatas, !CommonUtil.isEquals1(courseBean.getIsPurchase()) && !CommonUtil.isEquals1(courseBean.getIsFree()) && courseBean.getPrice() > 0 ? true : false, new LiveTimeTableLv2Adapter.ClickCallback() {
            @Override
            public void playVedio(String s, LiveCourse liveCourse) {
                // A lesson with no note location has no video to open, so only a toast is shown.
                if (TextUtils.isEmpty(liveCourse.getNoteLocation())) {
                    XToast.toast(mContext, "还未添加视频文件");
                } else {
                    // Free or purchased courses open full playback (isTryPlay false), and the
                    // first tutor is passed along when the list is non-empty.
                    if (CommonUtil.isEquals1(courseBean.getIsFree()) || CommonUtil.isEquals1(courseBean.getIsPurchase())) {
                        Intent intent = new Intent(mContext, VideoDetailsActivity.class)
                                .putExtra("type", courseBean.getIsInterview())
                                .putExtra("courseId", courseBean.getId())
                                .putExtra("info", liveCourse)
                                .putExtra("isTryPlay", false)
                                .putExtra("title", courseBean.getTitle())
                                .putExtra("coverimg", courseBean.getCoverImg())
                                .putExtra("fileName", courseBean.getTitle() + "_" + s + "_" + liveCourse.getLiveRecCourseTitle())
                                ;
                                if(courseBean.getTutorDTOS()!=null&&courseBean.getTutorDTOS().size()>0) {
                                    intent.putExtra("tutor", ((Serializable) courseBean.getTutorDTOS().get(0)));
                                }
                        startActivity(intent);
                    }else {
                        // Other courses allow a trial play only when the lesson has free time
                        // above 0; otherwise a purchase hint is shown.
                        if(liveCourse.getFreeTime()>0){
                            startActivity(new Intent(mContext, VideoDetailsActivity.class)
                                    .putExtra("type", courseBean.getIsInterview())
                                    .putExtra("courseId", courseBean.getId())
                                    .putExtra("info", liveCourse)
                                    .putExtra("isTryPlay", true)
                                    .putExtra("title", courseBean.getTitle())
                                    .putExtra("coverimg", courseBean.getCoverImg())
                                    .putExtra("fileName", courseBean.getTitle() + "_" + s + "_" + liveCourse.getLiveRecCourseTitle())
                            );
                        }else{
                            XToast.toast(mContext, "购买后可进入直播课程");
                        }
                    }
                }
            }

            @Override
            public void goLive(LiveCourse liveCourse) {
                //进入直播
                if (CommonUtil.isEquals1(courseBean.getIsFree()) || CommonUtil.isEquals1(courseBean.getIsPurchase())) {
                    // An online type of "0" enters directly with the saved nickname and no
                    // password; any other value, including null, asks for a name and a join code.
                    if (liveCourse.getOnlineType()!=null&&liveCourse.getOnlineType().equals("0")) {
                        //直接进入直播间
                        checkUser(null, liveCourse.getRoomId());
                    } else {
                        // Stored in a field so that a dialog built on an earlier call still enters
                        // the lesson chosen now.
                        dialogLiveCourse = liveCourse;
                        //如果上一次的dialog不为null，则不再去实例化
                        if (dialog == null)
                            dialog = new LiveEnterDialog(mContext, new LiveEnterDialog.EnterLiveRoom() {
                                @Override
                                public void enter(String name, String psw) {
                                    // Both fields are required; on empty input the toast shows and
                                    // the dialog stays open.
                                    if (TextUtils.isEmpty(name)) {
                                        ToastUtil.showToast(mContext, "名字是空的", true);
                                        return;
                                    }
                                    if (TextUtils.isEmpty(psw)) {
                                        ToastUtil.showToast(mContext, "参加码是空的", true);
                                        return;
                                    }
                                    // The dialog closes right after the request is sent, before
                                    // the server answers.
                                    checkUser(psw, dialogLiveCourse.getRoomId(), name);
                                    dialog.dismiss();
                                }
                            });
                        dialog.show();
                    }
                }else{
                    XToast.toast(mContext, "购买后可进入直播课程");
                }
            }

            @Override
            public void rePlayLive(LiveCourse liveCourse) {
            }
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click toggles the expanded flag of that group and then redraws the whole
                // list.
                LiveCourseType liveCourseType = mDatas.get(position);
                liveCourseType.setSelect(!liveCourseType.isSelect());
/**
 * 展开直播课程列表
 */
                mAdapter.notifyDataSetChanged();
            }
        });

        Glide.with(this).load(courseBean.getCoverImg()).placeholder(R.mipmap.img_default).into(coverImg);
        title.setText(courseBean.getTitle());

        // The server's course-hour value is shown inside a fixed label.
        courseSum.setText("课时：" + courseBean.getCourseHour() + "课时");

        List<TutorBean> tutorBeans = courseBean.getTutorDTOS();
        if (tutorBeans != null && tutorBeans.size() > 0) {
            // Each page selection calls requestLayout, so the pager is measured again for the page
            // now shown.
            teacherGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    teacherGallery.requestLayout();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The offscreen limit equals the tutor count, so every teacher page stays created.
            teacherGallery.setOffscreenPageLimit(tutorBeans.size());
            teacherGallery.setAdapter(new CourseTeacherPagerAdapter(mContext, tutorBeans));
        }

        if (courseBean.getIntroduce() != null) {
            // The introduction goes through CommonUtil.getHtmlData and is loaded with a null base
            // URL, so relative links in it have no base to resolve against.
            String content =  CommonUtil.getHtmlData(courseBean.getIntroduce());
            tvContent.loadDataWithBaseURL(null, content + "", "text/html", "utf-8", null);
        }

        tvBuy.setText("购买：￥" + courseBean.getPrice());


        /**
         *  课时
         */

        mDatas.clear();
        // Refills the same list the adapter holds, and the notify call after it redraws the rows.
        mDatas.addAll(courseBean.getLiveRecCourseTypeDTOS());

        mAdapter.notifyDataSetChanged();

        // The buy bar is hidden when the course is free, purchased, has goods id 0 or price 0; for
        // example, a free course priced 99 still hides it.
        if (CommonUtil.isEquals1(courseBean.getIsFree()) || CommonUtil.isEquals1(courseBean.getIsPurchase()) || courseBean.getGoodsId() == 0 || courseBean.getPrice() == 0) {
            buyLayout.setVisibility(View.GONE);
        } else {
            buyLayout.setVisibility(View.VISIBLE);
        }

        // With no end date the label is hidden, so a value from an earlier load does not stay on
        // screen.
        if(courseBean.getEnd()!=null){
            useEndDate.setVisibility(View.VISIBLE);
            useEndDate.setText("有效期至:" + XDateUtils.format(courseBean.getEnd().getTime(), "yyyy-MM-dd HH:mm"));
        } else {
            useEndDate.setVisibility(View.GONE);
        }
    }

    /**
     * 加入购物车
     */
    private void addShoppingCar() {
        // A goods id of 0 means the course cannot be bought yet, so only a toast is shown.
        if (courseBean.getGoodsId() == 0) {
            XToast.toast(mContext, "暂未开放");
            return;
        }
        // Always adds a quantity of 1 at the current course price.
        NetWorkRequest.postAddGoodsCart(this, courseBean.getGoodsId(), 1, courseBean.getPrice(), new JsonCallback<BaseResult<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, "已加入购物车");
            }
        });
    }

    /**
     * -1 means that no goods id came with the intent; it is read in initData and applied in
     * getCourseInfo.
     */
    int goodsId=-1;
    /**
     * 购买课程
     */
    private void buy(int goodsId) {
        // Same rule as the cart: goods id 0 stops the purchase with a toast.
        if (goodsId == 0) {
            XToast.toast(mContext, "暂未开放");
            return;
        }
        // The order screen receives the goods id as a string, with group type 0.
        startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                .putExtra("groupType", 0)
                .putExtra("goodsId", goodsId + "")
        );
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Stops the user-info poll started by checkUser whenever this screen returns to the
        // foreground.
        uploadHandler.removeCallbacks(muploadRunnable);
    }


    public void initWebView(WebView myWebView) {
        // Clearing the cache, disk files included, makes each visit fetch the introduction's
        // resources again.
        myWebView.clearCache(true);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        /** 是否加载图片 */
        webSettings.setLoadsImagesAutomatically(true);
        // JavaScript and DOM storage are enabled for the introduction HTML loaded into this view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setLoadWithOverviewMode(true);
        //应用可以有缓存
        webSettings.setAppCacheEnabled(true);

        myWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        webSettings.setDomStorageEnabled(true);


        //设置WebChromeClient类
        myWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        //设置WebViewClient类
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书有误时不继续加载
                handler.cancel();
            }

            // Returning the default result lets the WebView handle link navigation inside itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //调用父类进行跳转
                boolean result = super.shouldOverrideUrlLoading(view, url);
                return result;
            }

        });

    }

    /**
     * Puts bodyHTML unchanged inside a page that sets the viewport to device width and caps image
     * width at 100%.
     */
    private String getHtmlData(String bodyHTML) {
        //添加viewport与图片样式，解决html 移动端自适应问题。
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>"+
                "<body>" + bodyHTML + "</body></html>";
        return head;

    }

    //接收支付成功信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(PaySucEvent event) {
        // Only payStatus 1 triggers a reload, which runs setCourseInfo again with the new purchase
        // state.
        if (event.getPayStatus() == 1) {
            getCourseInfo();
        }
    }


    /**
     * Created while the activity is built on the main thread, so the poll runs on the main looper.
     */
    private Handler uploadHandler = new Handler();
    /**
     * Requests user info on each run and then schedules itself again after 30000 ms, so it repeats
     * until onResume removes it.
     */
    private Runnable muploadRunnable = new Runnable() {

        @Override
        public void run() {
            NetWorkRequest.getUserInfo(this, new JsonCallback<BaseResult<UserInfoBean>>(mContext, false, false, true) {
                @Override
                public void onSuccess(Response<BaseResult<UserInfoBean>> response) {

                }
            });
            // Rescheduling comes after the request is sent and does not wait for its result.
            uploadHandler.postDelayed(this, 30000);//每隔30秒执行一次run函数。
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; RichText.clear then releases what RichText holds
        // for this activity.
        EventBus.getDefault().unregister(this);
        RichText.clear(this);
    }


    /**
     * 进入直播间
     */
    void checkUser(String password, String roomId) {
        // The direct-entry path uses the nickname from saved user info as the display name.
        String nickName = SPUtils.getUserInfo(mContext).getNickname();
        checkUser(password, roomId, nickName);
    }

    void checkUser(String password, String roomId, String nickName) {
        // The server turns the room id and password into a code; enterRoom gets that code and the
        // nickname, and any entry error appears as a toast.
        NetWorkRequest.createLiveCode(this, roomId, password, new JsonCallback<BaseResult<String>>(mContext, true) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                String data = response.body().getData();
                LiveSDKWithUI.enterRoom(mContext, data, nickName, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                    @Override
                    public void onError(String s) {
                        XToast.toast(mContext, s);
                    }
                });
                // The poll starts only after a code was received, and onResume stops it when the
                // user comes back here.
                uploadHandler.post(muploadRunnable);
            }
        });
    }

    void enterRoom(String roomId, String pwd) {
    }
}
