/*
 * Order states keyed by an int id from 0 through 7, each with a display label; fromId maps an id
 * back to its constant.
 */
package com.torranor.material.config;

public enum OrderStatus {

    ALL(0, "全部"),

    PAY(1, "待付款"),

    DELIVER_GOODS(2, "待发货"),

    DELAY_DELIVER_GOODS(3, "延时发货"),

    RECEIVE_GOODS(4, "待收货"),

    EVALUATE(5, "待评价"),

    COMPLETE(6, "已完成"),

    CANCEL(7, "已取消");

    private int id;

    private String label;

    OrderStatus(int id, String label) {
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
    public static OrderStatus fromId(int id) {
        OrderStatus[] states = OrderStatus.values();
        for (OrderStatus state : states) {
            if (state.getId() == id) {
                return state;
            }
        }
        // fromId scans values() in declaration order. An id outside 0..7, such as 8, falls through
        // to here and throws a RuntimeException rather than returning null.
        throw new RuntimeException("没有找到对应的枚举");
    }
}
