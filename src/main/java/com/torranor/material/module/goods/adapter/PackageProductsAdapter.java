/*
 * Lists the entries of a package in a RecyclerView, one row per PackageType showing its
 * getNameAndSp1 text, nature, quantity and picture. setData replaces the whole list and triggers a
 * rebind, and every row uses the same holder type.
 */
package com.torranor.material.module.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torranor.material.R;
import com.torranor.material.network.bean.PackageProductDetail;
import com.torranor.material.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PackageProductsAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<PackageProductDetail.PackageType> dataList = new ArrayList<>();
  private Context context;

  /**
   * 构造方法
   */
  public PackageProductsAdapter(Context context) {
    this.context = context;
  }

  /**
   * Clears before adding, so each call replaces the rows rather than appending to them; an empty
   * list leaves the adapter empty.
   */
  public void setData(List<PackageProductDetail.PackageType> data) {
    dataList.clear();
    dataList.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates SecondTypeViewHolder; the
    // quantity shows as "x" followed by the number, e.g. x3.
    PackageProductDetail.PackageType item = dataList.get(position);
    SecondTypeViewHolder iHolder = (SecondTypeViewHolder) holder;
    iHolder.tvGoodsName.setText(item.getNameAndSp1());
    iHolder.tvGoodsNumber.setText("x" + item.getProductNumber());
    iHolder.tvGoodsType.setText(item.getNature());
    // 加载图片
    ImageLoader.getInstance().load(context, iHolder.ivGoods, item.getPic());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates the row layout; the holder's constructor then binds its views through ButterKnife.
    View view = View.inflate(parent.getContext(), R.layout.item_goods_second_type, null);
    SecondTypeViewHolder secondTypeViewHolder = new SecondTypeViewHolder(
        view);
    return secondTypeViewHolder;
  }

  /**
   * Holds the four row views that ButterKnife fills by id when the holder is constructed.
   */
  public class SecondTypeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_second_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_second_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.iv_second_goods)
    ImageView ivGoods;

    public SecondTypeViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
