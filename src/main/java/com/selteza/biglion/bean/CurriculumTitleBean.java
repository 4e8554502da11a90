/*
 * A serializable curriculum title record with Lombok-generated accessors; the convenience
 * constructor sets only the name, id and selection flag.
 */
package com.selteza.biglion.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CurriculumTitleBean implements Serializable {
     private int id;
     private String name;
     private String mapping;
     private String shopBit;
     /**
      * Lombok exposes this as isSelect() and setSelect(boolean).
      */
     private boolean isSelect = false;

    /**
     * mapping and shopBit stay null.
     */
    public CurriculumTitleBean(String name, int id, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
    }
}
