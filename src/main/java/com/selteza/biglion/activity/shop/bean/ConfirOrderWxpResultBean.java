package com.selteza.biglion.activity.shop.bean;

import com.selteza.biglion.bean.WxPayBean;

import lombok.Data;

/**
 * Submit-order answer for WeChat Pay: the group-buy id and the prepay parameters.
 */
@Data
public class ConfirOrderWxpResultBean {
    private int groupId;
    private WxPayBean data;
}
