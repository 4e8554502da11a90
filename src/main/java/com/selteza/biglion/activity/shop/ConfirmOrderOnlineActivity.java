/*
 * Confirms the purchase of a package passed in the "set" intent extra: it shows the package's
 * name, price and description, loads its coupons, lets the user pick coupons in CouponActivity and
 * choose one of two payment checkboxes, then asks the server to create the order. The Alipay path
 * hands the returned string to Alipay.pay and reports the outcome as a PaySucEvent; the wxPay path
 * hands the returned bean to WxPay.pay. The activity subscribes to PaySucEvent itself and opens
 * PayResultSucActivity a second after each event; RESULT_OK from there closes this screen with
 * RESULT_OK. The shown total is recomputed whenever a coupon selection returns.
 */
package com.selteza.biglion.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.me.InterestActivity;
import com.selteza.biglion.alipay.Alipay;
import com.selteza.biglion.alipay.PayResult;
import com.selteza.biglion.bean.ConfirmOrderBean;
import com.selteza.biglion.bean.WxPayBean;
import com.selteza.biglion.bean.questionbean.SetMealAll;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.event.PaySucEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.wxapi.WxPay;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 套餐确认订单界面
 **/
public class ConfirmOrderOnlineActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    /**
     * Every coupon the server offers for this package; null until getCoupons succeeds, sent whole
     * to CouponActivity, and its select flags are rewritten after each pick to mirror
     * selectCoupons.
     */
    ArrayList<ConfirmOrderBean.CouponListBean> couponListBeans;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.set_name)
    CustomTextView setName;
    @BindView(R.id.price)
    CustomTextView price;
    @BindView(R.id.introduc)
    CustomTextView introduc;
    @BindView(R.id.wx_pay)
    CheckBox wxPay;
    @BindView(R.id.alpay)
    CheckBox alpay;
    @BindView(R.id.coupons)
    CustomTextView coupons;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_submit)
    CustomTextView tvSubmit;
    @BindView(R.id.pricesum)
    CustomTextView pricesum;
    /**
     * Package being bought, read from the "set" extra in initView; getCoupons, the order calls and
     * selectCoupons all dereference it.
     */
    SetMealAll setMealAll;
    /**
     * Coupons the user picked; their ids go to the order request joined by getSelectCouponsId.
     */
    ArrayList<ConfirmOrderBean.CouponListBean> selectCoupons = new ArrayList<>();
    /**
     * Sum of getSaleValue over selectCoupons, rebuilt from zero in selectCoupons.
     */
    float couponPrice = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order_online;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
        // Registered here so WxPayResult receives PaySucEvent posts, including those from alipay;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Listeners are attached before the null check so the checkboxes stay mutually exclusive
        // even when no package was passed.
        alpay.setOnCheckedChangeListener(this);
        wxPay.setOnCheckedChangeListener(this);

        setMealAll = (SetMealAll) getIntent().getSerializableExtra("set");
        // Without a package the screen keeps its layout defaults and skips getCoupons, which would
        // otherwise dereference a null setMealAll.
        if (setMealAll == null) return;
        price.setText("￥" + setMealAll.getPrice());
        pricesum.setText("￥" + setMealAll.getPrice());
        setName.setText(setMealAll.getName());
        if (TextUtils.isEmpty(setMealAll.getDescription())) {
            introduc.setVisibility(View.GONE);
        } else {
            introduc.setVisibility(View.VISIBLE);
            // The description is rendered as rich text bound to mContext; onDestroy calls
            // RichText.clear(mContext) to release it.
            RichText.from("套餐特权:" + setMealAll.getDescription()).bind(mContext).into(introduc);
        }
        getCoupons();
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.wx_pay:
                if (b) alpay.setChecked(false);
                break;
            case R.id.alpay:
                if (b) wxPay.setChecked(false);
                break;
        }
    }

    /**
     * Fetches the package's coupons by its id and model id and shows either a none-available text
     * or the count; the list is also kept for the coupon picker.
     */
    void getCoupons() {
        NetWorkRequest.getSetCoupons(this, setMealAll.getId(), setMealAll.getModelId(), new JsonCallback<BaseResult<ArrayList<ConfirmOrderBean.CouponListBean>>>(this, true, false) {

            int code;

            @Override
            public void onSuccess(Response<BaseResult<ArrayList<ConfirmOrderBean.CouponListBean>>> response) {
                ArrayList<ConfirmOrderBean.CouponListBean> data = response.body().getData();
                couponListBeans = response.body().getData();
                // Null and empty data both count as no coupons, matching the guard in the coupons
                // click case.
                if (couponListBeans == null || couponListBeans.size() <= 0) {
                    coupons.setText("没有可用的优惠券");
                } else coupons.setText("有" + couponListBeans.size() + "张优惠券可用");

            }

            public void businessCode(int code) {
                this.code = code;
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Creates the order for the Alipay path, sending "0" where createOrderWx sends "1", plus the
     * comma-joined coupon ids; a successful response's data string goes straight to alipay.
     */
    void createOrderAl(SetMealAll setMealAll, String couponIds) {
        NetWorkRequest.getBuySetMealInfo(this, setMealAll.getId(), "0", couponIds, new JsonCallback<BaseResult<String>>(this, true, false) {

            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                alipay(response.body().getData());
            }

            // Business code 502 shows the interest dialog; 505 takes the success route without a
            // payment step: it unregisters, posts PaySucEvent(1), opens PayResultActivity with
            // payStatus true and finishes. Other codes are ignored here.
            @Override
            public void businessCode(BaseResult<String> baseResult) {
                if (baseResult == null) return;
                if (baseResult.getCode() == 502) {
                    // Posted through runOnUiThread so the dialog is built on the main thread
                    // whichever thread calls businessCode.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showInterDial();
                        }
                    });
                } else if (baseResult.getCode() == 505) {
                    // Unregistering before posting means WxPayResult here does not receive this
                    // event, so PayResultSucActivity is not opened as well; the guard in onDestroy
                    // then skips a second unregister.
                    EventBus.getDefault().unregister(ConfirmOrderOnlineActivity.this);
                    EventBus.getDefault().post(new PaySucEvent(1));
                    Intent intent = new Intent(mContext, PayResultActivity.class);
                    intent.putExtra("payStatus", true);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Same request and business-code handling as createOrderAl, but the data is a WxPayBean passed
     * to WxPay.pay.
     */
    void createOrderWx(SetMealAll setMealAll, String couponIds) {
        NetWorkRequest.getBuySetMealInfo(this, setMealAll.getId(), "1", couponIds, new JsonCallback<BaseResult<WxPayBean>>(this, true, false) {

            @Override
            public void onSuccess(Response<BaseResult<WxPayBean>> response) {
                WxPay.pay(ConfirmOrderOnlineActivity.this, response.body().getData());
            }

            @Override
            public void businessCode(BaseResult<WxPayBean> baseResult) {
                if (baseResult == null) return;
                if (baseResult.getCode() == 502) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showInterDial();
                        }
                    });
                } else if (baseResult.getCode() == 505) {
                    EventBus.getDefault().unregister(ConfirmOrderOnlineActivity.this);
                    EventBus.getDefault().post(new PaySucEvent(1));
                    Intent intent = new Intent(mContext, PayResultActivity.class);
                    intent.putExtra("payStatus", true);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * OK closes the dialog and opens InterestActivity; cancel only closes it.
     */
    void showInterDial(){
        HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "到我的兴趣选择对应的兴趣\n即可解锁");
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(ConfirmOrderOnlineActivity.this, InterestActivity.class));
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Starts Alipay with the server-provided order string; the Handler gets the outcome as a
     * message with what 1 carrying a PayResult, and other messages are ignored.
     */
    void alipay(String authInfo) {
        // 发起支付
        Alipay.pay(this, authInfo, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    PayResult payResult = (PayResult) msg.obj;
                    Log.e("alipay", payResult.toString());
                    try {
                        // Only result status "9000" counts as success: it shows a toast and posts
                        // PaySucEvent(1); any other status posts PaySucEvent(2), and both reach
                        // WxPayResult. A null status throws here and is caught, so no event is
                        // posted.
                        if (payResult.getResultStatus().equals("9000")) {
                            XToast.toast(mContext, "购买成功");
                            EventBus.getDefault().post(new PaySucEvent(1));
                        } else {
                            EventBus.getDefault().post(new PaySucEvent(2));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayResult(PaySucEvent event) {
        Log.e("PayResult", "" + event.getPayStatus());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (event.getPayStatus() == 1) {
                    startActivityForResult(new Intent(ConfirmOrderOnlineActivity.this, PayResultSucActivity.class).putExtra("payStatus", true), 1000);
                } else {
                    startActivityForResult(new Intent(ConfirmOrderOnlineActivity.this, PayResultSucActivity.class).putExtra("payStatus", false), 1000);
                }
            }
        }, 1000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1000 comes from the result screen: RESULT_OK there finishes this activity and
        // passes RESULT_OK to its caller; other results keep this screen open.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<ConfirmOrderBean.CouponListBean> data1 = (ArrayList<ConfirmOrderBean.CouponListBean>) data.getSerializableExtra("data");
                if (data1 != null) {
                    selectCoupons.clear();
                    selectCoupons.addAll(data1);
                    selectCoupons();
                } else {
                    selectCoupons.clear();
                    selectCoupons();
                }
                // Every flag is reset, then set again by id, so reopening the picker shows the
                // current selection.
                for (ConfirmOrderBean.CouponListBean bean : couponListBeans) {
                    bean.setSelect(false);
                    for (ConfirmOrderBean.CouponListBean bean1 : selectCoupons) {
                        if (bean.getId() == bean1.getId()) bean.setSelect(true);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    protected void onDestroy() {
        // Guarded because a 505 business code may already have unregistered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RichText.clear(mContext);
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.al_pay_title, R.id.wx_pay_title, R.id.tv_submit,R.id.coupons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.al_pay_title:
                // Clicking a title row toggles its checkbox through performClick, which also runs
                // onCheckedChanged and its exclusivity rule.
                alpay.performClick();
                break;
            case R.id.wx_pay_title:
                wxPay.performClick();
                break;
            case R.id.coupons:
                if (couponListBeans == null || couponListBeans.size() == 0) {
                    XToast.toast(mContext, "没有可用的优惠券");
                    return;
                }
                // The picker gets the full list, type 1 and the package price as a double, and
                // returns its choice under request 1001.
                Intent intent = new Intent(mContext, CouponActivity.class);
                intent.putExtra("data", couponListBeans);
                intent.putExtra("type", 1);
                intent.putExtra("totalPrice", (double) setMealAll.getPrice());
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_submit:
                if (!wxPay.isChecked() && !alpay.isChecked()) {
                    XToast.toast(mContext, "请选择支付方式");
                    return;
                }
                // wxPay is checked first; onCheckedChanged leaves at most one box checked, so
                // exactly one order path runs.
                if (wxPay.isChecked()) {
                    createOrderWx(setMealAll, getSelectCouponsId());
                    break;
                } else {
                    createOrderAl(setMealAll, getSelectCouponsId());
                    break;
                }
        }
    }

    /**
     * Recomputes the discount and the payable total from selectCoupons. Example: price 99 with
     * coupons worth 20 and 30 gives couponPrice 50 and a total of 49 formatted by
     * CommonUtil.decimal; coupons worth 120 give f = -21, and since f is not above zero the total
     * shows ￥0.00, as it also does when f is exactly 0.
     */
    void selectCoupons() {
        couponPrice = 0;
        for (ConfirmOrderBean.CouponListBean bean : selectCoupons) {
            couponPrice += bean.getSaleValue();
        }

        if (selectCoupons.size() == 0) {
            coupons.setText("没有选择优惠券");
        } else {
            coupons.setText("已选择" + selectCoupons.size() + "张优惠券,优惠" + couponPrice + "元");
        }

        float f = setMealAll.getPrice() - couponPrice;
        if (f > 0) {
            pricesum.setText("￥" + CommonUtil.decimal(f));
        } else {
            pricesum.setText("￥0.00");
        }
    }

    /**
     * Joins the selected coupon ids, adding a comma only before the second and later ids: ids 3
     * and 7 give "3,7", and no selection gives an empty string.
     */
    String getSelectCouponsId() {
        StringBuilder builder = new StringBuilder();
        for (ConfirmOrderBean.CouponListBean bean : selectCoupons) {
            if (builder.length() != 0) {
                builder.append(",");
            }
            builder.append(bean.getId());
        }
        return builder.toString();
    }
}
