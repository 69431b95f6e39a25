/*
 * Binds CompanyAuthActivity's views by id and sends clicks on five of them to its one onClick
 * method. Each required lookup fails with the quoted description when the layout lacks that id.
 * ivCompany, ivAgreement and tvConfirm are stored in fields and get listeners. llBack and
 * tvContact only get listeners.
 */
package com.torranor.material.module.login.activity;

import am.widget.multiactiontextview.MultiActionTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;

public class CompanyAuthActivity_ViewBinding implements Unbinder {

    /**
     * Runs once per bind; target is the activity whose package-private fields receive the found
     * views.
     */
    public CompanyAuthActivity_ViewBinding(final CompanyAuthActivity target, View view) {
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvFailReason = Utils.findRequiredViewAsType(view, R.id.tvFailReason, "field 'tvFailReason'", TextView.class);
        target.tvAgreement = Utils.findRequiredViewAsType(view, R.id.tvAgreement, "field 'tvAgreement'", MultiActionTextView.class);

        // The view is found once and used both for the field cast and for the listener.
        View viewSource = Utils.findRequiredView(view, R.id.ivCompany, "field 'ivCompany' and method 'onClick'");
        target.ivCompany = Utils.castView(viewSource, R.id.ivCompany, "field 'ivCompany'", ImageView.class);
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onClick,
        // which also checks ClickFilter.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View viewSource1 = Utils.findRequiredView(view, R.id.ivAgreement, "field 'ivAgreement' and method 'onClick'");
        target.ivAgreement = Utils.castView(viewSource1, R.id.ivAgreement, "field 'ivAgreement'", ImageView.class);
        viewSource1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llAgreement = Utils.findRequiredViewAsType(view, R.id.llAgreement, "field 'llAgreement'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);

        View tvConfirm = Utils.findRequiredView(view, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(tvConfirm, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        tvConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // llBack has no field; only its click is routed, and onClick tells the views apart by id.
        Utils.findRequiredView(view, R.id.llBack, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        Utils.findRequiredView(view, R.id.tvContact, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
