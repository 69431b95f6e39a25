/*
 * Holds one page of product results: DataBean carries pageNum, totalPage and a list of Product
 * entries, each with an id, name, picture, two prices and an activity flag. The outer class adds
 * only data on top of BaseBean.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ProductSearch extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int pageNum;
        private int totalPage;
        /**
         * list is null until set, so an empty page and an unset list are different states here.
         */
        private List<Product> list;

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

        public List<Product> getList() {
            return list;
        }

        public void setList(List<Product> list) {
            this.list = list;
        }
    }

    /**
     * ProductSearch.Product is its own type: Search.Product has the same six fields plus sale and
     * commentCount, yet neither can be assigned to the other.
     */
    public static class Product implements Serializable {

        /**
         * productId is an int, so a missing id reads 0.
         */
        private int productId;
        private String name;
        private String pic;
        /**
         * minPrice and originalMinPrice are independent doubles that read 0.0 when unset; no code
         * here compares them.
         */
        private double minPrice;
        private double originalMinPrice;
        private int activity;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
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

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public double getOriginalMinPrice() {
            return originalMinPrice;
        }

        public void setOriginalMinPrice(double originalMinPrice) {
            this.originalMinPrice = originalMinPrice;
        }

        public int getActivity() {
            return activity;
        }

        public void setActivity(int activity) {
            this.activity = activity;
        }
    }
}
