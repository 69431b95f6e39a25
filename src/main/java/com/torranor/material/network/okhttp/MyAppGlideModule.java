package com.torranor.material.network.okhttp;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {
    /**
     * isManifestParsingEnabled() always returns false, overriding whatever the base class returns.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
