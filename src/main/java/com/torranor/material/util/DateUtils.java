/*
 * Formats dates as text with shared static SimpleDateFormat instances; two of the four patterns
 * are read by the methods shown here.
 */
package com.torranor.material.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    private static SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
    private static SimpleDateFormat formatLine = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat compactFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private static SimpleDateFormat dottedFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

    /**
     * Gives 14 digits, from the four-digit year down to seconds, with no separators; it uses the
     * device's default time zone.
     */
    public static String formatDate(Date date) {
        return compactFormat.format(date);
    }

    /**
     * ts must be decimal milliseconds since the epoch. Null or empty gives "", and non-numeric
     * text makes Long.valueOf throw NumberFormatException.
     */
    public static String formatTimestamp(String ts) {
        if (!TextUtils.isEmpty(ts)) {
            long timestamp = Long.valueOf(ts);
            Date temp = new Date(timestamp);
            return dottedFormat.format(temp);
        }
        return "";
    }

}
