// Stand-in for RainbowChat (com.x52im.rainbowchat.im.dto.CMDBody4AddFriendRequest): plain data class (Gson), a friend request.
package com.x52im.rainbowchat.im.dto;

public class CMDBody4AddFriendRequest {
    private String localUserUid;
    private String friendUserUid;
    private String desc;

    public void setLocalUserUid(String localUserUid) {
        this.localUserUid = localUserUid;
    }

    public void setFriendUserUid(String friendUserUid) {
        this.friendUserUid = friendUserUid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
