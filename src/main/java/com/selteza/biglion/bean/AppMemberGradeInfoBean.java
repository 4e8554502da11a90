/*
 * Pairs a member grade id with its text content, using Lombok accessors.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class AppMemberGradeInfoBean {
    private int id;
    private String content;
}
