/*
 * Shows one shop order, loaded by the "id" and "singleType" extras of the launching intent, and
 * handles paying for it and cancelling it. initView reads the extras and sets up the goods list,
 * and initData calls getOrderInfo, whose callback stores the order in mData and rebuilds every
 * section and button from it. The pay button checks the payment window and opens the pay-type
 * dialog; buy then calls rePay, which asks the server for payment data and hands it either to
 * WxPay or to Alipay. Alipay runs on a worker thread and posts its result to mHandler. The
 * activity is registered with EventBus from onCreate to onDestroy so that PaySucEvent can trigger
 * a reload. The order must have loaded before the pay button is used, because that branch reads
 * mData.
 */
package com.selteza.biglion.activity.shop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.question.SprintPaperActivity;
import com.selteza.biglion.adapter.shop.OrderDetailsAdapter;
import com.selteza.biglion.alipay.PayResult;
import com.selteza.biglion.bean.GoodsBean;
import com.selteza.biglion.bean.OrderBean;
import com.selteza.biglion.bean.WxPayBean;
import com.selteza.biglion.bean.order.DeletOrderInfoBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.SelectPayTypeDialog;
import com.selteza.biglion.event.PaySucEvent;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.GlideUtil;
import com.selteza.biglion.utils.XToast;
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
 * 订单详情页面
 */
public class OrderDetailsActivity extends BaseActivity {

