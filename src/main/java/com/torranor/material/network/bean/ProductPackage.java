/*
 * Holds one page of results: a nested DataBean with pageNum, totalPage and a list of
 * PackageProduct entries, each with an id, picture, subtitle and two prices. The outer class adds
 * only data to BaseBean.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ProductPackage extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * pageNum and totalPage are plain ints with no bounds check; both read 0 when unset.
         */
        private int pageNum;
        private int totalPage;
        /**
         * Inside this file, PackageProduct means the nested ProductPackage.PackageProduct below,
         * which shadows the top-level PackageProduct in the same package. The two share no fields,
         * so a list of one cannot hold the other.
         */
        private List<PackageProduct> list;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<PackageProduct> getList() {
            return list;
        }

        public void setList(List<PackageProduct> list) {
            this.list = list;
        }
    }

    public static class PackageProduct implements Serializable {

        private int id;
        private String pic;
        private String subTitle;
        /**
         * originalPrice and promotionPrice are stored separately, and nothing here checks that one
         * is lower than the other.
         */
        private double originalPrice;
        private double promotionPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }
    }
}
