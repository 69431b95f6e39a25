/*
 * Holds a response whose data is a list of goods entries, each with a title, an image string, a
 * price and a subtitle, all kept as strings.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Goods extends BaseBean {

    /**
     * The list is stored and returned by reference with no copy, and it is null until setData is
     * called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String goodsTitle;
        private String imgUrl;
        /**
         * Price is text, so sorting or totalling needs parsing first; compared as text, "10" sorts
         * before "9".
         */
        private String price;
        private String subTitle;

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }
}
