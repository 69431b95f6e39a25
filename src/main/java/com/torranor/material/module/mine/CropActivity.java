/*
 * Displays an image in a CropIwaView for cropping and hands the chosen file name back to the
 * caller. initData reads the image Uri from the "uri" extra, configures the view, and creates a
 * CropRequest.Builder with a name from getFileName, which also stores that name in fileName.
 * Pressing confirm shows a progress dialog and starts the crop. The dialog stays up until a
 * BooleanValue event reaches cropEvent, which either returns fileName with RESULT_OK or shows a
 * failure toast. EventBus registration in configViews is paired with unregistration in onDestroy.
 */
package com.torranor.material.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.event.BooleanValue;
import com.torranor.material.module.mine.crop.CropIwaView;
import com.torranor.material.module.mine.crop.config.CropConfig;
import com.torranor.material.module.mine.crop.config.CropOptions;
import com.torranor.material.module.mine.crop.config.CropRequest;
import com.torranor.material.module.mine.crop.listener.CropViewListener;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片裁剪
 */
public class CropActivity extends BaseActivity {

    /**
     * Assigned by CropActivity_ViewBinding; initData configures it and onClick starts the crop on
     * it.
     */
    @BindView(R.id.crop_photo_view)
    CropIwaView mPhotoView;
    @BindView(R.id.layout_crop_title)
    LinearLayout mLayoutTitle;

    /**
     * Created once in initData, so onClick relies on initData having run before confirm is
     * pressed; each build() uses the same file name.
     */
    private CropRequest.Builder cropRequest;
    /**
     * Set only as a side effect of getFileName and read by cropEvent to report the result.
     */
    private String fileName; //裁剪得到的图片名称

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void attachView() {

    }

    @Override
    public void configViews() {
        EventBus.getDefault().register(this);
        // The cast requires the title's parent to give it FrameLayout.LayoutParams, or it throws
        // ClassCastException; the top margin pushes the title below the status bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLayoutTitle.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        mLayoutTitle.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cropEvent(BooleanValue e) {
        dismissDialog();
        if (e.value) {
            Intent data = new Intent();
            // The caller reads the name under the "fileName" key.
            data.putExtra("fileName", fileName);
            setResult(RESULT_OK, data);
            finish();
        } else {
            ToastUtils.getInstance().show(this, "图片裁剪失败");
        }
    }

    public String getFileName() {
        // Assigns as well as returns, so every call replaces fileName; a clock reading of 5000 ms
        // gives "5000.png". initData calls it once, so the builder's name and the name returned in
        // cropEvent match.
        return fileName = System.currentTimeMillis() + ".png";
    }

    @Override
    public void initData() {
        Uri pickedImage = getIntent().getParcelableExtra("uri");
        mPhotoView.setImageUri(pickedImage);
        CropConfig config = mPhotoView.getConfig();
        // The listener takes the same config object that is being changed here.
        config.setViewListener(new CropViewListener(mPhotoView.getConfig()));
        config.setTouchEnabled(false);
        config.setGridEnabled(false);
        config.apply();
        CropOptions options = mPhotoView.getOptions();
        options.setRotationEnabled(true);
        options.setScaleEnabled(true);
        options.setMinScale(0.001f);
        options.apply();
        cropRequest = new CropRequest.Builder(getFileName());
    }

    @OnClick({R.id.tv_crop_cancel, R.id.tv_crop_confirm})
    public void onClick(View view) {
        // ClickFilter decides by view id whether this click goes through.
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.tv_crop_confirm:
                    showDialog("图片处理中");
                    // Runs asynchronously as far as this class is concerned; the outcome is only
                    // handled in cropEvent.
                    mPhotoView.crop(cropRequest.build());
                    break;
                case R.id.tv_crop_cancel:
                    // Finishing without setResult leaves the Android default result,
                    // RESULT_CANCELED.
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register in configViews, so no more events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
