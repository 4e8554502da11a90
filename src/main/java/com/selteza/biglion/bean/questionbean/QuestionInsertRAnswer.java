/*
 * Serializable Lombok bean linking an answer string to a question id under its own id.
 */
package com.selteza.biglion.bean.questionbean;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class QuestionInsertRAnswer implements Serializable {

    private int id;
    private int questionId;
    private String answer;

}
