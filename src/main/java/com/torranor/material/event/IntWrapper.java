/*
 * Event carrying one int value in a public mutable field.
 */
package com.torranor.material.event;

public class IntWrapper {
    public int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
