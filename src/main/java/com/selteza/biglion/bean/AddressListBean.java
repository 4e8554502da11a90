package com.selteza.biglion.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A shipping address of the address book.
 */
@Data
public class AddressListBean implements Serializable {
    private int id;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String detail;
    /**
     * 1 = the default address.
     */
    private int isDefault;
}
