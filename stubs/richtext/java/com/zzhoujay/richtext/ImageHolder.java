/*
 * Stand-in for RichText's ImageHolder, which no registry serves: only the scale-type constant this
 * app passes.
 */
package com.zzhoujay.richtext;

public class ImageHolder {

    /** Image scale types for RichText.scaleType(int). */
    public @interface ScaleType {
        /** Fit inside the text's width, keeping the aspect ratio. */
        int CENTER_INSIDE = 3;
    }
}
