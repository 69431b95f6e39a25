// Small stand-in for the 7moor customer-service SDK (com.m7.imkfsdk), which no package registry here serves; written from the app's calls.
package com.m7.imkfsdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/** There is no customer-service chat here: initSdkChat logs the request and says so in a short Toast. */
public class KfStartHelper {

    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        Log.i("KfStartHelper", "stand-in chat for " + userName + " (" + userId + "), accessId " + accessId);
        if (activity != null) {
            Toast.makeText(activity, "在线客服暂不可用（替代实现）", Toast.LENGTH_SHORT).show();
        }
    }
}
