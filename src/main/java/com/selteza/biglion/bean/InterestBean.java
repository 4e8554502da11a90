package com.selteza.biglion.bean;

import lombok.Data;

/**
 * Lombok skips getId because it is written below; setId is still generated.
 */
@Data
public class InterestBean {
    private int id;
    private int modelId;
    private String title;
    private String content;
    private String img;
    private boolean isSelect;
    private int levelId;
    private String memberIcon;
    private int isCooperationUnit;

    // Falls back to modelId when no id is set
    public int getId(){
        return id==0?modelId:id;
    }
}
