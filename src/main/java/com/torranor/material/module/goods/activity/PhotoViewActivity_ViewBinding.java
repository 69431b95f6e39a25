/*
 * Binds the photo viewer layout to PhotoViewActivity: the title TextView and CommonBanner fields
 * are filled from source, and the close icon gets a listener that forwards to onClick. A missing
 * or mistyped view throws from the constructor, and unbind leaves everything in place.
 */
package com.torranor.material.module.goods.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.CommonBanner;

public class PhotoViewActivity_ViewBinding implements Unbinder {
    public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_photo, "field 'banner'", CommonBanner.class);
        View view;
        // iv_photo_close has no field; it is looked up only as a click target.
        view = Utils.findRequiredView(source, R.id.iv_photo_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
