/*
 * Adds a recursive list of child report nodes, each carrying its own pagers, to TypeBean.
 */
package com.selteza.biglion.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class TypeBeanAllAnserReport extends TypeBean {
    List<TypeBeanAllAnserReport> functionTypeDTOList;
    List<Pager> pagers = new ArrayList<>();
}
