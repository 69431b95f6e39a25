/*
 * Event wrapper for one int, publicly mutable after construction.
 */
package com.torranor.material.event;

public class IntCarrier {
    public int value;

    public IntCarrier(int value) {
        this.value = value;
    }
}
