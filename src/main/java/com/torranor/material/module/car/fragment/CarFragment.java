/*
 * Shows the shopping cart as sections of items. The user can select items, change quantities or
 * specs, delete the selected items, or build order lists and open the checkout screen. User
 * actions come in from the adapter through the CarActionListener methods. Work goes to the
 * presenter, and its replies come back through the CartView deal* callbacks. All of these share
 * dataList, selectedGoods (cart item id to item), totalGoodsCount and isManageMode. updateSummary
 * reads that state after each change to redraw the total price, the item count and the select-all
 * icon.
 */
package com.torranor.material.module.car.fragment;

import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.app.pay.presenter.CartPresenter;
import com.torranor.material.app.pay.view.CartView;
import com.torranor.material.base.BaseRVFragment;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.BlankEvent;
import com.torranor.material.event.TriggerEvent;
import com.torranor.material.event.IntHolder;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.SoftInputAdjuster;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.torranor.material.module.car.activity.ConfirmOrderActivity;
import com.torranor.material.module.car.adapter.CarAdapter;
import com.torranor.material.module.goods.dialog.SkuSelectDialog;
import com.torranor.material.module.goods.dialog.SkuSelectListener;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.network.bean.CarGoods;
import com.torranor.material.network.bean.NaturesBean;
import com.torranor.material.network.bean.OrderProduct;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.ProductDetail;
import com.torranor.material.network.bean.UserBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The CartPresenter type argument sets the type of the inherited presenter field, which every
 * network call here goes through.
 */
