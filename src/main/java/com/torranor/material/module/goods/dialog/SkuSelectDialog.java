/*
 * Builds and drives a bottom-sheet dialog for picking a product's SKU, its spec (a Natures entry)
 * and a quantity, then reports the choice to a SkuSelectListener. show must be called before
 * anything else that touches views: it creates a fresh SlideUpDialog and its views, binds the
 * label listeners, fills labels and prices from the ProductDetail, binds the quantity and cart
 * buttons, and preselects the first SKU. Choices live in shared fields: selectedSku,
 * selectedNature with its id, quantity and activityType. Prices depend on membership; a null user
 * or a member account status other than 1 counts as a non-member.
 */
package com.torranor.material.module.goods.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;

import com.torranor.material.R;
import com.torranor.material.module.goods.view.LabelsView;
import com.torranor.material.network.bean.Natures;
import com.torranor.material.network.bean.ProductDetail;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.KeyboardListener;
import com.torranor.material.util.KeyboardUtils;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;

import rx.functions.Action1;

import java.util.List;

/**
 * 描述：规格选择对话框
 */
public class SkuSelectDialog {
    /**
     * Created anew on each show call and null until then.
     */
    public SlideUpDialog dialog;
    private Activity activity;
    private View rootView;
    private int quantity = 1;    //商品数量该条目中的默认为1
    /**
     * Zero or less means no spec is chosen; the plus and add-to-cart buttons refuse to act in that
     * state.
     */
    private int selectedNatureId;  //选中的规格对应的商品id
    /**
     * Read once in the constructor from stored preferences, so membership pricing reflects the
     * user at construction time.
     */
    private UserBean user;

    //子内容
    private ImageView closeButton;  //窗口条目的close
    private TextView selectedText;  //选中的状态
    private TextView currentPriceText; //当前价格
    private TextView serviceFeeText;  //服务费
    private TextView pointsText;  //赠送积分
    private TextView originalPriceText;  //原始的规格价格
    private TextView titleText;  //该商品的名字
    private ImageView productImage; //商品主图
    private LabelsView skuLabels;  //规格Sku的标签
    private LabelsView natureLabels; //规格Naturts的标签
    private ImageView minusButton;
    private EditText quantityEdit; //编辑输入框
    private ImageView plusButton;
    private TextView addToCartButton; //添加到购物车

    private ProductDetail.Sku selectedSku;
    private Natures selectedNature;

    private ProductDetail productDetail;
    /**
     * Copied from the product data in fillData; the value 1 switches member pricing to the regular
     * price, with points shown instead of a discount.
     */
    private int activityType;

    SkuSelectListener listener;

    public SkuSelectDialog(Activity activity, ProductDetail productDetail, SkuSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.productDetail = productDetail;
        this.user = PreferenceStore.getUser(activity);
    }

