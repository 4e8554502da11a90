/*
 * Adds a title to the inherited id and name; generated equality and hashing ignore the parent's
 * fields, comparing only title.
 */
package com.selteza.biglion.bean.testbean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@Data
@EqualsAndHashCode
public class TestExtendGson extends TestExtendGsonParent {
    String title;


    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
