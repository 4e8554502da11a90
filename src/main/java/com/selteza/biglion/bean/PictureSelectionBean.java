/*
 * Tracks one picked image: its local file and path, two ids, the returned URL and a deletion flag.
 */
package com.selteza.biglion.bean;

import java.io.File;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok exposes the boolean flag as isComplete() and setComplete(boolean), since its name starts
 * with is.
 */
@Data
@ToString
public class PictureSelectionBean {

    /**
     * 图片
     */
    private File file;

    /**
     * 图片id
     */
    private String imgId;

    /**
     * 随机id
     */
    private String id;

    /**
     * 是否要删除图片
     */
    private boolean isComplete;

    /**
     * 图片路径
     */
    private String imgPath;

    /**
     * 图片返回路径
     */
    private String imgUrl;


}
