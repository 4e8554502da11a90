/*
 * Declares five private int fields with no Lombok annotation or methods, so nothing reads them.
 */
package com.selteza.biglion.bean;

public class MemberHobbiesBean {
    private int id,memberId,modelId,levelId,isValid;
}
