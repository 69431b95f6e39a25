/*
 * Connects MineFragment to its layout. The constructor looks up the required views in source,
 * stores fifteen of them in the fragment's fields, and gives nineteen views a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind undoes both steps: it nulls
 * those fields and clears the listeners of the views listed in CLICK_IDS. Calling it twice throws.
 */
package com.torranor.material.module.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The nineteen ids given listeners in the constructor. unbind clears listeners only for ids in
   * this array, so a new click target needs an entry here as well as in the constructor.
   */
  private static final int[] CLICK_IDS = {
      R.id.iv_user, R.id.iv_recharge_mine, R.id.rl_integral, R.id.ll_order_all, R.id.tv_set,
      R.id.ll_order_pre, R.id.iv_integral_tip, R.id.ll_order_send, R.id.ll_order_get,
      R.id.ll_look_over, R.id.ll_agreement, R.id.tv_mine_service, R.id.ll_coupon, R.id.ll_address,
      R.id.tv_setting, R.id.tv_mine_set, R.id.iv_recharge_mine2, R.id.tv_invite, R.id.rl_delay };

  /**
   * Fragment being bound; set to null by unbind, and that null is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Root view searched for every id. It is kept until unbind so listeners can be removed from the
   * same views.
   */
  private View source;
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;
    this.source = source;
    // The required-view lookups throw an exception carrying the given description if an id is
    // missing or has the wrong type, so a layout change fails at bind time.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast into the field, then
    // given the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    // The debouncing listener drops a repeat click until the earlier one has been handled.
    // onViewClicked applies ClickFilter as a second check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTestHead = Utils.findRequiredViewAsType(source, R.id.iv_test_head, "field 'ivTestHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivMemberLevel = Utils.findRequiredViewAsType(source, R.id.iv_member_level, "field 'ivMemberLevel'", ImageView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_recharge_mine, "field 'ivRechargeMine' and method 'onViewClicked'");
    target.ivRechargeMine = Utils.castView(view, R.id.iv_recharge_mine, "field 'ivRechargeMine'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tvDelay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral' and method 'onViewClicked'");
    target.rlIntegral = Utils.castView(view, R.id.rl_integral, "field 'rlIntegral'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvIntegralMine = Utils.findRequiredViewAsType(source, R.id.tv_integral_mine, "field 'tvIntegralMine'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    target.tvNumPre = Utils.findRequiredViewAsType(source, R.id.tv_num_pre, "field 'tvNumPre'", TextView.class);
    target.tvNumPreSend = Utils.findRequiredViewAsType(source, R.id.tv_num_pre_send, "field 'tvNumPreSend'", TextView.class);
    target.tvNumPreGet = Utils.findRequiredViewAsType(source, R.id.tv_num_pre_get, "field 'tvNumPreGet'", TextView.class);
    // From here on, views are click targets only and are not stored in fields.
    view = Utils.findRequiredView(source, R.id.ll_order_all, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_pre, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_integral_tip, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_send, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_get, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_over, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_set, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge_mine2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy so the field can be cleared before the fragment's fields are nulled. A
    // null target means unbind already ran.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding views after its layout is gone. Any
    // later use of these fields in MineFragment would then hit null.
    target.refresh = null;
    target.ivUser = null;
    target.ivTestHead = null;
    target.tvUserName = null;
    target.ivMemberLevel = null;
    target.tvUserPhone = null;
    target.ivRechargeMine = null;
    target.tvDelay = null;
    target.rlIntegral = null;
    target.tvAccount = null;
    target.tvIntegralMine = null;
    target.tvEnter = null;
    target.tvNumPre = null;
    target.tvNumPreSend = null;
    target.tvNumPreGet = null;

    // Looks each id up again in source, so every id in CLICK_IDS must still be present in that
    // view tree.
    for (int id : CLICK_IDS) {
      source.findViewById(id).setOnClickListener(null);
    }
    // Drops the root reference last, after it has been used to clear the listeners.
    source = null;
  }
}
