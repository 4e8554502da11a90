/*
 * Shows the user's orders under five status tabs, loading them page by page and caching each
 * status so a revisited tab redraws without a request. The refresh layout calls getOrderList(tag);
 * its response fills ordercatch and listPageBeanCatch and, if that tab is still selected, copies
 * the cached list into mDatas for the adapter. Row buttons reach onClick(position, type), which
 * confirms and then cancels, deletes, repays or confirms receipt, mostly reloading the tab
 * afterwards. Alipay runs on a worker thread and reports through mHandler; WeChat results arrive
 * as a PaySucEvent on the EventBus registered in onCreate and released in onDestroy.
 */
package com.selteza.biglion.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.shop.OrderAdapter;
import com.selteza.biglion.adapter.shop.OrderTitleAdapter;
import com.selteza.biglion.alipay.PayResult;
import com.selteza.biglion.bean.CurriculumTitleBean;
import com.selteza.biglion.bean.ListPageBean;
import com.selteza.biglion.bean.OrderBean;
import com.selteza.biglion.bean.WxPayBean;
import com.selteza.biglion.bean.order.DeletOrderInfoBean;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.SelectPayTypeDialog;
import com.selteza.biglion.event.PaySucEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.selteza.biglion.wxapi.WxPay;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OrderAdapter.onButtonClickListener so each row's action buttons report back here with
 * their position and an action type code.
 */
