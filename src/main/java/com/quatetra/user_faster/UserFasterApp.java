package com.quatetra.user_faster;

import android.app.Application;

import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.http.HttpBaseApplication;
import com.zenretra.http.router.IComponentApplication;

/**
 * The passenger quick-car module: the token its requests carry and the IM login state.
 */
public class UserFasterApp implements IComponentApplication {

    public static boolean isLoginIM = false;

    private static Application instance;

    @Override
    public void onCreate(HttpBaseApplication application) {
        instance = application;
    }

    @Override
    public Application getAppliaction() {
        return instance;
    }

    /**
     * The token the login saved.
     */
    public static String getToken() {
        return GlobalPreferences.getInstance(instance).getPreferencesUtils().getString("user_token");
    }
}
