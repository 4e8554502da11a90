/*
 * Shows the detail page of one face-to-face course, loaded by goods id and an optional group id,
 * and routes the buy, cart, group-buy and share actions to the order screen, the cart request or a
 * share dialog. The ids come from intent extras or link query parameters in initData and
 * onNewIntent. getCourseInfo then fetches the course, and its callback stores the result in
 * courseBean and fills the views through setCourseInfo. courseBean is null until the first
 * response arrives, and most click paths check it first. When the course is a group buy, a Timer
 * redraws the group list every 300 ms until onDestroy cancels it.
 */
package com.selteza.biglion.activity.shop;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.AssembleAdapter;
import com.selteza.biglion.adapter.CourseTeacherPagerAdapter;
import com.selteza.biglion.bean.GoodsDetailsBean;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.bean.course.TutorBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.HintDialog;
import com.selteza.biglion.dialog.ShareDialog;
import com.selteza.biglion.event.PaySucEvent;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceToFaceGoodsDetailDetailsActivity extends BaseActivity implements AssembleAdapter.onButtonClickListener {
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.course_time)
    CustomTextView courseTime;
    @BindView(R.id.course_address)
    CustomTextView courseAddress;
    @BindView(R.id.oldprice)
    CustomTextView oldprice;
    @BindView(R.id.price)
    CustomTextView price;
    @BindView(R.id.teacher_info_gallery)
    WrapContentHeightViewPager teacherInfoGallery;
    @BindView(R.id.tv_content)
    NoScrollWebView tvContent;
    @BindView(R.id.tv_buy)
    CustomTextView tvBuy;
    @BindView(R.id.statue)
    CustomTextView statue;
    @BindView(R.id.tv_add_shoping_cart)
    CustomTextView tvAddShopingCart;
    @BindView(R.id.buy_layout)
    LinearLayout buyLayout;
    @BindView(R.id.tv_isGroup)
    TextView tv_isGroup;
    @BindView(R.id.course_time_end)
    CustomTextView courseTimeEnd;
    @BindView(R.id.limit_sum)
    CustomTextView limitSum;
    @BindView(R.id.lay_assemble)
    LinearLayout layAssemble;
    @BindView(R.id.recycler_view_assemble)
    AutoPollRecyclerView mRecyclerViewAssemble;
    @BindView(R.id.lay_top)
    FrameLayout layTop;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * -1 means no id was passed. onSuccess copies this into the bean only when it is not -1.
     */
    int goodsId = -1;
    /**
     * The group the user was invited to join. 0 means none, and PayResult resets it to 0 after a
     * successful payment.
     */
    int desgroupId;
    private AssembleAdapter mAssembleAdapter;
    /**
     * The last course returned by getCourseInfo. It is replaced on every refresh and stays null
     * until the first one succeeds.
     */
    CourseBean courseBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail_ftf_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fits content below the system bars and asks for dark status bar icons.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        // Registers for PayResult. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the page reflects purchases made on other screens.
        getCourseInfo();
    }

    @Override
    protected void initView() {
        tvTitle.setText("面授课程");
        initWebView(tvContent);
        LinearLayoutManager manager = new ScrollSpeedLinearLayoutManger(mContext);
        manager.setSmoothScrollbarEnabled(true);
        mRecyclerViewAssemble.setLayoutManager(manager);
        mRecyclerViewAssemble.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no items. setCourseInfo fills it when the course is a group buy,
        // and row clicks come back through onClick(int, int).
        mAssembleAdapter = new AssembleAdapter(this, null);
        mRecyclerViewAssemble.setAdapter(mAssembleAdapter);
        mAssembleAdapter.setmButtonClickListener(this);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int h = SmartUtil.dp2px(200);
            private int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                // location is never filled by any call, so location[1] stays 0 and this branch
                // runs on every scroll change. The back-to-top bar, hidden below, therefore
                // appears once the user first scrolls.
                if (location[1] <= 150) {
                    layTop.setVisibility(View.VISIBLE);
                } else {
                    layTop.setVisibility(View.GONE);
                }

            }
        });
        // Hidden at start, so the bar stays out of view until a scroll event.
        layTop.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "goodsId" extra wins. The link query is read only when the extra is absent.
        // desgroupId is not reset here, so a new intent without "groupId" keeps the previous
        // value. A non-numeric query value is ignored and the previous value is kept.
        goodsId = intent.getIntExtra("goodsId", -1);
        if (goodsId == -1) {
            Uri uri = intent.getData();
            if (uri != null) {
                String id = uri.getQueryParameter("goodsId");
                String groupId = uri.getQueryParameter("groupId");

                if (id != null) {
                    goodsId = CommonUtil.parseInt(id, goodsId);
                }
                if (groupId != null) {
                    desgroupId = CommonUtil.parseInt(groupId, desgroupId);
                }
            }
        }
        getCourseInfo();
    }

    @Override
    public void initData() {
        super.initData();
        // Same lookup as onNewIntent: an int extra first, then the link's goodsId and groupId
        // query values. A query value that is not a number leaves the current value.
        goodsId = getIntent().getIntExtra("goodsId", -1);
        if (goodsId == -1) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String id = uri.getQueryParameter("goodsId");
                String groupId = uri.getQueryParameter("groupId");
                if (id != null) {
                    goodsId = CommonUtil.parseInt(id, goodsId);
                }
                if (groupId != null) {
                    desgroupId = CommonUtil.parseInt(groupId, desgroupId);
                }
            }
        }
        getCourseInfo();
    }

    @OnClick({R.id.iv_back, R.id.tv_buy, R.id.tv_right, R.id.tv_add_shoping_cart, R.id.lay_top, R.id.lay_assemble, R.id.tv_isGroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_top:
                // Scrolls the page back to the top when the back-to-top bar is tapped.
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_shoping_cart:
                //加入购物车
                if (CommonUtil.isLogin(mContext)) {
                    if (courseBean != null) {
                        // On a group-buy course this button means buy alone, so it goes to the
                        // order screen with groupType 0. Otherwise it adds the course to the cart.
                        if (CommonUtil.isEquals1(courseBean.getIsGroup())) {
                            startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                                    .putExtra("groupType", 0)
                                    .putExtra("goodsId", String.valueOf(courseBean.getId()))
                            );
                        } else {
                            addShoppingCar();
                        }
                    }
                }
                break;
            case R.id.tv_isGroup:
                // Joins the invited group: groupType 2 with desgroupId. setCourseInfo shows this
                // button only when desgroupId matches a live group in the list.
                startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                        .putExtra("groupType", 2)
                        .putExtra("groupId", desgroupId)
                        .putExtra("goodsId", String.valueOf(courseBean.getId()))
                );
                break;
            case R.id.lay_assemble:
                if (courseBean != null) {
                    startActivity(new Intent(mContext, AssembleRuleActivity.class)
                            .putExtra("rule", courseBean.getGroupRule()));
                }
                break;
            case R.id.tv_buy:
                if (CommonUtil.isLogin(mContext)) {
                    if (courseBean != null) {
                        // On a group-buy course this button starts a new group (groupType 1).
                        // Otherwise it is a plain purchase (groupType 0).
                        if (CommonUtil.isEquals1(courseBean.getIsGroup())) {
                            startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                                    .putExtra("groupType", 1)
                                    .putExtra("goodsId", String.valueOf(courseBean.getId()))
                            );
                        } else {
                            startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                                    .putExtra("groupType", 0)
                                    .putExtra("goodsId", String.valueOf(courseBean.getId()))
                            );
                        }
                    }
                }
                break;
            case R.id.tv_right:
                if (courseBean != null)
                    new ShareDialog(mContext).showShareDialog(Api.SHARE_URL + "dsj/shop.html?id=" + goodsId, courseBean.getTitle());
                break;
        }
    }


    private void getCourseInfo() {
        // The callback fills the views first, then writes the requested goodsId into the bean.
        // addShoppingCar reads it back from the bean, so a course opened by id uses that id for
        // the cart.
        NetWorkRequest.getGoodDetails(this, goodsId,desgroupId, new JsonCallback<BaseResult<CourseBean>>(this, true, false, false) {

            @Override
            public void onSuccess(Response<BaseResult<CourseBean>> response) {
                courseBean = response.body().getData();
                if (courseBean != null) {
                    setCourseInfo();
                    if (goodsId != -1) {
                        courseBean.setGoodsId(goodsId);
                    }
                }
            }
        });


    }

    void setCourseInfo() {
        title.setText(courseBean.getTitle());
        // A missing start date leaves only the label.
        courseTime.setText("开课时间：" + (TextUtils.isEmpty(courseBean.getInterviewDate()) ? "" : courseBean.getInterviewDate()));
        if (!TextUtils.isEmpty(courseBean.getInterviewEndDate())) {
            courseTimeEnd.setVisibility(View.VISIBLE);
            // The end-date line appears only when the end date is non-empty.
            courseTimeEnd.setText("结束时间：" + (TextUtils.isEmpty(courseBean.getInterviewEndDate()) ? "" : courseBean.getInterviewEndDate()));
        } else {
            courseTimeEnd.setVisibility(View.GONE);
        }
        // A limit of 0 shows the unlimited text. Otherwise it shows sold over limit, e.g. 3 sold
        // with a limit of 20 gives "3/20".
        limitSum.setText("限报人数：" + (courseBean.getLimitNums() == 0 ? "无限制" : courseBean.getSalesNum() + "/" + courseBean.getLimitNums()));
        courseAddress.setText("上课地点：" + (TextUtils.isEmpty(courseBean.getAddress()) ? "" : courseBean.getAddress()));
        // An origin price of 0 leaves the old-price line empty.
        oldprice.setText(courseBean.getOriginPrice() != 0 ? "原价:" + courseBean.getOriginPrice() : "");
        price.setText("￥" + courseBean.getPrice());


        final List<TutorBean> tutorDTOS = courseBean.getTutorDTOS();
        if (tutorDTOS != null && tutorDTOS.size() > 0) {
            //轮播查看讲师
            teacherInfoGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Makes the wrap-content pager measure again, so its height follows the
                    // selected tutor page.
                    teacherInfoGallery.requestLayout();
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // Keeps every tutor page attached, so each one can be measured.
            teacherInfoGallery.setOffscreenPageLimit(tutorDTOS.size());
            teacherInfoGallery.setAdapter(new CourseTeacherPagerAdapter(mContext, tutorDTOS));
        }

        if (courseBean.getIntroduce() != null) {
            String html = CommonUtil.getHtmlData(courseBean.getIntroduce());
            // The intro is wrapped into a full HTML page and loaded with no base URL.
            tvContent.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
        }

        tvBuy.setText("购买：￥" + courseBean.getPrice());
        // The end date must match this pattern. A null end date leaves endTime at the moment it
        // was created, which puts it in the past by the time it is compared below.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date endTime = new Date();
        try {
            if (courseBean.getInterviewEndDate() != null) {
                endTime = df.parse(courseBean.getInterviewEndDate());
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The buy bar is hidden if any of these holds: free, already bought, price 0, buy status
        // not 1, sold count at or over a nonzero limit, or end time passed. An end date that fails to
        // parse leaves endTime at the moment it was created.
        if (CommonUtil.isEquals1(courseBean.getIsFree()) || CommonUtil.isEquals1(courseBean.getIsPurchase()) || courseBean.getPrice() == 0f || !CommonUtil.isEquals1(courseBean.getBuyStatus()) || courseBean.isFull() || endTime.getTime() < System.currentTimeMillis()) {
            buyLayout.setVisibility(View.GONE);
        } else {
            buyLayout.setVisibility(View.VISIBLE);
        }
        //是否已经购买

        if (CommonUtil.isEquals1(courseBean.getIsPurchase())) {
            statue.setVisibility(View.VISIBLE);
            statue.setText("已购买");
        } else if (courseBean.isFull()) {
            statue.setVisibility(View.VISIBLE);
            statue.setText("购买人数已满");
        } else {
            statue.setVisibility(View.GONE);
        }
        if (CommonUtil.isEquals1(courseBean.getIsGroup())) {
            //去除过期拼团


            Iterator listIterator = courseBean.getGroupLists().listIterator();
            while (listIterator.hasNext()) {
                GoodsDetailsBean.GroupListsBean bean = (GoodsDetailsBean.GroupListsBean) listIterator.next();
                if (bean.getEndTime().getTime() - System.currentTimeMillis() < 0) {//已超时
                    listIterator.remove();
                }
            }

            // Group-buy mode relabels both buttons: the cart button shows the solo price and the
            // buy button shows the group-starter price.
            tvAddShopingCart.setText(String.format("单独购买\n¥%s", courseBean.getPrice()));
            tvBuy.setText(String.format("发起拼团\n¥%s", courseBean.getProvoterPrice()));
            mAssembleAdapter.addAll(courseBean.getGroupLists());
            // A TimerTask can be scheduled only once, so the timer is created and started on the
            // first group-buy refresh only. Later refreshes reuse the running timer.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(timerTask, 0, 300);
            }

            layAssemble.setVisibility(View.VISIBLE);
            mRecyclerViewAssemble.setVisibility(View.VISIBLE);
            boolean isNull = false;
            tv_isGroup.setVisibility(View.GONE);
            // Looks for the invited group among the live groups. For example, with desgroupId 42
            // and groups 7 and 9 left, no match is found and the ended-group dialog appears. With
            // group 42 present, the join button is shown.
            for (GoodsDetailsBean.GroupListsBean bean : courseBean.getGroupLists()) {
                if (bean.getId() == desgroupId) {
                    tv_isGroup.setVisibility(View.VISIBLE);
                    isNull = true;
                    break;
                }
            }
            // A desgroupId of 0 means no invitation, so no dialog is shown.
            if (!isNull && desgroupId != 0) {
                showGroupNotExistDialog();
            }
            mRecyclerViewAssemble.resetAutoScroll();
        } else {
            // Non-group mode restores the cart and plain-buy labels and hides the group section.
            tvAddShopingCart.setText("加入购物车");
            tvBuy.setText("购买：￥" + courseBean.getPrice());
            layAssemble.setVisibility(View.GONE);
            mRecyclerViewAssemble.setVisibility(View.GONE);
        }


    }

    /**
     * Runs on the Timer thread every 300 ms and posts the refresh to the UI thread. It reads
     * mAssembleAdapter when it runs, so it only redraws once the adapter has been created.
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
    Timer timer;

    private void addShoppingCar() {
        // A bean goods id of 0 gets the not-yet-open toast, and no request is sent.
        if (courseBean.getGoodsId() == 0) {
            XToast.toast(mContext, "暂未开放");
            return;
        }
        // Adds one unit at the current price. The toast appears only on success.
        NetWorkRequest.postAddGoodsCart(this, courseBean.getGoodsId(), 1, courseBean.getPrice(), new JsonCallback<BaseResult<String>>(this) {

            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, "已加入购物车");
            }
        });

    }

    private void buy(int id) {
        // An id of 0 gets the not-yet-open toast.
        if (id == 0) {
            XToast.toast(mContext, "暂未开放");
            return;
        }
        // Refuses when the sold count has reached the limit. A limit of 0 means unlimited.
        if (courseBean.isFull()) {
            XToast.toast(mContext, "报名人数已满");
            return;
        }
        // Plain purchase: groupType 0, with the id passed as a string.
        startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                .putExtra("groupType", 0)
                .putExtra("goodsId", "" + id));
    }

    public void initWebView(WebView webView) {
        // 清除缓存
        webView.clearCache(true);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setJavaScriptEnabled(true); // 支持js
        // 把html中的内容放大webview等宽的一列中
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);// 开启H5(APPCache)缓存功能
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        settings.setDomStorageEnabled(true);//开启本地DOM存储
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
//设置Webview的Client
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Stops loading the resource whenever its certificate fails validation.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport tag fits the page to the screen width, and the style caps images at the
        // width of their container.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    void showGroupDialog(GoodsDetailsBean.GroupListsBean groupListsBean) {
        if (courseBean != null && groupListsBean != null) {
            // Asks for confirmation before joining another user's group. The order screen opens
            // only on OK, with groupType 2 and the chosen group's id.
            HintConfirmDialog hintConfirmDialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "是否参加" + groupListsBean.getNickname() + "的拼团");
            hintConfirmDialog.setButtonText("取消", "确定");
            hintConfirmDialog.show();
            hintConfirmDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                            .putExtra("groupType", 2)
                            .putExtra("groupId", groupListsBean.getId())
                            .putExtra("goodsId", String.valueOf(courseBean.getId()))
                    );
                    hintConfirmDialog.dismiss();

                }
            });
        }

    }

    @Override
    public void onClick(int groupId, int groupType) {
        // Does nothing unless the user is logged in. A row with groupType 1 joins that group, and
        // any other type opens a share link for it.
        if (CommonUtil.isLogin(mContext)) {
            if (groupType == 1) {
                startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                        .putExtra("groupType", 2)
                        .putExtra("groupId", groupId)
                        .putExtra("goodsId", String.valueOf(courseBean.getId()))
                );
            } else {
                new ShareDialog(mContext).showShareDialog(Api.SHARE_URL + "dsj/Assemble.html?id=" + goodsId + "&groupId=" + groupId, courseBean.getTitle());
            }
        }


    }


    /**
     * 要参加的拼团已不存在时提示
     */
    void showGroupNotExistDialog() {
        if (courseBean != null) {
            // Shown by setCourseInfo when a non-zero desgroupId matches no live group.
            new HintDialog(mContext, "艾尔课温馨提示", "他的拼团已结束，您可以再发起拼团").show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(PaySucEvent event) {
        // Only payStatus 1 counts as success. Clearing desgroupId first keeps the refreshed page
        // from showing the ended-group dialog for the group just joined.
        if (event.getPayStatus() == 1) {
//刷新数据
            desgroupId = 0;
            getCourseInfo();

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters, clears RichText state held for this activity and stops the redraw timer.
        // The timer exists only if a group-buy course was shown.
        EventBus.getDefault().unregister(this);
        RichText.clear(this);
        if (timer != null) {
            timer.cancel();
        }
    }
}
