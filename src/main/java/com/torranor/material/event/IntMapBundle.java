/*
 * Event pairing an int sid with a map from Integer keys to String values; the map is stored by
 * reference.
 */
package com.torranor.material.event;

import java.util.Map;

public class IntMapBundle {
    public int sid;
    public Map<Integer, String> selectMap;

    public IntMapBundle(int sid, Map<Integer, String> selectMap) {
        this.sid = sid;
        this.selectMap = selectMap;
    }
}
