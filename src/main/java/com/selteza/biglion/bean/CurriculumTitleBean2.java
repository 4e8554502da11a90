/*
 * A read-only view of a curriculum title: its id, name, mapping, shop bit and selection flag.
 */
package com.selteza.biglion.bean;

public interface CurriculumTitleBean2 {
    public int getId();

    public String getName();

    public String getMapping();

    public String getShopBit();

    /** 是否选中 */
    public boolean isSelect();
}
