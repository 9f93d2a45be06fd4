// Stand-in for MobileIMSDK (net.openmob.mobileimsdk.server.protocal.Protocal): plain stand-in, one IM packet.
package net.openmob.mobileimsdk.server.protocal;

import java.util.UUID;

public class Protocal {
    private final int type;
    private final String fp;

    public Protocal(int type, String fp) {
        this.type = type;
        this.fp = fp;
    }

    /** A new unique packet fingerprint. */
    public static String genFingerPrint() {
        return UUID.randomUUID().toString();
    }

    public int getType() {
        return type;
    }

    public String getFp() {
        return fp;
    }
}
