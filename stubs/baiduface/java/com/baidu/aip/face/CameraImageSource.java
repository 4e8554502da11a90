package com.baidu.aip.face;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.baidu.aip.face.camera.ICameraControl;
import com.baidu.aip.face.camera.PermissionCallback;

/**
 * Stand-in for the Baidu face SDK's CameraImageSource (the camera is a device, not rebuilt): its
 * frames are the pictures handed to its TexturePreviewView. Starting it asks for the camera
 * permission through the PermissionCallback when that is missing; orientation and facing have no
 * camera to set.
 */
public class CameraImageSource {
    private final Context context;
    private PermissionCallback permissionCallback;
    FaceDetectManager manager;

    private final ICameraControl cameraControl = new ICameraControl() {
        @Override
        public void setPermissionCallback(PermissionCallback callback) {
            permissionCallback = callback;
        }

        @Override
        public void setPreviewView(PreviewView previewView) {
            CameraImageSource.this.setPreviewView(previewView);
        }

        @Override
        public void setDisplayOrientation(int displayOrientation) {
        }

        @Override
        public void setCameraFacing(int cameraFacing) {
        }
    };

    public CameraImageSource(Context context) {
        this.context = context;
    }

    public void setPreviewView(PreviewView previewView) {
        if (previewView instanceof TexturePreviewView) {
            ((TexturePreviewView) previewView).source = this;
        }
    }

    public ICameraControl getCameraControl() {
        return cameraControl;
    }

    void start() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && permissionCallback != null) {
            permissionCallback.onRequestPermission();
        }
    }

    void onFrame(Bitmap picture) {
        if (manager != null) {
            manager.onFrame(picture);
        }
    }
}
