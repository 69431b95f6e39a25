/*
 * Shows a shopping cart as a sectioned RecyclerView list: each group in dataList yields a header
 * row, then one row per item while the group is open, then a footer row with the group's totals.
 * refreshRows flattens the groups into parallel per-position tables, which getItemCount,
 * getItemViewType and onBindViewHolder read to pick the layout, group and item for a position.
 * Selection is held both in each item's and group's flag and in the selectedGoods map keyed by
 * item id, and the click handlers keep the two in step. Quantity and selection changes go to the
 * CarActionListener and are then redrawn through targeted notify calls.
 */
package com.torranor.material.module.car.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.module.goods.activity.GoodsDetailActivity;
import com.torranor.material.network.bean.CarGoods;
import com.torranor.material.network.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class CarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    //购物车商品数据
    private List<CarGoods.DataBean> dataList;
    /**
     * Holds one preview adapter per group, at the same index as dataList; setData rebuilds both
     * lists together and bindHeader fetches by group index, so the two lists must stay the same
     * length.
     */
    private List<GoodsPreviewAdapter> sectionAdapters;
    /**
     * Null until setUser is called; with no user, or with a member account status other than 1,
     * rows and footers use the original price and hide rebates and service fees.
     */
    private UserBean user;
    /**
     * Maps item id to item. The item select handler toggles against membership in this map, while
     * the per-item and per-group flags decide which icons and totals are shown.
     */
    private SparseArray<CarGoods.GoodsListBean> selectedGoods;

    /**
     * Parallel tables with one entry per adapter position, recording the group and item a row
     * shows and whether the row is a header or a footer; they stay null until refreshRows first
     * runs.
     */
    private int[] sectionIndexes = null;
    private int[] itemIndexes = null;
    private boolean[] headerFlags = null;
    private boolean[] footerFlags = null;
    /**
     * Gives the length of the tables and the count that getItemCount reports; it stays 0 until the
     * first rebuild.
     */
    private int rowCount = 0;

    /**
     * When this is null, the plus and minus buttons and the quantity box still change the bean,
     * but taps on the group and item ticks do nothing, because those handlers check for a listener
     * first.
     */
    private CarActionListener listener;

    public CarAdapter(Context context) {
        this.dataList = new ArrayList<>(16);
        this.selectedGoods = new SparseArray<>(16);
        this.sectionAdapters = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // Registered here so that every notifyDataSetChanged, including those from setData,
        // setUser and updateSelection, rebuilds the row tables through RowObserver.
        registerAdapterDataObserver(new RowObserver());
    }

    /**
     * Only onChanged is overridden, so item-range notifications do not rebuild the tables; in this
     * class those are used only for redraws that leave the row count unchanged.
     */
    class RowObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            refreshRows();
        }
    }

    private int getSectionCount() {
        return ValueUtils.isListEmpty(dataList) ? 0 : dataList.size();
    }

    /**
     * Each group adds a header and a footer around its visible items; for example, an open group
     * with 3 items and a closed group give (1+3+1)+(1+0+1) = 7 rows.
     */
    private int countRows() {
        int sectionCount = getSectionCount();
        int rows = 0;
        for (int section = 0; section < sectionCount; section++) {
            rows += 1 + getItemCountInSection(section) + 1;
        }
        return rows;
    }

    private void allocateRows(int rowCount) {
        sectionIndexes = new int[rowCount];
        itemIndexes = new int[rowCount];
        headerFlags = new boolean[rowCount];
        footerFlags = new boolean[rowCount];
    }

    /**
     * Writes rows in the same order countRows counts them, so position ends at exactly rowCount.
     * In the 7-row example: 0 is group 0's header, 1-3 are its items 0-2, 4 is its footer, 5 is
     * group 1's header and 6 is its footer. Header and footer rows store item 0, which binding
     * ignores.
     */
    private void fillRows() {
        int sectionCount = getSectionCount();
        int position = 0;
        for (int section = 0; section < sectionCount; section++) {
            setRow(position, true, false, section, 0);
            position++;
            int itemCount = getItemCountInSection(section);
            for (int item = 0; item < itemCount; item++) {
                setRow(position, false, false, section, item);
                position++;
            }
            setRow(position, false, true, section, 0);
            position++;
        }
    }

    /**
     * Recounts the rows and allocates fresh arrays of that size before filling them, so any change
     * to dataList or to a group's open flag needs this call before positions are read again.
     */
    private void refreshRows() {
        rowCount = countRows();
        allocateRows(rowCount);
        fillRows();
    }

    private void setRow(int position, boolean header, boolean footer, int section, int item) {
        headerFlags[position] = header;
        footerFlags[position] = footer;
        sectionIndexes[position] = section;
        itemIndexes[position] = item;
    }

    /**
     * Builds the tables lazily if they were never built; position must be below rowCount.
     */
    private boolean isHeaderPosition(int position) {
        if (headerFlags == null)
            refreshRows();
        return headerFlags[position];
    }

    private boolean isHeaderType(int type) {
        return type == -1;
    }

    private boolean isFooterPosition(int position) {
        if (footerFlags == null)
            refreshRows();
        return footerFlags[position];
    }

    private boolean isFooterType(int type) {
        return type == -2;
    }

    @Override
    public int getItemCount() {
        // Reports the cached row count, not the number of groups; it is 0 until refreshRows first
        // runs, for example on attach.
        return rowCount;
    }

    // -1 header, -2 footer, -3 goods row
    @Override
    public int getItemViewType(int position) {
        // Builds the tables if no rebuild has happened yet.
        if (sectionIndexes == null)
            refreshRows();
        if (isHeaderPosition(position)) {
            return -1;
        } else if (isFooterPosition(position)) {
            return -2;
        } else {
            return -3;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Builds the tables as soon as the list attaches, so getItemCount is current when the list
        // first asks for rows.
        refreshRows();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the indexes straight from the tables, which must already exist; the holder is cast
        // to the class that onCreateViewHolder made for this position's view type.
        int section = sectionIndexes[position];
        int item = itemIndexes[position];
        if (isHeaderPosition(position)) {
            bindHeader((HeaderHolder) holder, section, position);
        } else if (isFooterPosition(position)) {
            bindFooter((FooterHolder) holder, section);
        } else {
            bindItem((ViewHolder) holder, section, item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than the header and footer types gets the goods-row layout.
        if (isHeaderType(viewType)) {
            holder = new HeaderHolder(inflater.inflate(R.layout.shop_car_item_head, parent, false));
        } else if (isFooterType(viewType)) {
            holder = new FooterHolder(inflater.inflate(R.layout.shop_car_item_foot, parent, false));
        } else {
            holder = new ViewHolder(inflater.inflate(R.layout.shop_car_item, parent, false));
        }
        return holder;
    }

    /**
     * A group shows item rows only while its open flag is 0. Any other value, or an empty item
     * list, gives 0 rows, and the items appear in the header's preview grid instead.
     */
    private int getItemCountInSection(int section) {
        return ValueUtils.isListEmpty(dataList.get(section).getCarItemListDtos()) || dataList.get(section).isOpen() != 0 ? 0
                : dataList.get(section).getCarItemListDtos().size();
    }

    /**
     * Rebinds every row, because prices, rebates and service fees all depend on the user's member
     * account status.
     */
    public void setUser(UserBean user) {
        this.user = user;
        notifyDataSetChanged();
    }

    /**
     * Copies the groups into the adapter's own list and keeps a clone of the initial selection, so
     * later changes to the caller's list or map object do not reach the adapter. The beans
     * themselves are shared and are changed in place by the click handlers. firstSelected must not
     * be null.
     */
    public void setData(List<CarGoods.DataBean> data, SparseArray<CarGoods.GoodsListBean> firstSelected) {
        dataList.clear();
        dataList.addAll(data);

        selectedGoods.clear();
        selectedGoods = firstSelected.clone();

        sectionAdapters.clear();
        // Creates one fresh preview adapter per group, at the same index as the group in dataList.
        for (CarGoods.DataBean ignored : data) {
            sectionAdapters.add(new GoodsPreviewAdapter(context));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with a clone of the given map. The per-item and per-group flags are
     * left untouched, so the tick icons follow whatever flags the beans already carry.
     */
    public void updateSelection(SparseArray<CarGoods.GoodsListBean> selectedGoods) {
        this.selectedGoods.clear();
        this.selectedGoods = selectedGoods.clone();
        notifyDataSetChanged();
    }

    /**
     * Binds a group header: the preview grid gets this group's adapter and goods, the tick shows
     * the group flag, and the toggle's label and arrow show the open state. position is the
     * header's adapter position at bind time, and the select handler uses it as the start of its
     * redraw range.
     */
    private void bindHeader(final HeaderHolder holder, final int section, final int position) {
        holder.gridView.setAdapter(sectionAdapters.get(section));
        holder.tvGoodsName.setText(dataList.get(section).getFirstClassifyName());
        sectionAdapters.get(section).setGoodsList(dataList.get(section).getCarItemListDtos());

        if (dataList.get(section).getIsSelectSection() == 1) {
            ImageLoader.getInstance().load(context, holder.ivItemHeader, R.drawable.ic_selected);
        } else {
            ImageLoader.getInstance().load(context, holder.ivItemHeader, R.drawable.ic_unselect);
        }

        // An open flag of 0 means the items are listed as rows, so the preview grid is hidden; any
        // other value shows the grid in place of the rows.
        if (dataList.get(section).isOpen() == 0) {
            holder.gridView.setVisibility(View.GONE);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set first from the drawable's minimum size.
            Drawable right = context.getResources().getDrawable(R.mipmap.icon_close_right);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            holder.tvCloseAndOpen.setText("收起");
            holder.tvCloseAndOpen.setCompoundDrawables(null, null, right, null);
        } else {
            holder.gridView.setVisibility(View.VISIBLE);
            Drawable right = context.getResources().getDrawable(R.mipmap.icon_open_right);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            holder.tvCloseAndOpen.setText("展开");
            holder.tvCloseAndOpen.setCompoundDrawables(null, null, right, null);
        }

        // Flips the open flag and rebuilds the tables at once, because this changes the group's
        // row count; the full notify then rebinds every row. The holder's grid and label are also
        // set directly, so the header shows the new state straight away.
        holder.tvCloseAndOpen.setOnClickListener(v -> {
            if (dataList.get(section).isOpen() == 0) {
                dataList.get(section).setOpen(1);
                refreshRows();
                notifyDataSetChanged();
                holder.gridView.setVisibility(View.VISIBLE);
                Drawable right = context.getResources().getDrawable(R.mipmap.icon_open_right);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                holder.tvCloseAndOpen.setText("展开");
                holder.tvCloseAndOpen.setCompoundDrawables(null, null, right, null);
            } else {
                dataList.get(section).setOpen(0);
                refreshRows();
                notifyDataSetChanged();
                holder.gridView.setVisibility(View.GONE);
                Drawable right = context.getResources().getDrawable(R.mipmap.icon_close_right);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                holder.tvCloseAndOpen.setText("收起");
                holder.tvCloseAndOpen.setCompoundDrawables(null, null, right, null);
            }
        });

        // Runs only when a listener is set. Ticking a group sets every item's flag and adds every
        // item to selectedGoods; unticking clears the flags and removes the items. The redraw
        // starts at the header: for an open group of 3 items with its header at 5, it covers 5
        // rows (5 to 9: header, items, footer); for a closed group it covers 2 rows (header and
        // footer).
        holder.ivItemHeader.setOnClickListener(v -> {
            if (ValueUtils.isNotNull(listener)) {
                if (dataList.get(section).getIsSelectSection() == 1) {
                    dataList.get(section).setIsSelectSection(0);

                    List<CarGoods.GoodsListBean> carItemListDtos = dataList.get(section).getCarItemListDtos();
                    for (CarGoods.GoodsListBean bean : carItemListDtos) {
                        bean.setIsSelectPosition(0);
                        selectedGoods.remove(bean.getId());
                    }
                } else {
                    dataList.get(section).setIsSelectSection(1);

                    List<CarGoods.GoodsListBean> carItemListDtos = dataList.get(section).getCarItemListDtos();
                    for (CarGoods.GoodsListBean bean : carItemListDtos) {
                        selectedGoods.put(bean.getId(), bean);
                        bean.setIsSelectPosition(1);
                    }
                }
                listener.onSectionSelected(section);
                if (dataList.get(section).isOpen() == 0) {
                    notifyItemRangeChanged(position, dataList.get(section).getCarItemListDtos().size() + 2);
                } else {
                    notifyItemRangeChanged(position, 2);
                }
            }
        });
    }

    /**
     * Totals only the items whose select flag is 1, whether the group is open or closed.
     */
    private void bindFooter(final FooterHolder holder, int section) {
        List<CarGoods.GoodsListBean> carItemListDtos = dataList.get(section).getCarItemListDtos();
        int num = 0;
        double price = 0.0;
        double rebate = 0.0;
        double serviceFee = 0.0;
        for (int i = 0; i < carItemListDtos.size(); i++) {
            CarGoods.GoodsListBean bean = carItemListDtos.get(i);
            if (bean.getIsSelectPosition() == 1) {
                num += bean.getQuantity();
                // For members with account status 1, items with activity 1 count at the original
                // price and add (original − current) × quantity to the rebate, while other items
                // count at the current price plus their service fee. Everyone else pays the
                // original price, with no rebate or fee. Example: a member buying an activity-1
                // item at 10 original and 8 current, quantity 3, gets price 30 and rebate 6.
                if (!ValueUtils.isNull(user) && user.getUmsMemberAccount().getStatus() == 1) {
                    if (bean.getActivity() == 1) {
                        rebate = NumberUtils.addDoubles(rebate, NumberUtils.multiplyDoubleInt(NumberUtils.subtractDoubles(bean.getOriginalPrice(), bean.getCurrentPrice()), bean.getQuantity()));
                        price = NumberUtils.addDoubles(price, NumberUtils.multiplyDoubleInt(bean.getOriginalPrice(), bean.getQuantity()));
                    } else {
                        price = NumberUtils.addDoubles(price, NumberUtils.multiplyDoubleInt(bean.getCurrentPrice(), bean.getQuantity()));
                        serviceFee = NumberUtils.addDoubles(serviceFee, NumberUtils.multiplyDoubleInt(bean.getServiceFee(), bean.getQuantity()));
                    }
                } else {
                    price = NumberUtils.addDoubles(price, NumberUtils.multiplyDoubleInt(bean.getOriginalPrice(), bean.getQuantity()));
                }
            }
        }

        if (!ValueUtils.isNull(user) && user.getUmsMemberAccount().getStatus() == 1) {
            // The rebate pair becomes INVISIBLE and keeps its space, while an unused service fee
            // becomes GONE; a sum of zero means no item in the group contributed to it.
            if (rebate == 0.0) {
                holder.tvRebate.setVisibility(View.INVISIBLE);
                holder.tvRebateWord.setVisibility(View.INVISIBLE);
            } else {
                holder.tvRebate.setVisibility(View.VISIBLE);
                holder.tvRebateWord.setVisibility(View.VISIBLE);
            }
            if (serviceFee == 0.0) {
                holder.tvServiceFee.setVisibility(View.GONE);
            } else {
                holder.tvServiceFee.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvServiceFee.setVisibility(View.GONE);
            holder.tvRebate.setVisibility(View.INVISIBLE);
            holder.tvRebateWord.setVisibility(View.INVISIBLE);
        }

        // The rebate is shown multiplied by 10, so the 6 in the example displays as 60; the texts
        // are set even when their views are hidden.
        holder.tvRebate.setText(NumberUtils.formatDoubleOrZero(NumberUtils.multiplyDoubles(rebate, 10.0)));
        holder.tvCarItemFootNum.setText("数量：" + num);
        holder.tvCarItemFootPrice.setText("￥" + NumberUtils.formatDoubleDefault(price));
        holder.tvServiceFee.setText("含服务费￥" + NumberUtils.formatDoubleDefault(serviceFee));
    }

    private void bindItem(ViewHolder holder, int section, int item, int position) {
        // Fetches the bean by group and item index. Every listener below captures this bean, the
        // group and the position as they were at bind time.
        CarGoods.GoodsListBean bean = dataList.get(section).getCarItemListDtos().get(item);
        ImageLoader.getInstance().load(context, holder.ivItem, bean.getProductPic(), R.drawable.ic_empty);
        holder.tvInfo.setText(bean.getProductName());
        holder.tvType.setText(bean.getPackageName() + "-" + bean.getNature());
        holder.tvCurrentPrice.setText(NumberUtils.formatDoubleOrZero(bean.getCurrentPrice()));
        // OR-ing in the strike-through flag keeps the old price struck through on recycled views
        // without clearing other paint flags.
        holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvOldPrice.setText(formatPrice(NumberUtils.formatDoubleOrZero(bean.getOriginalPrice())));

        if (bean.getServiceFee() == 0.00) {
            holder.tvServiceFee.setText("免服务费");
        } else {
            holder.tvServiceFee.setText("含服务费￥" + NumberUtils.formatDoubleOrZero(bean.getServiceFee()));
        }

        // The rebate label shows (original − current) × 10; for example, 10 and 8 give 20 before
        // formatting, and the styled suffix is then appended.
        holder.tvRebate.setText(AppUtils.styleSuffix(NumberUtils.formatTwoDecimals(NumberUtils.multiplyDoubles(NumberUtils.subtractDoubles(bean.getOriginalPrice(), bean.getCurrentPrice()), 10.0)) + "积分"));

        // Uses the same member test as the footer. A member sees the current price with the old
        // price and the fee for activity 2, and the original price with the rebate for any other
        // activity. Non-members see only the original price, which overwrites the current price
        // set above.
        if (!ValueUtils.isNull(user) && user.getUmsMemberAccount().getStatus() == 1) {
            if (bean.getActivity() == 2) {
                holder.tvOldPrice.setVisibility(View.VISIBLE);
                holder.tvServiceFee.setVisibility(View.VISIBLE);
                holder.tvRebate.setVisibility(View.GONE);
                holder.tvCurrentPrice.setText(NumberUtils.formatDoubleOrZero(bean.getCurrentPrice()));
            } else {
                holder.tvOldPrice.setVisibility(View.INVISIBLE);
                holder.tvServiceFee.setVisibility(View.GONE);
                holder.tvRebate.setVisibility(View.VISIBLE);
                holder.tvCurrentPrice.setText(NumberUtils.formatDoubleOrZero(bean.getOriginalPrice()));
            }
        } else {
            holder.tvCurrentPrice.setText(NumberUtils.formatDoubleOrZero(bean.getOriginalPrice()));
            holder.tvOldPrice.setVisibility(View.INVISIBLE);
            holder.tvServiceFee.setVisibility(View.GONE);
            holder.tvRebate.setVisibility(View.GONE);
        }

        // The focus listener is removed before the text is reset and the focus cleared, so these
        // programmatic changes on a recycled row cannot fire the previous bean's handler and
        // report a change for the wrong item.
        holder.etNumber.setOnFocusChangeListener(null);
        holder.etNumber.setText(NumberUtils.intToString(bean.getQuantity()));
        holder.etNumber.clearFocus();
        holder.etNumber.setOnFocusChangeListener((view, hasFocus) -> {
            // Computes this group's footer position: the first group adds its rows minus one, and
            // each later group adds all its rows (2 when closed, items + 2 when open). For
            // example, an open group 0 with 3 items gives 4, and a closed group 1 after it gives
            // 6, matching the row tables.
            int cPosition = 0;
            for (int i = 0; i <= section; i++) {
                if (i == 0) {
                    if (dataList.get(i).isOpen() != 0) {
                        cPosition = cPosition + 1;
                    } else {
                        cPosition = cPosition + dataList.get(i).getCarItemListDtos().size() + 1;
                    }
                } else {
                    if (dataList.get(i).isOpen() != 0) {
                        cPosition = cPosition + 2;
                    } else {
                        cPosition = cPosition + dataList.get(i).getCarItemListDtos().size() + 1;
                        cPosition = cPosition + 1;
                    }
                }
            }
            // On focus loss, the typed value becomes the new quantity, and an empty box is reset
            // to 1. The difference from the old quantity is reported as an increase when it is
            // positive and otherwise as a reduce by its absolute value, so an unchanged value
            // reports a reduce of 0.
            if (!hasFocus) {
                int quantity = bean.getQuantity();
                int newQuantity = 1;
                String str = holder.etNumber.getText().toString();
                if (ValueUtils.isStringEmpty(str)) {
                    holder.etNumber.setText(NumberUtils.intToString(1));
                } else {
                    newQuantity = NumberUtils.parseIntSafe(str);
                }
                bean.setQuantity(newQuantity);

                if (ValueUtils.isNotNull(listener)) {
                    int changeNum = newQuantity - quantity;
                    if (changeNum > 0) {
                        listener.onQuantityIncrease(bean.getId(), changeNum);
                    } else {
                        listener.onQuantityReduce(bean.getId(), Math.abs(changeNum));
                    }
                }

                //刷新Item数量和Footer部分数据
                notifyItemChanged(position);
                notifyItemChanged(cPosition);
            } else {
                // On focus gain, the listener receives the quantity box and the item id.
                if (ValueUtils.isNotNull(listener)) {
                    listener.onQuantityFocus(holder.etNumber, bean.getId());
                }
            }
        });

        holder.tvType.setOnClickListener(v -> {
            // ClickFilter must allow a click for this view's id before the callback fires; the
            // callback receives the product id, the current quantity and the item id.
            if (ValueUtils.isNotNull(listener) && ClickFilter.isClickAllowed(v.getId())) {
                listener.onSpecClick(bean.getProductId(), bean.getQuantity(), bean.getId());
            }
        });

        holder.ivReduce.setOnClickListener(v -> {
            // Walks the groups to find the footer position, in the same way as the focus handler.
            int cPosition = 0;
            for (int i = 0; i <= section; i++) {
                if (i == 0) {
                    if (dataList.get(i).isOpen() != 0) {
                        cPosition = cPosition + 1;
                    } else {
                        cPosition = cPosition + dataList.get(i).getCarItemListDtos().size() + 1;
                    }
                } else {
                    if (dataList.get(i).isOpen() != 0) {
                        cPosition = cPosition + 2;
                    } else {
                        cPosition = cPosition + dataList.get(i).getCarItemListDtos().size() + 1;
                        cPosition = cPosition + 1;
                    }
                }
            }

            int quantity = bean.getQuantity();
            // The quantity never drops below 1: at 1 the tap does nothing, with no callback and no
            // redraw.
            if (quantity > 1) {
                quantity = quantity - 1;
                bean.setQuantity(quantity);
                if (ValueUtils.isNotNull(listener)) {
                    listener.onQuantityReduce(bean.getId(), 1);
                }
                notifyItemChanged(position);
                notifyItemChanged(cPosition);
            }
        });

        holder.ivAdd.setOnClickListener(v -> {
            int cPosition = 0;
            for (int i = 0; i <= section; i++) {
                if (i == 0) {
                    if (dataList.get(i).isOpen() != 0) {
                        cPosition = cPosition + 1;
                    } else {
                        cPosition = cPosition + dataList.get(i).getCarItemListDtos().size() + 1;
                    }
                } else {
                    if (dataList.get(i).isOpen() != 0) {
                        cPosition = cPosition + 2;
                    } else {
                        cPosition = cPosition + dataList.get(i).getCarItemListDtos().size() + 1;
                        cPosition = cPosition + 1;
                    }
                }
            }

            int quantity = bean.getQuantity();
            // The quantity is capped at 999; below that, each tap adds one, reports 1 to the
            // listener, and redraws the row and its footer.
            if (quantity < 999) {
                quantity = quantity + 1;
                bean.setQuantity(quantity);
                if (ValueUtils.isNotNull(listener)) {
                    listener.onQuantityIncrease(bean.getId(), 1);
                }
                notifyItemChanged(position);
                notifyItemChanged(cPosition);
            }
        });

        if (bean.getIsSelectPosition() == 1) {
            ImageLoader.getInstance().load(context, holder.ivSelect, R.drawable.ic_selected);
        } else {
            ImageLoader.getInstance().load(context, holder.ivSelect, R.drawable.ic_unselect);
        }

        holder.ivSelect.setOnClickListener(v -> {
            // sCount counts the ticked items in the group, cPosition is the footer position as in
            // the other handlers, and hPosition is the header position, found by summing the rows
            // of all earlier groups (for example, 5 for group 1 after an open group of 3).
            int sCount = 0;
            int cPosition = 0;
            for (int i = 0; i <= section; i++) {
                if (i == 0) {
                    if (dataList.get(i).isOpen() != 0) {
                        cPosition = cPosition + 1;
                    } else {
                        cPosition = cPosition + dataList.get(i).getCarItemListDtos().size() + 1;
                    }
                } else {
                    if (dataList.get(i).isOpen() != 0) {
                        cPosition = cPosition + 2;
                    } else {
                        cPosition = cPosition + dataList.get(i).getCarItemListDtos().size() + 1;
                        cPosition = cPosition + 1;
                    }
                }
            }
            int hPosition = 0;
            for (int i = 0; i < section; i++) {
                if (dataList.get(i).isOpen() == 0) {
                    hPosition = hPosition + dataList.get(i).getCarItemListDtos().size() + 2;
                } else {
                    hPosition = hPosition + 2;
                }
            }

            if (ValueUtils.isNotNull(listener)) {
                // Membership in selectedGoods decides the toggle, not the item flag. Unticking
                // always clears the group tick; ticking sets it only once every item in the group
                // is flagged, for example on the third of 3.
                if (selectedGoods.indexOfKey(bean.getId()) >= 0) {
                    selectedGoods.remove(bean.getId());
                    bean.setIsSelectPosition(0);
                    dataList.get(section).setIsSelectSection(0);
                } else {
                    selectedGoods.put(bean.getId(), bean);
                    bean.setIsSelectPosition(1);
                    List<CarGoods.GoodsListBean> cadItemDtos = dataList.get(section).getCarItemListDtos();
                    for (CarGoods.GoodsListBean itmBean : cadItemDtos) {
                        if (itmBean.getIsSelectPosition() == 1) {
                            sCount++;
                        }
                    }
                    if (sCount == dataList.get(section).getCarItemListDtos().size()) {
                        dataList.get(section).setIsSelectSection(1);
                    }
                }

                listener.onItemSelected(bean);

                // Redraws this row, the header for the group tick, and the footer for the totals.
                notifyItemChanged(position);
                //刷新Header
                notifyItemChanged(hPosition);
                notifyItemChanged(cPosition);
            }
        });

        // Tapping the name or the picture opens the product detail screen for the item's product
        // id.
        holder.tvInfo.setOnClickListener(v -> GoodsDetailActivity.startActivity(context, bean.getProductId()));

        holder.ivItem.setOnClickListener(v -> GoodsDetailActivity.startActivity(context, bean.getProductId()));

    }

    private String formatPrice(String oldPrice) {
        return "¥ " + oldPrice;
    }

    public void setListener(CarActionListener listener) {
        this.listener = listener;
    }

    /**
     * These callbacks fire after the handlers have already updated the beans and selectedGoods.
     * The quantity callbacks carry the amount of change, not the new total.
     */
    public interface CarActionListener {

        void onSectionSelected(int section);

        void onItemSelected(CarGoods.GoodsListBean bean);

        /**
         * id is the product id and itemId is the cart item id, as the type label handler passes
         * them.
         */
        void onSpecClick(int id, int quantity, int itemId);

        void onQuantityIncrease(int itemId, int quantity);

        void onQuantityReduce(int itemId, int quantity);

        void onQuantityFocus(EditText view, int itemId);

    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_header)
        ImageView ivItemHeader;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_close_and_open)
        TextView tvCloseAndOpen;
        @BindView(R.id.grid_view)
        GridView gridView;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Its fields are filled through CarAdapter$FooterHolder_ViewBinding and must match it.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_car_item_foot_num)
        TextView tvCarItemFootNum;
        @BindView(R.id.tv_car_item_foot_price)
        TextView tvCarItemFootPrice;
        @BindView(R.id.tv_service_fee)
        TextView tvServiceFee;
        @BindView(R.id.tv_car_item_foot_rebate)
        TextView tvRebate;
        @BindView(R.id.tv_rebate_word)
        TextView tvRebateWord;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Its fields are filled through CarAdapter$ViewHolder_ViewBinding and must match it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_item)
        ImageView ivItem;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_current_price)
        TextView tvCurrentPrice;
        @BindView(R.id.tv_service_fee)
        TextView tvServiceFee;
        @BindView(R.id.tv_rebate)
        TextView tvRebate;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.iv_reduce)
        ImageView ivReduce;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.et_number)
        EditText etNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
