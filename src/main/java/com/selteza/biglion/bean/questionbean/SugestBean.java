/*
 * Recommendation entry holding a list of CardSugestDataBean items; Lombok @Data generates
 * accessors for its package-private fields.
 */
package com.selteza.biglion.bean.questionbean;

import java.util.List;

import lombok.Data;

/**
 * 推荐
 */
@Data
public class SugestBean {
    String title;
    int modelId;
    String position;
    int function_id;
    int id;
    String isRecommend;
    boolean isSelect;
    List<CardSugestDataBean> liveRecDTOList;

}
