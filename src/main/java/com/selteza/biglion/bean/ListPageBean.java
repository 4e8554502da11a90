package com.selteza.biglion.bean;

import java.util.List;

import lombok.Data;

/**
 * One page of a list as the server pages it (PageHelper's PageInfo shape).
 */
@Data
public class ListPageBean<T> {
    private int pageNum;
    private int pageSize;
    private int total;
    private boolean isLastPage;
    private boolean hasNextPage;
    /**
     * The next page to ask for when there is one, else the current page.
     */
    private int lastPage;
    private List<T> list;
}
