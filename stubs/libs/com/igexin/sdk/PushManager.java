// Small stand-in for the Getui push SDK (com.igexin.sdk), which no package registry here serves; written from the app's calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * There is no push server here: initialize() makes a local client id (kept in the app's preferences)
 * and hands it to the registered GTIntentService subclass; deliverTransmitMessage() hands that service
 * a pass-through message as if the server had sent it. Callbacks run on the calling thread.
 */
public class PushManager {

    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private String clientId;
    private Class<? extends GTIntentService> intentServiceClass;
    private boolean clientIdDelivered;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
        Context app = context.getApplicationContext();
        synchronized (this) {
            if (clientId == null) {
                SharedPreferences prefs = app.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
                clientId = prefs.getString("cid", null);
                if (clientId == null) {
                    clientId = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString("cid", clientId).apply();
                }
            }
        }
        Log.i(TAG, "stand-in push initialised, cid=" + clientId);
        deliverClientId(app);
    }

    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentService) {
        synchronized (this) {
            if (userIntentService != intentServiceClass) clientIdDelivered = false;
            intentServiceClass = userIntentService;
        }
        deliverClientId(context.getApplicationContext());
    }

    public synchronized String getClientid(Context context) {
        return clientId;
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        Log.i(TAG, "stand-in bindAlias " + alias + " (" + sn + ")");
        return true;
    }

    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        Log.i(TAG, "stand-in feedback " + taskid + "/" + messageid + " action " + actionid);
        return getClientid(context) != null;
    }

    /** Hands a pass-through message to the registered service; false when no service is registered. */
    public boolean deliverTransmitMessage(Context context, String taskId, String messageId, byte[] payload) {
        GTIntentService service = newService();
        if (service == null) return false;
        service.onReceiveMessageData(context, new GTTransmitMessage(null, context.getPackageName(),
                getClientid(context), taskId, messageId, payload));
        return true;
    }

    private void deliverClientId(Context context) {
        String cid;
        synchronized (this) {
            if (clientId == null || intentServiceClass == null || clientIdDelivered) return;
            clientIdDelivered = true;
            cid = clientId;
        }
        GTIntentService service = newService();
        if (service == null) return;
        service.onReceiveServicePid(context, Process.myPid());
        service.onReceiveClientId(context, cid);
    }

    private GTIntentService newService() {
        Class<? extends GTIntentService> type;
        synchronized (this) {
            type = intentServiceClass;
        }
        if (type == null) return null;
        try {
            return type.newInstance();
        } catch (Exception e) {
            Log.e(TAG, "cannot create " + type, e);
            return null;
        }
    }
}
