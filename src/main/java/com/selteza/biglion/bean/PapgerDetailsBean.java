/*
 * Holds one item's detail view as plain data: prices, stock, sales, group-buy settings, a validity
 * window, banners and group entries. Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.selteza.biglion.bean;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class PapgerDetailsBean {

    private int id;
    private int modelId;
    private String title;
    private double price;
    private double originPrice;
    private String stock;
    private String coverImg;
    private String introduce;
    private int salesNum;
    private int type;
    private String isBuy;
    private int isGroup;
    private String groupRule;
    private double provoterPrice;
    private double memberPrice;
    private String isPurchase;
    private long startEffectiveTime;
    private long endEffectiveTime;

    /**
     * Reuses the group entry type nested in GoodsDetailsBean.
     */
    private List<GoodsDetailsBean.GroupListsBean> groupLists;
    private Date endDate;
    List<BannerBean> goodsBannerList;
}
