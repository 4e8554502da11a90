/*
 * A category tree node carrying its child nodes, its questions and two counters.
 */
package com.selteza.biglion.bean;

import com.selteza.biglion.bean.questionbean.QuestionSimple;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class TypeBeanCollectionData extends TypeBean {
    int quesCount = 0;
    int selectCount = 0;
    List<TypeBeanCollectionData> functionTypeDTOList;
    List<QuestionSimple> questionList=new ArrayList<>();
    /**
     * Lombok derives isDeleteSelect() and setDeleteSelect(boolean) from this field name.
     */
    private boolean isDeleteSelect;

    public void itemSelectChange(boolean isSelect){

    }
}
