/*
 * Pairs a currency title with a numeric id and a selection flag. Constructors fill from the title
 * alone up to all three fields. Equality includes the flag.
 */
package com.selteza.biglion.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class CurrencyBean {
    private int id;
    private String title;
    /**
     * Defaults to false, and id defaults to 0 when only a title is passed.
     */
    private boolean isSelect=false;

    public CurrencyBean(String title) {
        this.title = title;
    }

    public CurrencyBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public CurrencyBean(String title, int id, boolean isSelect) {
        this.title = title;
        this.id = id;
        this.isSelect = isSelect;
    }
}
