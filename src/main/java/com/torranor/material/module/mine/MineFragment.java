/*
 * Runs the profile tab: it shows the stored user's name, phone and avatar, sends taps on its rows
 * to order, address, coupon, agreement, settings and service screens, and lets the user replace
 * the avatar. The avatar flow is a chain of activity results: permission check, a dialog choosing
 * camera or gallery, CropActivity, Luban compression, then a Base64 upload through the presenter
 * whose answer arrives in showUploadResult. photoFile and userId carry state between those steps,
 * and the request codes tell onActivityResult which step returned. An EventBus subscriber,
 * registered in initView and dropped in onDestroy, refreshes the phone after it changes.
 */
package com.torranor.material.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.utils.ActivityUtils;
import com.torranor.material.utils.ClickUtils;
import com.torranor.material.utils.CheckUtils;
import com.torranor.material.utils.CommonUtils;
import com.torranor.material.utils.FileUtils;
import com.torranor.material.utils.ImageLoader;
import com.torranor.material.utils.MatisseImageEngine;
import com.torranor.material.utils.ToastHelper;
import com.torranor.material.utils.UserStorage;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.base.BaseFragment;
import com.torranor.material.base.di.FragmentModule;
import com.torranor.material.base.di.InjectorHelper;
import com.torranor.material.components.event.ModifyPhoneEvent;
import com.torranor.material.components.view.CircleImageView;
import com.torranor.material.components.view.dialog.CommonIOSDialog;
import com.torranor.material.module.home.contract.MineContract;
import com.torranor.material.module.home.presenter.MinePresenter;
import com.torranor.material.module.mine.activity.AddressActivity;
import com.torranor.material.module.mine.activity.CouponActivity;
import com.torranor.material.module.mine.activity.MyAgreementActivity;
import com.torranor.material.module.mine.activity.MyOrderActivity;
import com.torranor.material.module.mine.setting.activity.SettingActivity;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserHeadImage;
import com.torranor.material.constant.AppConstants;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.HeadImageView {

    @BindView(R.id.iv_mine_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    /**
     * Stored user's id, sent with the avatar upload; it stays 0 when no user is stored.
     */
    private int userId;
    /**
     * The three request codes are final with constant initialisers so they can serve as case
     * labels in onActivityResult; they must stay distinct.
     */
    private final int pickRequestCode = 1;
    private final int cameraRequestCode = 2;
    private final int cropRequestCode = 3;
    /**
     * Target file of the last camera capture. takePhoto sets it and the camera result checks it.
     */
    private File photoFile;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // modifyPhoneEvent only receives events between this call and the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ActivityUtils.setTransparentStatusBar(getActivity());
        UserBean user = UserStorage.getUser(getActivity());
        if (CheckUtils.isNotEmpty(user)) {
            userId = user.getId();
            // Name and phone are filled only when the phone has exactly 11 characters; otherwise
            // both keep their layout text. The avatar still loads, falling back to default_header.
            if (user.getPhone() != null && user.getPhone().length() == 11) {
                tvUserName.setText(user.getUsername());
                tvUserPhone.setText(CheckUtils.formatPhone(user.getPhone()));
            }
            ImageLoader.getInstance().load(activity, ivUser, user.getIcon(), R.drawable.default_header);
        }
    }

    @Override
    protected void setupComponent(FragmentModule fragmentModule) {
        InjectorHelper.getInstance().fragmentModule(fragmentModule).build().inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(String message, Throwable throwable) {
        // Hides the loading dialog before handing message and throwable to
        // CommonUtils.handleError, so a failed request does not leave the dialog up.
        hideLoading();
        CommonUtils.handleError(activity, message, throwable);
    }

    @Override
    public void complete() {
        hideLoading();
    }

    public void showLoading() {
        showLoading("");
    }

    @OnClick({R.id.iv_mine_user, R.id.iv_setting, R.id.ll_all_order, R.id.rl_mine_pay, R.id.rl_mine_shipped, R.id.rl_mine_received,
            R.id.rl_mine_evaluate, R.id.ll_mine_agreement, R.id.ll_mine_service, R.id.ll_mine_coupon, R.id.ll_mine_address})
    public void onViewClicked(View view) {
        // The click is handled only when ClickUtils.isFastClick returns true for the view's id;
        // any other click is dropped.
        if (ClickUtils.isFastClick(view.getId())) {
            switch (view.getId()) {
                case R.id.iv_setting:
                    SettingActivity.startActivity(activity);
                    break;
                case R.id.ll_mine_address:
                    AddressActivity.startActivity(activity, false);
                    break;
                case R.id.ll_mine_coupon:
                    CouponActivity.startActivity(activity, false, 0.00);
                    break;
                // The number passed to MyOrderActivity picks the order list: 0 for all orders
                // (ll_all_order), 1 to 4 for the pay, shipped, received and evaluate rows.
                case R.id.rl_mine_pay:
                    MyOrderActivity.startActivity(activity, 1);
                    break;
                case R.id.rl_mine_shipped:
                    MyOrderActivity.startActivity(activity, 2);
                    break;
                case R.id.rl_mine_received:
                    MyOrderActivity.startActivity(activity, 3);
                    break;
                case R.id.rl_mine_evaluate:
                    MyOrderActivity.startActivity(activity, 4);
                    break;
                case R.id.ll_all_order:
                    MyOrderActivity.startActivity(activity, 0);
                    break;
                case R.id.ll_mine_agreement:
                    MyAgreementActivity.startActivity(activity);
                    break;
                case R.id.ll_mine_service:
                    CommonUtils.callService((BaseActivity) activity);
                    break;
                case R.id.iv_mine_user:
                    // Camera and storage must both be granted. A partial grant reaches
                    // hasPermission with isAll false, and nothing happens.
                    XXPermissions.with(getActivity())
                            .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    if (isAll) {
                                        // Confirm takes a new photo and cancel picks one from the
                                        // gallery; either way the result comes back through
                                        // onActivityResult.
                                        new CommonIOSDialog(getActivity()) {
                                            @Override
                                            public void onConfirm() {
                                                super.onConfirm();
                                                takePhoto();
                                            }

                                            @Override
                                            public void onCancel() {
                                                super.onCancel();
                                                pickImage();
                                            }
                                        }.show();
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // Any denial only shows a toast saying the permission request
                                    // failed.
                                    ToastHelper.getInstance().show(getActivity(), "获取权限失败");
                                }
                            });
                default:
                    break;
            }
        }
    }

    /**
     * 从相机获取图片
     */
    private void takePhoto() {
        // The file name is the current time in milliseconds plus .jpg, so each capture gets a new
        // file.
        photoFile = FileUtils.createImageFile(System.currentTimeMillis() + ".jpg", activity);
        startActivityForResult(FileUtils.getUriIntent(photoFile), cameraRequestCode);
    }

    /**
     * 从相册选择图片
     */
    private void pickImage() {
        // The builder chain stores its options in Matisse's shared selection settings: JPEG and
        // PNG only, one image, no counters, any orientation. MatisseActivity is then started from
        // this fragment, so its result arrives here under pickRequestCode.
        Matisse.from(getActivity())
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MatisseImageEngine())
                .theme(R.style.Matisse_Beauty);
        startActivityForResult(new Intent(context, MatisseActivity.class), pickRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result is ignored, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case pickRequestCode:
                // Empty data, or an empty URI list, shows the "image error, choose again" toast
                // and stops there.
                if (CheckUtils.isEmpty(data)) {
                    ToastHelper.getInstance().show(activity, "图片异常，请重新选择");
                    return;
                }
                List<Uri> uriList = Matisse.obtainResult(data);
                if (!CheckUtils.isNotEmpty(uriList)) {
                    ToastHelper.getInstance().show(activity, "图片异常，请重新选择");
                    return;
                }
                Intent imageCrop = new Intent(activity, CropActivity.class);
                // Only the first URI is cropped; maxSelectable(1) allows just one.
                imageCrop.putExtra("uri", uriList.get(0));
                startActivityForResult(imageCrop, cropRequestCode);
                break;
            case cameraRequestCode:
                // Runs only if the camera actually wrote photoFile; otherwise nothing happens.
                if (photoFile.exists()) {
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(photoFile)));//扫描存储卡 确保照片能在相册中显示
                    Intent i = new Intent(activity, CropActivity.class);
                    // CropActivity gets FileUtils.getTempUri() as its input, not a URI built from
                    // photoFile.
                    i.putExtra("uri", FileUtils.getTempUri());
                    startActivityForResult(i, cropRequestCode);
                }
                break;
            case cropRequestCode:
                compressAndUpload(data);
                break;
            default:
                break;
        }
    }

    /**
     * 压缩并上传图片
     */
    private void compressAndUpload(Intent data) {
        // The catch covers only what throws while building and starting the compression, such as a
        // missing fileName extra; failures during compression arrive in onError instead.
        try {
            File cropFile = FileUtils.getFileByName(data.getStringExtra("fileName"), activity);
            Luban.with(activity)
                    .load(cropFile)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Loading is shown before the upload; showUploadResult or showError
                            // hides it again.
                            showLoading();
                            // The compressed file is sent as a Base64 string with the userId read
                            // in initView.
                            presenter.uploadAvatar(userId, FileUtils.toBase64(file));
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastHelper.getInstance().show(activity, "图片压缩失败");
                            // Both failure paths show a toast and pass the exception to
                            // CrashReport without crashing.
                            CrashReport.postCatchedException(e);
                        }
                    })
                    .launch();
        } catch (Exception e) {
            ToastHelper.getInstance().show(activity, "图片裁剪失败");
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void showUploadResult(UserHeadImage userHeadImage) {
        hideLoading();
        // On the success code the returned image is shown and also saved with UserStorage, so the
        // next initView loads it; any other code shows the server's message.
        if (AppConstants.SUCCESS_CODE.equals(userHeadImage.getCode())) {
            String image = userHeadImage.getData();
            ImageLoader.getInstance().load(activity, ivUser, image, R.drawable.default_header);
            UserStorage.saveAvatar(activity, image);
        } else {
            ToastHelper.getInstance().show(getActivity(), userHeadImage.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPhoneEvent(ModifyPhoneEvent messageEvent) {
        // Rereads the stored user rather than using the event, and masks the phone with
        // CommonUtils.maskPhone without the 11-character check that initView applies.
        UserBean user = UserStorage.getUser(activity);
        if (CheckUtils.isNotEmpty(user)) {
            tvUserPhone.setText(CommonUtils.maskPhone(user.getPhone()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must pair with the register call in initView; otherwise the bus keeps a reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
