/*
 * Holds one page of OrderBean results; unlike the goods page it has no last-page flag.
 */
package com.selteza.biglion.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ParentOrderBean  {

    private int total;
    private int pageNum;
    private int pageSize;
    private boolean hasNextPage;
    /**
     * Starts empty, so getList() is non-null unless set to null.
     */
    private List<OrderBean> list = new ArrayList<>();

}
