/*
 * Course category node whose child list holds the same type, forming a tree.
 */
package com.selteza.biglion.bean;

import java.util.List;

import lombok.Data;

@Data
public class TypeBeanCources extends TypeBean {
    List<TypeBeanCources> functionTypeDTOList;
}
