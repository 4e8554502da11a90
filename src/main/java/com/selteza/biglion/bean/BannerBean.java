/*
 * Holds one banner's image string, with Lombok accessors and Java serialization.
 */
package com.selteza.biglion.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class BannerBean implements Serializable {
    String img;
}
