/*
 * Holds the data for an order confirmation screen: the goods being bought, the express fee and the
 * coupons on offer, with Lombok's @Data generating accessors, equals, hashCode and toString. The
 * only hand-written logic picks out the coupons whose selection flag is set.
 */
package com.selteza.biglion.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * @name 订单确认页
 */
@Data
public class ConfirmOrderBean implements Serializable {
    private int modelId;
    private double expressFee;
    private List<ConfirmGoodsListBean> confirmGoodsList;
    /**
     * Only coupons in this list with isSelect set are returned by getSelectCoupon.
     */
    private ArrayList<CouponListBean> couponList;
    private String content;

    @Data
    public static class CouponListBean implements Serializable {
        private int id;
        private String title;
        private int validDay;
        private int isDiscount;
        private String couponType;
        private double saleValue;
        private String isLimited;
        private double overPrice;
        private String isSingle;
        private String instruction;
        private int isCanUse;
        private String endDate;
        /**
         * For a boolean field named isSelect, Lombok generates the accessors isSelect() and
         * setSelect(boolean).
         */
        private boolean isSelect;
    }

    @Data
    public static class ConfirmGoodsListBean implements Serializable {
        private int id;
        private int modelId;
        private String title;
        private double price;
        private double originPrice;
        private int stock;
        private String coverImg;
        private String type;
        private String labelName;
        /**
         * Starts at 1, so a goods entry counts as one unit until another count is set.
         */
        private int goodsNum = 1;
        private String isParcel;
    }

    /**
     * Never returns null. A null couponList gives an empty list, and selected coupons keep their
     * order from couponList.
     */
    public List<CouponListBean> getSelectCoupon() {
        if (couponList == null)
            return new ArrayList<>();

        // A new list is built on each call, so adding to or removing from it leaves couponList
        // unchanged.
        List<CouponListBean> list = new ArrayList<>();
        for (CouponListBean c:couponList) {
            if (c.isSelect)
                list.add(c);
        }

        return list;
    }
}
