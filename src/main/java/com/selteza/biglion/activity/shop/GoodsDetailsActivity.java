/*
 * Shows one shop goods item whose id comes from an intent extra or, failing that, from the goodsId
 * and groupId query parameters of the launching link. getGoodsDetails sends goodsId and desgroupId
 * to the server, stores the reply in details, and details() then renders prices, rich-text intro
 * and catalog, open group buys and a recommendation list. The click handlers, the group-buy
 * callbacks and the share dialog all read the shared goodsId, desgroupId and details fields.
 * desgroupId is cleared on a new intent, on a successful payment and when another goods is picked,
 * and each of these reloads the page. A scroll listener fades the two title bars and keeps the
 * three section tabs in step with the scroll position. A timer started in details() and cancelled
 * in onDestroy redraws the group-buy list every 300 ms.
 */
package com.selteza.biglion.activity.shop;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.course.CurriculumDetailsActivity_;
import com.selteza.biglion.adapter.AssembleAdapter;
import com.selteza.biglion.adapter.GalleryAdapter;
import com.selteza.biglion.adapter.GoodsDetailsAdapter;
import com.selteza.biglion.adapter.TrainAdapter;
import com.selteza.biglion.bean.GoodsDetailsBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.HintDialog;
import com.selteza.biglion.dialog.ShareDialog;
import com.selteza.biglion.event.CartListEvent;
import com.selteza.biglion.event.PaySucEvent;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.autoscrollrecycleview.AutoPollRecyclerView;
import com.selteza.biglion.views.autoscrollrecycleview.ScrollSpeedLinearLayoutManger;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.sm.appbase.net.base.BaseResult;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the button listener for group-buy rows through onClick(int, int) and as the item
 * listener for the recommended-goods grid through onItemClick.
 */
