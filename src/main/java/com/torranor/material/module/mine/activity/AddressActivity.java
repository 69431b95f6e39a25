/*
 * Lists the user's saved addresses and, in select mode, returns a tapped address to whoever posted
 * the selection request. initData sets up the adapter from the "isSelect" extra and asks the
 * injected presenter to load the list. The presenter answers through dealAddressList, which shows
 * the list, shows an empty state, or logs the user out on an unauthorized code. Any IntValue event
 * reloads the list, and the add button opens AddressAddActivity. The progress dialog is shown
 * before every load and dismissed in dealAddressList and complete.
 */
package com.torranor.material.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.AddressDataHolder;
import com.torranor.material.event.IntHolder;
import com.torranor.material.event.IntValue;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.adapter.AddressAdapter;
import com.torranor.material.module.mine.presenter.AddressListPresenter;
import com.torranor.material.module.mine.view2.AddressListView;
import com.torranor.material.network.bean.Address;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地址界面
 */
public class AddressActivity extends BaseRVActivity<AddressListPresenter> implements AddressListView, AddressAdapter.OnAddressItemClickListener {

    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Holds the data from the last successful response and is passed to the adapter as is; onClick
     * reads it to tell AddressAddActivity whether the list is empty.
     */
    private List<Address.DataBean> addressList;
    private AddressAdapter addressAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Fills the presenter field that initData and addressAddEvent call.
        DaggerActivityComponent.builder()
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * The isSelect flag is read back in initData, with false when absent, and passed to the
     * adapter.
     */
    public static void startActivity(Context context, boolean isSelect) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("isSelect", isSelect);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressAddEvent(IntValue value) {
        showDialog();
        presenter.loadAddressList();
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void configViews() {
        EventBus.getDefault().register(this);
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        tvTitle.setText(R.string.title_address);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.add_address);
    }

    @Override
    public void dealAddressList(Address addresses) {
        dismissDialog();
        // Three outcomes are handled: success, the unauthorized code, and any other code, whose
        // server message is shown as a toast.
        if (ValueUtils.isEqual(NetworkConfig.successCode, addresses.getCode())) {
            addressList = addresses.getData();
            if (ValueUtils.isListNotEmpty(addressList)) {
                setEmptyState(false);
                addressAdapter.setAddresses(addressList);
            } else {
                // The adapter is not updated here, so it keeps its previous items while the
                // RecyclerView is hidden.
                setEmptyState(true);
            }
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, addresses.getCode())) {//未授权错误码
            // Clearing both stored user data and token, then opening login and closing every
            // activity except the main one, resets the session.
            PreferenceStore.remove("UserData", this);
            PreferenceStore.remove("token", this);
            LoginActivity.startActivity(this);
            ToastUtils.getInstance().show(this, "登录信息已失效，请重新登录");
            // Posts an IntHolder with 0 so subscribers elsewhere can react to the logout.
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            ToastUtils.getInstance().show(this, addresses.getMessage());
        }
    }

    @Override
    public void initData() {
        boolean isSelect = getIntent().getBooleanExtra("isSelect", false);
        // Must be created before any load finishes, because dealAddressList writes straight into
        // the adapter.
        addressAdapter = new AddressAdapter(this, isSelect);
        addressAdapter.setOnAddressItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(addressAdapter);
        showDialog();
        presenter.loadAddressList();
    }

    @Override
    public void onAddressItemClick(Address.DataBean dataBean) {
        // Hands the tapped address to subscribers of AddressDataHolder and then closes this
        // screen.
        EventBus.getDefault().post(new AddressDataHolder(dataBean));
        finish();
    }

    @OnClick({R.id.tv_right, R.id.tv_back})
    public void onClick(View view) {
        // ClickFilter decides by view id whether this click goes through; a refused click does
        // nothing.
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_right:
                // The first flag is true when the current list is empty; the last three arguments
                // are fixed at false, null and 0 for this entry point.
                AddressAddActivity.startActivity(this, ValueUtils.isListEmpty(addressList), false, null, 0);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the base dialog with an empty message; used before each list load.
     */
    public void showDialog() {
        showDialog("");
    }

    @Override
    public void showError(String detail, Throwable e) {
        // Network or parse failures from the presenter are handed to AppUtils.handleError.
        AppUtils.handleError(this, detail, e);
    }

    /**
     * 设置空状态
     *
     * @param empty 空状态
     */
    private void setEmptyState(boolean empty) {
        // The list and the empty view are toggled together, so exactly one of them is visible
        // after each call.
        if (empty) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            // The placeholder image and text are set again on every empty result.
            ImageLoader.getInstance().load(this, ivEmpty, R.drawable.ic_empty_address);
            tvEmpty.setText(R.string.empty_address);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }
}
