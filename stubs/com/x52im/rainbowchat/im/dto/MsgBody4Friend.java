// Stand-in for RainbowChat (com.x52im.rainbowchat.im.dto.MsgBody4Friend): plain data class (Gson), a message between friends.
package com.x52im.rainbowchat.im.dto;

public class MsgBody4Friend extends MsgBodyRoot {
    public static MsgBody4Friend constructFriendChatMsgBody(String fromUid, String toUid, String message, int type) {
        MsgBody4Friend b = new MsgBody4Friend();
        b.f = fromUid;
        b.t = toUid;
        b.m = message;
        b.ty = type;
        return b;
    }
}
