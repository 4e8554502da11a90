/*
 * Lombok data holder for one option: label, value, selection and correctness flags.
 */
package com.selteza.biglion.bean.questionbean;

import lombok.Data;

@Data
public class AnswerBool {
    String title;
    String value;
    boolean isSelect;
    boolean isRightAnswer;
    boolean isShowRightAnser;
}
