/*
 * Response bean for listAddresses: BaseBean's fields plus data, a list of address entries that
 * fastjson fills by matching JSON keys to property names. A missing data field leaves the list
 * null, while an empty array gives an empty list.
 */
package com.torranor.material.network.bean;

import com.torranor.material.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Address extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One saved address. It is Serializable, so a whole entry can travel in an Intent extra or a
     * Bundle between screens.
     */
    public static class DataBean implements Serializable {

        private String address;
        /**
         * addressId is a String, so two ids are compared with equals, not ==.
         */
        private String addressId;
        /**
         * cityCode, provCode and regionCode are ints, so a code the JSON omits reads as 0 and
         * cannot be told apart from a real 0.
         */
        private int cityCode;
        /**
         * defaultStatus is an int that also reads 0 when its key is absent.
         */
        private int defaultStatus;
        private String detailAddress;
        private String name;
        private String phone;
        private String projectName;
        private int provCode;
        private int regionCode;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public int getDefaultStatus() {
            return defaultStatus;
        }

        public void setDefaultStatus(int defaultStatus) {
            this.defaultStatus = defaultStatus;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public int getProvCode() {
            return provCode;
        }

        public void setProvCode(int provCode) {
            this.provCode = provCode;
        }

        public int getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(int regionCode) {
            this.regionCode = regionCode;
        }
    }
}
