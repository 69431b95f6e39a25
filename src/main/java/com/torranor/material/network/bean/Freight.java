/*
 * Holds one response whose DataBean carries a feightFee double and a startAddress string.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;

public class Freight extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The accessors keep the feightFee spelling, so callers use getFeightFee and setFeightFee
         * exactly as written; the value is 0.0 when unset.
         */
        private double feightFee;
        private String startAddress;

        public double getFeightFee() {
            return feightFee;
        }

        public void setFeightFee(double feightFee) {
            this.feightFee = feightFee;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }
    }
}
