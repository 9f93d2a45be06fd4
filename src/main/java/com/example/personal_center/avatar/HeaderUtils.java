/*
 * Maps avatar images between drawable resource ids, their name strings and list positions.
 * getHeaderSources gives 26 drawables in order from ic_driver_0 to ic_driver_25.
 * getHeaderImageString turns a position in that list into a name, and getHeaderImageSources turns
 * a name back into a drawable. Position 7 gives "ic_driver_7", which maps back to
 * R.drawable.ic_driver_7. Anything unrecognised falls back to ic_driver_0 or an empty name.
 */
package com.example.personal_center.avatar;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.example.personal_center.R;

/**
 * 头像
 */
public class HeaderUtils {
    //获取头像资源
    public static Integer[] getHeaderSources(){
        // A new boxed array is built on each call, so a caller can change its copy without
        // affecting later calls; index n holds ic_driver_n.
        return new Integer[]{
          R.drawable.ic_driver_0,R.drawable.ic_driver_1,R.drawable.ic_driver_2,R.drawable.ic_driver_3,R.drawable.ic_driver_4,
          R.drawable.ic_driver_5,R.drawable.ic_driver_6,R.drawable.ic_driver_7,R.drawable.ic_driver_8,R.drawable.ic_driver_9,
          R.drawable.ic_driver_10,R.drawable.ic_driver_11,R.drawable.ic_driver_12,R.drawable.ic_driver_13,R.drawable.ic_driver_14,
          R.drawable.ic_driver_15,R.drawable.ic_driver_16,R.drawable.ic_driver_17,R.drawable.ic_driver_18,R.drawable.ic_driver_19,
          R.drawable.ic_driver_20,R.drawable.ic_driver_21,R.drawable.ic_driver_22,R.drawable.ic_driver_23,R.drawable.ic_driver_24,
          R.drawable.ic_driver_25
        };
    }

    /**
     * Accepts the names produced by getHeaderImageString and returns the matching drawable id.
     */
    public static @DrawableRes int getHeaderImageSources(String image){
        // Null or empty input returns the first avatar; this check also keeps a null string out of
        // the switch, which would throw NullPointerException.
        if (TextUtils.isEmpty(image)){
            return R.drawable.ic_driver_0;
        }

        // Matching is exact and case-sensitive, so "IC_DRIVER_3" or " ic_driver_3" falls to the
        // default.
        switch (image){
            case "ic_driver_0":
                return R.drawable.ic_driver_0;
            case "ic_driver_1":
                return R.drawable.ic_driver_1;
            case "ic_driver_2":
                return R.drawable.ic_driver_2;
            case "ic_driver_3":
                return R.drawable.ic_driver_3;
            case "ic_driver_4":
                return R.drawable.ic_driver_4;
            case "ic_driver_5":
                return R.drawable.ic_driver_5;
            case "ic_driver_6":
                return R.drawable.ic_driver_6;
            case "ic_driver_7":
                return R.drawable.ic_driver_7;
            case "ic_driver_8":
                return R.drawable.ic_driver_8;
            case "ic_driver_9":
                return R.drawable.ic_driver_9;
            case "ic_driver_10":
                return R.drawable.ic_driver_10;
            case "ic_driver_11":
                return R.drawable.ic_driver_11;
            case "ic_driver_12":
                return R.drawable.ic_driver_12;
            case "ic_driver_13":
                return R.drawable.ic_driver_13;
            case "ic_driver_14":
                return R.drawable.ic_driver_14;
            case "ic_driver_15":
                return R.drawable.ic_driver_15;
            case "ic_driver_16":
                return R.drawable.ic_driver_16;
            case "ic_driver_17":
                return R.drawable.ic_driver_17;
            case "ic_driver_18":
                return R.drawable.ic_driver_18;
            case "ic_driver_19":
                return R.drawable.ic_driver_19;
            case "ic_driver_20":
                return R.drawable.ic_driver_20;
            case "ic_driver_21":
                return R.drawable.ic_driver_21;
            case "ic_driver_22":
                return R.drawable.ic_driver_22;
            case "ic_driver_23":
                return R.drawable.ic_driver_23;
            case "ic_driver_24":
                return R.drawable.ic_driver_24;
            case "ic_driver_25":
                return R.drawable.ic_driver_25;
            // Names outside ic_driver_0 to ic_driver_25, such as "ic_driver_26", fall back to the
            // first avatar.
            default:
                return R.drawable.ic_driver_0;
        }
    }

    /**
     * Positions line up with the indices of getHeaderSources, so a position picked from that array
     * gives the name that maps back to the same drawable.
     */
    public static String getHeaderImageString(int position){
        switch (position){
            case 0:
                return "ic_driver_0";
            case 1:
                return "ic_driver_1";
            case 2:
                return "ic_driver_2";
            case 3:
                return "ic_driver_3";
            case 4:
                return "ic_driver_4";
            case 5:
                return "ic_driver_5";
            case 6:
                return "ic_driver_6";
            case 7:
                return "ic_driver_7";
            case 8:
                return "ic_driver_8";
            case 9:
                return "ic_driver_9";
            case 10:
                return "ic_driver_10";
            case 11:
                return "ic_driver_11";
            case 12:
                return "ic_driver_12";
            case 13:
                return "ic_driver_13";
            case 14:
                return "ic_driver_14";
            case 15:
                return "ic_driver_15";
            case 16:
                return "ic_driver_16";
            case 17:
                return "ic_driver_17";
            case 18:
                return "ic_driver_18";
            case 19:
                return "ic_driver_19";
            case 20:
                return "ic_driver_20";
            case 21:
                return "ic_driver_21";
            case 22:
                return "ic_driver_22";
            case 23:
                return "ic_driver_23";
            case 24:
                return "ic_driver_24";
            case 25:
                return "ic_driver_25";
            // Negative positions or positions above 25 give an empty string, which
            // getHeaderImageSources turns into ic_driver_0.
            default:
                return "";
        }
    }
}
