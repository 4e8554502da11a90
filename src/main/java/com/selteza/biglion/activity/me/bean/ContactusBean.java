/*
 * Plain holder for a title, content and isPhoneNum string, with Lombok accessors.
 */
package com.selteza.biglion.activity.me.bean;

import lombok.Data;

@Data
public class ContactusBean {
    private String title;
    private String content;

    private String isPhoneNum;
}
