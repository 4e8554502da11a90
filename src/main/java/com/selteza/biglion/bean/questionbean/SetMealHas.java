/*
 * Purchased set meal record; unlike SetMealAll, its endDate is a long and it has no purchase flag.
 */
package com.selteza.biglion.bean.questionbean;

import com.selteza.biglion.network.Api;

import lombok.Data;

/**
 * 已购买的
 */
@Data
public class SetMealHas {
    private String coverImg;
    private String createTimeStr;
    private String description;
    private int dueTime;
    private int dueTimeTotal;
    private long endDate;
    private String endDateStr;

    private int functionId;
    private int id;
    private int modelId;
    private String name;
    private float price;
    private float priceTotal;

    /**
     * Prepends Api.FILE_URL to the stored path, as SetMealAll does.
     */
    public String getCoverImg() {
        return Api.FILE_URL + coverImg;
    }
}
