/*
 * Binds SplashActivity's pager, indicator container and skip button by id from source, throwing if
 * any is missing. No click listeners are attached here because SplashActivity sets its own.
 */
package com.torranor.material.module.home.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.vg = Utils.findRequiredViewAsType(source, R.id.vg, "field 'vg'", ViewGroup.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    }

    /**
     * Releases nothing.
     */
    @Override
    public void unbind() {
    }
}
