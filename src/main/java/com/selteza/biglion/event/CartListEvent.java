package com.selteza.biglion.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 处理添加购物车事件
 */
@Data
@AllArgsConstructor
public class CartListEvent {
    /**
     * 1 刷新购物车列表
     * 2 刷新首页购物车图标
     */
    private int type;
}
