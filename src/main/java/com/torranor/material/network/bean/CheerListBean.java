/*
 * Stores a list of DataBean records, each a flat set of Strings and two ints with plain accessors.
 * getData returns the stored list itself, so a caller that modifies it changes this object's data.
 * The list stays null until setData is called.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CheerListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so DataBean instances can be created without an enclosing CheerListBean.
     */
    public static class DataBean implements Serializable{

        private String cheerLogo;
        private String cheerName;
        /**
         * Timestamps are kept as raw Strings, and nothing here parses or orders them.
         */
        private String gmtCreate;
        private String gmtModify;
        private String id;
        private String introduce;
        /**
         * isEnabled and level are Strings, not boolean or int. Checks on them must compare text,
         * and a missing value is null.
         */
        private String isEnabled;
        private String level;
        /**
         * Both prices are Strings, so arithmetic requires parsing them first. A null or
         * non-numeric value fails at that parse, not here.
         */
        private String originalPrice;
        private String promotionPrice;
        /**
         * purchaseAmount and type are ints that default to 0, unlike the String fields above,
         * which default to null.
         */
        private int purchaseAmount;
        private int type;

        public String getCheerLogo() {
            return cheerLogo;
        }

        public void setCheerLogo(String cheerLogo) {
            this.cheerLogo = cheerLogo;
        }

        public String getCheerName() {
            return cheerName;
        }

        public void setCheerName(String cheerName) {
            this.cheerName = cheerName;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getGmtModify() {
            return gmtModify;
        }

        public void setGmtModify(String gmtModify) {
            this.gmtModify = gmtModify;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(String isEnabled) {
            this.isEnabled = isEnabled;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public int getPurchaseAmount() {
            return purchaseAmount;
        }

        public void setPurchaseAmount(int purchaseAmount) {
            this.purchaseAmount = purchaseAmount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


}
