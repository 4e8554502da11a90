/*
 * Holds an id, model ids kept as one string, a label and page number and size; serializable, with
 * Lombok-generated accessors.
 */
package com.selteza.biglion.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class LabelListBean implements Serializable {
    public int id;
    public String modelIds;
    public String label;
    public int pageNum;
    public int pageSize;
}
