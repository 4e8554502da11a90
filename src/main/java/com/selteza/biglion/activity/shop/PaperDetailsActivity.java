/*
 * Loads one product by goodsId (from an intent extra, or from the "goodsId" and "groupId" query
 * parameters of the intent's data URI) and renders its price, title, rich-text introduction, cover
 * gallery and validity date. When the product allows group buying, expired groups are dropped, the
 * live ones are shown in an auto-scrolling list refreshed by a 300 ms timer, and a join button
 * appears if the requested group is still open. Buttons lead to order confirmation with groupType
 * 0, 1 or 2, to the cart or to sharing. EventBus events reload the cart badge after a cart change
 * and reload the product after a successful payment. getGoodsDetails reads goodsId and desgroupId,
 * so both must be set before it runs.
 */
package com.selteza.biglion.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.AssembleAdapter;
import com.selteza.biglion.adapter.GalleryAdapter;
import com.selteza.biglion.bean.GoodsDetailsBean;
import com.selteza.biglion.bean.PapgerDetailsBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.HintDialog;
import com.selteza.biglion.dialog.ShareDialog;
import com.selteza.biglion.event.CartListEvent;
import com.selteza.biglion.event.PaySucEvent;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.views.autoscrollrecycleview.AutoPollRecyclerView;
import com.selteza.biglion.views.autoscrollrecycleview.ScrollSpeedLinearLayoutManger;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.sm.appbase.net.base.BaseResult;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PaperDetailsActivity extends BaseActivity implements AssembleAdapter.onButtonClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    FrameLayout iv_share;
    @BindView(R.id.tv_totalNum)
    TextView tv_totalNum;
    @BindView(R.id.tv_totalNum2)
    TextView tv_totalNum2;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_amounts)
    TextView tvAmounts;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.effcet_time)
    CustomTextView effcetTime;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_buy)
    LinearLayout layoutBuy;

    @BindView(R.id.iv_top_cart)
    FrameLayout iv_top_cart;

    @BindView(R.id.lay_assemble)
    LinearLayout lay_assemble;
    @BindView(R.id.recycler_view_assemble)
    AutoPollRecyclerView mRecyclerViewAssemble;
    /**
     * Shows the open groups and reports the row actions back through onClick(int, int), because
     * initView registers this activity as the adapter's button listener.
     */
    AssembleAdapter mAssembleAdapter;

    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_tuan)
    TextView tv_tuan;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.lay_titles)
    LinearLayout layTitles;
    @BindView(R.id.iv_backs)
    ImageView iv_backs;
    @BindView(R.id.iv_right_imgss)
    FrameLayout iv_right_imgss;
    @BindView(R.id.iv_right_imgs)
    FrameLayout iv_right_imgs;


    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Vertical scroll offset clamped to 0..h by the scroll listener, and used to fade the two
     * title bars.
     */
    private int mScrollY = 0;

    @BindView(R.id.lay_top)
    FrameLayout layTop;

    @BindView(R.id.tv_isGroup)
    CustomTextView tvIsGroup;  // 是否参与拼团

    GalleryAdapter galleryAdapter;

    int goodsId;
    /**
     * Group the user was linked to; 0 means no group was requested, and the group checks in
     * details() and PayResult rely on that value.
     */
    int desgroupId;
    /**
     * Null until the first detail response arrives, which is why most click handlers test it
     * before use.
     */
    PapgerDetailsBean details;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paper_details;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets refreshPrice and PayResult receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
        getGoodsDetails();
        // The false argument is passed to the login check here, unlike the click handlers, so the
        // cart badge is only requested for a user who is already logged in.
        if (CommonUtil.isLogin(mContext, false)) {
            cartTotalNum();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        goodsId = intent.getIntExtra("goodsId", -1);
        // Reset first so that a group from an earlier intent does not carry over; a link without a
        // groupId parameter then means no group.
        desgroupId = 0;
        // An explicit extra wins, so the URI is read only when no goodsId extra was passed. In
        // that case a groupId can also be taken from the link.
        if (goodsId == -1) {
            Uri uri = intent.getData();
            if (uri != null) {
                String value1 = uri.getQueryParameter("goodsId");
                String value2 = uri.getQueryParameter("groupId");
                if (value1 != null) {
                    // parseInt receives the current value as a fallback, so a non-numeric
                    // parameter leaves goodsId at -1 and desgroupId at 0.
                    goodsId = CommonUtil.parseInt(value1, goodsId);
                }
                if (value2 != null) {
                    desgroupId = CommonUtil.parseInt(value2, desgroupId);
                }
            }
        }
        getGoodsDetails();
    }

    @Override
    protected void initView() {
        goodsId = getIntent().getIntExtra("goodsId", -1);
        galleryAdapter = new GalleryAdapter(mContext, null);
        viewPager.setAdapter(galleryAdapter);
        if (goodsId == -1) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String value1 = uri.getQueryParameter("goodsId");
                String value2 = uri.getQueryParameter("groupId");
                if (value1 != null) {
                    goodsId = CommonUtil.parseInt(value1, goodsId);
                }
                if (value2 != null) {
                    desgroupId = CommonUtil.parseInt(value2, desgroupId);
                }
            }
        }
        tvTitle.setText(getString(R.string.activity_goods_details));
        // Strikes through the original price so it reads as the crossed-out price next to the
        // current one.
        tvAmounts.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Uses the project's speed-adjusted manager so that the auto-scrolling group list moves
        // smoothly.
        LinearLayoutManager linearLayoutManager = new ScrollSpeedLinearLayoutManger(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerViewAssemble.setLayoutManager(linearLayoutManager);
        mRecyclerViewAssemble.setItemAnimator(new DefaultItemAnimator());
        mAssembleAdapter = new AssembleAdapter(this, null);
        mRecyclerViewAssemble.setAdapter(mAssembleAdapter);
        mAssembleAdapter.setmButtonClickListener(this);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // Fade distance in pixels; the title bars reach their final alpha once the page has
            // scrolled 200 dp.
            private int h = SmartUtil.dp2px(200);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Work is skipped while the previous position was already past h, because the fade
                // is then complete. lastScrollY is still updated below, so the next event after
                // scrolling back redoes the fade.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // The two bars cross-fade. With h = 600 px and scrollY = 150, layTitle gets
                    // 0.25 and layTitles gets 0.75, so their alphas always add up to 1.
                    layTitle.setAlpha(mScrollY * 1.0f / h);
                    layTitles.setAlpha((h-mScrollY) * 1.0f / h);
                    // The status bar font is switched only at the two ends, which keeps the
                    // immersion bar from being rebuilt on every scroll event. Light font is used
                    // over the transparent top, dark font once the solid title bar is fully shown.
                    if (mScrollY * 1.0f / h == 0.0f) {
                        ImmersionBar.with(PaperDetailsActivity.this).statusBarDarkFont(false, 0.2f).init();
                    } else if (mScrollY * 1.0f / h == 1.0f) {
                        ImmersionBar.with(PaperDetailsActivity.this).statusBarDarkFont(true, 0.2f).init();
                    }
                }
                lastScrollY = scrollY;

                int[] topLocation = new int[2];
                if (topLocation[1] <= 150) {
                    layTop.setVisibility(View.VISIBLE);
                } else {
                    layTop.setVisibility(View.GONE);
                }
            }
        });
        // Starting state matches scroll offset 0: the solid title bar is hidden and the
        // transparent one is fully visible.
        layTitle.setAlpha(0.0f);
        layTitles.setAlpha(1f);
        layTop.setVisibility(View.GONE);
    }


    @Override
    public void onClick(int id, int type) {
        if (type == 1) {
            startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                    .putExtra("groupType", 2)
                    .putExtra("groupId", id)
                    .putExtra("goodsId", String.valueOf(details.getId()))
            );
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", goodsId);
                jsonObject.put("type", details.getType());
                jsonObject.put("action", 4);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The share link carries both the product id and the group id, so the page it opens
            // can show this group.
            new ShareDialog(mContext).showShareDialog(Api.SHARE_URL + "dsj/Assemble.html?id=" + goodsId
                            + "&groupId=" + id
                    , details.getTitle()
            );
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_right_imgs, R.id.tv_buy,
            R.id.iv_top_cart, R.id.lay_assemble, R.id.iv_backs, R.id.iv_right_imgss, R.id.tv_tuan, R.id.tv_isGroup, R.id.lay_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back buttons belong to the two cross-faded title bars, so each action below is
            // wired to a pair of views.
            case R.id.iv_back:
            case R.id.iv_backs:
                finish();
                break;
            case R.id.iv_share:
            case R.id.iv_right_imgss:
                if (details != null) {
                    new ShareDialog(mContext).showShareDialog(Api.SHARE_URL + "dsj/shop.html?id=" + goodsId, details.getTitle());
                }
                break;
            case R.id.iv_top_cart:
            case R.id.iv_right_imgs:
                if (CommonUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, ShoppingCartActivity.class));
                }
                break;
            case R.id.tv_buy:
                // For a group product, "buy alone" goes straight to order confirmation with
                // groupType 0. Otherwise the button reads as add-to-cart and sends one unit to the
                // cart.
                if (CommonUtil.isLogin(mContext)) {
                    if (details != null) {
                        if (details.getIsGroup() == 1) {
                            startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                                    .putExtra("groupType", 0)
                                    .putExtra("goodsId", String.valueOf(details.getId()))
                            );
                        } else {
                            addCart();
                        }
                    }
                }
                break;
            case R.id.tv_tuan:
                if (CommonUtil.isLogin(mContext)) {
                    if (details != null) {
                        // For a group product this starts a new group (groupType 1). Otherwise the
                        // button reads as buy now and opens an ordinary order (groupType 0).
                        if (details.getIsGroup() == 1) {
                            startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                                    .putExtra("groupType", 1)
                                    .putExtra("goodsId", String.valueOf(details.getId()))
                            );
                        } else {
                            startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                                    .putExtra("groupType", 0)
                                    .putExtra("goodsId", String.valueOf(details.getId()))
                            );
                        }
                    }
                }
                break;
            case R.id.lay_assemble:
                if (details != null) {
                    startActivity(new Intent(mContext, AssembleRuleActivity.class)
                            .putExtra("rule", details.getGroupRule())
                    );
                }
                break;
            case R.id.tv_isGroup:
                // Joins the group from the opening link. details() makes this button visible only
                // after it finds desgroupId among the unexpired groups.
                startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                        .putExtra("groupType", 2)
                        .putExtra("groupId", desgroupId)
                        .putExtra("goodsId", String.valueOf(details.getId()))
                );
                break;
            case R.id.lay_top:
                // Jumps back to the top and hides the button until the scroll listener shows it
                // again.
                scrollView.fullScroll(View.FOCUS_UP);
                layTop.setVisibility(View.GONE);
                break;
        }
    }


    void getGoodsDetails() {
        // The callback flags are passed through to JsonCallback unchanged. On success the new bean
        // replaces details and the whole page is rendered again, so a reload after payment
        // refreshes every view.
        NetWorkRequest.getGoodDetails(this, goodsId, desgroupId, new JsonCallback<BaseResult<PapgerDetailsBean>>(
                this, true, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<PapgerDetailsBean>> response) {
                details = response.body().getData();
                details();
            }
        });
    }


    /**
     * Re-binds the group list every 300 ms on the UI thread, so that the adapter's rows are
     * redrawn with fresh values. The Timer thread cannot touch views, hence runOnUiThread.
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

    @SuppressLint("SetTextI18n")
    public void details() {
        if (details == null) {
            return;
        }
        Glide.with(this).load(Api.FILE_URL + details.getCoverImg()).placeholder(R.mipmap.img_default).into(iv_image);
        tvAmount.setText("¥" + details.getPrice());
        tvAmounts.setText("¥" + details.getOriginPrice());
        tvGoodsName.setText(details.getTitle());
        tvVolume.setText(String.format("销量：%s", details.getSalesNum()));
        if (details.getIntroduce() != null) {
            RichText.from(details.getIntroduce()).bind(this).into(tv_content);
        }
        if (details.getIsGroup() == 1) {
            // Removes groups whose end time has already passed from the bean's own list, before it
            // reaches the adapter and before the desgroupId check. A group that ended 5 s ago
            // gives a negative difference and is dropped.
            Iterator<GoodsDetailsBean.GroupListsBean> it = details.getGroupLists().listIterator();
            while (it.hasNext()) {
                GoodsDetailsBean.GroupListsBean itBean = it.next();
                if (itBean.getEndTime().getTime() - System.currentTimeMillis() < 0) {
                    it.remove();
                }
            }
            tv_buy.setText(String.format("单独购买\n¥%s", details.getPrice()));
            tv_tuan.setText(String.format("发起拼团\n¥%s", details.getProvoterPrice()));
            mAssembleAdapter.addAll(details.getGroupLists());
            lay_assemble.setVisibility(View.VISIBLE);
            mRecyclerViewAssemble.setVisibility(View.VISIBLE);
            // A TimerTask can be scheduled only once, so the timer is created on the first render
            // only; later reloads reuse the running task.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(timerTask, 0, 300);
            }

            // Tracks whether the linked group is still open. A match shows the join button; no
            // match with a non-zero desgroupId means the group has ended or is gone, and the user
            // is told so. With desgroupId 0 nothing is shown.
            boolean is=false;
            tvIsGroup.setVisibility(View.GONE);
            for (GoodsDetailsBean.GroupListsBean bean: details.getGroupLists()){
                if(bean.getId()==desgroupId){
                    is=true;
                    tvIsGroup.setVisibility(View.VISIBLE);
                    break;
                }
            }
            if(is==false){
                if(desgroupId!=0){
                    showGroupNotExistDialog();
                }
            }
            // Restarts the list's auto scroll now that its rows have changed.
            mRecyclerViewAssemble.resetAutoScroll();

        } else {
            tv_buy.setText("加入购物车");
            tv_tuan.setText("立即购买");
            lay_assemble.setVisibility(View.GONE);
            mRecyclerViewAssemble.setVisibility(View.GONE);
        }
        // Hides the whole buy bar when the isBuy flag equals 1 according to CommonUtil.isEquals1.
        if (CommonUtil.isEquals1(details.getIsBuy())) {
            layoutBuy.setVisibility(View.GONE);
        } else {
            layoutBuy.setVisibility(View.VISIBLE);
        }
        if (details.getEndDate() != null) {
            effcetTime.setVisibility(View.VISIBLE);
            effcetTime.setText("有效期至：" + XDateUtils.format(details.getEndDate().getTime(), "yyyy-MM-dd HH:mm"));
        } else {
            effcetTime.setVisibility(View.GONE);
        }
        // The gallery is given one page only, the cover image, the same one shown in iv_image.
        List<String> list = new ArrayList<>();
        list.add(details.getCoverImg());
        galleryAdapter.resetData(list);
    }

    void addCart() {
        // Adds one unit at the current price. The posted CartListEvent with type 2 is picked up by
        // refreshPrice, which reloads the cart badge.
        NetWorkRequest.postAddGoodsCart(this, details.getId(), 1, details.getPrice(),
                new JsonCallback<BaseResult<String>>(this, true) {
                    @Override
                    public void onSuccess(Response<BaseResult<String>> response) {
                        XToast.toast(mContext, response.body().getMsg());
                        EventBus.getDefault().post(new CartListEvent(2));
                    }
                });
    }

    void cartTotalNum() {
        NetWorkRequest.cartTotalNum(this, new JsonCallback<BaseResult<String>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                // The server sends the count as a string. "0" hides both badges, and any other
                // value is shown unchanged in both, so the badges stay in step.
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
    public void refreshPrice(CartListEvent event) {
        // Only type 2 cart events reload the badge; addCart posts that type.
        if (event.getType() == 2) {
            cartTotalNum();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RichText.clear(this);
        // Cancelling stops the 300 ms refresh, which would otherwise keep posting to a destroyed
        // activity.
        if(timer!=null){
            timer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20112) {   //分享回调
            if (data != null) {
                int showChannel = data.getIntExtra("extra_show_channel", -1);
                int shareStatus = data.getIntExtra("extra_share_status", -1);
            }
        }
    }

    /**
     * Asks the user to confirm joining another user's group. On confirm it opens order
     * confirmation with groupType 2 and that group's id, then closes the dialog. Nothing is shown
     * until both the product and the group are known.
     */
    void showGroupDialog(GoodsDetailsBean.GroupListsBean bean) {
        if (details != null) {
            if (bean != null) {
                HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "是否参加" + bean.getNickname() + "的拼团");
                dialog.setButtonText("取消", "确定");
                dialog.show();
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                                .putExtra("groupType", 2)
                                .putExtra("groupId", bean.getId())
                                .putExtra("goodsId", String.valueOf(details.getId()))
                        );
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    void showGroupNotExistDialog() {
        if (details != null) {
            // Informs the user that the linked group is over and that they can start a new one.
            HintDialog dialog = new HintDialog(mContext, "艾尔课温馨提示", "他的拼团已结束，您可以再发起拼团");
            dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(PaySucEvent event) {
        // After a successful payment the linked group is cleared before reloading. This keeps the
        // reload from showing the ended-group dialog or the join button for a group the user may
        // have just joined.
        if (event.getPayStatus() == 1) {
            desgroupId=0;
            getGoodsDetails();
        }
    }
}
