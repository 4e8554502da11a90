/*
 * Empty event class with no fields, constructor arguments or methods.
 */
package com.selteza.biglion.event;

public class ShopEvent {
}
