/*
 * Shows a list of strings in a RecyclerView, one text row per string. setItems copies the given
 * list into the adapter's own list and refreshes the view. onCreateViewHolder inflates the row
 * layout, and the holder binds its text view through ButterKnife. onBindViewHolder wraps each
 * string in a span before setting it. Because the adapter owns its copy, later changes to the
 * caller's list do not show until setItems is called again.
 */
package com.torranor.material.module.mine.setting.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;

import java.util.ArrayList;
import java.util.List;

/**
 * item of update content
 */
public class UpdateContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items;

    private Context context;

    public UpdateContentAdapter(@NonNull Context context) {
        this.items = new ArrayList<>(16);
        this.context = context;
    }

    public void setItems(List<String> types) {
        // A null list keeps the current items but still triggers a full refresh.
        if(types != null) {
            this.items.clear();
            this.items.addAll(types);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        UpdateContentViewHolder holder = (UpdateContentViewHolder) viewHolder;

        SpannableString spannableString = new SpannableString(this.items.get(position));
        // Both margins are 0, so the span covers the whole text and adds no indent on either the
        // first or the following lines.
        spannableString.setSpan(new LeadingMarginSpan.Standard(0,0),0,spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.mTextItem.setText(spannableString);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = View.inflate(this.context, R.layout.item_update_content,null);
        return new UpdateContentViewHolder(v);
    }

    public class UpdateContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTextItem)
        TextView mTextItem;

        public UpdateContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
