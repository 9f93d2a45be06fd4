/*
 * Collects string keys and names shared across the app. Interface fields are implicitly public
 * static final, so code can use them as Constant.X or, in an implementing class, unqualified.
 */
package com.quatetra.login.global;

public interface Constant {
    /**
     * GlobalPreferences uses this as the name of its preferences store.
     */
    String GLOBAL_PREFERENCES_NAME = "data";

    String LOGIN_INFO = "login_info";

    String SETTING_INFO = "setting_info";

    String CHAT_UID = "chat_uid";

    String CHAT_TAG = "chat_tag";

    String OPEN_ID = "openid";

    String UNION_ID = "unionid";

    String USER_TOKEN = "user_token";

    String ROUND_CLOUD_TOKEN = "round_cloud_token";

    String PRICE_CONFF = "price_conff";

    String SMS_CACH = "SMS_CACH";

    String ENV_INFO = "env_info";

    String DRIVER_TRAVEL_ID = "driver_travel_id";

    String TIME = "time";


    String DRIVER_NEARROUTE_ANDROID_TIME = "DRIVER_NEARROUTE_ANDROID_TIME";
    String DRIVER_NEARROUTE_ANDROID = "DRIVER_NEARROUTE_ANDROID";
    String DRIVER_NEARROUTE_SERVICE_TIME = "DRIVER_NEARROUTE_SERVICE_TIME";
    String DRIVER_NEARROUTE_SERVICE = "DRIVER_NEARROUTE_SERVICE";




}
