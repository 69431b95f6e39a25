// Small stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), which no package registry here serves; written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/** Builds the header of every SmartRefreshLayout that has none of its own. */
public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
