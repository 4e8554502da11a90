/*
 * Lombok data holder pairing a type string with InsertAnswer_ entries.
 */
package com.selteza.biglion.bean.questionbean;

import java.util.List;

import lombok.Data;

@Data()
public class Answer {
    String type;
    List<InsertAnswer_> answer;
}
