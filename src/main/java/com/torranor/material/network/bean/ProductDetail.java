/*
 * Holds one product's detail inside a nested DataBean: ids, names, images, HTML detail text, a
 * price floor and an original price ceiling, sales, an activity flag, a natures list and a list of
 * Sku entries. The outer class adds only data to BaseBean. Both nested classes are Serializable
 * and hold values only, with no checks.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ProductDetail extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String name;
        /**
         * pic and albumPics are each a single String; no code here splits albumPics into separate
         * images.
         */
        private String pic;
        private String albumPics;
        private String brandName;
        private String detailAttribute;
        /**
         * detailMobileHtml is held as a raw String; nothing here escapes or parses it.
         */
        private String detailMobileHtml;
        /**
         * firstClassifyId and firstClassifyName are set separately, and nothing keeps the two in
         * step.
         */
        private int firstClassifyId;
        private String firstClassifyName;
        /**
         * minPrice and originalMaxPrice are independent doubles: no code ties them, so neither is
         * checked against the other, and both read 0.0 when unset.
         */
        private double minPrice;
        private double originalMaxPrice;
        /**
         * sale and activity are ints that read 0 when unset.
         */
        private int sale;
        private int activity;
        /**
         * natures and skuList are null until set, not empty lists, so iterating either one while
         * unset throws NullPointerException.
         */
        private List<Natures> natures;
        private List<Sku> skuList;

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getAlbumPics() {
            return albumPics;
        }

        public void setAlbumPics(String albumPics) {
            this.albumPics = albumPics;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getDetailAttribute() {
            return detailAttribute;
        }

        public void setDetailAttribute(String detailAttribute) {
            this.detailAttribute = detailAttribute;
        }

        public String getDetailMobileHtml() {
            return detailMobileHtml;
        }

        public void setDetailMobileHtml(String detailMobileHtml) {
            this.detailMobileHtml = detailMobileHtml;
        }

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

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public double getOriginalMaxPrice() {
            return originalMaxPrice;
        }

        public void setOriginalMaxPrice(double originalMaxPrice) {
            this.originalMaxPrice = originalMaxPrice;
        }

        public int getSale() {
            return sale;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public int getActivity() {
            return activity;
        }

        public void setActivity(int activity) {
            this.activity = activity;
        }

        public List<Natures> getNatures() {
            return natures;
        }

        public void setNatures(List<Natures> natures) {
            this.natures = natures;
        }

        public List<Sku> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<Sku> skuList) {
            this.skuList = skuList;
        }
    }

    /**
     * Sku keeps only sp1, as a String; a DataBean's skuList holds these.
     */
    public static class Sku implements Serializable {

        private String sp1;

        public String getSp1() {
            return sp1;
        }

        public void setSp1(String sp1) {
            this.sp1 = sp1;
        }
    }
}
