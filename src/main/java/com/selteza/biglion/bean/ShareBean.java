/*
 * Pairs a share title with an int res, and its constructors set neither, only the title, or both.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class ShareBean {
    private int res;
    private String title;

    public ShareBean() {
    }

    /**
     * res keeps its default of 0 when only the title is given.
     */
    public ShareBean(String title ) {
        this.title = title;
    }

    public ShareBean(String title, int res) {
        this.title = title;
        this.res = res;
    }
}
