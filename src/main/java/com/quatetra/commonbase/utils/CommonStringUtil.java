package com.quatetra.commonbase.utils;

/**
 * Splitting of the server's compound strings ("lng,lat", "title#content") and display cuts.
 */
public class CommonStringUtil {

    /** The part before the first separator; the whole text when there is none; "" for null. */
    public static String subStringBefore(String str, String separator) {
        if (str == null) {
            return "";
        }
        int index = str.indexOf(separator);
        return index < 0 ? str : str.substring(0, index);
    }

    /** The part after the first separator; "" when there is none or for null. */
    public static String subStringAfter(String str, String separator) {
        if (str == null) {
            return "";
        }
        int index = str.indexOf(separator);
        return index < 0 ? "" : str.substring(index + separator.length());
    }

    /** The last count characters, e.g. the tail of a phone number; shorter text is kept whole. */
    public static String rightNum(String str, int count) {
        if (str == null) {
            return "";
        }
        return str.length() <= count ? str : str.substring(str.length() - count);
    }
}
