package com.quatetra.imchart.utils;

import android.content.Context;

/**
 * IM sound settings kept in the "imchart" preferences (tones on unless turned off).
 */
public class PreferencesToolkits {

    public static boolean isAPPMsgToneOpen(Context context) {
        return context.getSharedPreferences("imchart", Context.MODE_PRIVATE).getBoolean("app_msg_tone", true);
    }

    public static boolean isGroupMsgToneOpen(Context context, String gid) {
        return context.getSharedPreferences("imchart", Context.MODE_PRIVATE).getBoolean("group_msg_tone_" + gid, true);
    }
}
