/*
 * Event carrying one int in a public, writable field.
 */
package com.torranor.material.event;

public class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
