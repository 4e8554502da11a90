/*
 * Holds three integer prices for a reduction: now, sale and old. The hand-written accessors and
 * toString sit alongside @Data, and Lombok skips generating any method that already exists.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class ReductionBean {
    private int nowPrice;
    private int salePricw;
    private int oldPrice;

    public int getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(int nowPrice) {
        this.nowPrice = nowPrice;
    }

    public int getSalePricw() {
        return salePricw;
    }

    public void setSalePricw(int salePricw) {
        this.salePricw = salePricw;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(int oldPrice) {
        this.oldPrice = oldPrice;
    }

    @Override
    public String toString() {
        return "ReductionBean(" +
                "nowPrice=" + nowPrice +
                ", salePricw=" + salePricw +
                ", oldPrice=" + oldPrice +
                ")";
    }
}
