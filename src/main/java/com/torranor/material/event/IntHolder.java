/*
 * Event holding a single int value set by the constructor.
 */
package com.torranor.material.event;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
