package com.torranor.material.components.view;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * The app's load-more footer: a ClassicsFooter that shows its own text once there is no more
 * data.
 */
public class MyClassicsFooter extends ClassicsFooter {

    public MyClassicsFooter(Context context, String noMoreDataText) {
        super(context);
        mTextNothing = noMoreDataText;
    }
}
