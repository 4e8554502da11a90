/*
 * Event payload that carries a single Context as a public field.
 */
package com.selteza.biglion.event;

import android.content.Context;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class InterstEvent {
    public Context context;
}
