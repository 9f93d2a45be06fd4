package com.zenretra.driverapp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A past moment as a notification time: "刚刚", "N分钟前", "N小时前" on the same day, "昨天 HH:mm",
 * else "MM-dd HH:mm" (with the year when it is another year).
 */
public class GetTimeUtil {

    public static String getTime(long millis) {
        long now = System.currentTimeMillis();
        long minutes = (now - millis) / 60000;
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        boolean sameYear = then.get(Calendar.YEAR) == today.get(Calendar.YEAR);
        int dayDiff = today.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (sameYear && dayDiff == 0 && minutes >= 0) {
            if (minutes < 1) {
                return "刚刚";
            }
            return minutes < 60 ? minutes + "分钟前" : minutes / 60 + "小时前";
        }
        if (sameYear && dayDiff == 1) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(new Date(millis));
        }
        return new SimpleDateFormat(sameYear ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
