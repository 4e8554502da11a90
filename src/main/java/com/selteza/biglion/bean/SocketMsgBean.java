/*
 * Serializable holder for one market quote snapshot: latest, opening, high, low and prior-day
 * settlement prices plus contract and time strings, with Lombok-generated accessors.
 */
package com.selteza.biglion.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality covers every field, so two quotes differing only in latestTime are unequal.
 */
@EqualsAndHashCode
@Data
public class SocketMsgBean implements Serializable {

    /*最新价*/
    private double latestPrice;
    /*开盘价*/
    private double priceAtBeginning;
    /*上日结算价*/
    private double priceAtEndLastday;
    /*最高价*/
    private double highestPrice;
    /*最低价*/
    private double lowwestPrice;
    /*合约*/
    private String productContract;
    /*当前日期*/
    private String dealStartTime;
    /*最新时间*/
    private String latestTime;
}
