/*
 * Carries one order's details, address, fees, status and goods as a mutable data object; Lombok
 * generates its accessors, equals, hashCode and toString.
 */
package com.selteza.biglion.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class OrderBean {

	/**
	 * Starts empty, so goods can be added without a null check.
	 */
	private List<GoodsBean> orderGoodsList = new ArrayList<>();
	private int id;
	private int memberId;
	private int addressId;
	private Date createTime;
	private String orderCode;
	private String orderTime;
	private double dealPrice;
	private int status;
	private String statusName;
	private String payMethod;
	private String expressId;
	private String expressNum;
	private double expressFee;
	private double couponFee;
	private double totalprice;
	private String mobile;
	private String name;
	private String zipcode;
	private String province;
	private String city;
	private String district;
	private String detail;
	private double expressPrice;
	private int singleType;
	private int offlineStatus;
	private String endTime;
	private String groupStatus;
	private String company;
	private String icon;
	/**
	 * Lombok names this boolean's accessors isSelect() and setSelect().
	 */
	private boolean isSelect;
	private String groupStatusName;

}
