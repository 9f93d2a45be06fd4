/*
 * Receives connection events from the MobileIMSDK client and passes them on to two optional
 * Observers. A successful login notifies the launch observer once, then starts a task that queries
 * offline chat messages. A failed login shows an error toast with the code. A closed link marks
 * every roster contact offline. Both kinds of event update the network-status observer.
 */
package com.quatetra.imchart.base;

import android.content.Context;
import android.util.Log;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.R;
import com.quatetra.imchart.task.QueryOfflineChatMsgAsync;
import com.quatetra.imchart.utils.WidgetUtils;

import java.text.MessageFormat;
import java.util.Observer;

import net.openmob.mobileimsdk.android.event.ChatBaseEvent;

public class ChatBaseEventListener implements ChatBaseEvent {
    private final static String TAG = ChatBaseEventListener.class.getSimpleName();

    private Context context = null;


    /**
     * One-shot: it is cleared after its first successful-login notification, so it must be set
     * again for each login that should notify it.
     */
    private Observer loginOkForLaunchObserver = null;

    // * 网络连接状态变化时被通知的观察者
    private Observer networkStatusObserver = null;

    public ChatBaseEventListener(Context _context) {
        this.context = _context;
    }

    @Override
    public void onLinkCloseMessage(int error) {
        Log.e(TAG, "服务器连接已断开，error：" + error);
        // 告之外层Observer，表示当前网络连接已断开
        if (networkStatusObserver!= null){
            // Both arguments are null, so the observer only learns that the status changed.
            networkStatusObserver.update(null,null);
        }
        IMClientConfig.instance().getIMClientManager().getRosterProvider().offlineAll();
    }

    @Override
    public void onLoginMessage(int dwErrorCode) {
        // * 如果dwErrorCode=0，则说明服务器验证成功，本客户端已成功连接上MobileIMSDK服务器
        if (dwErrorCode == 0) {
            Log.i(TAG, "连接IM服务器成功！服务端响应码=" + dwErrorCode);
            if (loginOkForLaunchObserver != null) {
                // The argument is the Integer 0, the success code.
                loginOkForLaunchObserver.update(null, Integer.valueOf(dwErrorCode));
                //通知完成就清空之
                loginOkForLaunchObserver = null;
            }

            afterLinkSucess();
        }
        // * 登录失败时提示服务端返回的错误码
        else {
            // If the resource string has a {0} placeholder, MessageFormat formats the code as a
            // localized number, so 1234 may appear as "1,234".
            WidgetUtils.showToast(context,
                    MessageFormat.format(
                            context.getResources().getString(R.string.login_failure_by_code),
                            dwErrorCode),
                    WidgetUtils.ToastType.ERROR);
            Log.e(TAG, "与IM服务器连接失败，错误代码：" + dwErrorCode);
        }

        // Runs after both success and failure, so the observer hears every login outcome.
        if (networkStatusObserver != null) {
            networkStatusObserver.update(null, null);
        }
    }

    private void afterLinkSucess() {
        // A new task is created for each successful login.
        QueryOfflineChatMsgAsync task = new QueryOfflineChatMsgAsync(context);
        task.execute();
    }

    public Observer getLoginOkForLaunchObserver() {
        return loginOkForLaunchObserver;
    }

    public void setLoginOkForLaunchObserver(Observer loginOkForLaunchObserver) {
        this.loginOkForLaunchObserver = loginOkForLaunchObserver;
    }

    public Observer getNetworkStatusObserver() {
        return networkStatusObserver;
    }

    public void setNetworkStatusObserver(Observer networkStatusObserver) {
        this.networkStatusObserver = networkStatusObserver;
    }
}
