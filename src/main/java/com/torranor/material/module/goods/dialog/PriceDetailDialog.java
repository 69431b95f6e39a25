/*
 * Shows an order's price breakdown in a slide-up sheet: total, activity amount, integral, cash
 * integral, cash coupon and amount to pay, all read from the one CalculateOrder.DataBean given at
 * construction. show() runs the whole setup in order, building the sheet, filling the text views
 * and then wiring clicks, before it displays the sheet. The confirm button dismisses the sheet and
 * then calls the DismissCallback, while a tap on the mask only dismisses it.
 */
package com.torranor.material.module.goods.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;

import com.torranor.material.R;
import com.torranor.material.network.bean.CalculateOrder;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;

import rx.functions.Action1;

public class PriceDetailDialog {
  /**
   * Null until show() runs, so dismiss() must not be called before the first show(). Each show()
   * replaces it with a newly built sheet.
   */
  public SlideUpDialog dialog;
  private Activity activity;
  private View contentView;
  private TextView confirmView;

  private LinearLayout maskLayout;
  private TextView totalText;
  private TextView discountText;
  private TextView integralText;
  private TextView cashIntegralText;
  private TextView cashCouponText;
  private TextView realPayText;
  private final CalculateOrder.DataBean orderData;
  DismissCallback listener;


  public PriceDetailDialog(CalculateOrder.DataBean orderData, Activity activity, DismissCallback listener) {
    this.activity = activity;
    this.listener = listener;
    this.orderData = orderData;

    PreferenceStore.getUser(activity);
  }

  private void initView() {
    dialog = new SlideUpDialog(activity, R.style.SlideUpDialog);
    dialog.setExitDuration(300);
    dialog.setEnterDuration(300);
    dialog.setSheetHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    contentView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_price_detail, null);
    dialog.setContentView(contentView);
    dialog.setCancelable(true);

    confirmView = contentView.findViewById(R.id.tv_confirm);
    maskLayout = contentView.findViewById(R.id.layout_mask);
    realPayText = contentView.findViewById(R.id.tv_real_pay);
    totalText = contentView.findViewById(R.id.tv_order_total);
    discountText = contentView.findViewById(R.id.tv_order_discount);
    integralText = contentView.findViewById(R.id.tv_order_integral);
    cashIntegralText = contentView.findViewById(R.id.tv_order_cash_integral);
    cashCouponText = contentView.findViewById(R.id.tv_order_cash_coupon);
  }

  private void bindData() {
    // Every amount goes through NumberUtils.formatDoubleDefault. The total and discount get a "￥ "
    // prefix, the two cash deductions get "-￥ ", and integral and real pay get none.
    totalText.setText("￥ "+ NumberUtils.formatDoubleDefault(orderData.getTotalAmount()));
    discountText.setText("￥ "+NumberUtils.formatDoubleDefault(orderData.getActivityAmount()));
    integralText.setText(NumberUtils.formatDoubleDefault(orderData.getIntegral()));
    cashIntegralText.setText("-￥ "+ NumberUtils.formatDoubleDefault(orderData.getUseCashIntegral()));
    cashCouponText.setText("-￥ "+ NumberUtils.formatDoubleDefault(orderData.getUseCashCoupon()));
    realPayText.setText(NumberUtils.formatDoubleDefault(orderData.getRealPayAmount()));
  }

  private void initExtra() {
  }

  private void bindListeners() {
    // listener must be non-null, because every confirm tap calls it after the sheet is dismissed.
    RxView.clicks(confirmView)
        .subscribe((Action1<Void>) v -> {
          dismiss();
          listener.onDismiss();
        });
    RxView.clicks(maskLayout)
        .subscribe((Action1<Void>) v -> dismiss());
  }

  /**
   * Order matters: initView() looks up the text views before bindData() and bindListeners() use
   * them.
   */
  public void show() {
    initView();
    bindData();
    initExtra();
    bindListeners();
    dialog.show();
  }


  public void dismiss() {
    dialog.dismiss();
  }
}
