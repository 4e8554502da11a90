/*
 * Holds one HeadNews object in a static field shared app-wide.
 */
package com.selteza.biglion.appmemerycatch;

import com.selteza.biglion.bean.HeadNews;

public class NoticeCatch {
    public static HeadNews headNews;
}
