/*
 * Drives the goods category screen. It asks the presenter for goods types, shows them in a
 * horizontal first-type list and builds one GoodsTabFragment page per type in a NoScrollViewPager.
 * Position i in the list, in the pager and in tabNames all mean the same type, so selecting by
 * position or by name moves the pager, the list highlight and the first-icon background together.
 * A name requested before the types have loaded is held in pendingTypeName and applied once
 * setupTabs() runs. A failed load shows an empty view that reloads the types when tapped.
 */
package com.torranor.material.module.goods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.app.shop.presenter.CategoryPresenterImpl;
import com.torranor.material.app.shop.view.CategoryView;
import com.torranor.material.base.BaseRVFragment;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.NoScrollViewPager;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.DoubleValue;
import com.torranor.material.module.goods.adapter.FirstTypeAdapter;
import com.torranor.material.module.goods.adapter.GoodsTabPagerAdapter;
import com.torranor.material.module.home.activity.SearchActivity;
import com.torranor.material.network.bean.GoodsType;
import com.torranor.material.network.bean.PackageProduct;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsFragment extends BaseRVFragment<CategoryPresenterImpl> implements CategoryView, FirstTypeAdapter.OnTypeSelectedListener {


  @BindView(R.id.iv_empty)
  ImageView ivEmpty;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.iv_slide_icon)
  ImageView ivSlideIcon;
  @BindView(R.id.iv_first_icon_bg)
  ImageView ivfirstIconbg;
  @BindView(R.id.iv_first_icon)
  ImageView ivfirstIcon;
  @BindView(R.id.recycler_first_type)
  RecyclerView recyclerViewFirstType;
  @BindView(R.id.ll_title)
  LinearLayout llTitle;
  @BindView(R.id.view_pager)
  NoScrollViewPager viewPager;

  private FirstTypeAdapter adapter;
  /**
   * Parallel to tabNames; setupTabs() rebuilds both together.
   */
  private List<GoodsTabFragment> tabFragments = new ArrayList<>();
  private List<String> tabNames = new ArrayList<>(16);
  /**
   * A type name requested before tabNames was filled. setupTabs() applies it once and then resets
   * it to empty.
   */
  private String pendingTypeName;


  @Override
  public void dealGoodsType(GoodsType type) {
    dismissLoading();
    if (ValueUtils.isEqual(NetworkConfig.successCode, type.getCode())) {
      ivSlideIcon.setVisibility(View.VISIBLE);
      llEmpty.setVisibility(View.GONE);
      // The first-type list and the pager are filled from the same list, which keeps their
      // positions aligned.
      adapter.setData(type.getData());
      setupTabs(type.getData());
    } else {
      ToastUtils.getInstance().show(context, type.getMessage());
      showEmpty();
    }
  }

  @Override
  public void configViews() {
    initFirstTypeList();
  }

  @Override
  public void complete() {
    dismissLoading();
  }

  public void selectTabByName(String typeName) {
    // An empty tabNames means the types have not loaded yet, so the name is saved instead of
    // applied. An unknown name on a loaded list is ignored.
    if (ValueUtils.isListNotEmpty(tabNames)){
      if (tabNames.contains(typeName)){
        int pos = tabNames.indexOf(typeName);
        viewPager.setCurrentItem(pos);
        adapter.setSelectedPosition(pos);
        // Scrolls to the item before the selected one so the previous type stays visible; for
        // example, pos 3 scrolls to 2, while pos 0 stays at 0.
        recyclerViewFirstType.smoothScrollToPosition(pos==0?pos:pos - 1);
        //顶部图片回显
        if (pos == 0) {
          ivfirstIconbg.setVisibility(View.VISIBLE);
        } else {
          ivfirstIconbg.setVisibility(View.INVISIBLE);
        }
      }
    }else{
      pendingTypeName = typeName;
    }
  }

  public void selectTab(int position){
    // A position out of range, or a call made before loading, is ignored. Unlike
    // selectTabByName(), this does not save anything in pendingTypeName.
    if (ValueUtils.isListNotEmpty(tabNames)&&tabNames.size()>position){
        viewPager.setCurrentItem(position);
        adapter.setSelectedPosition(position);
        recyclerViewFirstType.smoothScrollToPosition(position==0?position:position - 1);
        //顶部图片回显
        if (position == 0) {
          ivfirstIconbg.setVisibility(View.VISIBLE);
        } else {
          ivfirstIconbg.setVisibility(View.INVISIBLE);
        }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_goods;
  }

  @Override
  public void initData() {
    resetSelection();
    presenter.loadGoodsTypes();
    ImageLoader.getInstance().load(getContext(), ivSlideIcon, R.mipmap.bottom_slide_arrows);
    ImageLoader.getInstance().load(getContext(), ivfirstIcon, R.mipmap.top_big_arrows);
    recyclerViewFirstType.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Direction 0 is checked the same way as a positive direction, so the slide arrow shows
        // while the list can still scroll right and hides at its right end.
        if (recyclerViewFirstType.canScrollHorizontally(0)) {
          ivSlideIcon.setVisibility(View.VISIBLE);
        } else {
          ivSlideIcon.setVisibility(View.GONE);
        }
      }
    });
  }


  private void initFirstTypeList() {
    // Moves the title row down by the status bar height.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTitle.getLayoutParams();
    layoutParams.topMargin = getStatusBarHeight();
    llTitle.setLayoutParams(layoutParams);

    adapter = new FirstTypeAdapter(context);
    // Taps in the first-type list come back through onTypeSelected().
    adapter.setListener(this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerViewFirstType.setLayoutManager(linearLayoutManager);
    recyclerViewFirstType.setAdapter(adapter);
  }


  public void resetSelection() {
    // Only shows the loading indicator; callers start the request themselves.
    showLoading("");
  }


  @OnClick({R.id.ll_empty, R.id.ll_search, R.id.ll_first_type})
  public void onClick(View view) {
    // ClickFilter gates each tap by view id before any case runs.
    if (ClickFilter.isClickAllowed(view.getId())) {
      switch (view.getId()) {
        case R.id.ll_empty:
          // A tap on the empty view reloads the types.
          resetSelection();
          presenter.loadGoodsTypes();
          break;
        case R.id.ll_search:
          SearchActivity.startActivity(context);
          break;
        case R.id.ll_first_type:
          // Jumps the pager to the first type without scrolling the first-type list.
          viewPager.setCurrentItem(0);
          adapter.setSelectedPosition(0);
          ivfirstIconbg.setVisibility(View.VISIBLE);
          break;
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // When the fragment becomes visible, a stored cart amount above zero is posted on the default
    // EventBus as a DoubleValue. An amount of zero or less posts nothing.
    if (!hidden) {
      double amount = PreferenceStore.getCartAmount(getContext());
      if (amount > 0) {
        EventBus.getDefault().post(new DoubleValue(amount));
      }
    }

  }

  @Override
  public void showError(String message, Throwable throwable) {
    dismissLoading();
    AppUtils.handleError(context, message, throwable);
    showEmpty();
  }

  private void showEmpty(){
    llEmpty.setVisibility(View.VISIBLE);
    ImageLoader.getInstance().load(this, ivEmpty, R.mipmap.loading_default);
    tvEmpty.setText(R.string.empty_text);
  }
  private void setupTabs(List<GoodsType.DataBean> datas) {
    // Both lists are cleared first, so repeated loads such as a retry do not add duplicates.
    tabFragments.clear();
    tabNames.clear();
    for (int i=0;i<datas.size();i++){
      GoodsType.DataBean data = datas.get(i);
      tabNames.add(data.getName());
      // Each page gets its type and its index i.
      tabFragments.add(GoodsTabFragment.newInstance(data,i));
    }
    // This local adapter shadows the field, so this.adapter below refers to the first-type list.
    GoodsTabPagerAdapter adapter = new GoodsTabPagerAdapter(getChildFragmentManager(), tabFragments);
    viewPager.setAdapter(adapter);

    if (ValueUtils.isStringNotEmpty(pendingTypeName)) {
      if (tabNames.contains(pendingTypeName)) {
        int pos = tabNames.indexOf(pendingTypeName);
        viewPager.setCurrentItem(pos);
        this.adapter.setSelectedPosition(pos);
        ivfirstIconbg.setVisibility(pos == 0 ? View.VISIBLE : View.INVISIBLE);
        // Jumps here without animation, unlike the smooth scroll in selectTabByName().
        recyclerViewFirstType.scrollToPosition(pos);
      }
      // Cleared whether or not the name matched, so an unknown name is dropped.
      pendingTypeName = "";
    } else {
      viewPager.setCurrentItem(0);
    }
  }


  @Override
  protected void injectComponent(AppComponent appComponent) {
    DaggerActivityComponent.builder()
        .setAppComponent(appComponent)
        .build().inject(this);
  }




  @Override
  public void onTypeSelected(int position) {
    // Moves only the pager and the first-icon background; the list itself is not touched here.
    viewPager.setCurrentItem(position);
    if (position == 0) {
      ivfirstIconbg.setVisibility(View.VISIBLE);
    } else {
      ivfirstIconbg.setVisibility(View.INVISIBLE);
    }
  }


  @Override
  public void dealPackageProduct(PackageProduct type) {
  }
}
