/*
 * Serializable named group of SetMealAll entries with an open flag; Lombok generates the
 * accessors.
 */
package com.selteza.biglion.bean.questionbean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SetMealAllParent implements Serializable {
    private String name;
    boolean isOpen;
    List<SetMealAll> packageInfos;

}
