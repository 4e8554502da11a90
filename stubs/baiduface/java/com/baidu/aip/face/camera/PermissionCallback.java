package com.baidu.aip.face.camera;

/**
 * Stand-in for the Baidu face SDK's PermissionCallback: asked for the camera permission when it
 * is missing.
 */
public interface PermissionCallback {
    boolean onRequestPermission();
}
