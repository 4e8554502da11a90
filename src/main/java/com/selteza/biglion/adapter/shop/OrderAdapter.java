/*
 * Lists orders, each row showing the order number, the status text, an inner list of its goods and
 * action buttons chosen by the numeric status. Button taps go out through onButtonClickListener
 * with the row position and an action code, and the owning screen does the actual work. A checkbox
 * mode, switched by setShowCheck, lets the user mark orders. The mark is stored on each OrderBean,
 * read back by getSelectOrder and set for all rows by selectAll.
 */
package com.selteza.biglion.adapter.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.shop.OrderDetailsActivity;
import com.selteza.biglion.adapter.BaseAdapter;
import com.selteza.biglion.bean.GoodsBean;
import com.selteza.biglion.bean.OrderBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    private onButtonClickListener mButtonClickListener;
    /**
     * Controls whether each row's checkbox is shown; it changes through setShowCheck, which
     * redraws every row.
     */
    private boolean isShowCheck = false;

    public onButtonClickListener getmButtonClickListener() {
        return mButtonClickListener;
    }

    public OrderAdapter(List data) {
        super(R.layout.item_order, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        TextView groupTime = helper.getView(R.id.tv_group_time);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);

        // setGone shows the view when passed true and hides it when passed false.
        if (isShowCheck) {
            helper.setGone(R.id.check, true);
        } else {
            helper.setGone(R.id.check, false);
        }
        // Restores the stored mark on every bind, since the checkbox view may be reused from
        // another order.
        helper.setChecked(R.id.check, item.isSelect());

        //点击事件

        helper.addOnClickListener(R.id.lay_all);

        helper.setText(R.id.tv_order_no, "订单号 " + CommonUtil.stringEmpty(item.getOrderCode()));
        helper.setText(R.id.tv_state, CommonUtil.stringEmpty(item.getStatusName()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The order's single type and id go to the inner adapter, so tapping any of its goods
        // opens this order's details.
        recyclerView.setAdapter(new OrderItemAdapter(item.getOrderGoodsList(), item.getSingleType(), item.getId()));

        /*=========================================按钮显示===============================================*/
        helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
        helper.getView(R.id.tv_logistics).setVisibility(View.GONE);
        helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        helper.getView(R.id.tv_apply_refund).setVisibility(View.GONE);
        helper.getView(R.id.tv_pay).setVisibility(View.GONE);
        helper.getView(R.id.tv_take_delivery).setVisibility(View.GONE);
        helper.getView(R.id.tv_refund_tips).setVisibility(View.GONE);
        groupTime.setVisibility(View.GONE);

        // Status 1 shows cancel and pay, 2 shows nothing, 3 shows confirm-receipt and logistics, 4
        // shows the refund notice, and 5, 6 and 7 each show delete.
        if (item.getStatus() == 1) {
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 2) {

        } else if (item.getStatus() == 3) {
            helper.getView(R.id.tv_take_delivery).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_logistics).setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 4) {
            helper.getView(R.id.tv_refund_tips).setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 5) {
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 6) {
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 7) {
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        }

        // Only orders of single type 1 show the group status line.
        if (item.getSingleType() == 1) {
            groupTime.setVisibility(View.VISIBLE);
            groupTime.setText(item.getGroupStatusName());
        }

        /*=========================================点击事件===============================================*/
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so it stays right after rows
                // move. The listener must be set before any button is tapped; codes 1 to 6 follow
                // the list on the interface.
                mButtonClickListener.onClick(helper.getLayoutPosition(), 1);
            }
        });
        helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonClickListener.onClick(helper.getLayoutPosition(), 2);
            }
        });
        helper.getView(R.id.tv_logistics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonClickListener.onClick(helper.getLayoutPosition(), 3);
            }
        });
        helper.getView(R.id.tv_apply_refund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonClickListener.onClick(helper.getLayoutPosition(), 4);
            }
        });
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonClickListener.onClick(helper.getLayoutPosition(), 5);
            }
        });
        helper.getView(R.id.tv_take_delivery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonClickListener.onClick(helper.getLayoutPosition(), 6);
            }
        });

        /*=========================================列表条目点击事件===============================================*/

        CheckBox checkBox = helper.getView(R.id.check);
        // Copies the new checked state into the item, so it survives rebinding and is seen by
        // getSelectOrder.
        helper.getView(R.id.check).setOnClickListener(v -> item.setSelect(checkBox.isChecked()));
    }

    public void setmButtonClickListener(onButtonClickListener mButtonClickListener) {
        this.mButtonClickListener = mButtonClickListener;
    }

    /*回调函数*/
    public interface onButtonClickListener {
        //1删除,2取消订单,3查看物流,4申请退款/退货,5去支付,6确认收货
        void onClick(int position, int type);
    }

    /**
     * Shows the goods of one order, and every row opens OrderDetailsActivity for the enclosing
     * order rather than for the single goods item.
     */
    static class OrderItemAdapter extends BaseAdapter<GoodsBean> {
        int singleType, id;

        public OrderItemAdapter(List<GoodsBean> data, int singleType, int id) {
            super(R.layout.listitem_order_item, data);
            this.id = id;
            this.singleType = singleType;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, GoodsBean item) {
            // The stored image path is appended to Api.FILE_URL to form the full address.
            GlideUtil.loadImageAllCircle(mContext, Api.FILE_URL + item.getOrderGoodsImg(), R.mipmap.icon_train_a,
                    5, helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getOrderGoodsName()));
            helper.setText(R.id.tv_price, "¥" + CommonUtil.decimal(item.getOrderGoodsPrice()));
            // Quantity is shown with an x prefix, so 2 becomes "x2".
            helper.setText(R.id.tv_number, "x" + item.getGoodsNum());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras "singleType" and "id" carry the enclosing order's values captured
                    // at construction.
                    mContext.startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtra("singleType", singleType).putExtra("id", id));
                }
            });
        }
    }

    /**
     * Returns a new list of the marked orders in adapter order; it is empty when none are marked.
     */
    public List<OrderBean> getSelectOrder() {
        List<OrderBean> list = new ArrayList<>();
        for (OrderBean i : mData) {
            if (i.isSelect()) {
                list.add(i);
            }
        }
        return list;
    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
        notifyDataSetChanged();
    }

    /**
     * Sets every order's mark to the given value, then redraws so the checkboxes follow.
     */
    public void selectAll(boolean selectAll) {
        for (OrderBean i : mData) {
            i.setSelect(selectAll);
        }
        notifyDataSetChanged();
    }
}
