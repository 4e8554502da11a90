/*
 * Lombok data holder for one training-material module, whose image getter replaces the generated
 * one so callers receive a full file-server address.
 */
package com.selteza.biglion.bean;

import com.selteza.biglion.network.Api;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 培训资料 模块实体类
 */
@EqualsAndHashCode
@Data
public class TrainModuleBean {
    private int id;
    private String title;
    /**
     * Lombok names this boolean's accessors isSelect() and setSelect(), not isIsSelect().
     */
    private boolean isSelect = false;
    private int modelId;
    private String sort;
    private String type;
    private int createBy;
    private String createTime;
    private String delFlag;
    private String img;

    /**
     * 返回带文件服务器前缀的图片地址
     */
    public String getImg() {
        // The prefix is added on every read, so img must hold the bare path; an unset img yields
        // the prefix followed by "null".
        return Api.FILE_URL + img;
    }
}
