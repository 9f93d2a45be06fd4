package com.zenretra.userapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact sums and differences of decimal strings, rounded half up to the given scale.
 */
public class BigDecimalUtil {

    public static String add(String v1, String v2, int scale) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static String sub(String v1, String v2, int scale) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toString();
    }
}
