/*
 * Shows the items about to be ordered, grouped into sub-orders in a list, computes the payable
 * total from line prices, selected coupons and postage, then submits the order and starts payment.
 * initData reads the goodsId, groupType and groupId extras and calls getConfirmGoods, which fills
 * the adapter; an item of type "0" makes the screen load the default address, whose id in turn
 * fetches postage. Each of these steps, and each coupon or address result returned through
 * onActivityResult, ends by calling totalPrice. Submission picks the result bean and payment step
 * from payType: Alipay runs on a worker thread and reports through mHandler, while PaySucEvent
 * posts are handled by WxLoginResult. groupId is shared state that the server's submit response
 * overwrites before it is passed to PayResultActivity.
 */
package com.selteza.biglion.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.me.AddressManagementActivity;
import com.selteza.biglion.activity.me.InterestActivity;
import com.selteza.biglion.activity.shop.bean.ConfirOrderAlpResultBean;
import com.selteza.biglion.activity.shop.bean.ConfirOrderWxpResultBean;
import com.selteza.biglion.adapter.ConfirmOrderAdapter;
import com.selteza.biglion.alipay.PayResult;
import com.selteza.biglion.bean.AddressListBean;
import com.selteza.biglion.bean.ConfirmOrderBean;
import com.selteza.biglion.bean.PostPriceDetailBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.event.AddressEvent;
import com.selteza.biglion.event.CartListEvent;
import com.selteza.biglion.event.PaySucEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.ObjectUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomLinearLayoutManager;
import com.selteza.biglion.wxapi.WxPay;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_addrName)
    TextView tv_addrName;
    @BindView(R.id.tv_addrPhone)
    TextView tv_addrPhone;
    @BindView(R.id.tv_addrDetails)
    TextView tv_addrDetails;
    @BindView(R.id.tvNoAddr)
    TextView tvNoAddr;

    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * alpay and wxPay hold the two radio-style icons; onViewClicked swaps icon_select_a and
     * icon_select between them so the highlighted one matches payType.
     */
    @BindView(R.id.alpay)
    ImageView alpay;
    @BindView(R.id.wx_pay)
    ImageView wxPay;

    /**
     * Made visible by getDefaultAddress, which runs only once the order is known to hold an item
     * of type "0".
     */
    @BindView(R.id.lay_address)
    LinearLayout layAddress;
    @BindView(R.id.lay_ali)
    LinearLayout lay_ali;
    @BindView(R.id.lay_wx)
    LinearLayout lay_wx;

    /**
     * Null until the default address loads or the picker returns one; while needAddress is true,
     * submission is blocked as long as this is empty.
     */
    AddressListBean addressBean;   //选择的地址
    /**
     * Defaults to 1, so without a tap the order goes down the WeChat branch of submtOrder; that
     * method acts only on the values 0 and 1.
     */
    int payType = 1;  //0:表示支付宝支付  1:表示微信支付
    /**
     * Set only by getConfirmGoods and never reset to false.
     */
    boolean needAddress = false;  // 下单的数据中有实体商品(type 为 "0")就为true 否则为 false
    /**
     * Kept as a string because it can hold several ids; only when it has no comma is it parsed to
     * an int and passed on to PayResultActivity.
     */
    String goodsId;
    /**
     * groupType and groupId are -1 when the launching intent lacks them; groupId is later replaced
     * by the value the submit response returns.
     */
    int groupType;
    int groupId;
    private ConfirmOrderAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered when this screen opens its own success page, or in
        // onDestroy. Events reach this screen only while it exists.
        EventBus.getDefault().register(this);

        // White status bar with dark icons, with the content laid out below it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {

        tvTitle.setText(getString(R.string.activity_confirm_order));

        mRecyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        // Starts empty; getConfirmGoods fills it after the network call.
        mAdapter = new ConfirmOrderAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter reports type 1 for a coupon tap on sub-order position; any other type means
        // a row changed its own data and only the list and the total need redrawing.
        mAdapter.setmButtonClickListener(new ConfirmOrderAdapter.onButtonClickListener() {
            @Override
            public void onClick(int position, int type) {
                if (type == 1) { //表示选择优惠券
                    // totalPrice sent to the coupon page is the sum of line prices across all
                    // sub-orders.
                    double price = 0;
                    for (ConfirmOrderBean o : mAdapter.getDatas()) {
                        for (ConfirmOrderBean.ConfirmGoodsListBean o2 : o.getConfirmGoodsList()) {
                            // E.g. lines at price 10.0 with goodsNum 2 and 5.0 with goodsNum 1
                            // give 25.0; coupons and postage are left out of this figure.
                            price += o2.getPrice() * o2.getGoodsNum();
                        }
                    }
                    Intent intent = new Intent(mContext, CouponActivity.class);
                    // Only the tapped sub-order's coupons go out, and position is echoed back so
                    // onActivityResult knows which sub-order to update.
                    intent.putExtra("data", mAdapter.getItem(position).getCouponList());
                    intent.putExtra("position", position);
                    intent.putExtra("totalPrice", price);
                    intent.putExtra("type", 1);
                    // Request code 1001 routes the result to the coupon branch of
                    // onActivityResult.
                    startActivityForResult(intent, 1001);


                } else {  // 更新价格
                    mAdapter.notifyDataSetChanged();
                    totalPrice();
                }

            }
        });
    }

    @Override
    public void initData() {
        goodsId = getIntent().getStringExtra("goodsId");
        groupType = getIntent().getIntExtra("groupType", -1);
        groupId = getIntent().getIntExtra("groupId", -1);

        // Needs goodsId and groupType set above, since both are sent in the request.
        getConfirmGoods();
    }


    /***
     *  计算总价格
     *     首先，判断该子订单中 商品有没有 包裹商品  如果有 计算需要加上该子订单的 邮费
     *     然后 判断该子订单中有没有选择优惠券  如果没有使用 计算 普通价格
     *     选择了优惠券 就减去所选优惠券的金额
     *     总价小于0时显示0
     */

    public void totalPrice() {
        //总金额
        double totalAmount = 0;
        // totalAmountL and price2 collect sub-orders that have coupons selected, and totalAmount
        // collects the ones that have none.
        double totalAmountL = 0, price2 = 0;
        double postPrice = 0;   //邮费
        // Counts lines, not units: a line with goodsNum 3 adds 1.
        int totalNum = 0;


        for (ConfirmOrderBean data : mAdapter.getDatas()) {

            //判断该子订单中 商品有没有 包裹商品  如果有 计算需要加上该子订单的 邮费
            boolean isPost = false;
            for (ConfirmOrderBean.ConfirmGoodsListBean item : data.getConfirmGoodsList()) {
                // A sub-order is charged postage when at least one of its lines has type "0" and
                // CommonUtil.isEquals1 is false for its isParcel value.
                if (item.getType().equals("0") && !CommonUtil.isEquals1(item.getIsParcel())) {
                    isPost = true;
                }
            }
            if (isPost) {
                // Added once per sub-order, however many of its lines qualify.
                postPrice += data.getExpressFee();
            }

            //判断该子订单中有没有选择优惠券
            if (data.getSelectCoupon().size() == 0) { //如果没有使用 计算 普通价格
                for (ConfirmOrderBean.ConfirmGoodsListBean item : data.getConfirmGoodsList()) {
                    totalAmount += item.getPrice() * item.getGoodsNum();
                    totalNum++;
                }

            } else if (!ObjectUtils.isEmpty(data.getSelectCoupon())) {  //选择了

                for (ConfirmOrderBean.ConfirmGoodsListBean item : data.getConfirmGoodsList()) {
                    totalAmountL += item.getPrice() * item.getGoodsNum();
                    totalNum++;
                }

                //计算 优惠价格
                for (ConfirmOrderBean.CouponListBean item : data.getSelectCoupon()) {
                    // Coupon values are summed over all sub-orders and taken off the grand total,
                    // not off each sub-order separately.
                    price2 += item.getSaleValue();
                }
            }
        }

        // E.g. totalAmount 30, totalAmountL 50, price2 60 and postPrice 8 give 28; with price2 100
        // the result is -12, which the branch below shows as 0.
        double temp1 = totalAmount + totalAmountL - price2 + postPrice;

        // Shows the line count worked out above, not the sum of goodsNum.
        tvTotalNum.setText(String.format("共%s件", totalNum));


        // A negative total, where coupons exceed prices plus postage, is displayed as 0.00.
        if (temp1 < 0) {
            tvTotalPrice.setText(String.format("¥%s", CommonUtil.decimal(0.00)));
        } else {
            tvTotalPrice.setText(String.format("¥%s", CommonUtil.decimal(temp1)));
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the address and coupons unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == 1000) {  // 修改地址成功
                addressBean = (AddressListBean) data.getSerializableExtra("data");

                setAddressView();

                // Postage depends on the address, so a newly picked one triggers a fresh postage
                // fetch, which recomputes the total when it returns.
                getPostPrice(addressBean.getId());


            } else if (requestCode == 1001) {  // 选择优惠券

                // The coupons the user picked for the sub-order at position.
                ArrayList<ConfirmOrderBean.CouponListBean> list = (ArrayList<ConfirmOrderBean.CouponListBean>) data.getSerializableExtra("data");
                int position = data.getIntExtra("position", -1);
                Log.e("selectcoupons", list.size() + "");

                //先把  对应的子订单 优惠券 设置为不选择
                for (ConfirmOrderBean.CouponListBean item1 : mAdapter.getItem(position).getCouponList()) {
                    item1.setSelect(false);
                }

                for (ConfirmOrderBean.CouponListBean item : list) {


                    for (ConfirmOrderBean.CouponListBean item1 : mAdapter.getItem(position).getCouponList()) {
                        // Matching is by id, so a returned coupon with no matching id in this
                        // sub-order's list selects nothing.
                        if (item1.getId() == item.getId()) {
                            item1.setSelect(true);
                        }
                    }
                }


                mAdapter.notifyDataSetChanged();

                // The total is recomputed after the selection flags change.
                totalPrice();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.lay_address, R.id.tv_submit, R.id.lay_ali, R.id.lay_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_address:
                Intent intent = new Intent(mContext, AddressManagementActivity.class);
                // The current address id goes along only when one is chosen.
                if (addressBean != null) {
                    intent.putExtra("addrId", addressBean.getId());
                }
                intent.putExtra("type", 1);
                // Request code 1000 routes the picked address back to the address branch of
                // onActivityResult.
                startActivityForResult(intent, 1000);
                break;


            case R.id.lay_ali:   //支付宝支付
                // 0 selects the Alipay branch of submtOrder.
                payType = 0;
                wxPay.setImageResource(R.mipmap.icon_select);
                alpay.setImageResource(R.mipmap.icon_select_a);
                break;
            case R.id.lay_wx:  // 微信支付
                payType = 1;
                wxPay.setImageResource(R.mipmap.icon_select_a);
                alpay.setImageResource(R.mipmap.icon_select);
                break;


            case R.id.tv_submit:  // 提交订单

                // Orders with no item of type "0" skip this check, and addressBean may then be
                // null when it is passed to submtOrder.
                if (needAddress) { //需要地址
                    if (ObjectUtils.isEmpty(addressBean)) {
                        XToast.toast(mContext, "请选择收货地址");
                        return;
                    }
                }

                submtOrder();
                break;

        }
    }

    //点支付宝支付
    private void toAliPay(String payResult) {
        // payV2 blocks until the payment UI returns, so it runs on a new thread, and its result
        // map is handed to the main thread through mHandler with what set to SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(payResult, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxLoginResult(PaySucEvent event) {
        // Status 1 counts as success, and any other value opens the failure page.
        if (event.getPayStatus() == 1) {  // 支付成功

            Intent intent = new Intent(mContext, PayResultActivity.class);
            intent.putExtra("payStatus", true);
            intent.putExtra("groupType", groupType);
            // goodsId goes to the result page only when it holds a single id.
            if (goodsId != null && !goodsId.contains(",")) {
                intent.putExtra("goodsId", Integer.valueOf(goodsId));
            }

            intent.putExtra("groupId", groupId);
            startActivity(intent);

            // Only success closes this screen; after a failure the screen stays on the stack
            // beneath the result page.
            finish();

        } else {

            // Unlike the success page, the failure page gets no goodsId or groupId.
            Intent intent = new Intent(mContext, PayResultActivity.class);
            intent.putExtra("payStatus", false);
            intent.putExtra("groupType", groupType);
            startActivity(intent);

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addrRefresh(AddressEvent event) {
        // Type 2 marks an edited address, and it is acted on only when it is the one currently
        // selected.
        if (event.getType() == 2) { //修改了地址

            if (addressBean != null) {
                if (addressBean.getId() == event.getId()) { //刷新选择的地址
                    // Reloads the server's default address into addressBean, then postage and the
                    // total.
                    getDefaultAddress(); // 刷新地址
                }

            }


        }
    }

    /**
     * Tags Alipay results sent to mHandler; it is a Message what value, not an activity request
     * code.
     */
    static final int SDK_PAY_FLAG = 1001;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    Log.e("alipay", payResult.toString());
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // Unregistering before posting keeps this activity's own WxLoginResult
                        // from also receiving the event and opening a second result page.
                        EventBus.getDefault().unregister(ConfirmOrderActivity.this);
                        EventBus.getDefault().post(new PaySucEvent(1));

                        Intent intent = new Intent(mContext, PayResultActivity.class);
                        intent.putExtra("payStatus", true);
                        intent.putExtra("groupType", groupType);
                        if (goodsId != null && !goodsId.contains(",")) {
                            intent.putExtra("goodsId", Integer.valueOf(goodsId));
                        }

                        intent.putExtra("groupId", groupId);
                        startActivity(intent);

                        finish();

                    } else {
                        // 6001 为取消支付，其他状态跳转支付失败页
                        if (TextUtils.equals(resultStatus, "6001")) {
                            XToast.toast(mContext, "取消支付");

                        } else {

                            // The failure page here gets neither groupType nor goodsId.
                            Intent intent = new Intent(mContext, PayResultActivity.class);
                            intent.putExtra("payStatus", false);
                            startActivity(intent);
                        }
                    }
                    break;

            }
        }
    };


    void getConfirmGoods() {

        // groupType is sent as its string form, so a missing extra becomes "-1".
        NetWorkRequest.getConfirmGoods(this, goodsId, String.valueOf(groupType), new JsonCallback<BaseResult<List<ConfirmOrderBean>>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<List<ConfirmOrderBean>>> response) {

                // Clearing first keeps a repeated load from adding the sub-orders twice.
                mAdapter.clear();
                mAdapter.addAll(response.body().getData());


                //判断 是否有 包裹商品  有就需要设置收货地址
                for (ConfirmOrderBean item : response.body().getData()) {
                    for (ConfirmOrderBean.ConfirmGoodsListBean item2 : item.getConfirmGoodsList()) {
                        // On the first item of type "0" the loop stops: the address is requested,
                        // and the total is shown right away with the fees already on the beans.
                        // The address callback and postage fetch recompute it once they return.
                        if (item2.getType().equals("0")) {  //实体商品
                            needAddress = true;
                            getDefaultAddress();

                            totalPrice();
                            return;
                        }

                    }
                }

                // No item of type "0" was found, so no address or postage is requested.
                totalPrice();
            }

        });
    }

    void getDefaultAddress() {
        layAddress.setVisibility(View.VISIBLE);
        NetWorkRequest.getDefaultAddress(this, new JsonCallback<BaseResult<AddressListBean>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<AddressListBean>> response) {
                // A null address means the user has none; it is not treated as an error.
                addressBean = response.body().getData();

                if (addressBean != null) {

                    //设置给控件
                    setAddressView();

                    getPostPrice(addressBean.getId());

                    tvNoAddr.setVisibility(View.GONE);
                } else {
                    // Clears any earlier address so the screen doesn't keep showing one that no
                    // longer exists.
                    tv_addrName.setText("");
                    tv_addrPhone.setText("");
                    tv_addrDetails.setText("");

                    tvNoAddr.setVisibility(View.VISIBLE);
                }
                // Runs in both cases, so the total also shows before the postage reply arrives.
                totalPrice();

            }

        });
    }


    void submtOrder() {


        // The two branches differ in their result bean, in the payment step, and in the Alipay
        // branch's businessCode skipping the super call.
        if (payType == 0) {  //支付宝支付
            NetWorkRequest.postSubmitOrder(this, mContext, addressBean, groupId, groupType, payType, mAdapter.getDatas(), new JsonCallback<BaseResult<ConfirOrderAlpResultBean>>(this, true, true) {
                @Override
                public void onSuccess(Response<BaseResult<ConfirOrderAlpResultBean>> response) {
                    // The server's groupId replaces the one from the intent and is the one passed
                    // to the result page.
                    groupId = response.body().getData().getGroupId();
                    if (response.body().getData().getData() != null && response.body().getData().getData().equals("0")) { // 返回 "0" 时直接进入支付成功页

                        Intent intent = new Intent(mContext, PayResultActivity.class);
                        intent.putExtra("payStatus", true);
                        intent.putExtra("groupType", groupType);
                        if (goodsId != null && !goodsId.contains(",")) {
                            intent.putExtra("goodsId", Integer.valueOf(goodsId).intValue());
                        }

                        intent.putExtra("groupId", groupId);
                        startActivity(intent);

                        finish();

                    } else {  //支付宝
                        // Posted just before payment starts, whether or not payment then succeeds.
                        EventBus.getDefault().post(new CartListEvent(2));

                        // The server's data string is passed as-is to the Alipay SDK as the order
                        // info.
                        toAliPay(response.body().getData().getData());

                    }
                }

                @Override
                public void businessCode(BaseResult<ConfirOrderAlpResultBean> listBaseResult) {
                    // Responses with no body are ignored.
                    if (listBaseResult == null) return;
                    // Code 502 leads to the interest dialog; the dialog is shown through
                    // runOnUiThread so it runs on the main thread.
                    if (listBaseResult.getCode() == 502) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDialogInsterst();
                            }
                        });

                    } else if (listBaseResult.getCode() == 505) {  // 直接提示购买成功
                        // Unregistered first for the same reason as the Alipay success path: so
                        // WxLoginResult doesn't handle this post too.
                        EventBus.getDefault().unregister(ConfirmOrderActivity.this);
                        EventBus.getDefault().post(new PaySucEvent(1));

                        if (listBaseResult.getData() != null) {
                            // The groupId from the response is used only when the result carries
                            // data; otherwise the current one is kept.
                            groupId = listBaseResult.getData().getGroupId();
                        }

                        Intent intent = new Intent(mContext, PayResultActivity.class);
                        intent.putExtra("payStatus", true);
                        intent.putExtra("groupType", groupType);
                        if (goodsId != null && !goodsId.contains(",")) {
                            intent.putExtra("goodsId", Integer.valueOf(goodsId));
                        }

                        intent.putExtra("groupId", groupId);
                        startActivity(intent);

                        finish();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();

                }
            });

        } else if (payType == 1) {  // 微信支付
            NetWorkRequest.postSubmitOrder(this, mContext, addressBean, groupId, groupType, payType, mAdapter.getDatas(), new JsonCallback<BaseResult<ConfirOrderWxpResultBean>>(this, true, true) {
                @Override
                public void onSuccess(Response<BaseResult<ConfirOrderWxpResultBean>> response) {

                    // Same handling as the Alipay branch: the server's groupId replaces the stored
                    // one before any result page opens.
                    groupId = response.body().getData().getGroupId();
                    if (response.body().getData().getData() != null && response.body().getData().getData().equals("0")) { // 返回 "0" 时直接进入支付成功页

                        Intent intent = new Intent(mContext, PayResultActivity.class);
                        intent.putExtra("payStatus", true);
                        intent.putExtra("groupType", groupType);
                        if (goodsId != null && !goodsId.contains(",")) {
                            intent.putExtra("goodsId", Integer.valueOf(goodsId));
                        }

                        intent.putExtra("groupId", groupId);
                        startActivity(intent);

                        finish();

                    } else {

                        // As with Alipay, the cart event goes out before payment starts.
                        EventBus.getDefault().post(new CartListEvent(2));

                        //微信
                        WxPay.pay(ConfirmOrderActivity.this, response.body().getData().getData());
                    }

                }

                @Override
                public void businessCode(BaseResult<ConfirOrderWxpResultBean> listBaseResult) {
                    // This branch runs the base handling first, then checks the same codes as the
                    // Alipay branch.
                    super.businessCode(listBaseResult);
                    if (listBaseResult == null) return;
                    if (listBaseResult.getCode() == 502) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDialogInsterst();
                            }
                        });
                    } else if (listBaseResult.getCode() == 505) {  // 直接提示购买成功
                        // Unregistered before posting so WxLoginResult doesn't open a second
                        // result page.
                        EventBus.getDefault().unregister(ConfirmOrderActivity.this);
                        EventBus.getDefault().post(new PaySucEvent(1));

                        if (listBaseResult.getData() != null) {
                            groupId = listBaseResult.getData().getGroupId();
                        }
                        Intent intent = new Intent(mContext, PayResultActivity.class);
                        intent.putExtra("payStatus", true);
                        intent.putExtra("groupType", groupType);
                        if (goodsId != null && !goodsId.contains(",")) {
                            intent.putExtra("goodsId", Integer.valueOf(goodsId));
                        }

                        intent.putExtra("groupId", groupId);
                        startActivity(intent);

                        finish();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();

                }
            });
        }
    }


    public void setAddressView() {
        tv_addrName.setText(addressBean.getName());
        tv_addrPhone.setText(addressBean.getMobile());

        // The parts are joined with no separators, province first and street detail last.
        tv_addrDetails.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getDetail());

        // Hides the no-address prompt, which is needed when an address is picked after the prompt
        // was shown.
        tvNoAddr.setVisibility(View.GONE);
    }


    void showDialogInsterst() {


        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "到我的兴趣选择对应的兴趣\n即可解锁");
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses the dialog and opens the interest screen, while this screen stays open
                // underneath.
                startActivity(new Intent(ConfirmOrderActivity.this, InterestActivity.class));
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void getPostPrice(int addressId) {
        // Postage is fetched for a single address and applied to all sub-orders.
        NetWorkRequest.getPostPrice(this, addressId, new JsonCallback<BaseResult<PostPriceDetailBean>>(this, false, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<PostPriceDetailBean>> response) {
                if (response.body().getData() != null) {
                    for (ConfirmOrderBean item : mAdapter.getDatas()) {
                        // Every sub-order gets the same fee; totalPrice then charges it only to
                        // sub-orders that hold a parcel item.
                        item.setExpressFee(response.body().getData().getPrice());
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    for (ConfirmOrderBean item : mAdapter.getDatas()) {
                        // No postage data means free delivery for every sub-order.
                        item.setExpressFee(0);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                totalPrice();
            }

            @Override
            public void onError(Response<BaseResult<PostPriceDetailBean>> response) {
                super.onError(response);
                // An error with no body leaves the current fees and total as they are.
                if (response.body() == null) return;
                for (ConfirmOrderBean item : mAdapter.getDatas()) {
                    item.setExpressFee(0);
                }
                mAdapter.notifyDataSetChanged();
                // Recomputed so the total reflects the fees reset to zero.
                totalPrice();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Payment success paths may have unregistered already, so the check avoids unregistering a
        // second time.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
