/*
 * Shows the images picked for a comment, followed by one extra add cell. With n images there are
 * n+1 cells: cells 0 to n-1 show a file with a close icon that reports onDelete(position), and
 * cell n shows an add icon that reports onUpLoad. The adapter never changes its own list, so the
 * caller must call setImages again after an add or delete for the cells to redraw. The cell at
 * hiddenPosition is hidden whatever it holds.
 */
package com.torranor.material.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.ValueUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<File> images = new ArrayList();

    private Context context;
    /**
     * Fixed at construction. With hiddenPosition 3 and three images, the add cell at index 3 is
     * hidden and only the three pictures show. A value outside 0 to the image count hides nothing.
     */
    private int hiddenPosition;
    private OnImageActionListener listener;

    public CommentImageAdapter(Context context, int hiddenPosition){
        this.context = context;
        this.hiddenPosition = hiddenPosition;
    }


    /**
     * A null list only empties the adapter, because the list is copied in only when it is
     * non-null.
     */
    public void setImages(List<File> images){

        this.images.clear();
        if(ValueUtils.isNotNull(images)){
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {

        // One slot beyond the images for the add cell, so with no images the count is 1.
        return images.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CommentImageHolder commentImageHolder = (CommentImageHolder) holder;
        if(position != hiddenPosition){

            commentImageHolder.rlComment.setVisibility(View.VISIBLE);

            // The add cell is the cell whose index equals the image count.
            if(images.size() == position){
                ImageLoader.getInstance().load(context, commentImageHolder.ivAdd, R.drawable.ic_add_image);
                commentImageHolder.tvAdd.setVisibility(View.VISIBLE);
                // With no images the label is the comment_add_image string; otherwise it is a
                // count such as "2/3".
                if(position == 0){

                    commentImageHolder.tvAdd.setText(R.string.comment_add_image);
                }else{

                    commentImageHolder.tvAdd.setText(getCountLabel());
                }
                // Each branch sets both the label and the close-icon visibility, because one
                // holder can be recycled between a picture cell and the add cell.
                commentImageHolder.ivClose.setVisibility(View.GONE);

                commentImageHolder.ivAdd.setOnClickListener(v -> {
                    if(ValueUtils.isNotNull(listener)){
                        listener.onUpLoad();
                    }
                });
            }else{

                ImageLoader.getInstance().load(context, commentImageHolder.ivAdd, images.get(position));
                commentImageHolder.tvAdd.setVisibility(View.GONE);
                commentImageHolder.ivClose.setVisibility(View.VISIBLE);
                commentImageHolder.ivClose.setOnClickListener(v -> {

                    if(ValueUtils.isNotNull(listener)){
                        // Reports the position captured at bind time; the caller removes the file
                        // and calls setImages again.
                        listener.onDelete(position);
                    }
                });

                // Replaces any upload handler a recycled holder kept from being the add cell, so
                // tapping a picture does nothing.
                commentImageHolder.ivAdd.setOnClickListener(v -> {
                });
            }
        }else{
            // The hidden cell still takes an adapter slot; only its content container is GONE.
            commentImageHolder.rlComment.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params of item_comment_image are not
        // applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_comment_image, null);
        return new CommentImageHolder(inflate);
    }


    private String getCountLabel(){

        // The current count over a fixed 3; two images give "2/3".
        return images.size() + "/3";
    }


    public void setOnImageActionListener(OnImageActionListener listener){
        this.listener = listener;
    }


    public interface OnImageActionListener{

        void onDelete(int position);

        void onUpLoad();
    }




    public class CommentImageHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_comment)
        RelativeLayout rlComment;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.iv_close)
        ImageView ivClose;

        public CommentImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
