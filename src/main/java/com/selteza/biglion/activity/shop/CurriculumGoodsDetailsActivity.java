/*
 * Shows the details page of a course product and lets the user buy it, add it to the cart, or
 * start or join a group purchase. initData and onNewIntent read a goods id, and optionally a group
 * id, from the intent, and getCourseInfo fetches the course. setCourseInfo then fills the cover,
 * title, tutor pager, HTML intro, timetable list and purchase buttons from the shared courseBean.
 * A scroll listener fades the header bars over the first 200dp and pins a tab row once the inline
 * tabs reach the top. The EventBus registration in onCreate and the Timer started for group rows
 * are both released in onDestroy.
 */
package com.selteza.biglion.activity.shop;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.course.VideoDetailsActivity;
import com.selteza.biglion.adapter.AssembleAdapter;
import com.selteza.biglion.adapter.CourseTeacherPagerAdapter;
import com.selteza.biglion.adapter.GalleryAdapter;
import com.selteza.biglion.adapter.TimeTableLv1Adapter;
import com.selteza.biglion.adapter.TimeTableLv2Adapter;
import com.selteza.biglion.bean.GoodsDetailsBean;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.bean.course.LiveCourse;
import com.selteza.biglion.bean.course.LiveCourseType;
import com.selteza.biglion.bean.course.TutorBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.HintDialog;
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
import com.selteza.biglion.views.autoscrollrecycleview.AutoPollRecyclerView;
import com.selteza.biglion.views.autoscrollrecycleview.ScrollSpeedLinearLayoutManger;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.sm.appbase.net.base.BaseResult;
import com.zzhoujay.richtext.RichText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The AssembleAdapter button listener sends join and share taps from group rows to onClick(int,
 * int) further down.
 */
public class CurriculumGoodsDetailsActivity extends BaseActivity implements AssembleAdapter.onButtonClickListener {

