/*
 * Event payload holding one boolean flag, set through its all-arguments constructor.
 */
package com.selteza.biglion.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class LoginChangeEvent {
    /**
     * 此事件发生后是否为登陆状态
     */
    boolean isLogin;

}
