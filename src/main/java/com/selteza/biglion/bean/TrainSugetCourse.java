package com.selteza.biglion.bean;

import com.selteza.biglion.bean.course.CourseBean;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class TrainSugetCourse extends CurriculumTitleBean {

    private String title;
    private int modelId;
    private int function_id;
    private String isRecommend;
    private String position;
    private String delFlag;
    private List<CourseBean> liveRecDTOList;


    // The title is shown as the name of this course group
    @Override
    public String getName() {
        // While title is unset, getName returns null whatever the parent class holds, so callers
        // must handle null.
        return title;
    }
}
