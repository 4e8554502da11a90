/*
 * Plain user profile record; Lombok generates accessors, equals, hashCode and toString for all its
 * fields.
 */
package com.selteza.biglion.bean;

import java.util.List;

import lombok.Data;

@Data
public class UserInfoBean {

    private String token;
    private int userId;
    private String userName;
    private int orgId;
    private String orgName;
    private String photo;
    private List<VipLevInfo> levelList;
    private int id;
    private String mobile;
    private String password;
    private String salt;
    private String nickname;
    private String status;
    private String delFlag;
    /**
     * Boxed, so it can be null when no value is present, while the int fields default to zero.
     */
    private Integer exportErrNum;
    String certificate;
    String identityCard;
    private String registModels;

}
