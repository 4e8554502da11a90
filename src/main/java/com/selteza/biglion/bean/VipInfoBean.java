/*
 * A simple id and text content pair with Lombok-generated accessors.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class VipInfoBean {

    private int id;
    private String content;

}
