/*
 * Holds one cart entry's goods, count, price and stock fields. Lombok @Data derives accessors,
 * equals and hashCode from all of them.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class CartListBean {
    private int id;
    private int memberId;
    private int goodsId;
    private int goodsNum;
    private int infoId;
    private int modelId;
    private double cartPrice;
    private int stock;
    private String title;
    private String coverImg;
    private int type;
}
