/*
 * Holds license, group and API key settings as public static, mutable fields that any class can
 * read or reassign.
 */
package com.selteza.biglion.activity.face;

 public class Config {
     public static String licenseID = "YOUR_LICENSE_ID";
    public static String licenseFileName = "替换为你的licenseFileName";

    public static String groupID = "替换为groupID";

    public static String apiKey = "";
    public static String secretKey = "";

}
