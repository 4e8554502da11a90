/*
 * Event payload pairing an integer type with an arbitrary object.
 */
package com.selteza.biglion.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class WxEvent {
    int type;
    Object data;
}
