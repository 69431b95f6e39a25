/*
 * Provides static null and emptiness checks for objects, strings and lists, along with
 * phone-number masking and string splitting.
 */
package com.torranor.material.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ValueUtils {

    /**
     * 判断空
     */
    public static boolean isNull(Object mObject) {
        return mObject == null;
    }

    /**
     * 判断非空
     */
    public static boolean isNotNull(Object mObject) {
        return mObject != null;
    }

    public static boolean isStringEmpty(String value) {
        // Whitespace is not treated as empty, so " " returns false. isStringNotEmpty is the exact
        // complement.
        return value == null || "".equals(value);
    }

    public static boolean isStringNotEmpty(String value) {
        return value != null && value.length() != 0;
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List list) {
        return !(list == null || list.isEmpty());
    }

    public static boolean isEqual(String old, String current) {
        // Two nulls also compare as false.
        if (old == null || current == null) {
            return false;
        }
        if (old.length() != current.length()) {
            return false;
        }
        return old.equals(current);
    }

    /**
     * 隐藏手机号
     * 脱敏处理
     */
    public static String maskPhone(String phone) {
        if (isStringEmpty(phone)) {
            return "";
        }
        // Needs at least 11 characters. The result keeps the first three and characters 7–10, so
        // "13812345678" becomes "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }

    /**
     * 按分隔符拆分字符串
     */
    public static List<String> split(String str, String split) {
        List<String> result = new ArrayList<>(16);
        if (isStringEmpty(str)) {
            // Empty input gives a one-element list containing "", not an empty list.
            result.add("");
            return result;
        }
        if (!str.contains(split)) {
            result.add(str);
            return result;
        }
        // String.split reads the separator as a regular expression, while the contains check above
        // reads it literally. Arrays.asList returns a fixed-size list here, unlike the ArrayList
        // returned in the other cases.
        return Arrays.asList(str.split(split));
    }

}
