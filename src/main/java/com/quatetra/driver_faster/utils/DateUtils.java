package com.quatetra.driver_faster.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date texts of the quick-car screens. Server times are epoch milliseconds.
 */
public class DateUtils {

    public static final String fomatMMYUEDDRI = "MM月dd日";

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Today as yyyy-MM-dd, the date the daily requests take. */
    public static String getToday() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String getTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Epoch milliseconds (as text) as yyyy-MM-dd HH:mm:ss; an empty time gives "". */
    public static String getTime(String millis) {
        if (millis == null || millis.trim().isEmpty()) {
            return "";
        }
        return format(new Date(Long.valueOf(millis.trim())), "yyyy-MM-dd HH:mm:ss");
    }

    /** The last n days up to today as yyyy-MM-dd, oldest first. */
    public static List<String> getSevendate4(int n) {
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -(n - 1));
        for (int i = 0; i < n; i++) {
            dates.add(format(calendar.getTime(), "yyyy-MM-dd"));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }
}
