/*
 * Receives callbacks from the igexin push SDK by extending GTIntentService. Most callbacks only
 * write a log line. onReceiveMessageData does the real work: it reports a feedback receipt for the
 * message, turns the payload bytes into a string, parses it as JSON into PushData and, when that
 * carries a non-empty link URL, opens MyWebView with the link and its title. Parse failures are
 * printed and otherwise ignored.
 */
package com.torranor.material.components.service;

import android.content.Context;

import com.google.gson.Gson;

import com.torranor.material.components.view.MyWebView;
import com.torranor.material.util.HttpLogger;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.network.bean.PushData;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

    public DemoIntentService() {
        // Logs the simple class name each time the SDK creates an instance of this service.
        HttpLogger.logEvent("fxf-----------------"+DemoIntentService.class.getSimpleName());
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        HttpLogger.logEvent("fxf-----------------onReceiveServicePid");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        HttpLogger.logEvent("fxf-----------------onReceiveMessageData="+msg.toString());
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // 第三方回执调用接口
        boolean isReported = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        HttpLogger.logEvent("fxf------------sendFeedbackMessage = " + (isReported ? "success" : "failed"));
        HttpLogger.logEvent("fxf-----------------onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid
                + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid);
        // A message without payload bytes is only logged and opens nothing.
        if (payload == null) {
            HttpLogger.logEvent("fxf-------------receiver payload = null");
        } else {
            // Decodes with the platform default charset, so the sender must encode in a charset
            // that matches it.
            String data = new String(payload);
            HttpLogger.logEvent("fxf-------------receiver payload = " + data);
            try {
                // 解析 json 格式的推送数据
                PushData notifyEntity = new Gson().fromJson(data, PushData.class);
                if (ValueUtils.isStringNotEmpty(notifyEntity.getLinkUrl())) {
                    // Opens the page only when the link is a non-empty string; the title is passed
                    // as parsed, even if absent.
                    MyWebView.startActivity(context, notifyEntity.getLinkUrl(), notifyEntity.getTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        HttpLogger.logEvent("fxf------------clientId-2=" + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        HttpLogger.logEvent("fxf-----------------onReceiveOnlineState=" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        HttpLogger.logEvent("fxf-----------------onReceiveCommandResult");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        HttpLogger.logEvent("fxf-----------------onNotificationMessageArrived");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        HttpLogger.logEvent("fxf-----------------onNotificationMessageClicked");
    }


}
