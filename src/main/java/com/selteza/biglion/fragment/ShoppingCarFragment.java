/*
 * Shows the logged-in user's shopping cart in a pull-to-refresh list, lets the user select
 * entries, switch into a delete mode, and check out the selection. Loading goes through
 * getGoodsCartList, whose success path refills the adapter and calls selectPrice. selectPrice
 * totals the adapter's checkList, redraws the bottom bar and then calls reduction, which asks the
 * server for a discount and rewrites the shown total. The fields isEdit, isAll, totalNum,
 * totalPrice and salePricw are shared by these methods, and the adapter's checkList drives counts,
 * prices, deletion and checkout alike. EventBus registration in initView is paired with
 * unregistration in onDestroyView.
 */
package com.selteza.biglion.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.activity.course.CurriculumDetailsActivity_;
import com.selteza.biglion.activity.shop.ConfirmOrderActivity;
import com.selteza.biglion.activity.shop.GoodsDetailsActivity;
import com.selteza.biglion.activity.shop.PaperDetailsActivity;
import com.selteza.biglion.adapter.ConfirmOrderAdapter;
import com.selteza.biglion.adapter.ShoppingCartAdapter;
import com.selteza.biglion.bean.CartListBean;
import com.selteza.biglion.bean.ReductionBean;
import com.selteza.biglion.event.CartListEvent;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomLinearLayoutManager;
import com.selteza.biglion.views.SpacesItemDecoration;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.appbase.net.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShoppingCarFragment extends BaseFragment implements OnRefreshListener, ConfirmOrderAdapter.onButtonClickListener {

    /**
     * Fields marked with BindView are filled by ShoppingCarFragment_ViewBinding from the inflated
     * layout and set back to null when it unbinds, which is why the async callbacks check them for
     * null before use.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_select_all)
    TextView tv_select_all;
    @BindView(R.id.tv_totalNum)
    TextView tv_totalNum;//总数量
    @BindView(R.id.tv_totalPrice)
    TextView tv_totalPrice;//总价格
    @BindView(R.id.tv_reduction)
    TextView tv_reduction;//满减
    @BindView(R.id.price_lay)
    LinearLayout priceLay;


    private ShoppingCartAdapter mAdapter;
    /**
     * True while the bar is in delete mode; decides whether tv_submit deletes or checks out and
     * which label and colour selectPrice applies.
     */
    private boolean isEdit = false;
    /**
     * Select-all flag toggled by tv_select_all and passed to the adapter's initMap, also when a
     * fresh list arrives, so a reload keeps the current choice.
     */
    boolean isAll = false;
    /**
     * Number of selected cart entries, not the sum of their quantities, from the last selectPrice
     * run; zero blocks checkout.
     */
    int totalNum = 0;
    /**
     * Sum of price times quantity over the selected entries, before any server discount.
     */
    double totalPrice = 0d;
    /**
     * Discount amount from the last reduction response, subtracted from totalPrice for display.
     */
    double salePricw = 0d;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the cart whenever the page becomes visible, but only once mContext is set and
        // the user is logged in.
        if (isVisibleToUser) {
            if (mContext != null) if (CommonUtil.isLogin(mContext, false)) getGoodsCartList();
        }
    }

    @Override
    public void initParams(Bundle params) {
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvTitle.setText(getString(R.string.activity_shopping_cart));
        tvRight.setText("管理");

        mRecyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext, true));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(CommonUtil.dip2px(mContext, 8)));
        // The adapter starts with no data, so the empty layout shows until getGoodsCartList fills
        // it.
        mAdapter = new ShoppingCartAdapter(null);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);
        mAdapter.setEmptyView(view);
        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(this);
        // The whole cart arrives in one request, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        mAdapter.setmButtonClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The entry type picks the detail screen: 0 opens goods details, 1 opens paper
                // details, and any other value opens course details with infoId, goodsId and the
                // type itself.
                if (mAdapter.getItem(position).getType() == 0) {
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("goodsId", mAdapter.getItem(position).getGoodsId()));
                } else if (mAdapter.getItem(position).getType() == 1) {
                    startActivity(new Intent(mContext, PaperDetailsActivity.class).putExtra("goodsId", mAdapter.getItem(position).getGoodsId()));
                } else {
                    Intent intent = new Intent(mContext, CurriculumDetailsActivity_.class);
                    intent.putExtra("id", mAdapter.getItem(position).getInfoId());
                    intent.putExtra("goodsId", mAdapter.getItem(position).getGoodsId());
                    intent.putExtra("type", mAdapter.getItem(position).getType());
                    startActivity(intent);
                }
            }
        });

        // Starts the first load: the refresh layout calls onRefresh, which calls getGoodsCartList.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the select-all control with the unselected icon; selectPrice swaps it once totals
        // are computed.
        Drawable topDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_select);
        tv_select_all.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
    }

    /**
     * 获取购物车
     */
    public void getGoodsCartList() {
        NetWorkRequest.getGoodsCartList(mContext, new JsonCallback<BaseResult<List<CartListBean>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<CartListBean>>> response) {
                // The reply may arrive after the view is destroyed; unbinding nulls tvTitle, so
                // this early return avoids touching released views.
                if (mAdapter == null || tvTitle == null) return;
                // Replaces rather than appends, then re-applies the select-all flag to the new
                // list before totals are recomputed; the title shows the entry count, e.g. three
                // entries give 购物车(3).
                mAdapter.clear();
                mAdapter.addAll(response.body().getData());
                mAdapter.initMap(response.body().getData(), isAll);
                tvTitle.setText(String.format("购物车(%s)", mAdapter.getDatas().size()));
                selectPrice();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_submit, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right://管理/取消
                // Switching modes relabels the submit button with the current selection count and
                // hides the price row in delete mode; INVISIBLE keeps its space so the bar does
                // not shift.
                isEdit = !isEdit;
                if (isEdit) {
                    tvRight.setText("取消");
                    tvSubmit.setText(String.format("删除(%s)", mAdapter.checkList.size()));
                    tvSubmit.setBackgroundResource(R.drawable.bg_red_circular);
                    tvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                    priceLay.setVisibility(View.INVISIBLE);
                } else {
                    tvRight.setText("管理");
                    tvSubmit.setText(String.format("结算(%s)", mAdapter.checkList.size()));
                    tvSubmit.setBackgroundResource(R.drawable.layout_orange_circular_btn);
                    tvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    priceLay.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_select_all://全选
                // Each tap flips the flag, has the adapter rebuild selection for the current list,
                // then recomputes totals and the submit label.
                isAll = !isAll;
                mAdapter.initMap(mAdapter.getDatas(), isAll);
                selectPrice();
                break;
            case R.id.tv_submit://删除或结算
                if (isEdit) {
                    deleteCart();
                } else {
                    // Checkout needs at least one selected entry, as counted by the last
                    // selectPrice.
                    if (totalNum != 0) {
                        settlement();
                    } else {
                        XToast.toast(mContext, "购物车中没有商品");
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getGoodsCartList();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration from initView so events stop reaching a fragment whose views are
        // gone, and empties the adapter's selection state.
        EventBus.getDefault().unregister(this);
        mAdapter.checkList.clear();
        mAdapter.checkStatus.clear();
        super.onDestroyView();
    }

    @Override
    public void onClick(int position, int num) {
        //修改数量  selectPrice
        updateCartNum(position, num);
        // Totals are recomputed at once from local data, without waiting for the updateCart reply.
        selectPrice();
    }

    public void selectPrice() {
        // Both totals restart at zero so each call reflects only the current checkList; e.g.
        // selected entries at 12.5 ×2 and 30 ×1 give totalPrice 55.0 and totalNum 2.
        totalNum = 0;
        totalPrice = 0;
        for (int i = 0; i < mAdapter.checkList.size(); i++) {
            totalPrice += mAdapter.checkList.get(i).getCartPrice() * mAdapter.checkList.get(i).getGoodsNum();
            totalNum++;
        }
        tv_totalNum.setText(String.format("共%s件", totalNum));
        if (isEdit) {
            tvSubmit.setText(String.format("删除(%s)", mAdapter.checkList.size()));
            tvSubmit.setBackgroundResource(R.drawable.bg_red_circular);
            tvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
        } else {
            tvSubmit.setText(String.format("结算(%s)", mAdapter.checkList.size()));
            tvSubmit.setBackgroundResource(R.drawable.layout_orange_circular_btn);
            tvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        // With every entry selected the filled icon is shown; an empty cart with nothing selected
        // also matches, since 0 equals 0.
        if (mAdapter.getDatas().size() == mAdapter.checkList.size()) {
            Drawable topDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_select_a);
            tv_select_all.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
        } else {
            Drawable topDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_select);
            tv_select_all.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
        }

        // Redraws every row after the selection or totals change.
        mAdapter.notifyDataSetChanged();
        // Shows the undiscounted total first; reduction replaces it when the server reply arrives.
        tv_totalPrice.setText("¥" + CommonUtil.decimal(totalPrice));
        reduction();
    }

    public void settlement() {
        //跳转订单界面
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mAdapter.checkList.size(); i++) {
            list.add(String.valueOf(mAdapter.checkList.get(i).getGoodsId()));
        }
        startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("groupType", 0).putExtra("goodsId", CommonUtil.listToString(list, ",")));
    }

    /**
     * 修改购物车商品数量
     */
    void updateCartNum(int uid, int num) {
        NetWorkRequest.updateCart(mContext, uid, num, new JsonCallback<BaseResult<String>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                // Only shows the server message; no local data is changed here.
                XToast.toast(mContext, response.body().getMsg());
            }
        });
    }

    /**
     * 删除购物车
     */
    void deleteCart() {
        // Deletion uses each entry's cart id from getId, not its goodsId as checkout does; ids 5
        // and 9 become "5,9".
        List<String> uid = new ArrayList<>();
        for (int i = 0; i < mAdapter.checkList.size(); i++) {
            uid.add(String.valueOf(mAdapter.checkList.get(i).getId()));
        }
        NetWorkRequest.getDeleteGoodsCart(mContext, CommonUtil.listToString(uid, ","), new JsonCallback<BaseResult<String>>(mContext, true) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                XToast.toast(mContext, response.body().getMsg());
                // Reloading after success refills the list and reruns selectPrice, so the totals
                // drop the deleted entries.
                if (refreshLayout != null) refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 满减计算
     */
    void reduction() {
        // Sends the selected entries; the reply's salePricw is the discount amount.
        NetWorkRequest.goodsCartPrice(mContext, mAdapter.checkList, new JsonCallback<BaseResult<ReductionBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<ReductionBean>> response) {
                // The view may have been unbound while the request was running.
                if (tv_reduction == null || tv_totalPrice == null) return;
                // A zero discount hides the label; otherwise, e.g. totalPrice 55.0 with salePricw
                // 10, the label shows 10 and the total becomes 45.0 formatted by
                // CommonUtil.decimal.
                if (response.body().getData().getSalePricw() == 0) {
                    tv_reduction.setVisibility(View.GONE);
                } else {
                    tv_reduction.setVisibility(View.VISIBLE);
                }
                tv_reduction.setText(String.format("满减：¥%s", response.body().getData().getSalePricw()));
                salePricw = response.body().getData().getSalePricw();
                tv_totalPrice.setText("¥" + CommonUtil.decimal(totalPrice - salePricw));

            }
        });
    }

    /**
     * Runs on the main thread because it updates views; only events with type 1 recompute prices,
     * other types are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPrice(CartListEvent event) {
        if (event.getType() == 1) {
            //刷新价格
            selectPrice();
        }
    }
}
