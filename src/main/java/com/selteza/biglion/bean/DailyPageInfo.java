/*
 * Holds a daily tip's id, text and day count, with Lombok-generated accessors.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class DailyPageInfo {
    private int days;
    private int id;
    private String tip;
}
