/*
 * Shows a bottom-anchored popup that lists addresses in a vertical RecyclerView, with a close
 * button and an add-address button. The constructor binds views from the content view made by
 * onCreateContentView, then attaches a SelectAddressAdapter; callers push data later through
 * updateAddresses. Both buttons pass a click filter before acting, and the popup slides in and out
 * vertically.
 */
package com.torranor.material.module.goods.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.module.goods.adapter.SelectAddressAdapter;
import com.torranor.material.module.mine.activity.AddressAddActivity;
import com.torranor.material.network.bean.Address;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ValueUtils;

import razerdp.basepopup.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义PopView对选择地址结果进行展示
 */
public class SelectAddressPopup extends BasePopupWindow implements View.OnClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private Context context;
    private SelectAddressAdapter adapter;

    private List<Address.DataBean> addresses = new ArrayList<>(16);

    public SelectAddressPopup(Context context) {
        super(context);
        // The binding must run before recyclerView is used below, since it fills that field from
        // the content view returned by getContentView.
        ButterKnife.bind(this, getContentView());
        this.context = context;
        setPopupGravity(Gravity.BOTTOM);

        //设置布局样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SelectAddressAdapter(this);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Copies the given entries into the popup's own list, replacing what was there, and hands that
     * same list instance to the adapter; an empty argument leaves the popup's list empty.
     */
    public void updateAddresses(List<Address.DataBean> list) {
        addresses.clear();
        addresses.addAll(list);
        if (ValueUtils.isNotNull(adapter)) adapter.setAddresses(addresses);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_select_address);
    }

    @Override
    @OnClick({R.id.iv_dismiss, R.id.tv_add_address})
    public void onClick(View view) {
        // A click on a view id that ClickFilter rejects is dropped before either action runs.
        if (!ClickFilter.isClickAllowed(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.tv_add_address:
                // The first flag passed is whether no address is loaded yet, taken from the
                // popup's current list.
                AddressAddActivity.startActivity(context, ValueUtils.isListEmpty(this.addresses), false, null, 1);
                break;
        }
    }


    /**
     * Enter slides up from one height below (1 to 0) and exit slides back down (0 to 1), both in
     * 300. Change both together.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1.0f, 0.0f, 300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0.0f, 1.0f, 300);
    }
}
