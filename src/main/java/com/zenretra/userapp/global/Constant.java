/*
 * Names the preferences file that GlobalPreferences opens, plus string keys; interface fields are
 * implicitly constant.
 */
package com.zenretra.userapp.global;

public interface Constant {
    String GLOBAL_PREFERENCES_NAME = "data";

    String TIME = "time";

    String USER_TOKEN = "user_token";

    String ENV_INFO = "env_info";

    String LOGIN_INFO = "login_info";
}
