/*
 * Base holder of an id and a name; @Data still generates equals, hashCode and toString around the
 * explicit accessors.
 */
package com.selteza.biglion.bean.testbean;

import lombok.Data;

@Data
public class TestExtendGsonParent {
    int id;
    String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
