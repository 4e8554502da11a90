/*
 * Event payload carrying a single integer type id, with generated accessors.
 */
package com.selteza.biglion.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class GoshopingEvent {
    int typeId;
}
