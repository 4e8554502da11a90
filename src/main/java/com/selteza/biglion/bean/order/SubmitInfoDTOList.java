/*
 * Lombok data holder for one submission group: model, express fee, coupons, remark, group settings
 * and goods; SubmitOrderInfo carries a list of these.
 */
package com.selteza.biglion.bean.order;

import com.selteza.biglion.bean.GoodsBean;

import java.util.List;

import lombok.Data;

@Data
public class SubmitInfoDTOList {
    private int modelId;
    private int expressFee;
    /**
     * Coupon ids travel as one String, not a list.
     */
    private String couponIds;
    private String remark;
    private String groupType = "0";//  2是拼团 3秒杀
    private String groupId;//如果是0 填"" 如果是2或3 填modelsId
    private List<GoodsBean> confirmGoodsList;
}
