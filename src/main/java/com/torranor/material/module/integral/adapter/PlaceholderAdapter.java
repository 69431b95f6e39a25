/*
 * Fills a RecyclerView with six identical item_placeholder rows that carry no data.
 */
package com.torranor.material.module.integral.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torranor.material.R;

import java.util.ArrayList;
import java.util.List;

public class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Integer> list = new ArrayList<>();

    public PlaceholderAdapter(Context context) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root there is no parent to turn the layout's root width and height
        // attributes into layout params, so those attributes are not applied.
        View view = View.inflate(parent.getContext(), R.layout.item_placeholder, null);
        return new PlaceholderHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed rather than taken from any list, so exactly six rows appear every
        // time.
        return 6;
    }

    public class PlaceholderHolder extends RecyclerView.ViewHolder {

        public PlaceholderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
