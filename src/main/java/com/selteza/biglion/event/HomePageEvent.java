/*
 * Event that pairs an integer type with any object as payload. EVENT_HOME_CLICK and
 * EVENT_SHOP_CLICK name the type values 1 and 2.
 */
package com.selteza.biglion.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 处理首页人群和附近商户点击跳转事件
 */

@Data
@AllArgsConstructor
public class HomePageEvent {
    public static final int EVENT_HOME_CLICK = 1;
    public static final int EVENT_SHOP_CLICK = 2;
    /**
     * event类型
     */
    private int type;
    /**
     * event内容对象
     */
    private Object data;

}
