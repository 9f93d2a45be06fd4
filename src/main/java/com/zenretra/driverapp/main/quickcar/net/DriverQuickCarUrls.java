/*
 * Quick-car endpoint constants; they are compile-time strings, so they can serve as switch case
 * labels.
 */
package com.zenretra.driverapp.main.quickcar.net;

public interface DriverQuickCarUrls {

    String BaseUrl = "https://kapi.carhailing.example/";

    String infoUrl =BaseUrl+"api/driver/info";//车主司机信息
}
