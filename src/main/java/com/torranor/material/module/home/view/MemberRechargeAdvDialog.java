/*
 * Shows a centered dialog with one advertisement image and a cancel image, and either tap
 * dismisses it. Each constructor sets one image source: either a drawable resource id or an image
 * URL. onCreate inflates the layout, binds the views with ButterKnife, sets the window gravity and
 * animation, and then shows whichever image source was given. Clicks pass through ClickFilter
 * before they are dispatched.
 */
package com.torranor.material.module.home.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torranor.material.R;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.ValueUtils;

/**
 * 充值广告弹窗
 */

public class MemberRechargeAdvDialog extends Dialog {

    @BindView(R.id.iv_adv_content)
    ImageView ivAdvContent;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    private Context context;
    /**
     * Stays 0 when the URL constructor is used; onCreate treats 0 as "no resource".
     */
    private int imageResId;
    private String imageUrl;

    public MemberRechargeAdvDialog(Context context, int resId) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.imageResId = resId;
    }

    public MemberRechargeAdvDialog(Context context, String imageUrl) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    /**
     * 关闭广告
     */
    public void closeAd() {
        dismiss();
    }

    /**
     * 取消广告
     */
    public void cancelAd() {
        dismiss();
    }

    @OnClick({R.id.iv_adv_content, R.id.iv_cancel})
    public void onClick(View view) {
        // The gate is keyed by the view id. A refused click is dropped without any effect.
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Both branches end in dismiss(), through separate closeAd and cancelAd methods.
            case R.id.iv_adv_content:
                closeAd();
                break;
            case R.id.iv_cancel:
                cancelAd();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_recharge_adv);
        // Must follow setContentView so the binding can find the required views in the inflated
        // layout.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (ValueUtils.isNotNull(window)) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.ScaleDialog);
        }

        // Only one constructor sets each source, so at most one of these two branches normally
        // applies.
        if (imageResId != 0) {
            ivAdvContent.setImageResource(imageResId);
        }

        // Loads through ImageLoader with DiskCacheStrategy.DATA, which keeps the original fetched
        // data in Glide's disk cache.
        if (ValueUtils.isStringNotEmpty(imageUrl))
            ImageLoader.getInstance().load(context, ivAdvContent, imageUrl, new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA));

    }
}
