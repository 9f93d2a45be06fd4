/*
 * Gives app code one shared PreferencesUtils bound to the file named by
 * Constant.GLOBAL_PREFERENCES_NAME. getInstance builds a process-wide instance lazily, and
 * getPreferencesUtils hands out that helper.
 */
package com.zenretra.userapp.global;

import android.content.Context;

import com.zenretra.utils.PreferencesUtils;

public class GlobalPreferences {

    private PreferencesUtils mPreferencesUtils;

    /**
     * 单例时持有实例
     */
    private static volatile GlobalPreferences sGlobalPreferences;

    /**
     * Public, so callers can also create separate instances that bypass the shared one.
     */
    public GlobalPreferences(Context context) {
        mPreferencesUtils = new PreferencesUtils(context, Constant.GLOBAL_PREFERENCES_NAME);
    }

    /**
     * 单例
     *
     * @param context
     * @return
     */
    public static GlobalPreferences getInstance(Context context) {
        if (sGlobalPreferences == null) {
            synchronized (GlobalPreferences.class) {
                if (sGlobalPreferences == null) {
                    // The application context is kept so the singleton never holds an Activity
                    // alive; volatile plus the second null check stop concurrent first calls from
                    // building two instances.
                    sGlobalPreferences = new GlobalPreferences(context.getApplicationContext());
                }
            }
        }
        return sGlobalPreferences;
    }

    public PreferencesUtils getPreferencesUtils() {
        return mPreferencesUtils;
    }


}
