/*
 * Top-level order submission: address id, pay method and one SubmitInfoDTOList entry per group.
 */
package com.selteza.biglion.bean.order;

import java.util.List;

import lombok.Data;

@Data
public class SubmitOrderInfo {
    private int addressId;
    private String payMethod;//微信
    private List<SubmitInfoDTOList> submitInfoDTOList;
}
