/*
 * Stand-in for OkGo 3's model.Progress, which no registry serves: the state of a download.
 * totalSize is the body's length (-1 when unknown).
 */
package com.lzy.okgo.model;

public class Progress {

    public static final int LOADING = 2;
    public static final int FINISH = 5;

    public long totalSize;
    public long currentSize;
    public int status;
}
