/*
 * Shows the signed-in user's profile page (name, masked phone, avatar, credit line, member status,
 * pending-order badges) and sends each tap to another screen or flow. initData fills the views
 * from the user cached in PreferenceStore. onResume, onHiddenChanged and pull-to-refresh fill them
 * again; the refresh also asks the presenter for fresh user data, which dealUserInfo saves and
 * redraws. Changing the avatar runs camera (request 2) or gallery (request 1), then the crop
 * screen (request 3), then compression and a Base64 upload answered in showHeadImage. The fragment
 * registers with EventBus in configViews and unregisters in onDestroy.
 */
package com.torranor.material.module.mine.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.base.BaseRVFragment;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.CircleImageView;
import com.torranor.material.components.view.dialog.CommonIOSDialog;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.config.UserLevel;
import com.torranor.material.config.VipLevel;
import com.torranor.material.event.IntHolder;
import com.torranor.material.event.NoticeEvent;
import com.torranor.material.module.car.activity.PaySelectActivity;
import com.torranor.material.module.home.presenter.UserPresenter;
import com.torranor.material.module.home.view.MemberRechargeAdvDialog;
import com.torranor.material.module.home.view2.UserView;
import com.torranor.material.module.integral.activity.IntegralMallActivity;
import com.torranor.material.module.integral.dialog.IntegralDialog;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.CropActivity;
import com.torranor.material.module.mine.activity.AddressActivity;
import com.torranor.material.module.mine.activity.CouponActivity;
import com.torranor.material.module.mine.activity.DelayOrderActivity;
import com.torranor.material.module.mine.activity.MyAgreementActivity;
import com.torranor.material.module.mine.activity.MyInviteActivity;
import com.torranor.material.module.mine.activity.MyOrderActivity;
import com.torranor.material.module.mine.activity.RechargeActivity;
import com.torranor.material.module.mine.setting.activity.SettingActivity;
import com.torranor.material.network.bean.CheerRechargeOrder;
import com.torranor.material.network.bean.OrderNumBean;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.network.bean.UserHeadImage;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.FileUtils;
import com.torranor.material.util.GlideImageEngine;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.SoftInputAdjuster;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.hjq.permissions.OnPermission;
import com.m7.imkfsdk.KfStartHelper;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

/**
 * 个人中心
 */

