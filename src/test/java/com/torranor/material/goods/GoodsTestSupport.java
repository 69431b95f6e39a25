package com.torranor.material.goods;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torranor.material.TestBackend;
import com.torranor.material.network.bean.CarGoods;

/** Small helpers shared by the goods tests. */
final class GoodsTestSupport {

    private GoodsTestSupport() {
    }

    /**
     * Taps a view as a user would: ButterKnife's DebouncingOnClickListener drops every click until the main looper has run
     * the re-enable it posts after the previous one, so the looper is idled first.
     */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        TestBackend.await(() -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** How many of this SKU the logged-in user's cart holds as plain goods (package rows left out), as the backend reports it. */
    static int cartQuantity(int skuId) {
        int sum = 0;
        CarGoods cart = TestBackend.api().getCartGoods().toBlocking().single();
        for (CarGoods.DataBean group : cart.getData()) {
            if (group.getMealProductId() == null || "0".equals(group.getMealProductId())) {
                for (CarGoods.GoodsListBean item : group.getCarItemListDtos()) {
                    if (item.getProductSkuId() == skuId) {
                        sum += item.getQuantity();
                    }
                }
            }
        }
        return sum;
    }
}