    /**
     * 实现标签的选择状态回掉
     */
    private void bindListeners() {
        // Only selections are handled; a deselect leaves selectedSku at the last chosen SKU, which
        // keeps natures selectable.
        skuLabels.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            if (isSelect) {
                selectedSku = (ProductDetail.Sku) data;
                listener.onSkuSelected(selectedSku);
            }
        });
        // A nature can only be chosen once a SKU is set. Otherwise the user is told and every
        // nature label is cleared again. Deselecting the chosen nature clears the choice.
        natureLabels.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            if (!isSelect) {
                if (data == selectedNature) {
                    selectedNature = null;
                    selectedNatureId = 0;
                }
                return;
            }
            if (!ValueUtils.isNull(selectedSku)) {
                selectedNature = (Natures) data;
                selectedNatureId = selectedNature.getId();
                if (ValueUtils.isNotNull(selectedNature))
                    updateNatureInfo(selectedNature);
            } else {
                ToastUtils.getInstance().show(activity, "请先选择商品类型");
                natureLabels.clearAllSelect();
            }

        });
        // dismiss only starts the slide-out, so the dialog's window still exists when its current
        // focus is read to hide the keyboard.
        RxView.clicks(closeButton).subscribe((Action1<Void>) aVoid -> {
            dialog.dismiss();
            KeyboardUtils.hideKeyboardFromView(activity, dialog.getCurrentFocus());
        });

    }

    /**
     * 点击的监听
     */
    private void bindClickListeners() {
        //添加商品的数量
        plusButton.setOnClickListener(view -> {
            // A spec must be chosen before the count can grow, and the count stops at 999; for
            // example, 998 goes to 999 and a further tap changes nothing.
            if (selectedNatureId <= 0) {
                ToastUtils.getInstance().show(activity, "请选择商品规格");
                return;
            }
            int currentQty = quantity;
            if (currentQty < 999) {
                quantity = currentQty + 1;
                quantityEdit.setText(NumberUtils.intToString(quantity));
            }
        });
        //添加到购物车
        addToCartButton.setOnClickListener(view -> {
            double cartPrice;
            // With a spec chosen, the charged price is the regular price for non-members and for
            // members when activityType is 1, and the promotion price otherwise; for example, with
            // price 100 and promotion 95, a member is charged 95 only when activityType is not 1.
            if (selectedNatureId <= 0) {
                ToastUtils.getInstance().show(activity, "请选择商品规格");
            } else {
                //首先判断该用户是否为会员
                if (ValueUtils.isNull(user) || user.getUmsMemberAccount().getStatus() != 1) {
                    //非会员的时候进行的比较特殊
                    cartPrice = selectedNature.getPrice();
                } else {
                    //会员用户
                    if (activityType == 1) {
                        cartPrice = selectedNature.getPrice();
                    } else {
                        cartPrice = selectedNature.getPromotionPrice();
                    }
                }
                // Commits the text currently in the field, as on focus loss, then passes it.
                quantity = NumberUtils.parseIntSafe(quantityEdit.getText().toString());
                // A parsed value of 0 is raised to 1, so the listener never receives a zero
                // quantity.
                if (quantity == 0) quantity = 1;
                listener.onSpecSelected(selectedNatureId, quantity, cartPrice);
            }
        });
        //减数量
        minusButton.setOnClickListener(view -> {
            // The count never goes below 1, and unlike plus, this button does not require a chosen
            // spec.
            int currentQty = quantity;
            if (currentQty > 1) {
                quantity = currentQty - 1;
                quantityEdit.setText(NumberUtils.intToString(quantity));
            }
        });

        //取消输入框获取焦点时候的光标改为隐藏
        quantityEdit.setOnFocusChangeListener((view, hasFocus) -> {
            // Losing focus commits the typed text to quantity, turns 0 into 1 and rewrites the
            // field with the normalized number, so a typed 0 shows as 1.
            if (!hasFocus) {
                //失去焦点的时候关闭光标
                quantityEdit.setCursorVisible(false);
                quantity = NumberUtils.parseIntSafe(quantityEdit.getText().toString());
                if (quantity == 0) quantity = 1;
                quantityEdit.setText(NumberUtils.intToString(quantity));
            } else {
                //获取焦点的时候进行光标显示
                quantityEdit.setCursorVisible(true);
            }
        });

        //监听软键盘事件
        KeyboardListener.create(activity).setListener(new KeyboardListener.KeyboardVisibilityCallback() {
            @Override
            public void onKeyboardShown() {

            }

            @Override
            public void onKeyboardHidden() {
                // Clearing focus when the keyboard hides triggers the focus-loss branch above,
                // which commits whatever was typed.
                quantityEdit.clearFocus();
            }
        });
    }

    /**
     * 初始化连接数据并且展示
     */
    private void fillData() {
        ProductDetail.DataBean dataBean = productDetail.getData();
        List<ProductDetail.Sku> skuList = dataBean.getSkuList();
        List<Natures> natureList = dataBean.getNatures();

        // SKU labels show each SKU's sp1 value and spec labels show each nature name; the data
        // objects become the label payloads that the selection listeners read back.
        skuLabels.setLabels(skuList, (label, position, data) -> data.getSp1());
        natureLabels.setLabels(natureList, (label, position, data) -> data.getNature());

        //显示商品的名称
        titleText.setText(dataBean.getName());

        ImageLoader.getInstance().load(activity, productImage, dataBean.getPic());

        // Set before any spec can be selected, since updateNatureInfo and the cart button both
        // branch on it.
        activityType = dataBean.getActivity();

        //赋值
        currentPriceText.setText(formatPrice(NumberUtils.formatDoubleOrZero(dataBean.getMinPrice())));
        // The header price is then replaced according to membership: non-members see the original
        // maximum price alone, and members see the minimum price with the original maximum struck
        // through.
        if (ValueUtils.isNull(user) || user.getUmsMemberAccount().getStatus() != 1) {
            originalPriceText.setVisibility(View.GONE);
            currentPriceText.setText(formatPrice(NumberUtils.formatDoubleOrZero(dataBean.getOriginalMaxPrice())));
        } else {
            //会员用户
            originalPriceText.setVisibility(View.VISIBLE);
            currentPriceText.setText(formatPrice(NumberUtils.formatDoubleOrZero(dataBean.getMinPrice())));
            originalPriceText.setText(formatPrice(NumberUtils.formatDoubleOrZero(dataBean.getOriginalMaxPrice())));
            //设置删除线
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

    /**
     * The order matters: views must exist before listeners and data are attached, and the first
     * SKU is preselected only after fillData has filled the SKU labels. Each call builds a new
     * dialog and view tree, while the chosen SKU, spec and quantity fields keep their earlier
     * values.
     */
    public void show() {
        initViews();
        bindListeners();
        fillData();
        bindClickListeners();
        //设置默认选中第一个类别
        skuLabels.setSelects(new int[]{0});
        dialog.show();
    }

    private void initViews() {
        // Both slide durations are 300 ms and the sheet height is WRAP_CONTENT, so SlideUpDialog
        // measures the content up to the available height rather than exactly to it.
        dialog = new SlideUpDialog(activity, R.style.Dialog_BottomSheet_Login);     //设置底部弹窗的样式
        dialog.setExitDuration(300);
        //设置进入的时间
        dialog.setEnterDuration(300);

        //设置整个view的总体的高度
        dialog.setSheetHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置弹窗的view并且设置为可取消
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_sku_select, null);
        dialog.setContentView(rootView);
        // In SlideUpDialog this also enables dismissal by tapping outside the content, since that
        // needs both the cancelable flag and the outside-touch flag, which defaults to true.
        dialog.setCancelable(true);

        //view数据的初始化产品层
        closeButton = rootView.findViewById(R.id.iv_close);
        selectedText = rootView.findViewById(R.id.tv_selected_info);
        currentPriceText = rootView.findViewById(R.id.tv_price);
        serviceFeeText = rootView.findViewById(R.id.tv_service_fee);
        pointsText = rootView.findViewById(R.id.tv_points);
        originalPriceText = rootView.findViewById(R.id.tv_original_price);
        titleText = rootView.findViewById(R.id.tv_title);
        productImage = rootView.findViewById(R.id.iv_product_image);
        skuLabels = rootView.findViewById(R.id.sku_labels);
        natureLabels = rootView.findViewById(R.id.nature_labels);
        minusButton = rootView.findViewById(R.id.iv_minus);
        quantityEdit = rootView.findViewById(R.id.et_quantity);
        plusButton = rootView.findViewById(R.id.iv_plus);
        addToCartButton = rootView.findViewById(R.id.tv_add_to_cart);
    }

    /**
     * 展示所选规格的数据：服务费、会员价格、积分
     *
     * @param natures
     */
    private void updateNatureInfo(Natures natures) {
        // Shows the chosen spec as its sp1 value and name joined by a dash, and swaps the product
        // image for the spec's picture.
        selectedText.setText("已选：" + natures.getSp1() + "-" + natures.getNature());
        ImageLoader.getInstance().load(activity, productImage, natures.getPic());
        if (ValueUtils.isNull(user) || user.getUmsMemberAccount().getStatus() != 1) {
            serviceFeeText.setVisibility(View.GONE);
            originalPriceText.setVisibility(View.GONE);
            pointsText.setVisibility(View.GONE);
            currentPriceText.setText(formatPrice(NumberUtils.formatDoubleOrZero(natures.getPrice())));
        } else {
            // Member with activityType other than 1: promotion price, struck-through regular price
            // and service fee, where a fee of 0 shows as free. With activityType 1 members see the
            // regular price plus points worth ten times the discount, e.g. (100 - 95) x 10 = 50.
            // This matches the price the cart is charged (see the add-to-cart listener).
            if (activityType != 1) {
                originalPriceText.setVisibility(View.VISIBLE);
                serviceFeeText.setVisibility(View.VISIBLE);
                pointsText.setVisibility(View.GONE);
                if (natures.getServiceFee() == 0)
                    serviceFeeText.setText("免服务费");
                else
                    serviceFeeText.setText("含服务费\uffe5" + NumberUtils.formatTwoDecimals(natures.getServiceFee()));
                originalPriceText.setText(formatPrice(NumberUtils.formatDoubleOrZero(natures.getPrice())));
                currentPriceText.setText(formatPrice(NumberUtils.formatDoubleOrZero(natures.getPromotionPrice())));
            } else {
                originalPriceText.setVisibility(View.GONE);
                serviceFeeText.setVisibility(View.GONE);
                pointsText.setVisibility(View.VISIBLE);
                double value = NumberUtils.multiplyDoubles(
                        NumberUtils.subtractDoubles(natures.getPrice(), natures.getPromotionPrice()),
                        10.0);
                pointsText.setText(AppUtils.styleSuffix(NumberUtils.formatTwoDecimals(value) + "积分"));
                currentPriceText.setText(formatPrice(NumberUtils.formatDoubleOrZero(natures.getPrice())));
            }
        }

    }


    /**
     * 关闭弹窗
     */
    public void dismiss() {
        // Starts SlideUpDialog's slide-out; it can only be called after show, because dialog is
        // null before then.
        dialog.dismiss();
    }

    /**
     * 设置可选的规格
     *
     * @param natureList
     */
    public void setNatureList(List<Natures> natureList) {
        // Only usable after show, because natureLabels is created in initViews; the new list
        // replaces the spec labels and the first one is selected.
        natureLabels.setLabels(natureList, (label, position, data) -> data.getNature());
        //初始化选择第一个
        natureLabels.setSelects(new int[]{0});
    }

    /**
     * 价格前加上¥
     *
     * @param value
     * @return
     */
    private String formatPrice(String value) {
        // For example, "12.50" becomes "¥12.50".
        return "¥" + value;
    }

}
