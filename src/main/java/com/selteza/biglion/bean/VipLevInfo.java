/*
 * Lombok-generated data holder for one VIP level's name, model, icon and price.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class VipLevInfo {

    private long id;
    private String name;
    private int modelId;
    private String modelName;
    private String icon;
    private String containLevelIds;
    private int price;
}
