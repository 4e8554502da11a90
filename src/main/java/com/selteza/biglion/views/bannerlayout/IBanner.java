package com.selteza.biglion.views.bannerlayout;

/**
 * What a banner item supplies: the image to show.
 */
public interface IBanner {
    String getUrl();
}
