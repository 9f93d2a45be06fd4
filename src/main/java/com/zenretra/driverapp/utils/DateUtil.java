package com.zenretra.driverapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The passenger side's date helpers (server times "yyyy-MM-dd HH:mm:ss", days "yyyy-MM-dd") plus
 * the few the driver screens add.
 */
public class DateUtil extends com.zenretra.userapp.utils.DateUtil {

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * The "yyyy-MM-dd" day that lies the given number of days after another.
     */
    public static String getDateAfter(String day, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime(day));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * "HH:mm" of a server time; the text itself when it cannot be read.
     */
    public static String getHourAndMinute(String time) {
        try {
            return new SimpleDateFormat("HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }

    /**
     * True from 18:00 to 5:59.
     */
    public static boolean isNight() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= 18 || hour < 6;
    }
}
