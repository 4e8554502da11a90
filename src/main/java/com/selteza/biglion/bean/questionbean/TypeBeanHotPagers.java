/*
 * Extends TypeBean with a list of Pager entries, kept in a package-private field with hand-written
 * accessors.
 */
package com.selteza.biglion.bean.questionbean;

import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.TypeBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class TypeBeanHotPagers extends TypeBean {
    List<Pager> questionSetDTOList;

    public void setQuestionSetDTOList(List<Pager> questionSetDTOList) {
        this.questionSetDTOList = questionSetDTOList;
    }

    public List<Pager> getQuestionSetDTOList() {
        return questionSetDTOList;
    }
}
