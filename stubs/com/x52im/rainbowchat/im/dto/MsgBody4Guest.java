// Stand-in for RainbowChat (com.x52im.rainbowchat.im.dto.MsgBody4Guest): plain data class (Gson), a temporary-chat message carrying the sender's name.
package com.x52im.rainbowchat.im.dto;

public class MsgBody4Guest extends MsgBodyRoot {
    private String nickName;
    private String userAvatarFileName;

    public static MsgBody4Guest constructGuestChatMsgBody(int type, String fromUid, String fromNickName, String toUid, String message) {
        MsgBody4Guest b = new MsgBody4Guest();
        b.ty = type;
        b.f = fromUid;
        b.nickName = fromNickName;
        b.t = toUid;
        b.m = message;
        return b;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserAvatarFileName() {
        return userAvatarFileName;
    }

    public void setUserAvatarFileName(String userAvatarFileName) {
        this.userAvatarFileName = userAvatarFileName;
    }
}
