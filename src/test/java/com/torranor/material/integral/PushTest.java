/*
 * Drives push handling end to end under Robolectric, with MainActivity launched in each test so
 * that it starts the push SDK. The first test registers and logs in a fresh user, then waits until
 * the backend has recorded the SDK's client id against that user. The other two tests feed
 * payloads straight into PushManager.deliverTransmitMessage. They then inspect the application's
 * queue of started activities, which is cleared after setup so that it holds only what the message
 * opened.
 */
package com.torranor.material.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.torranor.material.TestBackend;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.network.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mall.backend.MallBackend;

/** Push on the Getui stand-in: DemoPushService/DemoIntentService registered by MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private MallBackend backend;
    private Application app;

    @Before
    public void setUp() {
        // The backend is attached before any screen talks to the network, and the instance is kept
        // so the push binding can be queried later.
        backend = TestBackend.attach();
        app = RuntimeEnvironment.getApplication();
        // Grants these permissions on the application shadow before any activity is built, so that
        // checks made by the launched screens find them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void mainScreenBindsTheClientIdToTheUser() {
        String phone = Screens.newPhone();
        Screens.register(phone, "");
        UserBean user = TestBackend.loginAs(phone, "pass123");
        Robolectric.buildActivity(MainActivity.class).setup();
        String cid = PushManager.getInstance().getClientid(app);
        assertNotNull(cid);
        // The binding reaches the backend asynchronously, so the test polls until the client id
        // stored for this user equals the SDK's.
        TestBackend.await(() -> cid.equals(backend.pushClientId(user.getId())));
    }

    @Test
    public void transmittedMessageWithALinkOpensThatPage() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Drops whatever MainActivity started during setup, so getNextStartedActivity returns only
        // what the message opens.
        shadowOf(app).clearNextStartedActivities();
        String payload = "{\"linkUrl\":\"http://act.mall.example/views/news.html\",\"title\":\"新品上架\"}";
        assertTrue(PushManager.getInstance().deliverTransmitMessage(app, "t1", "m1", payload.getBytes()));
        Intent intent = shadowOf(app).getNextStartedActivity();
        Screens.assertOpensPage(intent, "http://act.mall.example/views/news.html", "新品上架");
    }

    @Test
    public void messageWithoutALinkOpensNothing() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        assertTrue(PushManager.getInstance().deliverTransmitMessage(app, "t2", "m2", "{\"title\":\"通知\"}".getBytes()));
        // A payload without linkUrl and one that is not JSON at all must both be accepted (true),
        // yet neither may start an activity.
        assertTrue(PushManager.getInstance().deliverTransmitMessage(app, "t3", "m3", "not json".getBytes()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
