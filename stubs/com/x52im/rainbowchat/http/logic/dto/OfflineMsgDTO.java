// Stand-in for RainbowChat (com.x52im.rainbowchat.http.logic.dto.OfflineMsgDTO): the message-time helpers, doing the real formatting.
package com.x52im.rainbowchat.http.logic.dto;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class OfflineMsgDTO {
    public static Date getDateTime(long timestamp) {
        return new Date(timestamp);
    }

    /**
     * A short human time: today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", else "yyyy-MM-dd HH:mm";
     * without withTime the clock part is left out (today then shows "今天").
     */
    public static String getTimeStringAutoShort2(Date date, boolean withTime) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String time = withTime ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date) : "";
        String day;
        if (sameDay(then, now)) {
            return withTime ? time : "今天";
        } else if (sameDay(then, yesterday)) {
            day = "昨天";
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            day = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
        } else {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        return withTime ? day + " " + time : day;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
