package com.quatetra.driver_faster.utils;

import com.quatetra.driver_faster.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts and turn icons of the navigation panel.
 */
public class BigTurnUtil {

    /** Metres as "850米" or "1.2公里". */
    public static String getDistance(int meters) {
        if (meters < 1000) {
            return meters + "米";
        }
        return String.format(Locale.CHINA, "%.1f公里", meters / 1000f);
    }

    /** Seconds as "1小时5分钟" or "12分钟". */
    public static String secToTime(int seconds) {
        int minutes = (seconds + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /** A clock time as HH:mm. */
    public static String millis2String(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Icons by the navigation icon type: 0 none, 1 and 9 straight on, the even types 2 to 8 to
     * the left, the odd types 3 to 7 to the right, the rest (roundabouts, way points, arrival).
     */
    public static int[] getCustomIconTypes() {
        int[] icons = new int[20];
        for (int type = 1; type < icons.length; type++) {
            icons[type] = R.drawable.dfaster_turn_other;
        }
        icons[1] = icons[9] = R.drawable.dfaster_turn_straight;
        icons[2] = icons[4] = icons[6] = icons[8] = R.drawable.dfaster_turn_left;
        icons[3] = icons[5] = icons[7] = R.drawable.dfaster_turn_right;
        return icons;
    }
}
