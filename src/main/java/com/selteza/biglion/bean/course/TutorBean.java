/*
 * Holds a tutor's profile text. Reading headImg returns it prefixed with Api.FILE_URL, while the
 * field itself stays unprefixed.
 */
package com.selteza.biglion.bean.course;

import com.selteza.biglion.network.Api;

import java.io.Serializable;

import lombok.Data;

@Data
public class TutorBean implements Serializable {
    private String description;
    private String headImg;
    private String name;
    private String tutorSort;
    private String tutorTitle;

    public String getHeadImg() {
        return Api.FILE_URL + headImg;
    }
}
