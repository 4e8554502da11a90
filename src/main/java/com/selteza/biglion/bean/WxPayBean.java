/*
 * Gson-mapped Lombok bean for a payment request; the Java field packageX reads and writes the JSON
 * key "package", which is a reserved word in Java.
 */
package com.selteza.biglion.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class WxPayBean {

    /**
     * 扩展字段
     */
    @SerializedName("package")
    private String packageX;
    /**
     * 应用ID
     */
    private String appid;
    /**
     * 签名
     */
    private String sign;
    /**
     * 商户号
     */
    private String partnerid;
    /**
     * 预支付交易会话ID
     */
    private String prepayid;
    /**
     * 随机字符串
     */
    private String noncestr;
    /**
     * 时间戳
     */
    private String timestamp;
}
