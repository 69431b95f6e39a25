package com.torranor.material.event;

import java.util.Map;

public class IntMapBundle {
    public IntMapBundle(int sid, Map<Integer, String> selectMap) {
    }
}
