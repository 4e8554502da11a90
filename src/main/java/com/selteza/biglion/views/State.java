/*
 * Enum of three constants, LEFTOPEN, RIGHTOPEN and CLOSE, with no fields or behaviour.
 */
package com.selteza.biglion.views;

public enum State {
    LEFTOPEN, RIGHTOPEN, CLOSE;
}
