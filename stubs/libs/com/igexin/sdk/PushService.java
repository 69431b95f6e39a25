// Small stand-in for the Getui push SDK (com.igexin.sdk), which no package registry here serves; written from the app's calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The SDK's own push service; the app declares a subclass of it. The stand-in runs nothing in it. */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
