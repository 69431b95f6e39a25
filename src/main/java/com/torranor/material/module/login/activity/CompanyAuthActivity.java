/*
 * Screen where a user uploads a company qualification photo and follows its review status.
 * configViews reads the stored user, picks a first layout from its attest status and asks the
 * presenter for fresh user info. dealUserInfo and dealUploadData then redraw the layout and
 * overwrite authStatus, which decides what a tap on ivCompany or tvConfirm does. A picture comes
 * from the camera (request 100) or the album (request 200), is compressed with Luban and kept in
 * companyImageFile. Only tvConfirm encodes it in Base64 and uploads it. Each presenter request
 * here follows showDialog, and each of the four presenter callbacks dismisses that dialog.
 */
package com.torranor.material.module.login.activity;

import am.widget.multiactiontextview.MultiActionClickableSpan;
import am.widget.multiactiontextview.MultiActionTextView;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.account.contract.CompanyView;
import com.torranor.material.account.presenter.CompanyPresenter;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.MyWebView;
import com.torranor.material.components.view.dialog.CommonIOSDialog;
import com.torranor.material.config.WebUrls;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.FileUtils;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.GlideImageEngine;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.module.home.activity.SplashActivity;
import com.torranor.material.network.bean.UploadCompanyImage;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserData;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.m7.imkfsdk.KfStartHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CompanyAuthActivity extends BaseRVActivity<CompanyPresenter> implements CompanyView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llAgreement)
    LinearLayout llAgreement;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvFailReason)
    TextView tvFailReason;
    @BindView(R.id.tvAgreement)
    MultiActionTextView tvAgreement;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.ivCompany)
    ImageView ivCompany;
    @BindView(R.id.ivAgreement)
    ImageView ivAgreement;

    /**
     * Starts true, so the agreement counts as accepted until the user taps ivAgreement; only
     * status 0 checks it before an upload.
     */
    private boolean isAgree = true;
    /**
     * Mirrors the server's attest status. It is first taken from the stored user, then replaced by
     * loadUserInfo replies and by a successful upload.
     */
    private int authStatus = 0;
    /**
     * companyImageFile holds the compressed picture from compressAndUpload and is required before
     * any upload. dealUserInfo clears it on a failed review, so a retry needs a new picture.
     * mPhotoFile is the camera's output target and survives recreation through the saved-state
     * bundle.
     */
    private File companyImageFile, mPhotoFile;
    /**
     * Taken from the stored user and stays 0 if none is stored; it is sent with every presenter
     * request.
     */
    private int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_auth;
    }

    @Override
    public void initData() {

    }

    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.colorTransparent)
                .navigationBarColor(R.color.colorAccountStatusBar)
                .statusBarDarkFont(false).init();

        tvTitle.setText(R.string.title_company_auth);
        // With no stored user nothing below runs: authStatus stays 0, the agreement text is not
        // set and no info request is made.
        UserBean user = PreferenceStore.getUser(this);
        if (ValueUtils.isNotNull(user)) {
            authStatus = user.getAttestStatus();
            userId = user.getId();
            // The stored status only picks the first layout. The loadUserInfo reply in dealUserInfo
            // can replace it straight away.
            showDialog();
            presenter.loadUserInfo(userId);
            switch (authStatus) {
                case 0:
                    //未资质认证
                    MultiActionClickableSpan agreementSpan = new MultiActionClickableSpan(7, 18,
                            Color.parseColor("#5C7AAE"), false, true, (view, title) ->
                            MyWebView.startActivity(CompanyAuthActivity.this, WebUrls.settlementAgreementUrl, "共享仓用户入住协议"));
                    tvAgreement.setText(R.string.title_company_auth_tip, new MultiActionClickableSpan[]{agreementSpan});
                    break;
                case 1:
                    //已上传认证未审核
                    llAgreement.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    // In review, the picture shown is the one the server holds, loaded from the
                    // stored user's URL.
                    ImageLoader.getInstance().load(this, ivCompany, user.getAuthInfoUrl());
                    tvConfirm.setText(R.string.company_auth_status_back);
                    break;
                // The default layout stays until the loadUserInfo reply fills in the success
                // state.
                case 2:
                    //审核通过
                    break;
                case 3:
                    //审核失败
                    llAgreement.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.company_auth_status_fail);
                    tvStatus.setTextColor(getResources().getColor(R.color.colorOrange));
                    tvConfirm.setText(R.string.company_auth_status_retry);
                    tvFailReason.setText("审核建议：" + user.getRemark());
                    break;
            }
        }
    }

    @OnClick({R.id.tvConfirm, R.id.ivCompany, R.id.ivAgreement, R.id.llBack, R.id.tvContact})
    public void onClick(View view) {
        // The switch only runs when ClickFilter allows this view id; otherwise the tap is dropped.
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.llBack:
                    finish();
                    break;
                case R.id.tvContact:
                    // Requests the phone-state and storage permissions before opening customer
                    // service chat. hasPermission opens the chat whether the grant was full or
                    // partial.
                    XXPermissions.with(this)
                            .permission(permissions)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    openCustomerService();
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    ToastUtils.getInstance().show(CompanyAuthActivity.this, "权限不足！");
                                }
                            });
                    break;
                case R.id.ivAgreement:
                    // The drawable is chosen from the value after the flip. Tapping a ticked box
                    // shows the unselected image and sets isAgree to false.
                    isAgree = !isAgree;
                    ImageLoader.getInstance().load(this, ivAgreement, isAgree ? R.drawable.img_agreement_selected : R.drawable.img_agreement_unselected);
                    break;
                case R.id.ivCompany:
                    //未资质认证和审核失败
                    if (authStatus == 0 || authStatus == 3)
                        checkCameraPermission();
                    break;
                case R.id.tvConfirm:
                    // For example, status 0 with a picture chosen and the agreement ticked uploads
                    // it; status 1 refreshes the status; status 2 opens SplashActivity and closes
                    // this screen.
                    switch (authStatus) {
                        case 0:
                            if (ValueUtils.isNull(companyImageFile)) {
                                ToastUtils.getInstance().show(this, "请上传资质照片");
                                return;
                            }

                            if (!isAgree) {
                                ToastUtils.getInstance().show(this, "请同意相关协议");
                                return;
                            }

                            showDialog();
                            // The whole file is Base64-encoded on the main thread and sent with
                            // userId; the reply arrives in dealUploadData.
                            presenter.uploadCompanyImage(FileUtils.encodeFileBase64(companyImageFile), userId);
                            break;
                        case 1:
                            //认证中
                            showDialog();
                            // The reply goes to dealUserInfo, which may switch the layout to
                            // success or failure.
                            presenter.loadUserInfo(userId);
                            break;
                        case 2:
                            //认证成功
                            SplashActivity.startActivity(CompanyAuthActivity.this, "rz");
                            finish();
                            break;
                        case 3:
                            //失败重试
                            if (ValueUtils.isNull(companyImageFile)) {
                                ToastUtils.getInstance().show(this, "请上传资质照片");
                                return;
                            }

                            showDialog();
                            presenter.uploadCompanyImage(FileUtils.encodeFileBase64(companyImageFile), userId);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().setAppComponent(appComponent).build().inject(this);
    }

    @Override
    public void dealUploadData(UploadCompanyImage uploadCompanyImage) {
        dismissDialog();
        // On a non-success code the server's message is shown and authStatus keeps its old value.
        if (ValueUtils.isEqual(NetworkConfig.successCode, uploadCompanyImage.getCode())) {
            // A successful upload switches to the in-review layout locally, with no further
            // loadUserInfo call. The image shown is the URL returned in the reply data.
            authStatus = 1;

            llAgreement.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.company_auth_status_processing);
            tvStatus.setTextColor(getResources().getColor(R.color.colorAccountThemeTextColor));
            tvConfirm.setText(R.string.company_auth_status_back);
            ImageLoader.getInstance().load(this, ivCompany, uploadCompanyImage.getData());
        } else {
            ToastUtils.getInstance().show(this, uploadCompanyImage.getMessage());
        }
    }

    @Override
    public void dealUserInfo(UserData userData) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, userData.getCode())) {
            // The reply's status replaces authStatus before the switch. Status 0 has no case here,
            // so the layout stays as configViews drew it.
            authStatus = userData.getData().getAttestStatus();
            switch (authStatus) {
                case 1:
                    //认证中
                    ToastUtils.getInstance().showToastRes(this, R.string.company_auth_status_processing);

                    llAgreement.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.company_auth_status_processing);
                    tvStatus.setTextColor(getResources().getColor(R.color.colorAccountThemeTextColor));
                    tvConfirm.setText(R.string.company_auth_status_back);
                    ImageLoader.getInstance().load(this, ivCompany, userData.getData().getAuthInfoUrl());
                    tvFailReason.setText("");
                    break;
                case 2:
                    //认证成功
                    PreferenceStore.setUserAttestStatus(this, userData.getData().getAttestStatus());
                    ToastUtils.getInstance().show(this, "认证成功");
                    tvFailReason.setText("");
                    ImageLoader.getInstance().load(this, ivCompany, userData.getData().getAuthInfoUrl());

                    llAgreement.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("认证成功");
                    tvStatus.setTextColor(getResources().getColor(R.color.colorAccountThemeTextColor));
                    tvConfirm.setText("确认");
                    break;
                case 3:
                    //审核失败
                    llAgreement.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.company_auth_status_fail);
                    // The picture goes back to the upload placeholder, and companyImageFile is
                    // cleared so tvConfirm refuses a retry until a new picture is picked.
                    ImageLoader.getInstance().load(this, ivCompany, R.drawable.img_upload_certificate);
                    tvStatus.setTextColor(getResources().getColor(R.color.colorOrange));
                    tvConfirm.setText(R.string.company_auth_status_retry);
                    tvFailReason.setText("审核建议：" + userData.getData().getRemark());
                    companyImageFile = null;
                    break;
            }
        } else {
            ToastUtils.getInstance().show(this, userData.getMessage());
        }
    }

    /**
     * Both error and completion dismiss the loading dialog so it never stays open after a request
     * ends.
     */
    @Override
    public void showError(String msg, Throwable e) {
        dismissDialog();
        AppUtils.handleError(this, msg, e);
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    public void showDialog() {
        // Shows the base class's loading dialog with an empty message.
        showDialog("");
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CompanyAuthActivity.class));
    }

    //检查是否有相机权限
    private void checkCameraPermission() {
        // Asks for camera and both storage permissions together; the picker dialog only appears
        // when all three are granted.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // A partial grant also reaches noPermission, which shows the toast.
                        if (!all) {
                            return;
                        }
                        // The first button only runs the base dialog's behaviour; the second opens
                        // the camera and the third opens the album.
                        new CommonIOSDialog(CompanyAuthActivity.this) {
                            @Override
                            public void onFirstButton() {
                                super.onFirstButton();
                            }

                            @Override
                            public void onSecondButton() {
                                super.onSecondButton();
                                //拍照
                                openCamera();
                            }

                            @Override
                            public void onThirdButton() {
                                super.onThirdButton();
                                //从相册选择图片
                                openAlbum();
                            }
                        }.show();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtils.getInstance().show(CompanyAuthActivity.this, "获取权限失败");
                    }
                });
    }

    //打开相机
    private void openCamera() {
        // The photo file is named from the current time in milliseconds plus .jpg, so each shot
        // gets a new file.
        mPhotoFile = FileUtils.getFilesFile(System.currentTimeMillis() + ".jpg", this);
        Intent intent = FileUtils.getCameraIntent(mPhotoFile);
        // Request code 100 is matched in onActivityResult, which reads mPhotoFile back.
        startActivityForResult(intent, 100);
    }

    //打开相册
    private void openAlbum() {
        // Allows a single JPEG or PNG image, returned under request code 200.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)//显示选中的格式
                .countable(true)//标记有序
                .maxSelectable(1)//最大选择数
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_100))//列表缩略图大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .theme(R.style.Theme_MatisseTheme)
                .forResult(200);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target path so onActivityResult can still find the photo if the
        // activity is recreated while the camera is open.
        if (mPhotoFile != null)
            outState.putString("photoFile", mPhotoFile.getAbsolutePath());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera target path that onSaveInstanceState stored.
        String photoPath = savedInstanceState.getString("photoFile");
        if (photoPath != null)
            mPhotoFile = new File(photoPath);
    }

    //监听上一个界面拍照结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving any earlier picture in place.
        if (RESULT_OK != resultCode)
            return;

        switch (requestCode) {
            case 100:
                //相机拍照返回
                if (mPhotoFile.exists()) {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mPhotoFile)));
                    compressAndUpload(mPhotoFile);
                }
                break;
            case 200:
                //相册选择返回
                if (!ValueUtils.isNotNull(data)) {
                    return;
                }
                List<Uri> paths = Matisse.obtainResult(data);
                // maxSelectable(1) means the first URI is the only one; it is turned into a File
                // before compression.
                compressAndUpload(FileUtils.getFileFromUri(paths.get(0), CompanyAuthActivity.this));
                break;
        }
    }

    //压缩并显示图片
    private void compressAndUpload(File file) {
        // Despite the name, this only compresses and previews the image; the upload waits for
        // tvConfirm.
        Luban.Builder compressBuilder = Luban.with(this);
        compressBuilder.load(file);
        compressBuilder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.getInstance().show(CompanyAuthActivity.this, "图片压缩失败");
                // The failure is reported to Bugly, and companyImageFile keeps whatever picture it
                // held before.
                CrashReport.postCatchedException(e);
            }

            @Override
            public void onSuccess(File file) {
                // The compressed file, not the original, becomes the file later encoded and
                // uploaded.
                companyImageFile = file;
                ImageLoader.getInstance().load(CompanyAuthActivity.this, ivCompany, companyImageFile);
            }
        });
        // Compression runs asynchronously and reports through the listener above.
        compressBuilder.launch();
    }

    private void openCustomerService() {
        KfStartHelper service = new KfStartHelper(this);
        // The stored user's phone and id, the id as a string, identify the user to the customer
        // service SDK.
        service.initSdkChat("YOUR_KF_ACCESS_ID",
                PreferenceStore.getUser(this).getPhone(), PreferenceStore.getUser(this).getId() + "");
    }

    /**
     * Permissions requested before opening customer service chat from tvContact.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
}
