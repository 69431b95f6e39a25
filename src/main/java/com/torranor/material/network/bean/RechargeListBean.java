/*
 * Holds one page of records: DataBean has pageNum, totalPage and a list of ListBean entries, each
 * with a creation time, an amount and an int type. The outer class adds only data to BaseBean.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RechargeListBean extends BaseBean {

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
        private List<ListBean> list;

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * ListBean is nested inside DataBean rather than beside it, so other code names it
         * RechargeListBean.DataBean.ListBean.
         */
        public static class ListBean implements Serializable {

            /**
             * gmtCreate and tradeAmount are Strings, not dates or numbers, so no parsing or
             * arithmetic happens here; any sum needs them converted first.
             */
            private String gmtCreate;
            private String tradeAmount;
            /**
             * type reads 0 when unset.
             */
            private int type;

            public String getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public String getTradeAmount() {
                return tradeAmount;
            }

            public void setTradeAmount(String tradeAmount) {
                this.tradeAmount = tradeAmount;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
