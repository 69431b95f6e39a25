// Small stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), which no package registry here serves; written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown at the bottom of a SmartRefreshLayout while it loads more. */
public interface RefreshFooter {
    View getView();

    /** Switches the footer to (or from) its "no more data" look; returns true when it did. */
    boolean setNoMoreData(boolean noMoreData);
}
