/*
 * Stand-in for RichText's callback.OnImageClickListener, which no registry serves: gets every image
 * url of the text and the index of the tapped one.
 */
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {

    void imageClicked(List<String> imageUrls, int position);
}
