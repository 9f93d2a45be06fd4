// Stand-in for RainbowChat (com.x52im.rainbowchat.http.logic.dto.RosterElementEntity): plain data class (Gson), one user of the roster.
package com.x52im.rainbowchat.http.logic.dto;

public class RosterElementEntity {
    private String user_uid;
    private String nickname;
    private String token;
    private String userAvatarFileName;
    private boolean online;

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserAvatarFileName() {
        return userAvatarFileName;
    }

    public boolean isOnline() {
        return online;
    }

    public void offline() {
        online = false;
    }
}
