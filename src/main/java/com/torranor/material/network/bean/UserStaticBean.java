/*
 * Holds one user's verification states as plain int codes, along with a real name. Values go in
 * and come out through getter and setter pairs that do no checking or conversion between them.
 */
package com.torranor.material.network.bean;

import java.io.Serializable;

/**
 * Implements Serializable with only int and String fields, so Java serialization can write every
 * field without extra handling.
 */
public class UserStaticBean implements Serializable {
	/**
	 * 实名认证状态
	 */
	private int autonymStatus;
	/**
	 * 是否高级认证购买
	 */
	private int hignAuthOn;
	/**
	 * 运营商认证状态
	 */
	private int operatorStatus;
	/**
	 * 信用认证状态
	 */
	private int creditStatus;
	/**
	 * 淘宝认证状态
	 */
	private int tbStatus;
	/**
	 * 银行卡认证状态
	 */
	private int bankStatus;
	/**
	 * OCR认证状态
	 */
	private int ocrStatus;
	/**
	 * 社保认证状态
	 */
	private int sbStatus;
	/**
	 * 职业信息认证状态
	 */
	private int cooperationStatus;
	/**
	 * 亲属联系人认证状态
	 */
	private int kinsfolkStatus;
	/**
	 * 其他信息认证状态
	 */
	private int otherStatus;
	/**
	 * 网银认证状态
	 */
	private int ebankStatus;
	/**
	 * 网银匹配银行卡数量
	 */
	private int ebankNum;
	/**
	 * 信用卡认证状态
	 */
	private int creditCardStatus;
	/**
	 * 信用卡匹配银行卡数量
	 */
	private int creditCardNum;
	/**用户身份认证状态
	 */
	private int userStatus;
	/**是否需要社保认证
	 */
	private int isNeedSb;
	/**真实姓名
	 */
	private String realName;

	/**
	 * Each int field stays 0 until its setter runs, so a 0 from any getter here cannot be told
	 * apart from a value that was never set.
	 */
	public int getAutonymStatus() {
		return autonymStatus;
	}

	public int getBankStatus() {
		return bankStatus;
	}

	public int getCooperationStatus() {
		return cooperationStatus;
	}

	public int getCreditCardNum() {
		return creditCardNum;
	}

	public int getCreditCardStatus() {
		return creditCardStatus;
	}

	public int getCreditStatus() {
		return creditStatus;
	}

	/**
	 * This is a count rather than a status code. The matching setter accepts any int, including
	 * negatives, because there is no range check.
	 */
	public int getEbankNum() {
		return ebankNum;
	}

	public int getEbankStatus() {
		return ebankStatus;
	}

	/**
	 * The field name hignAuthOn is kept as spelled, and both accessor names are derived from it.
	 */
	public int getHignAuthOn() {
		return hignAuthOn;
	}

	public int getIsNeedSb() {
		return isNeedSb;
	}

	public int getKinsfolkStatus() {
		return kinsfolkStatus;
	}

	public int getOcrStatus() {
		return ocrStatus;
	}

	public int getOperatorStatus() {
		return operatorStatus;
	}

	public int getOtherStatus() {
		return otherStatus;
	}

	/**
	 * Returns null until setRealName is called, unlike the int getters, which fall back to 0.
	 */
	public String getRealName() {
		return realName;
	}

	public int getSbStatus() {
		return sbStatus;
	}

	public int getTbStatus() {
		return tbStatus;
	}

	public int getUserStatus() {
		return userStatus;
	}

	/**
	 * Every setter stores its argument as given, with no validation and no side effects on other
	 * fields.
	 */
	public void setAutonymStatus(int autonymStatus) {
		this.autonymStatus = autonymStatus;
	}

	public void setBankStatus(int bankStatus) {
		this.bankStatus = bankStatus;
	}

	public void setCooperationStatus(int cooperationStatus) {
		this.cooperationStatus = cooperationStatus;
	}

	public void setCreditCardNum(int creditCardNum) {
		this.creditCardNum = creditCardNum;
	}

	public void setCreditCardStatus(int creditCardStatus) {
		this.creditCardStatus = creditCardStatus;
	}

	public void setCreditStatus(int creditStatus) {
		this.creditStatus = creditStatus;
	}

	public void setEbankNum(int ebankNum) {
		this.ebankNum = ebankNum;
	}

	public void setEbankStatus(int ebankStatus) {
		this.ebankStatus = ebankStatus;
	}

	public void setHignAuthOn(int hignAuthOn) {
		this.hignAuthOn = hignAuthOn;
	}

	public void setIsNeedSb(int isNeedSb) {
		this.isNeedSb = isNeedSb;
	}

	public void setKinsfolkStatus(int kinsfolkStatus) {
		this.kinsfolkStatus = kinsfolkStatus;
	}

	public void setOcrStatus(int ocrStatus) {
		this.ocrStatus = ocrStatus;
	}

	public void setOperatorStatus(int operatorStatus) {
		this.operatorStatus = operatorStatus;
	}

	public void setOtherStatus(int otherStatus) {
		this.otherStatus = otherStatus;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setSbStatus(int sbStatus) {
		this.sbStatus = sbStatus;
	}

	public void setTbStatus(int tbStatus) {
		this.tbStatus = tbStatus;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}
}
