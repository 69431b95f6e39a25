/*
 * Recharge kinds keyed by an int id from 1 to 3, each with a display label; fromId returns the
 * constant whose id matches.
 */
package com.torranor.material.config;

public enum RechargeType {

    FIRST_RECHARGE(1, "首单充值"),

    COMMON_RECHARGE(2, "普通充值"),

    QUOTA_RECHARGE(3, "定额充值");

    private int id;

    private String label;

    RechargeType(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    /**
     * 根据id获取枚举
     */
    public static RechargeType fromId(int id) {
        RechargeType[] states = RechargeType.values();
        for (RechargeType state : states) {
            if (state.getId() == id) {
                return state;
            }
        }
        // There is no id 0, so fromId(0), or any id outside 1..3, throws a RuntimeException.
        throw new RuntimeException("没有找到对应的枚举");
    }
}
