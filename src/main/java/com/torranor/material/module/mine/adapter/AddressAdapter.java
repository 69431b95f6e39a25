/*
 * Shows a list of delivery addresses in a RecyclerView and routes taps on each row. The caller
 * fills the list with setAddresses and registers a listener. onCreateViewHolder inflates
 * item_address, and onBindViewHolder fills a row and attaches its click handlers. In select mode a
 * tap on the row or its image hands the address to the listener; otherwise it opens
 * ProjectOrderActivity for that address id. The edit text always opens AddressAddActivity with the
 * address.
 */
package com.torranor.material.module.mine.adapter;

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
import com.torranor.material.module.mine.activity.AddressAddActivity;
import com.torranor.material.module.mine.activity.ProjectOrderActivity;
import com.torranor.material.network.bean.Address;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * The adapter owns this copy of the rows: setAddresses replaces its contents and does not keep
     * the caller's list, so later changes to that list only show after another setAddresses call.
     */
    private List<Address.DataBean> addresses = new ArrayList(16);

    /**
     * Fixed at construction; decides whether a row tap returns the address to the listener or
     * opens the order screen.
     */
    private boolean selectMode;

    private OnAddressItemClickListener listener;

    public interface OnAddressItemClickListener{
        void onAddressItemClick(Address.DataBean address);
    }

    public AddressAdapter(Context context, boolean selectMode){
        this.context = context;
        this.selectMode = selectMode;
    }


    /**
     * Clears and refills the owned list, then rebinds every row; an empty argument leaves an empty
     * list on screen.
     */
    public void setAddresses(List<Address.DataBean> addresses){
        this.addresses.clear();
        this.addresses.addAll(addresses);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Address.DataBean address = addresses.get(position);

        AddressHolder addressHolder = (AddressHolder) holder;

        addressHolder.tvProjectName.setText(address.getProjectName());
        addressHolder.tvName.setText(address.getName());
        addressHolder.tvPhone.setText(address.getPhone());
        // The default badge shows only when defaultStatus equals 1; any other value sets GONE, so
        // the row closes the gap.
        addressHolder.tvDefault.setVisibility(address.getDefaultStatus() == 1 ? View.VISIBLE : View.GONE);
        // The two parts are joined with no separator, so "Main St" and "No. 5" display as "Main
        // StNo. 5".
        addressHolder.tvAddress.setText(address.getAddress() + address.getDetailAddress());

        addressHolder.llAddress.setOnClickListener(v -> {
            // Both branches sit inside the listener check, so with no listener set, even the
            // non-select path that opens ProjectOrderActivity does nothing.
            if(ValueUtils.isNotNull(listener)){

                if(selectMode){
                    listener.onAddressItemClick(address);
                }else{
                    ProjectOrderActivity.startActivity(context, address.getAddressId());
                }
            }

        });

        // Mirrors the row handler, so tapping the image gives the same result as tapping the row.
        addressHolder.ivOrderAblout.setOnClickListener(v -> {
            if(ValueUtils.isNotNull(listener)){
                if(selectMode){
                    listener.onAddressItemClick(address);
                }else{
                    ProjectOrderActivity.startActivity(context, address.getAddressId());
                }
            }
        });

        addressHolder.tvEdit.setOnClickListener(v -> {
            // Runs whatever the select mode or listener; AddressAddActivity defines what the
            // false, true and 0 arguments mean.
            AddressAddActivity.startActivity(context, false, true, address, 0);
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root attributes of item_address give no layout params
        // and the RecyclerView applies its defaults.
        View inflate = View.inflate(parent.getContext(), R.layout.item_address, null);

        return new AddressHolder(inflate);
    }



    public void setOnAddressItemClickListener(OnAddressItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Inner holder whose fields ButterKnife.bind fills through the matching _ViewBinding class.
     */
    public class AddressHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_address)
        LinearLayout llAddress;
        @BindView(R.id.tvProjectName)
        TextView tvProjectName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.ivOrderAblout)
        ImageView ivOrderAblout;

        public AddressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
