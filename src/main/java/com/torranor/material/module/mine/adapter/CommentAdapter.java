/*
 * Lists ordered products inside a CommentPopup so the user can pick one to comment on. setItems
 * loads the rows, and each bind loads the product image and name. Only the first row shows a close
 * control, and every row except the last shows a divider view. Picking a row posts an IntWrapper
 * with that row's position on the default EventBus and dismisses the popup. Closing posts -1
 * instead, so the posted value is -1 for a close and the row index, counted from 0, for a pick.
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
import com.torranor.material.event.IntWrapper;
import com.torranor.material.module.mine.view.CommentPopup;
import com.torranor.material.network.bean.OrderListItem;
import com.torranor.material.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<OrderListItem> items = new ArrayList(16);
    /**
     * The popup that shows this list; both click paths dismiss it after posting their event.
     */
    private CommentPopup popup;

    public CommentAdapter(Context context, CommentPopup popup){
        this.context = context;
        this.popup = popup;
    }

    public void setItems(List<OrderListItem> items){
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OrderListItem item = items.get(position);

        CommentHolder commentHolder = (CommentHolder) holder;

        // With 3 items, position 0 shows the close control and positions 1 and 2 hide it. The hide
        // is explicit because recycled holders keep the visibility set by their last bind.
        if(position == 0){
            commentHolder.llClose.setVisibility(View.VISIBLE);
            commentHolder.llClose.setOnClickListener(v -> {

                // The event is posted before dismiss, so subscribers get -1 even though the popup
                // closes right after.
                EventBus.getDefault().post(new IntWrapper(-1));
                popup.dismiss();
            });
        }else{
            commentHolder.llClose.setVisibility(View.GONE);
        }

        // With 3 items only position 2 hides the divider. A single item is both first and last, so
        // it shows the close control and no divider.
        if(items.size() - 1 == position){
            commentHolder.viewPopup.setVisibility(View.GONE);
        }else{
            commentHolder.viewPopup.setVisibility(View.VISIBLE);
        }

        ImageLoader.getInstance().load(context, commentHolder.ivComment, item.getProductImg(), R.drawable.ic_goods_placeholder);
        commentHolder.tvComment.setText(item.getProductName());

        commentHolder.llComment.setOnClickListener(v -> {
            // The position is captured at bind time, so the event carries the index the row had
            // when it was last bound.
            EventBus.getDefault().post(new IntWrapper(position));

            popup.dismiss();

        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_comment, null);

        return new CommentHolder(inflate);
    }




    public class CommentHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.ll_close)
        LinearLayout llClose;
        @BindView(R.id.view_popup)
        View viewPopup;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
