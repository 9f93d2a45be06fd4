package com.quatetra.user_faster.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The app's date helpers ("yyyy-MM-dd" days) plus the twelve-month range of the booking picker.
 */
public class DateUtil extends com.zenretra.driverapp.utils.DateUtil {

    /**
     * The day twelve months after the given one, both in the given pattern; the day itself when
     * it cannot be read.
     */
    public static String getCurrent12MonthAfter(String pattern, String day) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(day));
            calendar.add(Calendar.MONTH, 12);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return day;
        }
    }
}
