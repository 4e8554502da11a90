/*
 * Groups two lists of InterestBean, held in myModels and baseModels.
 */
package com.selteza.biglion.bean;

import java.util.List;

import lombok.Data;

@Data
public class MyInterestBean {

    List<InterestBean> myModels;
    List<InterestBean> baseModels;

}
