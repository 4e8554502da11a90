/*
 * Lombok data holder for an answer string typed as text or image, defaulting to text.
 */
package com.selteza.biglion.bean.questionbean;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class InsertAnswer_ {

    public static final String TEXT = "text";
    public static final String IMG = "img";

    String type = TEXT;
    String value;
    boolean isShowRightAnswer =false;

}
