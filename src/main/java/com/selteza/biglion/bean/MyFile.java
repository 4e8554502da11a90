/*
 * Wraps a File with a selection flag that starts false.
 */
package com.selteza.biglion.bean;

import java.io.File;

import lombok.Data;

@Data
public class MyFile {
    File file;
    boolean isSelect;

    public MyFile(File file) {
        this.file = file;
    }
}
