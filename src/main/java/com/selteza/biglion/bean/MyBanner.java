/*
 * Banner item handed to the banner layout through IBanner, where getUrl turns img into a full
 * image address.
 */
package com.selteza.biglion.bean;

import com.selteza.biglion.network.Api;
import com.selteza.biglion.views.bannerlayout.IBanner;

import lombok.Data;

@Data
public class MyBanner implements IBanner {

    private int id;
    private int modelId;
    private String title;
    private String img;
    private String type;
    private String sort;
    private String delFlag;

    /****************其他字段*********************/
    private int functionType;
    private String liveType;
    private String linkType;
    private int linkTypeId;

    /**
     * As a declared constructor, this stops Lombok adding a no-argument one, and only img is set.
     */
    public MyBanner(String img) {
        this.img = img;
    }

    // Relative image paths are resolved against the file server
    @Override
    public String getUrl() {
        // Anything starting with http, https included, passes through unchanged; "/a.png" would
        // become Api.FILE_URL followed by "/a.png".
        if (img.startsWith("http")){
            return img;
        }
        return Api.FILE_URL+img;
    }
}
