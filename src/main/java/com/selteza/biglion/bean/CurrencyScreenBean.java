/*
 * A selectable label-and-number item, with Lombok-generated accessors, equals, hashCode and
 * toString, plus three constructors that set progressively more fields.
 */
package com.selteza.biglion.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CurrencyScreenBean {
    private String text;
    private int value;
    /**
     * Starts false unless the three-argument constructor sets it; because the field is a boolean
     * named with an is prefix, Lombok names the accessors isSelect() and setSelect().
     */
    private boolean isSelect = false;

    /**
     * value stays 0 here.
     */
    public CurrencyScreenBean(String t){
        text = t;
    }

    public CurrencyScreenBean(String t, int value) {
        this.text = t;
        this.value = value;
    }

    public CurrencyScreenBean(String t, int value, boolean isSelect) {
        this.text = t;
        this.value = value;
        this.isSelect = isSelect;
    }


}
