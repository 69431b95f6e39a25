/*
 * Wires HoumenActivity to its layout. The constructor looks up each view by id inside source,
 * casts it to the field's type and stores it on the target. It then attaches click listeners that
 * forward to target.onClick. Six views get listeners, and all of them route to the single onClick
 * that switches on the view id. Each lookup throws if its view is absent, so a layout missing one
 * of these ids fails at binding time rather than later.
 */
package com.torranor.material.module.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class HoumenActivity_ViewBinding implements Unbinder {
    public HoumenActivity_ViewBinding(HoumenActivity target, View source) {
        target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'centerText'", TextView.class);
        target.etCustomUrl = Utils.findRequiredViewAsType(source, R.id.et_custom_url, "field 'etCustomUrl'", EditText.class);
        target.tvTestUrl = Utils.findRequiredViewAsType(source, R.id.tv_test_url, "field 'tvTestUrl'", TextView.class);
        View view;
        // Views that are both a field and a click target are found once with findRequiredView and
        // then cast, so the stored field and the listener share one instance.
        view = Utils.findRequiredView(source, R.id.tv_test_url2, "field 'tvTestUrl2' and method 'onClick'");
        target.tvTestUrl2 = Utils.castView(view, R.id.tv_test_url2, "field 'tvTestUrl2'", TextView.class);
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before doClick
        // forwards them. The activity's ClickFilter adds its own check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvTestUr2 = Utils.findRequiredViewAsType(source, R.id.tv_test_ur2, "field 'tvTestUr2'", TextView.class);
        target.tvOnlineUrl = Utils.findRequiredViewAsType(source, R.id.tv_online_url, "field 'tvOnlineUrl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_test_url, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_online_url, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_test_ur2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Releases nothing, so fields and listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
