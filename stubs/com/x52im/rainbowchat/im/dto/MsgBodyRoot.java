// Stand-in for RainbowChat (com.x52im.rainbowchat.im.dto.MsgBodyRoot): plain data class (Gson), a chat message body: type, from, to, content.
package com.x52im.rainbowchat.im.dto;

import com.google.gson.Gson;

public class MsgBodyRoot {
    protected int ty;
    protected String f;
    protected String t;
    protected String m;

    public static MsgBodyRoot parseFromSender(String json) {
        return new Gson().fromJson(json, MsgBodyRoot.class);
    }

    public int getTy() {
        return ty;
    }

    public String getF() {
        return f;
    }

    public String getT() {
        return t;
    }

    public String getM() {
        return m;
    }
}
