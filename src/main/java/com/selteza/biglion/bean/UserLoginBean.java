/*
 * Login result pairing a token with the user's profile.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class UserLoginBean {

    UserInfoBean userInfo;

    String token;

}
