package com.selteza.biglion.event;

import lombok.Data;

@Data
public class QuestionEvent {
    public static final int NEXT = 1;
    public static final int LAST = 2;
    public static final int CANCER = 3;
    public static final int TIMMER = 4;
    /**
     * 意义：
     * NEXT 点击了下一题
     * LAST 点击了上一题
     * CANCER 点击了进入找错题，或者退出考试
     * TIMMER 开启计时器
     */
    int type;

    /**
     * The constructor sets only type, so data stays null until setData is called.
     */
    Object data;

    public QuestionEvent(int type) {
        this.type = type;
    }

}
