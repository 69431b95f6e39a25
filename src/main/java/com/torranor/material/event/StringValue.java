package com.torranor.material.event;

/**
 * <pre>
 *     desc   : 事件
 * </pre>
 */
public class StringValue {

    /**
     * May be null; the constructor stores whatever it is given.
     */
    public String value;

    public StringValue(String value) {
        this.value = value;
    }
}
