/*
 * Serializable set meal record; Lombok @Data generates accessors, equality and toString, while
 * getCoverImg below replaces the generated getter.
 */
package com.selteza.biglion.bean.questionbean;

import com.selteza.biglion.network.Api;

import java.io.Serializable;

import lombok.Data;

@Data
public class SetMealAll implements Serializable {
    private String coverImg;
    private String description;
    private int dueTime;
    private int functionId;
    private int id;
    private int modelId;
    private String name;
    private float price;
    private boolean isBuy;
    private String useStartTime;
    private String useEndTime;
    private String createTimeStr;
    private int dueTimeTotal;
    private String endDate;
    private String endDateStr;
    private float priceTotal;

    /**
     * Prepends Api.FILE_URL to the stored path; a null path yields the prefix followed by the text
     * null.
     */
    public String getCoverImg() {
        return Api.FILE_URL+coverImg;
    }
}
