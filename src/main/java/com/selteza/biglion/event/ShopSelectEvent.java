/*
 * Event payload of two strings that both default to empty. The generated constructor assigns both.
 */
package com.selteza.biglion.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ShopSelectEvent {
    /**
     * 类型
     * 0 分类列表
     * 1 更多列表
     */
    String type= "";
    /**
     * labelId
     */
    String labelId= "";

}
