package com.torranor.material.network.okhttp;

import com.bumptech.glide.q.a_2;

public class MyAppGlideModule extends a_2 {
    /**
     * a() always returns false, overriding whatever the base class returns.
     */
    @Override
    public boolean a() {
        return false;
    }
}
