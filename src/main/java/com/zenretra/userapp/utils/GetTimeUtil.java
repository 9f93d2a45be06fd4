package com.zenretra.userapp.utils;

public class GetTimeUtil {

    /**
     * Minutes as text, e.g. 45 gives "45分钟" and 125 gives "2小时5分钟".
     */
    public static String getHowLongTime(int minutes) {
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }
}
