/*
 * Shows coupons as rows styled by whether each is usable. setCoupons fills the list and sets
 * whether rows can be picked. Binding writes the amount, spending threshold, scope and validity
 * period, then applies the usable or disabled look by status. In a usable row, a pick (only when
 * selectable) posts the coupon in a CouponDataHolder and finishes the screen, and the use-now text
 * finishes the screen and posts IntHolder(1). The context must be a CouponActivity, because both
 * handlers cast it in order to call finish.
 */
package com.torranor.material.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.event.CouponDataHolder;
import com.torranor.material.event.IntHolder;
import com.torranor.material.module.mine.activity.CouponActivity;
import com.torranor.material.network.bean.Coupon;
import com.torranor.material.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Coupon.DataBean> coupons = new ArrayList(16);

    private Context context;

    /**
     * Set by each setCoupons call rather than at construction, so one adapter can switch between
     * browsing and picking.
     */
    private boolean selectable;

    public CouponAdapter(Context context){
        this.context = context;
    }

    public void setCoupons(List<Coupon.DataBean> coupons, boolean selectable){
        this.selectable = selectable;
        this.coupons.clear();
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Coupon.DataBean item = coupons.get(position);
        CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
        couponViewHolder.tvMoney.setText(NumberUtils.formatDoubleTrimmed(NumberUtils.multiplyDoubles(item.getCouponAmount(), 1d)));
        // Builds the threshold sentence from requirAmount and couponAmount, each turned to text by
        // NumberUtils.doubleToString.
        couponViewHolder.tvLimitMoney.setText(buildLimitText(NumberUtils.doubleToString(item.getRequirAmount()), NumberUtils.doubleToString(item.getCouponAmount())));
        // Puts a scope label in front of the coupon name.
        couponViewHolder.tvName.setText("适用范围：" + item.getName());
        // Shows the validity period as start and end time joined by "-".
        couponViewHolder.tvTime.setText(item.getStartTime() + "-" + item.getEndTime());

        // Only status 1 counts as usable and gets the active styling and handlers.
        if(item.getStatus() == 1){
            couponViewHolder.llBg.setBackgroundResource(R.drawable.bg_coupon_usable);
            // Colors and backgrounds are set on every bind, so a holder recycled from a disabled
            // row is fully restyled.
            couponViewHolder.tvLimitMoney.setTextColor(context.getResources().getColor(R.color.coupon_limit_text));
            couponViewHolder.tvLimitMoney.setBackgroundResource(R.drawable.bg_coupon_limit_usable);
            couponViewHolder.tvUseImmediately.setTextColor(context.getResources().getColor(R.color.coupon_use_text));
            couponViewHolder.tvName.setTextColor(context.getResources().getColor(R.color.coupon_text_disabled));

            // Cleared first because a recycled holder may still carry a handler from an earlier
            // row; without this, a non-selectable list could still post a coupon.
            couponViewHolder.llBg.setOnClickListener(null);
            if(selectable){
                couponViewHolder.llBg.setOnClickListener(v -> {
                    // Posts before finishing, so the coupon event goes out while the activity is
                    // closing; the cast throws ClassCastException if context is not a
                    // CouponActivity.
                    EventBus.getDefault().post(new CouponDataHolder(item));
                    ((CouponActivity)context).finish();
                });
            }
            // Attached to every usable row, whether or not the list is selectable.
            couponViewHolder.tvUseImmediately.setOnClickListener(v -> {
                ((CouponActivity)context).finish();
                // Here finish runs before the post, the reverse of the selection handler; the
                // event is still posted.
                EventBus.getDefault().post(new IntHolder(1));
            });

        }else{
            // Any status other than 1 restyles the row and clears its click handlers.
            couponViewHolder.llBg.setOnClickListener(null);
            couponViewHolder.tvUseImmediately.setOnClickListener(null);
            couponViewHolder.llBg.setBackgroundResource(R.drawable.bg_coupon_disabled);
            couponViewHolder.tvLimitMoney.setTextColor(context.getResources().getColor(R.color.coupon_text_disabled));
            couponViewHolder.tvLimitMoney.setBackgroundResource(R.drawable.bg_coupon_limit_disabled);
            couponViewHolder.tvUseImmediately.setTextColor(context.getResources().getColor(R.color.coupon_text_disabled));
            couponViewHolder.tvName.setTextColor(context.getResources().getColor(R.color.coupon_text_disabled));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the root layout params of
        // item_coupon apply.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);


        return new CouponViewHolder(inflate);
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_limit_money)
        TextView tvLimitMoney;
        @BindView(R.id.tv_coupon_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_use_immediately)
        TextView tvUseImmediately;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A limit of "100" and money of "10" give "满100元使用，立减10元", meaning 10 yuan off once spending
     * reaches 100 yuan.
     */
    private String buildLimitText(String limit, String money){
        return "满" + limit + "元使用，立减" + money + "元";
    }
}
