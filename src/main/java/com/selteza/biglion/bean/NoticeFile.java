/*
 * Pairs a file's two names with a selection flag, initially false.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class NoticeFile {
    //文件别名
    private String name;
    //文件本名
    private String oldName;

    boolean isSelect;
}
