/*
 * Event payload carrying one integer payment status, with generated accessors.
 */
package com.selteza.biglion.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PaySucEvent {
    private int payStatus;
}
