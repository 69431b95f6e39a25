/*
 * Lists invited users for a paged screen. setInvites replaces the rows, and appendInvites adds a
 * page to the end. Each bind shows the user name, the phone as returned by ValueUtils.maskPhone,
 * and the avatar loaded through ImageLoader with a default avatar placeholder. Every update
 * rebinds the whole list.
 */
package com.torranor.material.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.components.view.CircleImageView;
import com.torranor.material.network.bean.InviteListBean;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private LayoutInflater inflater;

    /**
     * Kept because ImageLoader takes a context on each load.
     */
    private Context context;

    /**
     * The adapter's own copy of the rows; appended pages build up here, and duplicates across
     * pages are kept.
     */
    private List<InviteListBean.InviteDetail> invites = new ArrayList(16);


    public InviteListAdapter(Context context, int queryType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

    }


    /**
     * 刷新数据
     *
     * @param details
     */
    public void setInvites(List<InviteListBean.InviteDetail> details) {
        // Clears before copying, so the list holds only the given details; an empty list empties
        // the screen.
        this.invites.clear();
        this.invites.addAll(details);
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     *
     * @param details
     */
    public void appendInvites(List<InviteListBean.InviteDetail> details){
        // Adds without clearing, then rebinds every row rather than only the new range.
        this.invites.addAll(details);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return invites.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DescHolder descHolder = (DescHolder) holder;

        descHolder.tvUserName.setText(invites.get(position).getUsername());
        // The view shows the result of maskPhone, not the phone value itself.
        descHolder.tvUserPhone.setText(ValueUtils.maskPhone(invites.get(position).getPhone()));
        // The default avatar drawable is the placeholder passed to ImageLoader for this row.
        ImageLoader.getInstance().load(this.context, descHolder.ivHeader, invites.get(position).getImg(), R.drawable.ic_default_avatar);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the root layout params of
        // item_invite_list apply.
        return new DescHolder(inflater.inflate(R.layout.item_invite_list, parent, false));
    }

    public class DescHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_userName)
        TextView tvUserName;
        @BindView(R.id.tv_userPhone)
        TextView tvUserPhone;

        public DescHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
