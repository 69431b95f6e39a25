/*
 * Displays product reviews in a RecyclerView; each row shows the reviewer's avatar, nickname, time
 * and comment, up to three review photos and an optional merchant reply. setData replaces the list
 * and appendData adds to its end, and both are followed by a full refresh. Binding sets the
 * visibility of every optional view in both branches, so a recycled row never keeps photos or a
 * reply from the item it showed before. Tapping the photo row opens PhotoViewActivity with that
 * review's photo URLs.
 */
package com.torranor.material.module.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.module.goods.activity.PhotoViewActivity;
import com.torranor.material.network.bean.Evaluate;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Evaluate.EvaluateBean> evaluates = new ArrayList<>(16);

    public EvaluateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the current reviews with a copy of the given list. The argument must not be null,
     * because addAll rejects null.
     */
    public void setData(List<Evaluate.EvaluateBean> evaluates) {
        this.evaluates.clear();
        this.evaluates.addAll(evaluates);
        notifyDataSetChanged();
    }

    /**
     * Adds a further batch after the existing reviews; a null batch is likewise not accepted.
     */
    public void appendData(List<Evaluate.EvaluateBean> data) {
        evaluates.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return evaluates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final int position = i;
        Evaluate.EvaluateBean dataBean = evaluates.get(position);
        final EvaluateHolder holder = (EvaluateHolder) viewHolder;
        ImageLoader.getInstance().load(context, holder.ivHead, dataBean.getMemberIcon());
        holder.tvName.setText(dataBean.getMemberNickname());
        holder.tvTime.setText(dataBean.getGmtCreate());
        holder.tvInfo.setText(dataBean.getConsumerComment());

        // The photo row appears only when the first photo URL is present. The second and third
        // URLs are then checked one by one, so the first slot is always filled whenever the row is
        // shown.
        if (ValueUtils.isStringNotEmpty(dataBean.getImgOne())) {
            holder.llImage.setVisibility(View.VISIBLE);
            holder.ivFirst.setVisibility(View.VISIBLE);

            // Collects the present URLs in slot order. If only the first and third exist, the list
            // is [first, third], so the viewer gets two photos even though the middle slot is
            // hidden.
            List<String> datas = new ArrayList<>(16);
            datas.add(dataBean.getImgOne());
            ImageLoader.getInstance().load(context, holder.ivFirst, dataBean.getImgOne());

            if (ValueUtils.isStringNotEmpty(dataBean.getImgTwo())) {
                datas.add(dataBean.getImgTwo());
                holder.ivSecond.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(context, holder.ivSecond, dataBean.getImgTwo());
            } else {
                holder.ivSecond.setVisibility(View.GONE);
            }

            if (ValueUtils.isStringNotEmpty(dataBean.getImgThird())) {
                datas.add(dataBean.getImgThird());
                holder.ivThird.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(context, holder.ivThird, dataBean.getImgThird());
            } else {
                holder.ivThird.setVisibility(View.GONE);
            }

            // The whole row takes the tap, not a single image, and the viewer always starts at
            // index 0, the first photo.
            holder.llImage.setOnClickListener(view -> PhotoViewActivity.startActivity(context, datas, 0));
        } else {
            holder.llImage.setVisibility(View.GONE);
        }

        // The reply row is shown only for a non-empty merchant comment.
        if (ValueUtils.isStringNotEmpty(dataBean.getMerchantComment())) {
            holder.llReply.setVisibility(View.VISIBLE);
            holder.tvReply.setText(dataBean.getMerchantComment());
        } else {
            holder.llReply.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = View.inflate(viewGroup.getContext(), R.layout.item_evaluate, null);
        EvaluateHolder holder = new EvaluateHolder(inflate);
        return holder;
    }

    public class EvaluateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head) ImageView ivHead;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_info) TextView tvInfo;
        @BindView(R.id.ll_image) LinearLayout llImage;
        @BindView(R.id.iv_first) ImageView ivFirst;
        @BindView(R.id.iv_second) ImageView ivSecond;
        @BindView(R.id.iv_third) ImageView ivThird;
        @BindView(R.id.ll_reply) LinearLayout llReply;
        @BindView(R.id.tv_reply) TextView tvReply;

        public EvaluateHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
