/*
 * Lets the user shoot or pick one order photo, shows it, and uploads it as a Base64 string through
 * the injected PhotoOrderPresenter. Tapping the upload image asks for camera and storage
 * permission and offers camera or gallery. The results come back in onActivityResult under request
 * codes 2 and 1, and handleSelectedPhoto fills photoUri and uploadPhoto. Commit shows a loading
 * dialog and sends uploadPhoto; the presenter answers through dealUploadOrder, complete or
 * showError, and each of these closes the dialog.
 */
package com.torranor.material.module.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.app.shop.presenter.PhotoOrderPresenter;
import com.torranor.material.app.shop.view.UploadOrderView;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.dialog.CommonIOSDialog;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.IntHolder;
import com.torranor.material.module.goods.view.UploadOrderResultDialog;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.network.bean.UserHeadImage;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.FileUtils;
import com.torranor.material.util.GlideImageEngine;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.ui.MatisseActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * description：上传订单图片
 */
public class PhotographOrderActivity extends BaseRVActivity<PhotoOrderPresenter> implements UploadOrderView {


    @BindView(R.id.iv_upload)
    ImageView ivUpload;

    @BindView(R.id.tv_order_title)
    TextView tvTitle;

    /**
     * File the camera writes to, named by the current time in milliseconds; the camera branch of
     * onActivityResult checks that it exists.
     */
    private File photoFile;

    /**
     * Base64 text sent on commit: set from the chosen file, replaced by the compressed file's text
     * once compression succeeds, cleared by delete.
     */
    public String uploadPhoto;

    /**
     * Uri of the photo on screen; while it is set, tapping the image previews it instead of asking
     * for a new one.
     */
    private Uri photoUri;

    private void takePhoto() {
        photoFile = FileUtils.getFilesFile(System.currentTimeMillis() + ".jpg", this);
        Intent intent = FileUtils.getCameraIntent(photoFile);
        // Request code 2 selects the camera branch in onActivityResult.
        startActivityForResult(intent, 2);
    }

