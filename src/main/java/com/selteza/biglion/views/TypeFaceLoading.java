/*
 * Provides a static init(Context) whose body is empty, so calling it has no effect.
 */
package com.selteza.biglion.views;

import android.content.Context;

public class TypeFaceLoading {

    public static void init(Context context) {
    }
}
