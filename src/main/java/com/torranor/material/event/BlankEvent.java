package com.torranor.material.event;

/**
 * <pre>
 *     desc   : 标记事件
 * </pre>
 */
public class BlankEvent {
}
