/*
 * Event wrapper for one boolean, publicly mutable after construction.
 */
package com.torranor.material.event;

public class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
