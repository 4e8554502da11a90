/*
 * Version description record with a number, download address and current flag.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class VersionBean {

    private String name;
    private int versionNo;
    /**
     * Being a String, Lombok names its getter getIsCurrent(), not isCurrent().
     */
    private String isCurrent;
    private int lastUseVersion;
    private String describe;
    private String versionUrl;
    private String oldUrlName;
    private String type;


}
