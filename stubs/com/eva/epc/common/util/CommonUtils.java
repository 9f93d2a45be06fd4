// Stand-in for the EVA string helpers (com.eva.epc.common.util.CommonUtils): does the real work (empty check, readable file size).
package com.eva.epc.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CommonUtils {
    public static boolean isStringEmpty(String s) {
        return isStringEmpty(s, false);
    }

    public static boolean isStringEmpty(String s, boolean trim) {
        return s == null || (trim ? s.trim() : s).length() == 0;
    }

    /** A size such as "512B", "1.5KB", "1.21MB" or "2.5GB", with at most scale decimals. */
    public static String getConvenientFileSize(long bytes, int scale) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        BigDecimal size = BigDecimal.valueOf(bytes);
        BigDecimal k = BigDecimal.valueOf(1024);
        int u = 0;
        while (size.compareTo(k) >= 0 && u < units.length - 1) {
            size = size.divide(k, 10, RoundingMode.HALF_UP);
            u++;
        }
        return size.setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[u];
    }
}
