/*
 * Lombok data holder for one training news item: category id and name, cover image, home-page
 * flag, audit fields and delete flag, with generated accessors and equality.
 */
package com.selteza.biglion.bean;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 培训资讯
 */
@EqualsAndHashCode
@Data
public class TrainNewsBean {
    /**
     * Boxed Integer ids here, unlike the int ids in the other beans, stay null rather than 0 when
     * absent.
     */
    private Integer id;
    /**
     * 分类id
     */
    private Integer modelId;
    /**
     * 分类多级目录汇总
     */
    private String modelName;
    /**
     * 图片（封面）地址
     */
    private String img;
    /**
     * 首页推荐 1 不推荐 0
     */
    private String isCurrent;
    /**
     * 创建人
     */
    private Integer createBy;
    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改人id
     */
    private Integer updateBy;
    /**
     * 修改时间
     */
    private Date updateTime;
    /**
     * 删除标志 0正常 1删除
     */
    private String delFlag;
}
