/*
 * A TypeBean tree node that holds collected questions. Both custom setters fill children, so a
 * list given under either property name lands in one list.
 */
package com.selteza.biglion.bean;

import com.selteza.biglion.bean.questionbean.QuestionSimple;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class TypeBeanCollection extends TypeBean {
    List<TypeBeanCollection> children;
    List<QuestionSimple> collections = new ArrayList<>();

    public void setFunctionTypeErrorDTOS(List<TypeBeanCollection> children) {
        this.children = children;
    }

    public void setFunctionTypeDTOList(List<TypeBeanCollection> children) {
        this.children = children;
    }

    /**
     * Returns the same list as Lombok's getChildren.
     */
    public List<TypeBeanCollection> getChild(){
        return children;
    }
}
