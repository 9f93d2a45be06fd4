// Stand-in for the dlc common library's preferences helper (cn.dlc.commonlibrary.utils.PrefUtil): the app's default SharedPreferences.
package cn.dlc.commonlibrary.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefUtil {

    private final SharedPreferences mPrefs;

    private PrefUtil(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public static PrefUtil getDefault() {
        return new PrefUtil(PreferenceManager.getDefaultSharedPreferences(ResUtil.app()));
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    /** The caller applies or commits the returned editor. */
    public SharedPreferences.Editor putString(String key, String value) {
        return mPrefs.edit().putString(key, value);
    }
}
