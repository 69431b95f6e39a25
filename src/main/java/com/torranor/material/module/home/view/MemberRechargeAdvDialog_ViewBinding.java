package com.torranor.material.module.home.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.torranor.material.R;

public class MemberRechargeAdvDialog_ViewBinding implements Unbinder {
    public MemberRechargeAdvDialog_ViewBinding(final MemberRechargeAdvDialog target, View source) {
        View view;
        view = butterknife.b.c_2.a(source, R.id.iv_adv_content, "field 'ivAdvContent' and method 'onClick'");
        target.ivAdvContent = butterknife.b.c_2.a(view, R.id.iv_adv_content, "field 'ivAdvContent'", ImageView.class);
        view.setOnClickListener(new butterknife.b.b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.b.c_2.a(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = butterknife.b.c_2.a(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        view.setOnClickListener(new butterknife.b.b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
