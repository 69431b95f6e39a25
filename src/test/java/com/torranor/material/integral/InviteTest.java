/*
 * Builds invite data through Screens.register, then opens the invite lists from MainActivity's
 * mine tab and checks paging, masked phones and per-status totals. In MyInviteActivity the first
 * fragment lists invitees of one status and rl_out switches to the second. One test makes its own
 * inviter with eleven invitees; the other uses the seeded member account.
 */
package com.torranor.material.integral;

import static com.torranor.material.integral.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.mine.activity.MyInviteActivity;
import com.torranor.material.network.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invites: the mine tab's invite entry opens the invite lists by status, paged by 10. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Before
    public void setUp() {
        TestBackend.attach();
    }

    @Test
    public void inviteEntryListsInvitedUsersByStatusWithPaging() {
        String phone = Screens.newPhone();
        UserBean inviter = Screens.register(phone, "");
        // Eleven invitees are one more than a page of 10, so the list needs exactly one more load.
        for (int i = 0; i < 11; i++) {
            Screens.register(Screens.newPhone(), inviter.getAgentCode());
        }
        TestBackend.loginAs(phone, "pass123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        // Cleared so the next started activity read is the one the invite entry opens, not an
        // earlier one.
        shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(R.id.tv_invite));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyInviteActivity.class.getName(), intent.getComponent().getClassName());
        MyInviteActivity invites = Robolectric.buildActivity(MyInviteActivity.class, intent).setup().get();

        View all = invites.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = all.findViewById(R.id.recycler_view);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = all.findViewById(R.id.refresh);
        // autoLoadMore returns true while another page exists and brings in row 11; once every row
        // is in it returns false.
        assertTrue(refresh.autoLoadMore());
        TestBackend.await(() -> list.getAdapter().getItemCount() == 11);
        assertFalse(refresh.autoLoadMore());
        // Measuring and laying out gives the RecyclerView child views, so getChildAt(0) returns
        // the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        String shown = ((TextView) list.getChildAt(0).findViewById(R.id.tv_userPhone)).getText().toString();
        // The pattern is the masked form: "139", four stars, four digits.
        assertTrue(shown, shown.matches("139\\*{4}\\d{4}"));

        click(invites.findViewById(R.id.rl_out));
        View rewarded = invites.getSupportFragmentManager().getFragments().get(1).getView();
        TestBackend.await(() -> rewarded.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // The second status has no entries for this new inviter, so its empty view shows and the
        // total reads "0".
        assertEquals("0", ((TextView) invites.findViewById(R.id.tv_invite_amount)).getText().toString());
    }

    @Test
    public void eachStatusListsItsOwnInviteesUnderTheirTotal() {
        TestBackend.loginAs("13800000001", "member123");
        MyInviteActivity invites = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        TextView amount = invites.findViewById(R.id.tv_invite_amount);
        RecyclerView inviting = invites.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        TestBackend.await(() -> inviting.getAdapter().getItemCount() > 0);
        assertEquals(1, inviting.getAdapter().getItemCount());
        assertEquals("普通用户", ((TextView) TestBackend.row(inviting, 0).itemView.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("20.00", amount.getText().toString());

        click(invites.findViewById(R.id.rl_out));
        RecyclerView done = invites.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        TestBackend.await(() -> done.getAdapter().getItemCount() > 0);
        assertEquals(1, done.getAdapter().getItemCount());
        assertEquals("过期会员", ((TextView) TestBackend.row(done, 0).itemView.findViewById(R.id.tv_userName)).getText().toString());
        // The total stays at the same figure after switching to the second status.
        assertEquals("20.00", amount.getText().toString());
    }
}
