package com.torranor.material;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.CarGoods;
import com.torranor.material.network.bean.OrderProduct;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.PreferenceStore;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import java.util.concurrent.Callable;

import mall.backend.MallBackend;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the backend stand-in (stubs/backend) once per test JVM and points the app at it through its
 * own server-address setting, the stored customUrl that PortalConfig reads when ApiClient is first
 * built. Every test that reaches the network calls attach() before anything builds ApiClient.
 * Also holds the helpers tests of several packages share (tap, row, orderLines, await).
 */
public final class TestBackend {

    private static MallBackend backend;

    /** The application (one per test) for which the statics were last reset. */
    private static Object resetFor;

    private TestBackend() {
    }

    public static synchronized MallBackend attach() {
        if (resetFor != RuntimeEnvironment.getApplication()) {
            resetFor = RuntimeEnvironment.getApplication();
            resetStatics();
        }
        return point();
    }

    private static synchronized MallBackend point() {
        if (backend == null) {
            backend = MallBackend.start(0);
            awaitUmengNotice();
        }
        PreferenceStore.setCustomUrl(RuntimeEnvironment.getApplication(), backend.url());
        return backend;
    }

    /**
     * Statics outlive a test in the same JVM while Robolectric restarts the clock and the activities:
     * EventBus's default bus would still deliver to the screens of earlier tests, ClickFilter would
     * drop taps timed against the old clock, and ButterKnife's click guard waits for a message of the
     * previous test's main looper that was dropped.
     */
    private static void resetStatics() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                if (fromEarlierTest(subscriber)) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
            Field times = ClickFilter.class.getDeclaredField("lastClickTimes");
            times.setAccessible(true);
            ((SparseArray<?>) times.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The served Umeng SDK, on its first init in a JVM (BaseApplication's pool task), finds that
     * umeng-asms (native code, not in the build) is missing and shows a toast from a looper thread of
     * its own. Wait until that thread has shown it, so that it can't land among a test's own toasts.
     */
    private static void awaitUmengNotice() {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getClass().getName().equals("com.umeng.commonsdk.UMConfigure$1")
                        && thread.getState() != Thread.State.NEW && thread.getState() != Thread.State.RUNNABLE) {
                    return;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static boolean fromEarlierTest(Object subscriber) {
        Activity activity = subscriber instanceof Activity ? (Activity) subscriber
                : subscriber instanceof Fragment ? ((Fragment) subscriber).getActivity() : null;
        return activity != null && activity.getApplication() != RuntimeEnvironment.getApplication();
    }

    /**
     * The backend's in-memory state (mall.backend.Store, package-private there) for test-side setup
     * and reads; callers hold its monitor while they use it.
     */
    public static Object store() {
        try {
            Field f = MallBackend.class.getDeclaredField("store");
            f.setAccessible(true);
            return f.get(attach());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** One field of the backend's store (seed, coupons, payments, photoOrders ...); callers hold the store's monitor. */
    public static Object storeField(String name) {
        Object store = store();
        try {
            Field f = store.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(store);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's ApiClient, as the Dagger graph builds it. */
    public static ApiClient api() {
        point();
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

    /** A user's tap: past the app's repeat-click window (ClickFilter, 500 ms), then a click. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("not clickable", v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Binds row position of the list into a fresh holder, as the RecyclerView would when it lays the row out. */
    @SuppressWarnings("unchecked")
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The cart's rows as CarFragment hands them to ConfirmOrderActivity when every row is checked. */
    public static List<OrderProductList> orderLines(CarGoods cart) {
        List<OrderProductList> list = new ArrayList<>();
        for (CarGoods.DataBean g : cart.getData()) {
            OrderProductList group = new OrderProductList();
            group.setFirstClassifyId(g.getFirstClassifyId());
            group.setFirstClassifyName(g.getFirstClassifyName());
            List<OrderProduct> products = new ArrayList<>();
            for (CarGoods.GoodsListBean it : g.getCarItemListDtos()) {
                OrderProduct p = new OrderProduct();
                p.setCartId(it.getId());
                p.setName(it.getProductName());
                p.setOldPrice(it.getOriginalPrice());
                p.setPic(it.getProductPic());
                p.setProductId(it.getProductId());
                p.setProductSkuId(it.getProductSkuId());
                p.setQuantity(it.getQuantity());
                p.setType(it.getPackageName());
                p.setNature(it.getNature());
                p.setPrice(it.getCurrentPrice());
                p.setServiceFee(it.getServiceFee());
                p.setActivity(it.getActivity());
                p.setMealProductTypeId(g.getMealProductTypeId());
                p.setMealProductId(g.getMealProductId());
                products.add(p);
            }
            group.setOrderProductList(products);
            list.add(group);
        }
        return list;
    }

    /** Runs the main looper until the condition holds (network answers arrive from io threads), at most 30 s (a loaded machine is slow). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within 30 s");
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
