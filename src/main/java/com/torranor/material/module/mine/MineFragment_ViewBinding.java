/*
 * Connects MineFragment to its layout: it assigns the three view fields and sends taps on eleven
 * views to onViewClicked. Each tap passes through ButterKnife's DebouncingOnClickListener before
 * it reaches the fragment. The clicked views are kept in fields only so unbind can detach their
 * listeners. Construction comes first; unbind then clears the fragment's fields and detaches every
 * listener, and it may run only once.
 */
package com.torranor.material.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torranor.material.R;
import com.torranor.material.components.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {

  /**
   * Fragment being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private MineFragment target;

  private View userAvatarView;
  private View allOrderView;
  private View settingView;
  private View payView;
  private View shippedView;
  private View receivedView;
  private View evaluateView;
  private View agreementView;
  private View serviceView;
  private View couponView;
  private View addressView;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is found once as a plain View and then
    // cast to CircleImageView; the description names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_mine_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = Utils.castView(view, R.id.iv_mine_user, "field 'ivUser'", CircleImageView.class);
    userAvatarView = view;
    // Every listener forwards the clicked view itself, so onViewClicked tells the buttons apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Name and phone are plain fields with no click handler.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // The remaining click-only views are found the same way, and each is stored in its field
    // before its listener is set.
    view = Utils.findRequiredView(source, R.id.ll_all_order, "method 'onViewClicked'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_pay, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_shipped, "method 'onViewClicked'");
    shippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_received, "method 'onViewClicked'");
    receivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_evaluate, "method 'onViewClicked'");
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_coupon, "method 'onViewClicked'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it no longer holds the layout's views.
    target.ivUser = null;
    target.tvUserName = null;
    target.tvUserPhone = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which holds
    // the fragment.
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    payView.setOnClickListener(null);
    payView = null;
    shippedView.setOnClickListener(null);
    shippedView = null;
    receivedView.setOnClickListener(null);
    receivedView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
