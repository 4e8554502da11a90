package com.selteza.biglion.bean;

import java.util.List;

import lombok.Data;

/**
 * The area tree as three flat lists, each area pointing to its parent by id.
 */
@Data
public class YwpAddressBean {
    private List<AddressItemBean> province;
    private List<AddressItemBean> city;
    private List<AddressItemBean> district;

    /**
     * One area: id (i), name (n), parent id (p).
     */
    @Data
    public static class AddressItemBean {
        private String i;
        private String n;
        private String p;
    }
}