public class CarFragment extends BaseRVFragment<CartPresenter> implements CartView, CarAdapter.CarActionListener {
    /* UI Components */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refresh;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.rvContent)
    RecyclerView recyclerView;
    @BindView(R.id.tvAllPrice)
    TextView tvAllMoney;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.ivAllSelect)
    ImageView ivAllSelect;
    @BindView(R.id.llAllMoney)
    LinearLayout llAllMoney;
    @BindView(R.id.tvManage)
    TextView tvManage;
    @BindView(R.id.llBottom)
    LinearLayout llCarBottom;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.viewEmpty)
    View viewEmpty;

    /* Adapter and State */
    private CarAdapter adapter;
    /**
     * Cached stored user, read again in onResume, onHiddenChanged and at checkout; updateSummary
     * uses it to pick prices, and null means non-member pricing.
     */
    private UserBean userBean;

    /* Data and Selection Management */
    private List<CarGoods.DataBean> dataList = new ArrayList<>(16);
    /**
     * Keyed by cart item id, so selecting an item twice keeps a single entry; comparing its size
     * with totalGoodsCount decides the select-all state.
     */
    private SparseArray<CarGoods.GoodsListBean> selectedGoods = new SparseArray<>(16);
    /**
     * Holds the string ids of every item in the cart, not only the selected ones; dealCartGoods
     * rebuilds it and clearFocusEvent looks inputType up in it.
     */
    private List<String> selectedIds = new ArrayList<>(16);

    /* Input (EditText) State */
    private EditText editText;
    /**
     * Set from the position argument of onQuantityFocus and compared, as a string, against
     * selectedIds.
     */
    private int inputType = 0;

    /* Management and Dialog State */
    private boolean isManageMode = false;
    private SkuSelectDialog skuDialog;
    /**
     * True only after the spec dialog opens and false after any plus or minus tap, so
     * dealUpdateQuantityResult knows whether to reload the cart and dismiss the dialog.
     */
    private boolean isSkuShowing = false;

    /* Cart Quantity and Pricing */
    private int totalGoodsCount = 0;
    /**
     * Quantity when the spec dialog opened; onSpecSelected sends only the difference, e.g. 5 then
     * 3 sends type 2 with 2, and 5 then 7 sends type 1 with 2.
     */
    private int initialQuantity;
    /**
     * Recomputed from zero on every updateSummary call, so it never holds a running sum between
     * calls.
     */
    double totalMoney = 0;

    /* Spec Selection Tracking */
    private int sectionPosition;
    /**
     * itemPosition and sectionPosition are saved in onSpecClick and read later by the dialog
     * callbacks, which receive neither value themselves.
     */
    private int itemPosition;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the activity-scoped Dagger component on top of the app component; inject fills
        // the presenter before any load is started.
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    public void configViews() {
        // Registration is needed for clearFocusEvent and is undone in onDestroy.
        EventBus.getDefault().register(this);
        SoftInputAdjuster.assistActivity(getActivity());

        // Pull-up loading is turned off because loadCart takes no page argument and returns the
        // whole cart.
        refresh.setEnableLoadMore(false);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        // The title bar is pushed down by the status bar height so it is not drawn under the
        // status bar.
        layoutParams.topMargin = getStatusBarHeight();
        rlTitle.setLayoutParams(layoutParams);

        adapter = new CarAdapter(context);
        adapter.setListener(this);
        adapter.setUser(PreferenceStore.getUser(getActivity()));
        // Returning true makes the RecyclerView rebind the same holder when an item changes,
        // instead of animating between an old and a new holder.
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder holder) {
                return true;
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(adapter);

        // Starts the total at a formatted zero until the first updateSummary.
        tvAllMoney.setText(NumberUtils.formatDoubleDefault(0.0));
    }

    @Override
    public void initData() {
        // Pull-to-refresh reloads the whole cart; complete() ends the refresh animation.
        refresh.setOnRefreshListener(refreshLayout -> {
            showLoading();
            presenter.loadCart();
        });
        showLoading();
        presenter.loadCart();
    }

    @OnClick({R.id.llAllCheck, R.id.tvConfirm, R.id.tvManage})
    public void onClick(View v) {
        if (ClickFilter.isClickAllowed(v.getId())) {
            switch (v.getId()) {
                case R.id.llAllCheck:
                    // Acts as a toggle: if every item is selected, all are cleared; otherwise all
                    // are selected. For example, with 3 items and 2 selected, a tap selects all 3.
                    if (selectedGoods.size() == totalGoodsCount) {
                        clearChecks();
                    } else {
                        // The selection is rebuilt from scratch so the section and item flags and
                        // the map agree.
                        selectedGoods.clear();
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).setIsSelectSection(1);
                            List<CarGoods.GoodsListBean> dataItem = dataList.get(i).getCarItemListDtos();
                            for (int i1 = 0; i1 < dataItem.size(); i1++) {
                                dataItem.get(i1).setIsSelectPosition(1);
                                selectedGoods.put(dataItem.get(i1).getId(), dataItem.get(i1));
                            }
                        }
                        adapter.updateSelection(selectedGoods);
                    }
                    updateSummary();
                    break;
                case R.id.tvManage:
                    // Switching mode drops the current selection, so items picked for checkout are
                    // not carried over into delete mode, or the reverse.
                    isManageMode = !isManageMode;
                    clearChecks();
                    if (isManageMode) {
                        tvManage.setText(R.string.CarFragment_2);
                        tvConfirm.setText(R.string.CarFragment_5);
                        // INVISIBLE keeps the space of the total, so the bottom bar does not
                        // shift.
                        llAllMoney.setVisibility(View.INVISIBLE);
                    } else {
                        tvManage.setText(R.string.CarFragment_1);
                        tvConfirm.setText(R.string.CarFragment_3);
                        llAllMoney.setVisibility(View.VISIBLE);
                    }
                    updateSummary();
                    break;
                case R.id.tvConfirm:
                    if (selectedGoods.size() == 0) {
                        ToastUtils.getInstance().show(context, "请选择商品");
                    } else {
                        if (isManageMode) {
                            showLoading();
                            // The ids come from the selected values; the reply arrives in
                            // dealDeleteResult.
                            List<Integer> ids = new ArrayList<>(16);
                            for (int i = 0; i < selectedGoods.size(); i++) {
                                ids.add(selectedGoods.valueAt(i).getId());
                            }
                            presenter.deleteCartGoods(ids);
                        } else {
                            showLoading();
                            // One OrderProductList is added per section. A section with no
                            // selected item is still added, but with its product list never set.
                            List<OrderProductList> list = new ArrayList<>(16);
                            for (int j = 0; j < dataList.size(); j++) {
                                CarGoods.DataBean lbtb = dataList.get(j);
                                OrderProductList orderProductList = new OrderProductList();
                                List<OrderProduct> orderProducts = new ArrayList<>();
                                orderProductList.setFirstClassifyId(lbtb.getFirstClassifyId());
                                orderProductList.setFirstClassifyName(lbtb.getFirstClassifyName());
                                List<CarGoods.GoodsListBean> items = lbtb.getCarItemListDtos();
                                for (CarGoods.GoodsListBean item : items) {
                                    if (item.getIsSelectPosition() == 1) {
                                        OrderProduct operProduct = new OrderProduct();
                                        operProduct.setCartId(item.getId());
                                        operProduct.setName(item.getProductName());
                                        operProduct.setOldPrice(item.getOriginalPrice());
                                        operProduct.setPic(item.getProductPic());
                                        operProduct.setProductId(item.getProductId());
                                        operProduct.setProductSkuId(item.getProductSkuId());
                                        operProduct.setQuantity(item.getQuantity());
                                        operProduct.setType(item.getPackageName());
                                        operProduct.setNature(item.getNature());
                                        operProduct.setPrice(item.getCurrentPrice());
                                        operProduct.setServiceFee(item.getServiceFee());
                                        operProduct.setActivity(item.getActivity());
                                        // The meal ids come from the section, not from the item,
                                        // so every product in a section gets the same ones.
                                        operProduct.setMealProductTypeId(lbtb.getMealProductTypeId());
                                        operProduct.setMealProductId(lbtb.getMealProductId());
                                        orderProducts.add(operProduct);
                                        // The same orderProducts list is set each time, so after
                                        // the loop it holds every selected item of the section.
                                        orderProductList.setOrderProductList(orderProducts);
                                    }
                                }
                                list.add(orderProductList);
                            }
                            // The order list is built locally with no network call, so loading is
                            // dismissed before the next screen opens.
                            dismissLoading();
                            userBean = PreferenceStore.getUser(getContext());
                            // Member status 1 opens the order screen with false as the last
                            // argument; anything else, including no stored user, passes true.
                            if (ValueUtils.isNotNull(userBean) && userBean.getUmsMemberAccount().getStatus() == 1) {
                                ConfirmOrderActivity.startActivity(context, list, null, false);
                            } else {
                                ConfirmOrderActivity.startActivity(context, list, null, true);
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * When a BlankEvent arrives, this clears focus from the last focused quantity field. It does
     * so only if inputType, as a string, is one of the cart's item ids. editText is the field
     * stored by onQuantityFocus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearFocusEvent(BlankEvent event) {
        int i = selectedIds.indexOf(NumberUtils.intToString(inputType));
        if (i >= 0) {
            editText.clearFocus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in configViews, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the cart is reloaded and the adapter gets the
        // current stored user, since pricing depends on it.
        if (!hidden) {
            presenter.loadCart();
            userBean = PreferenceStore.getUser(getContext());
            adapter.setUser(userBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        userBean = PreferenceStore.getUser(getContext());
        // On resume, the cart is reloaded only when a stored user exists and its attest status is
        // 2.
        if (ValueUtils.isNotNull(userBean) && userBean.getAttestStatus() == 2) {
            presenter.loadCart();
        }
    }

    public void showLoading() {
        showLoading("");
    }

    /**
     * Unchecks every section and item and empties selectedGoods.
     */
    private void clearChecks() {
        selectedGoods.clear();
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setIsSelectSection(0);
            List<CarGoods.GoodsListBean> items = dataList.get(i).getCarItemListDtos();
            for (int j = 0; j < items.size(); j++) {
                items.get(j).setIsSelectPosition(0);
            }
        }
        // The adapter gets the now empty map, so every row draws as unchecked.
        adapter.updateSelection(selectedGoods);
    }

    /**
     * Display empty cart view
     */
    private void showEmpty() {
        llCarBottom.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tvManage.setText(R.string.CarFragment_1);
        // Leaves manage mode here; with isManageMode false, updateSummary then restores the
        // checkout button text and a zero total.
        isManageMode = false;
        clearChecks();
        updateSummary();
        tvManage.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        viewEmpty.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(context, ivEmpty, R.drawable.cat_ic_no_car);
        tvEmpty.setText(R.string.CarFragment_8);
    }

    /**
     * Display cart with content
     */
    private void showContent() {
        llCarBottom.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        tvManage.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void dealCartGoods(CarGoods carGoods) {
        dismissLoading();
        // Only the success code updates the list; an unauthorized code logs the user out, and any
        // other code shows the empty state and the server message.
        if (ValueUtils.isEqual(NetworkConfig.successCode, carGoods.getCode())) {
            if (ValueUtils.isListNotEmpty(carGoods.getData())) {
                showContent();
                // If the new data has as many sections as the current list and each is equal by
                // DataBean.equals, the method returns early and keeps the current selection and
                // totals. For example, 2 unchanged sections give i2 = 0.
                if (dataList.size() == carGoods.getData().size() && carGoods.getData().size() != 0) {
                    int i2 = 0;
                    for (int i = 0; i < carGoods.getData().size(); i++) {
                        if (!carGoods.getData().get(i).equals(dataList.get(i))) {
                            i2 = i2 + 1;
                        }
                    }
                    if (i2 == 0) {
                        return;
                    }
                }
                // Otherwise the list is replaced and the selection reset. totalGoodsCount is
                // summed over the sections, e.g. sections of 2 and 3 items give 5.
                dataList.clear();
                dataList.addAll(carGoods.getData());
                totalGoodsCount = 0;
                selectedGoods.clear();
                selectedIds.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    totalGoodsCount = totalGoodsCount + dataList.get(i).getCarItemListDtos().size();
                    for (int j = 0; j < dataList.get(i).getCarItemListDtos().size(); j++) {
                        CarGoods.GoodsListBean item = dataList.get(i).getCarItemListDtos().get(j);
                        selectedIds.add(NumberUtils.intToString(item.getId()));
                    }
                }
                // The adapter gets the same dataList and selectedGoods objects this fragment
                // edits, not copies made here.
                adapter.setData(dataList, selectedGoods);
                updateSummary();
            } else {
                showEmpty();
            }
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, carGoods.getCode())) {
            // The stored user and token are removed, the login screen opens and IntHolder(0) is
            // posted; the other two deal methods repeat this branch.
            PreferenceStore.remove("UserData", getContext());
            PreferenceStore.remove("token", getContext());
            LoginActivity.startActivity(getContext());
            EventBus.getDefault().post(new IntHolder(0));
        } else {
            showEmpty();
            ToastUtils.getInstance().show(context, carGoods.getMessage());
        }
    }

    @Override
    public void dealUpdateQuantityResult(BaseBean result) {
        if (ValueUtils.isEqual(NetworkConfig.successCode, result.getCode())) {
            EventBus.getDefault().post(new TriggerEvent());
            // Only a change made from the spec dialog reloads the cart. Clearing dataList first
            // leaves its size at 0, so dealCartGoods cannot take the unchanged early return and
            // always rebinds.
            if (isSkuShowing) {
                selectedGoods.clear();
                dataList.clear();
                presenter.loadCart();
                skuDialog.dismiss();
            }
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, result.getCode())) {
            PreferenceStore.remove("UserData", getContext());
            PreferenceStore.remove("token", getContext());
            LoginActivity.startActivity(getContext());
            EventBus.getDefault().post(new IntHolder(0));
        } else {
            ToastUtils.getInstance().show(context, result.getMessage());
        }
    }

    @Override
    public void dealDeleteResult(BaseBean baseBean) {
        if (ValueUtils.isEqual(NetworkConfig.successCode, baseBean.getCode())) {
            selectedGoods.clear();
            // dataList is cleared before the reload for the same reason as in
            // dealUpdateQuantityResult, so the fresh data is always bound.
            dataList.clear();
            presenter.loadCart();
            EventBus.getDefault().post(new TriggerEvent());
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, baseBean.getCode())) {
            PreferenceStore.remove("UserData", getContext());
            PreferenceStore.remove("token", getContext());
            LoginActivity.startActivity(getContext());
            EventBus.getDefault().post(new IntHolder(0));
        } else {
            // Loading is dismissed only on failure; on success the reload's dealCartGoods
            // dismisses it.
            dismissLoading();
            ToastUtils.getInstance().show(context, baseBean.getMessage());
        }
    }

    @Override
    public void dealGoodsDetail(ProductDetail goods) {
        if (ValueUtils.isEqual(NetworkConfig.successCode, goods.getCode())) {
            isSkuShowing = true;
            // The dialog's callbacks send the change back to the cart, using the positions and
            // quantity saved in onSpecClick.
            skuDialog = new SkuSelectDialog(getActivity(), goods, new SkuSelectListener() {
                @Override
                public void onSpecSelected(int position, int value, double price) {
                    showLoading();
                    // An equal quantity goes to the else branch, so 4 then 4 sends type 1 with an
                    // amount of 0.
                    if (initialQuantity > value) {
                        presenter.updateCartQuantity(sectionPosition, 2, initialQuantity - value, position);
                    } else {
                        presenter.updateCartQuantity(sectionPosition, 1, value - initialQuantity, position);
                    }
                }

                @Override
                public void onSkuSelected(ProductDetail.Sku sku) {
                    // Requests the natures for the item and the sku's first spec value; the reply
                    // fills the dialog in dealNatureList.
                    presenter.loadNatureList(itemPosition, sku.getSp1());
                }
            });
            skuDialog.show();
        } else {
            ToastUtils.getInstance().show(context, goods.getMessage());
        }
    }

    @Override
    public void dealNatureList(NaturesBean result) {
        if (ValueUtils.isEqual(NetworkConfig.successCode, result.getCode())) {
            // skuDialog is set here because this reply only follows onSkuSelected from an open
            // dialog.
            skuDialog.setNatureList(result.getData());
        } else {
            ToastUtils.getInstance().show(context, result.getMessage());
        }
    }

    @Override
    public void complete() {
        // Finishes the pull-to-refresh animation and hides the loading indicator for any finished
        // request.
        refresh.finishRefresh();
        dismissLoading();
    }

    @Override
    public void showError(String errorMsg, Throwable throwable) {
        dismissLoading();
        // Any request error switches to the empty cart state before the error is reported.
        showEmpty();
        AppUtils.handleError(context, errorMsg, throwable);
    }

    @Override
    public void onSectionSelected(int sectionPos) {
        // Reads the section flag as it stands when called, then adds or removes all of that
        // section's items together.
        if (dataList.get(sectionPos).getIsSelectSection() == 1) {
            List<CarGoods.GoodsListBean> items = dataList.get(sectionPos).getCarItemListDtos();
            for (CarGoods.GoodsListBean item : items) {
                selectedGoods.put(item.getId(), item);
            }
        } else {
            List<CarGoods.GoodsListBean> items = dataList.get(sectionPos).getCarItemListDtos();
            for (CarGoods.GoodsListBean item : items) {
                selectedGoods.remove(item.getId());
            }
        }
        updateSummary();
    }

    @Override
    public void onItemSelected(CarGoods.GoodsListBean goods) {
        // Toggles the item by whether its id is already a key in the map.
        int i = selectedGoods.indexOfKey(goods.getId());
        if (i >= 0) {
            selectedGoods.remove(goods.getId());
        } else {
            selectedGoods.put(goods.getId(), goods);
        }
        updateSummary();
    }

    @Override
    public void onQuantityIncrease(int sectionPos, int position) {
        isSkuShowing = false;
        // Type 1 increases and type 2 reduces, as in onSpecSelected. The position goes as the
        // third argument and 0 as the fourth. isSkuShowing is reset first so the result does not
        // reload the cart.
        presenter.updateCartQuantity(sectionPos, 1, position, 0);
        updateSummary();
    }

    @Override
    public void onQuantityReduce(int sectionPos, int position) {
        isSkuShowing = false;
        presenter.updateCartQuantity(sectionPos, 2, position, 0);
        updateSummary();
    }

    @Override
    public void onQuantityFocus(EditText v, int position) {
        // Remembers the focused field and its position for clearFocusEvent.
        editText = v;
        inputType = position;
    }

    @Override
    public void onSpecClick(int position, int quantity, int sectionPos) {
        itemPosition = position;
        initialQuantity = quantity;
        sectionPosition = sectionPos;
        // The goods detail is requested by the item position; dealGoodsDetail opens the spec
        // dialog with it.
        presenter.loadGoodsDetail(position);
    }

    private void updateSummary() {
        totalMoney = 0;
        if (selectedGoods.size() > 0) {
            // In manage mode only the select-all icon is updated; the total and the button text
            // stay as they are.
            if (!isManageMode) {
                llAllMoney.setVisibility(View.VISIBLE);
                int i = 0;
                int count = 0;
                for (; i < selectedGoods.size(); i++) {
                    CarGoods.GoodsListBean entity = selectedGoods.valueAt(i);
                    // count adds up quantities rather than rows, so two items with quantities 3
                    // and 1 show (4).
                    count = count + entity.getQuantity();
                    // Members pay the current price unless the goods belong to an activity
                    if (!ValueUtils.isNull(userBean) && userBean.getUmsMemberAccount().getStatus() == 1) {
                        if (entity.getActivity() == 1) {
                            totalMoney = NumberUtils.addDoubles(totalMoney, NumberUtils.multiplyDoubleInt(entity.getOriginalPrice(), entity.getQuantity()));
                        } else {
                            totalMoney = NumberUtils.addDoubles(totalMoney, NumberUtils.multiplyDoubleInt(entity.getCurrentPrice(), entity.getQuantity()));
                        }
                    } else {
                        // A non-member pays the original price, e.g. 10.0 × 3 = 30.0. A member
                        // with activity 0 and a current price of 8.0 pays 24.0 for the same line.
                        totalMoney = NumberUtils.addDoubles(totalMoney, NumberUtils.multiplyDoubleInt(entity.getOriginalPrice(), entity.getQuantity()));
                    }
                }
                tvConfirm.setText("去支付 (" + count + ")");
                tvAllMoney.setText(NumberUtils.formatDoubleDefault(totalMoney));
            }
            // The all-selected icon is shown only when every item in the cart is selected.
            if (selectedGoods.size() == totalGoodsCount) {
                ImageLoader.getInstance().load(context, ivAllSelect, R.drawable.cat_ic_all_select);
            } else {
                ImageLoader.getInstance().load(context, ivAllSelect, R.drawable.cat_ic_all_not_select);
            }
        } else {
            // With nothing selected, the icon is unchecked, and outside manage mode the button
            // text and a zero total are restored.
            ImageLoader.getInstance().load(context, ivAllSelect, R.drawable.cat_ic_all_not_select);
            if (!isManageMode) {
                tvConfirm.setText(R.string.CarFragment_3);
                llAllMoney.setVisibility(View.VISIBLE);
                tvAllMoney.setText(NumberUtils.formatDoubleDefault(0.0));
            }
        }
    }
}
