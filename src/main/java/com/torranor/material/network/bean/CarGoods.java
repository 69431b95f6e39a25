/*
 * Response bean for listCart, a two-level cart: data is a list of DataBean sections, and each
 * section holds its own list of GoodsListBean lines in carItemListDtos. fastjson builds both
 * levels from the JSON by property name. A list left out of the response is null, so code walking
 * the cart checks each level. Both nested classes are Serializable, so a section or a line can be
 * passed between screens whole.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CarGoods extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One cart section. The meal ids are Strings while firstClassifyId is an int, so the Strings
     * are compared with equals and the int with ==.
     */
    public static class DataBean implements Serializable {

        private int firstClassifyId;
        private String firstClassifyName;
        private String mealProductId;
        private String mealProductTypeId;
        /**
         * isOpen and isSelectSection are ints rather than booleans, so a check compares them
         * against a number, and a key absent from the JSON reads as 0.
         */
        private int isOpen;
        private int isSelectSection;
        private List<GoodsListBean> carItemListDtos;

        public int getFirstClassifyId() {
            return firstClassifyId;
        }

        public void setFirstClassifyId(int firstClassifyId) {
            this.firstClassifyId = firstClassifyId;
        }

        public String getFirstClassifyName() {
            return firstClassifyName;
        }

        public void setFirstClassifyName(String firstClassifyName) {
            this.firstClassifyName = firstClassifyName;
        }

        public String getMealProductId() {
            return mealProductId;
        }

        public void setMealProductId(String mealProductId) {
            this.mealProductId = mealProductId;
        }

        public String getMealProductTypeId() {
            return mealProductTypeId;
        }

        public void setMealProductTypeId(String mealProductTypeId) {
            this.mealProductTypeId = mealProductTypeId;
        }

        public int isOpen() {
            return isOpen;
        }

        public void setOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public int getIsSelectSection() {
            return isSelectSection;
        }

        public void setIsSelectSection(int isSelectSection) {
            this.isSelectSection = isSelectSection;
        }

        public List<GoodsListBean> getCarItemListDtos() {
            return carItemListDtos;
        }

        public void setCarItemListDtos(List<GoodsListBean> carItemListDtos) {
            this.carItemListDtos = carItemListDtos;
        }
    }

    /**
     * One cart line. It has three separate int ids (id, productId and productSkuId), so code that
     * updates or removes a line has to pick the one its request needs; each reads 0 when absent.
     */
    public static class GoodsListBean implements Serializable {

        private int id;
        private int productId;
        private int productSkuId;
        private String productName;
        private String productPic;
        /**
         * packageName and nature are free Strings, null when absent, so text built from them needs
         * a null check.
         */
        private String packageName;
        private String nature;
        private int quantity;
        /**
         * The prices and the service fee are doubles, so arithmetic on them carries binary
         * rounding: 0.1 + 0.2 gives 0.30000000000000004, which needs rounding before it is shown
         * as money.
         */
        private double currentPrice;
        private double originalPrice;
        private double serviceFee;
        /**
         * activity and isSelectPosition are int flags like the section's, and both read 0 when
         * absent.
         */
        private int activity;
        private int isSelectPosition;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductSkuId() {
            return productSkuId;
        }

        public void setProductSkuId(int productSkuId) {
            this.productSkuId = productSkuId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getActivity() {
            return activity;
        }

        public void setActivity(int activity) {
            this.activity = activity;
        }

        public int getIsSelectPosition() {
            return isSelectPosition;
        }

        public void setIsSelectPosition(int isSelectPosition) {
            this.isSelectPosition = isSelectPosition;
        }
    }
}
