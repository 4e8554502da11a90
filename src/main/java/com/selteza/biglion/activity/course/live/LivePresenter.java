/*
 * Empty class; LiveActivity holds a field of this type.
 */
package com.selteza.biglion.activity.course.live;

public class LivePresenter {

}
