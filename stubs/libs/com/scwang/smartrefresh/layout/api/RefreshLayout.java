// Small stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), which no package registry here serves; written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/** What the refresh and load-more listeners and the header/footer creators receive: the layout itself. */
public interface RefreshLayout {
}
