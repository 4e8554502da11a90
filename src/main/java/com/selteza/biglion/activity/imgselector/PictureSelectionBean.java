/*
 * Mutable state for one picked file. Lombok @Data generates the accessors, and adapter callbacks
 * update these flags in place.
 */
package com.selteza.biglion.activity.imgselector;

import java.io.File;

import lombok.Data;

@Data
public class PictureSelectionBean {

    private File file;
    private String imgId;
    private String id;
    private boolean isCompleteCompress;
    private boolean isCompleteUpload;
    private boolean isUploadFail;
    private String imgPath;
    private String imgUrl;
    private int progress;
}
