/*
 * Treats the user as logged in when UserHelper holds a non-empty stored token.
 */
package com.quatetra.login.utils;

import android.text.TextUtils;

public class LoginUtil {
    public static boolean checkLogin() {
        String token = UserHelper.get().getToken();
        return !TextUtils.isEmpty(token);
    }
}
