/*
 * Carries one page of invite entries. DataBean keeps pageNum, totalPage and a list of InviteDetail
 * rows, each with img, phone, username and amount strings. A caller gets row i through
 * getData().getList().get(i), and each step may be null when its value was never set.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class InviteListBean extends BaseBean {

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
         * Stored by reference, so adding to the list returned by getList changes the list held
         * here.
         */
        private List<InviteDetail> list;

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

        public List<InviteDetail> getList() {
            return list;
        }

        public void setList(List<InviteDetail> list) {
            this.list = list;
        }
    }

    public static class InviteDetail implements Serializable {

        private String img;
        private String phone;
        private String username;
        /**
         * Kept as a string, unlike the double amounts in some other beans of this package.
         */
        private String amount;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
