/*
 * ButterKnife binding for ModifyPasswordActivity. The constructor finds each annotated view in the
 * source view, casts it to the field's type and stores it on the activity. The five ids in the
 * activity's @OnClick (get code, both eye toggles, back and confirm) each get a
 * DebouncingOnClickListener. That listener forwards the clicked view to onClick, where the view id
 * picks the action. The binding keeps no reference to the activity, and unbind leaves the fields
 * and listeners as they are.
 */
package com.torranor.material.module.mine.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.ClearEditText;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {

    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", ClearEditText.class);
        target.etConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'etConfirm'", ClearEditText.class);
        // For a view that is both a field and a click target, the view is looked up once, cast
        // into the field, and then given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        // DebouncingOnClickListener lets one click through at a time before it reaches onClick,
        // which applies its own ClickFilter check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.ll_eye_new, "field 'llEyeNew' and method 'onClick'");
        target.llEyeNew = Utils.castView(view, R.id.ll_eye_new, "field 'llEyeNew'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_eye_confirm, "field 'llEyeConfirm' and method 'onClick'");
        target.llEyeConfirm = Utils.castView(view, R.id.ll_eye_confirm, "field 'llEyeConfirm'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ivEyeNew = Utils.findRequiredViewAsType(source, R.id.iv_eye_new, "field 'ivEyeNew'", ImageView.class);
        target.ivEyeConfirm = Utils.findRequiredViewAsType(source, R.id.iv_eye_confirm, "field 'ivEyeConfirm'", ImageView.class);
        target.tvHintPhone = Utils.findRequiredViewAsType(source, R.id.tv_hint_phone, "field 'tvHintPhone'", TextView.class);
        target.tvHintCode = Utils.findRequiredViewAsType(source, R.id.tv_hint_code, "field 'tvHintCode'", TextView.class);
        target.tvHintNew = Utils.findRequiredViewAsType(source, R.id.tv_hint_new, "field 'tvHintNew'", TextView.class);
        target.tvHintConfirm = Utils.findRequiredViewAsType(source, R.id.tv_hint_confirm, "field 'tvHintConfirm'", TextView.class);
        // Back and confirm have no fields, so only a click listener is attached to them.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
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
