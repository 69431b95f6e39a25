/*
 * Shows a single-selection list of PackageProduct.DataBean names, highlighting the row whose
 * position equals selectedPosition. A tap reports the position to the registered listener, then
 * moves the selection and rebinds every row. setSelectedPosition moves the selection without
 * notifying the listener.
 */
package com.torranor.material.module.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.network.bean.PackageProduct;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickFirstTypeAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<PackageProduct.DataBean> dataList = new ArrayList<>(16);
  private Context context;

  public interface OnItemSelectedListener {
    void onItemSelected(int position);
  }

  private QuickFirstTypeAdapter.OnItemSelectedListener listener;
  /**
   * Starts at 0, so the first row is highlighted before any tap or setSelectedPosition call.
   */
  private int selectedPosition = 0;

  /**
   * 构造方法
   */
  public QuickFirstTypeAdapter(Context context) {
    this.context = context;
  }

  /**
   * When ValueUtils.isListNotEmpty rejects the list, the current rows are kept, though
   * notifyDataSetChanged still runs.
   */
  public void setData(List<PackageProduct.DataBean> data) {
    if (ValueUtils.isListNotEmpty(data)) {
      dataList.clear();
      dataList.addAll(data);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FirstTypeViewHolder iHolder = (FirstTypeViewHolder) holder;
    final PackageProduct.DataBean item = dataList.get(position);
    iHolder.tvType.setText(item.getName());
    //占位
    if (ValueUtils.isStringEmpty(item.getName().trim())) {
      iHolder.tvType.setVisibility(View.INVISIBLE);
    } else {
      iHolder.tvType.setVisibility(View.VISIBLE);
    }
    // The selected row gets the red stroked background and red2 text. Other rows clear the
    // background with resource 0 and use white text, which has to be set explicitly because
    // holders are reused.
    if (selectedPosition == position) {
      iHolder.tvType.setBackgroundResource(R.drawable.bg_stoke_corner4_red);
      iHolder.tvType.setTextColor(context.getResources().getColor(R.color.red2));
    } else {
      iHolder.tvType.setBackgroundResource(0);
      iHolder.tvType.setTextColor(context.getResources().getColor(R.color.white));
    }
    // The listener receives the position before selectedPosition changes; the full
    // notifyDataSetChanged is what removes the highlight from the previously selected row.
    iHolder.rlType.setOnClickListener(v -> {
      if (ValueUtils.isNotNull(listener)) {
        listener.onItemSelected(position);
      }
      selectedPosition = position;
      notifyDataSetChanged();
    });
  }

  public void setSelectedPosition(int position) {
    selectedPosition = position;
    notifyDataSetChanged();
  }

  /**
   * 点击事件
   */
  public void setOnItemSelectedListener(QuickFirstTypeAdapter.OnItemSelectedListener listener) {
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = View.inflate(parent.getContext(), R.layout.item_goods_first_type, null);
    QuickFirstTypeAdapter.FirstTypeViewHolder iHolder = new QuickFirstTypeAdapter.FirstTypeViewHolder(view);
    return iHolder;
  }

  public class FirstTypeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_first_type)
    TextView tvType;

    public FirstTypeViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
