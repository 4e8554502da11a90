package com.selteza.biglion.event;

/**
 * 找错题相关事件
 */
public class WrongQuestionClickEvent {
}
