package com.torranor.material.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and count arithmetic. Sums and products go through BigDecimal so that, for example,
 * 0.1 + 0.2 gives 0.3 instead of 0.30000000000000004. Amounts are shown with two decimals,
 * rounded half up.
 */
public class NumberUtils {

    /**
     * Scale of the quotient of the divide methods.
     */
    private static final int DIVIDE_SCALE = 10;

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    /**
     * Two decimals: 12.5 gives "12.50".
     */
    public static String formatDoubleDefault(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Two decimals; a value that is not a number (NaN or infinite) gives "0.00".
     */
    public static String formatDoubleOrZero(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        return formatDoubleDefault(value);
    }

    public static String formatTwoDecimals(double value) {
        return formatDoubleOrZero(value);
    }

    /**
     * Two decimals without trailing zeros: 12.50 gives "12.5", 12.00 gives "12".
     */
    public static String formatDoubleTrimmed(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatTrimmed(double value) {
        return formatDoubleTrimmed(value);
    }

    /**
     * Same as formatTrimmed(double) for text; text that is not a number gives "0".
     */
    public static String formatTrimmed(String value) {
        return formatDoubleTrimmed(parseDoubleSafe(value));
    }

    /**
     * The plain decimal text of the value, as sent to the server: 12.5 gives "12.5".
     */
    public static String doubleToString(double value) {
        return BigDecimal.valueOf(value).toPlainString();
    }

    /**
     * Text amount shown with two decimals; empty or non-numeric text gives "0.00".
     */
    public static String formatStringDefault(String value) {
        return formatDoubleDefault(parseDoubleSafe(value));
    }

    public static String formatStringAmount(String value) {
        return formatStringDefault(value);
    }

    public static double addDoubles(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtractDoubles(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiplyDoubles(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double multiplyDoubleInt(double a, int b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * The product with its fraction dropped: 1.44 x 740 gives 1065.
     */
    public static int multiplyToInt(double a, int b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).intValue();
    }

    /**
     * The plain decimal text of the product: 2.5 x 3 gives "7.5".
     */
    public static String multiplyToString(double a, int b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).stripTrailingZeros().toPlainString();
    }

    /**
     * The quotient as a double: 1080 / 750 gives 1.44. A zero divisor gives 0.
     */
    public static double divideInts(int a, int b) {
        if (b == 0) {
            return 0;
        }
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), DIVIDE_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The quotient of two numbers given as text: "100" / "10.00" gives 10.0. Text that is not a
     * number counts as 0, and a zero divisor gives 0.
     */
    public static double divideStrings(String a, String b) {
        BigDecimal divisor = BigDecimal.valueOf(parseDoubleSafe(b));
        if (divisor.signum() == 0) {
            return 0;
        }
        return BigDecimal.valueOf(parseDoubleSafe(a)).divide(divisor, DIVIDE_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    public static int subtractInts(int a, int b) {
        return a - b;
    }

    /**
     * 0 for empty or non-numeric text.
     */
    public static int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 0 for empty or non-numeric text.
     */
    public static double parseDoubleSafe(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True for a non-empty run of the digits 0-9 only.
     */
    public static boolean isNumeric(String value) {
        return value != null && value.matches("[0-9]+");
    }
}
