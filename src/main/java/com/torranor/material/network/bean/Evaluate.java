/*
 * Carries one page of evaluation entries. DataBean holds pageNum, totalPage and a list of
 * EvaluateBean. Each entry pairs a consumerComment and a merchantComment with a gmtCreate string,
 * up to three image strings in separate fields, and the member's icon and nickname. All fields are
 * plain stored values with no checks, and each getter returns exactly the reference last set.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Evaluate extends BaseBean {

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
         * Null until setList runs, so an empty page and a missing list are different states that
         * callers must tell apart.
         */
        private List<EvaluateBean> list;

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

        public List<EvaluateBean> getList() {
            return list;
        }

        public void setList(List<EvaluateBean> list) {
            this.list = list;
        }
    }

    public static class EvaluateBean implements Serializable {

        private String consumerComment;
        private String merchantComment;
        /**
         * Kept as the string it was set with; no parsing into a date happens here.
         */
        private String gmtCreate;
        /**
         * The three image slots are separate fields rather than a list, so each may be null on its
         * own and a fourth image has no place to go.
         */
        private String imgOne;
        private String imgTwo;
        private String imgThird;
        private String memberIcon;
        private String memberNickname;

        public String getConsumerComment() {
            return consumerComment;
        }

        public void setConsumerComment(String consumerComment) {
            this.consumerComment = consumerComment;
        }

        public String getMerchantComment() {
            return merchantComment;
        }

        public void setMerchantComment(String merchantComment) {
            this.merchantComment = merchantComment;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getImgOne() {
            return imgOne;
        }

        public void setImgOne(String imgOne) {
            this.imgOne = imgOne;
        }

        public String getImgTwo() {
            return imgTwo;
        }

        public void setImgTwo(String imgTwo) {
            this.imgTwo = imgTwo;
        }

        public String getImgThird() {
            return imgThird;
        }

        public void setImgThird(String imgThird) {
            this.imgThird = imgThird;
        }

        public String getMemberIcon() {
            return memberIcon;
        }

        public void setMemberIcon(String memberIcon) {
            this.memberIcon = memberIcon;
        }

        public String getMemberNickname() {
            return memberNickname;
        }

        public void setMemberNickname(String memberNickname) {
            this.memberNickname = memberNickname;
        }
    }
}
