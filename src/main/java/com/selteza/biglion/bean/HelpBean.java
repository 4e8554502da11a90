/*
 * Carries a help entry as public fields, which Lombok @Data also wraps in accessors.
 */
package com.selteza.biglion.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class HelpBean implements Serializable {

    public String content;
    public String delFlag;
    public int id;
    public String isContactus;
    public String title;
}
