package com.selteza.biglion.event;

import lombok.Data;

/**
 * 处理领取优惠券事件
 */
@Data
public class CouponEvent {
}