    /**
     * The views below are bound by ButterKnife from R.layout.activity_order_details; getOrderInfo
     * decides which of them are visible for the loaded order.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_addrName)
    TextView tv_addrName;
    @BindView(R.id.tv_addrDetail)
    TextView tv_addrDetail;
    @BindView(R.id.iv_company_image)
    ImageView iv_company_image;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tvYouhui)
    TextView tvYouhui;
    @BindView(R.id.lay_youhui)
    LinearLayout lay_youhui;

    @BindView(R.id.tv_dealPrice)
    TextView tv_dealPrice;

    @BindView(R.id.tvExpressPrice)
    TextView tvExpressPrice;
    @BindView(R.id.tv_TotalPrice)
    TextView tv_TotalPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    /**
     * Holds the order's goods rows; it is emptied and refilled on every successful getOrderInfo
     * response.
     */
    OrderDetailsAdapter mAdapter;
    /**
     * Kept as a field so the OK listener created in onViewClicked can dismiss the same dialog it
     * belongs to.
     */
    HintConfirmDialog dialog;
    /**
     * The last order returned by the server; it stays null until the first successful getOrderInfo
     * response, and the pay branch of onViewClicked reads it.
     */
    private OrderBean mData;
    @BindView(R.id.card_company)
    CardView card_company;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.iv_order_status)
    ImageView iv_order_status;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_take_delivery)
    TextView tvTakeDelivery;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_apply_refund)
    TextView tvApplyRefund;
    /**
     * Order id taken from the "id" extra (0 if absent) and sent with the load, pay and cancel
     * requests.
     */
    private int mOrderId = 0;

    /**
     * The what code that toAliPay's worker thread uses to tag its result message for mHandler.
     */
    static final int SDK_PAY_FLAG = 1001;
    /**
     * Created during construction on the main thread, so handleMessage runs there; this lets the
     * Alipay result, produced on a background thread, show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
                        XToast.toast(mContext, "支付成功");
                        Intent intent = new Intent(mContext, PayResultActivity.class);
                        intent.putExtra("payStatus", true);
                        intent.putExtra("groupType", 0);
                        startActivity(intent);


                        // The order is reloaded after success so that the status, countdown and
                        // bottom buttons show the paid state; the cancel and failure branches
                        // below open the result page without reloading.
                        getOrderInfo();
                    } else {
                        // Status "6001" gets the cancel toast, and any other non-"9000" status
                        // gets the failure toast; both open PayResultActivity with payStatus
                        // false.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            XToast.toast(mContext, "取消支付");
                            Intent intent = new Intent(mContext, PayResultActivity.class);
                            intent.putExtra("payStatus", false);
                            startActivity(intent);

                        } else {
                            XToast.toast(mContext, "支付失败");
                            Intent intent = new Intent(mContext, PayResultActivity.class);
                            intent.putExtra("payStatus", false);
                            startActivity(intent);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives a white status bar with dark icons and keeps the content inside the system
        // windows.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();

        // Paired with the unregister in onDestroy; while registered, PayResult receives
        // PaySucEvent on the main thread.
        EventBus.getDefault().register(this);

    }

    /**
     * Order kind from the "singleType" extra (0 if absent), sent to getOrderInfo, cancelOrder and
     * rePay; the countdown and timeout checks use the value from mData instead.
     */
    int singleType;
    @Override
    protected void initView() {
        singleType = getIntent().getIntExtra("singleType",0);
        mOrderId = getIntent().getIntExtra("id", 0);

        tvTitle.setText(getString(R.string.activity_order_details));
        line.setVisibility(View.GONE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; rows arrive only from getOrderInfo.
        mAdapter = new OrderDetailsAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        // A tap on a child view of a goods row is routed by the item's type string: "0" goods, "1"
        // paper, "2" and "4" curriculum, "3" SprintPaperActivity, "5" face-to-face details; a null
        // or other type does nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsBean orderGoodsList = (GoodsBean) adapter.getItem(position);


            if (orderGoodsList.getType() != null && orderGoodsList.getType().equals("0")) {

                startActivity(new Intent(mContext, GoodsDetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("goodsId", orderGoodsList.getGoodsId()));


            } else if (orderGoodsList.getType() != null && orderGoodsList.getType().equals("1")) {
                startActivity(new Intent(mContext, PaperDetailsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("goodsId", orderGoodsList.getGoodsId()));

            } else if (orderGoodsList.getType() != null && orderGoodsList.getType().equals("2")) {

                Intent intent = new Intent(mContext, CurriculumGoodsDetailsActivity.class);
                intent.putExtra("goodsId", orderGoodsList.getGoodsId());
                startActivity(intent);

            }else if (orderGoodsList.getType() != null && orderGoodsList.getType().equals("3")) {

                // Unlike the other branches, this intent passes functionTypeId, modelId and the
                // item's functionType (under the key "type") rather than goodsId.
                startActivity(new Intent(mContext, SprintPaperActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("functionTypeId",orderGoodsList.getFunctionTypeId()).putExtra("modelId",orderGoodsList.getModelId()).putExtra("type",orderGoodsList.getFunctionType()));

            }else if (orderGoodsList.getType() != null && orderGoodsList.getType().equals("4")) {

                Intent intent2 = new Intent(mContext, CurriculumGoodsDetailsActivity.class);
                intent2.putExtra("goodsId", orderGoodsList.getGoodsId());
                startActivity(intent2);

            }else if (orderGoodsList.getType() != null && orderGoodsList.getType().equals("5")) {

                Intent intent2 = new Intent(mContext, FaceToFaceGoodsDetailDetailsActivity.class);
                intent2.putExtra("goodsId", orderGoodsList.getGoodsId());
                startActivity(intent2);

            }


        });

    }

    @Override
    public void initData() {
        super.initData();

        // Same entry point that PayResult uses to refresh the screen after a payment event.
        getOrderInfo();


    }

    /**
     * Requests the order for mOrderId and singleType; on a response with data it replaces mData
     * and rebuilds the whole screen, while a null data body leaves the screen as it was, so it is
     * safe to call again after any change.
     */
    public void getOrderInfo() {

        NetWorkRequest.getOrderInfo(this, mOrderId,singleType, new JsonCallback<BaseResult<OrderBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<OrderBean>> response) {
                if (response.body().getData() != null) {

                    mData = response.body().getData();
                    // The countdown is only for status 1: singleType 1 orders close 300000 ms
                    // (five minutes) after createTime, singleType 0 orders after 86400000 ms (24
                    // hours); once that time has passed, or for any other status, the text is
                    // cleared.
                    if (mData.getStatus() == 1  && mData.getSingleType() == 1 && mData.getCreateTime().getTime()+300000>System.currentTimeMillis()) {
                        // Example: 185000 ms left gives 185 s, then 3 by integer division, so it
                        // shows "剩3分钟自动关闭"; under one minute left shows 0.
                        long endInt = (((mData.getCreateTime().getTime()+300000)- System.currentTimeMillis()) / 1000) / 60;
                        endTime.setText("剩" + endInt + "分钟自动关闭");
                    }else if (mData.getStatus() == 1  && mData.getSingleType() == 0 && mData.getCreateTime().getTime()+86400000>System.currentTimeMillis()) {

                        // Example: 5000000 ms left gives 5000 s and 83 minutes, so h = 1 and m =
                        // 23.
                        long endInt = (((mData.getCreateTime().getTime()+86400000)- System.currentTimeMillis()) / 1000) / 60;
                        int h=(int)endInt/60;
                        int m=(int)endInt%60;
                        endTime.setText("剩" + h + "小时" + m + "分钟自动关闭");
                    }else {
                        endTime.setText("");
                    }


                    // Clearing first keeps repeated reloads from duplicating the goods rows.
                    mAdapter.clear();
                    mAdapter.addAll(mData.getOrderGoodsList());

                    tvState.setText(CommonUtil.stringEmpty(mData.getStatusName()));
                    // The address block is shown only when name, mobile, province, city and detail
                    // are all non-empty; district is not checked and is concatenated as it is.
                    if (!TextUtils.isEmpty(mData.getName()) && !TextUtils.isEmpty(mData.getMobile()) && !TextUtils.isEmpty(mData.getProvince()) && !TextUtils.isEmpty(mData.getCity()) && !TextUtils.isEmpty(mData.getDetail())) {
                        addressLayout.setVisibility(View.VISIBLE);
                        tv_addrName.setText(String.format("%s    %s", mData.getName(), mData.getMobile()));
                        tv_addrDetail.setText(mData.getProvince() + mData.getCity() + mData.getDistrict() + mData.getDetail());
                    } else {
                        addressLayout.setVisibility(View.GONE);
                    }

                    tvOrderNo.setText("订单编号：" + CommonUtil.stringEmpty(mData.getOrderCode()));
                    tv_order_time.setText(String.format("下单时间：%s", mData.getOrderTime()));
                    tv_pay_type.setText(String.format("支付方式：%s", mData.getPayMethod()));

                    // tv_dealPrice shows the order's totalprice and tv_TotalPrice shows its
                    // dealPrice.
                    tv_dealPrice.setText(String.format("¥%s", mData.getTotalprice()));
                    tvExpressPrice.setText(String.format("¥%s", mData.getExpressFee()));
                    tv_TotalPrice.setText(String.format("¥%s", mData.getDealPrice()));

                    // The coupon row is shown only for a strictly positive fee.
                    if (mData.getCouponFee() > 0) {
                        tvYouhui.setText(String.format("¥%s", mData.getCouponFee()));
                        lay_youhui.setVisibility(View.VISIBLE);
                    } else {
                        lay_youhui.setVisibility(View.GONE);
                    }

                    // Without a company the logistics card is hidden; with one, the icon is loaded
                    // from Api.FILE_URL plus the icon path.
                    if (!TextUtils.isEmpty(mData.getCompany())) {
                        GlideUtil.loadImage(mContext, Api.FILE_URL + mData.getIcon(), 0, iv_company_image);
                        // Shown as "company：expressNum"; tapping this text copies all of it
                        // through getClip.
                        tvCompanyName.setText(String.format("%s：%s", mData.getCompany(), mData.getExpressNum()));
                    } else {
                        card_company.setVisibility(View.GONE);
                    }

                    // Every action view is reset to hidden first, so a reload after a status
                    // change leaves no button from the previous status.
                    tvCancel.setVisibility(View.GONE);
                    tvLogistics.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvApplyRefund.setVisibility(View.GONE);
                    tvPay.setVisibility(View.GONE);
                    tvTakeDelivery.setVisibility(View.GONE);
                    layBottom.setVisibility(View.GONE);
                    lineBottom.setVisibility(View.GONE);

                    tvTime.setVisibility(View.GONE);

                    // 按订单状态切换状态图标和底部按钮
                    if (mData.getStatus() == 1) {
                        // Status 1 shows cancel and pay together with the bottom bar; 3 shows
                        // take-delivery and logistics; 5 and 6 show delete; 7 shows apply-refund;
                        // 2 only changes the icon; 4 shows a refund notice; any other status keeps
                        // everything hidden and the icon unchanged.
                        tvCancel.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.VISIBLE);
                        lineBottom.setVisibility(View.VISIBLE);
                        layBottom.setVisibility(View.VISIBLE);
                        iv_order_status.setImageResource(R.mipmap.icon_order_state);
                    } else if (mData.getStatus() == 2) {
                        iv_order_status.setImageResource(R.mipmap.ic_order_dfh);
                    } else if (mData.getStatus() == 3) {
                        tvTakeDelivery.setVisibility(View.VISIBLE);
                        tvLogistics.setVisibility(View.VISIBLE);
                        lineBottom.setVisibility(View.VISIBLE);
                        iv_order_status.setImageResource(R.mipmap.ic_order_yfh);
                    } else if (mData.getStatus() == 4) {
                        iv_order_status.setImageResource(R.mipmap.ic_order_tkz);
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText("艾尔课温馨提示：拼团失败，确认退款中，原路返回退款中");
                    } else if (mData.getStatus() == 5) {
                        iv_order_status.setImageResource(R.mipmap.ic_order_jygb);
                        tvDelete.setVisibility(View.VISIBLE);
                        lineBottom.setVisibility(View.VISIBLE);
                    } else if (mData.getStatus() == 6) {
                        iv_order_status.setImageResource(R.mipmap.ic_order_jycg);
                        tvDelete.setVisibility(View.VISIBLE);
                        lineBottom.setVisibility(View.VISIBLE);
                    } else if (mData.getStatus() == 7) {
                        iv_order_status.setImageResource(R.mipmap.ic_order_jygb);
                        tvApplyRefund.setVisibility(View.VISIBLE);
                        lineBottom.setVisibility(View.VISIBLE);
                    }


                    // For singleType 1, tvTime is shown and groupStatus "0", "1" or "2" replaces
                    // its text, including the status 4 notice; a null or other value keeps
                    // whatever text was there.
                    if(mData.getSingleType()==1){
                        tvTime.setVisibility(View.VISIBLE);

                        if(mData.getGroupStatus()!=null){
                            if(mData.getGroupStatus().equals("0")){
                                tvTime.setText("拼团中");
                            }else if(mData.getGroupStatus().equals("1")){
                                tvTime.setText("拼团成功");
                            }else if(mData.getGroupStatus().equals("2")){
                                tvTime.setText("拼团失败");
                            }

                        }

                        // The adapter receives the order's totalprice as a float for group orders
                        // only.
                        mAdapter.setPriceM((float) mData.getTotalprice());
                    }


                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tvCompanyName,R.id.tv_pay, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvCompanyName:
                // Copies the whole label, company prefix included.
                getClip(tvCompanyName.getText().toString());
                break;

            case R.id.tv_cancel:

                // Cancelling needs confirmation; OK dismisses the dialog and then cancels with the
                // activity's mOrderId and singleType.
                dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "确认取消该订单？");
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        cancelOrder(mOrderId,singleType);
                    }
                });
                dialog.show();
                break;

            case R.id.tv_pay:
                // Uses the same windows as the countdown: for example, a singleType 1 order
                // created six minutes ago fails createTime+300000 < now and only gets the timeout
                // toast. The comparison is strict, and a singleType other than 0 or 1 never times
                // out here.
                if((mData.getSingleType()==1 && mData.getCreateTime().getTime()+300000<System.currentTimeMillis()) ||
                        (mData.getSingleType()==0 && mData.getCreateTime().getTime()+86400000<System.currentTimeMillis())){
                    XToast.toast(mContext, "订单支付已超时");
                }else {
                    buy(mOrderId,singleType);
                }

                break;
        }
    }

    /**
     * Pay type string chosen in SelectPayTypeDialog and read by rePay's callback: "1" goes to
     * WxPay, any other value to Alipay.
     */
    String payType;

    void buy(int mOrderId,int singleType) {
        SelectPayTypeDialog selectPayTypeDialog=new SelectPayTypeDialog(OrderDetailsActivity.this);
        selectPayTypeDialog.setSubmitLis(new SelectPayTypeDialog.SubmitLis() {
            @Override
            public void submit(String s) {
                payType = s;
                // payType is assigned before this call because rePay's success callback reads the
                // field rather than a parameter.
                rePay(mOrderId,singleType);
                selectPayTypeDialog.cancel();
            }
        });
        selectPayTypeDialog.show();
    }

    void rePay(int mOrderId,int singleType) {
        NetWorkRequest.rePay(this, mOrderId, payType,singleType, new JsonCallback<BaseResult<Object>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {
                // The data arrives as a plain Object, so for WxPay it is serialized to JSON and
                // parsed back into WxPayBean; for Alipay its toString is passed on as the order
                // string.
                if (payType.equals("1")) {
                    WxPayBean wxPayBean = JSON.parseObject(JSON.toJSONString(response.body().getData()), WxPayBean.class);

                    WxPay.pay(OrderDetailsActivity.this,wxPayBean);
                } else {
                    toAliPay(response.body().getData().toString());
                }
            }

            @Override
            public void businessCode(BaseResult data) {
                super.businessCode(data);
                if (data == null) {
                    return;
                }
                if (data.getCode() == 505) {

                    Intent intent = new Intent(mContext, PayResultActivity.class);
                    intent.putExtra("payStatus", true);
                    intent.putExtra("groupType", 0);
                    startActivity(intent);
                }
            }

        });
    }



    /**
     * 支付宝支付
     */
    private void toAliPay(final String payResult) {
        // payV2 blocks until the payment UI finishes, so it runs on its own thread; the result map
        // is posted to mHandler as an SDK_PAY_FLAG message so the UI work happens on the main
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                Map<String, String> result = alipay.payV2(payResult, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 确认取消订单
     *
     * @param orderId 订单ID
     */
    void cancelOrder(int orderId,int singleType) {

        // The cancel request takes a list of orders; here it always holds one entry carrying this
        // order's id and singleType.
        List<DeletOrderInfoBean> list=new ArrayList<>();
        DeletOrderInfoBean deletOrderInfoBean=new DeletOrderInfoBean();
        deletOrderInfoBean.setId(orderId);
        deletOrderInfoBean.setSingleType(singleType);
        list.add(deletOrderInfoBean);

        NetWorkRequest.getCancelOrder(this, list, new JsonCallback<BaseResult<String>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                // Shows the server's message and reloads, so the status and buttons move out of
                // the unpaid state.
                XToast.toast(mContext, response.body().getMsg());
                getOrderInfo();

            }
        });
    }

    /**
     * Puts the text on the clipboard as a plain-text clip labelled "Label", then confirms with a
     * toast.
     */
    private void getClip(String clip) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", clip);
        clipboard.setPrimaryClip(clipData);
        XToast.toast(mContext, "已复制到粘贴板");
    }



    /**
     * 支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayResult(PaySucEvent pay) {


        // Only an event with payStatus 1 is handled: it opens the result page as successful and
        // reloads the order through initData; events with any other status are ignored.
        if (pay.getPayStatus() == 1) {
            if (pay.getPayStatus() == 1) {  //支付成功

                Intent intent = new Intent(mContext, PayResultActivity.class);
                intent.putExtra("payStatus", true);
                startActivity(intent);


            } else { //支付失败

                Intent intent = new Intent(mContext, PayResultActivity.class);
                intent.putExtra("payStatus", false);
                startActivity(intent);


            }


            initData();

        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate so EventBus stops delivering PaySucEvent to this
        // destroyed activity and no longer holds it.
        EventBus.getDefault().unregister(this);

    }

}
