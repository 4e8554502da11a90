/*
 * Event payload carrying one integer, resid, with generated accessors and constructor.
 */
package com.selteza.biglion.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class MainSwitchEvent {
    int resid;
}
