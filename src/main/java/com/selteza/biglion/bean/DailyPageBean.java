/*
 * Pairs one daily tip with one question; Lombok generates accessors for these package-private
 * fields.
 */
package com.selteza.biglion.bean;

import com.selteza.biglion.bean.questionbean.QuestionSimple;

import lombok.Data;

@Data
public class DailyPageBean {
    DailyPageInfo dailyTip;
    QuestionSimple question;
}
