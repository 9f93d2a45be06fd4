/*
 * Maps between avatar keys, list positions and drawable ids for 26 driver head images numbered 0
 * to 25. getHeaderImageSources turns a stored key such as "ic_driver_7" into its drawable id,
 * getHeaderSources gives the full id array for a picker, and getHeaderImageString turns a picker
 * position into its key. The three tables must stay in the same order, since position i in the
 * array, key i and case i all name ic_driver_i. Kept in step, a round trip from position to key to
 * drawable lands on the same image.
 */
package com.quatetra.imchart.utils;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.quatetra.imchart.R;

public class HeaderUtils {

    /**
     * Each key equals the name of the mipmap resource it stands for, and as a compile-time
     * constant it can serve as a case label in both switches below. Adding an image means adding a
     * constant here, a case in each switch and an entry at the matching index of the array.
     */
    private static final String ic_driver_0 = "ic_driver_0";
    private static final String ic_driver_1 = "ic_driver_1";
    private static final String ic_driver_2 = "ic_driver_2";
    private static final String ic_driver_3 = "ic_driver_3";
    private static final String ic_driver_4 = "ic_driver_4";
    private static final String ic_driver_5 = "ic_driver_5";
    private static final String ic_driver_6 = "ic_driver_6";
    private static final String ic_driver_7 = "ic_driver_7";
    private static final String ic_driver_8 = "ic_driver_8";
    private static final String ic_driver_9 = "ic_driver_9";
    private static final String ic_driver_10 = "ic_driver_10";
    private static final String ic_driver_11 = "ic_driver_11";
    private static final String ic_driver_12 = "ic_driver_12";
    private static final String ic_driver_13 = "ic_driver_13";
    private static final String ic_driver_14 = "ic_driver_14";
    private static final String ic_driver_15 = "ic_driver_15";
    private static final String ic_driver_16 = "ic_driver_16";
    private static final String ic_driver_17 = "ic_driver_17";
    private static final String ic_driver_18 = "ic_driver_18";
    private static final String ic_driver_19 = "ic_driver_19";
    private static final String ic_driver_20 = "ic_driver_20";
    private static final String ic_driver_21 = "ic_driver_21";
    private static final String ic_driver_22 = "ic_driver_22";
    private static final String ic_driver_23 = "ic_driver_23";
    private static final String ic_driver_24 = "ic_driver_24";
    private static final String ic_driver_25 = "ic_driver_25";

    /**
     * Matching is exact and case sensitive, so "IC_DRIVER_3", " ic_driver_3" or any key outside 0
     * to 25 falls to the default image ic_driver_0.
     */
    @DrawableRes
    public static int getHeaderImageSources(String idStr) {
        // A switch on a null String throws NullPointerException, so null and "" are given the
        // default image here, before the switch is reached.
        if (TextUtils.isEmpty(idStr)) return R.mipmap.ic_driver_0;

        switch (idStr) {
            case ic_driver_0:
                return R.mipmap.ic_driver_0;
            case ic_driver_1:
                return R.mipmap.ic_driver_1;
            case ic_driver_2:
                return R.mipmap.ic_driver_2;
            case ic_driver_3:
                return R.mipmap.ic_driver_3;
            case ic_driver_4:
                return R.mipmap.ic_driver_4;
            case ic_driver_5:
                return R.mipmap.ic_driver_5;
            case ic_driver_6:
                return R.mipmap.ic_driver_6;
            case ic_driver_7:
                return R.mipmap.ic_driver_7;
            case ic_driver_8:
                return R.mipmap.ic_driver_8;
            case ic_driver_9:
                return R.mipmap.ic_driver_9;
            case ic_driver_10:
                return R.mipmap.ic_driver_10;
            case ic_driver_11:
                return R.mipmap.ic_driver_11;
            case ic_driver_12:
                return R.mipmap.ic_driver_12;
            case ic_driver_13:
                return R.mipmap.ic_driver_13;
            case ic_driver_14:
                return R.mipmap.ic_driver_14;
            case ic_driver_15:
                return R.mipmap.ic_driver_15;
            case ic_driver_16:
                return R.mipmap.ic_driver_16;
            case ic_driver_17:
                return R.mipmap.ic_driver_17;
            case ic_driver_18:
                return R.mipmap.ic_driver_18;
            case ic_driver_19:
                return R.mipmap.ic_driver_19;
            case ic_driver_20:
                return R.mipmap.ic_driver_20;
            case ic_driver_21:
                return R.mipmap.ic_driver_21;
            case ic_driver_22:
                return R.mipmap.ic_driver_22;
            case ic_driver_23:
                return R.mipmap.ic_driver_23;
            case ic_driver_24:
                return R.mipmap.ic_driver_24;
            case ic_driver_25:
                return R.mipmap.ic_driver_25;
            default:
                return R.mipmap.ic_driver_0;
        }
    }

