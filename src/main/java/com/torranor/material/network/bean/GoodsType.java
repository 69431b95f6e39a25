/*
 * Holds a list of categories that can nest. Each DataBean has an int id, a name, an icon string
 * and a childCategorys list of the same type, so the data forms a tree of any depth.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoodsType extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String icon;
        /**
         * Recursive field: a leaf may carry null or an empty list, so code walking the tree should
         * test for both before descending.
         */
        private List<DataBean> childCategorys;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<DataBean> getChildCategorys() {
            return childCategorys;
        }

        public void setChildCategorys(List<DataBean> childCategorys) {
            this.childCategorys = childCategorys;
        }
    }
}
