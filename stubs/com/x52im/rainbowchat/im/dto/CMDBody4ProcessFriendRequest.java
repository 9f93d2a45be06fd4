// Stand-in for RainbowChat (com.x52im.rainbowchat.im.dto.CMDBody4ProcessFriendRequest): plain data class (Gson), the answer to a friend request; the callers set no field.
package com.x52im.rainbowchat.im.dto;

public class CMDBody4ProcessFriendRequest {
}
