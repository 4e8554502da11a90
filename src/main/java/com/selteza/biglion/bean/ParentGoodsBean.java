/*
 * Holds one page of GoodsBean results with paging counters.
 */
package com.selteza.biglion.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ParentGoodsBean  {

    private int total;
    private int pageNum;
    private int pageSize;
    private boolean hasNextPage;
    /**
     * Lombok names this flag's accessors isLastPage() and setLastPage(boolean).
     */
    private boolean isLastPage;
    /**
     * Starts empty, so getList() is non-null unless set to null.
     */
    private List<GoodsBean> list = new ArrayList<>();

}
