package com.zenretra.userapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date helpers for trip times. Server times are "yyyy-MM-dd HH:mm:ss", days are "yyyy-MM-dd".
 */
public class DateUtil {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";
    private static final String WEEK = "日一二三四五六";

    /**
     * A server time as epoch milliseconds in text; "0" when it cannot be read.
     */
    public static String getTime3(String time) {
        try {
            return String.valueOf(new SimpleDateFormat(TIME).parse(time).getTime());
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    /**
     * Midnight of a "yyyy-MM-dd" day in epoch milliseconds; 0 when it cannot be read.
     */
    public static long getTime(String day) {
        try {
            return new SimpleDateFormat(DAY).parse(day).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Every day from start to end, both included, as "yyyy-MM-dd".
     */
    public static List<String> queryData(String start, String end) {
        List<String> days = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat(DAY);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime(start));
        long last = getTime(end);
        while (calendar.getTimeInMillis() <= last) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * The weekday of a "yyyy-MM-dd" day after the prefix, e.g. ("周", "2024-05-01") gives "周三".
     */
    public static String getWeekFormat(String prefix, String day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime(day));
        return prefix + WEEK.charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * "今天 08:30", "明天 08:30", "后天 08:30", otherwise "05月01日 08:30".
     */
    public static String getCustomFormatTime(long millis) {
        String hour = new SimpleDateFormat("HH:mm").format(new Date(millis));
        switch (daysFromToday(millis)) {
            case 0:
                return "今天 " + hour;
            case 1:
                return "明天 " + hour;
            case 2:
                return "后天 " + hour;
            default:
                return new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(millis));
        }
    }

    public static String getCustomFormatTime(String millis) {
        return getCustomFormatTime(Long.valueOf(millis));
    }

    /**
     * The day with its weekday and the time, e.g. "05月01日(周三) 08:30".
     */
    public static String getCustomFormatTime2(long millis) {
        Date date = new Date(millis);
        return new SimpleDateFormat("MM月dd日").format(date)
                + "(" + getWeekFormat("周", new SimpleDateFormat(DAY).format(date)) + ") "
                + new SimpleDateFormat("HH:mm").format(date);
    }

    private static int daysFromToday(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(DAY);
        long today = getTime(format.format(new Date()));
        long day = getTime(format.format(new Date(millis)));
        return (int) Math.round((day - today) / (24 * 3600 * 1000.0));
    }
}
