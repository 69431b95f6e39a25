package com.torranor.material.event;

/**
 * <pre>
 *     desc   : 事件
 * </pre>
 */
public class DoubleValue {

    /**
     * Public and not final, so anyone holding the instance can change it.
     */
    public double value;

    public DoubleValue(double value) {
        this.value = value;
    }
}
