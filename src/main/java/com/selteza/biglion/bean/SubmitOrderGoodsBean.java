/*
 * Lombok data holder for one goods line of a submitted order (ids, quantity, name, image, price)
 * with generated accessors and field-wise equality.
 */
package com.selteza.biglion.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class SubmitOrderGoodsBean {
    private int goodsId;
    /**
     * 商品数量
     */
    private int goodsNum;
    private int id;
    private String orderGoodsImg;
    /**
     * 商品名称
     */
    private String orderGoodsName;
    /**
     * 商品价格
     */
    private double orderGoodsPrice;
}
