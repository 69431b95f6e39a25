/*
 * Dialog that lists the lines of an update description and offers update, cancel and close
 * actions. The constructor only stores the context, text and force flag. onCreate inflates the
 * layout, binds the views and splits the text on "-" into rows for UpdateContentAdapter. When the
 * update is forced, it hides the close, cancel and viewUpdate views and makes the dialog
 * non-cancelable. Clicks pass through ClickFilter before dismissing or calling startUpdate, and
 * the back key is consumed in every case.
 */
package com.torranor.material.module.mine.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.module.mine.setting.adapter.UpdateContentAdapter;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ValueUtils;

/**
 * class of dialog of update
 */
public class UpdateDialog extends Dialog {
    @BindView(R.id.image_close)
    ImageView mImageClose;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.viewUpdate)
    View viewUpdate;

    @BindView(R.id.mRecycleContent)
    RecyclerView mRecycleContent;

    private Context context;
    private String updateContent;
    private boolean forceUpdate;

    private UpdateContentAdapter adapter;

    public UpdateDialog(@NonNull Context context, String updateContent, boolean forceUpdate) {
        super(context, R.style.CustomTheme_TipsDialog);
        this.context = context;
        this.updateContent = updateContent;
        this.forceUpdate = forceUpdate;
    }

    public void startUpdate() {
        throw null;
    }

    private void dismissDialog() {
        dismiss();
    }

    @OnClick(value = {R.id.image_close,R.id.tv_cancel, R.id.tv_update})
    public void onClick(View v) {
        if(ClickFilter.isClickAllowed(v.getId())) {
            switch (v.getId()) {
                case R.id.image_close:
                    dismissDialog();
                    break;
                case R.id.tv_cancel:
                    dismissDialog();
                    break;
                case R.id.tv_update:
                    this.startUpdate();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);

        // Touching outside never closes the dialog, whether or not the update is forced.
        this.setCanceledOnTouchOutside(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mRecycleContent.setLayoutManager(linearLayoutManager);
        adapter = new UpdateContentAdapter(this.context);
        // Each piece of updateContent between "-" separators becomes one row in the list.
        adapter.setItems(ValueUtils.split(this.updateContent, "-"));
        this.mRecycleContent.setAdapter(adapter);

        if(this.forceUpdate) {
            this.mImageClose.setVisibility(View.GONE);
            this.tvCancel.setVisibility(View.GONE);
            this.viewUpdate.setVisibility(View.GONE);
        } else {
            this.mImageClose.setVisibility(View.VISIBLE);
            this.tvCancel.setVisibility(View.VISIBLE);
            this.viewUpdate.setVisibility(View.VISIBLE);
        }

        // Matches the visibility switch above: a forced update removes every dismiss control and
        // also blocks cancel.
        this.setCancelable(!this.forceUpdate);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it never reaches the default handling, even
        // when the dialog is cancelable. The dialog then closes only through the close or cancel
        // buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
