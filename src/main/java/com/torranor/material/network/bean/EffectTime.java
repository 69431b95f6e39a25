/*
 * Holds one response whose DataBean pairs a second value kept as a string with two doubles,
 * deductionAccountBalance and surplusAmount.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;

public class EffectTime extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Held as text, so a caller needing a number must parse it; it is null when never set,
         * while the two doubles below read 0.0 in that case.
         */
        private String second;
        private double deductionAccountBalance;
        private double surplusAmount;

        public String getSecond() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }

        public double getDeductionAccountBalance() {
            return deductionAccountBalance;
        }

        public void setDeductionAccountBalance(double deductionAccountBalance) {
            this.deductionAccountBalance = deductionAccountBalance;
        }

        public double getSurplusAmount() {
            return surplusAmount;
        }

        public void setSurplusAmount(double surplusAmount) {
            this.surplusAmount = surplusAmount;
        }
    }
}
