/*
 * Shows a list of bank cards in a RecyclerView and lets the user pick one. Each row shows a logo,
 * the bank name with a card-type label and the last four digits, and a tick. Tapping a row stores
 * that card's id, reports the card through OnBankCardSelectListener and redraws every row, so the
 * tick follows the latest choice. Before any tap, the tick marks the cards flagged as default.
 */
package com.torranor.material.module.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.network.bean.BankCardBean;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.ValueUtils;

import java.util.List;

public class BorrowBankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BankCardBean> bankCards;
    private OnBankCardSelectListener listener;
    /**
     * Id of the card last tapped. It is null until the first tap, and while it is null or empty
     * the tick follows each card's isDefault flag instead.
     */
    private String selectedBankId;

    public BorrowBankCardAdapter(Context context, List<BankCardBean> bankCards) {
        this.context = context;
        this.bankCards = bankCards;
    }

    public void setOnBankCardSelectListener(OnBankCardSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_borrow_bank, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BankCardBean bankCardBean = bankCards.get(position);
        // The label starts as the 储蓄卡 text: "DC" keeps it, "CC" switches it to 信用卡, and a null or
        // any other type keeps the default.
        String type = "储蓄卡";
        if (bankCardBean.getCardType() != null) {
            if ("DC".equals(bankCardBean.getCardType())) {
                type = "储蓄卡";
            } else if ("CC".equals(bankCardBean.getCardType())) {
                type = "信用卡";
            }
        }
        // Takes the last four characters of the card number, so the number must have at least
        // four; e.g. "6222021234567890" gives "7890", and the row reads bank name, type, two
        // spaces and "(7890)".
        String lastCardNo = bankCardBean.getCardNumber().substring(bankCardBean.getCardNumber().length() - 4, bankCardBean.getCardNumber().length());
        if (ValueUtils.isStringNotEmpty(type)) {
            viewHolder.mTextBankName.setText(bankCardBean.getBankName() + type + "  (" + lastCardNo + ")");
        } else {
            viewHolder.mTextBankName.setText(bankCardBean.getBankName());
        }
        ImageLoader.getInstance().load(context, viewHolder.mImageBank, bankCardBean.getLogoUrl());
        // 已经有选中的银行卡
        if (ValueUtils.isStringNotEmpty(selectedBankId)) {
            // With a selection, only the row whose id equals it shows the tick; e.g. selected "12"
            // ticks the row with id "12" and hides the tick on every other row.
            if (ValueUtils.isEqual(bankCardBean.getId(), selectedBankId)) {
                viewHolder.mImageSelect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImageSelect.setVisibility(View.GONE);
            }
        } else {
            // No tap yet: every card whose isDefault is not 0 shows the tick, so several rows can
            // be ticked at once.
            if (bankCardBean.getIsDefault() == 0) {
                viewHolder.mImageSelect.setVisibility(View.GONE);
            } else {
                viewHolder.mImageSelect.setVisibility(View.VISIBLE);
            }
        }
        // The listener is set again on each bind, so a recycled row always reports the card it
        // currently shows.
        viewHolder.mLayoutBank.setOnClickListener(view -> selectBankCard(bankCardBean, view));
    }

    /**
     * 选择银行卡
     */
    private void selectBankCard(BankCardBean bankCardBean, View view) {
        // Without a listener the tap is ignored: no id is stored and no row is redrawn.
        if (listener != null) {
            selectedBankId = bankCardBean.getId();
            listener.onBankCardSelected(bankCardBean);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return bankCards.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_bank)
        ImageView mImageBank;
        @BindView(R.id.layout_bank)
        LinearLayout mLayoutBank;
        @BindView(R.id.image_select)
        ImageView mImageSelect;
        @BindView(R.id.text_bank_name)
        TextView mTextBankName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnBankCardSelectListener {

        void onBankCardSelected(BankCardBean bankCard);

    }

}
