/*
 * Holds a message id, code, error message and time as package-private strings with no accessors.
 */
package com.selteza.biglion.bean;

public class SMSCode {

    String msgId;
    String code;
    String errorMsg;
    String time;
}