public class MineFragment extends BaseRVFragment<UserPresenter> implements UserView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.iv_test_head)
    ImageView ivTestHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_member_level)
    ImageView ivMemberLevel;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.iv_recharge_mine)
    ImageView ivRechargeMine;
    @BindView(R.id.tv_delay)
    TextView tvDelay;
    @BindView(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_integral_mine)
    TextView tvIntegralMine;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_num_pre)
    TextView tvNumPre;
    @BindView(R.id.tv_num_pre_send)
    TextView tvNumPreSend;
    @BindView(R.id.tv_num_pre_get)
    TextView tvNumPreGet;

    /**
     * Cached user last read by initData. The click handlers and openCustomerService dereference
     * it, so they rely on initData having found a stored user.
     */
    private UserBean userBean;
    /**
     * Copied from userBean in initData and sent with the avatar upload. It stays 0 if no user was
     * ever stored.
     */
    private int userId;
    /**
     * Target file of the camera capture, set in openCamera. It is saved and restored with the
     * instance state so the request-2 result can still find it after the fragment is recreated.
     */
    private File photoFile;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().setAppComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void configViews() {
        //注册eventbus
        EventBus.getDefault().register(this);
        SoftInputAdjuster.assistActivity(getActivity());
        // One pull starts two requests, user info answered in dealUserInfo and order counts in
        // showOrderNum. The spinner is stopped by dealUserInfo, complete or showError.
        refresh.setOnRefreshListener(refreshLayout -> {
            presenter.loadUserInfo(userBean.getId());
            presenter.loadOrderNum();
        });
        // Only the pull-down gesture loads; the page has no paged list.
        refresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Reads only the local store, with no network call; if nothing is stored, every view keeps
        // its current content.
        userBean = PreferenceStore.getUser(getActivity());
        if (ValueUtils.isNotNull(userBean)) {
            userId = userBean.getId();
            // Name and masked phone are written only when the phone has exactly 11 characters;
            // otherwise those views keep their earlier text.
            if (userBean.getPhone() != null && userBean.getPhone().length() == 11) {
                tvUserName.setText(userBean.getNickname());
                tvUserPhone.setText(ValueUtils.maskPhone(userBean.getPhone()));
            }
            // Groups thousands and keeps at most two optional decimals: 12345.678 becomes
            // "12,345.68" and 1000.0 becomes "1,000".
            DecimalFormat df = new DecimalFormat(",###.##");
            // Type 0 shows a fixed no-limit text and type 1 shows the formatted balance; any other
            // value leaves tvDelay as it was. The rl_delay click branches on the same two values.
            if (userBean.getPeriodType() == 0) {
                tvDelay.setText("暂无额度");
            } else if (userBean.getPeriodType() == 1) {
                tvDelay.setText(df.format(userBean.getBalance()));
            }
            tvAccount.setText(userBean.getUmsMemberAccount().getAccountBalance() + "");
            ImageLoader.getInstance().load(context, ivUser, userBean.getIcon(), R.drawable.pic_default_head);
            // Any non-zero appraiser value shows the badge; INVISIBLE keeps its space so the
            // layout does not shift.
            ivTestHead.setVisibility(userBean.getAppraiser() == 0 ? View.INVISIBLE : View.VISIBLE);
            int memberLevel = userBean.getUmsMemberAccount().getMemberLevel();

            // Status 0 and status 2 give the same result: VipLevel title image, recharge icon
            // shown, a payment label on tvEnter and a members-only label. Status 1 uses the
            // UserLevel image, hides the recharge icon and shows the points balance and a mall
            // label. Any other status leaves these views unchanged.
            if (userBean.getUmsMemberAccount().getStatus() == 0) {
                ivMemberLevel.setImageResource(VipLevel.fromLevel(memberLevel).getTitleRes());
                tvEnter.setText("会员缴费");
                tvIntegralMine.setText("会员专享");
                ivRechargeMine.setVisibility(View.VISIBLE);
                tvEnter.setVisibility(View.VISIBLE);
            } else if (userBean.getUmsMemberAccount().getStatus() == 1) {
                ivMemberLevel.setImageResource(UserLevel.fromLevel(memberLevel).getTitleRes());
                ivRechargeMine.setVisibility(View.GONE);
                tvIntegralMine.setText(userBean.getIntegralBalance());
                tvEnter.setVisibility(View.VISIBLE);
                tvEnter.setText("积分商城");
            } else if (userBean.getUmsMemberAccount().getStatus() == 2) {
                ivRechargeMine.setVisibility(View.VISIBLE);
                ivMemberLevel.setImageResource(VipLevel.fromLevel(memberLevel).getTitleRes());
                tvEnter.setVisibility(View.VISIBLE);
                tvEnter.setText("会员缴费");
                tvIntegralMine.setText("会员专享");
            }
        }
    }

    /**
     * Shows the base loading indicator with an empty message. It is closed by dismissLoading in
     * showError, complete, showHeadImage and dealRechargeOrderResult.
     */
    public void showLoadingDialog() {
        showLoading("");
    }

    /**
     * Pairs with the register in configViews. It keeps EventBus from delivering NoticeEvent to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_integral_tip, R.id.iv_user, R.id.iv_recharge_mine, R.id.rl_integral
            , R.id.tv_set, R.id.ll_order_all, R.id.ll_order_pre, R.id.ll_order_get
            , R.id.ll_order_send, R.id.ll_look_over, R.id.ll_agreement
            , R.id.ll_coupon, R.id.ll_address, R.id.tv_setting
            , R.id.tv_mine_set, R.id.tv_mine_service, R.id.rl_delay, R.id.tv_invite
            , R.id.iv_recharge_mine2})
    public void onViewClicked(View view) {
        // If ClickFilter rejects this view id, the tap does nothing.
        if (!ClickFilter.isClickAllowed(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_integral_tip:
                //在点击位置下方弹出积分说明
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                Dialog dialog = new IntegralDialog(getContext());
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.y = location[1] - 46;
                window.setAttributes(attributes);
                window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                dialog.show();
                break;
            case R.id.iv_user:
                // The choice dialog opens only when both permissions are granted (all is true). A
                // partial grant does nothing, and a denial shows a toast.
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    new CommonIOSDialog(getActivity()) {
                                        @Override
                                        public void onSecondButton() {
                                            super.onSecondButton();
                                            openCamera();
                                        }

                                        @Override
                                        public void onThirdButton() {
                                            super.onThirdButton();
                                            openGallery();
                                        }
                                    }.show();
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtils.getInstance().show(getActivity(), "获取权限失败");
                            }
                        });
                break;
            case R.id.tv_set:
            case R.id.tv_setting:
                // Both settings entries open the screen with 0; tv_mine_set uses 1.
                SettingActivity.startActivity(context, 0);
                break;
            case R.id.ll_order_all:
                // Order list indexes: all 0, pre 1, send 2, get 3, look-over 4. Note that get is 3
                // and send is 2.
                MyOrderActivity.startActivity(context, 0);
                break;
            case R.id.ll_order_pre:
                MyOrderActivity.startActivity(context, 1);
                break;
            case R.id.ll_order_get:
                MyOrderActivity.startActivity(context, 3);
                break;
            case R.id.ll_order_send:
                MyOrderActivity.startActivity(context, 2);
                break;
            case R.id.ll_look_over:
                MyOrderActivity.startActivity(context, 4);
                break;
            case R.id.tv_mine_set:
                SettingActivity.startActivity(context, 1);
                break;
            case R.id.ll_coupon:
                CouponActivity.startActivity(context, null);
                break;
            case R.id.ll_address:
                AddressActivity.startActivity(context, false);
                break;
            case R.id.tv_invite:
                MyInviteActivity.startActivity(context);
                break;
            case R.id.ll_agreement:
                MyAgreementActivity.startActivity(context);
                break;
            case R.id.iv_recharge_mine2:
                RechargeActivity.startActivity(getContext());
                break;
            case R.id.rl_delay:
                // Period type 1 opens the delay-order list and type 0 calls the service line;
                // other values do nothing. The cast requires the host context to be a
                // BaseActivity.
                if (userBean.getPeriodType() == 1) {
                    DelayOrderActivity.startActivity(getContext());
                } else if (userBean.getPeriodType() == 0) {
                    AppUtils.callService(((BaseActivity) context));
                }
                break;

            case R.id.rl_integral:
                // Only status 1 opens the mall; any other status, or no user, shows the recharge
                // ad. When the ad closes, a missing user is sent to login, otherwise an order for
                // "99" is requested and answered in dealRechargeOrderResult.
                if (ValueUtils.isNotNull(userBean) && userBean.getUmsMemberAccount().getStatus() == 1) {
                    IntegralMallActivity.startActivity(getContext());
                } else {
                    new MemberRechargeAdvDialog(getContext(), R.mipmap.img_member_recharge_adv) {
                        @Override
                        public void closeAd() {
                            super.closeAd();
                            if (ValueUtils.isNull(userBean)) {
                                LoginActivity.startActivity(getContext(), 1);
                            } else {
                                showLoadingDialog();
                                presenter.loadRechargeOrder("99");
                            }
                        }
                    }.show();
                }
                break;

            case R.id.iv_recharge_mine:
                // Same ad and recharge-order flow as the non-member branch of rl_integral.
                new MemberRechargeAdvDialog(getContext(), R.mipmap.img_member_recharge_adv) {
                    @Override
                    public void closeAd() {
                        super.closeAd();
                        if (ValueUtils.isNull(userBean)) {
                            LoginActivity.startActivity(getContext(), 1);
                        } else {
                            showLoadingDialog();
                            presenter.loadRechargeOrder("99");
                        }
                    }
                }.show();
                break;

            case R.id.tv_mine_service:
                // openCustomerService runs from hasPermission whatever the value of all, so a
                // partial grant still opens the chat.
                XXPermissions.with(getActivity())
                        .permission(permissions)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                openCustomerService();
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtils.getInstance().show(getActivity(), "权限不足！");
                            }
                        });
                break;

            default:
                break;
        }
    }

    /**
     * Permission set requested before opening customer service. It is a field initializer, so it
     * is ready before any click.
     */
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    private void openCustomerService() {
        // Starts the chat with the user's phone and id as strings, so userBean must be non-null
        // here.
        KfStartHelper kf5Api = new KfStartHelper(getActivity());
        kf5Api.initSdkChat("YOUR_KEFU_ACCESS_ID", userBean.getPhone(), userBean.getId() + "");
    }

    @Override
    public void showError(String message, Throwable throwable) {
        dismissLoading();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        AppUtils.handleError(context, message, throwable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPhoneEvent(NoticeEvent markerB) {
        UserBean userBean = PreferenceStore.getUser(context);
        if (ValueUtils.isNotNull(userBean)) {
            tvUserPhone.setText(ValueUtils.maskPhone(userBean.getPhone()));
            tvUserName.setText(userBean.getNickname());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        initData();
        presenter.loadOrderNum();
    }


    /**
     * Every time user fragment hidden state change will call the function
     * <p>
     * eg: fragment show -> hidden       hidden = true
     * fragment hidden -> show           hidden = false
     * </p>
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads only on becoming visible; a hidden fragment is not refreshed.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
            presenter.loadOrderNum();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the path under "photoFile" so a camera result can still find the capture after the
        // fragment is recreated.
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on first creation; then nothing is restored and photoFile keeps its
        // value.
        String path = savedInstanceState == null ? null : savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result is ignored for all three request codes.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 2://拍照返回
                // The camera result carries no data of its own, so it relies on photoFile
                // existing. A media-scan broadcast registers the photo, and the crop screen
                // receives the uri from FileUtils.getImageUri().
                if (photoFile != null && photoFile.exists()) {
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoFile)));
                    //跳转裁剪head图片
                    Intent cropIntent = new Intent(context, CropActivity.class);
                    cropIntent.putExtra("uri", FileUtils.getImageUri());
                    startActivityForResult(cropIntent, 3);
                }
                break;
            case 1://相册返回
                // A null intent or empty selection shows the same toast and stops. Only the first
                // uri is used, which matches maxSelectable(1).
                if (ValueUtils.isNull(data)) {
                    ToastUtils.getInstance().show(context, "图片异常，请重新选择");
                    return;
                }
                List<Uri> uris = Matisse.obtainResult(data);
                if (!ValueUtils.isListNotEmpty(uris)) {
                    ToastUtils.getInstance().show(context, "图片异常，请重新选择");
                    return;
                }
                //说明选了一张图片
                Intent cropIntent = new Intent(context, CropActivity.class);
                cropIntent.putExtra("uri", uris.get(0));
                startActivityForResult(cropIntent, 3);
                break;
            case 3://压缩拿到的head图片，与上传到服务器
                // The crop screen returns the file name in the "fileName" extra, which
                // compressCroppedImage reads.
                compressCroppedImage(data);
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the cropped file by name and compresses it with Luban. On success it shows loading
     * and uploads the result as Base64 with userId, answered in showHeadImage. Compression
     * failures arrive in onError; the outer catch covers only exceptions thrown while setting up,
     * such as a null intent. Both paths show a toast and report to Bugly.
     */
    private void compressCroppedImage(Intent intent) {
        try {
            final File tmp = FileUtils.getHeaderFile(intent.getStringExtra("fileName"), context);
            Luban.Builder builder = Luban.with(context);
            builder.load(tmp);
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File zipFile) {
                    showLoadingDialog();
                    presenter.updateHeadImage(userId, FileUtils.encodeFileBase64(zipFile));
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.getInstance().show(context, "图片压缩失败");
                    CrashReport.postCatchedException(e);
                }
            });
            builder.launch();
        } catch (Exception e) {
            ToastUtils.getInstance().show(context, "图片裁剪失败");
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * 拍照
     */
    private void openCamera() {
        // The file is named from the current time in milliseconds plus ".jpg", so each capture
        // gets a new file.
        photoFile = FileUtils.getFilesFile(System.currentTimeMillis() + ".jpg", context);
        Intent cameraIntent = FileUtils.getCameraIntent(photoFile);
        startActivityForResult(cameraIntent, 2);
    }

    /**
     * 选择图片
     */
    private void openGallery() {
        // This chain only sets up the selection options. The picker itself is started on the next
        // line with request 1, so its result reaches this fragment's onActivityResult.
        Matisse.from(getActivity())
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .theme(R.style.Matisse_Zhihu);
        startActivityForResult(new Intent(activity, MatisseActivity.class), 1);
    }

    @Override
    public void showHeadImage(UserHeadImage userHeadImage) {
        dismissLoading();
        // On success, shows the new icon and stores it so initData keeps it. An unauthorized code
        // clears the stored user and token, opens login and posts IntHolder(0). Any other code
        // shows the server message.
        if (NetworkConfig.successCode.equals(userHeadImage.getCode())) {
            String icon = userHeadImage.getData();
            ImageLoader.getInstance().load(context, ivUser, icon, R.drawable.pic_default_head);
            PreferenceStore.setUserIcon(context, icon);
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, userHeadImage.getCode())) {
            PreferenceStore.remove("UserData", getContext());
            PreferenceStore.remove("token", getContext());
            LoginActivity.startActivity(getContext());
            EventBus.getDefault().post(new IntHolder(0));
        } else {
            ToastUtils.getInstance().show(getActivity(), userHeadImage.getMessage());
        }
    }

    @Override
    public void dealUserInfo(UserData userData) {
        refresh.finishRefresh();
        refresh.finishLoadMore();
        if (ValueUtils.isEqual(NetworkConfig.successCode, userData.getCode())) {
            PreferenceStore.setUser(getContext(), userData.getData());
            initData();
        }
    }

    @Override
    public void dealRechargeOrderResult(CheerRechargeOrder rechargeOrder) {
        dismissLoading();
        if (ValueUtils.isEqual(NetworkConfig.successCode, rechargeOrder.getCode())) {
            //充值金额，订单号
            PaySelectActivity.startActivity(getContext(), rechargeOrder.getData().getRechargeAmount(),
                    rechargeOrder.getData().getOrderSn(), "2");
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, rechargeOrder.getCode())) {
            PreferenceStore.remove("UserData", getContext());
            PreferenceStore.remove("token", getContext());
            LoginActivity.startActivity(getContext());
            ToastUtils.getInstance().show(getContext(), "登录信息已失效，请重新登录");
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            ToastUtils.getInstance().show(getContext(), rechargeOrder.getMessage());
        }
    }

    @Override
    public void complete() {
        dismissLoading();
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void showOrderNum(OrderNumBean orderNumBean) {
        if (ValueUtils.isEqual(NetworkConfig.successCode, orderNumBean.getCode())) {
            int pre = orderNumBean.getData().getNotPayOrder();
            int get = orderNumBean.getData().getNotReceivedOrder();
            int send = orderNumBean.getData().getUnShippedOrder();
            tvNumPre.setVisibility(pre > 0 ? View.VISIBLE : View.INVISIBLE);
            tvNumPreGet.setVisibility(get > 0 ? View.VISIBLE : View.INVISIBLE);
            tvNumPreSend.setVisibility(send > 0 ? View.VISIBLE : View.INVISIBLE);
            tvNumPre.setText(pre > 99 ? " ··· " : pre + "");
            tvNumPreGet.setText(get > 99 ? " ··· " : get + "");
            tvNumPreSend.setText(send > 99 ? " ··· " : send + "");
        }
    }

}
