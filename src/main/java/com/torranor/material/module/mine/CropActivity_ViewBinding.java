/*
 * Connects CropActivity's layout to the activity: it looks up the crop view and the title layout
 * and assigns them to the activity's fields. It also routes clicks on the cancel and confirm views
 * to CropActivity.onClick. Each lookup is a required one, so a missing id fails at construction
 * rather than leaving a null field.
 */
package com.torranor.material.module.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.module.mine.crop.CropIwaView;

/**
 * 图片裁剪界面
 */

public class CropActivity_ViewBinding implements Unbinder {

    public CropActivity_ViewBinding(final CropActivity target, View source) {
        super();
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.crop_photo_view, "field 'mPhotoView'", CropIwaView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_crop_title, "field 'mLayoutTitle'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_crop_cancel, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks before onClick, which then applies
        // its own ClickFilter check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The same local variable is reused for the second view; both listeners call the same
        // onClick, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.tv_crop_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
