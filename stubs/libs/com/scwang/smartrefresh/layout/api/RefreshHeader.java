// Small stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), which no package registry here serves; written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown at the top of a SmartRefreshLayout while it refreshes. */
public interface RefreshHeader {
    View getView();
}