public class GoodsDetailsActivity extends BaseActivity implements AssembleAdapter.onButtonClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    GalleryAdapter galleryAdapter;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_amounts)
    TextView tvAmounts;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_catalog)
    TextView tvCatalog;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_tuan)
    TextView tv_group;
    @BindView(R.id.lay_assemble)
    LinearLayout lay_assemble;
    @BindView(R.id.recycler_view_assemble)
    AutoPollRecyclerView mRecyclerViewAssemble;
    private AssembleAdapter mAssembleAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private TrainAdapter mAdapter;
    private GoodsDetailsAdapter mGoodsAdapter;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * Scroll offset clamped to the range 0 to h and used to work out the fade ratio of the title
     * bars.
     */
    private int mScrollY = 0;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.lay_tag_title)
    LinearLayout layTagTitle;
    @BindView(R.id.lay_tag_title_show)
    LinearLayout layTagTitleShow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_location_details)
    TextView tv_location_details;
    @BindView(R.id.tv_catalog_details)
    TextView tv_catalog_details;
    @BindView(R.id.tv_recommend_details)
    TextView tv_recommend_details;
    @BindView(R.id.tv_Recommend)
    TextView tv_Recommend;
    @BindView(R.id.tv_isGroup)
    TextView tv_isGroup;
    /**
     * Null until the first detail response arrives; click handlers that read it check for null
     * first.
     */
    GoodsDetailsBean details;
    List<GoodsDetailsBean.GroupListsBean> groupListsBeans = new ArrayList<>();
    /**
     * Stays -1 when there is no extra and the link gives no goodsId; the request is still sent
     * with that value.
     */
    int goodsId;
    /**
     * A value of 0 means no target group; any other value is matched against the ids of the open
     * groups in details().
     */
    int desgroupId;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_totalNum)
    TextView tv_totalNum;
    @BindView(R.id.tv_totalNum2)
    TextView tv_totalNum2;
    @BindView(R.id.tv_location_details2)
    TextView tv_location_details2;
    @BindView(R.id.tv_catalog_details2)
    TextView tv_catalog_details2;
    @BindView(R.id.tv_recommend_details2)
    TextView tv_recommend_details2;
    @BindView(R.id.tv_location_details_line2)
    View tv_location_details_line2;
    @BindView(R.id.tv_catalog_details_line2)
    View tv_catalog_details_line2;
    @BindView(R.id.tv_recommend_details_line2)
    View tv_recommend_details_line2;
    @BindView(R.id.lay_top)
    FrameLayout layTop;
    @BindView(R.id.lay_titles)
    LinearLayout layTitles;
    @BindView(R.id.tv_catalog_details_line)
    View tv_catalog_details_line;
    @BindView(R.id.tv_location_details_line)
    View tv_location_details_line;
    @BindView(R.id.tv_recommend_details_line)
    View tv_recommend_details_line;
    @BindView(R.id.lay_tj)
    LinearLayout lay_tj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first request and unregistered in onDestroy; refreshPrice and
        // PayResult are the subscribers.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
        // The request uses whatever goodsId and desgroupId hold once super.onCreate has returned.
        getGoodsDetails();
        // The cart badge count is fetched only for a logged-in user; otherwise both badges keep
        // their layout state.
        if (CommonUtil.isLogin(mContext, false))
            cartTotalNum();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // desgroupId is reset here, so a group id from an earlier intent does not carry over; only
        // this link can supply a new one.
        desgroupId = 0;
        // Uses the same lookup order as initView: the extra comes first, and the link is read only
        // when the extra is missing.
        goodsId = intent.getIntExtra("goodsId", -1);
        if (goodsId == -1) {
            Uri uri = intent.getData();
            if (uri != null) {
                String mGoodsId = uri.getQueryParameter("goodsId");
                String GroupId = uri.getQueryParameter("groupId");
                // A non-numeric id in the link is ignored and the previous value is kept.
                if (mGoodsId != null)
                    goodsId = CommonUtil.parseInt(mGoodsId, goodsId);
                if (GroupId != null)
                    desgroupId = CommonUtil.parseInt(GroupId, desgroupId);
            }
        }
        // Reloads in place, so the new goods replaces the old one on the same screen.
        getGoodsDetails();
    }

    @Override
    protected void initView() {
        // The link query parameters are read only when there is no "goodsId" extra; any groupId in
        // the link is ignored in that case.
        goodsId = getIntent().getIntExtra("goodsId", -1);
        // The gallery starts empty and is filled by details() from the banner list.
        galleryAdapter = new GalleryAdapter(mContext, null);
        viewPager.setAdapter(galleryAdapter);
        if (goodsId == -1) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String mGoodsId = uri.getQueryParameter("goodsId");
                String GroupId = uri.getQueryParameter("groupId");
                if (mGoodsId != null)
                    goodsId = CommonUtil.parseInt(mGoodsId, goodsId);
                if (GroupId != null)
                    desgroupId = CommonUtil.parseInt(GroupId, desgroupId);
            }
        }
        tvTitle.setText(getString(R.string.activity_goods_details));
        // Draws the original price with a strike-through so that it reads as the old price next to
        // tvAmount.
        tvAmounts.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // This layout manager drives the auto-scrolling group-buy list; resetAutoScroll is called
        // on it after each reload.
        RecyclerView.LayoutManager manager = new ScrollSpeedLinearLayoutManger(mContext);
        ((ScrollSpeedLinearLayoutManger) manager).setSmoothScrollbarEnabled(true);
        mRecyclerViewAssemble.setLayoutManager(manager);
        mRecyclerViewAssemble.setItemAnimator(new DefaultItemAnimator());
        mAssembleAdapter = new AssembleAdapter(this, null);
        mRecyclerViewAssemble.setAdapter(mAssembleAdapter);
        // Button taps inside a group-buy row are routed to onClick(int, int).
        mAssembleAdapter.setmButtonClickListener(this);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The fade is updated only while the previous scroll position was inside the fade
            // range; after the user passes h, the alphas stay at their last values until the view
            // scrolls back.
            if (lastScrollY < h) {
                scrollY = Math.min(h, scrollY);
                mScrollY = (scrollY > h ? h : scrollY);
                // Example: with h = 600, scrollY 150 gives an alpha of 0.25, and any scrollY of
                // 600 or more gives 1.
                layTitle.setAlpha(mScrollY * 1.0f / h);
                layTagTitle.setAlpha(mScrollY * 1.0f / h);
                // The second bar fades out as the first fades in.
                // Example: with h = 600, scrollY 0 gives 1 and scrollY 300 gives 0.5.
                layTitles.setAlpha((h - mScrollY) * 1.0f / h);
                // The status bar font is switched only at the exact ends of the fade: light at
                // ratio 0 and dark at ratio 1. In-between ratios keep the last setting.
                if ((mScrollY * 1.0f / h) == 0) {
                    ImmersionBar.with(GoodsDetailsActivity.this)
                            .statusBarDarkFont(false, 0.2f)
                            .init();
                } else if ((mScrollY * 1.0f / h) == 1) {
                    ImmersionBar.with(GoodsDetailsActivity.this)
                            .statusBarDarkFont(true, 0.2f)
                            .init();
                }
            }
            // From here on, lastScrollY equals scrollY, so the tab choice below compares against
            // the current position.
            lastScrollY = scrollY;
            int[] locations = new int[2];
            layTagTitleShow.getLocationInWindow(locations); //获取在当前窗体内的绝对坐标
            // This call overwrites the window coordinates, so only the screen position is used in
            // the test below.
            layTagTitleShow.getLocationOnScreen(locations);//获取在整个屏幕内的绝对坐标
            // When the in-page tab row comes within 150 px of the screen top, the sticky tab bar
            // and the back-to-top button appear; otherwise both are hidden.
            if (locations[1] <= 150) {
                layTagTitle.setVisibility(View.VISIBLE);
                layTop.setVisibility(View.VISIBLE);
            } else {
                layTagTitle.setVisibility(View.GONE);
                layTop.setVisibility(View.GONE);
            }
            if (scrollY == 0) {
                changeTab(1);
            }
            // Each section boundary is that section's top minus the tab row, title bar and status
            // bar heights. These are the same offsets the tab clicks scroll to, so a click lands
            // where the listener picks that same tab. Example: catalog top 1500, tab row 100, bar
            // 150, status 60 gives 1190, so a scrollY of 1000 selects tab 1.
            if (scrollY < (tvCatalog.getTop() - layTagTitleShow.getHeight() - layTitles.getHeight() - CommonUtil.getStatusBarHeight(mContext))) {
                changeTab(1);
            } else if (lastScrollY < (lay_tj.getTop() - layTagTitleShow.getHeight() - layTitles.getHeight() - CommonUtil.getStatusBarHeight(mContext))) {
                changeTab(2);
            } else {
                changeTab(3);
            }
        });
        // Starting state: the full title bar is transparent, the overlay bar is opaque, and the
        // sticky tabs and back-to-top button are hidden until the user scrolls.
        layTitle.setAlpha(0);
        layTitles.setAlpha(1.0f);
        layTagTitle.setVisibility(View.GONE);
        layTop.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
    }

    // Scroll distance over which the title bar fades in
    int h = SmartUtil.dp2px(200);
    /**
     * Scroll position from the previous callback; it decides whether the fade is still being
     * updated.
     */
    private int lastScrollY = 0;
    /**
     * Created at most once, by the first details() call for a group-buy goods.
     */
    Timer timer;
    /**
     * On each tick, notifyDataSetChanged is posted to the UI thread so that the group-buy rows
     * re-bind; the adapter null check covers ticks that arrive before initView.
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

    /**
     * Single handler for every id listed; ids that share an action share a case.
     */
    @OnClick({R.id.iv_back, R.id.iv_backs, R.id.iv_right_imgs, R.id.tv_isGroup, R.id.iv_right_imgss, R.id.iv_share, R.id.lay_top, R.id.iv_top_cart, R.id.tv_recommend_details, R.id.tv_recommend_details2, R.id.tv_catalog_details, R.id.tv_catalog_details2, R.id.tv_location_details, R.id.tv_location_details2, R.id.tv_tuan, R.id.tv_buy, R.id.lay_assemble})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_isGroup:
                // This button is made visible only when desgroupId matched one of the open groups,
                // so it joins that group with groupType 2.
                startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 2).putExtra("groupId", desgroupId).putExtra("goodsId", String.valueOf(details.getId())));
                break;
            case R.id.iv_right_imgss:
            case R.id.iv_share:
                if (details != null)
                    new ShareDialog(mContext).showShareDialog(Api.SHARE_URL + "dsj/shop.html" + "?id=" + goodsId, details.getTitle());
                break;
            case R.id.lay_top:
                changeTab(1);
                // Jumps to the top and hides the button at once, without waiting for the scroll
                // listener.
                scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                layTop.setVisibility(View.GONE);
                break;
            case R.id.tv_recommend_details:
            case R.id.tv_recommend_details2:
                // The scroll targets use the same offset formula as the scroll listener's tab
                // boundaries.
                scrollView.scrollTo(0, (lay_tj.getTop() - layTagTitleShow.getHeight() - layTitles.getHeight() - CommonUtil.getStatusBarHeight(mContext)));
                changeTab(3);
                break;
            case R.id.tv_catalog_details:
            case R.id.tv_catalog_details2:
                scrollView.scrollTo(0, (tvCatalog.getTop() - layTagTitleShow.getHeight() - layTitles.getHeight() - CommonUtil.getStatusBarHeight(mContext)));
                changeTab(2);
                break;
            case R.id.tv_location_details:
            case R.id.tv_location_details2:
                scrollView.scrollTo(0, (tvContent.getTop() - layTagTitleShow.getHeight() - layTitles.getHeight() - CommonUtil.getStatusBarHeight(mContext)));
                changeTab(1);
                break;
            // For group-buy goods this button starts a new group (groupType 1); for other goods it
            // is a direct purchase (groupType 0). Both paths need a login and loaded details.
            case R.id.tv_tuan:
                if (CommonUtil.isLogin(mContext)) {
                    if (details != null) {
                        if (details.getIsGroup() == 1) {
                            startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 1).putExtra("goodsId", String.valueOf(details.getId())));
                        } else {
                            startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 0).putExtra("goodsId", String.valueOf(details.getId())));
                        }
                    }
                }
                break;
            // For group-buy goods this button is a single purchase (groupType 0); for other goods
            // it adds one unit to the cart.
            case R.id.tv_buy:
                if (CommonUtil.isLogin(mContext)) {
                    if (details != null) {
                        if (details.getIsGroup() == 1) {
                            startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 0).putExtra("goodsId", String.valueOf(details.getId())));
                        } else {
                            addCart();
                        }
                    }
                }
                break;
            case R.id.lay_assemble:
                if (details != null)
                    startActivity(new Intent(mContext, AssembleRuleActivity.class).putExtra("rule", details.getGroupRule()));
                break;
            case R.id.iv_top_cart:
            case R.id.iv_right_imgs:
                if (CommonUtil.isLogin(mContext))
                    startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
            case R.id.iv_backs:
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Each call replaces details with the server's reply and re-renders; the reply can depend on
     * desgroupId as well as goodsId.
     */
    void getGoodsDetails() {
        NetWorkRequest.getGoodDetails(this, goodsId, desgroupId, new JsonCallback<BaseResult<GoodsDetailsBean>>(this, true, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<GoodsDetailsBean>> response) {
                details = response.body().getData();
                details();
            }
        });
    }

    public void details() {
        // A null reply leaves the screen as it was.
        if (details == null) return;
        Glide.with(this)
                .load(Api.FILE_URL + details.getCoverImg())
                .placeholder(R.mipmap.img_default)
                .into(iv_image);
        // Prices are shown exactly as the bean returns them, prefixed with the yen sign.
        tvAmount.setText("¥" + details.getPrice());
        tvAmounts.setText("¥" + details.getOriginPrice());
        tvGoodsName.setText(details.getTitle());
        // Fills in the sales count and the stock count from the loaded details.
        tvVolume.setText(String.format("销量：%s     库存：%s", details.getSalesNum(), details.getStock()));
        // Intro and catalog are cleared when absent, so a reload without them does not keep the
        // previous goods' text.
        if (details.getBookIntroduce() != null)
            RichText.from(details.getBookIntroduce()).bind(this).into(tvContent);
        else
            tvContent.setText("");
        if (details.getCatalog() != null)
            RichText.from(details.getCatalog()).bind(this).into(tvCatalog);
        else
            tvCatalog.setText("");
        // In group-buy mode, the two bottom buttons show the single price and the group price, and
        // the group section and list are shown.
        if (details.getIsGroup() == 1) {
            tv_buy.setText(String.format("单独购买\n¥%s", details.getPrice()));
            tv_group.setText(String.format("发起拼团\n¥%s", details.getProvoterPrice()));
            lay_assemble.setVisibility(View.VISIBLE);
            mRecyclerViewAssemble.setVisibility(View.VISIBLE);
            tv_isGroup.setVisibility(View.GONE);
            // Drop group buys that have already ended
            Iterator groupListsBeansIterator = details.getGroupLists().listIterator();
            while (groupListsBeansIterator.hasNext()) {
                Date date = ((GoodsDetailsBean.GroupListsBean) groupListsBeansIterator.next()).getEndTime();
                if (date.getTime() - System.currentTimeMillis() < 0) groupListsBeansIterator.remove();
            }
            mAssembleAdapter.addAll(details.getGroupLists());
            Log.e("xxxxxxxxxxxxxxx", "xxxxxxxxxxxxxxxxxxxxxxx");
            // A reload does not start a second timer; the first one keeps refreshing the same
            // adapter.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(timerTask, 0, 300);
            }
            // If the link's group is still open, the join button is shown. If a nonzero desgroupId
            // matches nothing, because that group ended or never existed, a notice is shown
            // instead.
            boolean isHaveGroup = false;
            for (GoodsDetailsBean.GroupListsBean groupListsBean : details.getGroupLists())
                if (groupListsBean.getId() == desgroupId) {
                    isHaveGroup = true;
                    tv_isGroup.setVisibility(View.VISIBLE);
                    break;
                }
            if (!isHaveGroup)
                if (desgroupId != 0) showGroupNotExistDialog();
            mRecyclerViewAssemble.resetAutoScroll();
        } else {
            // Goods that are not group buys show add-to-cart and buy-now actions, and the group
            // section is hidden.
            tv_buy.setText("加入购物车");
            tv_group.setText("立即购买");
            lay_assemble.setVisibility(View.GONE);
            mRecyclerViewAssemble.setVisibility(View.GONE);
            tv_isGroup.setVisibility(View.GONE);
        }
        // A listType of 1 shows a two-column grid of goods whose taps reload this screen through
        // onItemClick. Any other value shows a single-column list whose taps open the course
        // details screen.
        if (details.getListType() == 1) {
            tv_Recommend.setText("推荐");
            tv_recommend_details2.setText("推荐");
            tv_recommend_details.setText("推荐");
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            mGoodsAdapter = new GoodsDetailsAdapter(details.getGoodsList());
            mRecyclerView.setAdapter(mGoodsAdapter);
            mGoodsAdapter.setOnItemClickListener(this);
        } else {
            tv_Recommend.setText("赠送视频");
            tv_recommend_details2.setText("赠送视频");
            tv_recommend_details.setText("赠送视频");
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new TrainAdapter(details.getGoodsInfoList());
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, CurriculumDetailsActivity_.class);
                    // Passes the entry's info id, goods id and type to the course details screen.
                    intent.putExtra("id", mAdapter.getItem(position).getInfoId());
                    intent.putExtra("goodsId", mAdapter.getItem(position).getId());
                    intent.putExtra("type", mAdapter.getItem(position).getType());
                    startActivity(intent);
                }
            });
        }
        // Only the image path of each banner entry is passed to the gallery, in the server's
        // order.
        List<String> list = new ArrayList<>();
        for (GoodsDetailsBean.GoodsBannerList item : details.getGoodsBannerList()) {
            list.add(item.getImg());
        }
        galleryAdapter.resetData(list);
    }

    void addCart() {
        // Adds a quantity of 1 at the current price. On success the server message is shown and a
        // type-2 cart event is posted, which refreshPrice on this screen also receives to refresh
        // the badge.
        NetWorkRequest.postAddGoodsCart(this, details.getId(), 1, details.getPrice(), new JsonCallback<BaseResult<String>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, response.body().getMsg());
                EventBus.getDefault().post(new CartListEvent(2));
            }
        });
    }

    /**
     * The server returns the cart count as a string. Exactly "0" hides both badges; any other
     * value is shown as-is on both badges, one in each title bar.
     */
    void cartTotalNum() {
        NetWorkRequest.cartTotalNum(this, new JsonCallback<BaseResult<String>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (TextUtils.equals("0", response.body().getData())) {
                    tv_totalNum.setVisibility(View.GONE);
                    tv_totalNum2.setVisibility(View.GONE);
                } else {
                    tv_totalNum.setVisibility(View.VISIBLE);
                    tv_totalNum2.setVisibility(View.VISIBLE);
                    tv_totalNum.setText(response.body().getData());
                    tv_totalNum2.setText(response.body().getData());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPrice(CartListEvent costChangeEvent) {
        // Only type-2 cart events refresh the count; other types are ignored here.
        if (costChangeEvent.getType() == 2) cartTotalNum();
    }

    @Override
    public void onClick(int groupId, int type) {
        if (CommonUtil.isLogin(mContext)) {
            if (type == 1)
                startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 2).putExtra("groupId", groupId).putExtra("goodsId", String.valueOf(details.getId())));
            else
                new ShareDialog(mContext).showShareDialog(Api.SHARE_URL + "dsj/Assemble.html" + "?id=" + goodsId + "&groupId=" + groupId, details.getTitle());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (CommonUtil.isLogin(mContext)) {
            changeTab(1);
            scrollView.fullScroll(NestedScrollView.FOCUS_UP);
            goodsId = mGoodsAdapter.getItem(position).getId();
            desgroupId = 0;
            getGoodsDetails();
            cartTotalNum();
        }
    }

    /**
     * Highlights one section in both the in-page and the sticky tab rows: 1 for the intro, 2 for
     * the catalog, 3 for the recommendations. Any other value changes nothing.
     */
    public void changeTab(int type) {
        if (type == 1) {
            tv_location_details.setTextColor(ContextCompat.getColor(mContext, R.color.all_text49495E_color));
            tv_location_details_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_color));
            tv_catalog_details.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tv_catalog_details_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tv_recommend_details.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tv_recommend_details_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tv_location_details2.setTextColor(ContextCompat.getColor(mContext, R.color.all_text49495E_color));
            tv_location_details_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_color));
            tv_catalog_details2.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tv_catalog_details_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tv_recommend_details2.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tv_recommend_details_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (type == 2) {
            tv_catalog_details.setTextColor(ContextCompat.getColor(mContext, R.color.all_text49495E_color));
            tv_catalog_details_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_color));
            tv_location_details.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tv_location_details_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tv_recommend_details.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tv_recommend_details_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tv_catalog_details2.setTextColor(ContextCompat.getColor(mContext, R.color.all_text49495E_color));
            tv_catalog_details_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_color));
            tv_location_details2.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tv_location_details_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tv_recommend_details2.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tv_recommend_details_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (type == 3) {
            tv_recommend_details.setTextColor(ContextCompat.getColor(mContext, R.color.all_text49495E_color));
            tv_recommend_details_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_color));
            tv_location_details.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tv_location_details_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tv_catalog_details.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tv_catalog_details_line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tv_recommend_details2.setTextColor(ContextCompat.getColor(mContext, R.color.all_text49495E_color));
            tv_recommend_details_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_color));
            tv_location_details2.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tv_location_details_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tv_catalog_details2.setTextColor(ContextCompat.getColor(mContext, R.color.all_text878C97_color));
            tv_catalog_details_line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20112) {
            if (data != null) {
                int extra_show_channel = data.getIntExtra("extra_show_channel", -1);
                int extra_share_status = data.getIntExtra("extra_share_status", -1);
            }
        }
    }

    /**
     * Asks whether to join the given user's group; confirming opens the order screen with
     * groupType 2 and that group's id, then closes the dialog.
     */
    void showGroupDialog(GoodsDetailsBean.GroupListsBean groupListsBean) {
        if (details == null || groupListsBean == null) return;
        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "星辰学堂温馨提示", "是否参加" + groupListsBean.getNickname() + "的拼团");
        dialog.setButtonText("取消", "确定");
        dialog.show();
        dialog.setOkListener(v -> {
            startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 2).putExtra("groupId", groupListsBean.getId()).putExtra("goodsId", String.valueOf(details.getId())));
            dialog.dismiss();
        });
    }

    /**
     * Shown by details() when the link's group is not among the open groups.
     */
    void showGroupNotExistDialog() {
        if (details == null) return;
        HintDialog dialog = new HintDialog(mContext, "星辰学堂温馨提示", "他的拼团已结束，您可以再发起拼团");
        dialog.show();
    }

    /**
     * Only pay status 1 is handled: the target group is cleared and the details are reloaded so
     * that the group list reflects the payment. Other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(PaySucEvent event) {
        switch (event.getPayStatus()) {
            case 1:
                desgroupId = 0;
                getGoodsDetails();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus, releases the rich text bound to this screen and stops
        // the refresh timer so that no ticks are posted after the screen is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RichText.clear(this);
        if (timer != null)
            timer.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }
}
