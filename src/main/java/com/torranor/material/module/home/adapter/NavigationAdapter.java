/*
 * Shows a list of navigation entries, each with a name and an icon, and reports taps by posting
 * the tapped entry's name as a StringValue on the default EventBus. The adapter keeps its own
 * list, which setNavigations refills. onCreateViewHolder inflates the item layout and
 * GoodsViewHolder binds its views through ButterKnife; onBindViewHolder then fills those views.
 */
package com.torranor.material.module.home.adapter;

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
import com.torranor.material.event.StringValue;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.network.bean.Navigation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: entries from callers are copied in, and the caller's list object is
     * not kept.
     */
    private List<Navigation> navigations = new ArrayList<Navigation>();
    private Context context;

    public NavigationAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty list leaves the current entries in place, but the adapter still notifies, so
     * the same items are redrawn.
     */
    public void setNavigations(List<Navigation> navigations) {
        if (ValueUtils.isListNotEmpty(navigations)){
            this.navigations.clear();
            this.navigations.addAll(navigations);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return navigations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Navigation navigation = navigations.get(position);
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        viewHolder.tvNavigation.setText(navigation.getName());
        // Entries without an icon URL load a bundled default image, so a recycled holder never
        // keeps the previous entry's icon.
        if (ValueUtils.isStringNotEmpty(navigation.getIcon())){
            ImageLoader.getInstance().load(context, viewHolder.ivNavigation,navigation.getIcon());
        }else {
            ImageLoader.getInstance().load(context,viewHolder.ivNavigation,R.mipmap.ic_goods_navigation_default);
        }
        // The position is captured at bind time, and the name is read from the list only when the
        // tap happens.
        viewHolder.llNavigation.setOnClickListener(v -> EventBus.getDefault().post(new StringValue(navigations.get(position).getName())));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = View.inflate(parent.getContext(), R.layout.view_item_navigation, null);
        return new GoodsViewHolder(view);
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor, before onBindViewHolder
     * touches them.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_navigation)
        LinearLayout llNavigation;
        @BindView(R.id.iv_navigation)
        ImageView ivNavigation;
        @BindView(R.id.tv_navigation)
        TextView tvNavigation;

        public GoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
