/*
 * Holds a sender's uid, name and token as mutable fields with plain getters and setters.
 */
package com.quatetra.imchart.enty;

public class FromChatEnty {

    private String fromUid;
    private String fromToken;
    private String fromName;

    /**
     * The parameters come in the order uid, name, token, which differs from the field order.
     */
    public FromChatEnty(String fromUid, String fromName, String fromToken) {
        this.fromUid = fromUid;
        this.fromToken = fromToken;
        this.fromName = fromName;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromToken() {
        return fromToken;
    }

    public void setFromToken(String fromToken) {
        this.fromToken = fromToken;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }
}
