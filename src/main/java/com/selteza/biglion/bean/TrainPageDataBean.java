/*
 * Groups the sections of a training page into one object; Lombok generates getters, setters,
 * equals, hashCode and toString for its package-private fields.
 */
package com.selteza.biglion.bean;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class TrainPageDataBean {
    List<MyBanner> moduleBanners;
    List<TrainModuleBean> indexFunctions;
    List<HeadNews> coreNews;
    BookMarks recommendBookDTO; //recomment Book
    List<TrainSugetCourse> baseTitleDTOS;
    TrainPageMatchBean indexTest;
    TrainNewsBean baseTips;
}
