package com.zenretra.driverapp.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.enty.ToChatEnty;
import com.quatetra.imchart.utils.IMHttp;
import com.quatetra.imchart.utils.IntentFactory;

/**
 * The driver module's name for the one main screen (splash, welcome gate, order notification).
 */
public class MainActivity extends com.zenretra.userapp.main.MainActivity {

    /**
     * Opens the temporary chat with a passenger: the IM uid is looked up by login name, the
     * avatar is kept for the chat header and the chat shows title as the other side's name. The
     * lookup answers on its own thread; the chat opens on the main thread.
     */
    public static void start(final Context context, final String avatar, final String loginName, final String title) {
        IMHttp.sendPostAndAuthNickName(loginName, new IMHttp.OnIMUidCallBack() {
            @Override
            public void onGetUidSuccess(final String memberUid) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        IMClientConfig.instance().imgHeadClient(avatar);
                        context.startActivity(IntentFactory.createTempChatIntent(context, new ToChatEnty(memberUid, title)));
                    }
                });
            }

            @Override
            public void onGetUidFaild(final String msg) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
