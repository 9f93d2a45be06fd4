/*
 * Holds a chat recipient's uid and name as mutable fields.
 */
package com.quatetra.imchart.enty;

public class ToChatEnty {

    /**
     * These fields are package-private, so classes in this package can change them without the
     * setters.
     */
    String toUserUid;
    String toUserName;

    public ToChatEnty(String toUserUid, String toUserName) {
        this.toUserUid = toUserUid;
        this.toUserName = toUserName;
    }

    public String getToUserUid() {
        return toUserUid;
    }

    public void setToUserUid(String toUserUid) {
        this.toUserUid = toUserUid;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
