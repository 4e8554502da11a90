/*
 * Lombok data holder pairing an order id with a buy/sell type.
 */
package com.selteza.biglion.bean.order;

import lombok.Data;

@Data
public class DeletOrderInfoBean {
    private int id;
    private int singleType;//1买  2售卖
}
