/*
 * Builds the share options popup and turns option taps into numeric share types. createPopup
 * inflates the content, binds clicks through ButterKnife and returns a focusable, animated
 * PopupWindow. A tap on the top empty area dismisses it. onClick reports 0 for tvWeiXin and 1 for
 * tvSaveImageToAlbum to the listener, which is read at click time, so it can be set before or
 * after the popup is created.
 */
package com.torranor.material.components.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranor.material.R;

public class SharePopup {
    /**
     * While this is null, option taps are ignored.
     */
    public ShareListener listener;
    private View contentView;

    public PopupWindow createPopup(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the root's layout_* attributes are not applied.
        contentView = inflater.inflate(R.layout.item_share_popup_view, null);
        View viewTopEmpty = contentView.findViewById(R.id.viewTopEmpty);
        // The returned Unbinder is discarded, so the bindings last as long as the content view.
        ButterKnife.bind(this, contentView);

        PopupWindow pop = PopupHelper.create(contentView);
        // A non-null background lets the popup handle outside touches and dismissal by the back
        // key on older platform versions.
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.Animation);
        viewTopEmpty.setOnClickListener(view -> pop.dismiss());
        return pop;
    }

    @OnClick({R.id.tvWeiXin, R.id.tvSaveImageToAlbum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvWeiXin:
                if (listener != null) {
                    // 0 means the tvWeiXin option, and 1 below means saving the image to the
                    // album.
                    listener.onShare(0);
                }
                break;
            case R.id.tvSaveImageToAlbum:
                if (listener != null) {
                    listener.onShare(1);
                }
                break;
        }
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public interface ShareListener {
        void onShare(int type);
    }
}
