/*
 * A serializable goods record with Lombok-generated accessors, equals, hashCode and toString. It
 * holds catalogue data (title, prices, labels, cover image), order-line data (the orderGoods
 * fields and goodsNum) and several function-type ids.
 */
package com.selteza.biglion.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class GoodsBean implements Serializable {
    private String title;
    private int id;
    private int modelId;
    private int goodsNum;
    private int goodsId;
    private int labelId;
    private int salesNum;
    private double price;
    private double cartPrice;
    /**
     * This is a String rather than a boolean, so Lombok names its getter getIsRecommend().
     */
    private String isRecommend;
    private String orderGoodsName;
    private String orderGoodsImg;
    private double orderGoodsPrice;
    private String coverImg;
    private String type;
    private String infoType;
    private String labelName;
    private String typeId;
    private int infoId;
    private double originPrice;
    private int recId;
    private int setId;
    private int recFunctionTypeId;
    private int setFunctionTypeId;
    private int functionTypeId;
    private String functionType;


    /**
     * Only the title is set; every other field keeps Java's default of 0, 0.0 or null.
     */
    public GoodsBean(String title) {
        this.title = title;
    }
}
