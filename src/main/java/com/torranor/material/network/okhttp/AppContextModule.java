/*
 * Keeps the Context passed to its constructor and returns that same reference from getContext,
 * which ProvideContextFactory reads.
 */
package com.torranor.material.network.okhttp;

import android.content.Context;

public class AppContextModule {

    private Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
