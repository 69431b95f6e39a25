package com.torranor.material.event;

/**
 * <pre>
 *     desc   : 事件
 * </pre>
 */
public class IntValue {

    /**
     * Public and not final, so anyone holding the instance can change it.
     */
    public int value;

    public IntValue(int value) {
        this.value = value;
    }
}
