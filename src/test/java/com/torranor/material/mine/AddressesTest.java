/*
 * Walks the address book screens against the backend: listing through AddressActivity, adding,
 * editing and deleting through AddressAddActivity and its region picker dialog, and rejecting bad
 * input. Actions go through MineFlows taps, and assertions wait on toasts or on text appearing in
 * the view tree before reading the stored addresses back through the ApiClient. Each activity is
 * built from the intent the previous screen started, so it gets the same extras a real transition
 * would carry. The isSelect extra decides whether tapping a row's order icon opens that address's
 * orders or closes the list.
 */
package com.torranor.material.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.mine.activity.AddressActivity;
import com.torranor.material.module.mine.activity.AddressAddActivity;
import com.torranor.material.module.mine.activity.ProjectOrderActivity;
import com.torranor.material.network.bean.Address;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    @Before
    public void setUp() {
        TestBackend.attach();
    }

    private static List<Address.DataBean> addresses() {
        // Reads the current user's addresses straight from the backend; once none remain, the
        // delete test accepts either null or an empty list.
        return TestBackend.api().getDefaultAddress().toBlocking().single().getData();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the row showing this name in the picker's list once it is there. */
    private static void pick(ListView list, String name) {
        // Picker rows come from asynchronous loads, so this waits until the name is in the list
        // before looking it up again.
        TestBackend.await(() -> MineFlows.findText(list, name) != null);
        View row = MineFlows.findText(list, name);
        // findText may return a view nested inside a row, and climbing up to the list's direct
        // child gives a view that getPositionForView can place.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        // performItemClick runs the list's item click listener as a user tap would, with the
        // position also used as the id.
        list.performItemClick(row, position, position);
    }

    private static void pickRegion(AddressAddActivity add) {
        MineFlows.tap(add.findViewById(R.id.ll_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.listview);
        // Province, city and district are picked in this order on the same list, and each pick
        // waits for its name to appear.
        pick(list, "浙江省");
        pick(list, "杭州市");
        pick(list, "西湖区");
        MineFlows.tap(picker.findViewById(R.id.tv_confirm));
    }

    @Test
    public void firstAddressIsAddedWithTheRegionPickerAndListed() {
        // freshUser gives an account with no addresses, so the list first shows its empty view.
        MineFlows.freshUser();
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class,
                new Intent().putExtra("isSelect", false)).setup().get();
        // Waiting for the empty view ensures the list's first load has finished before adding.
        TestBackend.await(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        MineFlows.tap(list.findViewById(R.id.tv_right));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddressAddActivity.class.getName(), next.getComponent().getClassName());

        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, next).setup().get();
        type(add, R.id.et_project_name, "西溪工地");
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_phone, "13912345678");
        pickRegion(add);
        // The picker writes the three names joined with no separator into tv_address.
        assertEquals("浙江省杭州市西湖区", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        type(add, R.id.et_describe, "文三路1号");
        MineFlows.tap(add.findViewById(R.id.tv_save));
        TestBackend.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        Address.DataBean saved = addresses().get(0);
        assertEquals("张三", saved.getName());
        // The district code 330106 is stored as regionCode, and this first address is saved as the
        // default (1).
        assertEquals(330106, saved.getRegionCode());
        assertEquals(1, saved.getDefaultStatus());
        // The list screen that is still open shows the new entry, so it refreshes without being
        // rebuilt.
        TestBackend.await(() -> MineFlows.findText(list.getWindow().getDecorView(), "张三") != null);
    }

    @Test
    public void defaultAddressIsEditedKeepingItsDefaultThenDeleted() {
        MineFlows.freshUser();
        // Seeds one address through the API with province, city and district codes; its 1 matches
        // the defaultStatus checked after editing.
        TestBackend.api().addAddress("李四", "13912345678", 1, 330000, 330100, 330106, "文三路2号", "工地A")
                .toBlocking().single();
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class,
                new Intent().putExtra("isSelect", false)).setup().get();
        TestBackend.await(() -> MineFlows.findText(list.getWindow().getDecorView(), "李四") != null);
        MineFlows.tap(list.findViewById(R.id.tv_edit));
        Intent next = shadowOf(list).getNextStartedActivity();

        AddressAddActivity edit = Robolectric.buildActivity(AddressAddActivity.class, next).setup().get();
        type(edit, R.id.et_name, "李四四");
        MineFlows.tap(edit.findViewById(R.id.tv_save));
        TestBackend.await(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李四四", addresses().get(0).getName());
        // Saving the edited name leaves defaultStatus at 1.
        assertEquals(1, addresses().get(0).getDefaultStatus());

        // A second AddressAddActivity is built from the same edit intent, and the entry is deleted
        // from there.
        AddressAddActivity delete = Robolectric.buildActivity(AddressAddActivity.class, next).setup().get();
        MineFlows.later();
        MineFlows.tap(delete.findViewById(R.id.tv_right));
        // Deletion asks for confirmation in a dialog, and the right-hand choice confirms it.
        MineFlows.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_choice));
        TestBackend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After deletion the backend may answer with no list or an empty one, and both count as no
        // addresses.
        assertTrue(addresses() == null || addresses().isEmpty());
    }

    @Test
    public void badInputShowsItsMessage() {
        MineFlows.freshUser();
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        MineFlows.tap(add.findViewById(R.id.tv_save));
        // With every field empty, the project name is the check that reports.
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_project_name, "工地");
        type(add, R.id.et_name, "王五");
        // With project name and name filled in, a five-digit phone fails the phone format check.
        type(add, R.id.et_phone, "12345");
        MineFlows.later();
        MineFlows.tap(add.findViewById(R.id.tv_save));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13912345678");
        MineFlows.later();
        MineFlows.tap(add.findViewById(R.id.tv_save));
        // With a valid phone the remaining gap is the region, which has its own message.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        MineFlows.tap(add.findViewById(R.id.ll_address));
        // Confirming the picker with nothing picked is refused with a separate message.
        MineFlows.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressRowSelectsForTheOrderOrOpensItsOrders() {
        TestBackend.loginAs("13800000001", "member123");
        // placeOrder creates an order for the logged-in member and returns its number, which the
        // order list must then show.
        String sn = MineFlows.placeOrder();
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class,
                new Intent().putExtra("isSelect", false)).setup().get();
        // The order icon is looked up until it is found, which waits for the rows to load.
        TestBackend.await(() -> list.findViewById(R.id.ivOrderAblout) != null);
        MineFlows.tap(list.findViewById(R.id.ivOrderAblout));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectOrderActivity.class.getName(), next.getComponent().getClassName());
        ProjectOrderActivity orders = Robolectric.buildActivity(ProjectOrderActivity.class, next).setup().get();
        TestBackend.await(() -> MineFlows.findText(orders.getWindow().getDecorView(), sn) != null);

        AddressActivity select = Robolectric.buildActivity(AddressActivity.class,
                new Intent().putExtra("isSelect", true)).setup().get();
        TestBackend.await(() -> select.findViewById(R.id.ivOrderAblout) != null);
        MineFlows.later();
        MineFlows.tap(select.findViewById(R.id.ivOrderAblout));
        assertTrue(select.isFinishing());
    }
}
