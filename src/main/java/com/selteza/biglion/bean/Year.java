/*
 * Lombok bean pairing a year number with whether it is selected.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class Year {
    int year;
    boolean isSelect;
}
