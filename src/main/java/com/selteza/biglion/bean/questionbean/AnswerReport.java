/*
 * Carries an answer report's score, timing, ranking and list of CasfilBean entries.
 */
package com.selteza.biglion.bean.questionbean;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over all fields.
 */
@Data
public class AnswerReport {

    private float score;

    private String accuracy;
    private String title;
    private long duration;
    private String isFinal;
    private String submissionTimeStr;
    private List<CasfilBean> cassfierDTOList;
    private int totalPerson;
    private int ranking;
}
