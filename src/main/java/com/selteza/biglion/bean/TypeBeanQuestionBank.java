/*
 * Question bank category node with nested child nodes, pagers and a record sum.
 */
package com.selteza.biglion.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class TypeBeanQuestionBank extends TypeBean {
    int recodeSum;
    List<TypeBeanQuestionBank> functionTypeDTOList;
    /**
     * Starts as an empty list, while setRecordDTOList stays null until set.
     */
    List<Pager> pagers = new ArrayList<>();
    List<Pager> setRecordDTOList;

}
