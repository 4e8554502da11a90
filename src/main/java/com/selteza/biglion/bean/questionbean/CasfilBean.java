/*
 * Tree node bean: son holds child nodes of the same type, so nesting can go to any depth.
 */
package com.selteza.biglion.bean.questionbean;

import java.util.List;

import lombok.Data;

@Data
public class CasfilBean {

    private String cassfierTitle;
    private long usedTime;
    private String accuracy;
    private List<CasfilBean> son;
    boolean isSelect;

}
