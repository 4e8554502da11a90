package com.baidu.aip.face;

import android.graphics.Bitmap;

import com.baidu.aip.ImageFrame;
import com.baidu.idl.facesdk.FaceInfo;

/**
 * Stand-in for the Baidu face SDK's FaceFilter: the listener for tracked faces and the tracked
 * face itself. There is no quality check here, so every face meets the criteria.
 */
public class FaceFilter {

    public interface OnTrackListener {
        void onTrack(TrackedModel model);
    }

    public static class TrackedModel {
        private final FaceInfo info;
        private final ImageFrame frame = new ImageFrame();
        private final Bitmap picture;

        TrackedModel(FaceInfo info, Bitmap picture) {
            this.info = info;
            this.picture = picture;
        }

        public FaceInfo getInfo() {
            return info;
        }

        public ImageFrame getImageFrame() {
            return frame;
        }

        public boolean meetCriteria() {
            return true;
        }

        /**
         * A new bitmap of the face's square, clipped to the frame.
         */
        public Bitmap cropFace() {
            int half = info.mWidth / 2;
            int left = Math.max(0, info.mCenter_x - half);
            int top = Math.max(0, info.mCenter_y - half);
            Bitmap face = Bitmap.createBitmap(picture, left, top,
                    Math.min(info.mWidth, picture.getWidth() - left), Math.min(info.mWidth, picture.getHeight() - top));
            return face == picture ? picture.copy(Bitmap.Config.ARGB_8888, false) : face;
        }
    }
}
