// Stand-in for MobileIMSDK (net.openmob.mobileimsdk.android.core.LocalUDPDataSender): sends login, logout and data packets
// to the IM server through ClientCoreSDK's socket (its own JSON wire format); answers 0 when sent.
package net.openmob.mobileimsdk.android.core;

import android.content.Context;
import android.os.AsyncTask;

import net.openmob.mobileimsdk.android.ClientCoreSDK;

public class LocalUDPDataSender {
    /** Code of a send refused: not logged in, or the IM server can't be reached (0 means sent). */
    public static final int NOT_CONNECTED = -1;
    private static final LocalUDPDataSender INSTANCE = new LocalUDPDataSender();

    public static LocalUDPDataSender getInstance(Context context) {
        return INSTANCE;
    }

    /** Data for a uid ("0": for the server to pass on to the receiver the data names); with QoS the server answers its receipt. */
    public int sendCommonData(String dataContent, String toUserId, boolean qos, String fingerPrint, int typeu) {
        if (!ClientCoreSDK.getInstance().isConnectedToServer()) {
            return NOT_CONNECTED;
        }
        return ClientCoreSDK.getInstance().send("k", "data", "to", toUserId, "d", dataContent, "ty", typeu, "fp", qos ? fingerPrint : null);
    }

    public int sendLoginout() {
        ClientCoreSDK.getInstance().setConnected(false);
        return ClientCoreSDK.getInstance().send("k", "logout");
    }

    /** Sends the login packet off the main thread and reports the send's code on the main thread; the server's answer comes as ChatBaseEvent.onLoginMessage. */
    public abstract static class SendLoginDataAsync extends AsyncTask<Object, Integer, Integer> {
        private final String userId;
        private final String token;

        public SendLoginDataAsync(Context context, String userId, String token) {
            this.userId = userId;
            this.token = token;
        }

        @Override
        protected Integer doInBackground(Object... params) {
            return ClientCoreSDK.getInstance().send("k", "login", "u", userId, "t", token);
        }

        @Override
        protected void onPostExecute(Integer code) {
            fireAfterSendLogin(code);
        }

        protected abstract void fireAfterSendLogin(int code);
    }
}
