/*
 * Carries one delivery address record: receiver contacts, province, city and area codes with their
 * display names, plus owner, status and timestamp fields. Lombok generates its accessors, equality
 * and string form.
 */
package com.selteza.biglion.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok derives accessor names from the capitalised fields, so Receiver yields getReceiver and
 * setReceiver.
 */
@Data
public class AddressManagementBean implements Serializable {

    private String Receiver;
    private String Phone;
    private String Tel;
    private String Province;
    private String ProvinceName;
    private String City;
    private String CityName;
    private String Area;
    private String AreaName;
    private String Address;
    private String AddressDetail;
    private String Zip;
    private int IsCollect;
    private String Id;
    private int UserId;
    private String UserAccount;
    private String UserName;
    private String Fax;
    private String Email;
    private int Stat;
    private String ConsignesTime;
    private String ConstructionSigns;
    private String Source;
    private String AddTime;
    private String UpdateTime;
    private String District;

}
