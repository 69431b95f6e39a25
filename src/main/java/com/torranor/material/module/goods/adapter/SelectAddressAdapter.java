/*
 * Lists addresses inside a selection popup. setAddresses copies them into the adapter's list, and
 * each row shows the address and detail address joined together. Tapping a row posts that address
 * on the default EventBus and then dismisses the owning popup.
 */
package com.torranor.material.module.goods.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.event.AddressDataHolder;
import com.torranor.material.module.goods.dialog.SelectAddressPopup;
import com.torranor.material.network.bean.Address;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private List<Address.DataBean> addresses = new ArrayList<>(16);
    
    private SelectAddressPopup popup;
    
    /**
     * The popup is kept so that a row tap can close it.
     */
    public SelectAddressAdapter(SelectAddressPopup popup) {
        this.popup = popup;
    }
    
    public void setAddresses(List<Address.DataBean> addresses) {
        this.addresses.clear();
        this.addresses.addAll(addresses);
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return addresses.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Address.DataBean address = addresses.get(position);
        AddressHolder aHolder = (AddressHolder) holder;
        // The two parts are joined with no separator, so A and B show as AB.
        aHolder.tvAddress.setText(address.getAddress() + address.getDetailAddress());
        aHolder.llSelect.setOnClickListener(v -> {
    
            // The address is posted wrapped in an AddressDataHolder before the popup is dismissed,
            // so the event goes out while the popup is still showing.
            EventBus.getDefault().post(new AddressDataHolder(address));
            
            popup.dismiss();
        });
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without a parent before the holder binds its two fields.
        View view = View.inflate(parent.getContext(), R.layout.item_select_address, null);
        return new AddressHolder(view);
    }
    
    public class AddressHolder extends RecyclerView.ViewHolder {
    
        @BindView(R.id.ll_select)
        LinearLayout llSelect;
        
        @BindView(R.id.tv_address)
        TextView tvAddress;
        
        public AddressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
}
