/*
 * Turns a nickname into an IM uid through IMHttp, then either opens a temporary chat with that uid
 * or logs the IM client in as that uid. Progress is reported only through optional Handler
 * messages whose what values the caller supplies: startType on success and endType when the uid
 * lookup fails. Both flows are asynchronous and finish inside IMHttp callbacks.
 */
package com.quatetra.imchart;

import android.content.Context;
import android.os.Handler;

import com.quatetra.imchart.enty.FromChatEnty;
import com.quatetra.imchart.enty.ToChatEnty;
import com.quatetra.imchart.utils.IMHttp;
import com.quatetra.imchart.utils.IntentFactory;

import java.util.Observable;
import java.util.Observer;

public class IMChatManager {
    /**
     * Optional; when it is null (the second constructor), every status message is skipped.
     */
    private Handler mHandler;
    private Context mContext;

    public IMChatManager(Handler mHandler, Context mContext) {
        this.mHandler = mHandler;
        this.mContext = mContext;
    }

    public IMChatManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 跳转到临时聊天
     * @param autoNickName      聊天的昵称
     */
    public void toChatTemp(int startType, int endType, String autoNickName, String otherImageUrl) {
        IMHttp.sendPostAndAuthNickName(autoNickName, new IMHttp.OnIMUidCallBack() {
            @Override
            public void onGetUidSuccess(String uid) {
                //发送handler消息
                if (mHandler != null) {
                    // Sent before the avatar is stored and the chat screen is started.
                    mHandler.sendEmptyMessage(startType);
                }
                //记录他方头像
                IMClientConfig.instance().imgHeadClient(otherImageUrl);
                //执行聊天跳转
                ToChatEnty toChatEnty = new ToChatEnty(uid, uid);
                mContext.startActivity(IntentFactory.createTempChatIntent(mContext, toChatEnty));

            }
            @Override
            public void onGetUidFaild(String nickName) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(endType);
                }
            }
        });
    }


    /**
     * Logs in as the uid resolved from autoNickName. A startType of -1 suppresses the success
     * message. A login that fails after the uid was found sends nothing, because endType is used
     * only when the uid lookup fails.
     */
    public void loginIM(int startType, int endType, String autoNickName) {
        IMHttp.sendPostAndAuthNickName(autoNickName, new IMHttp.OnIMUidCallBack() {
            @Override
            public void onGetUidSuccess(String uid) {
                //登录im聊天
                FromChatEnty fromEnty = new FromChatEnty(uid, uid, "N/A");
                new IMLoginBuilder.Builder(fromEnty)
                        .setObserverIM(new Observer() {
                            @Override
                            public void update(Observable o, Object arg) {
                                // The login observer delivers an int; only 0 triggers startType,
                                // and any other value is ignored.
                                int type = (int) arg;
                                if (type == 0) {
                                    if (mHandler != null && startType != -1) {
                                        mHandler.sendEmptyMessage(startType);
                                    }
                                }
                            }
                        })
                        .loginBuild()
                        .connectIMService(mContext);
            }
            @Override
            public void onGetUidFaild(String nickName) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(endType);
                }
            }
        });
    }

}
