/*
 * Lombok data holder for one answer, typed by an int code that defaults to NONE, with a value or
 * file path.
 */
package com.selteza.biglion.bean.questionbean;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class InsertAnswer {
    int answerType = NONE;

    public static final int NONE = 0;
    public static final int CHOOSE = 1;
    public static final int audio = 4;
    public static final int TEXT = 2;
    public static final int IMG = 3;

    String value;
    String filePath;

    private int id;

    /**
     * The only constructor, so every instance must be given an id.
     */
    public InsertAnswer(int id) {
        this.id = id;
    }

}
