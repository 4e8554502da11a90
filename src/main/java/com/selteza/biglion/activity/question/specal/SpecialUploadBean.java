/*
 * Lombok @Data holder pairing a question id with a material id.
 */
package com.selteza.biglion.activity.question.specal;

import lombok.Data;

@Data
public class SpecialUploadBean {
    /**
     *"questionId": 0,
     "materialId": 0
     */
    int questionId;
    int materialId;
}