    /**
     * A new 26-element array is built on each call, so a caller may change its copy without
     * affecting other callers. Index i holds ic_driver_i, so a picked index goes through
     * getHeaderImageString and back through getHeaderImageSources to the same id. For example,
     * index 12 gives "ic_driver_12" and then R.mipmap.ic_driver_12.
     */
    public static Integer[] getHeaderSources() {
        Integer headerImageSources[] = {R.mipmap.ic_driver_0, R.mipmap.ic_driver_1, R.mipmap.ic_driver_2, R.mipmap.ic_driver_3, R.mipmap.ic_driver_4,
                R.mipmap.ic_driver_5, R.mipmap.ic_driver_6, R.mipmap.ic_driver_7, R.mipmap.ic_driver_8, R.mipmap.ic_driver_9, R.mipmap.ic_driver_10,
                R.mipmap.ic_driver_11, R.mipmap.ic_driver_12, R.mipmap.ic_driver_13, R.mipmap.ic_driver_14, R.mipmap.ic_driver_15,
                R.mipmap.ic_driver_16, R.mipmap.ic_driver_17, R.mipmap.ic_driver_18, R.mipmap.ic_driver_19, R.mipmap.ic_driver_20,
                R.mipmap.ic_driver_21, R.mipmap.ic_driver_22, R.mipmap.ic_driver_23, R.mipmap.ic_driver_24, R.mipmap.ic_driver_25};
        return headerImageSources;
    }

    /**
     * This is the inverse of the array order in getHeaderSources: position n in 0 to 25 yields the
     * key "ic_driver_n".
     */
    public static String getHeaderImageString(int position) {
        // Positions outside 0 to 25, negatives included, match no case and return this empty
        // string. Passed on to getHeaderImageSources, that string gives ic_driver_0.
        String headerImageString = "";
        switch (position) {
            case 0:
                headerImageString = ic_driver_0;
                break;
            case 1:
                headerImageString = ic_driver_1;
                break;
            case 2:
                headerImageString = ic_driver_2;
                break;
            case 3:
                headerImageString = ic_driver_3;
                break;
            case 4:
                headerImageString = ic_driver_4;
                break;
            case 5:
                headerImageString = ic_driver_5;
                break;
            case 6:
                headerImageString = ic_driver_6;
                break;
            case 7:
                headerImageString = ic_driver_7;
                break;
            case 8:
                headerImageString = ic_driver_8;
                break;
            case 9:
                headerImageString = ic_driver_9;
                break;
            case 10:
                headerImageString = ic_driver_10;
                break;
            case 11:
                headerImageString = ic_driver_11;
                break;
            case 12:
                headerImageString = ic_driver_12;
                break;
            case 13:
                headerImageString = ic_driver_13;
                break;
            case 14:
                headerImageString = ic_driver_14;
                break;
            case 15:
                headerImageString = ic_driver_15;
                break;
            case 16:
                headerImageString = ic_driver_16;
                break;
            case 17:
                headerImageString = ic_driver_17;
                break;
            case 18:
                headerImageString = ic_driver_18;
                break;
            case 19:
                headerImageString = ic_driver_19;
                break;
            case 20:
                headerImageString = ic_driver_20;
                break;
            case 21:
                headerImageString = ic_driver_21;
                break;
            case 22:
                headerImageString = ic_driver_22;
                break;
            case 23:
                headerImageString = ic_driver_23;
                break;
            case 24:
                headerImageString = ic_driver_24;
                break;
            case 25:
                headerImageString = ic_driver_25;
                break;

        }
        return headerImageString;

    }
}
