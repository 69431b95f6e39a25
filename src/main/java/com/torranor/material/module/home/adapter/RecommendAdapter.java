/*
 * Shows recommendation groups as one flat RecyclerView list, in which each group gives a header
 * row followed by one row per product. Four parallel arrays map each flat position to its group,
 * its child index and its header flag. refreshItems counts the rows, reallocates the arrays and
 * fills them; it runs on attach, lazily on first lookup, and after every notifyDataSetChanged
 * through the registered ItemsObserver, so setDataBeans and setUser both rebuild the mapping. A
 * header tap posts the group name on EventBus, and a product tap opens the goods detail screen.
 */
package com.torranor.material.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.event.StringValue;
import com.torranor.material.util.DensityUtils;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.module.goods.activity.GoodsDetailActivity;
import com.torranor.material.network.bean.Recommend;
import com.torranor.material.network.bean.UserBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * All four arrays are indexed by flat position, have length itemCount and are replaced
     * together in allocateArrays.
     */
    private int[] groupIndexes = null;
    private int[] childIndexes = null;
    private boolean[] headerFlags = null;
    private boolean[] footerFlags = null;
    private int itemCount = 0;
    private Context context;
    /**
     * Grouped source data, read again on every bind and every tap, not copied.
     */
    private List<Recommend.DataBean> dataBeans;
    private LayoutInflater inflater;
    /**
     * Read by bindDesc to choose which price to show; null means no user is set.
     */
    private UserBean user;

    public RecommendAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The observer rebuilds the position arrays whenever the adapter reports a full data
        // change.
        this.registerAdapterDataObserver(new ItemsObserver());
    }

    /**
     * Example: two groups with 2 and 0 products give header 0, child 0, child 1, header 1. That
     * makes groupIndexes [0,0,0,1], childIndexes [0,0,1,0] and headerFlags
     * [true,false,false,true]; header rows store child 0.
     */
    private void buildPositions() {
        int fullIndex = 0;
        int groupCount = this.getGroupCount();

        for(int group = 0 ; group < groupCount ; group++) {
            setItem(fullIndex, true, false, group, 0); //mark as header
            fullIndex++;

            int childCount = this.getChildCount(group);
            for(int child = 0 ; child < childCount ; child++) {
                setItem(fullIndex, false, false, group, child);
                fullIndex++;
            }
        }
    }

    /**
     * The arrays must be resized to the new count before buildPositions writes into them;
     * otherwise positions past the old length would overflow.
     */
    private void refreshItems(){
        itemCount = countItems();
        allocateArrays(itemCount);
        buildPositions();
    }

    public boolean isHeader(int position) {
        // Builds the mapping on first use if the arrays have not been allocated yet.
        if(headerFlags == null) {
            refreshItems();
        }
        return headerFlags[position];
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers return -1 and product cells return -3; onCreateViewHolder relies on -1 through
        // isHeaderViewType.
        if(groupIndexes == null) {
            refreshItems();
        }

        if(isHeader(position)) {
            return -1;
        }else {
            return -3;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Rebuilding on attach makes itemCount current before the RecyclerView first asks for it.
        refreshItems();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both values are looked up by flat position; for a header row, child is always 0 and
        // unused.
        int group = this.groupIndexes[position],
                child = this.childIndexes[position];
        if(isHeader(position)){
            HeaderHolder headerHolder = (HeaderHolder) holder;
            this.bindHeader(headerHolder, group);
        }else {
            DescHolder descHolder = (DescHolder) holder;
            this.bindDesc(descHolder, group, child);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(isHeaderViewType(viewType)) {
            return new HeaderHolder(inflater.inflate(R.layout.view_item_header, parent, false));
        }else {
            return new DescHolder(inflater.inflate(R.layout.view_item_grid_goods, parent, false));
        }
    }

    /**
     * notifyDataSetChanged triggers ItemsObserver, which rebuilds the arrays from the new list; a
     * null or empty list gives zero rows.
     */
    public void setDataBeans(List<Recommend.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        this.notifyDataSetChanged();
    }

    private int getGroupCount() {
        return ValueUtils.isListEmpty(dataBeans) ? 0 : dataBeans.size();
    }

    private int getChildCount(int group) {
        // A null or empty product list counts as zero, so the group still shows its header alone.
        // It is only called with group below getGroupCount, which is zero when dataBeans is null
        // or empty.
        return ValueUtils.isListEmpty(dataBeans.get(group).getProductDetailDtoList()) ? 0 : dataBeans.get(group).getProductDetailDtoList().size();
    }

    /**
     * The user decides which price each cell shows, so every row is rebound.
     */
    public void setUser(UserBean user) {
        this.user = user;
        notifyDataSetChanged();
    }

    private void allocateArrays(int itemCount) {
        groupIndexes = new int[itemCount];
        childIndexes = new int[itemCount];
        headerFlags = new boolean[itemCount];
        footerFlags = new boolean[itemCount];
    }

    /**
     * Each group counts one header plus its products, so the 2-and-0 example gives 3 + 1 = 4 rows.
     */
    private int countItems() {
        int items = 0;
        int groupCount = this.getGroupCount();
        for(int i = 0 ; i < groupCount ; i++) {
            items += 1 + this.getChildCount(i);
        }
        return items;
    }

    private void setItem(int position, boolean isHeader, boolean isFooter, int group, int child) {
        headerFlags[position] = isHeader;
        footerFlags[position] = isFooter;
        groupIndexes[position] = group;
        childIndexes[position] = child;
    }

    /**
     * buildPositions always passes false for the footer flag, so this returns false for every
     * position.
     */
    public boolean isFooter(int position) {
        if(footerFlags == null) {
            refreshItems();
        }
        return footerFlags[position];
    }

    private void bindHeader(HeaderHolder holder, final int group) {
        ImageLoader.getInstance().load(context, holder.ivHeader, dataBeans.get(group).getGuideImg());
        // The group index is captured, and the name is read from dataBeans when the tap happens.
        holder.llHeader.setOnClickListener(v -> EventBus.getDefault().post(new StringValue(dataBeans.get(group).getName())));
    }

    private void bindDesc(DescHolder holder, final int group, final int child) {
        holder.tvTitle.setText(dataBeans.get(group).getProductDetailDtoList().get(child).getName());
        // With a user whose member status is 1, products with activity 1 show the max price and
        // the others the min price; with no user or another status, the max price is shown.
        if (!ValueUtils.isNull(user) && user.getUmsMemberAccount().getStatus() == 1){
            if (dataBeans.get(group).getProductDetailDtoList().get(child).getActivity() == 1){
                holder.tvPrice.setText(NumberUtils.formatDoubleOrZero(dataBeans.get(group).getProductDetailDtoList().get(child).getMaxPrice()));
            }else {
                holder.tvPrice.setText(NumberUtils.formatDoubleOrZero(dataBeans.get(group).getProductDetailDtoList().get(child).getMinPrice()));
            }
        }else {
            holder.tvPrice.setText(NumberUtils.formatDoubleOrZero(dataBeans.get(group).getProductDetailDtoList().get(child).getMaxPrice()));
        }
        holder.tvSaleNumber.setText(NumberUtils.intToString(dataBeans.get(group).getProductDetailDtoList().get(child).getSale()));
        // For example, a 1080 px wide screen at density 3 makes 21 dp = 63 px, so each cell is
        // (1080 - 63) / 3 = 339 px by integer division. The cast requires context to be a
        // BaseActivity.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.llGoods.getLayoutParams();
        //按屏幕宽度设置商品项宽度，每行三个
        layoutParams1.width = (DensityUtils.getScreenWidth((BaseActivity) context) - DensityUtils.dpToPx(context, 21.0F)) / 3;
        holder.llGoods.setLayoutParams(layoutParams1);
        ImageLoader.getInstance().load(context, holder.ivGoods, dataBeans.get(group).getProductDetailDtoList().get(child).getPic(), R.drawable.default_avatar_big);
        // The product id is read from dataBeans when the tap happens, using the group and child
        // captured at bind time.
        holder.llGoods.setOnClickListener(v -> GoodsDetailActivity.startActivity(context, dataBeans.get(group).getProductDetailDtoList().get(child).getId()));
    }

    private boolean isHeaderViewType(int viewType) {
        return viewType == -1;
    }

    class ItemsObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            refreshItems();
        }
    }

    public class DescHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_sale_number)
        TextView tvSaleNumber;
        @BindView(R.id.ll_goods)
        LinearLayout llGoods;

        public DescHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_header)
        RelativeLayout llHeader;
        @BindView(R.id.tv_header)
        TextView tvHeader;
        @BindView(R.id.iv_header)
        ImageView ivHeader;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
