package com.selteza.biglion.activity.shop.bean;

import lombok.Data;

/**
 * Submit-order answer for Alipay: the group-buy id and the order string, or "0" when nothing is
 * to be paid.
 */
@Data
public class ConfirOrderAlpResultBean {
    private int groupId;
    private String data;
}
