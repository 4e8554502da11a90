/*
 * Builds the order-confirmation list, one row per ConfirmOrderBean group, with each row holding a
 * nested list of its goods drawn by the inner ConfirmOrderItemAdapter. Each bind works out the
 * group's shipping label, item count, total and coupon summary from the bean, and the remark field
 * writes back into the bean as the user types. Taps on the coupon area and quantity changes are
 * reported through onButtonClickListener with butType 1 or 2, so setmButtonClickListener must be
 * called before the user can tap. Quantity changes edit the goods beans in place, and the group's
 * totals are recomputed only when this row is bound again.
 */
package com.selteza.biglion.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.ConfirmOrderBean;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.GlideUtil;
import com.selteza.biglion.utils.XToast;

import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter<ConfirmOrderBean> {

    /**
     * Receives coupon taps (butType 1) and quantity changes (butType 2). It is read without a null
     * check, so it must be set before any row is clicked.
     */
    private onButtonClickListener mButtonClickListener;

    public void setmButtonClickListener(onButtonClickListener mButtonClickListener) {
        this.mButtonClickListener = mButtonClickListener;
    }

    public ConfirmOrderAdapter(List data) {
        super(R.layout.item_confirm_order_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        TextView tvCoupon = helper.getView(R.id.tv_coupon);
        EditText edContent = helper.getView(R.id.ed_content);
        LinearLayout layCoupon = helper.getView(R.id.lay_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter is made on every bind, so the nested list always shows this group's
        // current goods beans.
        recyclerView.setAdapter(new ConfirmOrderItemAdapter(item.getConfirmGoodsList()));

        // The watcher from the previous bind is kept in the view's tag. Removing it before setText
        // stops a recycled row from copying this group's remark into the group it showed last.
        Object oldWatcher = edContent.getTag(R.id.ed_content);
        if (oldWatcher instanceof TextWatcher) {
            edContent.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        edContent.setText(item.getContent());

        // Becomes true when at least one goods of type "0" fails CommonUtil.isEquals1 on
        // getIsParcel. In that case the express fee is shown and charged; otherwise the label
        // shows free shipping.
        boolean isRealGoods = false;
        for (ConfirmOrderBean.ConfirmGoodsListBean goodsListBean : item.getConfirmGoodsList()) {
            if (goodsListBean.getType().equals("0")) {
                // 不是包邮
                if (!CommonUtil.isEquals1(goodsListBean.getIsParcel()))
                    isRealGoods = true;
            }
        }

        helper.setText(R.id.postinfo, isRealGoods ? "¥" + item.getExpressFee() : "免邮");
        //设置其显示商品数量
        helper.setText(R.id.sum, String.format("共%s件", item.getConfirmGoodsList().size()));

        // Sums price times quantity over the group. For example, 12.5×2 plus 30×1 gives 55, and
        // adding an express fee of 8 for real goods makes the shown total 63.
        double allprice = 0;
        for (ConfirmOrderBean.ConfirmGoodsListBean goodsListBean : item.getConfirmGoodsList()) {
            allprice += goodsListBean.getPrice() * goodsListBean.getGoodsNum();
        }

        helper.setText(R.id.pricesum, "¥" + CommonUtil.decimal(allprice + (isRealGoods ? item.getExpressFee() : 0)));

        if (item.getCouponList().size() > 0) {
            tvCoupon.setText(String.format("共%s张优惠券", item.getCouponList().size()));
        } else {
            tvCoupon.setText("无优惠券");
        }

        // Adds up the sale values of the selected coupons. If any are selected, the summary
        // replaces the count text, so coupons worth 5 and 10 give "已选2张优惠券,优惠15元".
        double youhuiquan = 0;
        int selectCount = 0;
        for (ConfirmOrderBean.CouponListBean con : item.getCouponList()) {
            if (con.isSelect()) {
                youhuiquan = youhuiquan + con.getSaleValue();
                selectCount++;
            }
        }
        if (selectCount != 0) {
            tvCoupon.setText(String.format("已选%s张优惠券,优惠%s元", selectCount, CommonUtil.decimal(youhuiquan)));
        }

        layCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the group's layout position so the listener knows which group's coupons
                // to act on. An empty coupon list only shows a toast.
                if (item.getCouponList().size() != 0) {
                    mButtonClickListener.onClick(helper.getLayoutPosition(), 1);
                } else {
                    XToast.toast(mContext, "无优惠券");
                }
            }
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 保存备注内容
                item.setContent(s.toString());
            }
        };
        // The watcher is added after setText, so putting the bean's own text into the field does
        // not trigger a write-back. The tag keeps the watcher so the next bind can remove it.
        edContent.addTextChangedListener(watcher);
        edContent.setTag(R.id.ed_content, watcher);

    }

    /**
     * 每一组内的商品列表
     */
    class ConfirmOrderItemAdapter extends BaseAdapter<ConfirmOrderBean.ConfirmGoodsListBean> {

        /**
         * The class is non-static, so its click handlers reach the outer mButtonClickListener. The
         * position they report comes from this nested holder, which makes it the goods' index
         * inside its group.
         */
        public ConfirmOrderItemAdapter(List data) {
            super(R.layout.item_confirm_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConfirmOrderBean.ConfirmGoodsListBean item) {
            TextView tvReduce = helper.getView(R.id.tv_reduce);
            TextView tvAdd = helper.getView(R.id.tv_add);
            ImageView ivImg = helper.getView(R.id.iv_img);
            Log.d("info", "item.getTitle():" + item.getTitle());
            GlideUtil.loadImageAllCircle(mContext, Api.FILE_URL + item.getCoverImg(), R.mipmap.icon_train_a, 10, ivImg);
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_price, "¥" + item.getPrice());
            helper.setText(R.id.tv_num, "" + item.getGoodsNum());

            //减号按钮
            tvReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only goods of type "0" change quantity, and decreasing stops at 1. Other
                    // types show a virtual-goods toast instead.
                    if (item.getType().equals("0")) {
                        if (item.getGoodsNum() > 1) {
                            item.setGoodsNum(item.getGoodsNum() - 1);
                            helper.setText(R.id.tv_num, "" + item.getGoodsNum());
                            mButtonClickListener.onClick(helper.getLayoutPosition(), 2);
                        }
                    } else {
                        XToast.toast(mContext, "该商品属于虚拟商品");
                    }

                }
            });

            //加号按钮
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getType().equals("0")) {
                        // Increasing is allowed while stock exceeds the current count. With stock
                        // 3 the count can reach 3, and a further tap shows the over-stock toast.
                        // Goods of other types are left unchanged.
                        if (item.getStock() > item.getGoodsNum()) {
                            item.setGoodsNum(item.getGoodsNum() + 1);
                            helper.setText(R.id.tv_num, "" + item.getGoodsNum());
                            mButtonClickListener.onClick(helper.getLayoutPosition(), 2);
                        } else {
                            XToast.toast(mContext, "超过库存");
                        }
                    }

                }
            });
        }
    }

    /**
     * butType 1 means the coupon area was tapped, and 2 means a goods quantity changed.
     */
    public interface onButtonClickListener {
        void onClick(int position, int butType);
    }
}
