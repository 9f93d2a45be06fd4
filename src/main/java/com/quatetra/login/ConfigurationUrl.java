package com.quatetra.login;

/**
 * Keys of outside services. No Bugly crash reporting is set up, so its app id is empty.
 */
public class ConfigurationUrl {

    public static String BuglyAppId = "";
}
