// Stand-in for MobileIMSDK (net.openmob.mobileimsdk.android.conf.ConfigEntity): plain stand-in, the IM server address the app sets.
package net.openmob.mobileimsdk.android.conf;

public class ConfigEntity {
    public static String serverIP = "";
    public static int serverUDPPort = 0;
}
