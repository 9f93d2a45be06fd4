/*
 * Central constants for the driver app: the MQTT broker address, base URLs for several APIs, the
 * share logo, the update-check endpoint and the sjkg page, plus an intent extra key and
 * BuglyAppId.
 */
package com.zenretra.driverapp;

import com.quatetra.login.ConfigurationUrl;

public class Information {
    public static final String SERVER_URL = "tcp://mqtt.rideapp.example:61616";

    public static final String BaseUrl = "https://sapi.rideapp.example/";

    public static final String KuaiCheBaseUrl = "https://kapi.rideapp.example/";//快车


    public static final String RuYiBaseUrl ="https://user.rideapp.example:25002";

    public static final String appShareLogoUrl = "https://zf.rideapp.example/logo.jpg";

    public static final String ENTER_TYPE = "enter_type";

    /**
     * Not final: it takes ConfigurationUrl.BuglyAppId when this class is initialised.
     */
    public static String BuglyAppId = ConfigurationUrl.BuglyAppId;

    public static final String CHECK_UPDATE_URL = "https://up.rideapp.example/v1/csec/version_check";

    public static final String sjkg = "https://www.rideapp.example/static/ganxiefei/sjkg";
}
