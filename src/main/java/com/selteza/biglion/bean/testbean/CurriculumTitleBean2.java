/*
 * Contract for selectable named items with an id, mapping and shop bit.
 */
package com.selteza.biglion.bean.testbean;

public interface CurriculumTitleBean2 {
     String getName();
     int getId();
     String getMapping();
     String getShopBit();
     boolean isSelect();
}
