// Small stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), which no package registry here serves; written from the app's calls.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves with the content; the stand-in footer moves one way only. */
public enum SpinnerStyle {
    Translate
}
