/*
 * Groups a titled section with its BookBean list. Lombok supplies accessors.
 */
package com.selteza.biglion.bean;

import java.util.List;

import lombok.Data;

@Data
public class BookMarks {
    private String title;
    private int modelId;
    private int id;
    private List<BookBean> kylinCoreDoodsList;
}
