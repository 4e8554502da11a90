/*
 * Holds one goods record as plain data, with nested lists of group entries, info entries, related
 * goods and banner images. Lombok's @Data generates the accessors, equals, hashCode and toString
 * for the outer class and for each nested class, so none of these types declares methods of its
 * own. Only the group entry type implements Serializable.
 */
package com.selteza.biglion.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class GoodsDetailsBean {

    private int id;
    private int modelId;
    /**
     * memberId is a String here but an int in GroupListsBean and GoodsListBean, so copying a value
     * between them needs a conversion.
     */
    private String memberId;
    private String title;
    private double price;
    private double originPrice;
    private int stock;


    private String coverImg;

    private int salesNum;

    private int isRecommend;
    private String discountTypePick;
    private String type;
    private String typeId;
    private String labelId;
    private String labelName;
    private String bookIntroduce;
    private String catalog;
    private int isGroup;
    private int listType;
    private String groupRule;
    private double provoterPrice;
    private double memberPrice;
    private Date endDate;
    /**
     * The four list fields stay null until set; nothing here creates empty lists.
     */
    private List<GroupListsBean> groupLists;
    private List<GoodsInfoListBean> goodsInfoList;
    private List<GoodsListBean> goodsList;
    private List<GoodsBannerList> goodsBannerList;

    @Data
    public static class GroupListsBean implements Serializable {

        private int id;
        private int memberId;
        private int goodsId;
        private Date endTime;
        private int needMemberNum;
        private String nickname;
        private String photo;
        private String groupType;


    }

    @Data
    public static class GoodsInfoListBean {

        private int id;
        private int infoId;
        private int recId;
        private int goodsId;
        private String title;
        private double price;
        /**
         * The dates in this type are Strings, unlike the Date fields in the outer class and
         * GroupListsBean.
         */
        private String startDate;
        private String endDate;
        private int courseHour;
        private int salesNum;
        private String tutorImg;
        private String tutorName;
        private String label;
        private int isBuy;
        private int infoType;
        private String type;


    }

    @Data
    public static class GoodsListBean {

        private int id;
        private int modelId;
        private int memberId;
        private String title;
        private double price;
        private double originPrice;
        private int stock;
        private String coverImg;
        private int salesNum;

        /**
         * isRecommend and listType are Strings here but ints in the outer class, and groupLists,
         * goodsInfoList and goodsList are single Strings rather than lists, so this type cannot
         * hold nested entries directly.
         */
        private String isRecommend;
        private String discountTypePick;
        private String type;
        private String typeId;
        private String labelId;
        private String labelName;
        private String bookIntroduce;
        private String catalog;
        private String listType;
        private int isGroup;
        private String groupRule;
        private String groupLists;
        private String goodsInfoList;
        private String goodsList;
        private String isPurchase;
        /**
         * The effective-time bounds are plain longs rather than Date values.
         */
        private long startEffectiveTime;
        private long endEffectiveTime;


    }

    @Data
    public static class GoodsBannerList {

        private int id;
        /**
         * Object fields accept any value type, so a reader must check the runtime type before
         * casting.
         */
        private Object title;
        private String img;
        private Object url;
        private int modelId;
        private int goodsId;
        private Object type;
        private String sort;
        private Object createBy;
        private Object createTime;
        private Object updateBy;
        private Object updateTime;
        private String delFlag;
    }
}
