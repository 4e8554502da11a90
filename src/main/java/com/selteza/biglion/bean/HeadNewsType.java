/*
 * Groups HeadNews items under a titled type built on CurriculumTitleBean.
 */
package com.selteza.biglion.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class HeadNewsType extends CurriculumTitleBean {
    private String title;
    /**
     * Starts empty rather than null.
     */
    List<HeadNews> newsDTOList = new ArrayList<>();

    public String getName() {
        return title;
    }
}
