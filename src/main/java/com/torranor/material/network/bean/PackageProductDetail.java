/*
 * Stores one response as a three-level tree: DataBean holds the package's own fields and a list of
 * PackageTypes, and each PackageTypes holds a list of PackageType entries. Every level keeps its
 * own price and promotionPrice. No method adds child prices up into a parent's, so agreement
 * between levels rests entirely on the data that is set. Getters return stored references, so the
 * lists they hand out are the live lists inside the tree.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PackageProductDetail extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean, PackageTypes and PackageType are static nested classes, so fastjson can build the
     * PackageTypes and PackageType entries that sit below DataBean.
     */
    public static class DataBean implements Serializable{
        /**
         * albumPics is a single String, not a list, and nothing here splits it into separate
         * pictures.
         */
        private String albumPics;
        private int brandId;
        private String brandName;
        /**
         * detailAttribute and detailMobileHtml are kept as raw Strings, with no parsing or
         * escaping here.
         */
        private String detailAttribute;
        private String detailMobileHtml;
        private int id;
        private String mealName;
        /**
         * originalPrice and promotionPrice are independent doubles. Neither is derived from the
         * other or from productTypes.
         */
        private double originalPrice;
        private String pic;
        private double promotionPrice;
        /**
         * sale defaults to 0 when unset, the same as a sale of zero.
         */
        private int sale;
        private String subTitle;
        /**
         * productTypes is null until set, so code walking the tree must check it before iterating.
         * An empty list and a missing one are different states.
         */
        private List<PackageTypes> productTypes;

        public String getAlbumPics() {
            return albumPics;
        }

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getDetailAttribute() {
            return detailAttribute;
        }

        public String getDetailMobileHtml() {
            return detailMobileHtml;
        }

        public int getId() {
            return id;
        }

        public String getMealName() {
            return mealName;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public String getPic() {
            return pic;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public int getSale() {
            return sale;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public List<PackageTypes> getProductTypes() {
            return productTypes;
        }

        public void setProductTypes(List<PackageTypes> productTypes) {
            this.productTypes = productTypes;
        }

        public void setAlbumPics(String albumPics) {
            this.albumPics = albumPics;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setDetailAttribute(String detailAttribute) {
            this.detailAttribute = detailAttribute;
        }

        public void setDetailMobileHtml(String detailMobileHtml) {
            this.detailMobileHtml = detailMobileHtml;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }

    /**
     * One group inside a package, with its own price and promotionPrice plus a list of PackageType
     * entries. If two entries are priced 10.0 each, price still returns whatever was set, not
     * 20.0, because nothing sums productAndSku.
     */
    public static class PackageTypes implements Serializable{
        private int id;
        private String name;
        private double price;
        /**
         * Like productTypes above, this list is null until set and is returned by reference.
         */
        private List<PackageType> productAndSku;
        private double promotionPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public List<PackageType> getProductAndSku() {
            return productAndSku;
        }

        public void setProductAndSku(List<PackageType> productAndSku) {
            this.productAndSku = productAndSku;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }
    }

    /**
     * Leaf entry of the tree: one product with its ids, text fields, count, prices and service
     * fee.
     */
    public static class PackageType implements Serializable{
        /**
         * activity is an int with default 0, and nothing here restricts it to particular values.
         */
        private int activity;
        private int id;
        /**
         * nameAndSp1 is one combined String. Nothing here builds it from nature or sp1, or splits
         * it back into them.
         */
        private String nameAndSp1;
        private String nature;
        private String pic;
        private double price;
        /**
         * id and productId are separate int fields, each defaulting to 0 when unset.
         */
        private int productId;
        /**
         * productNumber defaults to 0, and nothing multiplies it by price or promotionPrice.
         */
        private int productNumber;
        private double promotionPrice;
        /**
         * serviceFee is kept apart from price and promotionPrice, and no total including it is
         * computed here.
         */
        private double serviceFee;
        private String sp1;

        public int getActivity() {
            return activity;
        }

        public void setActivity(int activity) {
            this.activity = activity;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNameAndSp1() {
            return nameAndSp1;
        }

        public void setNameAndSp1(String nameAndSp1) {
            this.nameAndSp1 = nameAndSp1;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(int productNumber) {
            this.productNumber = productNumber;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getSp1() {
            return sp1;
        }

        public void setSp1(String sp1) {
            this.sp1 = sp1;
        }
    }
}
