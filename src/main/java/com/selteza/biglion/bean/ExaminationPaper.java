/*
 * Exposes only a title getter, which returns the constant "test"; Lombok's equals and hashCode
 * compare no fields.
 */
package com.selteza.biglion.bean;

import lombok.Data;

@Data
public class ExaminationPaper {
    public String getTitle() {
        return "test";
    }
}
