/*
 * Carries one title string, with Lombok-generated accessors and equality.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class PayBean {

    private String title;

}
