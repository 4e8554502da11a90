/*
 * Static Alipay merchant settings and Handler message codes.
 */
package com.selteza.biglion.alipay;

public class Constuct {

    // 商户PID
    public static final String PID = "";
    // 商户appID
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    // 私钥 pkcs8格式的
    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "";
    /**
     * Alipay.pay tags its result Message with this value so a Handler can tell payment results
     * from other messages.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;
    // 支付宝账户登录授权业务：入参target_id值
    public static final String TARGET_ID = "";
}
