/*
 * Holds the permission name string for the JPUSH_MESSAGE permission.
 */
package com.selteza.biglion;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE="com.shuoyue.nevermore.permission.JPUSH_MESSAGE";
  }

}
