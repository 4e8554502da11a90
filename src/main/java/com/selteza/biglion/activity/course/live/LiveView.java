/*
 * Contract that LiveActivity implements through its enterRoom method.
 */
package com.selteza.biglion.activity.course.live;

public interface LiveView {

     void enterRoom();
}
