/*
 * Models one area as a tree node whose child list nests further areas.
 */
package com.selteza.biglion.bean;

import java.util.List;

import lombok.Data;

@Data
public class AddressBean {
  private int areaId;
  private String areaName;
  private int areaParentId;
  List<AddressBean> child;
  boolean isSelect;

}
