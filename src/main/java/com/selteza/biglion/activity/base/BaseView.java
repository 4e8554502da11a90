/*
 * Marker interface with no members, implemented by BaseActivity.
 */
package com.selteza.biglion.activity.base;

public interface BaseView {
}
