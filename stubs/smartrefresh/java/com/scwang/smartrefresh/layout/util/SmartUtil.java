/*
 * Stand-in for SmartRefreshLayout 1.1's util.SmartUtil, which no registry serves.
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class SmartUtil {

    /** dp to px with the display's density. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