public class OrderActivity extends BaseActivity implements OrderAdapter.onButtonClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.deletelayout)
    RelativeLayout deletelayout;
    @BindView(R.id.delete)
    CustomTextView delete;
    @BindView(R.id.all)
    CheckBox all;

    private OrderTitleAdapter mTitleAdapter;
    private OrderAdapter mAdapter;
    private List<CurriculumTitleBean> mTitleDatas = new ArrayList<>();
    private List<OrderBean> mDatas = new ArrayList<>();
    @BindView(R.id.tv_right)
    CustomTextView tvRight;
    HintConfirmDialog dialog;
    /**
     * Id of the selected tab, which doubles as the status sent to the server and as the key of
     * both caches; it starts at 0 to match the first tab being selected in initView.
     */
    private Integer tag = 0;
    /**
     * Pay method chosen in the pay-type dialog; rePay both sends it and reads it again when the
     * response arrives to pick WeChat ("1") or Alipay.
     */
    String payType;

    /**
     * Accumulated orders per status across all pages loaded so far; mDatas is rebuilt from the
     * entry for tag whenever that tab's data changes.
     */
    Map<Integer, List<OrderBean>> ordercatch = new HashMap<>();
    /**
     * Last page bean received per status; its page number decides which page getOrderList asks for
     * next, and removing an entry restarts that status at page 1.
     */
    Map<Integer, ListPageBean> listPageBeanCatch = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws a white status bar with dark icons and keeps content out from under it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
        // Registration here pairs with unregister in onDestroy so WxLoginResult receives pay
        // events only while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_order));
        line.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvRight.setText("管理");

        // Each tab's second argument is the status id used as tag and cache key; only the first
        // starts selected, matching tag's initial 0.
        mTitleDatas.add(new CurriculumTitleBean("全部",0, true));
        mTitleDatas.add(new CurriculumTitleBean("待付款",1, false));
        mTitleDatas.add(new CurriculumTitleBean("待发货",2, false));
        mTitleDatas.add(new CurriculumTitleBean("待收货",3, false));
        mTitleDatas.add(new CurriculumTitleBean("已完成",4, false));

        // Five columns lay the five tabs out in a single row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        mTitleAdapter = new OrderTitleAdapter(mTitleDatas);
        mRecyclerViewTitle.setLayoutManager(manager);
        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrderAdapter(mDatas);
        // Shown by the adapter when mDatas is empty, for example for a status with no orders.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null,false);
        mAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmButtonClickListener(this);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the no-more-data state and the status's page bean so the
                // request restarts at page 1; the tab's order cache is replaced only when that
                // first page arrives.
                refreshLayout.resetNoMoreData();
                listPageBeanCatch.remove(tag);
                getOrderList(tag);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps the page bean, so getOrderList asks for the page after the last one
                // received and appends it to the cache.
                getOrderList(tag);
            }
        });

        mTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.lay_all:
                        // Clears every tab's selection before marking the tapped one, so exactly
                        // one tab is highlighted.
                        int size = mTitleAdapter.getData().size();
                        for (int i = 0; i < size; i++) {
                            mTitleAdapter.getData().get(i).setSelect(false);
                        }
                        mTitleAdapter.getData().get(position).setSelect(true);
                        mTitleAdapter.notifyDataSetChanged();
                        // tag changes before any response arrives, which makes getOrderList skip
                        // on-screen updates for a tab the user has left while still caching its
                        // data.
                        tag = mTitleAdapter.getItem(position).getId();

                        //缓存
                        List<OrderBean> list = ordercatch.get(tag);
                        // With no cached list the tab loads through autoRefresh; otherwise the
                        // cached orders are shown at once, without a request.
                        if (list == null){
                            refreshLayout.autoRefresh();
                        }else {
                            mDatas.clear();
                            mDatas.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }

                        // Only the tab with id 1 offers the management button for batch selection;
                        // every tab switch hides the batch bar and resets the button text to its
                        // starting label.
                        if (mTitleAdapter.getData().get(position).getId() == 1){
                            tvRight.setVisibility(View.VISIBLE);
                            deletelayout.setVisibility(View.GONE);
                            tvRight.setText("管理");
                        }
                        else {
                            tvRight.setVisibility(View.GONE);
                            deletelayout.setVisibility(View.GONE);
                            tvRight.setText("管理");
                        }

                        break;
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.lay_all:
                        // Opening a row's details passes both singleType and id, since the order
                        // endpoints in this class take the two together.
                        startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtra("singleType",mDatas.get(position).getSingleType())
                        .putExtra("id",mDatas.get(position).getId()));
                        break;
                }
            }
        });
        // Triggers the first onRefresh, loading page 1 of the initially selected status 0.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();
    }

    //请求订单列表
    public void getOrderList(int status) {
        ListPageBean pageBean = listPageBeanCatch.get(status);
        // The page number follows the cached page bean's own page for this status. No entry means
        // page 1, which is why onRefresh removes it first.
        int pageNum = pageBean == null ? 1 : pageBean.getPageNum() + 1;
        // Requests ten orders per page for the given status; the callback works on that captured
        // status rather than tag, since tag may change before the response arrives.
        NetWorkRequest.getOrderList(this, status, pageNum,10 ,new JsonCallback<BaseResult<ListPageBean<OrderBean>>>(mContext,false) {
            @Override
            public void onSuccess(Response<BaseResult<ListPageBean<OrderBean>>> response) {
                // Clears the list only when the response's status is still the one shown, so a
                // late reply for another tab does not blank the current one.
                if (tag == status) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Stored before the list is merged so the next load-more call computes the
                // following page number; for example after page 2 arrives, the next request asks
                // for page 3.
                listPageBeanCatch.put(status, response.body().getData());
                List<OrderBean> list = response.body().getData().getList();
                // Page 1 replaces the cache for this status; later pages append to the existing
                // entry, and are kept only if that entry exists.
                if (pageNum == 1){
                    ordercatch.put(status, list);
                }else {
                    List<OrderBean> list1 = ordercatch.get(status);
                    if (list1 != null){
                        list1.addAll(list);
                    }
                }

                // The visible list is rebuilt from the whole cache so it holds every page loaded
                // so far, not just the newest one.
                if (tag == status) {
                    mDatas.clear();
                    List<OrderBean> list1 = ordercatch.get(status);
                    if (list1 != null){
                        mDatas.addAll(list1);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Load-more is switched off once the server marks this page as the last one
                    // and back on otherwise.
                    if (response.body().getData().isLastPage()) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped because the same request serves pull-to-refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onClick(final int position, int type) {
        if (type == 1){
            dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "确认删除该订单？");
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The order is read from the adapter when the user confirms, not when the
                    // dialog opens.
                    deleteOrder(mAdapter.getItem(position).getId(),position,mAdapter.getItem(position).getSingleType());
                }
            });
            dialog.show();
        }else if (type == 2){
            dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "确认取消该订单？");
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    cancelOrder(mAdapter.getItem(position).getId(), mAdapter.getItem(position).getSingleType());
                }
            });
            dialog.show();
        }else if (type == 3){
            startActivity(new Intent(mContext,OrderDetailsActivity.class)
                    .putExtra("singleType", mAdapter.getItem(position).getSingleType())
                    .putExtra("id",mDatas.get(position).getId()));
        }else if (type == 4){//申请退款
            returnPay(mDatas.get(position).getId(),mAdapter.getItem(position).getSingleType());
        }else if (type == 5){//立即购买
            OrderBean bean = mDatas.get(position);
            // Refuses payment once the order is too old: singleType 1 allows 5 minutes (300,000
            // ms) and singleType 0 allows 24 hours (86,400,000 ms), both within int range. For
            // example a singleType 1 order created 6 minutes ago shows the timeout toast and
            // stops; any other singleType skips the check.
            if ((bean.getSingleType() == 1 && bean.getCreateTime().getTime() + 1000 * 60 * 5 < System.currentTimeMillis()) ||
                    (bean.getSingleType() == 0 && bean.getCreateTime().getTime() + 1000 * 60 * 60 * 24 < System.currentTimeMillis())){
                XToast.toast(mContext,"订单支付已超时");
                return;
            }
            // Still-payable orders go on to pay-type selection.
            buy(mDatas.get(position).getId(), mAdapter.getItem(position).getSingleType());
        }else if (type == 6){
            dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "确认收到商品？");
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    confirmReceipt(mAdapter.getItem(position).getId(), mAdapter.getItem(position).getSingleType());
                }
            });
            dialog.show();
        }
    }


    void cancelOrder(int id, int singleType){
        // The cancel endpoint takes a list of id and singleType pairs, so one order is wrapped in
        // a single-element list.
        List<DeletOrderInfoBean> list = new ArrayList<>();
        DeletOrderInfoBean bean = new DeletOrderInfoBean();
        bean.setId(id);
        bean.setSingleType(singleType);
        list.add(bean);
        NetWorkRequest.getCancelOrder(this, list, new JsonCallback<BaseResult<String>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext,response.body().getMsg());
                // Reloading through autoRefresh restarts the current tab at page 1; caches of
                // other tabs keep their earlier contents until those tabs are refreshed.
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Batch variant of cancelOrder used by the delete button in management mode, sending all
     * selected orders in one request.
     */
    void cancelMulOrder(List<DeletOrderInfoBean> list){
        NetWorkRequest.getCancelOrder(this, list, new JsonCallback<BaseResult<String>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext,response.body().getMsg());
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Unlike the other actions, a successful delete updates the list locally instead of reloading
     * it.
     */
    void deleteOrder(int id, int position, int singleType){
        List<DeletOrderInfoBean> list = new ArrayList<>();
        DeletOrderInfoBean bean = new DeletOrderInfoBean();
        bean.setId(id);
        bean.setSingleType(singleType);
        list.add(bean);
        NetWorkRequest.getDeleteOrder(this, list, new JsonCallback<BaseResult<String>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, response.body().getMsg());
                // The adapter shows mDatas, which holds the same OrderBean instances as the cache
                // for tag, so removing that object drops the order from both the screen and the
                // cache; caches of other tabs are left unchanged.
                OrderBean removed = mAdapter.getItem(position);
                mAdapter.remove(position);
                List<OrderBean> cached = ordercatch.get(tag);
                if (cached != null) {
                    cached.remove(removed);
                }
            }
        });
    }

    /**
     * Confirms receipt of the order on the server, then reloads the current tab so the order shows
     * its new status.
     */
    void confirmReceipt(int orderId, int singleType){
        NetWorkRequest.confirmReceipt(this, orderId, singleType, new JsonCallback<BaseResult<String>>(this,
                true) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, response.body().getMsg());
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Submits a refund request for the order and reloads the current tab on success.
     */
    void returnPay(int orderId, int singleType){
        NetWorkRequest.returnPay(this, orderId, singleType, new JsonCallback<BaseResult<String>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, response.body().getMsg());
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Shows the pay-type dialog; payment starts only after the user submits a choice.
     */
    void buy(int orderId, int singleType){
        SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog(this);
        selectPayTypeDialog.setSubmitLis(new SelectPayTypeDialog.SubmitLis() {
            @Override
            public void submit(String Type) {
                // Stored in the field because rePay and its callback read it rather than taking it
                // as a parameter.
                payType = Type;
                //支付
                rePay(orderId, singleType);
                selectPayTypeDialog.cancel();
            }
        });
        selectPayTypeDialog.show();
    }

    void rePay(int orderId, int singleType){
        NetWorkRequest.rePay(this, orderId, payType, singleType, new JsonCallback<BaseResult<Object>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {
                if (payType.equals("1")) {
                    // The data arrives untyped, so it is serialized back to JSON and parsed into
                    // WxPayBean before handing it to WxPay.
                    WxPayBean bean = JSON.parseObject(JSON.toJSONString(response.body().getData()), WxPayBean.class);
                    WxPay.pay(OrderActivity.this, bean);
                } else {
                    // Any pay type other than "1" is treated as Alipay, with the data's string
                    // form used as the order string passed to the Alipay SDK.
                    toAliPay(response.body().getData().toString());
                }
            }

            @Override
            public void businessCode(BaseResult response) {
                super.businessCode(response);
                if (response == null){
                    return;
                }
                switch (response.getCode()){
                    case 505:
                        Intent intent = new Intent(mContext,PayResultActivity.class);
                        intent.putExtra("payStatus",true);
                        intent.putExtra("groupType",0);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread because it starts activities and touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxLoginResult(PaySucEvent paySucEvent) {
        // A payStatus of 1 opens the result screen as paid, any other value as not paid.
        if (paySucEvent.getPayStatus() == 1) {
            //已支付
            Intent intent = new Intent(mContext,PayResultActivity.class);
            intent.putExtra("payStatus",true);
            startActivity(intent);
        }else {
            Intent intent = new Intent(mContext,PayResultActivity.class);
            intent.putExtra("payStatus",false);
            startActivity(intent);
        }
        // Reloads the current tab whatever the outcome, so the order's status matches the server.
        refreshLayout.autoRefresh();
    }

    /**
     * Message code that lets mHandler recognise Alipay results.
     */
    static final int SDK_PAY_FLAG = 1001;

    //手机支付宝支付
    private void toAliPay(final String payResult) {
        //开启一个线程调用支付接口
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.payV2 blocks until the Alipay flow ends, which is why it runs on this
                // separate thread instead of the main thread.
                PayTask alipay = new PayTask(OrderActivity.this);

                Map<String, String> result = alipay.payV2(payResult, true);
                // The result map travels to mHandler in a Message, since the views can only be
                // updated on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so this Handler's no-argument
     * constructor binds it to the main looper and handleMessage can update views.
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
                        XToast.toast(mContext,"支付成功");
                        // Only the success branch reloads the list and passes groupType 0 to the
                        // result screen.
                        refreshLayout.autoRefresh();
                        Intent intent = new Intent(mContext,PayResultActivity.class);
                        intent.putExtra("payStatus",true);
                        intent.putExtra("groupType",0);
                        startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 6001 is handled separately only for its toast; it still opens the result
                        // screen as not paid, like every other non-9000 status.
                        XToast.toast(mContext,"取消支付");
                        Intent intent = new Intent(mContext,PayResultActivity.class);
                        intent.putExtra("payStatus",false);
                        startActivity(intent);
                    } else {
                        XToast.toast(mContext,"支付失败");
                        Intent intent = new Intent(mContext,PayResultActivity.class);
                        intent.putExtra("payStatus",false);
                        startActivity(intent);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler for the bottom bar's select-all and delete controls, the management button and
     * the back arrow.
     */
    @OnClick({R.id.delete,R.id.iv_back, R.id.tv_right, R.id.all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all: {
                // Applies the checkbox's new state to every row through the adapter.
                mAdapter.selectAll(all.isChecked());
                break;
            }
            case R.id.delete: {//批量取消订单
                //更新服务器
                List<OrderBean> datas = mAdapter.getSelectOrder();
                StringBuilder builder = new StringBuilder();
                for (OrderBean data : datas){
                    if (builder.length() != 0){
                        builder.append(",");
                    }
                    builder.append(data.getId());
                }
                // Each selected order becomes an id and singleType pair for the batch cancel
                // request; if getSelectOrder returns an empty list, an empty list is sent.
                List<DeletOrderInfoBean> list = new ArrayList<>();
                for (OrderBean bean : datas){
                    DeletOrderInfoBean bean1 = new DeletOrderInfoBean();
                    bean1.setId(bean.getId());
                    bean1.setSingleType(bean.getSingleType());
                    list.add(bean1);
                }
                cancelMulOrder(list);
                break;
            }
            case R.id.tv_right: {//管理
                // Management mode is tracked only by the button's text: while it reads 管理, a tap
                // shows row checkboxes and the batch bar and changes the text to 取消; the next tap
                // reverses both.
                if (tvRight.getText().equals("管理")) {
                    tvRight.setText("取消");
                    mAdapter.setShowCheck(true);
                    deletelayout.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText("管理");
                    mAdapter.setShowCheck(false);
                    deletelayout.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
