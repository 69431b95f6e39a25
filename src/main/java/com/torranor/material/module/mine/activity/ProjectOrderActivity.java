/*
 * Hosts an OrderFragment, created with 0 and the address id from the launching intent, inside
 * frameLayout under a fixed title. The back icon finishes the screen, and onDestroy unregisters
 * the activity from the default EventBus after the base teardown.
 */
package com.torranor.material.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.module.mine.fragment.OrderFragment;
import com.torranor.material.util.ClickFilter;
import org.greenrobot.eventbus.EventBus;

public class ProjectOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    private String addressId;

    /**
     * The id is stored under "addressId", the key initData reads.
     */
    public static void startActivity(Context context, String addressId) {
        final Intent intent = new Intent(context, ProjectOrderActivity.class);
        intent.putExtra("addressId", addressId);
        context.startActivity(intent);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().setAppComponent(appComponent).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_order;
    }

    @Override
    public void attachView() {

    }

    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(false).navigationBarColor(R.color.white).init();
        tvTitle.setText(R.string.title_project_order);
    }

    @Override
    public void initData() {
        // A missing extra leaves addressId null, and that null is passed to
        // OrderFragment.newInstance unchanged.
        addressId = getIntent().getStringExtra("addressId");
        // One fragment is added when the container holds none, with 0 as its first argument and the address id
        // as the second.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null) {
            // The check above matters when the activity is recreated: the fragment manager
            // restores the earlier fragment itself, and adding another would stack a second one in
            // frameLayout.
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();//获得事务
            transaction.add(R.id.frameLayout, OrderFragment.newInstance(0, addressId));
            transaction.commit();
        }
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        // Clicks pass through ClickFilter before the id check, and iv_left is the only bound click
        // target.
        if (ClickFilter.isClickAllowed(view.getId())) {
            int id = view.getId();
            if (id == R.id.iv_left) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
