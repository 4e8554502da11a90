package com.selteza.biglion.event;

/**
 * 处理修改密码事件
 */
public class UpdatePwdEvent {

}
