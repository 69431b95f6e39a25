/*
 * Collects the fields of a delivery address and saves it, either as a new address or as an edit of
 * an existing one. configViews reads the launch extras to choose the mode, fill the form, and
 * decide whether the default toggle is locked. The region picker stores three region codes through
 * onAddressSelected. The save and delete clicks validate input, show a loading dialog and call the
 * presenter. The presenter's results come back to the deal methods, which either finish the screen
 * after posting IntValue(status), or, on an unauthorized code, clear the stored login and send the
 * user to LoginActivity.
 */
package com.torranor.material.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.ClearEditText;
import com.torranor.material.components.view.address.AddressDialog;
import com.torranor.material.components.view.dialog.CommonDialog;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.IntHolder;
import com.torranor.material.event.IntValue;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.presenter.AddressPresenter;
import com.torranor.material.module.mine.view2.AddressView;
import com.torranor.material.network.bean.Address;
import com.torranor.material.network.bean.QueryAddress;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.KeyboardUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Two interfaces share the simple name AddressView: the one from view2 receives presenter results,
 * and the fully qualified one is the picker's selection listener.
 */
public class AddressAddActivity extends BaseRVActivity<AddressPresenter> implements AddressView, com.torranor.material.components.view.address.AddressView.OnAddressSelectedListener{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_project_name)
    ClearEditText etProjectName;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_default)
    ImageView ivDefault;

    /**
     * A new dialog is built on every open. The field is kept only so onAddressSelected can dismiss
     * the one currently shown.
     */
    private AddressDialog addressDialog;
    /**
     * Sent to the presenter as 1 when true and 0 when false, the same encoding getDefaultStatus
     * uses.
     */
    private boolean isDefault = false;
    /**
     * Together with cityCode and regionCode, 0 means no region has been chosen yet, and save
     * refuses while any of the three is 0. They are filled from the edited bean or from the
     * picker.
     */
    private int provCode = 0;
    private int cityCode = 0;
    private int regionCode = 0;
    /**
     * Selects updateAddress over addAddress on save. addressId is only assigned when this is true.
     */
    private boolean isEdit;
    private String addressId;
    /**
     * When false, taps on the default icon are ignored, so isDefault keeps the value configViews
     * gave it.
     */
    private boolean defaultEnabled = true;
    /**
     * Taken from the launch extras and echoed back unchanged in the IntValue event after any
     * successful add, edit or delete.
     */
    private int status;

    private void showAddressDialog() {
        addressDialog = new AddressDialog(this);
        addressDialog.setOnAddressSelectedListener(this);
        addressDialog.show();
    }

    /**
     * In edit mode configViews reads bean's fields without a null check, so callers passing isEdit
     * true must also pass a bean. isEmpty only matters in add mode, where it forces the new
     * address to be the default.
     */
    public static void startActivity(Context context, boolean isEmpty, boolean isEdit, Address.DataBean bean, int status) {
        Intent intent = new Intent(context, AddressAddActivity.class);
        intent.putExtra("isEmpty", isEmpty);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("address", bean);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * Called when a presenter request ends; it only hides the loading dialog.
     */
    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.colorPrimary);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();
        // The mode and status are read here, not in initData, because the views are filled in this
        // same method.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        status = getIntent().getIntExtra("status", 0);
        if (isEdit) {
            Address.DataBean bean = (Address.DataBean) getIntent().getSerializableExtra("address");
            tvTitle.setText(R.string.title_edit_address);
            addressId = bean.getAddressId();
            provCode = bean.getProvCode();
            cityCode = bean.getCityCode();
            regionCode = bean.getRegionCode();
            etPhone.setText(bean.getPhone());
            etName.setText(bean.getName());
            etProjectName.setText(bean.getProjectName());
            tvAddress.setText(bean.getAddress());
            // The address text is switched to the dark color, the same one set after a picker
            // selection, so a prefilled region looks like a chosen one.
            tvAddress.setTextColor(getResources().getColor(R.color.colorTextDark));
            etDescribe.setText(bean.getDetailAddress());
            // Only a defaultStatus of exactly 1 counts as default. Any other value, such as 0 or
            // 2, shows the unselected icon.
            ImageLoader.getInstance().load(this, ivDefault, bean.getDefaultStatus() != 1 ?
                    R.drawable.ic_default_unselect :
                    R.drawable.ic_default_select);
            // The delete action is shown only in edit mode, which is what ensures addressId is set
            // when delete is confirmed.
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.delete);
            // the current default address cannot be unset here
            if (bean.getDefaultStatus() == 1) {
                defaultEnabled = false;
                isDefault = true;
            }
        } else {
            tvTitle.setText(R.string.title_add_address);
            // the first address is always the default one
            if (getIntent().getBooleanExtra("isEmpty", false)) {
                defaultEnabled = false;
                isDefault = true;
            }
            ImageLoader.getInstance().load(this, ivDefault, isDefault ? R.drawable.ic_default_select : R.drawable.ic_default_unselect);
        }
    }

    @Override
    public void dealAddAddress(BaseBean data) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            ToastUtils.getInstance().show(this, "添加成功");
            // The event is posted before finish so that listeners can refresh their list while
            // this screen closes.
            EventBus.getDefault().post(new IntValue(status));
            finish();
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, data.getCode())) {
            PreferenceStore.remove("UserData", this);
            PreferenceStore.remove("token", this);
            LoginActivity.startActivity(this);
            ToastUtils.getInstance().show(this, "登录信息已失效，请重新登录");
            EventBus.getDefault().post(new IntHolder(0));
            // This runs after LoginActivity was started, so the login screen stays on top of the
            // main activity.
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            ToastUtils.getInstance().show(this, data.getMessage());
        }
    }

    @Override
    public void dealDeleteAddress(BaseBean data) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            ToastUtils.getInstance().show(this, "删除成功");
            EventBus.getDefault().post(new IntValue(status));
            finish();
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, data.getCode())) {
            PreferenceStore.remove("UserData", this);
            PreferenceStore.remove("token", this);
            LoginActivity.startActivity(this);
            ToastUtils.getInstance().show(this, "登录信息已失效，请重新登录");
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            ToastUtils.getInstance().show(this, data.getMessage());
        }
    }

    @Override
    public void dealUpdateAddress(BaseBean data) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            ToastUtils.getInstance().show(this, "编辑成功");
            EventBus.getDefault().post(new IntValue(status));
            finish();
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, data.getCode())) {
            PreferenceStore.remove("UserData", this);
            PreferenceStore.remove("token", this);
            LoginActivity.startActivity(this);
            ToastUtils.getInstance().show(this, "登录信息已失效，请重新登录");
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            ToastUtils.getInstance().show(this, data.getMessage());
        }
    }

    @Override
    public void showError(String msg, Throwable e) {
        dismissDialog();
        AppUtils.handleError(this, msg, e);
    }

    /**
     * Shows the loading dialog with an empty message. It is called before every presenter request,
     * and each result path dismisses it.
     */
    public void showDialog() {
        showDialog("");
    }

    /**
     * Left empty because all setup happens in configViews.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onAddressSelected(QueryAddress.DataBean province, QueryAddress.DataBean city, QueryAddress.DataBean area) {
        provCode = province.getCode();
        cityCode = city.getCode();
        regionCode = area.getCode();
        String address = province.getName() + city.getName() + area.getName();
        tvAddress.setText(address);
        tvAddress.setTextColor(getResources().getColor(R.color.colorTextDark));
        // The null check covers a callback arriving before showAddressDialog has ever created a
        // dialog.
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_default, R.id.ll_address, R.id.tv_right, R.id.tv_save, R.id.iv_back})
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(this);
        if (!ClickFilter.isClickAllowed(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_default:
                if (defaultEnabled) {
                    isDefault = !isDefault;
                    ImageLoader.getInstance().load(this, ivDefault, isDefault ?
                            R.drawable.ic_default_select :
                            R.drawable.ic_default_unselect);
                }
                break;
            case R.id.ll_address:
                etDescribe.requestFocus();
                showAddressDialog();
                break;
            case R.id.tv_right:
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setFirstText("确认删除地址？");
                // The delete request is sent only from the confirm button of the dialog. The
                // loading dialog is shown first so the result handler can dismiss it.
                builder.setRightListener(view -> {
                    showDialog();
                    presenter.deleteAddress(addressId);
                });
                builder.show();
                break;
            case R.id.tv_save:
                // Checks run in form order: project name, receiver, phone, region, detail address.
                // The first failure shows a toast and returns, so no request is sent and no
                // loading dialog appears.
                String projectName = etProjectName.getText().toString();
                if (ValueUtils.isStringEmpty(projectName)) {
                    ToastUtils.getInstance().show(this, "请输入项目名称");
                    return;
                }
                String name = etName.getText().toString();
                if (ValueUtils.isStringEmpty(name)) {
                    ToastUtils.getInstance().show(this, "请输入收货人");
                    return;
                }
                String phone = etPhone.getText().toString();
                if (AppUtils.isInvalidPhone(phone)) {
                    ToastUtils.getInstance().showToastRes(this, R.string.toast_invalid_phone);
                    return;
                }
                // A region that was never picked, whether in a new address or an edit whose bean
                // carries 0 codes, stops the save here.
                if (provCode == 0 || cityCode == 0 || regionCode == 0) {
                    ToastUtils.getInstance().show(this, "请选择所在地区");
                    return;
                }
                String describe = etDescribe.getText().toString();
                if (ValueUtils.isStringEmpty(describe)) {
                    ToastUtils.getInstance().show(this, "请输入详细地址");
                    return;
                }
                // Shown before either request; dealAddAddress, dealUpdateAddress, showError or
                // complete dismisses it.
                showDialog();
                if (isEdit) {
                    presenter.updateAddress(addressId, name, phone, isDefault ? 1 : 0, provCode, cityCode, regionCode, describe, projectName);
                } else {
                    presenter.addAddress(name, phone, isDefault ? 1 : 0, provCode, cityCode, regionCode, describe, projectName);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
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
        return R.layout.activity_address_add;
    }
}
