/*
 * Builds a login request from a FromChatEnty and sends it over UDP. The Builder constructor strips
 * '*' from the name and uid and stores the resulting user as the IM manager's local user. Because
 * of that, IMClientConfig.init must have run before a Builder is created. connectIMService then
 * sends the uid and token asynchronously and, on send code 0, registers the observer through
 * setLoginOkForLaunchObserver.
 */
package com.quatetra.imchart;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quatetra.imchart.enty.FromChatEnty;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;

import java.util.Observer;

import net.openmob.mobileimsdk.android.core.LocalUDPDataSender;

/**
 * 调用 com.quatetra.imchart.IMLoginBuilder#connectIMService(Context context) 前的封装
 */
public class IMLoginBuilder {

    private RosterElementEntity imUserEnty;
    private Observer observer;

    public RosterElementEntity getImUserEnty() {
        return imUserEnty;
    }

    private IMLoginBuilder(Builder builder) {
        imUserEnty = builder.imUserEnty;
        observer = builder.observer;
    }

    private static String placeAA(String str) {
        // Null or empty input gives an empty string; otherwise every '*' is removed, so "a*b*"
        // becomes "ab". The token is not passed through this method.
        return TextUtils.isEmpty(str) ? "" : str.replaceAll("\\*", "");
    }

    /**
     * 调用连接
     * @param context   上下文
     */
    public void connectIMService(Context context) {
        if (null == imUserEnty) {
            Toast.makeText(context, "未获取到用户数据", Toast.LENGTH_LONG).show();
            return;
        }
        // Without an observer nothing is sent; only a debug log is written.
        if (null == observer) {
            Log.d(IMLoginBuilder.class.getName(), "未设置连接观察者");
            return;
        }
        new LocalUDPDataSender.SendLoginDataAsync(context, imUserEnty.getUser_uid(), imUserEnty.getToken()) {
            @Override
            protected void fireAfterSendLogin(int code){
                // Code 0 means only that the send call returned 0; the login result itself reaches
                // the observer through the base event listener.
                if (code == 0) {
                    IMClientConfig.instance()
                            .getIMClientManager()
                            .getBaseEventListener()
                            .setLoginOkForLaunchObserver(observer);
                }else{
                    Toast.makeText(context, "连接数据发送失败", Toast.LENGTH_LONG).show();
                }
            }
        }.execute();
    }

    public static class Builder {
        private RosterElementEntity imUserEnty;
        private Observer observer;

        public Builder(FromChatEnty fromChatEnty){
            imUserEnty = new RosterElementEntity();
            imUserEnty.setNickname(IMLoginBuilder.placeAA(fromChatEnty.getFromName()));
            imUserEnty.setUser_uid(placeAA(fromChatEnty.getFromUid()));
            imUserEnty.setToken(fromChatEnty.getFromToken());

            IMClientConfig.instance().getIMClientManager().setLocalUserInfo(imUserEnty);
        }

        public Builder setObserverIM(Observer observer) {
            this.observer = observer;
            return this;
        }

        public IMLoginBuilder loginBuild() {
            return new IMLoginBuilder(this);
        }
    }
}
