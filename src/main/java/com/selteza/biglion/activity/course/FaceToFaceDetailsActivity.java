/*
 * Shows one face-to-face course fetched from the server: title, dates, enrolment limit, address,
 * prices, a tutor pager and an HTML introduction. A buy bar and a status label are shown or hidden
 * according to the course state. The course id and type come from intent extras or, when the id
 * extra is absent or 0, from the query of the intent's data URI. getCourseInfo stores each
 * response in courseBean and redraws through setCourseInfo; it runs from initData, on every resume
 * and after a payment-success event delivered through EventBus. Buying goes through a confirmation
 * dialog to ConfirmOrderActivity, and adding to the cart posts the goods id, quantity 1 and price.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.shop.ConfirmOrderActivity;
import com.selteza.biglion.adapter.CourseTeacherPagerAdapter;
import com.selteza.biglion.bean.course.CourseBean;
import com.selteza.biglion.bean.course.TutorBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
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
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.sm.appbase.net.base.BaseResult;
import com.zzhoujay.richtext.RichText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceToFaceDetailsActivity extends BaseActivity {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.course_time_end)
    CustomTextView courseTimeEnd;
    @BindView(R.id.lay_top)
    FrameLayout layTop;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.course_time)
    CustomTextView courseTime;
    @BindView(R.id.limit_sum)
    CustomTextView limitSum;
    @BindView(R.id.course_address)
    CustomTextView courseAddress;
    @BindView(R.id.oldprice)
    CustomTextView oldprice;
    @BindView(R.id.price)
    CustomTextView price;
    @BindView(R.id.statue)
    CustomTextView statue;
    @BindView(R.id.teacher_info_gallery)
    WrapContentHeightViewPager teacherInfoGallery;
    @BindView(R.id.tv_content)
    NoScrollWebView tvContent;
    @BindView(R.id.buy_layout)
    LinearLayout buyLayout;
    @BindView(R.id.tv_add_shoping_cart)
    CustomTextView tvAddShopingCart;
    @BindView(R.id.tv_buy)
    CustomTextView tvBuy;


    //接收上个页面传递过来的　id对象
    int id;
    /**
     * Null until the first successful fetch and replaced by every later one; click handlers read
     * it at click time.
     */
    CourseBean courseBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_ftf_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Registration is needed for PayResult to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on each resume, so the purchase and sales state shown is current whenever the
        // screen comes back to the foreground.
        getCourseInfo();
    }

    @Override
    protected void initView() {
        // WebView settings are applied here, before setCourseInfo loads any introduction HTML.
        initWebView(tvContent);
        tvTitle.setText("面授课程");
        //监听滑动
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            private int h = SmartUtil.dp2px(200);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // the location array is never filled, so its y value stays 0
                int[] location = new int[2];

                if (location[1] <= 150) {
                    layTop.setVisibility(View.VISIBLE);
                } else {
                    layTop.setVisibility(View.GONE);
                }
            }
        });

        // The back-to-top bar starts hidden; once scrolling starts, the scroll listener above sets
        // its visibility.
        layTop.setVisibility(View.GONE);

    }

    /**
     * Sent with the id to getCourseInfo; taken from the "type" extra or from the URI's "name"
     * parameter.
     */
    private String type;
    /**
     * A value of -1 means no override; any other value replaces the goods id of every fetched
     * course.
     */
    int goodsId = -1;

    @Override
    public void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");
        id = getIntent().getIntExtra("id", 0);
        goodsId = getIntent().getIntExtra("goodsId", -1);
        // The URI is consulted only when no nonzero id arrived as an extra.
        if (id == 0) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String idParam = uri.getQueryParameter("id");
                String nameParam = uri.getQueryParameter("name");
                if (idParam != null) {
                    // A non-numeric id parameter is ignored and leaves id at 0.
                    id = CommonUtil.parseInt(idParam, id);
                }
                // When a URI is present, type is replaced by its name parameter, even when that
                // parameter is null.
                type = nameParam;
            }
        }
        getCourseInfo();
    }

    @OnClick({R.id.iv_back, R.id.lay_top, R.id.tv_right, R.id.tv_add_shoping_cart, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy:
                if (CommonUtil.isLogin(mContext)) {
                    // The prompt embeds the current price and title from courseBean.
                    final HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "￥" + this.courseBean.getPrice() + "\n“" + this.courseBean.getTitle() + "” \n“是否购买”");
                    dialog.setButtonText("取消", "立即购买");
                    dialog.show();

                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the goods id when OK is pressed, so the goodsId override from
                            // the intent applies.
                            buy(courseBean.getGoodsId());
                            dialog.dismiss();
                        }
                    });
                    break;
                }
                break;
            case R.id.lay_top:
                // Tapping the top bar scrolls the page back to the top.
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.tv_right:
                // Sharing does nothing until a course has loaded; the shared link carries the
                // course id.
                if (this.courseBean != null)
                    new ShareDialog(mContext).showShareDialog(Api.SHARE_URL + "dsj/Sharing.html?id=" + this.courseBean.getId(), this.courseBean.getTitle());
                break;
            case R.id.tv_add_shoping_cart:
                if (CommonUtil.isLogin(mContext)) {
                    addShoppingCar();
                }
                break;
        }
    }

    private void getCourseInfo() {
        NetWorkRequest.getCourseInfo(this, id, type, new JsonCallback<BaseResult<CourseBean>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<CourseBean>> response) {
                // A null data payload leaves the screen showing the previous course, if there is
                // one.
                FaceToFaceDetailsActivity.this.courseBean = response.body().getData();
                if (FaceToFaceDetailsActivity.this.courseBean != null) {
                    setCourseInfo();
                    // The override is applied after setCourseInfo has drawn. The buy-bar check
                    // therefore uses the server's goods id, while buy and the cart use the
                    // override.
                    if (goodsId != -1) {
                        FaceToFaceDetailsActivity.this.courseBean.setGoodsId(goodsId);
                    }
                }
            }
        });
    }

    void setCourseInfo() {
        title.setText(courseBean.getTitle());
        String date = "";
        // An empty start date leaves only the label prefix.
        courseTime.setText("开课时间：" + (TextUtils.isEmpty(courseBean.getInterviewDate()) ? "" : courseBean.getInterviewDate()));
        // The end-date line is hidden when the course has no end date.
        if (!TextUtils.isEmpty(courseBean.getInterviewEndDate())) {
            courseTimeEnd.setVisibility(View.VISIBLE);
            date = courseBean.getInterviewEndDate();
            if (TextUtils.isEmpty(courseBean.getInterviewEndDate())) {
                date = "";
            }
            courseTimeEnd.setText("结束时间：" + date);
        } else {
            courseTimeEnd.setVisibility(View.GONE);
        }
        // A limit of 0 shows the unlimited text; otherwise the label shows sales over limit, for
        // example 12/30.
        limitSum.setText("限报人数：" + (courseBean.getLimitNums() == 0 ? "无限制" : courseBean.getSalesNum() + "/" + courseBean.getLimitNums()));
        courseAddress.setText("上课地点：" + (TextUtils.isEmpty(courseBean.getAddress()) ? "" : courseBean.getAddress()));

        String oldPrice = "";
        // An original price of 0 leaves the old-price label empty.
        if (courseBean.getOriginPrice() != 0)
            oldPrice = "原价:" + courseBean.getOriginPrice();
        oldprice.setText(oldPrice);
        price.setText("￥" + courseBean.getPrice());

        final List<TutorBean> tutorDTOS = courseBean.getTutorDTOS();
        // The pager is set up only when the course has tutors; otherwise it keeps whatever it
        // already held.
        if (tutorDTOS != null && tutorDTOS.size() > 0) {
            teacherInfoGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Requests a new layout each time a page is selected, so the pager is measured
                    // again for that page.
                    teacherInfoGallery.requestLayout();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Keeps every tutor page alive off screen; with 4 tutors the limit is 4.
            teacherInfoGallery.setOffscreenPageLimit(tutorDTOS.size());
            teacherInfoGallery.setAdapter(new CourseTeacherPagerAdapter(mContext, tutorDTOS));
        }

        if (courseBean.getIntroduce() != null) {
            String content = CommonUtil.getHtmlData(courseBean.getIntroduce());
            // The introduction is wrapped by CommonUtil.getHtmlData and loaded as UTF-8 HTML with
            // no base URL.
            tvContent.loadDataWithBaseURL(null, "" + content, "text/html", "utf-8", null);
        }

        tvBuy.setText("购买：￥" + courseBean.getPrice());

        DateFormat formatter;
        Date endDate;
        // End dates must match this pattern. When the end date is missing or fails to parse,
        // endDate keeps the time at which it was created.
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endDate = new Date();
        try {
            if (courseBean.getInterviewEndDate() != null) {
                endDate = formatter.parse(courseBean.getInterviewEndDate());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The buy bar is shown only when every condition holds: the course is not free, not
        // purchased, has a goods id and a nonzero price, has a buy status of 1, has sales below
        // the limit or a limit of 0 (unlimited), and its end date has not passed.
        if (!CommonUtil.isEquals1(courseBean.getIsFree()) &&
                !CommonUtil.isEquals1(courseBean.getIsPurchase()) &&
                courseBean.getGoodsId() != 0 &&
                courseBean.getPrice() != 0
                && CommonUtil.isEquals1(courseBean.getBuyStatus())
                && !courseBean.isFull()
                && endDate.getTime() >= System.currentTimeMillis()) {
            buyLayout.setVisibility(View.VISIBLE);
        } else {
            buyLayout.setVisibility(View.GONE);
        }

        // Purchased takes precedence over full, so a bought course that is also full shows the
        // purchased text.
        if (CommonUtil.isEquals1(courseBean.getIsPurchase())) {
            statue.setVisibility(View.VISIBLE);
            statue.setText("已购买");
        } else if (courseBean.isFull()) {
            statue.setVisibility(View.VISIBLE);
            statue.setText("购买人数已满");
        } else {
            statue.setVisibility(View.GONE);
        }
    }

    private void addShoppingCar() {
        // A goods id of 0 shows a not-open toast and sends no request.
        if (courseBean.getGoodsId() == 0) {
            XToast.toast(mContext, "暂未开放");
            return;
        }

        // Adds one unit at the course's current price; only the success toast is handled here.
        NetWorkRequest.postAddGoodsCart(this, courseBean.getGoodsId(), 1, courseBean.getPrice(), new JsonCallback<BaseResult<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, "已加入购物车");
            }
        });
    }

    /**
     * Refuses when the goods id is 0 or the course is full; otherwise it opens checkout.
     */
    private void buy(int goodsId) {
        if (goodsId == 0) {
            XToast.toast(mContext, "暂未开放");
            return;
        }

        // Rejects the purchase once sales reach a nonzero limit. For example, 20 sold of 20 is
        // rejected; a limit of 0 means unlimited.
        if (courseBean.isFull()) {
            XToast.toast(mContext, "报名人数已满");
            return;
        }

        // The goods id travels as a string extra together with groupType 0.
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        intent.putExtra("groupType", 0);
        intent.putExtra("goodsId", "" + goodsId);
        startActivity(intent);
    }

    public void initWebView(WebView webView) {
        // Clears the cache, enables JavaScript and DOM storage and turns zoom off for the
        // introduction view.
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);

        //滚动条的样式
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        webSettings.setDomStorageEnabled(true);

        //进度变化的监听
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        //网页的接口的监听
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load instead of letting it proceed.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);

            }
        });
    }

    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(PaySucEvent event) {
        // Only a pay status of 1 triggers a refetch, which runs on the main thread because of
        // ThreadMode.MAIN.
        if (event.getPayStatus() == 1) {
            getCourseInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases what RichText holds for this activity.
        RichText.clear(this);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
    }
}