    @BindView(R.id.buy_layout)
    LinearLayout buyLayout;
    @BindView(R.id.cover_img)
    ImageView coverImg;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.course_sum)
    CustomTextView courseSum;
    @BindView(R.id.use_end_date)
    CustomTextView useEndDate;
    @BindView(R.id.teacher_info_gallery)
    WrapContentHeightViewPager teacherGallery;
    @BindView(R.id.tv_content)
    NoScrollWebView tvContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_buy)
    CustomTextView tvBuy;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_right_imgs)
    ImageView ivRightImgs;
    @BindView(R.id.lay_top)
    FrameLayout layTop;
    @BindView(R.id.layouttable)
    LinearLayout layouttable;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.lay_tag_title)
    LinearLayout layTagTitle;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.lay_titles)
    LinearLayout layTitles;
    @BindView(R.id.iv_right_imgss)
    ImageView ivRightImgss;
    @BindView(R.id.lay_tag_title_show)
    LinearLayout layTagTitleShow;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.lay_assemble)
    LinearLayout layAssemble;

    @BindView(R.id.tag_intro)
    View tagIntro;
    @BindView(R.id.tag_table)
    View tagTable;
    @BindView(R.id.go_course_table)
    CustomTextView goCourseTable;
    @BindView(R.id.go_course_table1)
    CustomTextView goCourseTable1;
    @BindView(R.id.go_course_table_line)
    View goCourseTableLine;
    @BindView(R.id.go_course_table_line1)
    View goCourseTableLine1;
    @BindView(R.id.go_introduct)
    CustomTextView goIntroduct;
    @BindView(R.id.go_introduct1)
    CustomTextView goIntroduct1;
    @BindView(R.id.go_introduct_line)
    View goIntroductLine;
    @BindView(R.id.go_introduct_line1)
    View goIntroductLine1;
    @BindView(R.id.tv_isGroup)
    TextView tv_isGroup;
    /**
     * This adapter is built again on every setCourseInfo call, always over the same mDatas list.
     */
    private TimeTableLv1Adapter mAdapter;

    private AssembleAdapter mAssembleAdapter;

    @BindView(R.id.recycler_view_assemble)
    AutoPollRecyclerView mRecyclerViewAssemble;


    /**
     * Holds the scroll offset clamped to the range 0 to threshold, which the alpha values of the
     * header bars are computed from.
     */
    private int mScrollY = 0;
    /**
     * This list is shared with the timetable adapter: setCourseInfo clears and refills it, and the
     * item child click toggles the entry at the tapped position.
     */
    private List<LiveCourseType> mDatas = new ArrayList<>();
    /**
     * Stays null until the first detail response arrives, so most click paths check it before use.
     */
    CourseBean courseBean;
    GalleryAdapter galleryAdapter;
    @BindView(R.id.tv_add_shoping_cart)
    CustomTextView tvAddShopingCart;

    /**
     * A goodsId of -1 means no id was supplied. A desgroupId of 0 means no target group, and the
     * group-ended dialog appears only when it is nonzero.
     */
    int goodsId = -1, desgroupId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page starts with a transparent title bar over the cover, so the status bar begins
        // with light (not dark) text.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
        // This registration is needed for PayResult to receive PaySucEvent. It is removed in
        // onDestroy.
        EventBus.getDefault().register(this);

    }

    /**
     * Created at most once, the first time a group product is shown, and cancelled in onDestroy.
     */
    Timer timer;

    /**
     * Runs when an existing instance receives a new intent. desgroupId is only written when a
     * groupId parameter is present, so an earlier group id carries over to the new intent if it
     * has none.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent extra takes priority. The deep-link query parameters are read only when the
        // extra is missing. A non-numeric parameter is ignored and the previous value is kept.
        goodsId = intent.getIntExtra("goodsId", -1);
        if (goodsId == -1) {
            Uri data = intent.getData();
            if (data != null) {
                String goodsIdParam = data.getQueryParameter("goodsId");
                String groupIdParam = data.getQueryParameter("groupId");
                if (goodsIdParam != null) {
                    goodsId = CommonUtil.parseInt(goodsIdParam, goodsId);
                }
                if (groupIdParam != null) {
                    desgroupId = CommonUtil.parseInt(groupIdParam, desgroupId);
                }
            }
        }

        // Reloads the details using the ids just parsed, and this rebuilds the whole page.
        getCourseInfo();
    }

    @Override
    protected void initView() {
        // The WebView has to be configured before setCourseInfo loads the intro HTML into it.
        initWebView(tvContent);
        // The cover gallery starts with no data. setCourseInfo fills it only when coverImgReal is
        // present.
        galleryAdapter = new GalleryAdapter(mContext, null);
        viewPager.setAdapter(galleryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        ScrollSpeedLinearLayoutManger manger = new ScrollSpeedLinearLayoutManger(mContext);
        manger.setSmoothScrollbarEnabled(true);

        mRecyclerViewAssemble.setLayoutManager(manger);
        mRecyclerViewAssemble.setItemAnimator(new DefaultItemAnimator());

        // The group list starts empty. setCourseInfo adds the groups that have not expired.
        mAssembleAdapter = new AssembleAdapter(this, null);
        mRecyclerViewAssemble.setAdapter(mAssembleAdapter);
        mAssembleAdapter.setmButtonClickListener(this);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // 200dp converted to pixels. The header fade finishes at this offset.
            private int threshold = SmartUtil.dp2px(200);       //设定阀值
            @Override
            public void onScrollChange(NestedScrollView scrollView, int x, int scrollY, int oldx, int oldy) {

                // The fade only updates while the previous offset is below the threshold. After
                // scrolling back up from far down, the first event just records the offset, and
                // the next event updates the alphas.
                if (lastScrollY < threshold) {
                    // Clamps the offset. For example, with a threshold of 600px, a scrollY of 300
                    // gives layTitle an alpha of 0.5 and layTitles an alpha of 0.5, and a scrollY
                    // of 900 clamps to 600, which gives alphas of 1 and 0.
                    scrollY = Math.min(threshold, scrollY);

                    mScrollY = scrollY <= threshold ? scrollY : threshold;
                    layTitle.setAlpha(mScrollY * 1.0f / threshold);
                    layTagTitle.setAlpha(mScrollY * 1.0f / threshold);
                    // The status bar text colour only switches at the two exact end points (fully
                    // transparent or fully opaque). At values in between it keeps the last colour.
                    if (mScrollY * 1.0f / threshold == 0) {
                        ImmersionBar.with(CurriculumGoodsDetailsActivity.this).statusBarDarkFont(false, 0.2f).init();
                    } else if (mScrollY * 1.0f / threshold == 1) {
                        ImmersionBar.with(CurriculumGoodsDetailsActivity.this).statusBarDarkFont(true, 0.2f).init();
                    }
                    layTitles.setAlpha((threshold - mScrollY) * 1.0f / threshold);
                }
                // Stores the clamped value while inside the fade range and the raw value
                // otherwise, and the next event's range test uses it.
                lastScrollY = scrollY;
                int[] locationArray = new int[2];
                layTagTitleShow.getLocationInWindow(locationArray); //获取在当前窗口内的绝对坐标
                layTagTitleShow.getLocationOnScreen(locationArray);//获取在整个屏幕内的绝对坐标
                // Compares the top of the inline tab row, in screen pixels, with 150. Once the row
                // scrolls under the header, the pinned copy of the tabs and the back-to-top area
                // are shown, and further down they are hidden again.
                if (locationArray[1] <= 150) {
                    layTagTitle.setVisibility(View.VISIBLE);
                    layTop.setVisibility(View.VISIBLE);
                } else {
                    layTagTitle.setVisibility(View.GONE);
                    layTop.setVisibility(View.GONE);
                }
            }
        });

        // Sets the initial state to match a scroll offset of 0: the solid title bar is invisible,
        // the overlay bar is fully opaque, and the pinned tabs are hidden.
        layTitle.setAlpha(0.0f);
        layTitles.setAlpha((1.0f));
        layTagTitle.setVisibility(View.GONE);
        layTop.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        super.initData();

        // Reads the ids the same way as onNewIntent. An explicit extra wins, and the deep-link
        // query parameters are only used when the extra is absent.
        goodsId = getIntent().getIntExtra("goodsId", -1);
        if (goodsId == -1) {
            Uri data = getIntent().getData();
            if (data != null) {
                String goodsIdParam = data.getQueryParameter("goodsId");
                String groupIdParam = data.getQueryParameter("groupId");
                if (goodsIdParam != null) {
                    goodsId = CommonUtil.parseInt(goodsIdParam, goodsId);
                }
                if (groupIdParam != null) {
                    desgroupId = CommonUtil.parseInt(groupIdParam, desgroupId);
                }
            }
        }

        getCourseInfo();
    }


    @OnClick({R.id.lay_top, R.id.iv_backs, R.id.iv_back, R.id.go_introduct, R.id.go_introduct1, R.id.go_course_table, R.id.go_course_table1, R.id.lay_assemble, R.id.tv_isGroup, R.id.iv_right_imgs, R.id.iv_right_imgss, R.id.tv_buy, R.id.tv_add_shoping_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_top:
                // The pinned back-to-top area jumps the scroll view back to the top.
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.iv_back:
            case R.id.iv_backs:
                finish();
                break;
            case R.id.iv_right_imgss:
                if (courseBean == null)
                    return;
                ShareDialog shareDialog = new ShareDialog(mContext);
                // The share link is built from Api.SHARE_URL and the bean's goodsId, so it needs
                // the loaded course.
                shareDialog.showShareDialog(Api.SHARE_URL + "dsj/shop.html?id=" + courseBean.getGoodsId(), courseBean.getTitle());
                break;
            case R.id.go_course_table:
            case R.id.go_course_table1:
                // Both the inline and the pinned tab rows move their underline together, so
                // whichever row is visible shows the same selection.
                goCourseTableLine.setVisibility(View.VISIBLE);
                goIntroductLine.setVisibility(View.INVISIBLE);
                goCourseTableLine1.setVisibility(View.VISIBLE);
                goIntroductLine1.setVisibility(View.INVISIBLE);
                float y = tagTable.getY();
                // Scrolls so that the section lands just below both header bars. For example,
                // tagTable at y 1500 with bars 120 and 100 high gives a scroll of 1280.
                scrollView.scrollTo(0, (int) y - layTitles.getHeight() - layTagTitle.getHeight());
                break;
            case R.id.go_introduct:
            case R.id.go_introduct1:
                goCourseTableLine.setVisibility(View.INVISIBLE);
                goIntroductLine.setVisibility(View.VISIBLE);
                goCourseTableLine1.setVisibility(View.INVISIBLE);
                goIntroductLine1.setVisibility(View.VISIBLE);
                float y1 = tagIntro.getY();
                scrollView.scrollTo(0, (int) y1 - layTitles.getHeight() - layTagTitle.getHeight());
                break;

            case R.id.lay_assemble:
                if (courseBean != null) {
                    startActivity(new Intent(mContext, AssembleRuleActivity.class)
                            .putExtra("rule", courseBean.getGroupRule()));
                }
                break;
            case R.id.tv_isGroup:
                // Joins the group named by the deep link (groupType 2). This button is visible
                // only when setCourseInfo found that group among the groups that have not expired.
                startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 2)
                        .putExtra("groupId", desgroupId).putExtra("goodsId", String.valueOf(courseBean.getId())));
                break;


            case R.id.tv_buy:
                //立即购买
                if (CommonUtil.isLogin(mContext)) {
                    if (courseBean != null) {
                        // groupType 1 starts a new group purchase for group products, and 0 is a
                        // plain purchase. Nothing happens unless the user is logged in and the
                        // course has loaded.
                        if (CommonUtil.isEquals1(courseBean.getIsGroup())) {
                            startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 1)
                                    .putExtra("goodsId", String.valueOf(courseBean.getId())));
                        } else {
                            startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 0)
                                    .putExtra("goodsId", String.valueOf(courseBean.getId())));
                        }
                    }
                }
                break;
            case R.id.tv_add_shoping_cart:
                if (CommonUtil.isLogin(mContext)) {
                    if (courseBean != null) {
                        // For group products this button reads as a solo purchase (its text is set
                        // in setCourseInfo), so it opens the order page with groupType 0 instead
                        // of adding to the cart.
                        if (CommonUtil.isEquals1(courseBean.getIsGroup())) {
                            startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 0)
                                    .putExtra("goodsId", String.valueOf(courseBean.getId())));
                        } else {
                            addShoppingCar();
                        }

                    }
                }
                break;
        }
    }


    private void getCourseInfo() {

        // On success the whole bean is replaced and setCourseInfo rebuilds every part of the page
        // from it.
        NetWorkRequest.getGoodDetails(this, goodsId, desgroupId, new JsonCallback<BaseResult<CourseBean>>(this, true, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<CourseBean>> response) {
                courseBean = response.body().getData();
                setCourseInfo();
            }
        });

    }

    /**
     * 设置课程详情
     */
    void setCourseInfo() {

        // The second argument is true when the course is locked: not bought, not free, and priced
        // above 0. A price of 0 therefore counts as unlocked even without a purchase.
        mAdapter = new TimeTableLv1Adapter(mDatas, !(CommonUtil.isEquals1(courseBean.getIsBuy()) || CommonUtil.isEquals1(courseBean.getIsFree())) &&
                (courseBean.getPrice() > 0.0f), new TimeTableLv2Adapter.ClickCallback() {
            @Override
            public void playVedio(String s, LiveCourse liveCourse) {

                // Free or bought courses play in full and pass the first tutor if there is one.
                // Otherwise a lesson with freeTime above 0 opens in trial mode, and any other
                // lesson only shows a toast asking the user to buy. fileName joins the course
                // title, the chapter string and the lesson title with underscores.
                if ((null != courseBean.getIsFree() && courseBean.getIsFree().equals("1")) ||
                        (null != courseBean.getIsBuy() && courseBean.getIsBuy().equals("1"))) {
                    Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                    intent.putExtra("type", courseBean.getIsInterview());
                    intent.putExtra("info", liveCourse);
                    intent.putExtra("isTryPlay", false);
                    intent.putExtra("title", courseBean.getTitle());
                    intent.putExtra("coverimg", courseBean.getCoverImg());
                    intent.putExtra("fileName", courseBean.getTitle() + "_" + s + "_" + liveCourse.getLiveRecCourseTitle());
                    if (courseBean.getTutorDTOS() != null && courseBean.getTutorDTOS().size() > 0)
                        intent.putExtra("tutor", (Serializable) courseBean.getTutorDTOS().get(0));
                    startActivity(intent);
                } else {
                    if (liveCourse.getFreeTime() > 0) {
                        Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                        intent.putExtra("type", courseBean.getIsInterview());
                        intent.putExtra("info", liveCourse);
                        intent.putExtra("isTryPlay", true);
                        intent.putExtra("title", courseBean.getTitle());
                        intent.putExtra("coverimg", courseBean.getCoverImg());
                        intent.putExtra("fileName", courseBean.getTitle() + "_" + s + "_" + liveCourse.getLiveRecCourseTitle());
                        startActivity(intent);
                    } else {
                        XToast.toast(mContext, "购买后观看视频课程");
                    }
                }
            }

            @Override
            public void goLive(LiveCourse liveCourse) {

            }

            @Override
            public void rePlayLive(LiveCourse liveCourse) {

            }
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the chapter at the tapped position and redraws the whole list. Positions
                // index straight into mDatas.
                LiveCourseType type = mDatas.get(position);
                type.setSelect(!type.isSelect());
                mAdapter.notifyDataSetChanged();
            }
        });

        Glide.with(this).load(courseBean.getCoverImg()).placeholder(R.mipmap.img_default).into(coverImg);
        title.setText(courseBean.getTitle());
        courseSum.setText("课时：" + courseBean.getCourseHour() + "课时");
        List<TutorBean> tutorDTOS = courseBean.getTutorDTOS();

        if (tutorDTOS != null && tutorDTOS.size() > 0) {
            teacherGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Asks for a new layout pass after each page change, so the pager is measured
                    // again for the page now shown.
                    teacherGallery.requestLayout();

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The offscreen limit equals the tutor count, so every tutor page stays alive.
            teacherGallery.setOffscreenPageLimit(tutorDTOS.size());
            teacherGallery.setAdapter(new CourseTeacherPagerAdapter(mContext, tutorDTOS));

        }
        // The intro is wrapped by CommonUtil.getHtmlData and loaded with no base URL. When the
        // intro is null, the WebView keeps whatever it showed before.
        if (null != courseBean.getIntroduce()) {
            String data = CommonUtil.getHtmlData(courseBean.getIntroduce());
            tvContent.loadDataWithBaseURL(null, "" + data, "text/html", "utf-8", null);

        }

        // Both branches of the group check further down overwrite this label again.
        tvBuy.setText("购买：￥" + courseBean.getPrice());
        mDatas.clear();
        mDatas.addAll(courseBean.getLiveRecCourseTypeDTOS());
        mAdapter.notifyDataSetChanged();
        // The purchase bar is hidden for free, bought or zero-price courses, which matches the
        // lock condition passed to the timetable adapter.
        if (CommonUtil.isEquals1(courseBean.getIsFree()) || CommonUtil.isEquals1(courseBean.getIsBuy()) ||
                courseBean.getPrice() == 0.0f) {
            buyLayout.setVisibility(View.GONE);
        } else {

            buyLayout.setVisibility(View.VISIBLE);

        }

        if (courseBean.getEndDate() != null) {
            useEndDate.setVisibility(View.VISIBLE);
            // The expiry is shown as a date and minute, for example 2030-01-31 18:00. The row is
            // hidden when the course has no end date.
            useEndDate.setText("有效期至:" + XDateUtils.format(courseBean.getEndDate().getTime(), "yyyy-MM-dd HH:mm"));
        } else {
            useEndDate.setVisibility(View.GONE);
        }

        if (CommonUtil.isEquals1(courseBean.getIsGroup())) {

            // 移除已过期的拼团
            Iterator<GoodsDetailsBean.GroupListsBean> it = courseBean.getGroupLists().listIterator();
            // Removes groups from the bean's own list in place, so the adapter and the lookup
            // below only see live groups. A group that ended 10 seconds ago gives a timeout of
            // -10000 and is removed.
            while (it.hasNext()) {
                GoodsDetailsBean.GroupListsBean groupLists = it.next();
                long timeout = groupLists.getEndTime().getTime() - System.currentTimeMillis();
                if (timeout < 0) {
                    it.remove();
                }
            }


            // The two bottom buttons become solo purchase at the normal price and start a group at
            // the group-starter price.
            tvAddShopingCart.setText(String.format("单独购买\n¥%s", courseBean.getPrice()));
            tvBuy.setText(String.format("发起拼团\n¥%s", courseBean.getProvoterPrice()));


            mAssembleAdapter.addAll(courseBean.getGroupLists());
            layAssemble.setVisibility(View.VISIBLE);
            mRecyclerViewAssemble.setVisibility(View.VISIBLE);
            // A TimerTask can only be scheduled once, so the single timerTask is started only on
            // the first load, firing at once and then every 300ms.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(timerTask, 0, 300);
            }
            tv_isGroup.setVisibility(View.GONE);
            // Looks for the deep-linked group among the live groups. For example, if group 42 has
            // expired and was removed above, desgroupId 42 is not found and the group-ended dialog
            // appears.
            boolean isExist = false;
            for (GoodsDetailsBean.GroupListsBean groupListsBean : courseBean.getGroupLists()) {
                if (groupListsBean.getId() == desgroupId) {
                    isExist = true;
                    tv_isGroup.setVisibility(View.VISIBLE);
                    break;
                }
            }

            if (!isExist && desgroupId != 0) {
                showGroupNotExistDialog();
            }
            mRecyclerViewAssemble.resetAutoScroll();
        } else {

            // Non-group products show a normal cart button and price label, and all group controls
            // are hidden.
            tvAddShopingCart.setText("加入购物车");
            tvBuy.setText("购买：￥" + courseBean.getPrice());


            layAssemble.setVisibility(View.GONE);
            mRecyclerViewAssemble.setVisibility(View.GONE);
            tv_isGroup.setVisibility(View.GONE);

        }
        // The top gallery shows only the single real cover image, and only when one is present.
        if (courseBean.getCoverImgReal() != null) {
            List<String> courseImgs = new ArrayList<>();
            courseImgs.add(courseBean.getCoverImgReal());
            galleryAdapter.resetData(courseImgs);
        }
    }

    /**
     * Runs on the Timer's background thread and posts the refresh to the UI thread, because
     * adapter notifications must happen there. The group rows are redrawn every 300ms.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (mAssembleAdapter != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mAssembleAdapter.notifyDataSetChanged();

                    }
                });
            }
        }
    };

    private void addShoppingCar() {
        // A goodsId of 0 means the product is not yet for sale, so a toast is shown and no request
        // is sent.
        if (courseBean.getGoodsId() == 0) {
            XToast.toast(mContext, "暂未开放");
            return;
        }

        // Adds one unit at the course's current price and confirms with a toast on success.
        NetWorkRequest.postAddGoodsCart(this, courseBean.getGoodsId(), 1, courseBean.getPrice(), new JsonCallback<BaseResult<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, "已加入购物车");
            }
        });
    }

    private void buy(int goodsId) {
        if (goodsId == 0) {
            XToast.toast(mContext, "暂未开放");

            return;
        }
        startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 0)
                .putExtra("goodsId", goodsId + ""));
    }

    public void initWebView(WebView mWebView) {
        // Clears the cache before each setup, so intro HTML or resources are not served from a
        // previous load.
        mWebView.clearCache(true);
        WebSettings mWebSettings = mWebView.getSettings();
        //保证h5页面自适应手机屏幕大小
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 设置缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置自动加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        // 支持js
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setAppCacheEnabled(true);

        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        mWebSettings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels any load that hits a certificate error, so such content is not shown.
                handler.cancel();
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns the default result, leaving navigation to the WebView itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_goods_detail;
    }

    @Override
    public void onClick(int groupId, int buttonType) {
        // Only acts when logged in. Button type 1 joins the tapped group with groupType 2, and any
        // other type shares a group link built from goodsId and the group id.
        if (CommonUtil.isLogin(mContext)) {
            if (buttonType == 1) {

                startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 2)
                        .putExtra("groupId", groupId).putExtra("goodsId", String.valueOf(courseBean.getId())));

            } else {

                ShareDialog shareDialog = new ShareDialog(mContext);
                shareDialog.showShareDialog(Api.SHARE_URL + "dsj/Assemble.html?id=" + goodsId
                        + "&groupId=" + groupId, courseBean.getTitle());
            }
        }
    }

    void showGroupDialog(GoodsDetailsBean.GroupListsBean groupListsBean) {

        if (courseBean == null || groupListsBean == null)
            return;
        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "示例学堂温馨提示", "是否参加" + groupListsBean.getNickname() + "的拼团");
        dialog.setButtonText("取消", "确定");
        dialog.show();
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 2)
                        .putExtra("groupId", groupListsBean.getId()).putExtra("goodsId", String.valueOf(courseBean.getId())));
                dialog.dismiss();
            }
        });
    }

    void showGroupNotExistDialog() {
        // The dialog needs a loaded course. setCourseInfo only calls it after the course arrived.
        if (courseBean == null)
            return;
        HintDialog dialog = new HintDialog(mContext, "示例学堂温馨提示", "他的拼团已结束，您可以再发起拼团");
        dialog.show();
    }


    /**
     * 支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(PaySucEvent event) {
        // After a successful payment, clearing desgroupId stops the reload from showing the
        // group-ended dialog again. The refetch picks up the new purchase state, for example
        // hiding the purchase bar.
        if (event.getPayStatus() == 1) {
           desgroupId =0;
            getCourseInfo();

        }
    }

    @Override
    protected void onResume() {

        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration in onCreate, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        RichText.clear(this);
        // Cancelling the timer stops the 300ms refresh from posting to a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }
}
