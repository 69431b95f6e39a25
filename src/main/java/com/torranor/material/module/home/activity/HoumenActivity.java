/*
 * Lets the user choose the server address the app talks to, either typed into a field or picked
 * from listed test and online addresses. Every choice goes through a confirmation dialog.
 * Confirming saves the address with PreferenceStore, deletes the stored user data and token,
 * finishes every activity in ActivityStack and ends the process. The field is prefilled from the
 * saved custom address when one exists. No presenter is used, so initData, attachView and
 * injectComponent stay empty.
 */
package com.torranor.material.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.components.view.dialog.CommonDialog;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ValueUtils;

public class HoumenActivity extends BaseActivity {
    @BindView(R.id.tv_center)
    TextView centerText;
    @BindView(R.id.et_custom_url)
    EditText etCustomUrl;
    @BindView(R.id.tv_test_url)
    TextView tvTestUrl;
    @BindView(R.id.tv_test_ur2)
    TextView tvTestUr2;
    @BindView(R.id.tv_test_url2)
    TextView tvTestUrl2;
    @BindView(R.id.tv_online_url)
    TextView tvOnlineUrl;

    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Plain launcher with no extras, because the screen reads its state from PreferenceStore.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HoumenActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_houmen;
    }

    @Override
    public void initData() {

    }

    @Override
    public void attachView() {

    }

    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.c_ffffff);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.navigationBarColor(R.color.c_ffffff);
        mImmersionBar.init();

        centerText.setText("目录");

        //首先调用读取方法，判断是否已经保存了自定义访问地址
        String customUrl = PreferenceStore.getCustomUrl(this);
        // Only a non-empty saved address replaces the field's text, so a first visit keeps what
        // the layout shows.
        if (ValueUtils.isStringNotEmpty(customUrl)) {
            etCustomUrl.setText(customUrl);
        }
        etCustomUrl.requestFocus();
    }

    @OnClick({R.id.tv_right, R.id.btn_ok,
            R.id.ll_online_url, R.id.ll_test_ur2,
            R.id.ll_test_url, R.id.tv_test_url2})
    public void onClick(View view) {
        // When ClickFilter refuses this view id, the click is dropped and no dialog appears.
        if (!ClickFilter.isClickAllowed(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.tv_right:
                finish();
                break;
            case R.id.btn_ok: {
                // The text is read at tap time and captured by the lambda, so that exact string is
                // what the confirm button saves.
                String url = etCustomUrl.getText().toString();
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setFirstText("是否将服务器地址设置为" + url);
                // Nothing is saved or cleared unless this right-button listener runs.
                builder.setRightListener((dialog) -> {
                    PreferenceStore.setCustomUrl(this, url);

                    clearSessionAndExit();
                });
                builder.show();
            }
            break;
            // The listed addresses below follow the same confirm-and-save flow, each reading its
            // own TextView. The clicked id and the view read can differ; for example,
            // ll_online_url reads tvOnlineUrl.
            case R.id.ll_online_url: {
                String url = tvOnlineUrl.getText().toString();
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setFirstText("是否将服务器地址设置为" + url);
                builder.setRightListener((dialog) -> {
                    PreferenceStore.setCustomUrl(this, url);

                    clearSessionAndExit();
                });
                builder.show();
            }
            break;
            case R.id.tv_test_url2: {
                String url = tvTestUrl2.getText().toString();
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setFirstText("是否将服务器地址设置为" + url);
                builder.setRightListener((dialog) -> {
                    PreferenceStore.setCustomUrl(this, url);

                    clearSessionAndExit();
                });
                builder.show();
            }
            break;
            case R.id.ll_test_ur2: {
                String url = tvTestUr2.getText().toString();
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setFirstText("是否将服务器地址设置为" + url);
                builder.setRightListener((dialog) -> {
                    PreferenceStore.setCustomUrl(this, url);

                    clearSessionAndExit();
                });
                builder.show();
            }
            break;
            case R.id.ll_test_url: {
                String url = tvTestUrl.getText().toString();
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setFirstText("是否将服务器地址设置为" + url);
                builder.setRightListener((dialog) -> {
                    PreferenceStore.setCustomUrl(this, url);

                    clearSessionAndExit();
                });
                builder.show();
            }
            break;
            default:
                break;
        }
    }

    /**
     * The session keys are removed and every activity is finished before the process ends, so a
     * later launch finds neither the old user data nor the token.
     */
    private void clearSessionAndExit() {
        //删除之前记录的用户数据
        PreferenceStore.remove("UserData", this);
        PreferenceStore.remove("token", this);

        //删除所有已运行的Activity
        ActivityStack.getInstance().finishAll();
        // Ends the whole process, so no code after this call runs.
        System.exit(0);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }
}
