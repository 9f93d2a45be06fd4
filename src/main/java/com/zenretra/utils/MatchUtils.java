package com.zenretra.utils;

import android.text.TextUtils;

/**
 * Input checks and masking for names, phones, ID cards and plates.
 */
public class MatchUtils {

    /** Mainland mobile number: 11 digits starting with 13..19. */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /** Only Chinese characters, at least one. */
    public static boolean isChineseStr(String str) {
        return str != null && str.matches("^[\\u4e00-\\u9fa5]+$");
    }

    /** 18-character resident ID: area code, birth date yyyyMMdd, sequence, check digit or X. */
    public static boolean is18ByteIdCard(String idCard) {
        return idCard != null
                && idCard.matches("^\\d{6}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    }

    /**
     * Hides the middle of a phone number for display, e.g. 13812345678 becomes 138****5678. Any
     * other text is shown as it is; null becomes "".
     */
    public static String place(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (isPhone(str)) {
            return str.substring(0, 3) + "****" + str.substring(7);
        }
        return str;
    }

    /**
     * Hides the middle of a plate for display, keeping the first two and the last two
     * characters, e.g. 粤B12345 becomes 粤B***45. Short or empty plates are returned unchanged.
     */
    public static String getPlateNumber(String plateNumber) {
        if (plateNumber == null || plateNumber.length() <= 4) {
            return plateNumber;
        }
        StringBuilder sb = new StringBuilder(plateNumber.substring(0, 2));
        for (int i = 2; i < plateNumber.length() - 2; i++) {
            sb.append('*');
        }
        return sb.append(plateNumber.substring(plateNumber.length() - 2)).toString();
    }
}
