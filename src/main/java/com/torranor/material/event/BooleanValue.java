/*
 * Event carrying one boolean value that stays publicly writable.
 */
package com.torranor.material.event;

public class BooleanValue {
    public boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }
}
