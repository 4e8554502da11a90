/*
 * Holds a single title; Lombok adds no-argument and all-argument constructors.
 */
package com.selteza.biglion.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MyMessageBean {
    private String title;
}
