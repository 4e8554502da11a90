package com.baidu.aip.face.camera;

import com.baidu.aip.face.PreviewView;

/**
 * Stand-in for the Baidu face SDK's ICameraControl: the camera settings the app makes.
 */
public interface ICameraControl {
    void setPermissionCallback(PermissionCallback callback);

    void setPreviewView(PreviewView previewView);

    void setDisplayOrientation(int displayOrientation);

    void setCameraFacing(int cameraFacing);
}
