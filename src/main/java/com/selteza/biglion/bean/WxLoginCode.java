/*
 * Lombok data holder for a login result's state, token, openid, nickname and photo.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data

public class WxLoginCode{

    String state;
    String token;
    String openid;
    String nickname;
    String photo;
}
