/*
 * Carries one entry's id, text, image, creator and updater fields; Lombok generates its accessors,
 * and both times are kept as plain strings.
 */
package com.selteza.biglion.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class TrainPageMatchBean {

    private int id;
    private String title;
    private String content;
    private String img;
    private int modelId;
    private String delFlag;
    private int createBy;
    private String createTime;
    private int updateBy;
    private String updateTime;
}
