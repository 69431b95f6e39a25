/*
 * Receives WeChat's payment callback. A first start and a re-delivered intent both go through the
 * app's shared WeChat API object, which calls back onResp. That posts the success flag on the
 * default EventBus and closes the screen, so it never stays visible.
 */
package com.torranor.material.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torranor.material.BaseApplication;
import com.torranor.material.event.BooleanHolder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调. WeChat opens this screen with the payment result; it posts BooleanHolder
 * (true when errCode is 0) for PaySelectActivity.payStateEvent and closes itself.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns this newer intent rather than the one the screen was
        // first started with.
        setIntent(intent);
        BaseApplication.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any errCode other than 0 posts false.
        EventBus.getDefault().post(new BooleanHolder(resp.errCode == 0));
        finish();
    }
}
