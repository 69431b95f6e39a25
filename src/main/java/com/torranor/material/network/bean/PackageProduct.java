/*
 * Wraps a list of named groups, each holding a list of SecondClassify entries with an id, brand
 * id, name and logo. The outer class adds only the data list to what BaseBean carries, and both
 * nested classes implement Serializable on their own.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PackageProduct extends BaseBean {

    /**
     * data is null until set, as is each DataBean's mealProductDtos; no code here swaps in an
     * empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private List<SecondClassify> mealProductDtos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SecondClassify> getMealProductDtos() {
            return mealProductDtos;
        }

        public void setMealProductDtos(List<SecondClassify> mealProductDtos) {
            this.mealProductDtos = mealProductDtos;
        }
    }

    /**
     * SecondClassify is a static nested class, so it needs no PackageProduct instance and other
     * code names it PackageProduct.SecondClassify.
     */
    public static class SecondClassify implements Serializable {

        private int id;
        private int brandId;
        private String name;
        private String logo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
