/*
 * Serializable Lombok bean with package-private fields; @Data still generates public accessors for
 * them.
 */
package com.selteza.biglion.bean.questionbean;

import java.io.Serializable;

import lombok.Data;

@Data
public class HotSearch implements Serializable {

    int goodsId;
    int typeId;
    String title;
    String type;

}
