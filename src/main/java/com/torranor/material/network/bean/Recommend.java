/*
 * Carries two lists on top of BaseBean: data, a list of named groups that each have a guide image
 * and a list of ProductDetailDto entries, and object, a list of Navigation. Each ProductDetailDto
 * holds an id, name, picture, a min and a max price, sales and an activity flag. Both lists stay
 * null until set.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Recommend extends BaseBean {

    private List<DataBean> data;
    /**
     * data and object are independent lists; nothing here relates their lengths or order.
     */
    private List<Navigation> object;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<Navigation> getObject() {
        return object;
    }

    public void setObject(List<Navigation> object) {
        this.object = object;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String guideImg;
        private List<ProductDetailDto> productDetailDtoList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGuideImg() {
            return guideImg;
        }

        public void setGuideImg(String guideImg) {
            this.guideImg = guideImg;
        }

        public List<ProductDetailDto> getProductDetailDtoList() {
            return productDetailDtoList;
        }

        public void setProductDetailDtoList(List<ProductDetailDto> productDetailDtoList) {
            this.productDetailDtoList = productDetailDtoList;
        }
    }

    /**
     * ProductDetailDto is separate from ProductDetail.DataBean: it holds a maxPrice where that
     * class holds originalMaxPrice, and it has no album pictures, HTML or SKUs.
     */
    public static class ProductDetailDto implements Serializable {

        private int id;
        private String name;
        private String pic;
        /**
         * minPrice and maxPrice are not checked against each other, so a range with min above max
         * is stored as given.
         */
        private double minPrice;
        private double maxPrice;
        /**
         * sale and activity read 0 when unset.
         */
        private int sale;
        private int activity;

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

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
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
    }
}
