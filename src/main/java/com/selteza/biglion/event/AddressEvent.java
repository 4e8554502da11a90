/*
 * Event payload carrying two integers, an id and a type.
 */
package com.selteza.biglion.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AddressEvent {
    private int id;
    private int type;
}
