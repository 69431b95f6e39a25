/*
 * Lets the user review one product from an order, with text and up to three photos. initData reads
 * the item list and order number from the extras and preselects the first item. Choosing another
 * item in CommentPopup arrives as an IntWrapper event, and commentEvent swaps the product ids and
 * preview. Photos from the camera (request 100) or from Matisse (request 200) are compressed with
 * Luban and appended to selectedImages, the list the adapter displays. Publish sends the text and
 * the images as base64 through the presenter, and dealCommentOrder swaps to the success panel. The
 * EventBus registration made in configViews is undone in onDestroy.
 */
package com.torranor.material.module.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.dialog.CommonIOSDialog;
import com.torranor.material.event.IntBox;
import com.torranor.material.event.IntWrapper;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.module.mine.adapter.CommentImageAdapter;
import com.torranor.material.module.mine.presenter.CommentOrderPresenter;
import com.torranor.material.module.mine.view.CommentPopup;
import com.torranor.material.module.mine.view2.CommentOrderView;
import com.torranor.material.network.bean.OrderListItem;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.FileUtils;
import com.torranor.material.util.GlideImageEngine;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.KeyboardUtils;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CommentActivity extends BaseRVActivity<CommentOrderPresenter> implements CommentOrderView, CommentImageAdapter.OnImageActionListener {

    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_comment_success)
    LinearLayout llCommentSuccess;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_comment)
    EditText etComment;

    /**
     * Shared by the adapter, the gallery limit, onDelete and the publish call. The 16 is only the
     * starting capacity; publish sends at most the first three entries.
     */
    private List<File> selectedImages = new ArrayList<>(16);
    /**
     * Where the camera writes its photo. It is saved in the instance state because the activity
     * may be recreated while the camera app is open, and onActivityResult needs the path
     * afterwards.
     */
    private File photoFile;
    private CommentImageAdapter imageAdapter;
    /**
     * mealProductId, productId and productSkuId describe the item currently selected. They are set
     * from the first item in initData, replaced by commentEvent, and sent with the comment.
     */
    private String orderSn, mealProductId;
    private int productSkuId, productId;
    private List<OrderListItem> orderItems;
    private CommentPopup commentPopup;
    /**
     * Set only after a successful publish. It decides whether the back button posts IntBox(5).
     */
    private boolean commentSubmitted = false;

    /**
     * 调用拍照
     */
    private void openCamera() {
        // The file name is the current time in milliseconds, so each capture gets its own file.
        // Request code 100 is matched in onActivityResult.
        photoFile = FileUtils.getFilesFile(System.currentTimeMillis() + ".jpg", this);
        Intent intent = FileUtils.getCameraIntent(photoFile);
        startActivityForResult(intent, 100);
    }

    /**
     * The list is cast to Serializable for the extra, so callers must pass a List implementation
     * that is Serializable, such as ArrayList.
     */
    public static void startActivity(Context context, List<OrderListItem> itemList, String orderSn) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("list", (Serializable) itemList);
        intent.putExtra("orderSn", orderSn);
        context.startActivity(intent);
    }

    /**
     * The event value is an index into orderItems; for example, 1 selects the second item.
     * Negative values are ignored and leave the current selection unchanged. It runs on the main
     * thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentEvent(IntWrapper intWrapper) {
        if (intWrapper.value >= 0) {
            tvGoodsInfo.setText(orderItems.get(intWrapper.value).getProductName());
            productId = orderItems.get(intWrapper.value).getProductId();
            mealProductId = orderItems.get(intWrapper.value).getMealProductId();
            productSkuId = orderItems.get(intWrapper.value).getProductSkuId();
            ImageLoader.getInstance().load(this, ivComment, orderItems.get(intWrapper.value).getProductImg(), R.drawable.ic_goods_placeholder);
        }
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
    }

    @Override
    public void configViews() {
        // Registered here and unregistered in onDestroy. Without it, selections from CommentPopup
        // would never reach commentEvent.
        EventBus.getDefault().register(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.colorPrimary);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.init();
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.title_comment);
        tvRight.setText(R.string.publish);
    }

    @Override
    public void dealCommentOrder(BaseBean data) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            commentSubmitted = true;
            tvRight.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);
            llCommentSuccess.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.getInstance().show(this, data.getMessage());
        }
    }

    @Override
    public void initData() {
        orderItems = (List<OrderListItem>) getIntent().getSerializableExtra("list");
        orderSn = getIntent().getStringExtra("orderSn");
        if (ValueUtils.isNotNull(orderItems)) {
            productId = orderItems.get(0).getProductId();
            mealProductId = orderItems.get(0).getMealProductId();
            productSkuId = orderItems.get(0).getProductSkuId();

            ImageLoader.getInstance().load(this, ivComment, orderItems.get(0).getProductImg(), R.drawable.ic_goods_placeholder);
            tvGoodsInfo.setText(orderItems.get(0).getProductName());

            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            // The 3 matches the three-image limit used by openMatisse and the publish call.
            imageAdapter = new CommentImageAdapter(this, 3);
            imageAdapter.setOnImageActionListener(this);
            recyclerView.setAdapter(imageAdapter);
            // The adapter gets the same list instance. Every later add or remove is followed by
            // another setImages call so the list on screen stays current.
            imageAdapter.setImages(selectedImages);

            // With a single item there is nothing to switch to, so the item chooser is hidden.
            if (orderItems.size() == 1) {
                llSelect.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 100:
                if (photoFile != null && photoFile.exists()) {
                    // Asks the media scanner to index the new photo so other gallery apps can see
                    // it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoFile));
                    sendBroadcast(intent);
                    // Luban compresses asynchronously; only the compressed file from onSuccess is
                    // added, not photoFile itself.
                    Luban.Builder absLuban = Luban.with(this);
                    absLuban.load(photoFile);
                    absLuban.setCompressListener(new OnCompressListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            // On failure the photo is not added. The exception is reported to
                            // CrashReport and the user sees a toast.
                            ToastUtils.getInstance().show(CommentActivity.this, "图片压缩失败");
                            CrashReport.postCatchedException(throwable);
                        }

                        @Override
                        public void onSuccess(File file) {
                            selectedImages.add(file);
                            imageAdapter.setImages(selectedImages);
                        }

                        @Override
                        public void onStart() {
                        }
                    });
                    absLuban.launch();
                }
                break;
            case 200:
                // Without result data there are no URIs to read, so nothing is added.
                if (!ValueUtils.isNotNull(data)) {
                    return;
                }
                List<Uri> result = Matisse.obtainResult(data);
                // Each picked URI is turned into a file and compressed in its own Luban run. Each
                // success appends one file and refreshes the adapter.
                for (int i = 0; i < result.size(); i++) {
                    Luban.Builder mAbsLuban = Luban.with(this);
                    mAbsLuban.load(FileUtils.getFileFromUri(result.get(i), this));
                    mAbsLuban.setCompressListener(new OnCompressListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtils.getInstance().show(CommentActivity.this, "图片压缩失败");
                            CrashReport.postCatchedException(throwable);
                        }

                        @Override
                        public void onSuccess(File file) {
                            selectedImages.add(file);
                            imageAdapter.setImages(selectedImages);
                        }

                        @Override
                        public void onStart() {
                        }
                    });
                    mAbsLuban.launch();
                }
                break;
        }
    }

    @OnClick({R.id.tv_right, R.id.iv_back, R.id.tv_home, R.id.ll_select})
    public void onClick(View v) {
        // Unlike the address screen, no ClickFilter is applied, so only the binding's debouncing
        // guards against repeated taps.
        KeyboardUtils.hideKeyboard(this);
        switch (v.getId()) {
            case R.id.tv_right:
                String content = etComment.getText().toString();
                // An empty review text stops the publish before the loading dialog is shown.
                if (ValueUtils.isStringEmpty(content)) {
                    ToastUtils.getInstance().show(this, "请输入商品评价");
                    return;
                }
                showDialog();
                // Missing image slots are sent as empty strings. For example, with two images the
                // first two arguments are base64 strings and the third is "".
                presenter.commentOrder(orderSn, mealProductId, productId, productSkuId, content,
                        selectedImages.size() > 0 ? FileUtils.encodeFileBase64(selectedImages.get(0)) : "",
                        selectedImages.size() > 1 ? FileUtils.encodeFileBase64(selectedImages.get(1)) : "",
                        selectedImages.size() > 2 ? FileUtils.encodeFileBase64(selectedImages.get(2)) : "");
                break;
            case R.id.iv_back:
                // Also closes the order detail screen through its static instance when one is set,
                // so back returns past it.
                if (ValueUtils.isNotNull(OrderDetailActivity.instance)) {
                    OrderDetailActivity.instance.finish();
                }
                if (commentSubmitted) {
                    // Posted only after a successful publish, so a back press without publishing
                    // sends no event.
                    EventBus.getDefault().post(new IntBox(5));
                }
                finish();
                break;
            case R.id.tv_home:
                ActivityStack.getInstance().finishAllExceptMain();
                break;
            case R.id.ll_select:
                // The popup is built on first use and reused afterwards. It does not close on
                // outside touches, and its background color is 0, which is fully transparent.
                if (ValueUtils.isNull(commentPopup)) {
                    commentPopup = new CommentPopup(this, orderItems, getStatusBarHeight());
                    commentPopup.setAllowDismissWhenTouchOutside(false);
                    commentPopup.setBackgroundColor(0);
                }
                commentPopup.showPopupWindow();
                break;
        }
    }

    /**
     * Shows the loading dialog with an empty message; dealCommentOrder, showError or complete
     * dismisses it.
     */
    public void showDialog() {
        showDialog("");
    }

    @Override
    public void showError(String msg, Throwable e) {
        dismissDialog();
        AppUtils.handleError(this, msg, e);
    }

    @Override
    public void onUpLoad() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // A partial grant also reaches noPermission, which shows the toast.
                        if (!all) {
                            return;
                        }
                        new CommonIOSDialog(CommentActivity.this) {
                            @Override
                            public void onFirstButton() {
                                super.onFirstButton();
                            }

                            @Override
                            public void onSecondButton() {
                                super.onSecondButton();
                                CommentActivity.this.openCamera();
                            }

                            @Override
                            public void onThirdButton() {
                                super.onThirdButton();
                                CommentActivity.this.openMatisse();
                            }
                        }.show();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtils.getInstance().show(CommentActivity.this, "获取权限失败");
                    }
                });
    }

    @Override
    public void onDelete(int position) {
        selectedImages.remove(position);
        imageAdapter.setImages(selectedImages);
    }

    /**
     * 打开相册
     */
    private void openMatisse() {
        // Only JPEG and PNG files can be picked. The limit is three minus the images already
        // chosen; for example, with one image selected, up to two more can be picked. Results
        // return under request code 200.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(3 - selectedImages.size())
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .theme(R.style.Matisse_Zhihu)
                .forResult(200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }
}
