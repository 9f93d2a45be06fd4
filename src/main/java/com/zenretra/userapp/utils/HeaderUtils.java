/*
 * Maps between three matching forms of a driver avatar: a position 0 to 25, the name
 * "ic_driver_n", and the drawable R.drawable.ic_driver_n. getHeaderSources gives the drawables in
 * index order, so array position n holds ic_driver_n. getHeaderImageString turns an index into the
 * stored name, and getHeaderImageSources turns a stored name back into a drawable. For example, 7
 * gives "ic_driver_7", which gives R.drawable.ic_driver_7, the same as getHeaderSources()[7].
 * Adding an avatar means extending all three methods in step.
 */
package com.zenretra.userapp.utils;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.zenretra.userapp.R;

public class HeaderUtils {


    /**
     * A new array is built on each call, so callers may change it freely. Its 26 entries, indices
     * 0 to 25, line up with the cases of the two switch methods.
     */
    public static Integer[] getHeaderSources(){
        return new Integer[]{
          R.drawable.ic_driver_0,
                R.drawable.ic_driver_1,
                R.drawable.ic_driver_2,
                R.drawable.ic_driver_3,
                R.drawable.ic_driver_4,
                R.drawable.ic_driver_5,
                R.drawable.ic_driver_6,
                R.drawable.ic_driver_7,
                R.drawable.ic_driver_8,
                R.drawable.ic_driver_9,
                R.drawable.ic_driver_10,
                R.drawable.ic_driver_11,
                R.drawable.ic_driver_12,
                R.drawable.ic_driver_13,
                R.drawable.ic_driver_14,
                R.drawable.ic_driver_15,
                R.drawable.ic_driver_16,
                R.drawable.ic_driver_17,
                R.drawable.ic_driver_18,
                R.drawable.ic_driver_19,
                R.drawable.ic_driver_20,
                R.drawable.ic_driver_21,
                R.drawable.ic_driver_22,
                R.drawable.ic_driver_23,
                R.drawable.ic_driver_24,
                R.drawable.ic_driver_25,
        };
    }

    /**
     * Accepts only the exact names made by getHeaderImageString. Anything else, including a
     * different case or extra spaces, falls back to ic_driver_0, so the result is always a usable
     * drawable.
     */
    @DrawableRes
    public static int getHeaderImageSources(String header){
        // Checks first for null or "", because switching on a null String would throw a
        // NullPointerException.
        if (TextUtils.isEmpty(header)) return R.drawable.ic_driver_0;
        // The match is exact and case-sensitive, because a Java String switch compares by equals.
        switch (header){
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
        }

        // Reached for names outside ic_driver_0 to ic_driver_25, e.g. "ic_driver_26", giving the
        // same default as an empty name.
        return R.drawable.ic_driver_0;
    }

    /**
     * Turns an avatar index into the name that getHeaderImageSources accepts. Valid indices are 0
     * to 25.
     */
    public static String getHeaderImageString(int index){
        switch (index){
            case 0:
                return "ic_driver_0";
            case 1:
                return  "ic_driver_1";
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
        }
        // Used for any index outside 0 to 25, e.g. -1 or 26. Passing this "" back to
        // getHeaderImageSources yields ic_driver_0.
        return "";
    }

}
