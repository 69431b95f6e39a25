/*
 * Carries one page of integral records. DataBean keeps pageNum, totalPage and a list of
 * IntegralDetail rows, and each row holds integralUsed, remark and time as strings. Its shape
 * matches the other paged beans in this package, with its own row type.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class IntegralListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both default to 0 when unset; the class stores them without relating them to the size of
         * the list.
         */
        private int pageNum;
        private int totalPage;
        private List<IntegralDetail> list;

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

        public List<IntegralDetail> getList() {
            return list;
        }

        public void setList(List<IntegralDetail> list) {
            this.list = list;
        }
    }

    public static class IntegralDetail implements Serializable {

        /**
         * A string, so a signed or decimal value such as "-20" stays as written until a caller
         * parses it.
         */
        private String integralUsed;
        private String remark;
        private String time;

        public String getIntegralUsed() {
            return integralUsed;
        }

        public void setIntegralUsed(String integralUsed) {
            this.integralUsed = integralUsed;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