    private void choosePhoto() {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dimen_100dp))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .theme(R.style.Matisse_Dracula);
        // Request code 1 selects the gallery branch; with maxSelectable(1), only the first
        // returned uri is used there.
        startActivityForResult(new Intent(this, MatisseActivity.class), 1);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PhotographOrderActivity.class));
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.color_bg);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.init();
        tvTitle.setText(R.string.label_phonopraphrOrder);
    }

    @Override
    public void dealUploadOrder(UserHeadImage userHeadImage) {
        dismissDialog();
        // Because successCode.equals is called with the result code as the argument, a null code
        // counts as failure.
        if (NetworkConfig.successCode.equals(userHeadImage.getCode())) {
            // Closing the success dialog also finishes the activity.
            new UploadOrderResultDialog(this, true) {
                @Override
                public void closeDialog() {
                    super.closeDialog();
                    finish();
                }
            }.show();
        } else {
            // An unauthorized code removes the stored user data and token, opens login and posts
            // IntHolder(0) on the default EventBus, with no result dialog.
            if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, userHeadImage.getCode())) {
                PreferenceStore.remove("UserData", this);
                PreferenceStore.remove("token", this);
                LoginActivity.startActivity(this);
                EventBus.getDefault().post(new IntHolder(0));
            } else {
                ToastUtils.getInstance().show(this, userHeadImage.getMessage());
                // Closing the failure dialog resets only the image. photoUri and uploadPhoto keep
                // their values, so a tap on the image still previews the old photo and commit
                // sends it again.
                new UploadOrderResultDialog(this, false) {
                    @Override
                    public void closeDialog() {
                        super.closeDialog();
                        ivUpload.setImageResource(R.drawable.ic_upload_photo);
                    }
                }.show();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera file path so that, if the activity is recreated while the camera is
        // open, the camera branch still finds photoFile; without it the result would be skipped.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls this method only when saved state exists, so savedInstanceState is
        // not null here.
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker or camera run leaves the current photo untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (ValueUtils.isNull(data)) {
                    ToastUtils.getInstance().show(this, "图片异常，请重新选择");
                    return;
                }
                List<Uri> uriList = Matisse.obtainResult(data);
                // A null or empty uri list gets the same toast as a missing intent, and nothing
                // changes.
                if (!ValueUtils.isListNotEmpty(uriList)) {
                    ToastUtils.getInstance().show(this, "图片异常，请重新选择");
                    return;
                }
                handleSelectedPhoto(uriList.get(0));
                break;
            case 2:
                // If the camera wrote nothing to photoFile, the result is ignored without a
                // message.
                if (photoFile != null && photoFile.exists()) {
                    // 把file生成uri，通知系统相册刷新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(photoFile);
                    intent.setData(uri);
                    sendBroadcast(intent);
                    // The photo handed on is the uri from FileUtils.getImageUri; photoFile serves
                    // only for the existence check and the media scan.
                    handleSelectedPhoto(FileUtils.getImageUri());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_upload, R.id.iv_close, R.id.iv_delete, R.id.btn_commit})
    public void onClick(View view) {
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_upload:
                // Once a photo is chosen, a tap opens it full screen at index 0 instead of picking
                // another; delete has to clear photoUri first.
                if (null != photoUri) {
                    List<String> path = new ArrayList<>();
                    path.add(FileUtils.getRealPathFromUri(photoUri, this));
                    PhotoViewActivity.startActivity(this, path, 0);
                    return;
                }
                XXPermissions.with(this)
                        .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                // If only some permissions are granted, this callback shows
                                // nothing.
                                if (all) {
                                    CommonIOSDialog photoDialog = new CommonIOSDialog(PhotographOrderActivity.this) {
                                        @Override
                                        public void onSecondButton() {
                                            super.onSecondButton();
                                            takePhoto();
                                        }

                                        @Override
                                        public void onThirdButton() {
                                            super.onThirdButton();
                                            choosePhoto();
                                        }
                                    };
                                    photoDialog.show();
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                ToastUtils.getInstance().show(PhotographOrderActivity.this, "获取权限失败");
                            }
                        });
                break;
            case R.id.iv_delete:
                // Clears all photo state, so the next tap picks a new photo and commit has nothing
                // to send.
                photoUri = null;
                uploadPhoto = null;
                ivUpload.setImageResource(R.drawable.ic_upload_photo);
                break;
            case R.id.btn_commit:
                showDialog();
                // Sends uploadPhoto as it stands: null with no photo, the raw file's Base64 while
                // compression is still running, or the compressed file's Base64 after it succeeds.
                presenter.uploadPhoto(uploadPhoto);
                break;
            default:
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the base loading dialog through showDialog(String); complete, showError and
     * dealUploadOrder close it.
     */
    public void showDialog() {
        showDialog("");
    }

    @Override
    public void showError(String errorMsg, Throwable throwable) {
        // Closes the loading dialog before AppUtils handles the error, so a failed upload does not
        // leave it on screen.
        dismissDialog();
        AppUtils.handleError(this, errorMsg, throwable);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Supplies presenter through ActivityComponent. Without this injection, btn_commit would
        // hit a null presenter.
        DaggerActivityComponent.Builder builder2 = DaggerActivityComponent.builder();
        builder2.setAppComponent(appComponent);
        builder2.build().inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_order;
    }

    private void handleSelectedPhoto(Uri uri) {
        // The uri is stored first, so a tap on the image previews this photo even while
        // compression runs.
        photoUri = uri;

        ImageLoader.getInstance().load(this, ivUpload, uri, R.drawable.ic_upload_photo);
        // Encodes the uncompressed file right away, so uploadPhoto holds data before Luban
        // finishes. Success replaces it, and on error the uncompressed text stays.
        uploadPhoto = FileUtils.encodeFileBase64(FileUtils.getFileFromUri(uri, this));
        Luban.Builder compressBuilder = Luban.with(this);
        compressBuilder.load(FileUtils.getFileFromUri(uri, this));
        compressBuilder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File compressFile) {
                uploadPhoto = FileUtils.encodeFileBase64(compressFile);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.getInstance().show(PhotographOrderActivity.this, "图片压缩失败");
                // The failure goes to Bugly as a caught exception and is not rethrown.
                CrashReport.postCatchedException(e);
            }
        });
        // launch returns without waiting for the compression; the listener receives the result
        // later.
        compressBuilder.launch();
    }
}
