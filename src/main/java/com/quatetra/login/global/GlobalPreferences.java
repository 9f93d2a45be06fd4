/*
 * Gives callers a shared, lazily created preferences wrapper through getInstance, opened under
 * Constant.GLOBAL_PREFERENCES_NAME.
 */
package com.quatetra.login.global;

import android.content.Context;

import com.zenretra.utils.PreferencesUtils;

public class GlobalPreferences {

    private static volatile GlobalPreferences sGlobalPreferences;

    private PreferencesUtils mPreferencesUtils;

    public GlobalPreferences(Context context) {
        mPreferencesUtils = new PreferencesUtils(context, Constant.GLOBAL_PREFERENCES_NAME);
    }

    /**
     * Double-checked locking on the volatile field creates the instance once. Later calls ignore
     * their context, and only the application context is kept, so no shorter-lived context is
     * retained.
     */
    public static GlobalPreferences getInstance(Context context) {
        if (sGlobalPreferences == null) {
            synchronized (GlobalPreferences.class) {
                if (sGlobalPreferences == null) {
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
