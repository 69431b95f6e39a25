package com.torranor.material;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;

import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.PreferenceStore;

import java.lang.reflect.Field;

import java.util.concurrent.Callable;

import mall.backend.MallBackend;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the backend stand-in (stubs/backend) once per test JVM and points the app at it through its
 * own server-address setting, the stored customUrl that PortalConfig reads when ApiClient is first
 * built. Every test that reaches the network calls attach() before anything builds ApiClient.
 */
public final class TestBackend {

    private static MallBackend backend;

    private TestBackend() {
    }

    public static synchronized MallBackend attach() {
        if (backend == null) {
            backend = MallBackend.start(0);
        }
        resetStatics();
        PreferenceStore.setCustomUrl(RuntimeEnvironment.getApplication(), backend.url());
        return backend;
    }

    /**
     * Statics outlive a test in the same JVM while Robolectric restarts the clock and the activities:
     * EventBus's default bus would still deliver to the screens of earlier tests, and ClickFilter would
     * drop taps timed against the old clock.
     */
    private static void resetStatics() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field times = ClickFilter.class.getDeclaredField("lastClickTimes");
            times.setAccessible(true);
            ((SparseArray<?>) times.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's ApiClient, as the Dagger graph builds it. */
    public static ApiClient api() {
        attach();
        return BaseApplication.getInstance().getAppComponent().getApiService();
    }

    /** Logs in by password through the app's ApiClient and stores the user and token as LoginActivity does. */
    public static UserBean loginAs(String phone, String password) {
        UserData data = api().login("1", phone, "", phone, password).toBlocking().single();
        if (!"10000".equals(data.getCode())) {
            throw new AssertionError("login refused: " + data.getMessage());
        }
        UserBean user = data.getData();
        PreferenceStore.setUser(RuntimeEnvironment.getApplication(), user);
        PreferenceStore.setToken(RuntimeEnvironment.getApplication(), user.getToken());
        return user;
    }

    /** Runs the main looper until the condition holds (network answers arrive from io threads), at most 10 s. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within 10 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
