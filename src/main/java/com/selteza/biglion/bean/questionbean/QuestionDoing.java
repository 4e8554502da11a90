/*
 * Pairs a question with a parent question, a display number and a flag, built through a Lombok
 * all-args constructor.
 */
package com.selteza.biglion.bean.questionbean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

@Data
@AllArgsConstructor
@ToString
public class QuestionDoing {
    private boolean isCl;
    private QuestionSimple questionSimple;
    private QuestionSimple parent;
    private String showNum;


}
