/*
 * Holds one public static, non-final int field, set to 1.
 */
package com.selteza.biglion.wxapi;

public class WxPayEvent {
    public static int TYPE_SET_MEAT=1;

}
